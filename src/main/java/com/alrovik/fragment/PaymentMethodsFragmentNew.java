package com.alrovik.fragment;

import android.animation.Animator;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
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
import com.alrovik.activity.TransportActivity;
import com.alrovik.activity.WebViewActivity;
import com.alrovik.adapters.PaymentMethodsAdapter;
import com.alrovik.base.BaseFragment;
import com.alrovik.common.CommonFunctions;
import com.alrovik.common.Validators;
import com.alrovik.interfaces.DialogDismissListener;
import com.alrovik.models.PaymentMethod;
import com.alrovik.models.PlaceOrder;
import com.alrovik.models.Restaurant;
import com.alrovik.models.RestaurantPaymentMethod;
import com.alrovik.models.SavedCard;
import com.alrovik.models.User;
import com.alrovik.network.ApiEndPoints;
import com.alrovik.network.ApiUtils;
import com.alrovik.utils.Constants;
import com.alrovik.utils.LogUtils;
import com.alrovik.utils.ToastUtils;

import java.lang.ref.WeakReference;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PaymentMethodsFragmentNew extends BaseFragment {
    private RecyclerView rvMethods;
    private LottieAnimationView lodingView;
    private ProgressBar pbLoading;
    private PaymentMethodsAdapter paymentMethodsAdapter;
    private ArrayList<PaymentMethod> paymentMethods = new ArrayList<>();
    private ArrayList<SavedCard> savedCards = new ArrayList<>();
    private MyApp myApp = MyApp.getInstance();
    private User loggedInUser;
    private PaymentMethod paymentMethod;
    LinearLayout llPlaceOrder;
    private Stripe stripe;
    protected AlertDialog progressDialog;
    private PlaceOrder placeOrder;
    private TextView tvOrderTotal;
    private String currency;
    private String restaurant_id;
    private TextView tvWalletSplitName, tvSplitWalletInfo;
    private LinearLayout llSplitWalletMethod;
    private ImageView ivCloseSplit;
    private Restaurant restaurant;
    private String transactionId;
    ArrayList<SavedCard> CardArraylist = new ArrayList<>();
    private ArrayList<RestaurantPaymentMethod> restaurantPaymentMethods = new ArrayList<>();
    private boolean onlyCards = false;
    private DialogDismissListener dialogDismissListener;
    private String wallet_payment;
    private String dinein_wallet_payment;
    private boolean dineIn;

    public PaymentMethodsFragmentNew() {
        currency = myApp.getCurrencySymbol();
    }

    public static PaymentMethodsFragmentNew getInstance() {
        PaymentMethodsFragmentNew fragment = new PaymentMethodsFragmentNew();
        return fragment;
    }


    /**
     * Returns the older PaymentMethodsFragment rather than this class. Only "onlyCards" is set on
     * it.
     */
    public static PaymentMethodsFragment getInstance(boolean onlyCards) {
        PaymentMethodsFragment fragment = new PaymentMethodsFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean("onlyCards", onlyCards);

        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (getActivity() != null) {
            getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        }
        // place_order and restaurant_id are required. initViews and the network calls use them
        // without null checks.
        if (getArguments() != null) {
            onlyCards = getArguments().getBoolean("onlyCards");
            dineIn = getArguments().getBoolean("dineIn");
            wallet_payment = getArguments().getString("wallet_payment");
            dinein_wallet_payment = getArguments().getString("dinein_wallet_payment");
            placeOrder = new Gson().fromJson(getArguments().getString("place_order"), PlaceOrder.class);
            restaurant_id = getArguments().getString("restaurant_id");
        }
        return inflater.inflate(R.layout.fragment_payment_methods_new, container, false);
    }


    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initViews(view);
        setListeners();
        fetchRestaurantDetails();
    }

    /**
     * Parses the restaurant and its payment methods first, because showMethods and the
     * minimum-order checks depend on both. In card-only mode the profile fetch is skipped.
     */
    private void fetchRestaurantDetails() {
        ApiUtils.getRestaurantDetails(String.valueOf(restaurant_id), String.valueOf(loggedInUser.id), myApp.getMyPreferences().getCurrentPostcode().post_code).getAsJSONObject(new JSONObjectRequestListener() {
            @Override
            public void onResponse(JSONObject response) {
                Type payment_type = new TypeToken<List<RestaurantPaymentMethod>>() {
                }.getType();

                try {
                    restaurantPaymentMethods.clear();
                    restaurant = new Gson().fromJson(response.toString(), Restaurant.class);
                    List<RestaurantPaymentMethod> payments = new Gson().fromJson(String.valueOf(response.getJSONArray("payment_methods").toString()), payment_type);

                    restaurantPaymentMethods.addAll(new ArrayList<RestaurantPaymentMethod>(payments));
                    if (onlyCards) {
                        fetchCards();
                    } else {
                        fetchProfile(false);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(ANError anError) {
                anError.printStackTrace();
                LogUtils.e("FETCH RESTAURANT FROM CART:::::", anError.getErrorBody());

                if (!CommonFunctions.isConnected(getActivity())) {
                    startActivityForResult(new Intent(getActivity(), NoInternetActivity.class), Constants.CODE_NO_INTERNET);
                }
            }
        });
    }

    /**
     * Saves the fresh profile so that the wallet balance and phone_verify are current before the
     * cards load. If isPhoneVerify is true, this call follows the verification sheet and resumes
     * the pending order.
     */
    private void fetchProfile(boolean isPhoneVerify) {
        AndroidNetworking.get(ApiEndPoints.NEW_ACCOUNT).build().getAsJSONObject(new JSONObjectRequestListener() {
            @Override
            public void onResponse(JSONObject response) {

                User user = new Gson().fromJson(response.toString(), User.class);
                myApp.getMyPreferences().saveLoggedInUser(user);
                myApp.profileChanged();

                fetchCards();
                // createOrder may start before fetchCards has finished, since both run from this
                // same response.
                if (isPhoneVerify && isValidOrder()) {
                    createOrder();
                }
            }

            @Override
            public void onError(ANError anError) {
                anError.printStackTrace();
                if (getActivity() != null) {
                    getActivity().runOnUiThread(() -> {
                        lodingView.setVisibility(View.GONE);
                    });
                }
                if (!CommonFunctions.isConnected(getActivity())) {
                    myApp.noInternet(getActivity());
                }
            }
        });
    }

    /**
     * Loads the user's saved cards and keeps only those whose service_type matches the
     * restaurant's connect setting. If the restaurant or its business is missing, no cards are
     * kept.
     */
    private void fetchCards() {
        if (getActivity() != null) {
            getActivity().runOnUiThread(() -> {
                lodingView.setVisibility(View.VISIBLE);

            });
        }
        AndroidNetworking.get(ApiEndPoints.NEW_CARDS).addQueryParameter("customer_id", String.valueOf(loggedInUser.id)).addQueryParameter("nopaginate", "1").build().getAsJSONArray(new JSONArrayRequestListener() {
            @Override
            public void onResponse(JSONArray response) {
                Type cards_type = new TypeToken<List<SavedCard>>() {
                }.getType();
                savedCards.clear();
                CardArraylist.clear();
                savedCards.addAll(new Gson().<Collection<? extends SavedCard>>fromJson(response.toString(), cards_type));

                if (restaurant != null && restaurant.business != null) {
                    for (SavedCard savedCard : savedCards) {
                        if (restaurant.business.connect_service) {
                            if (savedCard.service_type.equalsIgnoreCase("connect")) {
                                CardArraylist.add(savedCard);
                            }
                        } else {
                            if (savedCard.service_type.equalsIgnoreCase("normal")) {
                                CardArraylist.add(savedCard);
                            }
                        }
                    }
                }

                showMethods();
                paymentMethodsAdapter.notifyDataSetChanged();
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
                // A 400 response still builds the list, so cash, PayPal and the wallet stay
                // available when the user has no cards.
                if (anError.getErrorCode() == 400) {
                    showMethods();
                }
                if (!CommonFunctions.isConnected(getActivity())) {
                    myApp.noInternet(getActivity());
                }
            }
        });
    }

    /**
     * Appends rows to paymentMethods without clearing it, so callers must clear the list first or
     * rows are duplicated. The order is cash, cards, PayPal, restaurant wallet, site wallet, then
     * "Add payment type".
     */
    private void showMethods() {
        if (restaurantPaymentMethods.size() > 0) {
            for (RestaurantPaymentMethod paymentMethod : restaurantPaymentMethods) {
                if (paymentMethod.payment_method_name.equalsIgnoreCase("cod")) {
                    boolean isAvailable = false;
                    // A method is offered when its Android status is "y", or during dine-in when
                    // its dine-in status is "y". The two checks are ORed, so Android status alone
                    // is enough even for dine-in.
                    if (dineIn && paymentMethod.dinein_android_status.equalsIgnoreCase("y")) {
                        isAvailable = true;
                    }

                    if (paymentMethod.android_status.equalsIgnoreCase("y"))
                        isAvailable = true;

                    if (isAvailable) {
                        this.paymentMethod = new PaymentMethod();
                        this.paymentMethod.type = "cod";
                        if (dineIn) {
                            this.paymentMethod.title = "Pay at restaurant";
                        } else {
                            this.paymentMethod.title = "Cash on delivery";
                        }
                        this.paymentMethod.method_logo = myApp.paymentMethodLogo(this.paymentMethod);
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
                        // Each saved card of the matching service type becomes its own selectable
                        // row. With no cards, no Stripe row appears, only the "Add" row further
                        // down.
                        for (SavedCard method : CardArraylist) {
                            this.paymentMethod = new PaymentMethod();
                            this.paymentMethod.type = "Stripe";
                            this.paymentMethod.title = "**** " + method.card_number;
                            this.paymentMethod.card_number = method.card_number;
                            this.paymentMethod.card_id = method.id;
                            this.paymentMethod.stripe_customer_id = method.stripe_customer_id;
                            this.paymentMethod.stripe_token_id = method.stripe_token_id;
                            this.paymentMethod.card_brand = method.card_brand;
                            this.paymentMethod.exp_month = method.exp_month;
                            this.paymentMethod.exp_year = method.exp_year;

                            this.paymentMethod.method_logo = myApp.paymentMethodLogo(this.paymentMethod);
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
                        this.paymentMethod.type = "paypal";
                        this.paymentMethod.title = "PayPal";
                        this.paymentMethod.method_logo = myApp.paymentMethodLogo(this.paymentMethod);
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
                        this.paymentMethod.type = "wallet";
                        this.paymentMethod.title = "Alrovik Credit";
                        this.paymentMethod.subtitle = "Balance " + myApp.getCurrencySymbol() + MyApp.df.format(loggedInUser.wallet_amount);
                        this.paymentMethod.balance = loggedInUser.wallet_amount;
                        this.paymentMethod.method_logo = myApp.paymentMethodLogo(this.paymentMethod);
                        paymentMethods.add(this.paymentMethod);
                    }
                }
            }

            // The site wallet row depends on the dine-in or delivery flag passed in arguments, and
            // also on the site-wide wallet_available setting. It can add a second wallet row after
            // a restaurant-level "wallet" or "credit" entry.
            if (!Validators.isNullOrEmpty(wallet_payment)) {
                boolean isAvailable = false;
                // dinein_wallet_payment is read here without a null check, so dine-in callers that
                // pass wallet_payment must also pass this value.
                if (dineIn && dinein_wallet_payment.equalsIgnoreCase("yes") && myApp.getMyPreferences().getSiteSettings().wallet_available.equalsIgnoreCase("yes")) {
                    isAvailable = true;
                }

                if (!dineIn && wallet_payment.equalsIgnoreCase("yes") && myApp.getMyPreferences().getSiteSettings().wallet_available.equalsIgnoreCase("yes"))
                    isAvailable = true;

                if (isAvailable) {
                    this.paymentMethod = new PaymentMethod();
                    this.paymentMethod.type = "wallet";
                    this.paymentMethod.title = "Alrovik Credit";
                    this.paymentMethod.subtitle = "Balance " + myApp.getCurrencySymbol() + MyApp.df.format(loggedInUser.wallet_amount);
                    this.paymentMethod.balance = loggedInUser.wallet_amount;
                    this.paymentMethod.method_logo = myApp.paymentMethodLogo(this.paymentMethod);
                    paymentMethods.add(this.paymentMethod);
                }
            }

            // A second pass over the methods ensures that the "Add payment type" row always comes
            // after every other row, and only when Stripe is enabled.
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
                        this.paymentMethod.type = "add";
                        this.paymentMethod.title = "Add payment type";
                        paymentMethods.add(this.paymentMethod);
                    }
                }
            }
        } else {
            // With no restaurant methods, the list falls back to the saved cards. In card-only
            // mode it also adds fixed cash, PayPal and wallet rows.
            if (onlyCards) {
                this.paymentMethod = new PaymentMethod();
                this.paymentMethod.type = "cod";
                if (dineIn) {
                    this.paymentMethod.title = "Pay at restaurant";
                } else {
                    this.paymentMethod.title = "Cash on delivery";
                }

                this.paymentMethod.method_logo = R.drawable.icon_cod;
                paymentMethods.add(this.paymentMethod);
            }

            for (SavedCard method : CardArraylist) {
                this.paymentMethod = new PaymentMethod();
                this.paymentMethod.type = "Stripe";
                this.paymentMethod.title = "**** " + method.card_number;
                this.paymentMethod.card_number = method.card_number;
                this.paymentMethod.card_id = method.id;
                this.paymentMethod.stripe_customer_id = method.stripe_customer_id;
                this.paymentMethod.stripe_token_id = method.stripe_token_id;
                this.paymentMethod.card_brand = method.card_brand;
                this.paymentMethod.exp_month = method.exp_month;
                this.paymentMethod.exp_year = method.exp_year;
                this.paymentMethod.service_type = method.service_type;

                this.paymentMethod.method_logo = myApp.paymentMethodLogo(this.paymentMethod);
                paymentMethods.add(this.paymentMethod);
            }

            if (onlyCards) {
                this.paymentMethod = new PaymentMethod();
                this.paymentMethod.type = "paypal";
                this.paymentMethod.title = "PayPal";
                this.paymentMethod.method_logo = myApp.paymentMethodLogo(this.paymentMethod);
                paymentMethods.add(this.paymentMethod);
            }


            if (onlyCards) {
                this.paymentMethod = new PaymentMethod();
                this.paymentMethod.type = "wallet";
                this.paymentMethod.title = "Alrovik Credit";
                this.paymentMethod.subtitle = "Balance " + myApp.getCurrencySymbol() + MyApp.df.format(loggedInUser.wallet_amount);
                this.paymentMethod.balance = loggedInUser.wallet_amount;
                this.paymentMethod.method_logo = R.drawable.ic_tiffin;
                paymentMethods.add(this.paymentMethod);
            }

        }
        // Restores the last saved choice by reference. It is checked again against the PayPal or
        // card minimum order, compared with the sub total and not the grand total. A failing match
        // disables Place Order but leaves the selection set on the adapter.
        PaymentMethod defaultPaymentMethod = MyApp.getInstance().getMyPreferences().getDefaultPaymentMethod();
        if (getActivity() != null) {
            getActivity().runOnUiThread(() -> {
                if (defaultPaymentMethod != null) {
                    paymentMethodsAdapter.selectedPaymentMethod = defaultPaymentMethod;

                    placeorderViewEnable(true);
                    for (PaymentMethod method : paymentMethods) {
                        if (method.type.equalsIgnoreCase(defaultPaymentMethod.type)) {

                            // restaurant must be set here. On this path it is, because showMethods
                            // runs only after fetchRestaurantDetails has parsed it.
                            if (method.type.equalsIgnoreCase("paypal") && restaurant.paypal_minimum_order > Float.parseFloat(placeOrder.order_sub_total)) {
                                ToastUtils.makeSnackToast(getActivity(), "Paypal minimum order " +
                                        "value is " + myApp.getCurrencySymbol() + MyApp.df.format(restaurant.paypal_minimum_order));
                                this.paymentMethod = null;
                                placeorderViewEnable(false);
                            } else if (method.type.equalsIgnoreCase("stripe") && restaurant.card_minimum_order > Float.parseFloat(placeOrder.order_sub_total)) {
                                ToastUtils.makeSnackToast(getActivity(), "Card minimum order " +
                                        "value is " + myApp.getCurrencySymbol() + MyApp.df.format(restaurant.card_minimum_order));
                                this.paymentMethod = null;
                                placeorderViewEnable(false);
                            }
                        }
                    }


                } else {
                    paymentMethodsAdapter.selectedPaymentMethod = null;
                    placeorderViewEnable(false);
                }
            });
        }
        paymentMethodsAdapter.notifyDataSetChanged();
    }

    /**
     * After a card is added, all lists are cleared before refetching, so showMethods rebuilds from
     * empty without duplicates.
     */
    DialogDismissListener addCardDialogListener = new DialogDismissListener() {
        @Override
        public void onDialogDismiss(Object result) {
            paymentMethods.clear();
            savedCards.clear();
            CardArraylist.clear();
            fetchCards();
        }
    };

    /**
     * "add" opens the add-card sheet. Wallet rows can be selected only with a positive balance.
     * PayPal and card rows must meet the restaurant's minimum order for the sub total. Every
     * successful pick is saved as the default for next time.
     */
    private void methodClick(int position, Object o) {
        if (o instanceof PaymentMethod) {
            PaymentMethod data = (PaymentMethod) o;
            if (data.type.equalsIgnoreCase("add")) {
                AddCardFragment instance = AddCardFragment.getInstance(onlyCards,restaurant,null);
                instance.show(getChildFragmentManager(), "onlycards");
                instance.setDialogDismissListener(addCardDialogListener);
            } else {
                if (data.type.equalsIgnoreCase("wallet") || data.type.equalsIgnoreCase("credit")) {
                    // Any positive balance is enough to select the wallet. A shortfall is handled
                    // later as a split payment in validatePaymentMethod.
                    if (data.balance > 0) {
                        MyApp.getInstance().getMyPreferences().saveDefaultPaymentMethod(data);
                        paymentMethodsAdapter.selectedPaymentMethod = data;
                        placeorderViewEnable(true);
                        paymentMethodsAdapter.notifyDataSetChanged();
                    } else {
                        ToastUtils.makeToast(getActivity(), "Insufficient balance, Please select other payment method");
                        paymentMethodsAdapter.notifyDataSetChanged();
                    }
                } else {
                    if (data.type.equalsIgnoreCase("paypal") && restaurant.paypal_minimum_order > Float.parseFloat(placeOrder.order_sub_total)) {
                        ToastUtils.makeSnackToast(getActivity(), "Paypal minimum order " +
                                "value is " + myApp.getCurrencySymbol() + MyApp.df.format(restaurant.paypal_minimum_order));
                        paymentMethod = null;
                        placeorderViewEnable(false);
                    } else if (data.type.equalsIgnoreCase("stripe") && restaurant.card_minimum_order > Float.parseFloat(placeOrder.order_sub_total)) {
                        ToastUtils.makeSnackToast(getActivity(), "Card minimum order " +
                                "value is " + myApp.getCurrencySymbol() + MyApp.df.format(restaurant.card_minimum_order));
                        paymentMethod = null;
                        placeorderViewEnable(false);
                    } else {
                        paymentMethodsAdapter.selectedPaymentMethod = data;
                        MyApp.getInstance().getMyPreferences().saveDefaultPaymentMethod(data);
                        placeorderViewEnable(true);
                    }
                    paymentMethodsAdapter.notifyDataSetChanged();
                }
            }
        }
    }


    private void placeorderViewEnable(boolean enable) {
        if (enable) {
            llPlaceOrder.setBackgroundResource(R.color.black);
            llPlaceOrder.setEnabled(true);
        } else {
            llPlaceOrder.setBackgroundResource(R.color.disabled_color);
            llPlaceOrder.setEnabled(false);
        }
    }


    /**
     * loggedInUser is read once more at the end. fetchRestaurantDetails, which runs next, reads
     * its id.
     */
    @Override
    protected void initViews(View view) {
        progressDialog = customProgressDialog(getActivity(), "Please wait...");
        loggedInUser = myApp.getMyPreferences().getLoggedInUser();
        rvMethods = view.findViewById(R.id.rvPaymentMethods);
        pbLoading = view.findViewById(R.id.pbLoading);
        lodingView = view.findViewById(R.id.lodingView);
        paymentMethodsAdapter = new PaymentMethodsAdapter(getActivity(), paymentMethods, onlyCards, (position, o) -> methodClick(position, o));
        rvMethods.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));
        rvMethods.setAdapter(paymentMethodsAdapter);
        llPlaceOrder = view.findViewById(R.id.llPlaceOrder);
        tvOrderTotal = view.findViewById(R.id.tvOrderTotal);
        // The total label shows order_grand_total exactly as received, without applying MyApp.df
        // formatting.
        tvOrderTotal.setText("Total: " + currency + placeOrder.order_grand_total);
        tvWalletSplitName = view.findViewById(R.id.tvWalletSplitName);
        llSplitWalletMethod = view.findViewById(R.id.llWalletSplit);
        tvSplitWalletInfo = view.findViewById(R.id.tvWalletSplitInfo);
        ivCloseSplit = view.findViewById(R.id.ivCloseSplit);
        loggedInUser = myApp.getMyPreferences().getLoggedInUser();
    }


    /**
     * Builds a non-cancellable, undimmed progress dialog with a transparent background. The
     * message is replaced only when one is given.
     */
    public static AlertDialog customProgressDialog(Context context, String message) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View alertDialog = inflater.inflate(R.layout.progress_dialog_layout, null);
        TextView tvMessage = alertDialog.findViewById(R.id.tvMessage);
        tvMessage.setVisibility(View.VISIBLE);

        if (!Validators.isNullOrEmpty(message))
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


    /**
     * The split banner's close icon cancels split mode so the next payment charges the full grand
     * total.
     */
    private void setListeners() {
        llPlaceOrder.setOnClickListener(v -> {
            validatePaymentMethod();

            // validatePaymentMethod runs first and may clear the selection before this validity
            // check.
            if (isValidOrder()) {
                createOrder();
            }
        });
        ivCloseSplit.setOnClickListener(v -> {
            llSplitWalletMethod.setVisibility(View.GONE);
            split = false;
            paidFull = true;
        });
    }

    /**
     * Sends the order through the chosen method. Stripe and PayPal first take payment and then
     * place the order with the resulting transaction id. The wallet must cover the full grand
     * total here. Cash places the order directly.
     */
    private void createOrder() {

        if (paymentMethodsAdapter.selectedPaymentMethod != null) {
            if (paymentMethodsAdapter.selectedPaymentMethod.type.equalsIgnoreCase("Stripe")) {
                createPaymentIntent();
            } else if (paymentMethodsAdapter.selectedPaymentMethod.type.equalsIgnoreCase("paypal")) {
                Intent paypalIntent = new Intent(getActivity(), WebViewActivity.class);
                paypalIntent.putExtra("res_id", String.valueOf(restaurant_id));
                paypalIntent.putExtra("customer_id", String.valueOf(loggedInUser.id));
                if (split) {
                    // The PayPal amount uses the same remainder rule as the Stripe intent.
                    // Example: 25.5 - 10.0 sends "15.5".
                    paypalIntent.putExtra("amount", "" + (Float.parseFloat(placeOrder.order_grand_total) - loggedInUser.wallet_amount));
                } else {
                    paypalIntent.putExtra("amount", placeOrder.order_grand_total);
                }

                startActivityForResult(paypalIntent, Constants.CODE_PAYPAL);
            } else if (paymentMethodsAdapter.selectedPaymentMethod.type.equalsIgnoreCase("wallet")) {
                // In split mode the selection was already cleared, so this branch applies only
                // when the wallet alone covers the total.
                if (loggedInUser.wallet_amount >= Float.parseFloat(placeOrder.order_grand_total)) {
                    placeOrder();
                } else {
                    ToastUtils.makeSnackToast(getActivity(), "Insufficient credit in wallet");
                }
            } else if (paymentMethodsAdapter.selectedPaymentMethod.type.equalsIgnoreCase("cod")) {
                placeOrder();
            }
        }
    }

    private void createPaymentIntent() {
        if (getActivity() != null) {
            getActivity().runOnUiThread(() -> {
                progressDialog.show();
            });
        }

        AndroidNetworking.post(ApiEndPoints.NEW_CARDS + "payment-intent").addBodyParameter(generatePaymentIntentParams()).build().getAsJSONObject(new JSONObjectRequestListener() {
            @Override
            public void onResponse(JSONObject response) {
                if (getActivity() != null) {
                    getActivity().runOnUiThread(() -> {
                        progressDialog.dismiss();
                    });
                }


                LogUtils.e(new Gson().toJson(response));
                try {
                    String paymentIntentID = response.getString("payment_intent_id");
                    performStripePayment(paymentIntentID);
                } catch (JSONException e) {
                    e.printStackTrace();
                    if (restaurant.business.connect_service) {
                        ToastUtils.makeSnackToast(getActivity(), "Please select connect card");
                    } else {
                        ToastUtils.makeSnackToast(getActivity(), "Please select normal card");
                    }
                }
            }

            @Override
            public void onError(ANError anError) {
                anError.printStackTrace();
                LogUtils.e("GENERATE PAYMENT INTENT ERROR");
                if (restaurant.business.connect_service) {
                    ToastUtils.makeSnackToast(getActivity(), "Please select connect card");
                } else {
                    ToastUtils.makeSnackToast(getActivity(), "Please select normal card");
                }
                if (getActivity() != null) {
                    getActivity().runOnUiThread(() -> {
                        progressDialog.dismiss();
                    });
                }
                if (!CommonFunctions.isConnected(getActivity())) {
                    startActivityForResult(new Intent(getActivity(), NoInternetActivity.class), Constants.CODE_NO_INTERNET);
                }
            }
        });
    }


    boolean paidFull = true;
    boolean split = false;

    /**
     * Builds the form body for the payment-intent request. When split is on, amount is the grand
     * total minus the wallet balance, using float subtraction. Example: 25.5 - 10.0 sends "15.5".
     * Otherwise the grand total string is sent unchanged.
     */
    private HashMap<String, String> generatePaymentIntentParams() {
        HashMap<String, String> params = new HashMap<>();
        params.put("customer_id", String.valueOf(loggedInUser.id));
        if (split) {
            params.put("amount", String.valueOf(Float.parseFloat(placeOrder.order_grand_total) - loggedInUser.wallet_amount));
        } else {
            params.put("amount", placeOrder.order_grand_total);
        }
        params.put("stripe_token_id", paymentMethodsAdapter.selectedPaymentMethod.stripe_token_id);
        params.put("stripe_customer_id", paymentMethodsAdapter.selectedPaymentMethod.stripe_customer_id);
        params.put("restaurant_id", restaurant_id);
        // service_type follows the restaurant's connect_service flag, not the card's own
        // service_type. fetchCards only lists cards of the matching type, so the two agree for
        // listed cards.
        if (restaurant.business.connect_service) {
            params.put("service_type", "connect");
        } else {
            params.put("service_type", "normal");
        }

        params.put("card_id", String.valueOf(paymentMethodsAdapter.selectedPaymentMethod.card_id));

        LogUtils.e("Payment Params: ", new Gson().toJson(params));
        return params;
    }

    /**
     * Confirms the server-created intent with the saved card's stripe_token_id used as the payment
     * method id. The Stripe client must be keyed with the same account that created the intent,
     * which is the connect key for connect restaurants and the app key otherwise.
     */
    private void performStripePayment(String paymentIntentId) {
        if (getActivity() != null) {
            getActivity().runOnUiThread(() -> {
                progressDialog.show();
            });
        }
        // Confirm the payment intent with the selected saved card
        ConfirmPaymentIntentParams confirmParams = ConfirmPaymentIntentParams.createWithPaymentMethodId(paymentMethodsAdapter.selectedPaymentMethod.stripe_token_id, paymentIntentId);

        if (restaurant.business.connect_service) {
            stripe = new Stripe(getContext(), restaurant.business.connect_stripe_public_key);
        } else {
            stripe = new Stripe(getContext(), myApp.getStripePublishKey());
        }

        // The confirmation result comes back through onActivityResult, where this same stripe
        // instance must handle it.
        stripe.confirmPayment(this, confirmParams);
    }

    /**
     * Any request code other than PayPal or refresh is passed to Stripe. A null data intent is
     * ignored, so the progress dialog may stay shown.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == Constants.CODE_PAYPAL) {
            LogUtils.e("PAYPAL RETURN");
            managePaypalRespone(data);
        } else if (requestCode == Constants.CODE_REFRESH) {
            LogUtils.e("REFRESH");
        } else {
            // Handle the result of stripe.confirmPayment
            if (data != null) {
                stripe.onPaymentResult(requestCode, data, new PaymentResultCallback(this));
            }
        }
    }


    /**
     * The web view reports success through the "success" extra. The last path segment of the
     * returned "url" is used as the PayPal transaction id. A null intent counts as the user
     * cancelling.
     */
    private void managePaypalRespone(Intent content) {
        if (content != null) {
            // Uri.parse throws on a null string, so a result that has data but no "url" extra
            // fails here.
            Uri returnedUri = Uri.parse(content.getStringExtra("url"));
            boolean success = content.getBooleanExtra("success", false);
            if (success) {
                LogUtils.e("LAST::", returnedUri.getLastPathSegment());
                ToastUtils.makeSnackToast(getActivity(), "Payment successful");
                transactionId = returnedUri.getLastPathSegment();
                placeOrder.transaction_id = transactionId;
                placeOrder();
            } else {
                LogUtils.e(returnedUri.toString());
                ToastUtils.makeSnackToast(getActivity(), "Payment failed");
            }

        } else {
            LogUtils.e("DATA NULL");
            ToastUtils.makeSnackToast(getActivity(), "Payment cancelled");
        }
    }

    /**
     * Holds the fragment through a WeakReference so a pending Stripe callback does not keep a
     * destroyed fragment alive. Callbacks arriving after collection are dropped.
     */
    private static final class PaymentResultCallback implements ApiResultCallback<PaymentIntentResult> {
        @NonNull
        private final WeakReference<PaymentMethodsFragmentNew> activityRef;

        PaymentResultCallback(@NonNull PaymentMethodsFragmentNew fragment) {
            activityRef = new WeakReference<>(fragment);

            // The progress dialog is shown at construction, so it covers the period while the
            // result is being processed.
            if (fragment.getActivity() != null && !fragment.getActivity().isFinishing()) {
                fragment.progressDialog.show();
            }
        }

        @Override
        public void onSuccess(@NonNull PaymentIntentResult result) {
            final PaymentMethodsFragmentNew activity = activityRef.get();
            if (activity == null) {
                return;
            }
            activity.managePaymentResponse(result.getIntent());
        }

        @Override
        public void onError(@NonNull Exception e) {
            final PaymentMethodsFragmentNew activity = activityRef.get();
            if (activity == null) {
                return;
            }
            if (activity.getActivity() != null && !activity.getActivity().isFinishing()) {
                activity.progressDialog.dismiss();
            }
            ToastUtils.makeSnackToast(activity.getActivity(), "Payment request failed");
        }
    }

    /**
     * Only Succeeded places the order, using the intent id as the transaction id.
     * RequiresPaymentMethod closes the dialog and asks for a retry. Any other status leaves the
     * dialog open with no message.
     */
    private void managePaymentResponse(PaymentIntent intent) {
        StripeIntent.Status status = intent.getStatus();
        if (status == StripeIntent.Status.Succeeded) {
            ToastUtils.makeSnackToast(getActivity(), "Payment successful");

            transactionId = intent.getId();
            placeOrder.transaction_id = transactionId;
            placeOrder();
        } else if (status == StripeIntent.Status.RequiresPaymentMethod) {
            if (getActivity() != null && !getActivity().isFinishing()) {
                progressDialog.dismiss();
            }
            ToastUtils.makeSnackToast(getActivity(), "Card authentication failed, Please retry");
        }
    }


    /**
     * Runs before isValidOrder on a Place Order tap. It reloads the user so the wallet balance is
     * current. If the wallet cannot cover the grand total, it turns on split mode, clears the
     * selection and the saved default, and disables the button. The user must then pick a second
     * method for the remainder.
     */
    private void validatePaymentMethod() {
        loggedInUser = myApp.getMyPreferences().getLoggedInUser();
        if (getActivity() != null) {
            getActivity().runOnUiThread(() -> {
                if (paymentMethodsAdapter.selectedPaymentMethod != null) {
                    if (paymentMethodsAdapter.selectedPaymentMethod.type.equalsIgnoreCase("wallet") || paymentMethodsAdapter.selectedPaymentMethod.type.equalsIgnoreCase("credit")) {
                        // split stays true even when the balance covers the whole total. Only the
                        // close icon on the split banner resets it.
                        split = true;
                        // Example: a total of 25.00 with a 10.00 balance shows "To pay remaining
                        // 15.00" and leaves paidFull false.
                        if (loggedInUser.wallet_amount < Float.parseFloat(placeOrder.order_grand_total)) {
                            paymentMethod = null;
                            paidFull = false;
                            llSplitWalletMethod.setVisibility(View.VISIBLE);
                            tvOrderTotal.setText(String.format("Total: %s%s", currency, placeOrder.order_grand_total));
                            // The remainder is the grand total minus the wallet balance, formatted
                            // with MyApp.df.
                            tvSplitWalletInfo.setText(String.format("To pay remaining %s%s, Please select another payment method", currency, MyApp.df.format(Float.parseFloat(placeOrder.order_grand_total) - loggedInUser.wallet_amount)));
                            tvWalletSplitName.setText(String.format("Alrovik Credit (%s%s)", currency, MyApp.df.format(loggedInUser.wallet_amount)));
                            paymentMethodsAdapter.selectedPaymentMethod = null;
                            MyApp.getInstance().getMyPreferences().saveDefaultPaymentMethod(null);
                            placeorderViewEnable(false);
                            paymentMethodsAdapter.notifyDataSetChanged();
                        } else {
                            paidFull = true;
                            llSplitWalletMethod.setVisibility(View.GONE);
                        }
                    } else {
                        llSplitWalletMethod.setVisibility(View.GONE);
                    }
                } else {
                    llSplitWalletMethod.setVisibility(View.GONE);
                }
            });
        }
    }

    /**
     * Copies the chosen method and split state onto placeOrder just before it is posted. For
     * "stripe" or "paypal" the payment status ends as "P", because the later assignment overwrites
     * the inner "cod" branch. For "cod" and "wallet" neither transaction_id nor payment_status is
     * set here.
     */
    private void setPaymentParams() {
        placeOrder.payment_method = paymentMethodsAdapter.selectedPaymentMethod.type;
        // With split on, wallet_amount carries the whole wallet balance as formatted by MyApp.df.
        // The card or PayPal charge covers only the rest of the grand total.
        if (split) {
            placeOrder.split_payment = "Yes";
            placeOrder.payment_wallet = "Yes";
            placeOrder.wallet_amount = MyApp.df.format(loggedInUser.wallet_amount);
        } else {
            placeOrder.payment_wallet = "No";
            placeOrder.split_payment = "No";
        }

        if (paidFull) {
            placeOrder.paid_full = "Yes";
        } else {
            placeOrder.paid_full = "No";
        }

        if (paymentMethodsAdapter.selectedPaymentMethod.type.equalsIgnoreCase("stripe")) {
            placeOrder.card_id =
                    String.valueOf(paymentMethodsAdapter.selectedPaymentMethod.card_id);
        }


        // The inner check for "cod" can never hold inside this branch, so payment_status is always
        // "P" once this block runs.
        if (paymentMethodsAdapter.selectedPaymentMethod.type.equalsIgnoreCase("stripe") || paymentMethodsAdapter.selectedPaymentMethod.type.equalsIgnoreCase("paypal")) {
            placeOrder.transaction_id = transactionId;

            if (paymentMethodsAdapter.selectedPaymentMethod.type.equalsIgnoreCase("cod")) {
                placeOrder.payment_status = "NP";
            }

            placeOrder.payment_status = "P";
        }
    }

    /**
     * Posts the completed order as JSON. A success response without an "id" is still reported as
     * placed, but no dialog is shown and no navigation happens.
     */
    private void placeOrder() {
        setPaymentParams();

        if (getActivity() != null) {
            getActivity().runOnUiThread(() -> {
                progressDialog.show();
            });
        }
        AndroidNetworking.post(ApiEndPoints.NEW_ORDERS).addApplicationJsonBody(placeOrder).build().getAsJSONObject(new JSONObjectRequestListener() {
            @Override
            public void onResponse(JSONObject response) {
                if (getActivity() != null) {
                    getActivity().runOnUiThread(() -> {
                        progressDialog.dismiss();
                    });
                }

                try {
                    String order_id = response.getString("id");
                    showOrderPlacedDialog(order_id);
                } catch (JSONException e) {
                    e.printStackTrace();
                    ToastUtils.makeSnackToast(getActivity(), "You order placed successfully");
                }
            }

            @Override
            public void onError(ANError anError) {
                anError.printStackTrace();
                LogUtils.e("PLACE ORDER ERROR");
                ToastUtils.makeSnackToast(getActivity(), "Something went wrong!");
                if (getActivity() != null) {
                    getActivity().runOnUiThread(() -> {
                        progressDialog.dismiss();
                    });
                }
                if (!CommonFunctions.isConnected(getActivity())) {
                    startActivityForResult(new Intent(getActivity(), NoInternetActivity.class), Constants.CODE_NO_INTERNET);
                }
            }
        });
    }

    /**
     * Plays the order-placed animation. Once it finishes, the cart and saved order restaurant are
     * cleared on a background thread, order tracking opens, and the host activity is closed.
     */
    private void showOrderPlacedDialog(String order_id) {
        AlertDialog alertDialog = new AlertDialog.Builder(getActivity()).create();
        alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        LayoutInflater inflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View alertLayout = inflater.inflate(R.layout.dialog_order_placed, null);
        LottieAnimationView animView = alertLayout.findViewById(R.id.animation_view);
        animView.addAnimatorListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                Handler handler = new Handler(Looper.myLooper());

                Runnable runnable = new Runnable() {
                    @Override
                    public void run() {
                        alertDialog.dismiss();
                        // The cart wipe runs off the main thread because it touches the app
                        // database.
                        new Thread(() -> {
                            myApp.getMyPreferences().deleteOrderRestaurant();
                            myApp.getAppDatabase().cartDao().nukeTable();
                            CommonFunctions.notifyCartCount(getContext());
                        }).start();
                        startActivity(new Intent(getActivity(), TransportActivity.class).putExtra("destination", "trackOrder")
                                .putExtra("order_id", order_id)
                                .putExtra("hideToolbar", true)
                                .putExtra("from", "cart")
                                .putExtra("OrderPlace", true));

                        if (getActivity() != null) {
                            getActivity().finish();
                        }
                        llPlaceOrder.setEnabled(true);
                    }
                };
                // The 10 ms delay posts the navigation to the next loop pass after the animation
                // ends.
                handler.postDelayed(runnable, 10);
            }

            @Override
            public void onAnimationCancel(Animator animation) {
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
            }
        });
        alertDialog.setView(alertLayout);
        alertDialog.setCancelable(false);
        alertDialog.show();
    }

    /**
     * For cash orders, when the site requires order verification and the user's phone is
     * unverified, it opens phone verification and blocks the order. When that sheet is dismissed,
     * the lists are reset and the profile is refetched with isPhoneVerify true, which re-runs the
     * check and places the order if it now passes.
     */
    private boolean isValidOrder() {
        if (paymentMethodsAdapter.selectedPaymentMethod != null) {
            if (paymentMethodsAdapter.selectedPaymentMethod.type.equalsIgnoreCase("cod") &&
                    myApp.getMyPreferences().getSiteSettings().order_verify.equalsIgnoreCase("1") &&
                    myApp.getMyPreferences().getLoggedInUser().phone_verify.equalsIgnoreCase("false")) {
                PhoneOrEmailVerificationBottomsheet instance = PhoneOrEmailVerificationBottomsheet.getInstance
                        (loggedInUser.phone_number, loggedInUser.id, loggedInUser.username, "phone");
                instance.show(getChildFragmentManager(), "verify phone");
                instance.setDialogDismissListener(result -> {
                    paymentMethods.clear();
                    savedCards.clear();
                    CardArraylist.clear();
                    fetchProfile(true);
                });

                return false;
            } else {
                return true;
            }
        } else {
            // No selection counts as valid here. createOrder then does nothing, because it also
            // requires a selection.
            return true;
        }
    }
}
