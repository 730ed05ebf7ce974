/*
 * Shows the user's saved cards and lets them choose a default payment method: cash on delivery,
 * PayPal or a stored card. Cards are fetched from the server into one list that both the vertical
 * RecyclerView adapter and the ViewPager adapter are built on, so each reload refills that list in
 * place and notifies both adapters. The default method is kept in app preferences, and
 * updateDefaultPaymentMethods redraws the checkmarks and "default" labels from it after every
 * change. Deleting a card goes through a confirmation dialog, a DELETE request, clearing a stored
 * default that pointed at that card, and a fresh fetch.
 */
package com.alrovik.fragment;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.airbnb.lottie.LottieAnimationView;
import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.JSONArrayRequestListener;
import com.androidnetworking.interfaces.JSONObjectRequestListener;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.make.dots.dotsindicator.DotsIndicator;
import com.ocnyang.pagetransformerhelp.cardtransformer.AlphaAndScalePageTransformer;
import com.alrovik.R;
import com.alrovik.adapters.SaveCardsUIViewPagerAdapter;
import com.alrovik.adapters.SavedCardsAdapter;
import com.alrovik.adapters.SavedCardsUIAdapter;
import com.alrovik.base.BaseFragment;
import com.alrovik.common.CommonFunctions;
import com.alrovik.interfaces.DialogDismissListener;
import com.alrovik.interfaces.RecyclerViewItemClickListener;
import com.alrovik.models.PaymentMethod;
import com.alrovik.models.SavedCard;
import com.alrovik.models.User;
import com.alrovik.network.ApiEndPoints;
import com.alrovik.utils.ToastUtils;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class WalletFragment extends BaseFragment {

    private LinearLayout llCards;
    private LinearLayout llCod;
    private LinearLayout llPaypal;
    private RecyclerView rvCards, rvCardsHorizontal;
    /**
     * Both adapters receive this reference, and the code only ever clears and refills it, never
     * reassigns it, so they keep reading the same list.
     */
    private ArrayList<SavedCard> savedCards = new ArrayList<>();
    private ImageView ivSelectCards, ivSelectCod, ivSelectPaypal;
    private ProgressBar pbLoading;
    private TextView tvCardsLabel;
    private ImageView ivAddCard;
    private ImageView ivAddFirstCard;
    private SavedCardsAdapter savedCardsAdapter;
    private SaveCardsUIViewPagerAdapter saveCardsUIViewPagerAdapter;
    private SavedCardsUIAdapter savedCardsUIAdapter;
    private User loggedInUser;
    private ViewPager vpCardsHorizontal;
    private DotsIndicator cardIndicator;
    private RelativeLayout rlCardLayout, rlFirstCardLayout;
    private TextView tvCashDefault, tvCardDefault, tvPaypalDefault, tvSwipeRemoveCard;
    private LottieAnimationView lodingView;

    /**
     * The Bundle is empty, and no code here reads fragment arguments.
     */
    public static WalletFragment getInstance() {
        WalletFragment walletFragment = new WalletFragment();
        Bundle bundle = new Bundle();
        walletFragment.setArguments(bundle);
        return walletFragment;
    }

    /**
     * Runs whenever an add-card dialog closes. A String payload is shown as a snackbar, and the
     * card list is refetched in every case. For example, a null payload shows nothing but still
     * reloads, so a newly added card appears.
     */
    private DialogDismissListener addCardDialogDismissListener = new DialogDismissListener() {
        @Override
        public void onDialogDismiss(Object data) {
            if (data instanceof String) {
                ToastUtils.makeSnackToast(getActivity(), String.valueOf(data));
            }
            fetchCards();
        }
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_wallet, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // fetchCards returns at once and fills the list later. updateViews therefore draws the
        // default-method indicators straight from preferences without waiting for the network.
        // These calls use the fields set in initViews, so those fields must already be bound.
        fetchCards();
        setListener();
        updateViews();
    }

    private void updateViews() {
        updateDefaultPaymentMethods();
    }

    /**
     * Reads the stored default and marks exactly one of the three rows. The three type checks are
     * independent, so a stored type that matches none of "cod", "stripe" or "paypal" leaves the
     * views as they were. When no default is stored, cash on delivery is shown as the default.
     */
    private void updateDefaultPaymentMethods() {
        PaymentMethod paymentMethod = myApp.getMyPreferences().getDefaultPaymentMethod();
        if (paymentMethod != null) {
            if (paymentMethod.type.equalsIgnoreCase("cod")) {
                ivSelectCod.setImageResource(R.drawable.ic_baseline_done_24);
                ivSelectPaypal.setImageResource(R.drawable.dot_grey_checkbox);
                ivSelectCards.setImageResource(R.drawable.dot_grey_checkbox);
                tvCashDefault.setVisibility(View.VISIBLE);
                tvCardDefault.setVisibility(View.GONE);
                tvPaypalDefault.setVisibility(View.GONE);
            }
            // "stripe" is the type used for a card default. checkDefaultMethod also reads card_id
            // from a method of this type.
            if (paymentMethod.type.equalsIgnoreCase("stripe")) {
                ivSelectCards.setImageResource(R.drawable.ic_baseline_done_24);
                ivSelectPaypal.setImageResource(R.drawable.dot_grey_checkbox);
                ivSelectCod.setImageResource(R.drawable.dot_grey_checkbox);
                tvCardDefault.setVisibility(View.VISIBLE);
                tvCashDefault.setVisibility(View.GONE);
                tvPaypalDefault.setVisibility(View.GONE);

            }
            if (paymentMethod.type.equalsIgnoreCase("paypal")) {
                ivSelectPaypal.setImageResource(R.drawable.ic_baseline_done_24);
                ivSelectCards.setImageResource(R.drawable.dot_grey_checkbox);
                ivSelectCod.setImageResource(R.drawable.dot_grey_checkbox);
                tvPaypalDefault.setVisibility(View.VISIBLE);
                tvCashDefault.setVisibility(View.GONE);
                tvCardDefault.setVisibility(View.GONE);

            }

        } else {
            ivSelectCod.setImageResource(R.drawable.ic_baseline_done_24);
            ivSelectPaypal.setImageResource(R.drawable.dot_grey_checkbox);
            ivSelectCards.setImageResource(R.drawable.dot_grey_checkbox);
            tvCardDefault.setVisibility(View.GONE);
            tvPaypalDefault.setVisibility(View.GONE);
            tvCashDefault.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void initViews(View view) {
        super.initViews(view);
        loggedInUser = myApp.getMyPreferences().getLoggedInUser();
        llCards = view.findViewById(R.id.cvCard);
        llCod = view.findViewById(R.id.cvCod);
        llPaypal = view.findViewById(R.id.cvPaypal);
        rvCards = view.findViewById(R.id.rvCards);
        rvCardsHorizontal = view.findViewById(R.id.rvHorizontalCards);
        ivSelectCards = view.findViewById(R.id.ivSelectCard);
        ivSelectCod = view.findViewById(R.id.ivSelectCod);
        ivSelectPaypal = view.findViewById(R.id.ivSelectPaypal);
        pbLoading = view.findViewById(R.id.pbLoading);
        tvCardsLabel = view.findViewById(R.id.tvCardsLabel);
        ivAddCard = view.findViewById(R.id.ivAddCard);
        vpCardsHorizontal = view.findViewById(R.id.vpHorizontalCards);
        cardIndicator = view.findViewById(R.id.dotsIndicator);
        rlCardLayout = view.findViewById(R.id.rl_Card);
        tvSwipeRemoveCard = view.findViewById(R.id.tvSwipeRemove);
        rlFirstCardLayout = view.findViewById(R.id.rl_FirstCard);
        ivAddFirstCard = view.findViewById(R.id.ivAddFirstCard);
        tvCashDefault = view.findViewById(R.id.tvCashDefault);
        tvCardDefault = view.findViewById(R.id.tvCardDefault);
        tvPaypalDefault = view.findViewById(R.id.tvPaypalDefault);
        lodingView = view.findViewById(R.id.lodingView);

        // The card adapter gets two callbacks. The first redraws the default indicators when a
        // card row is selected. The second opens delete confirmation.
        rvCards.setLayoutManager(new LinearLayoutManager(getActivity(),
                LinearLayoutManager.VERTICAL, false));
        savedCardsAdapter = new SavedCardsAdapter(getActivity(), savedCards, 0,

                (pos, data) -> {
                    // Card selected handling
                    updateDefaultPaymentMethods();
                },

                (pos, data) -> {
                    // Only SavedCard payloads lead to a delete prompt. Any other payload is
                    // ignored.
                    if (data instanceof SavedCard) {
                        SavedCard savedCard = (SavedCard) data;
                        deleteConfirmation(savedCard.id);
                    }
                });
        rvCards.setAdapter(savedCardsAdapter);

        saveCardsUIViewPagerAdapter = new SaveCardsUIViewPagerAdapter(getActivity(), savedCards, 0,
                new RecyclerViewItemClickListener() {
                    @Override
                    public void onItemClick(int pos, Object data) {
                        if (data instanceof SavedCard) {
                            SavedCard savedCard = (SavedCard) data;
                            deleteConfirmation(savedCard.id);
                        }
                    }
                });

        // ViewPager keeps three pages on each side of the current page alive. The page margin is
        // given in pixels.
        vpCardsHorizontal.setOffscreenPageLimit(3);
        vpCardsHorizontal.setPageMargin(8);
        // The indicator's observer is registered before the adapter is set, so the dot count
        // follows every later notifyDataSetChanged, including those in fetchCards.
        saveCardsUIViewPagerAdapter.registerDataSetObserver(cardIndicator.getDataSetObserver());
        vpCardsHorizontal.setAdapter(saveCardsUIViewPagerAdapter);
        vpCardsHorizontal.setPageTransformer(true, new AlphaAndScalePageTransformer());
        cardIndicator.setViewPager(vpCardsHorizontal);
    }

    private void setListener() {
        // There are two add-card entry points. This icon uses getInstance(true, null, null), while
        // ivAddFirstCard uses the plain constructor. Both attach the same dismiss listener, so
        // closing either dialog reloads the cards.
        ivAddCard.setOnClickListener(v -> {
            AddCardFragment paymentMethodFragment = AddCardFragment.getInstance(true, null, null);
            paymentMethodFragment.show(getChildFragmentManager(), "add_card");
            paymentMethodFragment.setDialogDismissListener(addCardDialogDismissListener);
        });

        // Picking cash overwrites whatever default was stored, including a card default, then
        // redraws the indicators. The card adapter is notified so its rows rebind after the
        // change.
        llCod.setOnClickListener(view -> {
            PaymentMethod paymentMethod = new PaymentMethod();
            paymentMethod.type = "cod";
            paymentMethod.title = "Cash on delivery";
            paymentMethod.method_logo = R.drawable.icon_cod;
            // Update default methods
            myApp.getMyPreferences().saveDefaultPaymentMethod(paymentMethod);
            updateDefaultPaymentMethods();
            savedCardsAdapter.notifyDataSetChanged();
        });

        // Picking PayPal works the same way as picking cash: the stored default is replaced and
        // the views are redrawn.
        llPaypal.setOnClickListener(view -> {
            PaymentMethod paymentMethod = new PaymentMethod();
            paymentMethod.type = "paypal";
            paymentMethod.title = "PayPal";
            paymentMethod.method_logo = R.drawable.icon_cod;
            // Update default methods
            myApp.getMyPreferences().saveDefaultPaymentMethod(paymentMethod);
            updateDefaultPaymentMethods();
            savedCardsAdapter.notifyDataSetChanged();
        });

        // Tapping the card row never selects a card itself. With no cards it asks the user to add
        // one. With cards but a non-card default, or no default at all, it asks the user to pick
        // from the list below. If a card is already the default, nothing happens.
        llCards.setOnClickListener(view -> {
            if (savedCards.size() == 0) {
                ToastUtils.makeToast(getContext(), "Please add your card");
            } else {
                if (myApp.getMyPreferences().getDefaultPaymentMethod() != null) {
                    if (!myApp.getMyPreferences().getDefaultPaymentMethod().type.equalsIgnoreCase("stripe")) {
                        ToastUtils.makeToast(getContext(), "Please select below card");
                    }
                } else {
                    ToastUtils.makeToast(getContext(), "Please select below card");
                }
            }
        });

        ivAddFirstCard.setOnClickListener(view -> {
            AddCardFragment paymentMethodFragment = new AddCardFragment();
            paymentMethodFragment.show(getChildFragmentManager(), "add_card");
            paymentMethodFragment.setDialogDismissListener(addCardDialogDismissListener);
        });

    }

    /**
     * Shows the loader, then requests all of this customer's cards in one unpaginated JSON array.
     * The array is parsed with Gson into SavedCard objects. For example, a response with two card
     * objects leaves savedCards with size 2, notifies both adapters, shows the card layout and
     * hides the first-card prompt.
     */
    private void fetchCards() {
        if (getActivity() != null) {
            getActivity().runOnUiThread(() -> {
                lodingView.setVisibility(View.VISIBLE);
            });
        }
        // loggedInUser is read in initViews, so a logged-in user must be stored in preferences
        // before this runs.
        AndroidNetworking.get(ApiEndPoints.NEW_CARDS)
                .addQueryParameter("customer_id", String.valueOf(loggedInUser.id))
                .addQueryParameter("nopaginate", "1")
                .build()
                .getAsJSONArray(new JSONArrayRequestListener() {
                    @Override
                    public void onResponse(JSONArray response) {
                        Type listType = new TypeToken<List<SavedCard>>() {
                        }.getType();
                        // The list is cleared before refilling, so repeated fetches after an add
                        // or delete replace the list instead of appending duplicates.
                        savedCards.clear();
                        savedCards.addAll(new Gson().fromJson(response.toString(), listType));

                        // If the fragment is no longer attached, the UI refresh is skipped, but
                        // the list has still been replaced.
                        if (getActivity() != null) {
                            getActivity().runOnUiThread(() -> {
                                tvCardsLabel.setText("Cards");
                                saveCardsUIViewPagerAdapter.notifyDataSetChanged();
                                rlCardLayout.setVisibility(View.VISIBLE);
                                rlFirstCardLayout.setVisibility(View.GONE);
                                tvSwipeRemoveCard.setVisibility(View.VISIBLE);
                                updateDefaultPaymentMethods();
                                savedCardsAdapter.notifyDataSetChanged();
                            });
                        }
                        if (getActivity() != null) {
                            getActivity().runOnUiThread(() -> {
                                lodingView.setVisibility(View.GONE);
                            });
                        }
                    }

                    @Override
                    public void onError(ANError anError) {
                        if (getActivity() != null) {
                            getActivity().runOnUiThread(() -> {
                                lodingView.setVisibility(View.GONE);
                            });
                        }
                        anError.printStackTrace();
                        savedCards.clear();
                        tvCardsLabel.setText("No cards added");
                        tvSwipeRemoveCard.setVisibility(View.GONE);
                        saveCardsUIViewPagerAdapter.notifyDataSetChanged();
                        savedCardsAdapter.notifyDataSetChanged();
                        updateDefaultPaymentMethods();
                        if (!CommonFunctions.isConnected(getActivity())) {
                            myApp.noInternet(getActivity());
                        }
                    }
                });
    }

    /**
     * Builds a custom removal dialog. The window background is made transparent so only the
     * inflated layout is drawn. Because the dialog is not cancelable, it can only be closed with
     * Cancel or Confirm, and Confirm starts the delete before dismissing.
     */
    private void deleteConfirmation(int CardId) {
        AlertDialog alertDialog = new AlertDialog.Builder(getActivity()).create();
        alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        LayoutInflater inflater = (LayoutInflater) getActivity().getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
        final View view = inflater.inflate(R.layout.dialog_remove_card, null);
        TextView tvCancel = view.findViewById(R.id.tvCancel);
        TextView tvConfirm = view.findViewById(R.id.tvConfirm);
        tvConfirm.setOnClickListener(view1 -> {
            deleteCard(CardId);
            alertDialog.dismiss();
        });
        tvCancel.setOnClickListener(view12 -> alertDialog.dismiss());
        alertDialog.setView(view);
        alertDialog.setCancelable(false);
        alertDialog.show();
    }

    /**
     * Shows the shared progress dialog and sends a DELETE request to NEW_CARDS with the id
     * appended directly. For example, id 42 becomes the endpoint string followed by "42", with no
     * separator added here.
     */
    private void deleteCard(int CardId) {
        if (getActivity() != null) {
            getActivity().runOnUiThread(() -> {
                progressDialog.show();
            });
        }
        AndroidNetworking.delete(ApiEndPoints.NEW_CARDS + String.valueOf(CardId))
                .build()
                .getAsJSONObject(new JSONObjectRequestListener() {
                    @Override
                    public void onResponse(JSONObject response) {
                        ToastUtils.makeSnackToast(getActivity(), "Successfully deleted card");
                        // The stale default is cleared before the refetch, so the redraw after
                        // loading no longer marks the deleted card as the default.
                        checkDefaultMethod(CardId);
                        fetchCards();
                        if (getActivity() != null) {
                            getActivity().runOnUiThread(() -> {
                                progressDialog.dismiss();
                            });
                        }
                    }

                    @Override
                    public void onError(ANError anError) {
                        if (getActivity() != null) {
                            getActivity().runOnUiThread(() -> {
                                progressDialog.dismiss();
                            });
                        }
                        anError.printStackTrace();
                        // The list is refetched even after a failed delete, so it matches what the
                        // server still holds.
                        fetchCards();
                    }
                });
    }

    /**
     * Clears the stored default only when it is a card default whose card_id equals the deleted
     * id, then redraws, which falls back to showing cash as the default. For example, with default
     * stripe card_id 7, deleting card 7 clears it, while deleting card 9 leaves it unchanged.
     */
    private void checkDefaultMethod(int cardId) {
        PaymentMethod paymentMethod = myApp.getMyPreferences().getDefaultPaymentMethod();
        if (paymentMethod != null) {
            if (paymentMethod.type.equalsIgnoreCase("stripe")) {
                if (paymentMethod.card_id == cardId) {
                    myApp.getMyPreferences().saveDefaultPaymentMethod(null);//clear method;
                    updateDefaultPaymentMethods();
                }
            }
        }
    }
}
