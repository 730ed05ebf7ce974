/*
 * Shows a tracking screen for one food order or one table booking, chosen by whether a
 * reservation_id argument was passed. fetchData starts a thread that issues a GET for the order or
 * booking, and the JSON reply is mapped by Gson into orderDetails or reservationDetails.
 * updateViews or updateBookingViews then fills the price rows, status texts and cart list, and
 * both end in setUpStepperAndAnimation, which sets the step labels, the Lottie status animation
 * and an endlessly scrolling two-image strip. Reloads come from pull-to-refresh, from local
 * pushNotification broadcasts while the screen is resumed, and from a submitted review. A review
 * is posted through a dialog, and success shows a confirmation before reloading.
 */
package com.alrovik.fragment;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.JSONObjectRequestListener;
import com.google.gson.Gson;
import com.iarcuschin.simpleratingbar.SimpleRatingBar;
import com.alrovik.MyApp;
import com.alrovik.R;
import com.alrovik.activity.MainActivity;
import com.alrovik.adapters.OrderHistoryCartAdapter;
import com.alrovik.base.BaseFragment;
import com.alrovik.common.CommonFunctions;
import com.alrovik.common.Validators;
import com.alrovik.indicator.IndicatorView;
import com.alrovik.models.HistoryCart;
import com.alrovik.models.OrderDetail;
import com.alrovik.models.PaymentMethod;
import com.alrovik.models.Reservation;
import com.alrovik.models.User;
import com.alrovik.network.ApiEndPoints;
import com.alrovik.utils.LogUtils;
import com.alrovik.utils.ToastUtils;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Arrays;

import org.json.JSONObject;

/**
 * Holds one screen's state: route arguments read in onCreateView, the last parsed order or
 * reservation, and view references bound in initViews. In practice only one detail object is
 * filled, because fetchData requests a single kind for the fragment's whole life.
 */
public class TrackOrderFragment extends BaseFragment {

    /**
     * Appended to the order endpoint path; sendrating also parses it as an integer, so it must be
     * numeric by the time a review is sent.
     */
    private String orderId;
    private RecyclerView rvCartItems;
    private LinearLayout cvInstructions;
    private FrameLayout flBike;
    private TextView tvSubTotal, tvDeliveryfee, tvServiceFee, tvDiscount, tvTipAmount, tvCharityAmount, tvCharityMessage, tvTotal, tvInstructionTitle, tvOrderThankyouMessage, tvTitle, tvInstructions, tvOrderNo, tvPaymentMethodName, tvCardDetails;
    private TextView tvReservationName, tvReservationEmail, tvReservationPhone, tvReservtionGuest, tvReservationDateTime;
    private ImageView ivMethod;
    private TextView tvRewardDiscountLabel;
    private IndicatorView stateProgressBar;
    private ArrayList<String> stateDescriptionData;
    /**
     * Created in onViewCreated; onResume registers it only once it exists, and onStop removes it
     * again.
     */
    private BroadcastReceiver broadcastReceiver;
    private OrderDetail orderDetails;
    private ImageView ivFirst, ivSecond;
    private LottieAnimationView order_StatusView;

    private LinearLayout ll_TipAmount, ll_DeliveryFee, ll_ServiceFee, ll_Charity, ll_Instruction, ll_WalletAmount, ll_SubTotal, ll_DiscountAmount ,llRewardDiscount,ll_OrderCalculation,ll_ReservationDetails;
    private CardView cvHome, cvAddReview;

    /**
     * A non-null reservation_id makes fetchData load a booking instead of an order. The header
     * shows the booking id from the response, and from equal to cart hides the toolbar.
     */
    private String reservation_id, booking_id,from;
    private SwipeRefreshLayout swipeRefreshLayout;
    private NestedScrollView nestedScrollView;

    /**
     * The same list instance is handed to cartAdapter, so updateViews clears and refills it
     * instead of assigning a new list.
     */
    private ArrayList<HistoryCart> carts = new ArrayList<>();
    private OrderHistoryCartAdapter cartAdapter;
    private TextView tvWalletAmount;
    /**
     * Captured once, when the fragment object is constructed; sendrating posts this user's id as
     * customer_id.
     */
    private User loggedInUser = myApp.getMyPreferences().getLoggedInUser();
    private DecimalFormat df_2 = new DecimalFormat("#.##");
    private Reservation reservationDetails;
    private TextView tvRewardDiscount;
    /**
     * True until the first successful response; together with shouldRate it lets the review prompt
     * open on the first load only, not on every refresh.
     */
    private boolean firstTime = true;
    /**
     * Kept so that a redraw can cancel the previous infinite animator before starting a new one,
     * and so onDestroyView can stop it.
     */
    private ValueAnimator stripAnimator;
    private RelativeLayout rlToolbar;
    private TextView tvScreenTitle;
    private ImageView ivBackArrow;
    /**
     * Argument asking for the review dialog to open as soon as the order first loads.
     */
    private boolean shouldRate;
    private LinearLayout llBackArrow;
    /**
     * When true, both the toolbar back arrow and the hardware back key start MainActivity in a
     * cleared task instead of going back.
     */
    public boolean OrderPlace = false;

    /**
     * Returns an instance with no arguments; unless a bundle is attached, every route field keeps
     * its default value.
     */
    public static TrackOrderFragment getInstance() {
        return new TrackOrderFragment();
    }

