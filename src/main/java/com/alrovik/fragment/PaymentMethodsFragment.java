/*
 * Shows a bottom sheet that lists payment options for the user, picks one, and reports it to a
 * caller-supplied listener. One of three factory methods packs the options into the fragment
 * arguments, and onCreateView reads them back. onViewCreated then loads the user profile (unless
 * only cards are wanted) and the saved cards from the server, and showMethods rebuilds the shared
 * list that the adapter draws from. Taps go to methodClick, which either opens the add-card sheet,
 * refuses an empty wallet, or passes the choice to the listener and closes the sheet; adding a
 * card reloads the cards.
 */
package com.alrovik.fragment;

import android.content.DialogInterface;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.JSONArrayRequestListener;
import com.androidnetworking.interfaces.JSONObjectRequestListener;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.alrovik.MyApp;
import com.alrovik.R;
import com.alrovik.adapters.PaymentMethodsAdapter;
import com.alrovik.common.CommonFunctions;
import com.alrovik.common.Validators;
import com.alrovik.interfaces.DialogDismissListener;
import com.alrovik.models.PaymentMethod;
import com.alrovik.models.RestaurantPaymentMethod;
import com.alrovik.models.SavedCard;
import com.alrovik.models.User;
import com.alrovik.network.ApiEndPoints;
import com.alrovik.utils.ToastUtils;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Bottom sheet whose list contents depend on whether a restaurant's own method list was supplied,
 * on the dine-in flag and on the onlyCards flag.
 */
public class PaymentMethodsFragment extends BottomSheetDialogFragment {

    private LottieAnimationView lodingView;
    private RecyclerView rvMethods;
    private ProgressBar pbLoading;
    /**
     * Same list instance is handed to the adapter in initViews, so showMethods must clear and
     * refill it in place rather than replace it, or the adapter would keep drawing the old list.
     */
    private ArrayList<PaymentMethod> paymentMethods = new ArrayList<>();
    /**
     * Every card from the latest card response, before filtering.
     */
    private ArrayList<SavedCard> savedCards = new ArrayList<>();
    /**
     * Only the cards whose service_type is "normal"; these are the cards turned into stripe
     * entries.
     */
    private ArrayList<SavedCard> CardArraylist = new ArrayList<>();

    private PaymentMethodsAdapter paymentMethodsAdapter;
    private User loggedInUser;
    private DialogDismissListener dialogDismissListener;
    private MyApp myApp = MyApp.getInstance();
    /**
     * When empty, showMethods uses its fixed fallback layout instead of the per-restaurant rules.
     */
    private ArrayList<RestaurantPaymentMethod> restaurantPaymentMethods = new ArrayList<>();
    /**
     * Compared case-insensitively against "yes" for non-dine-in orders; an empty or null value
     * turns off this extra wallet entry.
     */
    private String wallet_payment;
    private boolean dineIn;
    /**
     * Dine-in counterpart of wallet_payment, read only when wallet_payment is non-empty and dineIn
     * is true.
     */
    private String dinein_wallet_payment;
    private PaymentMethod selectedPaymentMethod;
    /**
     * Set from the arguments; in fallback mode it drops cash, PayPal and wallet so only cards and
     * the add entry remain.
     */
    private boolean onlyCards = false;

    public PaymentMethodsFragment() {

    }

    /**
     * No arguments are set, so onlyCards and dineIn stay false, the restaurant list stays empty
     * and the sheet shows the fallback options after a profile load.
     */
    public static PaymentMethodsFragment getInstance() {
        return new PaymentMethodsFragment();
    }

    /**
     * Only the onlyCards flag is stored; with true the profile call is skipped and the cards are
     * fetched with the stored user.
     */
    public static PaymentMethodsFragment getInstance(boolean only_cards) {
        PaymentMethodsFragment paymentMethodsFragment = new PaymentMethodsFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean("onlyCards", only_cards);
        paymentMethodsFragment.setArguments(bundle);
        return paymentMethodsFragment;
    }

