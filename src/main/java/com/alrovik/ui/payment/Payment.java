/*
 * Takes a checkout order through payment: it lists the payment methods the restaurant and the
 * order allow, keeps the user's choice, collects the money and posts the order. Data arrives by
 * chained requests, restaurant details, then the profile unless onlyCards is set, then saved
 * cards, each handled by an observer in setupObserver and ending in showMethods. The choice lives
 * in PaymentMethodsAdapter's companion and is saved in preferences as the default. createOrder
 * dispatches on its type: cards go through a server payment intent and Stripe confirmation, PayPal
 * through a web destination, credit and cash straight to placeOrder.
 */
package com.alrovik.ui.payment;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.stripe.android.ApiResultCallback;
import com.stripe.android.PaymentIntentResult;
import com.stripe.android.Stripe;
import com.stripe.android.model.ConfirmPaymentIntentParams;
import com.stripe.android.model.PaymentIntent;
import com.stripe.android.model.StripeIntent;
import com.alrovik.R;
import com.alrovik.adapter.PaymentMethodsAdapter;
import com.alrovik.data.model.PaymentMethod;
import com.alrovik.data.model.Restaurant;
import com.alrovik.data.model.RestaurantPaymentMethod;
import com.alrovik.data.model.SavedCard;
import com.alrovik.data.model.User;
import com.alrovik.databinding.FragmentPaymentMethodBinding;
import com.alrovik.interface_.DialogDismissListener;
import com.alrovik.ui.base.Application;
import com.alrovik.ui.base.BaseFragment;
import com.alrovik.ui.utils.ConstantsKt;
import com.alrovik.ui.utils.EventObserver;
import com.alrovik.ui.utils.ExtensionsKt;
import com.alrovik.ui.utils.LogUtils;
import com.alrovik.ui.utils.Validators;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;

import dagger.hilt.android.AndroidEntryPoint;