    /**
     * Reads the route arguments before inflating; without a bundle, orderId and reservation_id
     * stay null and both flags stay false.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (getArguments() != null) {
            orderId = getArguments().getString("order_id");
            reservation_id = getArguments().getString("reservation_id");
            booking_id = getArguments().getString("booking_id");
            from = getArguments().getString("from");
            shouldRate = getArguments().getBoolean("shouldRate");
            OrderPlace=getArguments().getBoolean("OrderPlace");
        }
        return inflater.inflate(R.layout.fragment_track_order, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The first load starts before the listeners below are set. Pull-to-refresh, the broadcast
        // receiver and the review flow all call this same fetchData, so each refresh repeats the
        // full request and redraw.
        fetchData();

        swipeRefreshLayout.setOnRefreshListener(() -> {
            fetchData();
        });

        llBackArrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With OrderPlace set, back replaces the whole task with a new MainActivity
                // (NEW_TASK plus CLEAR_TASK), so nothing on the old back stack is shown again;
                // otherwise it is an ordinary back press.
                if(OrderPlace)
                {
                    startActivity(new Intent(getActivity(), MainActivity.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
                }
                else {
                    getActivity().onBackPressed();
                }
            }
        });

        // The review card is made visible only by updateViews for delivered orders, after
        // orderDetails has been parsed, which openReviewDialog reads.
        cvAddReview.setOnClickListener(v -> {
            openReviewDialog();
        });
        // Unlike the back arrow, this button clears the task whatever OrderPlace holds.
        cvHome.setOnClickListener(v -> {
            Intent intent = new Intent(getActivity(), MainActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);

        });

        // Reacts only to intents that carry refresh set to true; onResume registers it for the
        // pushNotification action.
        broadcastReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                if (intent.getBooleanExtra("refresh", false)) {
                    fetchData();
                }
            }
        };
        // When opened from the cart flow, the screen hides its own toolbar.
        if(from!=null && from.equalsIgnoreCase("cart"))
        {
            rlToolbar.setVisibility(View.GONE);
        }
    }

    /**
     * Binds every view reference and the back-key handling; fetchData, updateViews and the other
     * methods use these fields, so they must be bound before any response arrives.
     */
    @Override
    protected void initViews(View view) {
        super.initViews(view);

        // The root view has to be focusable and focused to receive key events; otherwise the key
        // listener below never sees the back key.
        view.setFocusableInTouchMode(true);
        view.requestFocus();
        view.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if( keyCode == KeyEvent.KEYCODE_BACK ) {
                    // Acting on ACTION_UP alone keeps one press from navigating twice, and
                    // returning true consumes that event.
                    if (event.getAction() == KeyEvent.ACTION_UP) {
                        if(OrderPlace){
                            startActivity(new Intent(getActivity(), MainActivity.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
                        }else {
                            getActivity().onBackPressed();
                        }
                        return true;
                    }
                }
                return false;
            }
        });

        rlToolbar = view.findViewById(R.id.rlToolbar);
        tvUserName = view.findViewById(R.id.tvUserName);
        tvScreenTitle = view.findViewById(R.id.tvScreenTitle);
        ivBackArrow = view.findViewById(R.id.ivBackArrow);
        llBackArrow = view.findViewById(R.id.llBackArrow);

        swipeRefreshLayout = view.findViewById(R.id.swipeRefreshLayout);
        nestedScrollView = view.findViewById(R.id.nestedScrollView);

        tvTotal = view.findViewById(R.id.tvTotal);
        tvInstructions = view.findViewById(R.id.tvInstructions);
        tvTitle = view.findViewById(R.id.tvTitle);
        tvOrderThankyouMessage = view.findViewById(R.id.tvOrderThankYouMessage);
        tvOrderNo = view.findViewById(R.id.tvOrderNo);
        tvPaymentMethodName = view.findViewById(R.id.tvPaymentMethodName);
        tvCardDetails = view.findViewById(R.id.tvCardDetails);
        ivMethod = view.findViewById(R.id.ivMethod);
        cvHome = view.findViewById(R.id.cvHome);
        cvAddReview = view.findViewById(R.id.cvAddReview);
        stateProgressBar = view.findViewById(R.id.stateProgressBar);
        flBike = view.findViewById(R.id.flBike);
        ivFirst = view.findViewById(R.id.first);
        ivSecond = view.findViewById(R.id.second);

        order_StatusView = view.findViewById(R.id.order_statusView);

