/*
 * Shows the user's wallet balance, lets them pick a top-up amount and a card, charges that card
 * through Stripe and then records the credit on the server. onViewCreated renders the cached
 * balance, resolves a card (from preferences or by fetching saved cards), wires listeners and
 * loads the transaction history, which then refreshes the profile and balance. Tapping add runs a
 * chain: the server creates a payment intent, Stripe confirms it with the card's token,
 * onActivityResult hands the outcome to PaymentResultCallback, and on success addFunds posts the
 * amount and reloads the history. loadAmount, customAmount and savedPaymentMethod are shared state
 * read at each of these steps.
 */
package com.alrovik.fragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.JSONArrayRequestListener;
import com.androidnetworking.interfaces.JSONObjectRequestListener;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.stripe.android.ApiResultCallback;
import com.stripe.android.PaymentIntentResult;
import com.stripe.android.Stripe;
import com.stripe.android.model.ConfirmPaymentIntentParams;
import com.stripe.android.model.PaymentIntent;
import com.stripe.android.model.StripeIntent;
import com.alrovik.MyApp;
import com.alrovik.R;
import com.alrovik.activity.NoInternetActivity;
import com.alrovik.adapters.TransactionHistoryAdapter;
import com.alrovik.base.BaseFragment;
import com.alrovik.common.CommonFunctions;
import com.alrovik.interfaces.DialogDismissListener;
import com.alrovik.interfaces.MoneyTextWatcher;
import com.alrovik.models.PaymentMethod;
import com.alrovik.models.SavedCard;
import com.alrovik.models.User;
import com.alrovik.models.WalletHistory;
import com.alrovik.network.ApiEndPoints;
import com.alrovik.utils.Constants;
import com.alrovik.utils.LogUtils;
import com.alrovik.utils.ToastUtils;

