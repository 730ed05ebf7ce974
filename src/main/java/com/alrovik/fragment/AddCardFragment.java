/*
 * Shows a bottom-sheet form where the user types or scans a card, checks it with Stripe's Card
 * validators, and turns it into a Stripe PaymentMethod. Tapping save runs isValid and then
 * createStripeCall. If no businessRestaurant was passed, its success posts the card to the
 * NEW_CARDS endpoint through saveCard. Otherwise it asks the backend for a payment intent and
 * confirms it with Stripe, going from createPaymentIntent to performStripePayment, then
 * onActivityResult, PaymentResultCallback and managePaymentResponse. The fields paymentMethodId
 * and cardToSave carry results between these asynchronous steps, and one progress dialog is shown
 * and dismissed along the way.
 */
package com.alrovik.fragment;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;

import cards.pay.paycardsrecognizer.sdk.ScanCardIntent;

import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.JSONObjectRequestListener;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.stripe.android.ApiResultCallback;
import com.stripe.android.PaymentIntentResult;
import com.stripe.android.Stripe;
import com.stripe.android.model.Card;
import com.stripe.android.model.ConfirmPaymentIntentParams;
import com.stripe.android.model.PaymentIntent;
import com.stripe.android.model.PaymentMethod;
import com.stripe.android.model.PaymentMethodCreateParams;
import com.stripe.android.model.StripeIntent;
import com.stripe.android.view.CardMultilineWidget;
import com.alrovik.MyApp;
import com.alrovik.R;
import com.alrovik.activity.NoInternetActivity;
import com.alrovik.common.CommonFunctions;
import com.alrovik.common.Validators;
import com.alrovik.common.ccwatchers.CreditCardEditText;
import com.alrovik.common.ccwatchers.OtherCardTextWatcher;
import com.alrovik.interfaces.DialogDismissListener;
import com.alrovik.models.AddCard;
import com.alrovik.models.BusinessRestaurant;
import com.alrovik.models.Restaurant;
import com.alrovik.models.User;
import com.alrovik.network.ApiEndPoints;
import com.alrovik.utils.Constants;
import com.alrovik.utils.LogUtils;
import com.alrovik.utils.ToastUtils;

import java.lang.ref.WeakReference;
import java.util.Calendar;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Build it through getInstance so that onViewCreated finds the "onlycards", "restaurant" and
 * "businessRestaurant" arguments. The listener set with setDialogDismissListener is read only when
 * a save or a payment completes, so it can be attached any time before then.
 */
public class AddCardFragment extends BottomSheetDialogFragment {

    /**
     * Supplies the default publishable key, the preferences holding the logged-in user and the
     * cart total, and the no-internet handling.
     */
    private MyApp myApp = MyApp.getInstance();
    private EditText etCardName;
    private CreditCardEditText etCardNumber;
    private EditText etExpYear;
    private EditText etCvv;
    private Button btnSave;
    private TextView tvCardNumber, tvCardExpiry, tvCardHolder;
    private ImageView ivScan;
    private EditText etPostcode;
    private RelativeLayout rlCountry;
    private TextView tvCountryName;
    /**
     * Stays null until the country picker returns a choice. It is handed back to the picker each
     * time the picker opens.
     */
    private String selectedCountry;
    final Calendar today = Calendar.getInstance();
    private CardMultilineWidget card_multiline_widget;
    /**
     * Built in initViews for creating the payment method, then replaced in performStripePayment
     * just before confirmation.
     */
    private Stripe stripe;
    /**
     * Set only in the createPaymentMethod success callback. saveCard, generatePaymentIntentParams
     * and performStripePayment all read it afterwards.
     */
    String paymentMethodId;
    Card.Builder cardBuilder;
    /**
     * Built in createStripeCall. saveCard later reads its brand, expiry and last four digits.
     */
    Card cardToSave;
    /**
     * Receives "Card successfully added" or "Payment successful" just before the sheet dismisses
     * itself.
     */
    private DialogDismissListener dialogDismissListener;
    /**
     * Created in initViews. Every later show() or dismiss() call expects initViews to have run.
     */
    private AlertDialog progressDialog;
    private User loggedInUser;
    private boolean onlycards;
    /**
     * Only one of restaurant and businessRestaurant is expected to drive a flow. A non-null
     * businessRestaurant switches the post-payment-method step from saving the card to paying.
     */
    private Restaurant restaurant;
    private BusinessRestaurant businessRestaurant;
    int selectedM = -1, selectedY = -1;
    String stripe_token_id = "", stripe_customer_id = "";

