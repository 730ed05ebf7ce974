/*
 * Shows the receipt for one order. It reads the order id and display flags from its arguments,
 * loads the order as JSON from the orders endpoint, parses it with Gson into an OrderDetail, and
 * fills the price lines, payment text, address, tips, notes and item list from it. Loading goes
 * through fetchData, which starts fetchOrderDetails on a new thread; the response stores
 * orderDetails and calls updateViews, which does nothing while orderDetails is still null. A
 * swipe-to-refresh, a local "pushNotification" broadcast with a true "refresh" extra, and a
 * finished review all reload the order the same way. Reviews are written in a dialog and posted by
 * sendrating, which on success shows an animated confirmation that reloads the order when it
 * closes.
 */
package com.alrovik.fragment;

import android.animation.Animator;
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
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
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
import com.alrovik.models.HistoryCart;
import com.alrovik.models.OrderDetail;
import com.alrovik.models.PaymentMethod;
import com.alrovik.models.User;
import com.alrovik.network.ApiEndPoints;
import com.alrovik.utils.LogUtils;
import com.alrovik.utils.ToastUtils;

import java.text.DecimalFormat;
import java.util.ArrayList;

import org.json.JSONObject;

public class OrderReceiptFragment extends BaseFragment {
    private TextView tvTitle, tvOrderId, tvSubTotal, tvServiceCharge, tvDeliveryFee, tvDiscount, tvTotal, tvAddress, tvCardDetails,
            tvTipAmount, tvRewardDiscount, tvCharityAmount, tvWalletAmount, tvOrderType, tvOrderStatus,
            tvAddReview, tvInstructionTitle, tvInstructions, tvFailedReason, tvFailedReasonTitle, tvScreenTitle;
    private ImageView ivMethod, ivBackArrow;
    private LinearLayout llBackArrow, cvInstructions, cvFailedReason;
    /**
     * Shared with cartAdapter, which initViews builds on this same instance; updateViews clears
     * and refills it in place, so assigning a new list here would leave the adapter showing the
     * old one.
     */
    private ArrayList<HistoryCart> carts = new ArrayList<>();
    private RecyclerView rvCartItems;
    private OrderHistoryCartAdapter cartAdapter;
    /**
     * Null until the first successful fetch; updateViews skips all work while it is null, and
     * sendrating reads restaurant_id and order_type from it.
     */
    private OrderDetail orderDetails;
    private SwipeRefreshLayout swipeRefreshLayout;
    private NestedScrollView nestedScrollView;
    private DecimalFormat df_2 = new DecimalFormat("#.##");
    /**
     * Read once when the fragment object is constructed, so it holds the user logged in at that
     * moment; sendrating sends its id as customer_id.
     */
    private User loggedInUser = myApp.getMyPreferences().getLoggedInUser();
    /**
     * isDineIn, shouldRate and OrderPlace come from the arguments and stay false when their keys
     * are absent. firstTime stays true until the first loaded order has been shown, which limits
     * the automatic review prompt to that first result.
     */
    private boolean isDineIn = false, shouldRate, OrderPlace, firstTime = true;
    private String orderId;
    private String restaurant_name;
    /**
     * Created in setListners and registered only between onResume and onStop.
     */
    private BroadcastReceiver broadcastReceiver;

    /**
     * Attaches an empty Bundle so getArguments is never null; callers put order_id, is_dinein,
     * shouldRate, OrderPlace and restaurant_name into it before the fragment is shown.
     */
    public static OrderReceiptFragment getInstance() {
        OrderReceiptFragment fragment = new OrderReceiptFragment();
        Bundle bundle = new Bundle();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Missing keys leave the string values null and the boolean values false.
        if (getArguments() != null) {
            orderId = getArguments().getString("order_id");
            isDineIn = getArguments().getBoolean("is_dinein");
            shouldRate = getArguments().getBoolean("shouldRate");
            OrderPlace = getArguments().getBoolean("OrderPlace");
            restaurant_name = getArguments().getString("restaurant_name");
        }
        return inflater.inflate(R.layout.fragment_order_receipt, container, false);
    }

