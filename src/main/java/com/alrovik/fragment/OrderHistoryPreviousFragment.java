/*
 * Shows one tab of the customer's order history: it loads the first page of orders from the
 * server, keeps those whose status belongs to this tab's category, and lists them, with a "no
 * orders" message when nothing matches. Loads start on a new thread, and every view change is
 * posted to the UI thread through the host activity. Adapter callbacks lead to reorder, which
 * refills the local cart table and opens the restaurant screen, and to a rating dialog whose
 * successful post ends in a reload. Reloads come from the first view creation, a swipe, a local
 * "pushNotification" broadcast received while registered, and a submitted review.
 */
package com.alrovik.fragment;

import android.animation.Animator;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.common.ANRequest;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.JSONObjectRequestListener;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.iarcuschin.simpleratingbar.SimpleRatingBar;
import com.alrovik.R;
import com.alrovik.activity.RestaurantDetailsActivity;
import com.alrovik.adapters.OrderHistoryAdapter;
import com.alrovik.base.BaseFragment;
import com.alrovik.common.CommonFunctions;
import com.alrovik.interfaces.DialogDismissListener;
import com.alrovik.models.CartItem;
import com.alrovik.models.HistoryCart;
import com.alrovik.models.OrderHistory;
import com.alrovik.models.User;
import com.alrovik.network.ApiEndPoints;
import com.alrovik.utils.Constants;
import com.alrovik.utils.LogUtils;
import com.alrovik.utils.ToastUtils;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class OrderHistoryPreviousFragment extends BaseFragment {
    private RecyclerView rvOrders;
    private TextView tvMessage;
    private LinearLayout llNoData;
    private BroadcastReceiver broadcastReceiver;
    private SwipeRefreshLayout swipeRefreshLayout;
    private OrderHistoryAdapter orderHistoryAdapter;
    /**
     * Tab category read from the "delivery_status" argument; filterOrders only recognizes
     * "previous" and "upcoming" (any case), so any other value leaves the list empty; it is also
     * inserted into the empty-state message.
     */
    private String status;
    /**
     * Passed to the adapter's constructor; filterOrders clears and refills this same list and then
     * calls notifyDataSetChanged instead of handing over a new list.
     */
    private ArrayList<Object> feed = new ArrayList<>();
    /**
     * Every order parsed from the last successful response, of any status; cleared at the start of
     * each successful response.
     */
    private ArrayList<OrderHistory> orders = new ArrayList<>();
    /**
     * Read once when the instance is created; its id is sent as customer_id by both the order
     * query and the review post.
     */
    private User loggedInUser = myApp.getMyPreferences().getLoggedInUser();

    public OrderHistoryPreviousFragment() {
    }

    /**
     * The status goes into the arguments bundle, which the framework keeps when it re-creates the
     * fragment; onCreateView reads it back.
     */
    public static OrderHistoryPreviousFragment getInstance(String status) {
        OrderHistoryPreviousFragment fragment = new OrderHistoryPreviousFragment();
        Bundle args = new Bundle();
        args.putString("delivery_status", status);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Status is set here, before onViewCreated starts the first fetch that filters on it.
        if (getArguments() != null)
            status = getArguments().getString("delivery_status");
        return inflater.inflate(R.layout.fragment_order_history, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        fetchData();
        // Creates the broadcast receiver, which must exist before onResume because onResume
        // registers it only when it is non-null.
        setListener();
    }

    @Override
    protected void initViews(View view) {
        super.initViews(view);
        llNoData = view.findViewById(R.id.llNoData);
        tvMessage = view.findViewById(R.id.tvMessage);
        swipeRefreshLayout = view.findViewById(R.id.swipeRefreshLayout);
        rvOrders = view.findViewById(R.id.rvOrders);

        // The adapter reports row actions back through three callbacks (receipt, reorder, rate),
        // each given the row position and its item.
        orderHistoryAdapter = new OrderHistoryAdapter(getActivity(), feed, this::viewReceipt, this::reOrder, this::openRatingDialog);
        rvOrders.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));
        rvOrders.setAdapter(orderHistoryAdapter);
    }

    private void setListener() {
        // A swipe takes the same load path as the first fetch.
        swipeRefreshLayout.setOnRefreshListener(this::fetchData);

        broadcastReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // Only broadcasts whose boolean extra "refresh" is true reload the list; a missing
                // extra counts as false.
                boolean refresh = intent.getBooleanExtra("refresh", false);
                if (refresh)
                    fetchData();
            }
        };
    }

    private void viewReceipt(int position, Object model) {
    }

    /**
     * Items that are not OrderHistory are ignored. The cart lookup runs on a new thread; a stored
     * restaurant id above zero means the cart already holds items, so the user is asked before
     * replacing them, otherwise the items are added straight away.
     */
    private void reOrder(int position, Object model) {
        if (model instanceof OrderHistory) {
            OrderHistory orderHistory = (OrderHistory) model;
            new Thread(() -> {
                if (myApp.getAppDatabase().cartDao().getRestaurantId() > 0) {
                    // The dialog must be shown on the UI thread, and is skipped if the fragment is
                    // no longer attached.
                    if (getActivity() != null)
                        getActivity().runOnUiThread(() -> showOtherRestaurantCartWarning(orderHistory));
                } else {
                    addItemsInCart(orderHistory);
                }
            }).start();
        }
    }

    private void showOtherRestaurantCartWarning(OrderHistory orderHistory) {
        // The warning names the restaurant saved in preferences for the current cart.
        ConfirmationDialogFragment dialogFragment = ConfirmationDialogFragment.getInstance("Start new basket?", "Your basket already contains items from " + myApp.getMyPreferences().getOrderRestaurant().restaurant_name + ". Do you wish to clear the basket and add this item instead?");
        dialogFragment.show(getActivity().getSupportFragmentManager(), "confirm");
        dialogFragment.setDialogDismissListener(new DialogDismissListener() {
            @Override
            public void onDialogDismiss(Object data) {
                // Only a dismiss result equal to "confirm" (any case) clears the cart; any other
                // result leaves it untouched.
                if (data instanceof String && ((String) data).equalsIgnoreCase("confirm")) {
                    // Clearing the saved restaurant and the cart table, then inserting, run in
                    // sequence on one worker thread, so the old rows are gone before the new ones
                    // are written.
                    new Thread(() -> {
                        myApp.getMyPreferences().deleteOrderRestaurant();
                        myApp.getAppDatabase().cartDao().nukeTable();
                        addItemsInCart(orderHistory);
                    }).start();
                }
            }
        });
    }

    /**
     * Runs on a worker thread and copies each paid line of a past order into a new cart row, then
     * opens that restaurant's screen.
     */
    private void addItemsInCart(OrderHistory orderHistory) {
        ArrayList<CartItem> cartItems = new ArrayList<>();
        for (int i = 0; i < orderHistory.cart_view.size(); i++) {
            HistoryCart cart = orderHistory.cart_view.get(i);
            // Free lines and offer lines are skipped: for lines totalling 12.5, 0 and an "offer"
            // line, only the 12.5 line becomes a cart item.
            if (cart.total_price > 0.0f && !cart.subaddons_name.equalsIgnoreCase("offer")) {
                LogUtils.e(cart.menu_name);
                CartItem cartItem = new CartItem();
                cartItem.menu_id = cart.menu_id;
                cartItem.Addon_name = cart.subaddons_name;
                cartItem.menu_name = cart.menu_name;
                cartItem.res_id = cart.restaurant_id;
                cartItem.Menu_price = cart.menu_price;
                cartItem.quantity = cart.quantity;
                cartItem.Total = cart.total_price;

                // menu_type is copied only when the nested menu record is present; otherwise the
                // CartItem keeps its default.
                if (cart.restaurant_menu != null)
                    cartItem.menu_type = cart.restaurant_menu.menu_type;

                cartItems.add(cartItem);

                // Each item is inserted on the calling worker thread, in order, so all inserts
                // finish before RestaurantDetailsActivity starts.
                myApp.getAppDatabase().cartDao().insertAll(cartItem);
            }
        }

        // With no qualifying lines there is no navigation; in the confirm path the cart has
        // already been emptied, so it stays empty.
        if (cartItems.size() > 0) {
            Intent intent = new Intent(getActivity(), RestaurantDetailsActivity.class);
            intent.putExtra("resId", orderHistory.restaurant.id);
            intent.putExtra("res_name", orderHistory.restaurant.restaurant_name);
            // The restaurant id and name are passed as extras, and the request code CODE_REFRESH
            // is used.
            startActivityForResult(intent, Constants.CODE_REFRESH);
        }
    }

    /**
     * Every reload (first load, swipe, broadcast, review) passes through here, which runs
     * fetchOrders on a new thread.
     */
    private void fetchData() {
        new Thread(this::fetchOrders).start();
    }

    private void fetchOrders() {
        // The spinner is turned on and the empty message hidden before the request goes out.
        if (getActivity() != null)
            getActivity().runOnUiThread(() -> {
                swipeRefreshLayout.setRefreshing(true);
                llNoData.setVisibility(View.GONE);
            });

        // Only page 1 with 20 orders per page is requested, so the tab filters at most those 20
        // orders.
        ANRequest.GetRequestBuilder getRequestBuilder = AndroidNetworking.get(ApiEndPoints.NEW_ORDERS).addQueryParameter("customer_id", loggedInUser.id + "").addQueryParameter("previous_status", "1").addQueryParameter("per_page", "20").addQueryParameter("page", "1");
        getRequestBuilder.build().getAsJSONObject(new JSONObjectRequestListener() {
            @Override
            public void onResponse(JSONObject response) {
                if (getActivity() != null)
                    getActivity().runOnUiThread(() -> swipeRefreshLayout.setRefreshing(false));

                Type listType = new TypeToken<List<OrderHistory>>() {
                }.getType();
                // If "data" is missing or not an array, the JSONException is printed and orders
                // stays empty, so the empty message appears.
                orders.clear();

                try {
                    orders.addAll(new Gson().fromJson(response.getJSONArray("data").toString(), listType));
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                // Rebuilds feed from orders and posts the adapter refresh.
                filterOrders();

                if (getActivity() != null)
                    getActivity().runOnUiThread(() -> {
                        // For the "previous" tab an empty list shows "Seems like you don't have
                        // any previous orders."
                        if (feed.size() == 0) {
                            llNoData.setVisibility(View.VISIBLE);
                            tvMessage.setText(String.format("Seems like you don't have any %s orders.", status));
                        } else {
                            llNoData.setVisibility(View.GONE);
                        }
                    });
            }

            @Override
            public void onError(ANError anError) {
                // feed is not cleared on failure, so rows from an earlier successful load remain
                // in the adapter under the message.
                anError.printStackTrace();

                if (getActivity() != null)
                    getActivity().runOnUiThread(() -> {
                        swipeRefreshLayout.setRefreshing(false);
                        llNoData.setVisibility(View.VISIBLE);
                        tvMessage.setText(String.format("Seems like you don't have any %s orders.", status));
                    });

                LogUtils.e("ORDER HISTORY ERROR");
                // For error codes other than 400, a connectivity check decides whether to show the
                // app's no-internet prompt.
                if (anError.getErrorCode() == 400) {
                    try {
                        new JSONObject(anError.getErrorBody().toString());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                } else if (!CommonFunctions.isConnected(getActivity())) {
                    myApp.noInternet(getActivity());
                }
            }
        });
    }

    /**
     * Status matches ignore case, and a status named in neither group appears in no tab: with
     * delivered, pending and cancelled orders, the previous tab lists only the delivered one and
     * cancelled shows nowhere.
     */
    private void filterOrders() {
        /*
        For previous fragment all orders with status delivered, failed will come here
        For upcoming fragment all orders with status accepted, pending, waiting, driver accepted, collected will come here
         */
        feed.clear();
        for (OrderHistory orderHistory : orders) {
            if (status.equalsIgnoreCase("previous")) {
                if (orderHistory.status.equalsIgnoreCase("delivered") || orderHistory.status.equalsIgnoreCase("failed"))
                    feed.add(orderHistory);
            } else if (status.equalsIgnoreCase("upcoming")) {
                if (orderHistory.status.equalsIgnoreCase("accepted") || orderHistory.status.equalsIgnoreCase("pending") || orderHistory.status.equalsIgnoreCase("waiting") || orderHistory.status.equalsIgnoreCase("driver accepted") || orderHistory.status.equalsIgnoreCase("collected")) {
                    feed.add(orderHistory);
                }
            }
        }
        // The adapter can only be notified on the UI thread; if the fragment is detached, feed is
        // still rebuilt but the adapter is not told.
        if (getActivity() != null)
            getActivity().runOnUiThread(() -> {
                orderHistoryAdapter.notifyDataSetChanged();
                if (feed.size() == 0)
                    llNoData.setVisibility(View.VISIBLE);
                else
                    llNoData.setVisibility(View.GONE);
            });
    }

    /**
     * Builds a custom review dialog that cannot be cancelled by back or outside touch, so it
     * closes only through Cancel or a valid Confirm.
     */
    private void openRatingDialog(int position, Object model) {
        final OrderHistory order = (OrderHistory) model;
        final AlertDialog dialog = new AlertDialog.Builder(getActivity()).create();
        // A transparent window background lets the layout's own background show instead of the
        // default dialog frame.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        LayoutInflater inflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View dialogView = inflater.inflate(R.layout.dialog_write_review, null);

        SimpleRatingBar rating = dialogView.findViewById(R.id.rating);
        EditText et_review = dialogView.findViewById(R.id.et_Reviewtext);
        TextView tvCancel = dialogView.findViewById(R.id.tvCancel);
        TextView tvConfirm = dialogView.findViewById(R.id.tvConfirm);
        TextView tvInfo = dialogView.findViewById(R.id.tvInfo);
        tvInfo.setText(new StringBuilder().append("How was your meal from ").append(order.restaurant.restaurant_name).append("? \nLeave a review here.").toString());

        tvConfirm.setOnClickListener(v -> {
            String review = et_review.getText().toString();
            float r = rating.getRating();
            // A rating below 1 (0 or 0.5) is rejected with a toast and the dialog stays open.
            if (r < 1) {
                ToastUtils.makeToast(getActivity(), "Please enter rating");
            } else {
                dialog.dismiss();
                // The review text may be empty and is sent as it is.
                sendrating(model, r, review);
            }
        });

        tvCancel.setOnClickListener(v -> dialog.dismiss());

        dialog.setView(dialogView);
        dialog.setCancelable(false);
        dialog.show();
    }

    private void sendrating(Object model, float rating, String review) {
        // The progress dialog stays up until the request succeeds or fails.
        progressDialog.show();
        ANRequest.PostRequestBuilder postRequestBuilder = AndroidNetworking.post(ApiEndPoints.NEW_REVIEWS);
        OrderHistory order = (OrderHistory) model;
        // The rating is truncated to an int before sending, so 3.5 stars is posted as "3";
        // "responce" is always sent empty.
        postRequestBuilder.addBodyParameter("order_id", order.id + "").addBodyParameter("customer_id", loggedInUser.id + "").addBodyParameter("restaurant_id", order.restaurant_id + "").addBodyParameter("responce", "").addBodyParameter("rating", ((int) rating) + "").addBodyParameter("message", review).addBodyParameter("order_type", order.order_type).build().getAsJSONObject(new JSONObjectRequestListener() {
            @Override
            public void onResponse(JSONObject jsonObject) {
                if (getActivity() != null)
                    getActivity().runOnUiThread(() -> progressDialog.hide());
                // The success dialog is shown for any response body the request delivers as
                // success.
                showReviewDone();
            }

            @Override
            public void onError(ANError anError) {
                anError.printStackTrace();

                if (getActivity() != null)
                    progressDialog.hide();

                // Every failure shows the same toast, and the no-internet prompt follows when the
                // device is offline.
                ToastUtils.makeToast(getActivity(), "Something went wrong");
                if (!CommonFunctions.isConnected(getActivity())) {
                    myApp.noInternet(getActivity());
                }
            }
        });
    }

    /**
     * Reuses the order-placed layout with a star animation; the dialog cannot be cancelled and
     * closes only when the animation ends, after which the list is reloaded.
     */
    private void showReviewDone() {
        AlertDialog alertDialog = new AlertDialog.Builder(getActivity()).create();
        alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        LayoutInflater inflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View dialogView = inflater.inflate(R.layout.dialog_order_placed, null);
        LottieAnimationView animation_view = dialogView.findViewById(R.id.animation_view);
        TextView tvMessage = dialogView.findViewById(R.id.tvMessage);
        animation_view.setAnimation(R.raw.review_star);
        tvMessage.setText("Review submitted successfully");
        animation_view.addAnimatorListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {

            }

            @Override
            public void onAnimationEnd(Animator animator) {
                // Posts to the looper of the thread delivering the animation-end callback,
                // dismissing the dialog 10 ms later.
                new Handler(Looper.myLooper()).postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        alertDialog.dismiss();
                        // fetchData itself starts another thread, so the reload runs two threads
                        // deep.
                        new Thread(OrderHistoryPreviousFragment.this::fetchData).start();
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

    @Override
    public void onResume() {
        super.onResume();
        // Registered while resumed for the "pushNotification" action on the app-local broadcast
        // manager.
        if (getActivity() != null && broadcastReceiver != null) {
            LocalBroadcastManager.getInstance(getActivity()).registerReceiver(broadcastReceiver, new IntentFilter("pushNotification"));
        }
    }

    @Override
    public void onStop() {
        if (getActivity() != null && broadcastReceiver != null) {
            // Unregistering in onStop pairs with registering in onResume, so broadcasts arriving
            // between onPause and onStop still trigger a reload.
            LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(broadcastReceiver);
        }
        super.onStop();
    }
}