    /**
     * Lists and the selected method are carried as Gson JSON strings because the bundle holds only
     * simple values; onCreateView parses them back with the same types.
     */
    public static PaymentMethodsFragment getInstance(boolean dineIn, ArrayList<RestaurantPaymentMethod> restaurantPaymentMethods, String walletPayment, String dineinWalletPayment, PaymentMethod selectedPaymentMethod) {
        PaymentMethodsFragment paymentMethodsFragment = new PaymentMethodsFragment();
        Bundle bundle = new Bundle();
        bundle.putString("restaurant_payment_methods", new Gson().toJson(restaurantPaymentMethods));
        bundle.putString("selected_payment_method", new Gson().toJson(selectedPaymentMethod));
        bundle.putString("wallet_payment", walletPayment);
        bundle.putString("dinein_wallet_payment", dineinWalletPayment);
        bundle.putBoolean("dineIn", dineIn);
        paymentMethodsFragment.setArguments(bundle);
        return paymentMethodsFragment;
    }

    @Override
    public int getTheme() {
        // Uses the custom sheet theme only above API level 21, that is from 22 upward.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP) {
            return R.style.BottomSheetDialogTheme;
        }
        return super.getTheme();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Arguments are read here, before the view exists, so the flags and restaurant list are
        // ready when onViewCreated chooses which request to make.
        if (getArguments() != null) {
            onlyCards = getArguments().getBoolean("onlyCards");
            dineIn = getArguments().getBoolean("dineIn");
            wallet_payment = getArguments().getString("wallet_payment");
            dinein_wallet_payment = getArguments().getString("dinein_wallet_payment");
            selectedPaymentMethod = new Gson().fromJson(getArguments().getString("selected_payment_method"), PaymentMethod.class);
            // An anonymous TypeToken subclass keeps the generic element type, which Gson needs to
            // build RestaurantPaymentMethod objects instead of plain maps.
            Type listType = new TypeToken<List<RestaurantPaymentMethod>>() {
            }.getType();
            // Without this key the list stays empty, which later selects the fallback layout in
            // showMethods.
            if (getArguments().getString("restaurant_payment_methods") != null)
                restaurantPaymentMethods.addAll(new Gson().fromJson(getArguments().getString("restaurant_payment_methods"), listType));
        }

        return inflater.inflate(R.layout.fragment_payment_methods, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The stored user supplies the customer id for the card request; fetchProfile replaces it
        // with fresh data when it runs.
        loggedInUser = myApp.getMyPreferences().getLoggedInUser();

        initViews(view);

        // Cards-only mode goes straight to the card request; otherwise the profile loads first and
        // then calls fetchCards, so the wallet balance used in showMethods comes from that fresh
        // profile.
        if (onlyCards) {
            fetchCards();
        } else {
            fetchProfile();
        }
    }

    public void setDialogDismissListener(DialogDismissListener dialogDismissListener) {
        this.dialogDismissListener = dialogDismissListener;
    }

    protected void initViews(View mView) {
        rvMethods = mView.findViewById(R.id.rvPaymentMethods);
        pbLoading = mView.findViewById(R.id.pbLoading);
        lodingView = mView.findViewById(R.id.lodingView);
        // The adapter gets the shared paymentMethods list and routes row taps to methodClick.
        paymentMethodsAdapter = new PaymentMethodsAdapter(getActivity(), paymentMethods, onlyCards, this::methodClick);
        rvMethods.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        rvMethods.setAdapter(paymentMethodsAdapter);
    }

    /**
     * Given to the add-card sheet so that closing it reloads the cards and rebuilds the whole
     * list, showing a newly added card.
     */
    DialogDismissListener addCardDialogListener = new DialogDismissListener() {
        @Override
        public void onDialogDismiss(Object dialogFragnent) {
            fetchCards();
        }
    };

