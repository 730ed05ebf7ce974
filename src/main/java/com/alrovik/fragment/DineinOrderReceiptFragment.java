/*
 * Shows the receipt for one dine-in order. It reads the order id and some display details from its
 * arguments, then downloads the order as JSON from the dine-in receipt endpoint, starting the
 * request on a separate thread. The response is parsed with Gson into a CreatedOrder, and
 * updateViews fills the layout from it. updateViews turns each order item, with its addons,
 * ingredients and priced instruction, into a HistoryCart row for the list adapter, then sets the
 * totals, the payment line and which sections are visible. A swipe-to-refresh gesture or a local
 * "pushNotification" broadcast with refresh=true starts a new fetch, and the back key or arrow
 * either goes back normally or restarts MainActivity in a fresh task.
 */
package com.alrovik.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.JSONObjectRequestListener;
import com.google.gson.Gson;
import com.alrovik.MyApp;
import com.alrovik.R;
import com.alrovik.activity.MainActivity;
import com.alrovik.adapters.OrderHistoryCartAdapter;
import com.alrovik.base.BaseFragment;
import com.alrovik.common.CommonFunctions;
import com.alrovik.common.Validators;
import com.alrovik.models.DineinModels.CreatedOrder;
import com.alrovik.models.DineinModels.OrderItem;
import com.alrovik.models.DineinModels.OrderItemAddon;
import com.alrovik.models.DineinModels.OrderItemIngredient;
import com.alrovik.models.HistoryCart;
import com.alrovik.models.PaymentMethod;
import com.alrovik.models.User;
import com.alrovik.network.ApiEndPoints;
import com.alrovik.utils.LogUtils;

import java.text.DecimalFormat;
import java.util.ArrayList;

import org.json.JSONObject;

public class DineinOrderReceiptFragment extends BaseFragment {


    private NestedScrollView nestedScrollView;
    private RecyclerView rvCartItems;
    private TextView tvScreenTitle, tvTitle, tvAddress, tvAddReview, tvInstructions, tvInstructionTitle, tvTableNumber, tvGuest,
            tvSubTotal, tvServiceCharge, tvDeliveryFee, tvDiscount, tvTotal, tvCardDetails, tvOrderId, tvTipAmount, tvRewardDiscount,
            tvCharityAmount, tvWalletAmount, tvOrderType, tvOrderStatus, tvFailedReason, tvFailedReasonLabel, tvDeliveryInstruction,
            tvDeliveryInstructionTitle;
    private ImageView ivMethod, ivBackArrow;
    private SwipeRefreshLayout swipeRefreshLayout;
    private LinearLayout llPaymentMethod, cvFailedReason, cvInstructions, cvDeliveryInstruction, llBackArrow;
    /**
     * updateViews clears and refills this list in place and then notifies cartAdapter, which
     * initViews builds from this same list.
     */
    private ArrayList<HistoryCart> carts = new ArrayList<>();
    private OrderHistoryCartAdapter cartAdapter;
    /**
     * Holds the last order that parsed successfully. It stays null until the first response, and
     * it keeps its previous value when parsing a later response throws.
     */
    private CreatedOrder orderDetails;
    private DecimalFormat df_2 = new DecimalFormat("#.##");
    /**
     * Read once from preferences when the fragment object is constructed and not refreshed
     * afterwards.
     */
    private User loggedInUser = myApp.getMyPreferences().getLoggedInUser();
    private BroadcastReceiver broadcastReceiver;
    private String orderId;
    private boolean isDineIn = false;
    private boolean shouldRate;
    private boolean firstTime = true;
    /**
     * Set from the "order_place" argument; it decides whether back navigation restarts
     * MainActivity or simply pops this screen.
     */
    private boolean OrderPlace = false;
    private String res_name, no_guest, table_number;

    /**
     * Attaches an empty Bundle so getArguments is non-null in onCreateView. Any of order_id,
     * is_dinein, shouldRate, order_place, res_name, no_guest or table_number left unset reads as
     * null for strings and false for booleans.
     */
    public static DineinOrderReceiptFragment getInstance() {
        DineinOrderReceiptFragment fragment = new DineinOrderReceiptFragment();
        fragment.setArguments(new Bundle());
        return fragment;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (getArguments() != null) {
            // orderId is appended to the receipt URL in fetchOrderDetails; string concatenation
            // turns a missing id into the text "null".
            orderId = getArguments().getString("order_id");
            isDineIn = getArguments().getBoolean("is_dinein");
            shouldRate = getArguments().getBoolean("shouldRate");
            OrderPlace = getArguments().getBoolean("order_place");
            res_name = getArguments().getString("res_name");
            no_guest = getArguments().getString("no_guest");
            table_number = getArguments().getString("table_number");
        }
        View rootView = inflater.inflate(R.layout.fragment_dinein_order_receipt, container, false);
        return rootView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The views are used directly here, so initViews must already have bound them by this
        // point or these calls throw.
        tvScreenTitle.setText("Receipt");
        tvScreenTitle.setVisibility(View.VISIBLE);
        // orderDetails is still null on this first call, so updateViews changes nothing; the
        // screen is filled once fetchOrderDetails gets a response.
        updateViews();
        fetchData();
        setListners();
        // A pull-to-refresh runs the same fetch path as the initial load, including showing the
        // spinner and hiding the content.
        swipeRefreshLayout.setOnRefreshListener(() -> fetchData());
    }