    /**
     * Both models go through Gson. Gson writes a null object as the text "null" and reads that
     * back as null, so a missing restaurant ends up as a null field in onViewCreated.
     */
    public static AddCardFragment getInstance(boolean onlycards, Restaurant restaurant,
                                              BusinessRestaurant businessRestaurant) {
        AddCardFragment addCardFragment = new AddCardFragment();
        Bundle args = new Bundle();
        args.putBoolean("onlycards", onlycards);
        args.putString("restaurant", new Gson().toJson(restaurant));
        args.putString("businessRestaurant", new Gson().toJson(businessRestaurant));
        addCardFragment.setArguments(args);
        return addCardFragment;
    }

    /**
     * Above API 21 the sheet uses the custom BottomSheetDialogTheme. Older devices keep the
     * default bottom-sheet theme.
     */
    @Override
    public int getTheme() {
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP) {
            return R.style.BottomSheetDialogTheme;
        } else {
            return super.getTheme();
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        BottomSheetDialog dialog = (BottomSheetDialog) super.onCreateDialog(savedInstanceState);
        // Once the sheet is shown, it opens fully expanded and skips the collapsed state. Dragging
        // it down then dismisses it rather than parking it at half height.
        dialog.setOnShowListener(dialogInterface -> {
            BottomSheetDialog d = (BottomSheetDialog) dialogInterface;
            FrameLayout bottomSheet = d.findViewById(R.id.design_bottom_sheet);
            if (bottomSheet != null) {
                BottomSheetBehavior.from(bottomSheet).setState(BottomSheetBehavior.STATE_EXPANDED);
                BottomSheetBehavior.from(bottomSheet).setSkipCollapsed(true);
            }
        });
        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_add_card, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        try {
            // The arguments are parsed before initViews, because initViews chooses the Stripe key
            // from onlycards, restaurant and businessRestaurant.
            if (getArguments() != null) {
                onlycards = getArguments().getBoolean("onlycards");

                // The empty-string check skips Gson for blank values. A value of "null" still
                // passes the check and parses to null.
                if (!getArguments().getString("restaurant").equalsIgnoreCase(""))
                    restaurant = new Gson().fromJson(getArguments().getString("restaurant"), Restaurant.class);

                if (!getArguments().getString("businessRestaurant").equalsIgnoreCase(""))
                    businessRestaurant = new Gson().fromJson(getArguments().getString("businessRestaurant"),
                            BusinessRestaurant.class);
            }

            // Views are bound and listeners attached only after both arguments parse. A
            // JsonSyntaxException skips both calls.
            initViews(view);
            setListener();
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
        }
    }

    public void setDialogDismissListener(DialogDismissListener dialogDismissListener) {
        this.dialogDismissListener = dialogDismissListener;
    }