    private void fetchProfile() {
        AndroidNetworking.get(ApiEndPoints.NEW_ACCOUNT)
                .build()
                .getAsJSONObject(new JSONObjectRequestListener() {
                    @Override
                    public void onResponse(JSONObject response) {
                        // Parses the whole response as a User, saves it, makes it the current user
                        // and signals the profile change before the card request is started.
                        User users = new Gson().fromJson(response.toString(), User.class);
                        myApp.getMyPreferences().saveLoggedInUser(users);
                        loggedInUser = users;
                        myApp.profileChanged();

                        fetchCards();
                    }

                    @Override
                    public void onError(ANError error) {
                        error.printStackTrace();
                        // Network callbacks may arrive off the main thread, so visibility changes
                        // are posted with runOnUiThread, and only when the fragment is still
                        // attached to an activity.
                        if (getActivity() != null)
                            getActivity().runOnUiThread(() -> lodingView.setVisibility(View.GONE));
                        if (!CommonFunctions.isConnected(getActivity())) {
                            myApp.noInternet(getActivity());
                        }
                    }
                });


    }

    private void fetchCards() {
        // Shows the loading animation for the card request; it is hidden again on both success and
        // error.
        if (getActivity() != null)

            getActivity().runOnUiThread(() -> lodingView.setVisibility(View.VISIBLE));
        // nopaginate=1 asks for the whole card list in one JSON array, which is parsed directly as
        // a list.
        AndroidNetworking.get(ApiEndPoints.NEW_CARDS)

                .addQueryParameter("customer_id", String.valueOf(loggedInUser.id))
                .addQueryParameter("nopaginate", "1")
                .build()
                .getAsJSONArray(new JSONArrayRequestListener() {
                    @Override
                    public void onResponse(JSONArray response) {
                        Type listType = new TypeToken<List<SavedCard>>() {
                        }.getType();

                        // Both lists are cleared before refilling so repeated calls, such as after
                        // adding a card, do not duplicate entries.
                        savedCards.clear();
                        CardArraylist.clear();
                        savedCards.addAll(new Gson().fromJson(response.toString(), listType));

                        // Keeps only cards whose service_type is "normal" in any case, for example
                        // "Normal"; other cards stay in savedCards but are never shown.
                        for (SavedCard card:savedCards) {
                            if(card.service_type.equalsIgnoreCase("normal")){
                                CardArraylist.add(card);
                            }
                        }
                        showMethods();
                        if (getActivity() != null)

                            getActivity().runOnUiThread(() -> lodingView.setVisibility(View.GONE));
                    }

                    @Override
                    public void onError(ANError error) {
                        if (getActivity() != null)

                            getActivity().runOnUiThread(() -> lodingView.setVisibility(View.GONE));
                        error.printStackTrace();
                        // A 400 reply still builds the list, using whatever cards CardArraylist
                        // already holds, so the non-card options and the add entry appear; other
                        // errors leave the list unchanged.
                        if (error.getErrorCode() == 400) {
                            showMethods();
                        }
                        if (!CommonFunctions.isConnected(getActivity())) {
                            myApp.noInternet(getActivity());
                        }
                    }
                });

    }