@AndroidEntryPoint(BaseFragment.class)
public class Payment extends Hilt_Payment<FragmentPaymentMethodBinding, PaymentViewModel> implements PaymentNavigator {
    private PaymentMethodsAdapter paymentMethodsAdapter;
    /**
     * Rows the adapter shows; initViews hands this same list object to the adapter, so it is
     * always cleared and refilled in place, never replaced.
     */
    private ArrayList<PaymentMethod> paymentMethods = new ArrayList<>();
    /**
     * Cards from the latest successful fetch; showMethods reads only CardArraylist, which gets a
     * copy of these just when the restaurant has business data.
     */
    private ArrayList<SavedCard> savedCards = new ArrayList<>();
    private User loggedInUser;
    /**
     * Scratch row that showMethods refills for each entry it adds; the real selection lives in
     * PaymentMethodsAdapter's companion.
     */
    private PaymentMethod paymentMethod;
    private Stripe stripe;
    protected AlertDialog progressDialog;
    /**
     * Order fields parsed from the place_order JSON; payment steps add transaction_id and the
     * payment_* keys, and the map is then posted as a whole.
     */
    private HashMap<String, String> placeOrder;
    private String currency;
    private String restaurant_id;
    private Restaurant restaurant;
    /**
     * Stripe intent id or last path segment of the PayPal return URL, copied into placeOrder
     * before posting.
     */
    private String transactionId;
    ArrayList<SavedCard> CardArraylist = new ArrayList<>();
    private ArrayList<RestaurantPaymentMethod> restaurantPaymentMethods = new ArrayList<>();
    /**
     * Read from place_order_data; skips the profile fetch after restaurant details and, when the
     * restaurant lists no methods, selects the fallback rows in showMethods.
     */
    private boolean onlyCards = false;
    private DialogDismissListener dialogDismissListener;
    /**
     * Order-level "yes" flags, wallet_payment outside dine-in and dinein_wallet_payment in
     * dine-in, that add the credit row in showMethods.
     */
    private String wallet_payment;
    private String dinein_wallet_payment;
    private boolean dineIn;
    /**
     * True only for the profile fetch made after phone verification; the profile observer then
     * retries the order.
     */
    private boolean isPhoneVerify;
    /**
     * Id of the placed order, stored when the success dialog opens.
     */
    public String orderId;
    private PaymentViewModel paymentViewModel;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_payment_method;
    }

    @Override
    public int getBindingVariable() {
        return 27;
    }

    @Override
    public PaymentViewModel getViewModel() {
        if (paymentViewModel == null) {
            paymentViewModel = new ViewModelProvider(this).get(PaymentViewModel.class);
        }
        // Re-set on every call so the retained view model points at the current fragment instance,
        // not a destroyed one.
        paymentViewModel.setNavigator(this);
        return paymentViewModel;
    }

    @Override
    public void setupUI() {
        if (getActivity() != null) {
            // Resize mode shrinks the content area while the keyboard is open instead of letting
            // the keyboard cover it.
            getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        }
        currency = ExtensionsKt.getCurrencySymbol(getMyPreferences());
        Bundle placeOrderData = getArguments() != null ? getArguments().getBundle("place_order_data") : null;
        if (placeOrderData != null) {
            onlyCards = placeOrderData.getBoolean("onlyCards");
            dineIn = placeOrderData.getBoolean("dineIn");
            wallet_payment = placeOrderData.getString("wallet_payment");
            dinein_wallet_payment = placeOrderData.getString("dinein_wallet_payment");
            // Gson reads the JSON into string values only, so totals stay text and are parsed with
            // Float.parseFloat wherever they are compared or subtracted.
            placeOrder = new Gson().fromJson(placeOrderData.getString("place_order"), new TypeToken<HashMap<String, String>>() {
            }.getType());
            restaurant_id = placeOrderData.getString("restaurant_id");
        }
        // Order matters: initViews loads loggedInUser, whose id fetchRestaurantDetails sends, and
        // getDialogResult registers the result listeners before any sheet can report.
        initViews();
        getDialogResult();
        fetchRestaurantDetails();
    }

    /**
     * After a card is added, all lists are cleared before refetching, so showMethods rebuilds from
     * empty without duplicates. After the phone verification sheet, the profile is refetched with
     * isPhoneVerify true, which re-runs the order check.
     */
    private void getDialogResult() {
        // Registered on the activity's fragment manager with the view lifecycle as owner, so they
        // stop with this view; the sheets must set results under these keys on that same manager.
        requireActivity().getSupportFragmentManager().setFragmentResultListener("add_card", getViewLifecycleOwner(), (requestKey, result) -> {
            paymentMethods.clear();
            savedCards.clear();
            CardArraylist.clear();
            fetchCards();
        });
        requireActivity().getSupportFragmentManager().setFragmentResultListener("phone_email_verify", getViewLifecycleOwner(), (requestKey, result) -> {
            paymentMethods.clear();
            savedCards.clear();
            CardArraylist.clear();
            fetchProfile(true);
        });
    }

    /**
     * Reads the restaurant and its payment methods first, because showMethods and the
     * minimum-order checks depend on both. In card-only mode the profile fetch is skipped.
     */
    private void fetchRestaurantDetails() {
        // Needs loggedInUser and a saved current postcode to be present; the restaurant observer
        // starts the next fetch.
        getViewModel().executeRestaurantDetail(String.valueOf(restaurant_id), getMyPreferences().getCurrentPostcode().getPost_code(), String.valueOf(loggedInUser.id));
    }

    private void fetchProfile(boolean isPhoneVerify) {
        // Stored before the request because the profile observer, which runs later, needs to know
        // why the profile was fetched.
        this.isPhoneVerify = isPhoneVerify;
        getViewModel().executeGetUser();
    }

    /**
     * Loads the user's saved cards; showMethods lists every one of them, as the card picker does.
     */
    private void fetchCards() {
        if (getActivity() != null) {
            // Loading view shown on the UI thread; the card observer hides it on success and on
            // error.
            getActivity().runOnUiThread(() -> {
                getViewDataBinding().lodingView.setVisibility(View.VISIBLE);

            });
        }
        getViewModel().executeGetCards(String.valueOf(loggedInUser.id), "1");
    }

    @Override
    public void setupObserver() {
        getViewModel().getLvGetRestaurantDetail().observe(getViewLifecycleOwner(), new EventObserver<>(resource -> {
            switch (resource.getStatus()) {
                case SUCCESS:
                    // Cleared first so a repeated restaurant result does not double the methods
                    // showMethods builds.
                    restaurantPaymentMethods.clear();
                    restaurant = resource.getData();
                    if (restaurant != null && restaurant.payment_methods != null) {
                        restaurantPaymentMethods.addAll(restaurant.payment_methods);
                    }
                    if (onlyCards) {
                        fetchCards();
                    } else {
                        fetchProfile(false);
                    }
                    break;
                case ERROR:
                    // A restaurant error is only logged, so no later fetch runs and the list stays
                    // as it was.
                    LogUtils.e("FETCH RESTAURANT FROM CART:::::", resource.getMessage());
                    break;
                default:
                    break;
            }
            return kotlin.Unit.INSTANCE;
        }));
        getViewModel().getLvGetUserDetails().observe(getViewLifecycleOwner(), new EventObserver<>(resource -> {
            switch (resource.getStatus()) {
                case SUCCESS:
                    User user = resource.getData();
                    // The saved profile is what validatePaymentMethod and isValidOrder read later,
                    // so a fresh phone_verify and wallet amount take effect.
                    getMyPreferences().saveLoggedInUser(user);
                    loggedInUser = user;

                    fetchCards();
                    // isValidOrder reads the just-saved user, so a phone still unverified opens
                    // verification again instead of placing the order.
                    if (isPhoneVerify && isValidOrder()) {
                        createOrder();
                    }
                    break;
                case ERROR:
                    // On profile error the loading view is hidden and no cards are requested.
                    getViewDataBinding().lodingView.setVisibility(View.GONE);
                    break;
                default:
                    break;
            }
            return kotlin.Unit.INSTANCE;
        }));
        getViewModel().getLvGetCards().observe(getViewLifecycleOwner(), new EventObserver<>(resource -> {
            switch (resource.getStatus()) {
                case SUCCESS:
                    paymentMethods.clear();
                    savedCards.clear();
                    CardArraylist.clear();
                    if (resource.getData() != null) {
                        savedCards.addAll(resource.getData());
                    }

                    // Without the restaurant's business data no card is copied, so showMethods
                    // adds no card rows.
                    if (restaurant != null && restaurant.business != null) {
                        CardArraylist.addAll(savedCards);
                    }

                    showMethods();
                    paymentMethodsAdapter.notifyDataSetChanged();
                    getViewDataBinding().lodingView.setVisibility(View.GONE);
                    break;
                case ERROR:
                    getViewDataBinding().lodingView.setVisibility(View.GONE);
                    // A 400 answer still rebuilds the list through showMethods; other errors only
                    // hide the loading view.
                    if (resource.getCode() != null && resource.getCode() == 400) {
                        paymentMethods.clear();
                        showMethods();
                    }
                    break;
                default:
                    break;
            }
            return kotlin.Unit.INSTANCE;
        }));
        getViewModel().getLvCreatePaymentIntent().observe(getViewLifecycleOwner(), new EventObserver<>(resource -> {
            switch (resource.getStatus()) {
                case SUCCESS:
                    progressDialog.dismiss();
                    // A success without payment_intent_id ends like an error, with the card-type
                    // hint.
                    String paymentIntentID = resource.getData() != null ? resource.getData().getPayment_intent_id() : null;
                    if (paymentIntentID != null) {
                        performStripePayment(paymentIntentID);
                    } else {
                        showCardTypeMessage();
                    }
                    break;
                case ERROR:
                    LogUtils.e("GENERATE PAYMENT INTENT ERROR");
                    showCardTypeMessage();
                    progressDialog.dismiss();
                    break;
                default:
                    break;
            }
            return kotlin.Unit.INSTANCE;
        }));
        getViewModel().getLvPlaceOrder().observe(getViewLifecycleOwner(), new EventObserver<>(resource -> {
            switch (resource.getStatus()) {
                case SUCCESS:
                    progressDialog.dismiss();
                    // An id of 0 is handled like a missing one.
                    if (resource.getData() != null && resource.getData().getId() != 0) {
                        showOrderPlacedDialog(String.valueOf(resource.getData().getId()));
                    } else {
                        ExtensionsKt.showToast("You order placed successfully", getActivity());
                    }
                    break;
                case ERROR:
                    LogUtils.e("PLACE ORDER ERROR");
                    ExtensionsKt.showToast("Something went wrong!", getActivity());
                    progressDialog.dismiss();
                    break;
                default:
                    break;
            }
            return kotlin.Unit.INSTANCE;
        }));
    }

    /**
     * Picks the hint from the restaurant's connect_service flag, the same flag that sets
     * service_type in generatePaymentIntentParams; restaurant and its business data must be
     * loaded.
     */
    private void showCardTypeMessage() {
        if (restaurant.business.getConnect_service()) {
            ExtensionsKt.showToast("Please select connect card", getActivity());
        } else {
            ExtensionsKt.showToast("Please select normal card", getActivity());
        }
    }

    /**
     * Appends rows to paymentMethods; every caller clears the list first. With restaurant methods,
     * each listed method adds its rows in list order, then the order flags may add one credit row,
     * then each listed Stripe method adds an "Add payment type" row, so those come last.
     */
    private void showMethods() {
        if (restaurantPaymentMethods.size() > 0) {
            for (RestaurantPaymentMethod paymentMethod : restaurantPaymentMethods) {
                if (paymentMethod.payment_method_name.equalsIgnoreCase("cod")) {
                    boolean isAvailable = false;
                    // Availability rule used for every method: android_status "y" always suffices,
                    // and in dine-in dinein_android_status "y" also does. E.g.
                    // dinein_android_status "y" with android_status "n" shows the method in
                    // dine-in but not outside it.
                    if (dineIn && paymentMethod.dinein_android_status.equalsIgnoreCase("y")) {
                        isAvailable = true;
                    }

                    if (paymentMethod.android_status.equalsIgnoreCase("y"))
                        isAvailable = true;

                    if (isAvailable) {
                        this.paymentMethod = new PaymentMethod();
                        this.paymentMethod.setType("cod");
                        if (dineIn) {
                            // Cash is titled by mode: dine-in reads "Pay at restaurant", other
                            // orders "Cash on delivery".
                            this.paymentMethod.setTitle("Pay at restaurant");
                        } else {
                            this.paymentMethod.setTitle("Cash on delivery");
                        }
                        this.paymentMethod.setMethod_logo(ExtensionsKt.paymentMethodLogo(this.paymentMethod));
                        paymentMethods.add(this.paymentMethod);
                    }
                } else if (paymentMethod.payment_method_name.equalsIgnoreCase("Stripe")) {
                    boolean isAvailable = false;
                    if (dineIn && paymentMethod.dinein_android_status.equalsIgnoreCase("y")) {
                        isAvailable = true;
                    }

                    if (paymentMethod.android_status.equalsIgnoreCase("y"))
                        isAvailable = true;

                    if (isAvailable) {
                        // Each saved card becomes its own selectable row. With no cards, no
                        // Stripe row appears, only the "Add" row further down.
                        for (SavedCard method : CardArraylist) {
                            this.paymentMethod = new PaymentMethod();
                            this.paymentMethod.setType("Stripe");
                            // Title masks with four stars and appends card_number as stored; e.g.
                            // "4242" shows "**** 4242".
                            this.paymentMethod.setTitle("**** " + method.getCard_number());
                            this.paymentMethod.setCard_number(method.getCard_number());
                            this.paymentMethod.setCard_id(method.getId());
                            this.paymentMethod.setStripe_customer_id(method.getStripe_customer_id());
                            this.paymentMethod.setStripe_token_id(method.getStripe_token_id());
                            this.paymentMethod.setCard_brand(method.getCard_brand());
                            this.paymentMethod.setExp_month(method.getExp_month());
                            this.paymentMethod.setExp_year(method.getExp_year());

                            // The logo is set last, after the row holds all its card fields, since
                            // paymentMethodLogo receives the whole row.
                            this.paymentMethod.setMethod_logo(ExtensionsKt.paymentMethodLogo(this.paymentMethod));
                            paymentMethods.add(this.paymentMethod);
                        }
                    }

                } else if (paymentMethod.payment_method_name.equalsIgnoreCase("paypal")) {
                    boolean isAvailable = false;
                    if (dineIn && paymentMethod.dinein_android_status.equalsIgnoreCase("y")) {
                        isAvailable = true;
                    }

                    if (paymentMethod.android_status.equalsIgnoreCase("y"))
                        isAvailable = true;

                    if (isAvailable) {
                        this.paymentMethod = new PaymentMethod();
                        this.paymentMethod.setType("paypal");
                        this.paymentMethod.setTitle("PayPal");
                        this.paymentMethod.setMethod_logo(ExtensionsKt.paymentMethodLogo(this.paymentMethod));
                        paymentMethods.add(this.paymentMethod);
                    }
                } else if (paymentMethod.payment_method_name.equalsIgnoreCase("wallet") || paymentMethod.payment_method_name.equalsIgnoreCase("credit")) {
                    boolean isAvailable = false;
                    if (dineIn && paymentMethod.dinein_android_status.equalsIgnoreCase("y")) {
                        isAvailable = true;
                    }

                    if (paymentMethod.android_status.equalsIgnoreCase("y"))
                        isAvailable = true;

                    if (isAvailable) {
                        this.paymentMethod = new PaymentMethod();
                        this.paymentMethod.setType("wallet");
                        this.paymentMethod.setTitle("Alrovik Credit");
                        // Balance text joins the currency symbol and Application.format of the
                        // amount, as in the other credit rows.
                        this.paymentMethod.setSubtitle("Balance " + currency + Application.Companion.format(loggedInUser.wallet_amount));
                        // The balance copied here is what methodClick checks before allowing this
                        // row.
                        this.paymentMethod.setBalance(loggedInUser.wallet_amount);
                        this.paymentMethod.setMethod_logo(ExtensionsKt.paymentMethodLogo(this.paymentMethod));
                        paymentMethods.add(this.paymentMethod);
                    }
                }
            }

            // Adds a credit row from the order's own flags, apart from the restaurant's list: the
            // flag for the current mode must be "yes" and the site setting wallet_available must
            // be "yes".
            if (!Validators.INSTANCE.isNullOrEmpty(wallet_payment)) {
                boolean isAvailable = false;
                // dinein_wallet_payment is compared only when dineIn is true, thanks to
                // short-circuiting.
                if (dineIn && dinein_wallet_payment.equalsIgnoreCase("yes") && getMyPreferences().getSiteSettings().wallet_available.equalsIgnoreCase("yes")) {
                    isAvailable = true;
                }

                if (!dineIn && wallet_payment.equalsIgnoreCase("yes") && getMyPreferences().getSiteSettings().wallet_available.equalsIgnoreCase("yes"))
                    isAvailable = true;

                if (isAvailable) {
                    this.paymentMethod = new PaymentMethod();
                    this.paymentMethod.setType("wallet");
                    this.paymentMethod.setTitle("Alrovik Credit");
                    this.paymentMethod.setSubtitle("Balance " + currency + Application.Companion.format(loggedInUser.wallet_amount));
                    this.paymentMethod.setBalance(loggedInUser.wallet_amount);
                    this.paymentMethod.setMethod_logo(ExtensionsKt.paymentMethodLogo(this.paymentMethod));
                    paymentMethods.add(this.paymentMethod);
                }
            }

            // A second pass over the same list keeps the "Add payment type" rows after all others;
            // methodClick opens add-card for type "add".
            for (RestaurantPaymentMethod paymentMethod : restaurantPaymentMethods) {
                if (paymentMethod.payment_method_name.equalsIgnoreCase("stripe")) {
                    boolean isAvailable = false;
                    if (dineIn && paymentMethod.dinein_android_status.equalsIgnoreCase("y")) {
                        isAvailable = true;
                    }

                    if (paymentMethod.android_status.equalsIgnoreCase("y"))
                        isAvailable = true;

                    if (isAvailable) {
                        this.paymentMethod = new PaymentMethod();
                        this.paymentMethod.setType("add");
                        this.paymentMethod.setTitle("Add payment type");
                        paymentMethods.add(this.paymentMethod);
                    }
                }
            }
        } else {
            // With no restaurant methods: onlyCards gives cash, the saved cards, PayPal and credit
            // in that order; otherwise only the saved cards are listed.
            if (onlyCards) {
                this.paymentMethod = new PaymentMethod();
                this.paymentMethod.setType("cod");
                if (dineIn) {
                    this.paymentMethod.setTitle("Pay at restaurant");
                } else {
                    this.paymentMethod.setTitle("Cash on delivery");
                }

                this.paymentMethod.setMethod_logo(R.drawable.icon_cod);
                paymentMethods.add(this.paymentMethod);
            }

            for (SavedCard method : CardArraylist) {
                this.paymentMethod = new PaymentMethod();
                this.paymentMethod.setType("Stripe");
                this.paymentMethod.setTitle("**** " + method.getCard_number());
                this.paymentMethod.setCard_number(method.getCard_number());
                this.paymentMethod.setCard_id(method.getId());
                this.paymentMethod.setStripe_customer_id(method.getStripe_customer_id());
                this.paymentMethod.setStripe_token_id(method.getStripe_token_id());
                this.paymentMethod.setCard_brand(method.getCard_brand());
                this.paymentMethod.setExp_month(method.getExp_month());
                this.paymentMethod.setExp_year(method.getExp_year());
                // Unlike the card rows above, these also copy the card's service_type.
                this.paymentMethod.setService_type(method.getService_type());

                this.paymentMethod.setMethod_logo(ExtensionsKt.paymentMethodLogo(this.paymentMethod));
                paymentMethods.add(this.paymentMethod);
            }

            if (onlyCards) {
                this.paymentMethod = new PaymentMethod();
                this.paymentMethod.setType("paypal");
                this.paymentMethod.setTitle("PayPal");
                this.paymentMethod.setMethod_logo(ExtensionsKt.paymentMethodLogo(this.paymentMethod));
                paymentMethods.add(this.paymentMethod);
            }


            if (onlyCards) {
                this.paymentMethod = new PaymentMethod();
                this.paymentMethod.setType("wallet");
                this.paymentMethod.setTitle("Alrovik Credit");
                this.paymentMethod.setSubtitle("Balance " + currency + Application.Companion.format(loggedInUser.wallet_amount));
                this.paymentMethod.setBalance(loggedInUser.wallet_amount);
                this.paymentMethod.setMethod_logo(R.drawable.ic_tiffin);
                paymentMethods.add(this.paymentMethod);
            }

        }
        // Reapplies the saved default: it becomes the selection and enables ordering, then a
        // PayPal or card default is turned off again when the order subtotal is below that
        // method's minimum.
        PaymentMethod defaultPaymentMethod = getMyPreferences().getDefaultPaymentMethod();
        if (getActivity() != null) {
            // Runs on the UI thread and only while attached to an activity; when detached, the
            // selection is left as it was.
            getActivity().runOnUiThread(() -> {
                if (defaultPaymentMethod != null) {
                    PaymentMethodsAdapter.Companion.setSelectedPaymentMethod(defaultPaymentMethod);

                    placeorderViewEnable(true);
                    for (PaymentMethod method : paymentMethods) {
                        // Matched by type only; e.g. card_minimum_order 10 against an
                        // order_sub_total of "8.50" gives 10 > 8.5, a toast and a disabled button.
                        if (method.getType().equalsIgnoreCase(defaultPaymentMethod.getType())) {

                            if (method.getType().equalsIgnoreCase("paypal") && restaurant.paypal_minimum_order > Float.parseFloat(placeOrder.get("order_sub_total"))) {
                                ExtensionsKt.showToast("Paypal minimum order " +
                                        "value is " + currency + Application.Companion.format(restaurant.paypal_minimum_order), getActivity());
                                // Only the scratch field is cleared here; the saved default stays,
                                // so the check repeats on each rebuild.
                                this.paymentMethod = null;
                                placeorderViewEnable(false);
                            } else if (method.getType().equalsIgnoreCase("stripe") && restaurant.card_minimum_order > Float.parseFloat(placeOrder.get("order_sub_total"))) {
                                ExtensionsKt.showToast("Card minimum order " +
                                        "value is " + currency + Application.Companion.format(restaurant.card_minimum_order), getActivity());
                                this.paymentMethod = null;
                                placeorderViewEnable(false);
                            }
                        }
                    }


                } else {
                    // No saved default means no selection and a disabled order button.
                    PaymentMethodsAdapter.Companion.setSelectedPaymentMethod(null);
                    placeorderViewEnable(false);
                }
            });
        }
        paymentMethodsAdapter.notifyDataSetChanged();
    }

    /**
     * Handles a row tap: "add" opens add-card, credit rows need a positive balance, and PayPal and
     * card rows must meet the restaurant minimum before they become the selection and the saved
     * default.
     */
    private void methodClick(int position, Object o) {
        if (o instanceof PaymentMethod) {
            PaymentMethod data = (PaymentMethod) o;
            if (data.getType().equalsIgnoreCase("add")) {
                // The restaurant travels as Gson JSON; once a card is saved, the "add_card" result
                // makes getDialogResult reload the cards.
                NavHostFragment.findNavController(this).navigate(PaymentDirections.Companion.actionPaymentToAddcard(onlyCards, new Gson().toJson(restaurant)));
            } else {
                if (data.getType().equalsIgnoreCase("wallet") || data.getType().equalsIgnoreCase("credit")) {
                    // A balance of 0 or less refuses the row and keeps the previous selection and
                    // default.
                    if (data.getBalance() > 0) {
                        getMyPreferences().saveDefaultPaymentMethod(data);
                        PaymentMethodsAdapter.Companion.setSelectedPaymentMethod(data);
                        placeorderViewEnable(true);
                        paymentMethodsAdapter.notifyDataSetChanged();
                    } else {
                        ExtensionsKt.showToast("Insufficient balance, Please select other payment method", getActivity());
                        paymentMethodsAdapter.notifyDataSetChanged();
                    }
                } else {
                    // Minimums are compared with order_sub_total, not the grand total; e.g.
                    // paypal_minimum_order 15 and a subtotal "12" refuse PayPal.
                    if (data.getType().equalsIgnoreCase("paypal") && restaurant.paypal_minimum_order > Float.parseFloat(placeOrder.get("order_sub_total"))) {
                        ExtensionsKt.showToast("Paypal minimum order " +
                                "value is " + currency + Application.Companion.format(restaurant.paypal_minimum_order), getActivity());
                        paymentMethod = null;
                        placeorderViewEnable(false);
                    } else if (data.getType().equalsIgnoreCase("stripe") && restaurant.card_minimum_order > Float.parseFloat(placeOrder.get("order_sub_total"))) {
                        ExtensionsKt.showToast("Card minimum order " +
                                "value is " + currency + Application.Companion.format(restaurant.card_minimum_order), getActivity());
                        paymentMethod = null;
                        placeorderViewEnable(false);
                    } else {
                        // Selection and saved default are updated together, so showMethods
                        // reselects this row on its next rebuild.
                        PaymentMethodsAdapter.Companion.setSelectedPaymentMethod(data);
                        getMyPreferences().saveDefaultPaymentMethod(data);
                        placeorderViewEnable(true);
                    }
                    // The adapter also reports the selected default card while it binds it; a
                    // refresh from inside that layout pass is not allowed.
                    if (!getViewDataBinding().rvMethods.isComputingLayout()) {
                        paymentMethodsAdapter.notifyDataSetChanged();
                    }
                }
            }
        }
    }


    private void placeorderViewEnable(boolean enable) {
        // Background and enabled state change together, so a disabled button also looks disabled.
        if (enable) {
            getViewDataBinding().llPlaceOrder.setBackgroundResource(R.color.black);
            getViewDataBinding().llPlaceOrder.setEnabled(true);
        } else {
            getViewDataBinding().llPlaceOrder.setBackgroundResource(R.color.disabled_color);
            getViewDataBinding().llPlaceOrder.setEnabled(false);
        }
    }


    private void initViews() {
        // Created here, before any request, since the observers and payment steps show and dismiss
        // it.
        progressDialog = customProgressDialog(getActivity(), "Please wait...");
        loggedInUser = getMyPreferences().getLoggedInUser();
        getViewDataBinding().included.tvScreenTitle.setText("Payment");
        getViewDataBinding().included.tvScreenTitle.setVisibility(View.VISIBLE);
        getViewDataBinding().included.llBackArrow.setOnClickListener(view -> requireActivity().onBackPressed());
        // setupUI has parsed onlyCards before calling initViews, so the adapter gets the real
        // flag; taps come back through methodClick.
        paymentMethodsAdapter = new PaymentMethodsAdapter(requireActivity(), paymentMethods, onlyCards, (position, o) -> methodClick(position, o), null);
        getViewDataBinding().rvMethods.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));
        getViewDataBinding().rvMethods.setAdapter(paymentMethodsAdapter);
        // The total label shows order_grand_total exactly as received, without applying the
        // two-decimal formatting.
        getViewDataBinding().tvOrderTotal.setText("Total: " + currency + placeOrder.get("order_grand_total"));
        loggedInUser = getMyPreferences().getLoggedInUser();
    }


    /**
     * Builds a non-cancelable progress dialog with a transparent window, no dimming and its
     * message line visible; the layout's own text stays when Validators.isNullOrEmpty flags the
     * message.
     */
    public static AlertDialog customProgressDialog(Context context, String message) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated with a null parent because the dialog supplies its own container.
        View alertDialog = inflater.inflate(R.layout.progress_dialog_layout, null);
        TextView tvMessage = alertDialog.findViewById(R.id.tvMessage);
        tvMessage.setVisibility(View.VISIBLE);

        if (!Validators.INSTANCE.isNullOrEmpty(message))
            tvMessage.setText(message);

        // this is set the view from XML inside AlertDialog
        builder.setView(alertDialog);
        // disallow cancel of AlertDialog on click of back button and outside touch
        builder.setCancelable(false);
        final AlertDialog dialog = builder.create();
        dialog.getWindow().getDecorView().setBackgroundResource(android.R.color.transparent);
        dialog.getWindow().setDimAmount(0f);
        return dialog;
    }


    @Override
    public void placeOrderClick() {
        // validatePaymentMethod posts through runOnUiThread, which runs at once on the UI thread
        // that delivers this click, so split, paidFull and any cleared selection are in place
        // before createOrder reads them.
        validatePaymentMethod();

        if (isValidOrder()) {
            // For a cash order that needs phone verification, isValidOrder opens verification and
            // the order waits for the "phone_email_verify" result.
            createOrder();
        }
    }

    @Override
    public void ivCloseSplit() {
        // Closing the split panel returns to paying the whole total with one method.
        getViewDataBinding().llSplitWalletMethod.setVisibility(View.GONE);
        split = false;
        paidFull = true;
    }

    private void createOrder() {

        // Nothing happens without a selection or for a type not listed here, such as "add".
        if (PaymentMethodsAdapter.Companion.getSelectedPaymentMethod() != null) {
            if (PaymentMethodsAdapter.Companion.getSelectedPaymentMethod().getType().equalsIgnoreCase("Stripe")) {
                createPaymentIntent();
            } else if (PaymentMethodsAdapter.Companion.getSelectedPaymentMethod().getType().equalsIgnoreCase("paypal")) {
                String amount;
                // With split, PayPal is asked for the total minus the balance, built by float
                // concatenation; e.g. "25.00" less 10.0 gives "15.0".
                if (split) {
                    amount = "" + (Float.parseFloat(placeOrder.get("order_grand_total")) - loggedInUser.wallet_amount);
                } else {
                    amount = placeOrder.get("order_grand_total");
                }

                // The amount is passed as text: the grand total or, with split, the remainder
                // computed above.
                NavHostFragment.findNavController(this).navigate(PaymentDirections.Companion.actionPaymentToWebview(String.valueOf(restaurant_id), String.valueOf(loggedInUser.id), amount));
            } else if (PaymentMethodsAdapter.Companion.getSelectedPaymentMethod().getType().equalsIgnoreCase("wallet")) {
                // Credit pays only when the balance covers the grand total; validatePaymentMethod
                // has already cleared a short credit selection when it ran first.
                if (loggedInUser.wallet_amount >= Float.parseFloat(placeOrder.get("order_grand_total"))) {
                    placeOrder();
                } else {
                    ExtensionsKt.showToast("Insufficient credit in wallet", getActivity());
                }
            } else if (PaymentMethodsAdapter.Companion.getSelectedPaymentMethod().getType().equalsIgnoreCase("cod")) {
                placeOrder();
            }
        }
    }

    /**
     * Shows the progress dialog, then asks the server for a payment intent; the intent observer
     * dismisses it and continues with performStripePayment.
     */
    private void createPaymentIntent() {
        if (getActivity() != null) {
            getActivity().runOnUiThread(() -> {
                progressDialog.show();
            });
        }

        HashMap<String, String> params = generatePaymentIntentParams();
        // Fields are read back from the map by key, so the map's key names and this call must stay
        // in step.
        getViewModel().executeCreatePaymentIntent(params.get("restaurant_id"), params.get("customer_id"), params.get("stripe_token_id"),
                params.get("stripe_customer_id"), params.get("service_type"), params.get("amount"), "");
    }


    /**
     * Split state: when the credit balance falls short, validatePaymentMethod sets split true and
     * paidFull false, and a card or PayPal then pays the rest. ivCloseSplit and a covering balance
     * reset both; setPaymentParams and the amount calculations read them.
     */
    boolean paidFull = true;
    boolean split = false;

    /**
     * Collects the request fields from the selected card row, the user and the restaurant; only a
     * card selection reaches here, through createPaymentIntent.
     */
    private HashMap<String, String> generatePaymentIntentParams() {
        HashMap<String, String> params = new HashMap<>();
        params.put("customer_id", String.valueOf(loggedInUser.id));
        if (split) {
            // E.g. total "40.50" with a balance of 12.25 sends "28.25"; without split the
            // grand-total text is sent unchanged.
            params.put("amount", String.valueOf(Float.parseFloat(placeOrder.get("order_grand_total")) - loggedInUser.wallet_amount));
        } else {
            params.put("amount", placeOrder.get("order_grand_total"));
        }
        // Token and customer ids come from the saved card, copied into the row by showMethods.
        params.put("stripe_token_id", PaymentMethodsAdapter.Companion.getSelectedPaymentMethod().getStripe_token_id());
        params.put("stripe_customer_id", PaymentMethodsAdapter.Companion.getSelectedPaymentMethod().getStripe_customer_id());
        params.put("restaurant_id", restaurant_id);
        // service_type follows the restaurant's connect_service flag, not the card's own
        // service_type.
        if (restaurant.business.getConnect_service()) {
            params.put("service_type", "connect");
        } else {
            params.put("service_type", "normal");
        }

        params.put("card_id", String.valueOf(PaymentMethodsAdapter.Companion.getSelectedPaymentMethod().getCard_id()));

        LogUtils.e("Payment Params: ", new Gson().toJson(params));
        return params;
    }

    /**
     * Confirms the server-created intent with the saved card's stripe_token_id used as the payment
     * method id. The Stripe client is keyed with the app's publishable key.
     */
    private void performStripePayment(String paymentIntentId) {
        if (getActivity() != null) {
            getActivity().runOnUiThread(() -> {
                progressDialog.show();
            });
        }
        // Confirm the payment intent with the selected saved card
        ConfirmPaymentIntentParams confirmParams = ConfirmPaymentIntentParams.createWithPaymentMethodId(PaymentMethodsAdapter.Companion.getSelectedPaymentMethod().getStripe_token_id(), paymentIntentId);

        // Kept in the field because onActivityResult must pass the result to this same Stripe
        // instance.
        stripe = new Stripe(requireContext(), ExtensionsKt.getStripePublishKey(getMyPreferences()));

        // Passing the fragment lets the library run any card authentication and return its result
        // to this fragment's onActivityResult.
        stripe.confirmPayment(this, confirmParams);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Routing is by request code; any other code that carries data goes to Stripe, whose
        // answer arrives through PaymentResultCallback.
        if (requestCode == ConstantsKt.getCODE_PAYPAL()) {
            LogUtils.e("PAYPAL RETURN");
            managePaypalRespone(data);
        } else if (requestCode == ConstantsKt.getCODE_REFRESH()) {
            LogUtils.e("REFRESH");
        } else {
            // Handle the result of stripe.confirmPayment
            if (data != null) {
                // stripe is assigned only in performStripePayment, which must have run before this
                // result.
                stripe.onPaymentResult(requestCode, data, new PaymentResultCallback(this));
            }
        }
    }


    /**
     * Reads the "url" and "success" extras of the returned intent; on success the URL's last path
     * segment becomes transaction_id and the order is posted, on failure only a toast appears.
     */
    private void managePaypalRespone(Intent content) {
        if (content != null) {
            Uri returnedUri = Uri.parse(content.getStringExtra("url"));
            boolean success = content.getBooleanExtra("success", false);
            if (success) {
                LogUtils.e("LAST::", returnedUri.getLastPathSegment());
                ExtensionsKt.showToast("Payment successful", getActivity());
                transactionId = returnedUri.getLastPathSegment();
                placeOrder.put("transaction_id", transactionId);
                placeOrder();
            } else {
                LogUtils.e(returnedUri.toString());
                ExtensionsKt.showToast("Payment failed", getActivity());
            }

        } else {
            // No intent at all is reported as a cancelled payment.
            LogUtils.e("DATA NULL");
            ExtensionsKt.showToast("Payment cancelled", getActivity());
        }
    }

    /**
     * Static and weakly linked, so a pending Stripe callback does not hold a finished fragment; it
     * shows the progress dialog on creation, and each callback returns early once the fragment is
     * gone.
     */
    private static final class PaymentResultCallback implements ApiResultCallback<PaymentIntentResult> {
        @NonNull
        private final WeakReference<Payment> activityRef;

        PaymentResultCallback(@NonNull Payment fragment) {
            activityRef = new WeakReference<>(fragment);

            // Dialogs are touched only while the host activity exists and is not finishing.
            if (fragment.getActivity() != null && !fragment.getActivity().isFinishing()) {
                // Shown as the callback is created, before Stripe answers; onError and the
                // non-success statuses dismiss it.
                fragment.progressDialog.show();
            }
        }

        @Override
        public void onSuccess(@NonNull PaymentIntentResult result) {
            final Payment activity = activityRef.get();
            if (activity == null) {
                return;
            }
            activity.managePaymentResponse(result.getIntent());
        }

        @Override
        public void onError(@NonNull Exception e) {
            final Payment activity = activityRef.get();
            if (activity == null) {
                return;
            }
            if (activity.getActivity() != null && !activity.getActivity().isFinishing()) {
                activity.progressDialog.dismiss();
            }
            ExtensionsKt.showToast("Payment request failed", activity.getActivity());
        }
    }

    /**
     * Only Succeeded places the order, using the intent id as the transaction id.
     * RequiresPaymentMethod closes the dialog and asks for a retry. Any other status closes the
     * dialog and reports that the payment was not completed.
     */
    private void managePaymentResponse(PaymentIntent intent) {
        StripeIntent.Status status = intent.getStatus();
        if (status == StripeIntent.Status.Succeeded) {
            ExtensionsKt.showToast("Payment successful", getActivity());

            transactionId = intent.getId();
            placeOrder.put("transaction_id", transactionId);
            placeOrder();
        } else if (status == StripeIntent.Status.RequiresPaymentMethod) {
            if (getActivity() != null && !getActivity().isFinishing()) {
                progressDialog.dismiss();
            }
            ExtensionsKt.showToast("Card authentication failed, Please retry", getActivity());
        } else {
            if (getActivity() != null && !getActivity().isFinishing()) {
                progressDialog.dismiss();
            }
            ExtensionsKt.showToast("Payment not completed, Please retry", getActivity());
        }
    }


    /**
     * Reloads the user for a current balance, then on the UI thread checks a credit selection
     * against the grand total. A short balance, e.g. 10 against "25.00", turns split on and
     * paidFull off, shows the split panel, clears the selection and disables ordering so a second
     * method must be chosen.
     */
    private void validatePaymentMethod() {
        loggedInUser = getMyPreferences().getLoggedInUser();
        if (getActivity() != null) {
            getActivity().runOnUiThread(() -> {
                if (PaymentMethodsAdapter.Companion.getSelectedPaymentMethod() != null) {
                    if (PaymentMethodsAdapter.Companion.getSelectedPaymentMethod().getType().equalsIgnoreCase("wallet") || PaymentMethodsAdapter.Companion.getSelectedPaymentMethod().getType().equalsIgnoreCase("credit")) {
                        // split is set here and cleared again below when the balance covers the
                        // whole total.
                        split = true;
                        if (loggedInUser.wallet_amount < Float.parseFloat(placeOrder.get("order_grand_total"))) {
                            paymentMethod = null;
                            paidFull = false;
                            getViewDataBinding().llSplitWalletMethod.setVisibility(View.VISIBLE);
                            // The total label is rewritten with the full grand total while the
                            // remainder goes in the split text below.
                            getViewDataBinding().tvOrderTotal.setText(String.format("Total: %s%s", currency, placeOrder.get("order_grand_total")));
                            // The remainder is the grand total minus the wallet balance, formatted
                            // with two decimals.
                            getViewDataBinding().tvSplitWalletInfo.setText(String.format("To pay remaining %s%s, Please select another payment method", currency, Application.Companion.format(Float.parseFloat(placeOrder.get("order_grand_total")) - loggedInUser.wallet_amount)));
                            // The split row names the credit with its whole balance, the part the
                            // wallet covers.
                            getViewDataBinding().tvWalletSplitName.setText(String.format("Alrovik Credit (%s%s)", currency, Application.Companion.format(loggedInUser.wallet_amount)));
                            PaymentMethodsAdapter.Companion.setSelectedPaymentMethod(null);
                            // The saved default is cleared too, so showMethods does not reselect
                            // the short credit row on its next rebuild.
                            getMyPreferences().saveDefaultPaymentMethod(null);
                            placeorderViewEnable(false);
                            paymentMethodsAdapter.notifyDataSetChanged();
                        } else {
                            // A covering balance resets split and paidFull, so a credit-only order
                            // posts as paid in full.
                            paidFull = true;
                            split = false;
                            getViewDataBinding().llSplitWalletMethod.setVisibility(View.GONE);
                        }
                    } else {
                        // Other selections hide the panel but keep split and paidFull, so a card
                        // or PayPal chosen after a short balance pays only the remainder.
                        getViewDataBinding().llSplitWalletMethod.setVisibility(View.GONE);
                    }
                } else {
                    getViewDataBinding().llSplitWalletMethod.setVisibility(View.GONE);
                }
            });
        }
    }

    /**
     * Writes the payment fields into placeOrder from the current selection, split and paidFull; it
     * needs a selection, since every type check reads it.
     */
    private void setPaymentParams() {
        placeOrder.put("payment_method", PaymentMethodsAdapter.Companion.getSelectedPaymentMethod().getType());
        // With split on, wallet_amount carries the whole wallet balance with two decimals. The
        // card or PayPal charge covers only the rest of the grand total.
        if (split) {
            placeOrder.put("split_payment", "Yes");
            placeOrder.put("payment_wallet", "Yes");
            placeOrder.put("wallet_amount", Application.Companion.format(loggedInUser.wallet_amount));
        } else {
            placeOrder.put("payment_wallet", "No");
            placeOrder.put("split_payment", "No");
        }

        if (paidFull) {
            // paid_full is "No" only after a short credit balance turned split on.
            placeOrder.put("paid_full", "Yes");
        } else {
            placeOrder.put("paid_full", "No");
        }

        if (PaymentMethodsAdapter.Companion.getSelectedPaymentMethod().getType().equalsIgnoreCase("stripe")) {
            // card_id goes only with card payments.
            placeOrder.put("card_id",
                    String.valueOf(PaymentMethodsAdapter.Companion.getSelectedPaymentMethod().getCard_id()));
        }


        if (PaymentMethodsAdapter.Companion.getSelectedPaymentMethod().getType().equalsIgnoreCase("stripe") || PaymentMethodsAdapter.Companion.getSelectedPaymentMethod().getType().equalsIgnoreCase("paypal")) {
            // Card and PayPal orders get transaction_id and end with payment_status "P"; cash and
            // credit orders get neither here.
            placeOrder.put("transaction_id", transactionId);

            if (PaymentMethodsAdapter.Companion.getSelectedPaymentMethod().getType().equalsIgnoreCase("cod")) {
                placeOrder.put("payment_status", "NP");
            }

            placeOrder.put("payment_status", "P");
        }
    }

    /**
     * Posts the completed order. A success response without an "id" is still reported as placed,
     * but no dialog is shown and no navigation happens.
     */
    private void placeOrder() {
        // Runs first so the map is complete before executePlaceOrder sends it; the place-order
        // observer dismisses the dialog shown below.
        setPaymentParams();

        if (getActivity() != null) {
            getActivity().runOnUiThread(() -> {
                progressDialog.show();
            });
        }
        getViewModel().executePlaceOrder(placeOrder);
    }

    /**
     * Plays the order-placed animation and clears the cart and saved order restaurant on a
     * background thread. Once the animation finishes, OrderPlacedAnimatorListener opens order
     * tracking.
     */
    private void showOrderPlacedDialog(String order_id) {
        orderId = order_id;
        // Window background made transparent so only the animation layout shows.
        AlertDialog alertDialog = new AlertDialog.Builder(requireActivity()).create();
        alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        LayoutInflater inflater = (LayoutInflater) requireActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View alertLayout = inflater.inflate(R.layout.dialog_order_placed, null);
        LottieAnimationView animView = alertLayout.findViewById(R.id.animation_view);
        // Taken on the main thread, because requireContext throws once the fragment is detached,
        // which may happen while the thread runs.
        Context context = requireContext();
        new Thread(() -> {
            // Clearing the saved order restaurant, the cart table and the cart badge runs on a
            // plain background thread, off the UI thread.
            getMyPreferences().deleteOrderRestaurant();
            Application.Companion.getAppDatabase().cartDao().nukeTable();
            ExtensionsKt.notifyCartCount(context);
        }).start();
        // Listener added before the animation starts so its events are not missed.
        animView.addAnimatorListener(new OrderPlacedAnimatorListener(alertDialog, this));
        animView.setAnimation(R.raw.order_placed);
        animView.playAnimation();
        alertDialog.setView(alertLayout);
        // Back and outside touches cannot close it, so it stays up for the whole animation.
        alertDialog.setCancelable(false);
        alertDialog.show();
    }

    /**
     * For cash orders, when the site requires order verification and the user's phone is
     * unverified, it opens phone verification and blocks the order. When that sheet reports back,
     * the lists are reset and the profile is refetched with isPhoneVerify true, which re-runs the
     * check and places the order if it now passes.
     */
    private boolean isValidOrder() {
        if (PaymentMethodsAdapter.Companion.getSelectedPaymentMethod() != null) {
            // All three must hold: cash selected, order_verify "1" in the site settings, and
            // phone_verify "false" on the saved user; any other selection, or none, passes.
            if (PaymentMethodsAdapter.Companion.getSelectedPaymentMethod().getType().equalsIgnoreCase("cod") &&
                    getMyPreferences().getSiteSettings().order_verify.equalsIgnoreCase("1") &&
                    getMyPreferences().getLoggedInUser().phone_verify.equalsIgnoreCase("false")) {
                // The verify sheet's answer comes back through the "phone_email_verify" listener
                // registered in getDialogResult.
                NavHostFragment.findNavController(this).navigate(PaymentDirections.Companion.actionPaymentToVerifyfragment
                        (ExtensionsKt.toNonNullString(loggedInUser.phone_number), String.valueOf(loggedInUser.id), ExtensionsKt.toNonNullString(loggedInUser.username), "phone", false));

                return false;
            } else {
                return true;
            }
        } else {
            return true;
        }
    }
}