import java.lang.ref.WeakReference;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CreditsFragment extends BaseFragment {

    /**
     * Both values are read once, when the fragment is constructed. fetchProfile saves a fresh user
     * to preferences but does not reassign loggedInUser, so every request here keeps using the id
     * read at construction.
     */
    private User loggedInUser = myApp.getMyPreferences().getLoggedInUser();
    private PaymentMethod savedPaymentMethod = myApp.getMyPreferences().getDefaultPaymentMethod();
    private TransactionHistoryAdapter historyAdapter;
    /**
     * Holds only the cards whose service_type is "normal". fetchCards appends to it without
     * clearing it, and setPaymentMethod always takes its first element.
     */
    private ArrayList<SavedCard> CardArraylist = new ArrayList<>();
    /**
     * Holds every card from the last fetch. It is cleared and refilled on each response.
     */
    private ArrayList<SavedCard> savedCards = new ArrayList<>();
    /**
     * The same list instance is handed to historyAdapter. It is cleared and refilled in place so
     * that notifyDataSetChanged picks up the new rows.
     */
    private ArrayList<WalletHistory> transactionHistory = new ArrayList<>();

    private TextView tvBalance, tvCardNumber, tvRecentTransactionLabel;
    private LinearLayout llCard, llLoading;
    private Button btnAdd;
    private ImageView ivMethod;
    private RecyclerView rvTransactions;
    private RadioGroup rgAmount;
    private RadioButton rb10, rb20, rb30, rbCustom, rbEdit;
    private String transactionId;
    /**
     * Amount charged and later credited. It is sent via String.valueOf, so 10f goes out as "10.0".
     */
    private float loadAmount = 10f;
    /**
     * Zero means no custom amount has been entered yet. Once set, it is shown on rbCustom and
     * restored when that button is checked.
     */
    float customAmount = 0f;
    /**
     * Created in performStripePayment and needed again in onActivityResult to decode the payment
     * result.
     */
    private Stripe stripe;

    public static CreditsFragment getInstance() {
        return new CreditsFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_credits, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // updateViews shows the cached balance first. displayCard may fall through to fetchCards.
        // fetchTransactions later chains into fetchProfile, which overwrites the balance with the
        // server's value.
        updateViews();
        displayCard();
        setListeners();
        fetchTransactions();
    }

    @Override
    protected void initViews(View view) {
        super.initViews(view);

        tvBalance = view.findViewById(R.id.tvBalance);
        llCard = view.findViewById(R.id.cvCard);
        rb10 = view.findViewById(R.id.rb10);
        rb20 = view.findViewById(R.id.rb20);
        rb30 = view.findViewById(R.id.rb30);
        rbCustom = view.findViewById(R.id.rbCustom);
        rbEdit = view.findViewById(R.id.rbEdit);
        rgAmount = view.findViewById(R.id.rgAmount);
        tvCardNumber = view.findViewById(R.id.tvCardNumber);
        ivMethod = view.findViewById(R.id.ivMethod);
        tvRecentTransactionLabel = view.findViewById(R.id.tvRecentTransactionLabel);
        btnAdd = view.findViewById(R.id.btnAdd);
        llLoading = view.findViewById(R.id.llLoading);

        rvTransactions = view.findViewById(R.id.rvTransactionHistory);
        rvTransactions.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        historyAdapter = new TransactionHistoryAdapter(getActivity(), transactionHistory, null);
        // Disabling nested scrolling lets the list scroll together with its enclosing scroll
        // container instead of on its own.
        rvTransactions.setNestedScrollingEnabled(false);
        rvTransactions.setAdapter(historyAdapter);
    }

    private void updateViews() {
        // Balance text comes from the user snapshot taken at construction, formatted with the
        // shared MyApp.df formatter.
        tvBalance.setText("Balance: " + myApp.getCurrencySymbol() + MyApp.df.format(loggedInUser.wallet_amount));
        rb10.setText(myApp.getCurrencySymbol() + "10.00");
        rb20.setText(myApp.getCurrencySymbol() + "20.00");
        rb30.setText(myApp.getCurrencySymbol() + "30.00");
    }

    private void setListeners() {
        llCard.setOnClickListener(view -> {
            PaymentMethodsFragment methodsFragment = PaymentMethodsFragment.getInstance(true);
            methodsFragment.show(getChildFragmentManager(), "cards");
            methodsFragment.setDialogDismissListener(cardSelectLister);
        });

        btnAdd.setOnClickListener(view -> {
            if (isValid())
                createPaymentIntent();
        });

        // Presets set loadAmount directly. Choosing rbEdit only opens the dialog; its confirm
        // button then checks rbCustom, which re-enters this listener and assigns customAmount,
        // already equal to loadAmount at that point.
        rgAmount.setOnCheckedChangeListener((radioGroup, i) -> {
            if (i == R.id.rb10) {
                loadAmount = 10f;
            } else if (i == R.id.rb20) {
                loadAmount = 20f;
            } else if (i == R.id.rb30) {
                loadAmount = 30f;
            } else if (i == R.id.rbCustom) {
                loadAmount = customAmount;
            } else if (i == R.id.rbEdit) {
                showEditAmount();
            }
        });
    }

    private void showEditAmount() {
        final AlertDialog alertDialog = new AlertDialog.Builder(getActivity()).create();
        // A transparent window background lets the dialog layout's own shape show instead of the
        // default dialog frame.
        alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        LayoutInflater inflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        final View viewDialog = inflater.inflate(R.layout.dialog_edit_fund, null);

        TextView tvCancel = viewDialog.findViewById(R.id.tvCancel);
        TextView tvConfirm = viewDialog.findViewById(R.id.tvConfirm);
        EditText etAmount = viewDialog.findViewById(R.id.etFundAmount);

        // MoneyTextWatcher may put grouping commas into the text, which is why both parses below
        // strip commas first: "1,250.00" becomes 1250.0.
        etAmount.addTextChangedListener(new MoneyTextWatcher(etAmount));

        if (customAmount > 0) {
            // Prefills the last custom amount, for example 15.5 shows as "15.5", with the cursor
            // placed at the end.
            etAmount.setText(String.valueOf(customAmount));
            etAmount.setSelection(etAmount.getText().toString().length());
        }

        tvConfirm.setOnClickListener(view -> {
            // An empty field or a value of zero or less keeps the dialog open and only shows a
            // toast, so loadAmount stays unchanged.
            if (etAmount.getText().toString().isEmpty() || Float.parseFloat(etAmount.getText().toString().replace(",", "")) <= 0)
                ToastUtils.makeToast(getActivity(), "Please enter valid amount");
            else {
                loadAmount = Float.parseFloat(etAmount.getText().toString().replace(",", ""));
                customAmount = loadAmount;
                // rbCustom becomes visible only after the first valid custom amount is entered.
                rbCustom.setText(myApp.getCurrencySymbol() + MyApp.df.format(customAmount));
                rbCustom.setChecked(true);
                rbCustom.setVisibility(View.VISIBLE);
                alertDialog.dismiss();
            }
        });

        // Restore the radio button matching the previously selected amount
        tvCancel.setOnClickListener(view -> {
            // Float equality works here because the presets assign exact literals. A custom amount
            // of exactly 20 re-checks rb20 rather than rbCustom. If nothing matches and
            // customAmount is 0, rbEdit stays checked.
            if (loadAmount == 10f) {
                rb10.setChecked(true);
            } else if (loadAmount == 20f) {
                rb20.setChecked(true);
            } else if (loadAmount == 30f) {
                rb30.setChecked(true);
            } else if (customAmount > 0) {
                rbCustom.setChecked(true);
            }
            alertDialog.dismiss();
        });

        alertDialog.setView(viewDialog);
        // The dialog cannot be dismissed by tapping outside it. Confirm or cancel must run, so the
        // radio group always ends on a resolved choice.
        alertDialog.setCancelable(false);
        alertDialog.show();
    }

    /**
     * Receives the selection from the PaymentMethodsFragment dialog. Objects that are not a
     * PaymentMethod are ignored, leaving the current card in place.
     */
    private DialogDismissListener cardSelectLister = (object) -> {
        if (object instanceof PaymentMethod) {
            savedPaymentMethod = (PaymentMethod) object;
            displayCard();
        }
    };

    /**
     * Only the presence of a card is checked. The amount was already validated when it was chosen.
     */
    private boolean isValid() {
        boolean isValid = true;

        if (savedPaymentMethod == null) {
            isValid = false;
            ToastUtils.makeToast(getActivity(), "Please select card first.");
        }

        return isValid;
    }

    private void displayCard() {
        // A cached method is displayed only when it is a "stripe" card of service type "normal".
        // Any other method, or null, triggers a server fetch of the saved cards.
        if (savedPaymentMethod != null && savedPaymentMethod.type.equals("stripe") && savedPaymentMethod.service_type.equals("normal")) {
            tvCardNumber.setText("**** " + savedPaymentMethod.card_number);
            llLoading.setVisibility(View.GONE);
            ivMethod.setImageResource(myApp.paymentMethodLogo(savedPaymentMethod));
        } else {
            fetchCards();
        }
    }

    private void fetchCards() {
        if (getActivity() != null)
            getActivity().runOnUiThread(() -> llLoading.setVisibility(View.VISIBLE));

        // nopaginate=1 asks for the whole card list as a single JSON array, which the Gson type
        // below expects.
        AndroidNetworking.get(ApiEndPoints.NEW_CARDS)
                .addQueryParameter("customer_id", String.valueOf(loggedInUser.id))
                .addQueryParameter("nopaginate", "1")
                .build()
                .getAsJSONArray(new JSONArrayRequestListener() {
                    @Override
                    public void onResponse(JSONArray response) {
                        Gson gson = new Gson();
                        Type type = new TypeToken<List<SavedCard>>() {
                        }.getType();
                        savedCards.clear();
                        savedCards.addAll(gson.fromJson(response.toString(), type));

                        // Keeps only cards of service type "normal", compared without regard to
                        // case, as candidates for the default card.
                        for (SavedCard savedCard : savedCards)
                            if (savedCard.service_type.equalsIgnoreCase("normal"))
                                CardArraylist.add(savedCard);

                        // setPaymentMethod ends in displayCard, which touches views, so it runs on
                        // the UI thread. The add button is revealed only after this fetch
                        // completes.
                        if (getActivity() != null)
                            getActivity().runOnUiThread(() -> {
                                setPaymentMethod();
                                btnAdd.setVisibility(View.VISIBLE);
                            });

                        if (getActivity() != null)
                            getActivity().runOnUiThread(() -> llLoading.setVisibility(View.GONE));
                    }

                    @Override
                    public void onError(ANError anError) {
                        if (getActivity() != null)
                            getActivity().runOnUiThread(() -> llLoading.setVisibility(View.GONE));

                        anError.printStackTrace();

                        // On a 400 error the code still tries whatever CardArraylist already holds
                        // and shows the add button.
                        if (anError.getErrorCode() == 400) {
                            setPaymentMethod();
                            btnAdd.setVisibility(View.VISIBLE);

                        }

                        if (!CommonFunctions.isConnected(getActivity())) {
                            myApp.noInternet(getActivity());
                        }
                    }
                });
    }

    /**
     * Converts the first normal saved card into a PaymentMethod for this screen only; it is not
     * written back to preferences. With an empty list nothing changes, so savedPaymentMethod may
     * stay null and isValid will block payment. The displayCard call renders the result because
     * type is set to "stripe".
     */
    private void setPaymentMethod() {
        if (CardArraylist.size() > 0) {
            SavedCard savedCard = CardArraylist.get(0);
            savedPaymentMethod = new PaymentMethod();
            savedPaymentMethod.type = "stripe";
            savedPaymentMethod.title = "**** " + savedCard.card_number;
            savedPaymentMethod.card_number = savedCard.card_number;
            savedPaymentMethod.card_id = savedCard.id;
            savedPaymentMethod.stripe_customer_id = savedCard.stripe_customer_id;
            savedPaymentMethod.stripe_token_id = savedCard.stripe_token_id;
            savedPaymentMethod.card_brand = savedCard.card_brand;
            savedPaymentMethod.exp_month = savedCard.exp_month;
            savedPaymentMethod.exp_year = savedCard.exp_year;
            savedPaymentMethod.exp_year = savedCard.exp_year;
            savedPaymentMethod.service_type = savedCard.service_type;
            savedPaymentMethod.method_logo = myApp.paymentMethodLogo(savedPaymentMethod);
            displayCard();
        }
    }

    /**
     * A successful load chains into fetchProfile, so the balance refresh always follows the
     * history refresh. A failed load skips the profile fetch entirely.
     */
    private void fetchTransactions() {
        AndroidNetworking.get(ApiEndPoints.NEW_WALLET_HISTORY)
                .addQueryParameter("customer_id", String.valueOf(loggedInUser.id))
                .addQueryParameter("nopaginate", "1")
                .build()
                .getAsJSONArray(new JSONArrayRequestListener() {
                    @Override
                    public void onResponse(JSONArray response) {
                        Gson gson = new Gson();
                        Type type = new TypeToken<List<WalletHistory>>() {
                        }.getType();
                        transactionHistory.clear();
                        transactionHistory.addAll(gson.fromJson(response.toString(), type));

                        if (getActivity() != null)
                            getActivity().runOnUiThread(() -> historyAdapter.notifyDataSetChanged());

                        fetchProfile();
                    }

                    @Override
                    public void onError(ANError anError) {
                        anError.printStackTrace();
                        LogUtils.e("WALLET HISTORY ERROR: ", anError.getErrorBody());

                        if (!CommonFunctions.isConnected(getActivity())) {
                            myApp.noInternet(getActivity());
                        }
                    }
                });
    }

    private void fetchProfile() {
        AndroidNetworking.get(ApiEndPoints.NEW_ACCOUNT)
                .build()
                .getAsJSONObject(new JSONObjectRequestListener() {
                    @Override
                    public void onResponse(JSONObject response) {
                        Gson gson = new Gson();
                        User user = gson.fromJson(response.toString(), User.class);
                        // The saved user feeds later reads from preferences. This fragment's
                        // loggedInUser field keeps the older snapshot.
                        myApp.getMyPreferences().saveLoggedInUser(user);
                        tvBalance.setText("Balance: " + myApp.getCurrencySymbol() + MyApp.df.format(user.wallet_amount));
                    }

                    @Override
                    public void onError(ANError anError) {
                        anError.printStackTrace();
                        // When the device is offline, NoInternetActivity is started with
                        // CODE_NO_INTERNET. Its result also arrives in onActivityResult.
                        if (!CommonFunctions.isConnected(getContext())) {
                            startActivityForResult(
                                    new Intent(getContext(), NoInternetActivity.class),
                                    Constants.CODE_NO_INTERNET);
                        }
                    }
                });
    }

    /**
     * The card's stripe_token_id is sent here and is also used by performStripePayment as the
     * Stripe payment method id. The amount uses float formatting: 25.5f becomes "25.5".
     */
    private HashMap<String, String> generatePaymentIntentParams() {
        HashMap<String, String> params = new HashMap<>();
        params.put("customer_id", String.valueOf(loggedInUser.id));
        params.put("amount", String.valueOf(loadAmount));
        params.put("stripe_token_id", savedPaymentMethod.stripe_token_id);
        params.put("stripe_customer_id", savedPaymentMethod.stripe_customer_id);
        params.put("service_type", "normal");

        LogUtils.e("Payment Params: ", new Gson().toJson(params));
        return params;
    }

    private void createPaymentIntent() {
        if (getActivity() != null)
            getActivity().runOnUiThread(() -> progressDialog.show());

        // The payment-intent path is appended to the cards endpoint. The server's reply must
        // contain payment_intent_id.
        AndroidNetworking.post(ApiEndPoints.NEW_CARDS + "payment-intent")
                .addBodyParameter(generatePaymentIntentParams())
                .build()
                .getAsJSONObject(new JSONObjectRequestListener() {
                    @Override
                    public void onResponse(JSONObject response) {

                        if (getActivity() != null)
                            getActivity().runOnUiThread(() -> progressDialog.dismiss());

                        LogUtils.e(new Gson().toJson(response));

                        String paymentIntentId = "";

                        // If payment_intent_id is missing, the JSONException is only printed and
                        // the flow stops here, with the progress dialog already dismissed.
                        try {
                            paymentIntentId = response.getString("payment_intent_id");
                            performStripePayment(paymentIntentId);

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(ANError anError) {
                        anError.printStackTrace();

                        LogUtils.e("GENERATE PAYMENT INTENT ERROR");

                        if (getActivity() != null)
                            getActivity().runOnUiThread(() -> progressDialog.dismiss());

                        if (!CommonFunctions.isConnected(getActivity())) {
                            startActivityForResult(
                                    new Intent(getActivity(), NoInternetActivity.class),
                                    Constants.CODE_NO_INTERNET);
                        }
                    }
                });
    }

    /**
     * A new Stripe client is built for every payment and kept in the field, because
     * onActivityResult needs it. Passing the fragment to confirmPayment makes Stripe's result come
     * back through this fragment's onActivityResult.
     */
    private void performStripePayment(String paymentIntentId) {

        if (getActivity() != null)
            getActivity().runOnUiThread(() -> progressDialog.show());

        final ConfirmPaymentIntentParams confirmParams = ConfirmPaymentIntentParams.createWithPaymentMethodId(
                savedPaymentMethod.stripe_token_id,
                paymentIntentId
        );

        stripe = new Stripe(getContext(), myApp.getStripePublishKey());
        stripe.confirmPayment(this, confirmParams);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result that carries data is passed to Stripe. Stripe's onPaymentResult uses the
        // request code to tell its own payment results apart from others.
        if (data != null) {
            stripe.onPaymentResult(requestCode, data, new PaymentResultCallback(this));
        }
    }

    /**
     * Holds the fragment weakly so that a pending Stripe result does not keep a destroyed fragment
     * alive. Once the fragment is collected, both callbacks return without doing anything.
     */
    private static final class PaymentResultCallback implements ApiResultCallback<PaymentIntentResult> {
        private final WeakReference<CreditsFragment> activityRef;


        /**
         * Creating the callback shows the progress dialog again, but only while the host activity
         * exists and is not finishing.
         */
        PaymentResultCallback(@NonNull CreditsFragment activity) {
            activityRef = new WeakReference<>(activity);
            CreditsFragment creditsFragment = activityRef.get();
            if (activity.getActivity() != null &&
                    !activity.getActivity().isFinishing())
                creditsFragment.progressDialog.show();
        }

        @Override
        public void onSuccess(@NonNull PaymentIntentResult result) {
            final CreditsFragment activity = activityRef.get();
            if (activity == null) {
                return;
            }

            // The progress dialog is not dismissed here. It stays up until addFunds finishes, or
            // until managePaymentResponse takes a path that shows a toast instead.
            activity.managePaymentResponse(result.getIntent());
        }

        @Override
        public void onError(@NonNull Exception e) {
            final CreditsFragment activity = activityRef.get();
            if (activity == null) {
                return;
            }
            if (activity.getActivity() != null &&
                    !activity.getActivity().isFinishing())
                activity.progressDialog.dismiss();

            ToastUtils.makeToast(
                    activity.getActivity(),
                    "Payment request failed"
            );
        }
    }

    /**
     * Only Succeeded leads to crediting the wallet. RequiresPaymentMethod shows a retry message,
     * and any other status gets no handling here.
     */
    private void managePaymentResponse(@NonNull PaymentIntent paymentIntent) {
        final StripeIntent.Status status = paymentIntent.getStatus();

        if (status == StripeIntent.Status.Succeeded) {
            ToastUtils.makeToast(getActivity(), "Payment successful");

            transactionId = paymentIntent.getId();
            addFunds();

        } else if (status == StripeIntent.Status.RequiresPaymentMethod) {
            ToastUtils.makeToast(getActivity(), "Card authentication failed, Please retry");
        }
    }

    /**
     * loadAmount is read again at this point, so it must still hold the amount that was charged.
     * After a successful post, fetchTransactions reloads the history and then the balance through
     * fetchProfile.
     */
    private void addFunds() {

        if (getActivity() != null)
            getActivity().runOnUiThread(() -> progressDialog.show());

        AndroidNetworking.post(ApiEndPoints.NEW_WALLET_HISTORY)
                .addBodyParameter("customer_id", String.valueOf(loggedInUser.id))
                .addBodyParameter("amount", String.valueOf(loadAmount))
                .addBodyParameter("purpose", "")
                .addBodyParameter("transaction_type", "")
                .addBodyParameter("transaction_details", "")
                .build()
                .getAsJSONObject(new JSONObjectRequestListener() {
                    @Override
                    public void onResponse(JSONObject response) {
                        if (getActivity() != null)
                            getActivity().runOnUiThread(() -> progressDialog.dismiss());

                        ToastUtils.makeToast(getActivity(), "Money added successfully");
                        fetchTransactions();
                    }

                    @Override
                    public void onError(ANError anError) {
                        anError.printStackTrace();
                        if (getActivity() != null)
                            getActivity().runOnUiThread(() -> progressDialog.dismiss());

                        LogUtils.e("ERROR IN ADD MONEY");
                        if (!CommonFunctions.isConnected(getActivity())) {
                            myApp.noInternet(getActivity());
                        }
                    }
                });
    }
}