    /**
     * Rebuilds paymentMethods from scratch, then always appends the "add" entry last; any
     * exception is printed and stops the rebuild before the adapter is notified.
     */
    private void showMethods() {
        try {
            paymentMethods.clear();

            // Restaurant mode: each supplied method is matched by name, case-insensitively, and
            // only the names cod, stripe, paypal, wallet and credit produce entries.
            if (restaurantPaymentMethods.size() > 0) {
                for (RestaurantPaymentMethod paymentMethod : restaurantPaymentMethods) {
                    if (paymentMethod.payment_method.payment_method_name.equalsIgnoreCase("cod")) {
                        boolean show = false;
                        // An entry shows when android_status is "y", or when ordering dine-in and
                        // dinein_android_status is "y"; for example dineIn=false with android "n"
                        // and dine-in "y" hides it.
                        if (dineIn && paymentMethod.dinein_android_status.equalsIgnoreCase("y")) {
                            show = true;
                        }
                        if (paymentMethod.android_status.equalsIgnoreCase("y")) {
                            show = true;
                        }

                        if (show) {
                            PaymentMethod pm = new PaymentMethod();
                            pm.type = "cod";
                            if (dineIn) {
                                pm.title = "Pay at restaurant";

                            } else {
                                pm.title = "Cash on delivery";

                            }
                            // The logo is looked up from the entry after its type is set, since
                            // the lookup is given the whole entry.
                            pm.method_logo = myApp.paymentMethodLogo(pm);
                            paymentMethods.add(pm);
                        }
                    } else if (paymentMethod.payment_method.payment_method_name.equalsIgnoreCase("stripe")) {
                        boolean show = false;
                        if (dineIn && paymentMethod.dinein_android_status.equalsIgnoreCase("y")) {
                            show = true;
                        }
                        if (paymentMethod.android_status.equalsIgnoreCase("y")) {
                            show = true;
                        }

                        if (show) {
                            // One stripe entry per normal card; with no such cards, an enabled
                            // stripe method adds nothing.
                            for (SavedCard card : CardArraylist) {
                                PaymentMethod pm = new PaymentMethod();
                                pm.type = "stripe";
                                // The title masks the card by prefixing the stored card_number,
                                // for example card_number "4242" gives "**** 4242".
                                pm.title = "**** " + card.card_number;
                                pm.card_number = card.card_number;
                                pm.card_id = card.id;
                                pm.stripe_customer_id = card.stripe_customer_id;
                                pm.stripe_token_id = card.stripe_token_id;
                                pm.card_brand = card.card_brand;
                                pm.exp_month = card.exp_month;
                                pm.exp_year = card.exp_year;
                                pm.service_type = card.service_type;
                                pm.method_logo = myApp.paymentMethodLogo(pm);
                                paymentMethods.add(pm);
                            }
                        }
                    } else if (paymentMethod.payment_method.payment_method_name.equalsIgnoreCase("paypal")) {
                        boolean show = false;
                        if (dineIn && paymentMethod.dinein_android_status.equalsIgnoreCase("y")) {
                            show = true;
                        }
                        if (paymentMethod.android_status.equalsIgnoreCase("y")) {
                            show = true;
                        }

                        if (show) {
                            PaymentMethod pm = new PaymentMethod();
                            pm.type = "paypal";
                            pm.title = "PayPal";
                            pm.method_logo = myApp.paymentMethodLogo(pm);
                            paymentMethods.add(pm);
                        }
                    } else if (paymentMethod.payment_method.payment_method_name.equalsIgnoreCase("wallet") || paymentMethod.payment_method.payment_method_name.equalsIgnoreCase("credit")) {
                        boolean show = false;
                        if (dineIn && paymentMethod.dinein_android_status.equalsIgnoreCase("y")) {
                            show = true;
                        }
                        if (paymentMethod.android_status.equalsIgnoreCase("y")) {
                            show = true;
                        }

                        if (show) {
                            PaymentMethod pm = new PaymentMethod();
                            pm.type = "wallet";
                            pm.title = "Alrovik Credit";
                            pm.subtitle = "Balance " + myApp.getCurrencySymbol() + MyApp.df.format(loggedInUser.customerDetails.wallet_amount);
                            pm.balance = loggedInUser.customerDetails.wallet_amount;
                            pm.method_logo = myApp.paymentMethodLogo(pm);
                            paymentMethods.add(pm);
                        }
                    }

                }

                // This wallet entry is decided by the separate yes/no flags, not by the restaurant
                // list, so it is added in addition to any wallet entry made in the loop above.
                if (!Validators.isNullOrEmpty(wallet_payment)) {
                    boolean show = false;
                    if (dineIn && dinein_wallet_payment.equalsIgnoreCase("yes")) {
                        show = true;
                    }
                    if (!dineIn && wallet_payment.equalsIgnoreCase("yes")) {
                        show = true;
                    }

                    if (show) {
                        PaymentMethod pm = new PaymentMethod();
                        pm.type = "wallet";
                        pm.title = "Alrovik Credit";
                        pm.subtitle = "Balance " + myApp.getCurrencySymbol() + MyApp.df.format(loggedInUser.customerDetails.wallet_amount);
                        pm.balance = loggedInUser.customerDetails.wallet_amount;
                        pm.method_logo = myApp.paymentMethodLogo(pm);
                        paymentMethods.add(pm);
                    }
                }
            } else {

                // Fallback mode used when no restaurant list was given: cash, then the cards, then
                // PayPal and wallet, with all but the cards skipped when onlyCards is set.
                if (!onlyCards) {
                    PaymentMethod pm = new PaymentMethod();
                    pm.type = "cod";
                    if (dineIn) {
                        pm.title = "Pay at restaurant";

                    } else {
                        pm.title = "Cash on delivery";

                    }
                    // Unlike the other entries, the cash and wallet logos here are fixed drawables
                    // instead of the logo lookup.
                    pm.method_logo = R.drawable.icon_cod;
                    paymentMethods.add(pm);
                }

                for (SavedCard card : CardArraylist) {
                    PaymentMethod pm = new PaymentMethod();
                    pm.type = "stripe";
                    pm.title = "**** " + card.card_number;
                    pm.card_number = card.card_number;
                    pm.card_id = card.id;
                    pm.stripe_customer_id = card.stripe_customer_id;
                    pm.stripe_token_id = card.stripe_token_id;
                    pm.card_brand = card.card_brand;
                    pm.exp_month = card.exp_month;
                    pm.exp_year = card.exp_year;
                    pm.service_type = card.service_type;
                    pm.method_logo = myApp.paymentMethodLogo(pm);
                    paymentMethods.add(pm);
                }

                if (!onlyCards) {
                    PaymentMethod pm = new PaymentMethod();
                    pm.type = "paypal";
                    pm.title = "PayPal";
                    pm.method_logo = myApp.paymentMethodLogo(pm);
                    paymentMethods.add(pm);
                }

                if (!onlyCards) {
                    PaymentMethod pm = new PaymentMethod();
                    pm.type = "wallet";
                    pm.title = "Alrovik Credit";
                    pm.subtitle = "Balance " + myApp.getCurrencySymbol() + MyApp.df.format(loggedInUser.customerDetails.wallet_amount);
                    pm.balance = loggedInUser.customerDetails.wallet_amount;
                    pm.method_logo = R.drawable.ic_tiffin;
                    paymentMethods.add(pm);
                }

            }

            // The add entry is always last, in both modes; tapping it opens the add-card sheet in
            // methodClick.
            PaymentMethod addings = new PaymentMethod();
            addings.type = "add";
            addings.title = "Add payment type";
            paymentMethods.add(addings);
            // The adapter already holds this list, so a full refresh is enough to show the rebuilt
            // entries.
            paymentMethodsAdapter.notifyDataSetChanged();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Only PaymentMethod rows are handled; any other object passed in is ignored.
     */
    private void methodClick(int position, Object object) {
        if (object instanceof PaymentMethod) {
            PaymentMethod paymentMethod = (PaymentMethod) object;
            if (paymentMethod.type.equalsIgnoreCase("add")) {
                // The add-card sheet is shown as a child of this fragment, and its dismiss
                // listener then triggers fetchCards to rebuild the list.
                AddCardFragment addCardFragment = AddCardFragment.getInstance(true, null, null);
                addCardFragment.show(getChildFragmentManager(), "add_card");
                addCardFragment.setDialogDismissListener(addCardDialogListener);
            } else if (paymentMethod.type.equalsIgnoreCase("wallet") || paymentMethod.type.equalsIgnoreCase("credit")) {
                // A wallet entry can be chosen only with a positive balance; at zero or below a
                // toast asks for another method and the sheet stays open.
                if (paymentMethod.balance > 0) {
                    if (dialogDismissListener != null) {
                        dialogDismissListener.onDialogDismiss(object);
                        dismiss();
                    }
                } else {
                    ToastUtils.makeToast(getActivity(), "Insufficient balance, " +
                            "Please select other payment method");
                }
            } else {
                // Any other type is passed to the listener and the sheet closes; with no listener
                // set the tap does nothing.
                if (dialogDismissListener != null) {
                    dialogDismissListener.onDialogDismiss(object);
                    dismiss();
                }
            }
        }
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        // Reports null to the listener, meaning the sheet closed; after a tap the listener may get
        // the chosen method first and this null afterwards, since dismiss() leads here.
        if (dialogDismissListener != null) {
            dialogDismissListener.onDialogDismiss(null);
            dismiss();
        }
    }
}