    /**
     * Sets the header, installs the back handling, then does a first view pass, starts the load
     * and wires the review button and broadcast receiver.
     */
    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        tvScreenTitle.setText("Receipt");
        tvScreenTitle.setVisibility(View.VISIBLE);
        // The root view has to be focusable and focused before the OnKeyListener below can receive
        // the back key.
        view.setFocusableInTouchMode(true);
        view.requestFocus();
        view.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Acting only on ACTION_UP handles each press once, and returning true marks the
                // release as handled by this view.
                if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {
                    // After a newly placed order the three flags clear the existing task and start
                    // MainActivity as its only activity, so back does not return to the screens
                    // that placed the order.
                    if (OrderPlace) {
                        startActivity(new Intent(getActivity(), MainActivity.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));

                    } else {
                        getActivity().onBackPressed();
                    }
                    return true;
                }
                return false;
            }
        });
        // orderDetails is still null here, so this call leaves the layout as inflated; the real
        // content arrives once fetchData's request answers.
        updateViews();
        fetchData();
        setListners();

        // Pull-to-refresh repeats the full load, which hides the content again until the response
        // arrives.
        swipeRefreshLayout.setOnRefreshListener(() -> fetchData());

        llBackArrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Same choice as the hardware back key handler above.
                if (OrderPlace) {
                    startActivity(new Intent(getActivity(), MainActivity.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));

                } else {
                    getActivity().onBackPressed();
                }
            }
        });
    }

    /**
     * Wires the review button and builds the broadcast receiver; the receiver is only constructed
     * here, and onResume is what registers it.
     */
    private void setListners() {

        tvAddReview.setOnClickListener(v -> openReviewDialog());

        broadcastReceiver = new BroadcastReceiver() {

            @Override
            public void onReceive(Context context, Intent intent) {
                // Only broadcasts carrying a true refresh extra reload the order; a missing extra
                // counts as false.
                boolean refresh = intent.getBooleanExtra("refresh", false);
                if (refresh) {
                    fetchData();
                }
            }
        };

    }

    /**
     * Builds a non-cancelable review dialog with a transparent window background, so the inflated
     * layout supplies the visible shape. Confirm needs at least one star: a rating of 0 shows a
     * toast and keeps the dialog open, while 1 or more sends the review and closes it.
     */
    private void openReviewDialog() {
        AlertDialog alertDialog = new AlertDialog.Builder(getActivity()).create();
        alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        LayoutInflater factory = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        final View mDialogview = factory.inflate(R.layout.dialog_write_review, null);

        SimpleRatingBar rating = mDialogview.findViewById(R.id.rating);
        EditText et_Reviewtext = mDialogview.findViewById(R.id.et_Reviewtext);
        TextView tvCancel = mDialogview.findViewById(R.id.tvCancel);
        TextView tvConfirm = mDialogview.findViewById(R.id.tvConfirm);
        TextView tvInfo = mDialogview.findViewById(R.id.tvInfo);

        // Without a restaurant name the info text keeps whatever the layout defines.
        if (restaurant_name != null) {
            String message = "How was your meal from " + restaurant_name + "? \nLeave a review here.";
            tvInfo.setText(message);
        }

        tvConfirm.setOnClickListener(v -> {
            String message = et_Reviewtext.getText().toString();
            float rate = rating.getRating();
            if (rate < 1.0f) {
                ToastUtils.makeToast(getActivity(), "Please enter rating");
            } else {
                sendrating(rate, message);
                alertDialog.dismiss();
            }
        });
        tvCancel.setOnClickListener(v -> alertDialog.dismiss());
        alertDialog.setView(mDialogview);
        alertDialog.setCancelable(false);
        alertDialog.show();
    }

    /**
     * Posts the review as form fields. The float rating is cut to an int, so 4.5 stars is sent as
     * 4. restaurant_id and order_type come from orderDetails, so this needs a completed load
     * first; the review button only becomes visible from updateViews after one.
     */
    private void sendrating(float rate, String message) {
        progressDialog.show();
        AndroidNetworking.post(ApiEndPoints.NEW_REVIEWS)
                .addBodyParameter("order_id", "" + orderId)
                .addBodyParameter("customer_id", String.valueOf(loggedInUser.id))
                .addBodyParameter("restaurant_id", String.valueOf(orderDetails.restaurant_id))
                .addBodyParameter("responce", "")
                .addBodyParameter("rating", "" + (int) rate)
                .addBodyParameter("message", message)
                .addBodyParameter("order_type", orderDetails.order_type)
                .build().getAsJSONObject(new JSONObjectRequestListener() {
            @Override
            public void onResponse(JSONObject response) {
                if (getActivity() != null) {
                    // Hiding the progress dialog is posted to the UI thread. A detached fragment
                    // shows no review dialog.
                    getActivity().runOnUiThread(() -> progressDialog.hide());
                    // The confirmation dialog takes over from here, and its end reloads the order
                    // so the review button state is worked out again from the server data.
                    showReviewDone();
                }
            }

            @Override
            public void onError(ANError anError) {
                anError.printStackTrace();
                // The progress dialog is hidden only while the fragment is attached; the toast and
                // the connectivity check run either way.
                if (getActivity() != null) {
                    progressDialog.hide();
                }
                ToastUtils.makeToast(getActivity(), "Something went wrong");
                // With no connection, myApp.noInternet is called as well as showing the toast.
                if (!CommonFunctions.isConnected(getActivity())) {
                    myApp.noInternet(getActivity());
                }
            }
        });
    }

    /**
     * Runs fetchOrderDetails off the calling thread; that method posts its view changes back with
     * runOnUiThread, and the request itself completes through the networking library's callbacks.
     */
    private void fetchData() {
        new Thread(() -> fetchOrderDetails()).start();
    }

    /**
     * Maps orderDetails onto the views and returns without change while it is null. Optional lines
     * such as discount, service charge, tips, charity and wallet are hidden when their amount is
     * zero or less. Every charged total is order_grand_total plus charity_amount, so a grand total
     * of 20 with 1 of charity is shown as 21, formatted by MyApp.df.
     */
    private void updateViews() {
        if (orderDetails != null) {
            // Collects the payment type and, for cards, the brand; the finished object goes to
            // paymentMethodLogo at the end to pick the icon.
            PaymentMethod paymentMethod = new PaymentMethod();
            paymentMethod.type = orderDetails.payment_method;
            if (orderDetails.cart_view != null) {
                if (orderDetails.cart_view.get(0).restaurant != null) {
                    // The title names the restaurant of the first cart item; the created timestamp
                    // is formatted as day, short month and year, then hours, minutes and an AM/PM
                    // marker.
                    tvTitle.setText(String.format("Your receipt from %s on the %s", orderDetails.cart_view.get(0).restaurant.restaurant_name, CommonFunctions.formatTimestampZulu(orderDetails.created, "dd MMM yyyy 'at' HH:mm a")));
                } else {
                    String date = String.format(CommonFunctions.formatTimestampZulu(orderDetails.created, "dd MMM yyyy 'at' HH:mm a"));
                    tvTitle.setText(date);
                }
            }
            tvOrderId.setPaintFlags(Paint.UNDERLINE_TEXT_FLAG);
            tvOrderId.setText("Order #" + orderDetails.order_number);
            if (!Validators.isNullOrEmpty(orderDetails.order_type)) {
                // Capitalises only the first letter, so delivery shows as Delivery; a null or
                // empty type is shown as Dinein.
                tvOrderType.setText(orderDetails.order_type.substring(0, 1).toUpperCase() + orderDetails.order_type.substring(1));
            } else {
                tvOrderType.setText("Dinein");
            }
            // The status is capitalised the same way, so failed becomes Failed.
            tvOrderStatus.setText(orderDetails.status.substring(0, 1).toUpperCase() + orderDetails.status.substring(1));
            if (orderDetails.cart_view != null) {
                // Refills the list the adapter already holds and notifies it, rather than building
                // a new adapter.
                carts.clear();
                carts.addAll(orderDetails.cart_view);
                cartAdapter.notifyDataSetChanged();
            }
            tvSubTotal.setText(String.format("Subtotal: %s%s", myApp.getCurrencySymbol(), MyApp.df.format(orderDetails.order_sub_total)));
            tvTotal.setText(String.format("Total: %s%s", myApp.getCurrencySymbol(), MyApp.df.format(orderDetails.order_grand_total + orderDetails.charity_amount)));
            // Offer and voucher are summed into one line: an offer of 2 plus a voucher of 3 shows
            // a single discount of 5 with the currency symbol.
            if (orderDetails.offer_amount + orderDetails.voucher_amount > 0) {
                tvDiscount.setText(String.format("Discount: -%s%s", myApp.getCurrencySymbol(), MyApp.df.format(orderDetails.voucher_amount + orderDetails.offer_amount)));
                tvDiscount.setVisibility(View.VISIBLE);
            } else {
                tvDiscount.setVisibility(View.GONE);
            }

            // reward_used counts as set for yes or y in any letter case; the %% in the format
            // prints a literal percent sign after the percentage.
            if ((orderDetails.reward_used.equalsIgnoreCase("yes") || orderDetails.reward_used.equalsIgnoreCase("y"))) {
                tvRewardDiscount.setVisibility(View.VISIBLE);
                tvRewardDiscount.setText(String.format("Reward discount(%s%%): -%s%s", MyApp.df.format(orderDetails.reward_offer_percentage), myApp.getCurrencySymbol(), MyApp.df.format(orderDetails.reward_offer)));
            } else {
                tvRewardDiscount.setVisibility(View.GONE);
            }

            if (orderDetails.service_charge > 0) {
                tvServiceCharge.setVisibility(View.VISIBLE);
                tvServiceCharge.setText(String.format("Service charge: %s%s", myApp.getCurrencySymbol(), MyApp.df.format(orderDetails.service_charge)));
            } else {
                tvServiceCharge.setVisibility(View.GONE);
            }
            // payment_method picks the payment text; a value other than stripe, paypal, cod,
            // wallet or credit leaves tvCardDetails unchanged.
            if (orderDetails.payment_method.equalsIgnoreCase("stripe")) {
                // The card number follows the masked prefix only when a card brand is present;
                // otherwise only the charged amount is shown.
                if (orderDetails.cardDetails != null && !Validators.isNullOrEmpty(orderDetails.cardDetails.card_brand)) {
                    paymentMethod.card_brand = orderDetails.cardDetails.card_brand;
                    tvCardDetails.setText(String.format("Your card **** %s was charged %s%s", orderDetails.cardDetails.card_number, myApp.getCurrencySymbol(), MyApp.df.format(orderDetails.order_grand_total + orderDetails.charity_amount)));
                } else {
                    tvCardDetails.setText(String.format("Your card was charged %s%s", myApp.getCurrencySymbol(), MyApp.df.format(orderDetails.order_grand_total + orderDetails.charity_amount)));
                }
            } else if (orderDetails.payment_method.equalsIgnoreCase("paypal")) {
                tvCardDetails.setText(String.format("Your paypal account was charged %s%s", myApp.getCurrencySymbol(), MyApp.df.format(orderDetails.order_grand_total + orderDetails.charity_amount)));
            } else if (orderDetails.payment_method.equalsIgnoreCase("cod")) {
                // Cash orders are shown as paid only once their status is delivered.
                if (orderDetails.status.equalsIgnoreCase("delivered")) {
                    tvCardDetails.setText("Cash Payment");
                } else {
                    tvCardDetails.setText("Cash Payment\nUnpaid");
                }
            } else if (orderDetails.payment_method.equalsIgnoreCase("wallet") || orderDetails.payment_method.equalsIgnoreCase("credit")) {
                tvCardDetails.setText(String.format("%s%s paid via Credit", myApp.getCurrencySymbol(), MyApp.df.format(orderDetails.order_grand_total + orderDetails.charity_amount)));
            }
            // Dine-in orders drop the address and delivery fee and show gratuity as the tip; other
            // orders show delivery_charge and driver_tip instead. The review button's visibility
            // is set again further down, after this branch.
            if (isDineIn) {
                tvAddress.setVisibility(View.GONE);
                tvDeliveryFee.setVisibility(View.GONE);
                tvAddReview.setVisibility(View.GONE);
                if (orderDetails.gratuity > 0) {
                    tvTipAmount.setText(String.format("Gratuity: %s%s", myApp.getCurrencySymbol(), MyApp.df.format(orderDetails.gratuity)));
                } else {
                    tvTipAmount.setVisibility(View.GONE);
                }
            } else {
                if (orderDetails.delivery_charge > 0) {
                    tvDeliveryFee.setText(String.format("Delivery fee: %s%s", myApp.getCurrencySymbol(), MyApp.df.format(orderDetails.delivery_charge)));
                } else {
                    tvDeliveryFee.setVisibility(View.GONE);
                }
                // The address line is kept only for delivery orders, worded by whether the order
                // has been delivered yet.
                if (!Validators.isNullOrEmpty(orderDetails.order_type) && orderDetails.order_type.equalsIgnoreCase("delivery")) {
                    if (orderDetails.status.equalsIgnoreCase("delivered")) {
                        tvAddress.setText(String.format("Delivered to %s ", orderDetails.address));
                    } else {
                        tvAddress.setText(String.format("Address: %s ", orderDetails.address));
                    }
                } else {
                    tvAddress.setVisibility(View.GONE);
                }
                if (orderDetails.driver_tip > 0) {
                    tvTipAmount.setText(String.format("Tip Amount: %s%s", myApp.getCurrencySymbol(), MyApp.df.format(orderDetails.driver_tip)));
                } else {
                    tvTipAmount.setVisibility(View.GONE);
                }
            }
            // Decides the review button last, so it overrides the dine-in hiding above: it is
            // visible only for delivered orders with an order type and no review attached. When a
            // review exists, the final GONE hides it whatever customer_id holds.
            if (orderDetails.status.equalsIgnoreCase("delivered") && !Validators.isNullOrEmpty(orderDetails.order_type)) {
                if (orderDetails.reviews != null) {
                    if (orderDetails.reviews.customer_id == MyApp.getInstance().getMyPreferences().getLoggedInUser().id) {
                        tvAddReview.setVisibility(View.GONE);
                    } else {
                        tvAddReview.setVisibility(View.VISIBLE);
                    }
                    tvAddReview.setVisibility(View.GONE);
                } else {
                    tvAddReview.setVisibility(View.VISIBLE);
                }
            } else {
                tvAddReview.setVisibility(View.GONE);
            }

            // The failure card needs both a failed status and a non-empty reason; otherwise the
            // card and its title are hidden together.
            if (orderDetails.status.equalsIgnoreCase("failed") && !Validators.isNullOrEmpty(orderDetails.failed_reason)) {
                cvFailedReason.setVisibility(View.VISIBLE);
                tvFailedReasonTitle.setVisibility(View.VISIBLE);
                tvFailedReason.setText(orderDetails.failed_reason);
            } else {
                cvFailedReason.setVisibility(View.GONE);
                tvFailedReasonTitle.setVisibility(View.GONE);
            }
            if (orderDetails.charity_amount > 0) {
                // The charity line is labelled with the server's charity_message text.
                tvCharityAmount.setText(String.format("%s: %s%s", orderDetails.charity_message, myApp.getCurrencySymbol(), MyApp.df.format(orderDetails.charity_amount)));
            } else {
                tvCharityAmount.setVisibility(View.GONE);
            }
            if (orderDetails.wallet_amount > 0) {
                tvWalletAmount.setText(String.format("Credit Amount: %s%s", myApp.getCurrencySymbol(), MyApp.df.format(orderDetails.wallet_amount)));
            } else {
                tvWalletAmount.setVisibility(View.GONE);
            }
            ivMethod.setImageResource(myApp.paymentMethodLogo(paymentMethod));
            // Opens the review dialog without a tap only on the first loaded result, when the
            // arguments asked for a rating and the order carries no review yet.
            if (firstTime && shouldRate && orderDetails.reviews == null) {
                openReviewDialog();
            }
            // The instructions card follows order_description: hidden when it is null or empty,
            // otherwise shown with that text.
            if (Validators.isNullOrEmpty(orderDetails.order_description)) {
                tvInstructionTitle.setVisibility(View.GONE);
                cvInstructions.setVisibility(View.GONE);
            } else {
                tvInstructionTitle.setVisibility(View.VISIBLE);
                cvInstructions.setVisibility(View.VISIBLE);
                tvInstructions.setText(orderDetails.order_description);
            }

        }

    }

    /**
     * Binds every view field the other methods read, including tvScreenTitle used in
     * onViewCreated; note tvServiceCharge is bound to the layout id tvServiceFee.
     */
    @Override
    protected void initViews(View view) {
        super.initViews(view);
        tvUserName = (TextView) view.findViewById(R.id.tvUserName);
        tvScreenTitle = (TextView) view.findViewById(R.id.tvScreenTitle);

        ivBackArrow = (ImageView) view.findViewById(R.id.ivBackArrow);
        llBackArrow = (LinearLayout) view.findViewById(R.id.llBackArrow);
        rvCartItems = (RecyclerView) view.findViewById(R.id.rvCartItems);
        tvTitle = (TextView) view.findViewById(R.id.tvTitle);
        tvOrderId = (TextView) view.findViewById(R.id.tvOrderId);
        tvSubTotal = (TextView) view.findViewById(R.id.tvSubTotal);
        tvServiceCharge = (TextView) view.findViewById(R.id.tvServiceFee);
        tvDeliveryFee = (TextView) view.findViewById(R.id.tvDeliveryFee);
        tvDiscount = (TextView) view.findViewById(R.id.tvDiscount);
        tvTotal = (TextView) view.findViewById(R.id.tvTotal);
        tvAddress = (TextView) view.findViewById(R.id.tvAddress);
        tvCardDetails = (TextView) view.findViewById(R.id.tvCardDetails);
        ivMethod = (ImageView) view.findViewById(R.id.ivMethod);
        swipeRefreshLayout = view.findViewById(R.id.swipeRefreshLayout);
        nestedScrollView = view.findViewById(R.id.nestedScrollView);
        tvTipAmount = view.findViewById(R.id.tvTipAmount);
        tvRewardDiscount = view.findViewById(R.id.tvRewardDiscount);
        tvCharityAmount = view.findViewById(R.id.tvCharityAmount);
        tvWalletAmount = view.findViewById(R.id.tvWalletAmount);
        tvOrderType = view.findViewById(R.id.tvOrderType);
        tvOrderStatus = view.findViewById(R.id.tvOrderStatus);
        tvAddReview = view.findViewById(R.id.tvAddReview);
        tvInstructionTitle = view.findViewById(R.id.tvInstructionsTitle);
        cvInstructions = view.findViewById(R.id.cvInstruction);
        tvInstructions = view.findViewById(R.id.tvInstructions);
        // The list is vertical, with nested scrolling off so it scrolls as part of the
        // NestedScrollView; the adapter is built on carts, the list that updateViews refills.
        rvCartItems.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));
        cartAdapter = new OrderHistoryCartAdapter(carts);
        rvCartItems.setNestedScrollingEnabled(false);
        rvCartItems.setAdapter(cartAdapter);
        tvFailedReason = view.findViewById(R.id.tvFailedReason);
        tvFailedReasonTitle = view.findViewById(R.id.tvFailedReasonTitle);
        cvFailedReason = view.findViewById(R.id.cvFailedReason);
        tvOrderId.setPaintFlags(Paint.UNDERLINE_TEXT_FLAG);
    }

    /**
     * Shows the refresh spinner and hides the content on the UI thread, then requests the order at
     * the orders endpoint with orderId appended.
     */
    private void fetchOrderDetails() {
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
                        // Gson maps the whole response body onto OrderDetail by field name;
                        // updateViews then runs from this callback.
                        orderDetails = new Gson().fromJson(response.toString(), OrderDetail.class);
                        updateViews();
                        // Cleared after updateViews, so the first result still sees true and later
                        // reloads never open the review prompt by themselves.
                        firstTime = false;
                    }

                    @Override
                    public void onError(ANError anError) {
                        anError.printStackTrace();
                        LogUtils.e("ERROR IN ORDER VIEW");
                        // A failure stops only the spinner; the content stays hidden until a later
                        // load succeeds.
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
     * Shows a non-cancelable dialog that plays the review_star animation with a success message,
     * and closes itself once the animation ends.
     */
    private void showReviewDone() {
        final AlertDialog alertDialog = new AlertDialog.Builder(getActivity()).create();
        alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        LayoutInflater factory = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        final View mDialogview = factory.inflate(R.layout.dialog_order_placed, null);

        LottieAnimationView animationView = (LottieAnimationView) mDialogview.findViewById(R.id.animation_view);
        TextView tvMessage = (TextView) mDialogview.findViewById(R.id.tvMessage);

        animationView.setAnimation(R.raw.review_star);
        tvMessage.setText("Review submitted successfully");
        animationView.addAnimatorListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {
            }

            @Override
            public void onAnimationEnd(Animator animator) {
                // After a 10 ms delay on the current thread's looper, the dialog is dismissed and
                // the order reloaded, so the review data from the server replaces the old copy.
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
        alertDialog.setView(mDialogview);
        alertDialog.setCancelable(false);
        alertDialog.show();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Registers for the local pushNotification action on each resume; onStop removes it, so
        // reload broadcasts are only handled between those two calls.
        if (getActivity() != null && broadcastReceiver != null) {
            LocalBroadcastManager.getInstance(getActivity()).registerReceiver(broadcastReceiver, new IntentFilter("pushNotification"));
        }
    }

    @Override
    public void onStop() {
        // Unregisters before super.onStop, pairing with the registration in onResume.
        if (getActivity() != null && broadcastReceiver != null) {
            LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(broadcastReceiver);
        }
        super.onStop();
    }
}