    /**
     * The publishable key is chosen in order: onlycards uses the app key first. Otherwise the
     * restaurant's business or the businessRestaurant's business is used, with its connect key
     * when connect_service is true and the app key when it is false. With neither, the app key is
     * used.
     */
    private void initViews(View v) {
        try {
            if (onlycards)
                stripe = new Stripe(getActivity(), myApp.getStripePublishKey());
            else if (restaurant != null && restaurant.business != null) {
                if (restaurant.business.connect_service)
                    stripe = new Stripe(getActivity(), restaurant.business.connect_stripe_public_key);
                else
                    stripe = new Stripe(getActivity(), myApp.getStripePublishKey());
            } else if (businessRestaurant != null && businessRestaurant.business != null) {
                if (businessRestaurant.business.connect_service)
                    stripe = new Stripe(getActivity(), businessRestaurant.business.connect_stripe_public_key);
                else
                    stripe = new Stripe(getActivity(), myApp.getStripePublishKey());
            } else
                stripe = new Stripe(getActivity(), myApp.getStripePublishKey());
            card_multiline_widget = v.findViewById(R.id.card_multiline_widget);
            // The logged-in user is read here once. Its id and first name go into both the
            // saved-card and the payment-intent requests.
            loggedInUser = myApp.getMyPreferences().getLoggedInUser();

            progressDialog = CommonFunctions.customProgressDialog(getActivity(), "Loading...");
            etCardName = v.findViewById(R.id.etCardHolder);
            etCardNumber = v.findViewById(R.id.etCardNumber);
            etExpYear = v.findViewById(R.id.etExpDate);
            etCvv = v.findViewById(R.id.etCvv);
            btnSave = v.findViewById(R.id.btnSave);
            tvCardNumber = v.findViewById(R.id.tvCardNumber);
            tvCardExpiry = v.findViewById(R.id.tvCardExpiry);
            tvCardHolder = v.findViewById(R.id.tvCardHolder);
            ivScan = v.findViewById(R.id.ivScan);
            etPostcode = v.findViewById(R.id.etPostcode);
            rlCountry = v.findViewById(R.id.rlCountry);
            tvCountryName = v.findViewById(R.id.tvCountryName);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void setListener() {
        try {
            // A Stripe call is made only when every local check passes. Each failed check has
            // already shown its own message.
            btnSave.setOnClickListener(view -> {
                if (isValid())
                    createStripeCall();
            });

            // Formats the expiry field as MM/YY while typing, and mirrors the field into the card
            // preview.
            etExpYear.addTextChangedListener(new TextWatcher() {
                int previousLength = 0;
                // The text just before each edit, kept so that a month above 12 can be reverted.
                String previousText = "";

                @Override
                public void beforeTextChanged(CharSequence s, int i, int i1, int i2) {
                    previousLength = etExpYear.getText().toString().length();
                    previousText = s.toString();
                }

                @Override
                public void onTextChanged(CharSequence s, int i, int i1, int i2) {
                    String text = s.toString();

                    // Handles a single character, the first digit of the month.
                    if (s.length() == 1) {
                        // A first digit from 2 to 9 can only be a one-digit month, so "5" becomes
                        // "05/" with the cursor at 3. setText fires this watcher again with three
                        // characters, and that second pass only updates the preview.
                        if (Integer.parseInt(text) > 1) {
                            etExpYear.setText("0" + s + "/");
                            etExpYear.setSelection(text.length() + 2);
                        } else {
                            if (text.length() == 2 && i == 1) {
                                etExpYear.setText(text + "/");
                                etExpYear.setSelection(text.length() + 1);
                            } else {
                                if (text.length() == 2 && i1 == 1) {
                                    etExpYear.setText(text.substring(0, 1));
                                    etExpYear.setSelection(text.substring(0, 1).length());
                                }
                            }
                        }
                    } else {
                        // A two-character month above 12 is rejected. For example, typing "3"
                        // after "1" gives "13", which puts "1" back from previousText and returns
                        // before the preview updates.
                        if (s.length() == 2 && Integer.parseInt(text) > 12) {
                            etExpYear.setText(previousText);
                            etExpYear.setSelection(etExpYear.getText().toString().length());
                            return;
                        } else {
                            // The second month digit was typed at index 1, so "1" followed by "2"
                            // becomes "12/" with the cursor after the slash.
                            if (text.length() == 2 && i == 1) {
                                etExpYear.setText(text + "/");
                                etExpYear.setSelection(text.length() + 1);
                            } else {
                                // One character was removed and two are left. Deleting the slash
                                // from "12/" gives "12" with one char removed, which trims it to
                                // "1", so the user is back at the month's first digit.
                                if (text.length() == 2 && i1 == 1) {
                                    etExpYear.setText(text.substring(0, 1));
                                    etExpYear.setSelection(text.substring(0, 1).length());
                                }
                            }
                        }
                    }
                    // Five characters means a full "MM/YY", so focus moves on to the CVV field.
                    if (etExpYear.getText().toString().length() == 5)
                        etCvv.requestFocus();

                    tvCardExpiry.setText(etExpYear.getText().toString());
                }

                @Override
                public void afterTextChanged(Editable editable) {
                }
            });

            // The card-number field and its preview are both handed to OtherCardTextWatcher.
            etCardNumber.addTextChangedListener(new OtherCardTextWatcher(etCardNumber, tvCardNumber));

            etCardName.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    // Copies the holder name into the card preview on every keystroke.
                    tvCardHolder.setText(etCardName.getText().toString());
                }

                @Override
                public void afterTextChanged(Editable s) {

                }
            });

            ivScan.setOnClickListener(v -> {
                // Launches the card scanner. Its result comes back in onActivityResult under
                // Constants.CODE_REFRESH.
                Intent scanIntent = new ScanCardIntent.Builder(getActivity()).build();
                startActivityForResult(scanIntent, Constants.CODE_REFRESH);
            });

            rlCountry.setOnClickListener(v -> {
                try {
                    // The picker opens preset with the last chosen country. Its dismiss callback
                    // fills the label and selectedCountry with the same text.
                    SelectCountryBottomSheetFragment selectCountryBottomSheetFragment =
                            SelectCountryBottomSheetFragment.getInstance(selectedCountry);
                    selectCountryBottomSheetFragment.show(getChildFragmentManager(), "country");
                    selectCountryBottomSheetFragment.setDialogDismissListener(o -> {
                        tvCountryName.setText(o.toString());
                        selectedCountry = o.toString();
                    });
                } catch (Exception e) {
                    e.printStackTrace();
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The checks run in order: number, name, expiry text, month, year, CVV, and then Stripe's own
     * number, expiry and CVC checks. The first failure shows its message (only the name check
     * marks the field itself) and returns false.
     */
    private boolean isValid() {
        if (Validators.isNullOrEmpty(etCardNumber.getText().toString())) {
            ToastUtils.makeToast(getActivity(), "Please enter card number");
            return false;
        }

        if (Validators.isNullOrEmpty(etCardName.getText().toString())) {
            etCardName.setError("Please enter card holder name");
            etCardName.requestFocus();
            return false;
        }

        if (Validators.isNullOrEmpty(etExpYear.getText().toString())) {
            ToastUtils.makeToast(getActivity(), "Please enter card expiry");
            return false;
        }

        // Trailing empty strings are dropped by split, so "05/" gives ["05"] and is caught as a
        // missing year. "05/27" gives ["05", "27"].
        String[] monthYear = etExpYear.getText().toString().split("/");

        if (!isNumberChar(monthYear[0])) {
            ToastUtils.makeToast(getActivity(), "Invalid expiry month");
            return false;
        }

        if(monthYear.length==1){
            ToastUtils.makeToast(getActivity(), "Please enter expiry year");
            return false;
        }

        if (monthYear.length>1&& !isNumberChar(monthYear[1])) {
            ToastUtils.makeToast(getActivity(), "Invalid expiry year");
            return false;
        }

        if (Validators.isNullOrEmpty(etCvv.getText().toString())) {
            ToastUtils.makeToast(getActivity(), "Please enter card cvv");
            return false;
        }

        // Spaces are stripped because the number field may hold grouped digits. The month and year
        // are passed as the integers parsed from the two expiry parts.
        Card card = new Card.Builder(etCardNumber.getText().toString().replace(" ", ""),
                Integer.valueOf(Integer.parseInt(monthYear[0])),
                Integer.valueOf(Integer.parseInt(monthYear[1])),
                etCvv.getText().toString()).build();

        if (card != null) {
            // These are Stripe's client-side checks. validateNumber covers length and checksum,
            // validateExpiryDate compares against the current date, and validateCVC checks the
            // code against the card brand.
            if (!card.validateNumber()) {
                ToastUtils.makeToast(getActivity(), "Invalid Card Number");
                return false;
            }

            if (!card.validateExpiryDate()) {
                ToastUtils.makeToast(getActivity(), "Invalid Card Expiry");
                return false;
            }

            if (!card.validateCVC()) {
                ToastUtils.makeToast(getActivity(), "Invalid Card CVV");
                return false;
            }
        } else {
            ToastUtils.makeToast(getActivity(), "Please enter card details");
            return false;
        }

        return true;
    }

    /**
     * Returns true when the text contains at least one digit anywhere. For example, "05" and "0a"
     * pass, while "ab" fails.
     */
    private boolean isNumberChar(String s) {
        return s.matches(".*\\d.*");
    }

    /**
     * Shows the progress dialog and rebuilds the card from the fields. It then asks Stripe to
     * create a PaymentMethod asynchronously, and the callback chooses the next step.
     */
    private void createStripeCall() {
        try {
            if (getActivity() != null) {
                getActivity().runOnUiThread(() -> {
                    progressDialog.show();
                });
            }

            // The fields are parsed again because the Card built in isValid is local to that
            // method.
            String[] monthYear = etExpYear.getText().toString().split("/");

            cardBuilder = new Card.Builder(etCardNumber.getText().toString().replace(" ", ""),
                    Integer.valueOf(Integer.parseInt(monthYear[0])),
                    Integer.valueOf(Integer.parseInt(monthYear[1])),
                    etCvv.getText().toString());
            cardToSave = cardBuilder.build();
            // The Card is converted into PaymentMethod creation params.
            PaymentMethodCreateParams pmParams = cardToSave.toPaymentMethodsParams();

            if (pmParams == null) {
                ToastUtils.makeToast(getActivity(), "Invalid Details");
                return;
            }

            stripe.createPaymentMethod(pmParams, new ApiResultCallback<PaymentMethod>() {
                @Override
                public void onSuccess(@NonNull PaymentMethod result) {
                    try {
                        if (getActivity() != null) {
                            getActivity().runOnUiThread(() -> {
                                // The dialog is dismissed here because saveCard and
                                // createPaymentIntent each show it again themselves.
                                progressDialog.dismiss();
                            });
                        }

                        paymentMethodId = result.id;
                        LogUtils.e(paymentMethodId);
                        // Without a businessRestaurant the card is only stored on the backend.
                        // With one, the new payment method is charged for the current cart.
                        if (businessRestaurant == null)
                            saveCard();
                        else
                            createPaymentIntent();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onError(@NonNull Exception e) {
                    try {
                        e.printStackTrace();
                        LogUtils.e(e.getMessage());
                        // Stripe's error message is shown to the user as it stands.
                        ToastUtils.makeToast(getActivity(), e.getMessage());
                        if (getActivity() != null) {
                            getActivity().runOnUiThread(() -> {
                                progressDialog.dismiss();
                            });
                        }
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                }
            });
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
    }

    /**
     * Stores the card on the backend. This needs paymentMethodId and cardToSave from
     * createStripeCall, and only the last four digits of the number are sent.
     */
    private void saveCard() {
        try {
            if (getActivity() != null) {
                getActivity().runOnUiThread(() -> {
                    progressDialog.show();
                });
            }
            AddCard addCard = new AddCard();
            addCard.customer_id = String.valueOf(loggedInUser.id);
            // The field named stripe_token_id carries the PaymentMethod id, not a token.
            addCard.stripe_token_id = paymentMethodId;
            addCard.card_brand = cardToSave.getBrand().getDisplayName();
            addCard.stripe_customer_id = cardToSave.getCustomerId();
            addCard.address_zip = cardToSave.getAddressZip();
            addCard.exp_month = String.valueOf(cardToSave.getExpMonth());
            addCard.exp_year = String.valueOf(cardToSave.getExpYear());
            addCard.card_number = cardToSave.getLast4();
            addCard.customer_name = etCardName.getText().toString();
            // The country is taken from the label text, which is whatever the picker last
            // returned.
            addCard.country = tvCountryName.getText().toString();
            addCard.card_type = "";
            addCard.client_ip = "";
            // The service type follows the same connect/normal rule as the key choice in
            // initViews. With neither onlycards nor a restaurant business, it is left unset.
            if (onlycards)
                addCard.service_type = "normal";
            else if (restaurant != null && restaurant.business != null) {
                if (restaurant.business.connect_service)
                    addCard.service_type = "connect";
                else
                    addCard.service_type = "normal";
            }
            // The AddCard object is sent as body parameters of a POST. The JSON listener receives
            // the reply.
            AndroidNetworking.post(ApiEndPoints.NEW_CARDS).addBodyParameter(addCard)
                    .build()
                    .getAsJSONObject(new JSONObjectRequestListener() {
                        @Override
                        public void onResponse(JSONObject response) {
                            try {
                                LogUtils.e(response.toString());
                                ToastUtils.makeToast(getActivity(), "Card successfully added");
                                // The listener is told before dismiss(), while the fragment is
                                // still attached.
                                if (dialogDismissListener != null)
                                    dialogDismissListener.onDialogDismiss("Card successfully added");
                                dismiss();
                                if (getActivity() != null) {
                                    getActivity().runOnUiThread(() -> {
                                        progressDialog.dismiss();
                                    });
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }

                        @Override
                        public void onError(ANError anError) {
                            try {
                                anError.printStackTrace();
                                // A 400 reply is expected to carry a JSON body with a "message"
                                // field, which is shown to the user. Other error codes only
                                // dismiss the dialog.
                                if (anError.getErrorCode() == 400) {
                                    try {
                                        JSONObject jsonObject = new JSONObject(anError.getErrorBody().toString());
                                        ToastUtils.makeToast(getContext(), jsonObject.getString("message"));
                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                    }
                                }
                                if (getActivity() != null) {
                                    getActivity().runOnUiThread(() -> {
                                        progressDialog.dismiss();
                                    });
                                }
                                // A failure while the device is offline goes to the app's
                                // no-internet handling.
                                if (!CommonFunctions.isConnected(getActivity()))
                                    myApp.noInternet(getActivity());
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        try {
            if (requestCode == Constants.CODE_REFRESH) {
                if (resultCode == Activity.RESULT_OK) {
                    // The scanner puts its card in the "RESULT_PAYCARDS_CARD" extra.
                    cards.pay.paycardsrecognizer.sdk.Card paycardsSdkCard =
                            data.getParcelableExtra("RESULT_PAYCARDS_CARD");
                    if (paycardsSdkCard != null) {
                        if (!Validators.isNullOrEmpty(paycardsSdkCard.getCardNumber())) {
                            // The holder name is cleared and the preview reset before the scanned
                            // number is set. Setting the number then fires the number watcher and
                            // refills the preview.
                            etCardName.setText(null);
                            tvCardNumber.setText("**** **** **** ****");
                            etCardNumber.addTextChangedListener(new OtherCardTextWatcher(etCardNumber, tvCardNumber));
                            String cardNumber = paycardsSdkCard.getCardNumber();
                            etCardNumber.setText(cardNumber);
                        }

                        if (!Validators.isNullOrEmpty(paycardsSdkCard.getCardHolderName()))
                            etCardName.setText(paycardsSdkCard.getCardHolderName());

                        // The scanned expiry goes through the same expiry watcher as typed input.
                        if (!Validators.isNullOrEmpty(paycardsSdkCard.getExpirationDate()))
                            etExpYear.setText(paycardsSdkCard.getExpirationDate());
                    }
                } else if (resultCode == Activity.RESULT_CANCELED) {
                    LogUtils.e("Scan canceled");
                } else {
                    LogUtils.e("Scan failed");
                }
            } else {
                // The callback's constructor shows the progress dialog while Stripe finishes
                // processing the result.
                if (data != null)
                    stripe.onPaymentResult(requestCode, data, new PaymentResultCallback(this));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Asks the backend for a payment intent for the cart and reads "payment_intent_id" from the
     * reply. It passes that id on to performStripePayment.
     */
    private void createPaymentIntent() {
        try {
            LogUtils.e("INTENT CREATE KARO BHAI");
            if (getActivity() != null) {
                getActivity().runOnUiThread(() -> {
                    progressDialog.show();
                });
            }
            // The parameters are built at call time, so paymentMethodId must already be set.
            AndroidNetworking.post(ApiEndPoints.payment_intent)
                    .addBodyParameter(generatePaymentIntentParams())
                    .build().getAsJSONObject(new JSONObjectRequestListener() {
                @Override
                public void onResponse(JSONObject response) {
                    LogUtils.e(new Gson().toJson(response));
                    try {
                        // A reply without "payment_intent_id" throws JSONException, which ends in
                        // a generic error message.
                        String paymentIntentId = response.getString("payment_intent_id");
                        performStripePayment(paymentIntentId);
                    } catch (JSONException e) {
                        e.printStackTrace();
                        ToastUtils.makeSnackToast(getActivity(), "Something went wrong!");
                    }
                }

                @Override
                public void onError(ANError anError) {
                    try {
                        anError.printStackTrace();
                        LogUtils.e("GENERATE PAYMENT INTENT ERROR" + anError.getErrorBody());
                        ToastUtils.makeSnackToast(getActivity(), "Something went wrong!");
                        if (getActivity() != null) {
                            getActivity().runOnUiThread(() -> {
                                progressDialog.dismiss();
                            });
                        }
                        // When offline, the error opens NoInternetActivity for a result under
                        // Constants.CODE_NO_INTERNET.
                        if (!CommonFunctions.isConnected(getActivity())) {
                            startActivityForResult(new Intent(getActivity(), NoInternetActivity.class), Constants.CODE_NO_INTERNET);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        } catch (Exception e) {
            if (getActivity() != null) {
                getActivity().runOnUiThread(() -> {
                    progressDialog.dismiss();
                });
            }
            e.printStackTrace();
        }
    }

    /**
     * Requires non-null businessRestaurant, businessRestaurant.business and loggedInUser, since
     * each is dereferenced without a check.
     */
    private HashMap<String, String> generatePaymentIntentParams() {
        HashMap<String, String> map = new HashMap<>();
        map.put("restaurant_id", String.valueOf(businessRestaurant.id));
        map.put("customer_id", String.valueOf(loggedInUser.id));
        map.put("customer_name", loggedInUser.first_name);
        map.put("stripe_token_id", paymentMethodId);
        if (businessRestaurant.business.connect_service)
            map.put("service_type", "connect");
        else
            map.put("service_type", "normal");
        // The amount is the stored cart total, formatted as text by the shared MyApp.df formatter.
        map.put("amount", MyApp.df.format(myApp.getMyPreferences().getCartTotal()));
        LogUtils.e("Payment Params: ", new Gson().toJson(map));
        return map;
    }

    /**
     * Confirms the payment intent with the new payment method. Stripe may open its own
     * authentication screen, and the outcome returns through onActivityResult.
     */
    private void performStripePayment(String paymentIntentId) {
        try {
            ConfirmPaymentIntentParams confirmPaymentIntentParams =
                    ConfirmPaymentIntentParams.createWithPaymentMethodId(paymentMethodId, paymentIntentId);

            // The key is chosen by the business's connect_service flag, the same rule initViews
            // uses for a businessRestaurant.
            if (businessRestaurant.business.connect_service)
                stripe = new Stripe(getContext(), businessRestaurant.business.connect_stripe_public_key);
            else {
                stripe = new Stripe(getContext(), myApp.getStripePublishKey());
            }

            // Passing the fragment lets Stripe start its activity from here, so the result lands
            // in this fragment's onActivityResult.
            stripe.confirmPayment(this, confirmPaymentIntentParams);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Acts on the final intent status. Succeeded and RequiresPaymentMethod get their own handling.
     */
    private void managePaymentResponse(@NonNull PaymentIntent paymentIntent) {
        try {
            StripeIntent.Status status = paymentIntent.getStatus();
            // On success the listener is told, the progress dialog is closed if the host activity
            // is still alive, and the sheet is dismissed.
            if (status == StripeIntent.Status.Succeeded) {
                ToastUtils.makeSnackToast(getActivity(),
                        "Payment successful");
                if (dialogDismissListener != null)
                    dialogDismissListener.onDialogDismiss("Payment successful");
                if (getActivity() != null && !getActivity().isFinishing())
                    progressDialog.dismiss();
                dismiss();
            } else if (status == StripeIntent.Status.RequiresPaymentMethod) {
                if (getActivity() != null && !getActivity().isFinishing())
                    progressDialog.dismiss();
                ToastUtils.makeSnackToast(getActivity(),
                        "Card authentication failed, Please retry");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Receives Stripe's payment result. It holds the fragment through a WeakReference so the
     * pending callback does not keep the fragment reachable, and a collected fragment makes both
     * callbacks return without doing anything.
     */
    private static final class PaymentResultCallback
            implements ApiResultCallback<PaymentIntentResult> {
        @NonNull
        private final WeakReference<AddCardFragment> activityRef;

        PaymentResultCallback(@NonNull AddCardFragment activity) {
            activityRef = new WeakReference<>(activity);
            final AddCardFragment addCardFragment = activityRef.get();
            // Showing the dialog here covers the gap between returning from Stripe's screen and
            // the result being delivered.
            if (activity.getActivity() != null && !activity.getActivity().isFinishing())
                addCardFragment.progressDialog.show();
        }

        @Override
        public void onSuccess(@NonNull PaymentIntentResult result) {
            final AddCardFragment addCardFragment = activityRef.get();
            if (addCardFragment == null) {
                return;
            }

            PaymentIntent paymentIntent = result.getIntent();
            // The status handling is delegated back to the fragment's managePaymentResponse.
            addCardFragment.managePaymentResponse(paymentIntent);
        }

        @Override
        public void onError(@NonNull Exception e) {
            final AddCardFragment addCardFragment = activityRef.get();
            if (addCardFragment == null) {
                return;
            }
            // The dialog is touched only while the host activity exists and is not finishing.
            if (addCardFragment.getActivity() != null && !addCardFragment.getActivity().isFinishing())
                addCardFragment.progressDialog.dismiss();
            ToastUtils.makeSnackToast(addCardFragment.getActivity(), "Payment request failed");
        }
    }
}