    private void setListners() {
        // Created here but registered only in onResume, which runs after onViewCreated, so the
        // null check there finds it already built.
        broadcastReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // Only broadcasts carrying refresh=true trigger a reload; other intents with the
                // same action are ignored.
                boolean update = intent.getBooleanExtra("refresh", false);
                if (update)
                    fetchData();
            }
        };
        llBackArrow.setOnClickListener(view -> {
            // NEW_TASK together with CLEAR_TASK discards the current task's activities and starts
            // MainActivity as the root of a new task, so back from there cannot return to this
            // receipt.
            if (OrderPlace) {
                startActivity(new Intent(getActivity(), MainActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK));
            } else {
                getActivity().onBackPressed();
            }
        });
    }

    private void fetchData() {
        // Starts a fresh thread on every call, which is why fetchOrderDetails posts its UI changes
        // back with runOnUiThread.
        Thread thread = new Thread(this::fetchOrderDetails);
        thread.start();
    }

    private void updateViews() {
        // Any exception thrown in the body, for example from a null field such as order_status, is
        // printed and stops the update. Views not yet reached keep their previous state.
        try {

            if (orderDetails != null) {
                // Only the first payment's method name is used. With no payments, the payment row
                // is hidden and type keeps its default, which the later isNullOrEmpty check relies
                // on to skip the whole payment block.
                PaymentMethod paymentMethod = new PaymentMethod();
                if (orderDetails.order_payments != null && orderDetails.order_payments.size() > 0)
                    paymentMethod.type = orderDetails.order_payments.get(0).payment_method_name;
                else
                    llPaymentMethod.setVisibility(View.GONE);

                // The restaurant name comes from the fragment arguments, not from the order; the
                // creation time is formatted with the given date pattern.
                tvTitle.setText(String.format("Your receipt from %s on the %s",
                        res_name, CommonFunctions.formatTimestampZulu(orderDetails.created_at, "dd MMM yyyy 'at' HH:mm a")));

                tvOrderId.setPaintFlags(Paint.UNDERLINE_TEXT_FLAG);
                tvOrderId.setText("Order #" + orderDetails.id);
                // Guest count and table number also come from the arguments, and each line is
                // hidden when its value is null or empty.
                if (!Validators.isNullOrEmpty((no_guest))) {
                    tvGuest.setText("No Of Guest: " + no_guest);
                } else {
                    tvGuest.setVisibility(View.GONE);
                }
                if (!Validators.isNullOrEmpty(table_number)) {
                    tvTableNumber.setText("Table: " + table_number);
                } else {
                    tvTableNumber.setVisibility(View.GONE);

                }
                if (!Validators.isNullOrEmpty(orderDetails.order_type)) {
                    // Capitalizes only the first character, so "dinein" becomes "Dinein"; a null
                    // or empty type falls back to the literal "Dinein".
                    tvOrderType.setText(orderDetails.order_type.substring(0, 1).toUpperCase() + orderDetails.order_type.substring(1));
                } else {
                    tvOrderType.setText("Dinein");
                }

                // Rows are rebuilt from scratch on each update. If the order has no items, the
                // previous rows and adapter are left untouched.
                if (orderDetails.order_items != null && orderDetails.order_items.size() > 0) {
                    carts.clear();
                    for (OrderItem item : orderDetails.order_items) {

                        // addons collects one description for the item: addon names with prices,
                        // then ingredients, then a priced special instruction, with commas between
                        // groups. Addons display their price field but add their total to
                        // extraCost, while ingredients both display and add their total.
                        StringBuilder addons = new StringBuilder();
                        HistoryCart cart = new HistoryCart();
                        cart.menu_name = item.product_name;
                        cart.quantity = item.quantity;
                        float extraCost = 0;
                        if (item.order_item_addons != null && item.order_item_addons.size() > 0) {
                            addons.append("(");
                            for (OrderItemAddon addOn : item.order_item_addons) {
                                if (addons.length() > 0) {
                                    addons.append("(");
                                }
                                addons.append(addOn.addon_name);
                                addons.append(": ");
                                addons.append(MyApp.getInstance().getCurrencySymbol());
                                addons.append(MyApp.df.format(addOn.price));
                                if (addons.length() > 0) {
                                    addons.append(")");
                                }
                                extraCost += addOn.total;
                            }
                            addons.append(")");
                        }
                        if (item.order_item_ingredients != null && item.order_item_ingredients.size() > 0) {
                            if (item.order_item_addons != null && item.order_item_addons.size() > 0)
                                addons.append(",");
                            addons.append("(");
                            for (OrderItemIngredient ingredient : item.order_item_ingredients) {
                                if (addons.length() > 0) {
                                    addons.append("(");
                                }
                                // An ingredient flagged with shows "Extra <quantity> " before its
                                // name, and one flagged without shows "No ". For example, with and
                                // quantity 2 for Cheese gives "Extra 2 Cheese: " followed by the
                                // symbol and total.
                                if (ingredient.with) {
                                    addons.append("Extra ");
                                    addons.append(ingredient.quantity);
                                    addons.append(" ");
                                }
                                if (ingredient.without) {
                                    addons.append("No ");
                                }
                                addons.append(ingredient.ingredient_name);
                                addons.append(": ");
                                addons.append(MyApp.getInstance().getCurrencySymbol());
                                addons.append(MyApp.df.format(ingredient.total));
                                if (addons.length() > 0) {
                                    addons.append(")");
                                }
                                extraCost += ingredient.total;
                            }
                            addons.append(")");
                        }
                        // The instruction appears only when it has text and a price above zero, so
                        // a free instruction is left out of the description.
                        if (!Validators.isNullOrEmpty(item.special_instruction)
                                && item.instruction_price > 0f) {
                            // A comma separates the instruction from any addon or ingredient text
                            // already present.
                            if (addons.length() > 0)
                                addons.append(",(");
                            else
                                addons.append("(");
                            addons.append(item.special_instruction);
                            addons.append(": ");
                            addons.append(MyApp.getInstance().getCurrencySymbol());
                            addons.append(MyApp.df.format(item.instruction_price));
                            if (addons.length() > 0) {
                                addons.append(")");
                            }

                        }

                        // The same text is stored on the cart row for display and written back
                        // onto the order item. The row price is the item's total from the server,
                        // not a value recomputed from extraCost.
                        cart.subaddons_name = addons.toString();
                        item.addon_name = addons.toString();
                        cart.total_price = item.total;
                        carts.add(cart);
                    }
                    // Must follow the refill of carts so the adapter redraws from the new rows.
                    cartAdapter.notifyDataSetChanged();
                }
                // Subtotal and total are always shown. Discount, service charge and gratuity are
                // shown only when above zero, all formatted with MyApp.df after the app currency
                // symbol.
                tvSubTotal.setText(String.format("Subtotal: %s%s", myApp.getCurrencySymbol(), MyApp.df.format(orderDetails.sub_total)));
                tvTotal.setText(String.format("Total: %s%s", myApp.getCurrencySymbol(), MyApp.df.format(orderDetails.total)));
                if (orderDetails.discount > 0f) {
                    tvDiscount.setText(String.format("Discount: -%s%s", myApp.getCurrencySymbol(), MyApp.df.format(orderDetails.discount)));
                    tvDiscount.setVisibility(View.VISIBLE);
                } else
                    tvDiscount.setVisibility(View.GONE);

                // Reward discount, address, delivery fee, charity, wallet, failed reason and
                // delivery instruction sections are always hidden on this dine-in receipt.
                tvRewardDiscount.setVisibility(View.GONE);

                if (orderDetails.service_charge > 0f) {
                    tvServiceCharge.setVisibility(View.VISIBLE);
                    tvServiceCharge.setText(String.format("Service charge: %s%s", myApp.getCurrencySymbol(), MyApp.df.format(orderDetails.service_charge)));
                } else
                    tvServiceCharge.setVisibility(View.GONE);


                // The card text depends on the method name, compared case-insensitively. Paypal
                // shows the charged total, cod or cash shows Unpaid until the status is "Order
                // Completed", manual payment names the method, and wallet or credit says Credit. A
                // stripe type, or any other name, leaves tvCardDetails unchanged and only sets the
                // logo.
                if (!Validators.isNullOrEmpty(paymentMethod.type)) {
                    if (!paymentMethod.type.equalsIgnoreCase("stripe")) {
                        if (paymentMethod.type.equalsIgnoreCase("paypal")) {
                            tvCardDetails.setText(String.format("Your paypal account was charged %s%s", myApp.getCurrencySymbol(), MyApp.df.format(orderDetails.total)));
                        } else if (paymentMethod.type.equalsIgnoreCase("cod") || paymentMethod.type.equalsIgnoreCase("cash")) {
                            // For example, type "Cash" with any status other than "Order
                            // Completed" shows "Cash Payment" and "Unpaid" on two lines.
                            if (!orderDetails.order_status.equalsIgnoreCase("Order Completed"))
                                tvCardDetails.setText("Cash Payment" + "\n" + "Unpaid");
                            else
                                tvCardDetails.setText(String.format("%s%s paid via ", myApp.getCurrencySymbol(), MyApp.df.format(orderDetails.total)) + "Cash");
                        }
                    }
                    if (paymentMethod.type.equalsIgnoreCase("manual payment")) {
                        tvCardDetails.setText(String.format("%s%s paid via ", myApp.getCurrencySymbol(), MyApp.df.format(orderDetails.total)) + paymentMethod.type);
                    } else if (paymentMethod.type.equalsIgnoreCase("wallet") || paymentMethod.type.equalsIgnoreCase("credit")) {
                        tvCardDetails.setText(String.format("%s%s paid via Credit", myApp.getCurrencySymbol(), MyApp.df.format(orderDetails.total)));
                    }
                    ivMethod.setImageResource(myApp.paymentMethodLogo(paymentMethod));
                    // The payment row is made visible whenever a method name exists, regardless of
                    // which text branch ran.
                    llPaymentMethod.setVisibility(View.VISIBLE);
                }
                tvAddress.setVisibility(View.GONE);
                tvDeliveryFee.setVisibility(View.GONE);
                if (orderDetails.gratuity > 0f) {
                    tvTipAmount.setText(String.format("Gratuity: %s%s", myApp.getCurrencySymbol(), MyApp.df.format(orderDetails.gratuity)));
                } else
                    tvTipAmount.setVisibility(View.GONE);

                tvCharityAmount.setVisibility(View.GONE);
                tvWalletAmount.setVisibility(View.GONE);
                cvFailedReason.setVisibility(View.GONE);
                tvFailedReasonLabel.setVisibility(View.GONE);

                // The order comment fills the instructions card only when non-empty; otherwise
                // both the title and the card are hidden.
                if (Validators.isNullOrEmpty(orderDetails.comment)) {
                    tvInstructionTitle.setVisibility(View.GONE);
                    cvInstructions.setVisibility(View.GONE);
                } else {
                    tvInstructionTitle.setVisibility(View.VISIBLE);
                    cvInstructions.setVisibility(View.VISIBLE);
                    tvInstructions.setText(orderDetails.comment);
                }
                tvDeliveryInstructionTitle.setVisibility(View.GONE);
                cvDeliveryInstruction.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    protected void initViews(View rootView) {
        super.initViews(rootView);
        tvUserName = rootView.findViewById(R.id.tvUserName);
        tvScreenTitle = rootView.findViewById(R.id.tvScreenTitle);
        ivBackArrow = rootView.findViewById(R.id.ivBackArrow);
        llBackArrow = rootView.findViewById(R.id.llBackArrow);
        rvCartItems = rootView.findViewById(R.id.rvCartItems);
        tvTitle = rootView.findViewById(R.id.tvTitle);
        tvOrderId = rootView.findViewById(R.id.tvOrderId);
        tvGuest = rootView.findViewById(R.id.tvGuestCount);
        tvTableNumber = rootView.findViewById(R.id.tvTableNumber);
        tvSubTotal = rootView.findViewById(R.id.tvSubTotal);
        tvServiceCharge = rootView.findViewById(R.id.tvServiceFee);
        tvDeliveryFee = rootView.findViewById(R.id.tvDeliveryFee);
        tvDiscount = rootView.findViewById(R.id.tvDiscount);
        tvTotal = rootView.findViewById(R.id.tvTotal);
        tvAddress = rootView.findViewById(R.id.tvAddress);
        tvCardDetails = rootView.findViewById(R.id.tvCardDetails);
        ivMethod = rootView.findViewById(R.id.ivMethod);
        swipeRefreshLayout = rootView.findViewById(R.id.swipeRefreshLayout);
        nestedScrollView = rootView.findViewById(R.id.nestedScrollView);
        llPaymentMethod = rootView.findViewById(R.id.llPaymentMethod);
        tvTipAmount = rootView.findViewById(R.id.tvTipAmount);
        tvRewardDiscount = rootView.findViewById(R.id.tvRewardDiscount);
        tvCharityAmount = rootView.findViewById(R.id.tvCharityAmount);
        tvWalletAmount = rootView.findViewById(R.id.tvWalletAmount);
        tvOrderType = rootView.findViewById(R.id.tvOrderType);
        tvOrderStatus = rootView.findViewById(R.id.tvOrderStatus);
        tvAddReview = rootView.findViewById(R.id.tvAddReview);
        tvInstructionTitle = rootView.findViewById(R.id.tvInstructionsTitle);
        cvInstructions = rootView.findViewById(R.id.cvInstruction);
        tvInstructions = rootView.findViewById(R.id.tvInstructions);
        rvCartItems.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        cartAdapter = new OrderHistoryCartAdapter(carts);
        rvCartItems.setNestedScrollingEnabled(false);
        rvCartItems.setAdapter(cartAdapter);
        tvFailedReason = rootView.findViewById(R.id.tvFailedReason);
        tvFailedReasonLabel = rootView.findViewById(R.id.tvFailedReasonTitle);
        cvFailedReason = rootView.findViewById(R.id.cvFailedReason);

        // delivery instruction
        cvDeliveryInstruction = rootView.findViewById(R.id.cvDeliveryInstruction);
        tvDeliveryInstructionTitle = rootView.findViewById(R.id.tvDeliveryInstructionsTitle);
        tvDeliveryInstruction = rootView.findViewById(R.id.tvDeliveryInstructions);

        // The root view must be focusable and hold focus to receive key events; otherwise the
        // back-key listener below never fires.
        rootView.setFocusableInTouchMode(true);
        rootView.requestFocus();
        rootView.setOnKeyListener((v, keyCode, event) -> {
            // Acts only on the release of the back key, returning true to consume it. The press
            // event and all other keys return false and pass on.
            if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {
                if (OrderPlace)
                    startActivity(new Intent(getActivity(), MainActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK));
                else
                    getActivity().onBackPressed();
                return true;
            }
            return false;
        });

    }


    /**
     * Runs on the thread started by fetchData. It first shows the spinner and hides the content on
     * the UI thread, then requests the receipt for orderId with the current restaurant's business
     * id as the "business-id" header.
     */
    private void fetchOrderDetails() {
        if (getActivity() != null)
            getActivity().runOnUiThread(() -> {
                swipeRefreshLayout.setRefreshing(true);
                nestedScrollView.setVisibility(View.GONE);
            });
        AndroidNetworking.get(ApiEndPoints.dinein_reciept + orderId)
                .addHeaders("business-id", myApp.getMyPreferences().getCurrentRestaurantDetail().business.id)
                .build().getAsJSONObject(new JSONObjectRequestListener() {
            @Override
            public void onResponse(JSONObject jsonObject) {
                // The content is revealed again before parsing, so if parsing fails the previously
                // shown order, or the empty layout, becomes visible.
                if (getActivity() != null)
                    getActivity().runOnUiThread(() -> {
                        swipeRefreshLayout.setRefreshing(false);
                        nestedScrollView.setVisibility(View.VISIBLE);
                    });
                try {
                    // If parsing throws, the exception is printed and orderDetails keeps its
                    // previous value, so updateViews then redraws that older order.
                    orderDetails = new Gson().fromJson(jsonObject.toString(), CreatedOrder.class);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (orderDetails != null) {
                    updateViews();
                }
                firstTime = false;
            }

            @Override
            public void onError(ANError anError) {
                // A failure only stops the spinner, so nestedScrollView stays hidden. myApp shows
                // its no-internet prompt when the device is offline.
                anError.printStackTrace();
                LogUtils.e("ERROR IN ORDER VIEW" + anError.getErrorBody());
                if (getActivity() != null)
                    getActivity().runOnUiThread(() -> {
                        swipeRefreshLayout.setRefreshing(false);
                    });
                if (!CommonFunctions.isConnected(getActivity())) {
                    myApp.noInternet(getActivity());
                }
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Registration lasts from resume until onStop removes it, so refresh broadcasts are
        // handled only during that span.
        if (getActivity() != null && broadcastReceiver != null) {
            LocalBroadcastManager.getInstance(getActivity()).registerReceiver(broadcastReceiver,
                    new IntentFilter("pushNotification")
            );
        }
    }

    @Override
    public void onStop() {
        // The receiver is removed before the superclass stops, using the same activity-scoped
        // LocalBroadcastManager it was registered with.
        if (getActivity() != null && broadcastReceiver != null)
            LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(broadcastReceiver);
        super.onStop();

    }
}