        rvCartItems = view.findViewById(R.id.rvCartItems);
        // Nested scrolling is turned off so the list moves with the outer NestedScrollView instead
        // of scrolling on its own.
        rvCartItems.setNestedScrollingEnabled(false);
        rvCartItems.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));
        // The adapter keeps the carts list given here, and updateViews refills that same list.
        cartAdapter = new OrderHistoryCartAdapter(carts, true);
        rvCartItems.setAdapter(cartAdapter);


        tvSubTotal = view.findViewById(R.id.tvSubtotal);
        tvServiceFee = view.findViewById(R.id.tvServiceFee);
        tvDiscount = view.findViewById(R.id.tvDiscount);
        ll_DiscountAmount = view.findViewById(R.id.ll_Discount);
        tvRewardDiscount = view.findViewById(R.id.tvRewardDiscount);
        tvRewardDiscountLabel = view.findViewById(R.id.tvRewardDiscountLabel);
        llRewardDiscount = view.findViewById(R.id.llRewardDiscount);
        tvDeliveryfee = view.findViewById(R.id.tvDeliveryFee);
        tvCharityAmount = view.findViewById(R.id.tvCharityAmount);
        tvCharityMessage = view.findViewById(R.id.tvCharityMessage);
        tvTipAmount = view.findViewById(R.id.tvTipAmount);
        ll_ServiceFee = view.findViewById(R.id.ll_ServiceCharge);
        ll_DeliveryFee = view.findViewById(R.id.ll_Delivery);
        ll_TipAmount = view.findViewById(R.id.ll_TipAmount);
        ll_Charity = view.findViewById(R.id.ll_CharityAmount);
        ll_Instruction = view.findViewById(R.id.ll_Instruction);
        tvInstructionTitle = view.findViewById(R.id.tvInstructionsTitle);
        cvInstructions = view.findViewById(R.id.cvInstruction);
        ll_WalletAmount = view.findViewById(R.id.ll_WalletAmount);
        tvWalletAmount = view.findViewById(R.id.tvWalletAmount);

        //Reservation Code
        ll_OrderCalculation = view.findViewById(R.id.ll_OrderCalculation);
        ll_ReservationDetails = view.findViewById(R.id.ll_ReservationDetails);
        tvReservationName = view.findViewById(R.id.tvReservationName);
        tvReservationEmail = view.findViewById(R.id.tvReservationEmail);
        tvReservationPhone = view.findViewById(R.id.tvReservationPhone);
        tvReservtionGuest = view.findViewById(R.id.tvReservtionGuest);
        tvReservationDateTime = view.findViewById(R.id.tvReservationDateTime);

        // Underlines the order or booking number shown in the header.
        tvOrderNo.setPaintFlags(Paint.UNDERLINE_TEXT_FLAG);
    }

    /**
     * Chooses the request by reservation_id alone, so a screen opened for a reservation never
     * loads an order and orderDetails stays null there. Each call starts a new thread whose only
     * job is to issue the asynchronous request.
     */
    private void fetchData() {
        if (reservation_id == null) {
            new Thread(this::fetchOrder).start();
        } else {
            new Thread(this::fetchReservation).start();
        }
    }

    /**
     * Shows the spinner and hides the content, requests the order, then parses and redraws it. UI
     * changes are posted through runOnUiThread and are skipped once getActivity() returns null.
     */
    private void fetchOrder() {
        if (getActivity() != null) {
            getActivity().runOnUiThread(() -> {
                swipeRefreshLayout.setRefreshing(true);
                nestedScrollView.setVisibility(View.GONE);
            });

        }
        AndroidNetworking.get(ApiEndPoints.NEW_ORDERS + orderId)
                .build()
                .getAsJSONObject(new JSONObjectRequestListener() {
                    @Override
                    public void onResponse(JSONObject response) {
                        if (getActivity() != null) {
                            getActivity().runOnUiThread(() -> {
                                swipeRefreshLayout.setRefreshing(false);
                                nestedScrollView.setVisibility(View.VISIBLE);
                            });
                        }
                        // The whole response is mapped onto OrderDetail. updateViews runs before
                        // firstTime is cleared, so the first response can still trigger the review
                        // prompt.
                        orderDetails = new Gson().fromJson(response.toString(), OrderDetail.class);
                        updateViews();
                        firstTime = false;
                    }

                    @Override
                    public void onError(ANError anError) {
                        anError.printStackTrace();
                        LogUtils.e("ERROR IN ORDER VIEW");
                        if (getActivity() != null) {
                            getActivity().runOnUiThread(() -> swipeRefreshLayout.setRefreshing(false));
                        }
                        if (!CommonFunctions.isConnected(getActivity())) {
                            myApp.noInternet(getActivity());
                        }
                    }
                });
    }

    /**
     * Same flow as fetchOrder, but for a booking: the reply becomes reservationDetails and
     * updateBookingViews redraws the screen.
     */
    private void fetchReservation() {
        if (getActivity() != null) {
            getActivity().runOnUiThread(() -> {
                swipeRefreshLayout.setRefreshing(true);
                nestedScrollView.setVisibility(View.GONE);
            });
        }

        AndroidNetworking.get(ApiEndPoints.NEW_BOOKING + reservation_id)
                .build()
                .getAsJSONObject(new JSONObjectRequestListener() {
                    @Override
                    public void onResponse(JSONObject response) {
                        if (getActivity() != null) {
                            getActivity().runOnUiThread(() -> {
                                swipeRefreshLayout.setRefreshing(false);
                                nestedScrollView.setVisibility(View.VISIBLE);
                            });
                        }
                        reservationDetails = new Gson().fromJson(response.toString(), Reservation.class);
                        updateBookingViews();
                        firstTime = false;
                    }

                    @Override
                    public void onError(ANError anError) {
                        anError.printStackTrace();
                        LogUtils.e("ERROR IN ORDER VIEW");
                        if (getActivity() != null) {
                            getActivity().runOnUiThread(() -> swipeRefreshLayout.setRefreshing(false));
                        }
                        if (!CommonFunctions.isConnected(getActivity())) {
                            myApp.noInternet(getActivity());
                        }
                    }
                });
    }

    /**
     * Fills the order layout in this order: payment line, fee rows, totals, instructions, cart
     * list, status text, then the stepper and the review card. A null orderDetails leaves the
     * screen as it was.
     */
    private void updateViews() {
        if (orderDetails != null) {
            // A temporary PaymentMethod carries the type, plus the brand for card payments, only
            // so that paymentMethodLogo can pick the icon near the end.
            PaymentMethod paymentMethod = new PaymentMethod();
            paymentMethod.type = orderDetails.payment_method;
            tvOrderNo.setText(String.format("Order#%s", orderDetails.order_number));
            tvCardDetails.setVisibility(View.GONE);
            // The branches after the stripe one compare payment_method from the constant side, so
            // a missing value matches none of them. The payment type also picks the logo set on
            // ivMethod further down.
            if (orderDetails.payment_method != null && orderDetails.payment_method.equalsIgnoreCase("stripe")) {
                if (orderDetails.cardDetails != null && !Validators.isNullOrEmpty(orderDetails.cardDetails.card_brand)) {
                    paymentMethod.card_brand = orderDetails.cardDetails.card_brand;
                    tvCardDetails.setText(String.format("**** %s", orderDetails.cardDetails.card_number));
                    tvCardDetails.setVisibility(View.VISIBLE);
                } else tvCardDetails.setVisibility(View.GONE);
                // Card, PayPal and credit payments show only what was charged beyond wallet funds:
                // a grand total of 25 with 5 from the wallet shows 20.
                tvPaymentMethodName.setText(String.format("%s%s Paid via Credit/Debit card", myApp.getCurrencySymbol(), MyApp.df.format(orderDetails.order_grand_total - orderDetails.wallet_amount)));
            } else if ("paypal".equalsIgnoreCase(orderDetails.payment_method)) {
                tvPaymentMethodName.setText(String.format("%s%s", myApp.getCurrencySymbol(), MyApp.df.format(orderDetails.order_grand_total - orderDetails.wallet_amount) + " Paid via Paypal"));
            } else if ("cod".equalsIgnoreCase(orderDetails.payment_method)) {
                // Cash orders show no amount; a payment_status of NP reads as Unpaid, and anything
                // else as Paid.
                tvPaymentMethodName.setText(String.format("%s\n%s", "Cash Payment", orderDetails.payment_status.equalsIgnoreCase("NP") ? "Unpaid" : "Paid"));
            } else if ("wallet".equalsIgnoreCase(orderDetails.payment_method) || "credit".equalsIgnoreCase(orderDetails.payment_method)) {
                tvPaymentMethodName.setText(String.format("%s%s", myApp.getCurrencySymbol(), MyApp.df.format(orderDetails.order_grand_total - orderDetails.wallet_amount)+" Paid via Alrovik Credit"));
            }
            tvSubTotal.setText(String.format("%s%s", myApp.getCurrencySymbol(), MyApp.df.format(orderDetails.order_sub_total)));

            // The service fee row appears only for a positive charge.
            if (orderDetails.service_charge > 0f) {
                ll_ServiceFee.setVisibility(View.VISIBLE);

                tvServiceFee.setText(String.format("%s%s", myApp.getCurrencySymbol(), MyApp.df.format(orderDetails.service_charge)));
            } else {
                ll_ServiceFee.setVisibility(View.GONE);
            }

            // Voucher and offer amounts are shown as one discount. For example, a voucher of 2
            // plus an offer of 3 gives a row reading minus 5, and the row is shown only when that
            // sum is above zero.
            if (orderDetails.voucher_amount + orderDetails.offer_amount > 0f) {
                ll_DiscountAmount.setVisibility(View.VISIBLE);
            } else ll_DiscountAmount.setVisibility(View.GONE);
            tvDiscount.setText(String.format("-%s%s", myApp.getCurrencySymbol(), MyApp.df.format(orderDetails.voucher_amount + orderDetails.offer_amount)));
            // reward_used counts as set for yes or y in any case. The label then shows the
            // percentage, and the row shows the amount taken off.
            if(orderDetails.reward_used.equalsIgnoreCase("yes") || orderDetails.reward_used.equalsIgnoreCase("y")) {
                llRewardDiscount.setVisibility(View.VISIBLE);
                tvRewardDiscountLabel.setText(String.format("Reward discount (%s%%)", MyApp.df.format(orderDetails.reward_offer_percentage)));
                tvRewardDiscount.setText(String.format("-%s%s", myApp.getCurrencySymbol(), MyApp.df.format(orderDetails.reward_offer)));
            }else {
                llRewardDiscount.setVisibility(View.GONE);
            }
            // Tip and delivery fee apply only to delivery orders. Other order types hide both
            // rows, and a delivery order with no tip hides the tip row.
            if (orderDetails.order_type.equals("delivery")) {
                if (orderDetails.tip_amount > 0) {
                    tvTipAmount.setText(String.format("%s%s", myApp.getCurrencySymbol(), MyApp.df.format(orderDetails.tip_amount)));
                } else {
                    ll_TipAmount.setVisibility(View.GONE);
                }
                tvDeliveryfee.setText(String.format("%s%s", myApp.getCurrencySymbol(), MyApp.df.format(orderDetails.delivery_charge)));
            } else {
                ll_TipAmount.setVisibility(View.GONE);
                ll_DeliveryFee.setVisibility(View.GONE);
            }
            // The charity and wallet rows appear only for positive amounts, and the charity row
            // carries the server's message.
            if (orderDetails.charity_amount > 0) {
                tvCharityAmount.setText(String.format("%s%s", myApp.getCurrencySymbol(), MyApp.df.format(orderDetails.charity_amount)));
                tvCharityMessage.setText(orderDetails.charity_message);
            } else {
                ll_Charity.setVisibility(View.GONE);
            }

            if (orderDetails.wallet_amount > 0) {
                tvWalletAmount.setText(String.format("%s%s", myApp.getCurrencySymbol(), MyApp.df.format(orderDetails.wallet_amount)));
            } else {
                ll_WalletAmount.setVisibility(View.GONE);
            }
            // The total is the server's grand total as sent, not a sum of the rows above.
            tvTotal.setText(String.format("%s%s", myApp.getCurrencySymbol(), MyApp.df.format(orderDetails.order_grand_total)));

            // The instructions card appears only when the order description has text.
            if (Validators.isNullOrEmpty(orderDetails.order_description)) {
                tvInstructionTitle.setVisibility(View.GONE);
                cvInstructions.setVisibility(View.GONE);
            } else {
                tvInstructionTitle.setVisibility(View.VISIBLE);
                cvInstructions.setVisibility(View.VISIBLE);
                tvInstructions.setText(orderDetails.order_description);
            }


            ivMethod.setImageResource(myApp.paymentMethodLogo(paymentMethod));
            // Refills the adapter's own list in place and notifies it, so the cart items redraw
            // without a new adapter.
            carts.clear();
            carts.addAll(orderDetails.cart_view);
            cartAdapter.notifyDataSetChanged();


            // Each known status sets the header title and a message. Cancel, rejected and failed
            // set only a title, leaving Message empty so its view is hidden; an unknown status
            // changes neither.
            String Message = "";
            if (orderDetails.status.equalsIgnoreCase("pending")) {
                tvTitle.setText("Your order has been placed");
                Message = "Thank you, your order has been successfully placed. Please wait for the restaurant to confirm your order";
            } else if (orderDetails.status.equalsIgnoreCase("accepted")) {
                tvTitle.setText("Your order has been accepted");
                Message = "Your order has been accepted, please wait while they prepare your food.";
            }
            else if (orderDetails.status.equalsIgnoreCase("waiting") || orderDetails.status.equalsIgnoreCase("driver accepted")) {
                tvTitle.setText("Your order is getting prepared");
                Message = "Your meal is being cooked up by the chef.  ";
            } else if (orderDetails.status.equalsIgnoreCase("collected")) {
                tvTitle.setText("Your order is on the way");
                Message = "Sit tight, your meal is on its way to you. ";
            } else if (orderDetails.status.equalsIgnoreCase("delivered")) {
                // A delivered order that is not a delivery is worded as collected.
                if (orderDetails.order_type.equals("delivery"))
                    tvTitle.setText("Your order has been delivered");
                else
                    tvTitle.setText("Your order has been collected");
                Message = "Enjoy your meal. Remember to leave a review once your finished.";
            } else if (orderDetails.status.equalsIgnoreCase("cancel") || orderDetails.status.equalsIgnoreCase("rejected") || orderDetails.status.equalsIgnoreCase("failed")) {
                tvTitle.setText("We are sorry but, your order has been rejected");
            }
            // An empty message hides its view instead of leaving a blank line.
            if (Message.isEmpty()) tvOrderThankyouMessage.setVisibility(View.GONE);
            else
                tvOrderThankyouMessage.setVisibility(View.VISIBLE);
            tvOrderThankyouMessage.setText(Message.replace("$order_type", (orderDetails.order_type.equalsIgnoreCase("delivery")) ? "delivery" : "pickup"));

            // The stepper is rebuilt on every load; the review prompt opens by itself only on the
            // first response, and only when shouldRate was passed.
            setUpStepperAndAnimation();
            if (firstTime && shouldRate) {
                openReviewDialog();
            }
            // The add-review card is offered only on delivered orders; a delivered order with no
            // reviews object shows it, and any other status hides it.
            if (orderDetails.status.equalsIgnoreCase("delivered")) {
                if (orderDetails.reviews != null) {
                    if (orderDetails.reviews.customer_id == MyApp.getInstance().getMyPreferences().getLoggedInUser().id)
                        cvAddReview.setVisibility(View.GONE);
                    else cvAddReview.setVisibility(View.VISIBLE);
                    cvAddReview.setVisibility(View.GONE);
                } else cvAddReview.setVisibility(View.VISIBLE);
            } else {
                cvAddReview.setVisibility(View.GONE);
            }
        }

    }

    /**
     * Switches the screen to reservation mode: hides the order calculation, instructions and
     * review card, shows the booking fields, sets title and message from the status, then builds
     * the stepper. Any exception, such as a missing restaurant on a booking, is caught and
     * printed, leaving the views filled only as far as they got.
     */
    private void updateBookingViews() {
        try {
            if (reservationDetails != null) {
                tvReservationName.setText("Name: " + reservationDetails.customer_name);
                tvReservationEmail.setText("Email: " + reservationDetails.booking_email);
                tvReservationPhone.setText("Phone number: " + reservationDetails.booking_phone);
                tvReservtionGuest.setText("Guest count: " + reservationDetails.guest_count);
                // The booking date is converted from yyyy-MM-dd to dd MMM yyyy, and the time is
                // appended as received.
                tvReservationDateTime.setText("Date and time: " + CommonFunctions.formatDate(reservationDetails.booking_date, "yyyy-MM-dd", "dd MMM yyyy") + " at " + reservationDetails.booking_time);


                String Message2 = "";
                ll_OrderCalculation.setVisibility(View.GONE);
                ll_ReservationDetails.setVisibility(View.VISIBLE);
                cvAddReview.setVisibility(View.GONE);
                ll_Instruction.setVisibility(View.GONE);
                tvOrderNo.setText(reservationDetails.booking_id);
                // Handles pending, approved and the three failure statuses; the failure ones set
                // only a title, so the message view is hidden.
                if (reservationDetails.status.equalsIgnoreCase("pending")) {
                    tvTitle.setText("Your reservation has been placed");
                    Message2 = "Thank you, your reservation has been successfully placed. Please wait for the restaurant to confirm your reservation and booking time. ";
                } else if (reservationDetails.status.equalsIgnoreCase("approved")) {
                    tvTitle.setText("Your reservation has been approved");
                    Message2 = "Your reservation from " + reservationDetails.restaurant.restaurant_name + " has been approved";
                } else if (reservationDetails.status.equalsIgnoreCase("cancel") || reservationDetails.status.equalsIgnoreCase("rejected") || reservationDetails.status.equalsIgnoreCase("failed")) {
                    tvTitle.setText("We are sorry but, your reservation from " + reservationDetails.restaurant.restaurant_name + " has been rejected");
                }
                if (Message2.isEmpty()) tvOrderThankyouMessage.setVisibility(View.GONE);
                else
                    tvOrderThankyouMessage.setVisibility(View.VISIBLE);
                tvOrderThankyouMessage.setText(Message2);
                setUpStepperAndAnimation();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds the step labels, selects the current step, sets the Lottie animation for the status
     * and restarts the scrolling strip. orderDetails is checked first; in reservation mode it is
     * null, so the reservation branch runs.
     */
    private void setUpStepperAndAnimation() {
        if (orderDetails != null) {
            stateProgressBar.setVisibility(View.VISIBLE);
            // Delivery orders use five steps, and other order types use three.
            String[] orderStatus = new String[]{"Order\nPlaced", "Order has\nbeen accepted", "Preparing", "On the way", "Delivered"};
            String[] orderCollection = new String[]{"Order\nPlaced", "Order has\nbeen accepted", "Collected"};
            // Rejected orders replace all labels with one sentence naming a restaurant. The loop
            // leaves the last cart's restaurant in that sentence, and with no carts the single
            // label stays null.
            String[] orderRejected = new String[]{null};
            for (HistoryCart cart : carts) {
                orderRejected = new String[]{"Sorry, but your order from " + cart.restaurant.restaurant_name + "\n cannot be accepted at the moment"};
            }
            if (orderDetails.order_type.equalsIgnoreCase("delivery")) {
                // When a preparation time is known, the third label shows the due time while the
                // order is still before collection, and reads Prepared once it is collected or
                // delivered.
                if (!Validators.isNullOrEmpty(orderDetails.preparation) && (orderDetails.status.equalsIgnoreCase("pending") || orderDetails.status.equalsIgnoreCase("accepted") || orderDetails.status.equalsIgnoreCase("waiting") || orderDetails.status.equalsIgnoreCase("driver accepted"))) {
                    orderStatus[2] = "Preparing \nDue " + orderDetails.preparation;
                } else if (!Validators.isNullOrEmpty(orderDetails.preparation) && (orderDetails.status.equalsIgnoreCase("collected") || orderDetails.status.equalsIgnoreCase("delivered"))) {
                    orderStatus[2] = "Prepared";
                }
                stateDescriptionData = new ArrayList<>(Arrays.asList(orderStatus));
                stateProgressBar.setTexts(stateDescriptionData);
            } else {
                stateDescriptionData = new ArrayList<>(Arrays.asList(orderCollection));
                stateProgressBar.setTexts(stateDescriptionData);
                // Non-delivery orders start at step 3; the status checks below can override this.
                stateProgressBar.setCurrentItem(3);
            }

            // The checks are separate ifs, and each one overwrites the selected step and
            // animation. Step numbers follow the status order: pending is 1, and delivered is 5
            // for delivery or 3 otherwise.
            if (orderDetails.status.equalsIgnoreCase("pending")) {
                stateProgressBar.setCurrentItem(1);
                order_StatusView.setAnimation(R.raw.order_waiting);
            }
            if (orderDetails.status.equalsIgnoreCase("accepted")) {
                stateProgressBar.setCurrentItem(2);
                order_StatusView.setAnimation(R.raw.order_placed);
            }
            if (orderDetails.status.equalsIgnoreCase("waiting") || orderDetails.status.equalsIgnoreCase("driver accepted")) {
                stateProgressBar.setCurrentItem(3);
                order_StatusView.setAnimation(R.raw.preparing_food);
            }
            if (orderDetails.status.equalsIgnoreCase("collected")) {
                stateProgressBar.setCurrentItem(4);
                order_StatusView.setAnimation(R.raw.on_the_way_order);
            }
            if (orderDetails.status.equalsIgnoreCase("delivered")) {
                if (orderDetails.order_type.equalsIgnoreCase("delivery"))
                    stateProgressBar.setCurrentItem(5);
                else stateProgressBar.setCurrentItem(3);
                order_StatusView.setAnimation(R.raw.food_delivered);
            }

            // A failure status replaces the labels with the single rejection text and selects step
            // 1.
            if (orderDetails.status.equalsIgnoreCase("cancel") || orderDetails.status.equalsIgnoreCase("rejected") || orderDetails.status.equalsIgnoreCase("failed")) {
                order_StatusView.setAnimation(R.raw.order_rejected);
                stateDescriptionData = new ArrayList<>(Arrays.asList(orderRejected));
                stateProgressBar.setTexts(stateDescriptionData);
                stateProgressBar.setCurrentItem(1);
            }

            // Plays whichever animation the status chose; a status that matches none of the checks
            // plays the animation set earlier.
            order_StatusView.playAnimation();

            // The strip loops forever over 9 seconds at constant speed. Each frame moves the first
            // image right by width times progress and keeps the second image one width to its
            // left. With a 400 px width at progress 0.5, the first sits at 200 and the second at
            // -200; at 1 the second reaches 0, where the first started, so the loop repeats
            // without a jump.
            ValueAnimator rotationAnimation = ValueAnimator.ofFloat(0, 1);
            rotationAnimation.setRepeatCount(ValueAnimator.INFINITE);
            rotationAnimation.setInterpolator(new LinearInterpolator());
            rotationAnimation.setDuration(9000);

            rotationAnimation.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    float progress = (float) animation.getAnimatedValue();
                    float width = ivFirst.getWidth();
                    float translationX = width * progress;
                    ivFirst.setTranslationX(translationX);
                    ivSecond.setTranslationX(translationX - width);
                }
            });
            // Cancelling the previous animator first stops each redraw from leaving another
            // infinite animator running on the same views.
            if (stripAnimator != null) stripAnimator.cancel();
            stripAnimator = rotationAnimation;
            rotationAnimation.start();
        } else if (reservationDetails != null) {
            stateProgressBar.setVisibility(View.VISIBLE);
            // Reservations use two labels and default to step 2; pending moves back to 1, and
            // approved keeps 2.
            String[] orderStatus = new String[]{"Reservation Placed", "Reservation Accepted"};
            // Built up front, so a booking without a restaurant throws here; the call comes from
            // inside updateBookingViews' try block, which catches it.
            String[] orderRejected = new String[]{"Sorry, but your reservation from " + reservationDetails.restaurant.restaurant_name + "\n cannot be accepted at the moment"};

            stateDescriptionData = new ArrayList<>(Arrays.asList(orderStatus));
            stateProgressBar.setTexts(stateDescriptionData);
            stateProgressBar.setCurrentItem(2);

            if (reservationDetails.status.equalsIgnoreCase("pending")) {
                stateProgressBar.setCurrentItem(1);
                order_StatusView.setAnimation(R.raw.order_waiting);
            }
            if (reservationDetails.status.equalsIgnoreCase("approved")) {
                stateProgressBar.setCurrentItem(2);
                order_StatusView.setAnimation(R.raw.food_delivered);
            }

            if (reservationDetails.status.equalsIgnoreCase("cancel") || reservationDetails.status.equalsIgnoreCase("rejected") || reservationDetails.status.equalsIgnoreCase("failed")) {
                order_StatusView.setAnimation(R.raw.order_rejected);
                stateDescriptionData = new ArrayList<>(Arrays.asList(orderRejected));
                stateProgressBar.setTexts(stateDescriptionData);
                stateProgressBar.setCurrentItem(1);
            }

            order_StatusView.playAnimation();

            ValueAnimator rotationAnimation = ValueAnimator.ofFloat(0, 1);
            rotationAnimation.setRepeatCount(ValueAnimator.INFINITE);
            rotationAnimation.setInterpolator(new LinearInterpolator());
            rotationAnimation.setDuration(9000);

            rotationAnimation.addUpdateListener(animation -> {
                float progress = (float) animation.getAnimatedValue();
                float width = ivFirst.getWidth();
                float translationX = width * progress;
                ivFirst.setTranslationX(translationX);
                ivSecond.setTranslationX(translationX - width);
            });
            if (stripAnimator != null) stripAnimator.cancel();
            stripAnimator = rotationAnimation;
            rotationAnimation.start();

        }
    }

    /**
     * Shows a dialog asking for stars and text. It reads orderDetails directly, so it needs an
     * order already loaded; both callers, the first-load prompt and the review card, act only
     * after that.
     */
    private void openReviewDialog() {
        final AlertDialog alertDialog = new AlertDialog.Builder(getActivity()).create();
        // A transparent window background lets the inflated layout's own shape show instead of the
        // default dialog frame.
        alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        LayoutInflater inflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View dialogView = inflater.inflate(R.layout.dialog_write_review, null);
        SimpleRatingBar ratingBar = dialogView.findViewById(R.id.rating);
        EditText et_reviewText = dialogView.findViewById(R.id.et_Reviewtext);
        TextView tvCancel = dialogView.findViewById(R.id.tvCancel);
        TextView tvConfirm = dialogView.findViewById(R.id.tvConfirm);
        TextView tvInfo = dialogView.findViewById(R.id.tvInfo);
        // The prompt names the restaurant of the last cart that has one; if no cart has one, the
        // layout's default text stays.
        if (orderDetails.cart_view != null && orderDetails.cart_view.size() != 0)
            for (HistoryCart cart : orderDetails.cart_view) {
                if (cart.restaurant != null)
                    tvInfo.setText("How was your meal from " + cart.restaurant.restaurant_name + "? \nLeave a review here.");

            }
        tvConfirm.setOnClickListener(v -> {
            String reviewText = et_reviewText.getText().toString();
            float rating = ratingBar.getRating();
            // A rating below one star shows a toast and keeps the dialog open. Otherwise the
            // review is sent and the dialog closes before the reply arrives.
            if (rating < 1) {
                ToastUtils.makeToast(getActivity(), "Please enter rating");
            } else {
                sendrating(rating, reviewText);
                alertDialog.dismiss();
            }
        });

        tvCancel.setOnClickListener(v -> alertDialog.dismiss());
        alertDialog.setView(dialogView);
        // Not cancelable, so only Cancel or a valid Confirm closes it.
        alertDialog.setCancelable(false);
        alertDialog.show();
    }

    /**
     * Posts the review for this order and shows the success dialog when the reply arrives. The
     * rating is truncated to an int, so 3.5 stars is sent as 3.
     */
    private void sendrating(float reviewRatingBar, String reviewEditText) {
        progressDialog.show();
        int rating = (int) reviewRatingBar;

        // orderId goes through Integer.parseInt, so an id such as 0042 is sent as 42, and a
        // non-numeric id throws NumberFormatException before the request is sent.
        AndroidNetworking.post(ApiEndPoints.NEW_REVIEWS)
                .addBodyParameter("order_id", String.valueOf(Integer.parseInt(orderId)))
                .addBodyParameter("customer_id", String.valueOf(loggedInUser.id))
                .addBodyParameter("restaurant_id", String.valueOf(orderDetails.restaurant_id))
                .addBodyParameter("responce", "")
                .addBodyParameter("rating", rating + "")
                .addBodyParameter("message", reviewEditText)
                .addBodyParameter("order_type", orderDetails.order_type)
                .build()
                .getAsJSONObject(new JSONObjectRequestListener() {
                    @Override
                    public void onResponse(JSONObject response) {
                        if (getActivity() != null)
                            getActivity().runOnUiThread(() -> progressDialog.hide());

                        showReviewDone();
                    }

                    @Override
                    public void onError(ANError anError) {
                        anError.printStackTrace();
                        if (getActivity() != null) {
                            progressDialog.hide();
                        }
                        ToastUtils.makeToast(getActivity(), "Something went wrong");
                        if (!CommonFunctions.isConnected(getActivity())) {
                            myApp.noInternet(getActivity());
                        }
                    }
                });
    }

    /**
     * Confirms the review with a star animation. When the animation ends, the dialog closes and
     * the order reloads so the review card reflects the new review.
     */
    private void showReviewDone() {
        final AlertDialog alertDialog = new AlertDialog.Builder(getActivity()).create();
        alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        LayoutInflater inflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View dialogView = inflater.inflate(R.layout.dialog_order_placed, null);

        LottieAnimationView animationView = dialogView.findViewById(R.id.animation_view);
        TextView tvMessage = dialogView.findViewById(R.id.tvMessage);

        animationView.setAnimation(R.raw.review_star);
        tvMessage.setText("Review submitted successfully");

        animationView.addAnimatorListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {

            }

            @Override
            public void onAnimationEnd(Animator animator) {
                // The dismiss and reload are posted to the current thread's looper with a 10 ms
                // delay instead of running inside the animation callback itself.
                new Handler(Looper.myLooper()).postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        alertDialog.dismiss();
                        new Thread(() -> fetchData()).start();
                    }
                }, 10);

            }

            @Override
            public void onAnimationCancel(Animator animator) {

            }

            @Override
            public void onAnimationRepeat(Animator animator) {

            }
        });

        alertDialog.setView(dialogView);
        alertDialog.setCancelable(false);
        alertDialog.show();
    }


    /**
     * Registers for local pushNotification broadcasts while the screen is resumed; the receiver
     * then reloads on refresh intents.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (getActivity() != null && broadcastReceiver != null) {
            LocalBroadcastManager.getInstance(getActivity()).registerReceiver(broadcastReceiver, new IntentFilter("pushNotification"));
        }
    }

    /**
     * Unregisters before super.onStop, so broadcasts arriving while the screen is stopped trigger
     * no reload.
     */
    @Override
    public void onStop() {
        if (getActivity() != null && broadcastReceiver != null) {
            LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(broadcastReceiver);
        }
        super.onStop();
    }

    /**
     * Stops the infinite strip animator before the views it moves are torn down, and drops the
     * reference so a recreated view starts fresh.
     */
    @Override
    public void onDestroyView() {
        if (stripAnimator != null) {
            stripAnimator.cancel();
            stripAnimator = null;
        }
        super.onDestroyView();
    }

}
