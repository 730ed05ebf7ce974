/*
 * Shows the logged-in customer's orders in a swipe-to-refresh list, filtered by a status word from
 * the fragment arguments ("previous" or "upcoming"). fetchData starts a worker thread that sends
 * the orders request. The response fills orders, and filterOrders copies the matching entries into
 * feed, the same list the adapter was built on; every view change is posted with runOnUiThread.
 * Adapter callbacks lead to reordering, which checks the local cart database and may ask to clear
 * it before copying the order's lines and opening the restaurant screen, or to a rating dialog
 * that posts a review and then refetches. A local "pushNotification" broadcast with refresh=true
 * also refetches while the receiver is registered, from onResume until onStop.
 */
package com.alrovik.fragment;

import android.animation.Animator;
import android.app.Activity;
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

public class OrderHistoryUpcomingFragment extends BaseFragment {

    /**
     * Holds the word stored under "delivery_status". filterOrders compares it to "previous" and
     * "upcoming" ignoring case, so any other word leaves feed empty. The word is also inserted
     * into the empty-list message.
     */
    private String status;
    private BroadcastReceiver broadcastReceiver;
    private TextView tvMessage;
    private LinearLayout llNoData;
    private SwipeRefreshLayout swipeRefreshLayout;
    private OrderHistoryAdapter orderHistoryAdapter;
    private RecyclerView rvOrders;

    /**
     * Read once, when the fragment instance is constructed, so both requests send this snapshot's
     * id even if the stored user changes later.
     */
    private User loggedInUser = myApp.getMyPreferences().getLoggedInUser();
    /**
     * This list object is handed to the adapter and is only cleared and refilled, never replaced,
     * so the adapter keeps reading the current contents.
     */
    private ArrayList<Object> feed = new ArrayList<>();
    /**
     * Holds the whole parsed response before filtering; feed is rebuilt from it.
     */
    private ArrayList<OrderHistory> orders = new ArrayList<>();

    public OrderHistoryUpcomingFragment() {
    }

    /**
     * The status goes into the arguments Bundle rather than a field, so it survives recreation of
     * the fragment; onCreateView reads it back.
     */
    public static OrderHistoryUpcomingFragment getInstance(String status) {

        OrderHistoryUpcomingFragment fragment = new OrderHistoryUpcomingFragment();
        Bundle bundle = new Bundle();
        bundle.putString("delivery_status", status);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // The status is read before inflation, so it is already set when onViewCreated starts the
        // first fetch.
        if (getArguments() != null) {
            status = getArguments().getString("delivery_status");
        }
        return inflater.inflate(R.layout.fragment_order_history, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {

        super.onViewCreated(view, savedInstanceState);
        // fetchData and setListener use swipeRefreshLayout and the adapter that initViews assigns,
        // so they must run after those views exist. setListener must also run before onResume,
        // which skips registration while the receiver is still null.
        fetchData();
        setListener();
    }

    @Override
    protected void initViews(View view) {

        super.initViews(view);
        llNoData = view.findViewById(R.id.llNoData);
        tvMessage = view.findViewById(R.id.tvMessage);
        swipeRefreshLayout = view.findViewById(R.id.swipeRefreshLayout);
        rvOrders = view.findViewById(R.id.rvOrders);

        // The three lambdas route the adapter's per-row actions to receipt, reorder and rating.
        // feed is passed by reference, so later refills show up after notifyDataSetChanged.
        orderHistoryAdapter = new OrderHistoryAdapter(getActivity(), feed,
                (position, object) -> viewReceipt(position, object),
                (position, object) -> reOrder(position, object),
                (position, object) -> openRatingDialog(position, object));
        rvOrders.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        rvOrders.setAdapter(orderHistoryAdapter);
    }

    private void setListener() {

        // A pull-to-refresh gesture reruns the whole fetch; fetchOrders turns the spinner on and
        // off itself.
        swipeRefreshLayout.setOnRefreshListener(() -> {
            fetchData();
        });
        // The receiver is only created here; onResume registers it. A broadcast is ignored unless
        // it carries the boolean extra "refresh" set to true.
        broadcastReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                if (intent.getBooleanExtra("refresh", false)) {
                    fetchData();
                }

            }
        };
    }

    private void viewReceipt(int offset, Object object) {

    }

    /**
     * Reads the cart's restaurant id on a new thread because the database access runs there
     * instead of on the UI thread. A positive id counts as a non-empty cart and brings up the
     * warning, even when it matches this order's restaurant.
     */
    private void reOrder(int offset, Object object) {

        // Objects that are not OrderHistory are ignored without feedback.
        if (object instanceof OrderHistory) {
            final OrderHistory orderHistory = (OrderHistory) object;

            new Thread(() -> {
                int resId = myApp.getAppDatabase().cartDao().getRestaurantId();
                if (resId > 0) {
                    if (getActivity() != null) {
                        getActivity().runOnUiThread(() -> {
                            showOtherRestaurantCartWarning(orderHistory);
                        });
                    }

                } else {
                    // With an id of 0 or less the cart counts as empty, and the lines are copied
                    // on this same worker thread.
                    addItemsInCart(orderHistory);
                }

            }).start();
        }
    }

    private void showOtherRestaurantCartWarning(OrderHistory orderHistory) {

        // The warning names the restaurant saved in preferences, not the one in the order being
        // repeated.
        ConfirmationDialogFragment confirmationDialogFragment =
                ConfirmationDialogFragment.getInstance("Start new basket?",
                        "Your basket already contains items from " +
                                myApp.getMyPreferences().getOrderRestaurant().restaurant_name +
                                ". Do you wish to clear the basket and add this item instead?");
        confirmationDialogFragment.show(getActivity().getSupportFragmentManager(), "confirm");
        confirmationDialogFragment.setDialogDismissListener(new DialogDismissListener() {
            @Override
            public void onDialogDismiss(Object obj) {

                // Only a String equal to "confirm", ignoring case, clears the basket; any other
                // dismissal value leaves the cart unchanged.
                if (obj instanceof String) {
                    if (((String) obj).equalsIgnoreCase("confirm")) {
                        // The steps run in order on one thread: the saved restaurant is deleted,
                        // the table is emptied, and only then are the new lines added, so the
                        // inserts start from an empty cart.
                        new Thread(() -> {
                            myApp.getMyPreferences().deleteOrderRestaurant();
                            myApp.getAppDatabase().cartDao().nukeTable();
                            addItemsInCart(orderHistory);
                        }).start();
                    }
                }
            }
        });
    }

    /**
     * Copies each priced cart line into a CartItem, skipping lines with a total of 0 or less and
     * lines whose add-on name is "offer". Runs on a worker thread, which also does the inserts, so
     * they finish before the restaurant screen opens. A null subaddons_name would throw.
     */
    private void addItemsInCart(OrderHistory orderHistory) {

        ArrayList<CartItem> cartItems = new ArrayList<>();

        for (HistoryCart historyCart : orderHistory.cart_view) {

            if (historyCart.total_price > 0 && !historyCart.subaddons_name.equalsIgnoreCase("offer")) {

                LogUtils.e(historyCart.menu_name);

                CartItem cartItem = new CartItem();
                cartItem.menu_id = historyCart.menu_id;
                cartItem.Addon_name = historyCart.subaddons_name;
                cartItem.menu_name = historyCart.menu_name;
                cartItem.res_id = historyCart.restaurant_id;
                cartItem.Menu_price = historyCart.menu_price;
                cartItem.quantity = historyCart.quantity;
                cartItem.Total = historyCart.total_price;
                if (historyCart.restaurant_menu != null) {
                    cartItem.menu_type = historyCart.restaurant_menu.menu_type;
                }
                cartItems.add(cartItem);

                // Each item is inserted on the calling worker thread, in order, so all inserts
                // finish before RestaurantDetailsActivity starts.
                myApp.getAppDatabase().cartDao().insertAll(cartItem);
            }
        }

        // The restaurant screen opens only if at least one line was copied. If every line was
        // zero-priced or an "offer", nothing visible happens.
        if (cartItems.size() > 0) {
            Intent intent = new Intent(getActivity(), RestaurantDetailsActivity.class);
            intent.putExtra("resId", orderHistory.restaurant.id);
            intent.putExtra("res_name", orderHistory.restaurant.restaurant_name);
            startActivityForResult(intent, Constants.CODE_REFRESH);
        }
    }

    /**
     * Each call starts a new thread, so callers on any thread may use it; fetchOrders posts its
     * own view changes back to the UI thread.
     */
    private void fetchData(){
        new Thread(() -> {
            fetchOrders();
        }).start();
    }

    private void fetchOrders(){

        // The spinner is shown and the empty panel hidden before the request. Both steps are
        // skipped if the fragment is detached.
        if (getActivity() != null) {
            getActivity().runOnUiThread(() -> {
                swipeRefreshLayout.setRefreshing(true);
                llNoData.setVisibility(View.GONE);
            });

        }

        // Always requests page 1 with per_page 20 and upcoming_status 1; no later page is
        // requested anywhere in this class.
        AndroidNetworking.get(ApiEndPoints.NEW_ORDERS)
                .addQueryParameter("customer_id", String.valueOf(loggedInUser.id))
                .addQueryParameter("upcoming_status", "1")
                .addQueryParameter("per_page", "20")
                .addQueryParameter("page", "1")
                .build().getAsJSONObject(new JSONObjectRequestListener() {
            @Override
            public void onResponse(JSONObject response) {

                if (getActivity() != null) {
                    getActivity().runOnUiThread(() -> {
                        swipeRefreshLayout.setRefreshing(false);
                    });
                }

                // The anonymous TypeToken subclass keeps the generic List<OrderHistory> type so
                // Gson can build typed elements.
                Type type = new TypeToken<List<OrderHistory>>() {
                }.getType();
                // orders is cleared before parsing. If "data" is missing, the JSONException leaves
                // orders empty, and the empty panel is shown.
                orders.clear();
                try {
                    orders.addAll(new Gson().fromJson(response.getJSONArray("data").toString(), type));
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                // filterOrders rebuilds feed and posts the adapter refresh. The runnable below is
                // posted after it, so the message is set once the list has been updated.
                filterOrders();

                if (getActivity() != null) {
                    getActivity().runOnUiThread(() -> {

                        if (feed.size() == 0) {
                            llNoData.setVisibility(View.VISIBLE);
                            // For example, a status of "upcoming" gives "Seems like you don't have
                            // any upcoming orders."
                            tvMessage.setText(String.format("Seems like you don't have any %s orders.", status));
                        } else {
                            llNoData.setVisibility(View.GONE);
                        }
                    });
                }
            }

            @Override
            public void onError(ANError anError) {
                // On error, orders and feed are left as they were, so rows from the previous load
                // stay in the adapter behind the no-data panel.
                anError.printStackTrace();

                if (getActivity() != null) {
                    getActivity().runOnUiThread(() -> {
                        swipeRefreshLayout.setRefreshing(false);
                        llNoData.setVisibility(View.VISIBLE);
                        tvMessage.setText(String.format("Seems like you don't have any %s orders.", status));
                    });
                }

                LogUtils.e("ORDER HISTORY ERROR");

                // A 400 response has its body parsed as JSON. For any other code, the connectivity
                // check decides whether the app's no-internet handling runs.
                if (anError.getErrorCode() == 400) {
                    try {
                        JSONObject errorResponseObject = new JSONObject(anError.getErrorBody().toString());

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                } else {
                    if (!CommonFunctions.isConnected(getActivity())) {
                        myApp.noInternet(getActivity());
                    }
                }
            }
        });
    }

    /**
     * "previous" keeps delivered and failed orders; "upcoming" keeps accepted, pending, waiting,
     * "driver accepted" and collected ones, all ignoring case. For example, orders with statuses
     * pending, Delivered and cancelled give one upcoming row and one previous row, and the
     * cancelled order appears in neither list.
     */
    private void filterOrders(){

        // feed is cleared first, so each call rebuilds it from orders alone and entries are never
        // duplicated.
        feed.clear();
        for(OrderHistory orderHistory : orders){
            if(status.equalsIgnoreCase("previous")){
                if(orderHistory.status.equalsIgnoreCase("delivered")
                    || orderHistory.status.equalsIgnoreCase("failed")){
                    feed.add(orderHistory);
                }
            } else if(status.equalsIgnoreCase("upcoming")){
                if(orderHistory.status.equalsIgnoreCase("accepted")
                      ||  orderHistory.status.equalsIgnoreCase("pending")
                      ||  orderHistory.status.equalsIgnoreCase("waiting")
                      ||  orderHistory.status.equalsIgnoreCase("driver accepted")
                      ||  orderHistory.status.equalsIgnoreCase("collected")){
                    feed.add(orderHistory);
                }
            }
        }


        // The adapter refresh is posted to the UI thread because this method is called from the
        // network callback.
        if(getActivity() !=null){
            getActivity().runOnUiThread(()->{
                orderHistoryAdapter.notifyDataSetChanged();

                if(feed.size() == 0){
                    llNoData.setVisibility(View.VISIBLE);
                } else{
                    llNoData.setVisibility(View.GONE);
                }
            });
        }
    }

    /**
     * The object is cast without a type check. The window background is made transparent so only
     * the inflated layout's own shape is drawn.
     */
    private void openRatingDialog(final int offset, Object object) {

        final OrderHistory orderHistory = (OrderHistory) object;
        AlertDialog alertDialog = new AlertDialog.Builder(getActivity()).create();
        alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        LayoutInflater layoutInflater = (LayoutInflater) getActivity().getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
        View dialogLayout = layoutInflater.inflate(R.layout.dialog_write_review, null);
        SimpleRatingBar simpleRatingBar = dialogLayout.findViewById(R.id.rating);
        EditText etReviewtext = dialogLayout.findViewById(R.id.et_Reviewtext);
        TextView tvCancel = dialogLayout.findViewById(R.id.tvCancel);
        TextView tvConfirm = dialogLayout.findViewById(R.id.tvConfirm);
        TextView tvInfo = dialogLayout.findViewById(R.id.tvInfo);
        tvInfo.setText(new StringBuilder("How was your meal from ").append(orderHistory.restaurant.restaurant_name)
                .append("? \nLeave a review here.").toString());
        tvConfirm.setOnClickListener(v -> {

            String reviewText = etReviewtext.getText().toString();
            float rating = simpleRatingBar.getRating();
            // A rating below 1 (no star chosen) keeps the dialog open and shows a toast; otherwise
            // the dialog closes before the request is sent.
            if (rating < 1) {
                ToastUtils.makeToast(getActivity(), "Please enter rating");
            } else {
                alertDialog.dismiss();
                sendrating(object, rating, reviewText);
            }
        });
        tvCancel.setOnClickListener(v -> alertDialog.dismiss());
        alertDialog.setView(dialogLayout);
        // Not cancelable, so only the Cancel and Confirm buttons close it.
        alertDialog.setCancelable(false);
        alertDialog.show();
    }

    /**
     * Shows the progress dialog before posting. The float rating is cast to int, so 4.5 stars is
     * sent as "4". "responce" is always sent empty, and order_type is passed through from the
     * order.
     */
    private void sendrating(Object object, float rating, String reviewText) {

        progressDialog.show();
        ANRequest.PostRequestBuilder postRequestBuilder = AndroidNetworking.post(ApiEndPoints.NEW_REVIEWS);
        OrderHistory orderHistory = (OrderHistory) object;

        postRequestBuilder.addBodyParameter("order_id", orderHistory.id + "")
                .addBodyParameter("customer_id", String.valueOf(loggedInUser.id))
                .addBodyParameter("restaurant_id", orderHistory.restaurant_id + "")
                .addBodyParameter("responce","")

                .addBodyParameter("rating", (int) rating + "")
                .addBodyParameter("message", reviewText)
                .addBodyParameter("order_type", orderHistory.order_type);
        postRequestBuilder

                .build().getAsJSONObject(new JSONObjectRequestListener() {
            @Override
            public void onResponse(JSONObject response) {

                // On success the progress dialog is hidden on the UI thread, then the confirmation
                // dialog is shown.
                if (getActivity() != null) {
                    getActivity().runOnUiThread(() -> progressDialog.hide());
                }
                showReviewDone();
            }

            @Override
            public void onError(ANError anError) {
                anError.printStackTrace();

                if (getActivity() != null) {
                    progressDialog.hide();
                }
                // On failure a generic toast is shown, and the app's no-internet handling runs
                // only when the connectivity check fails.
                ToastUtils.makeToast(getActivity(), "Something went wrong");

                if (!CommonFunctions.isConnected(getActivity())) {
                    myApp.noInternet(getActivity());
                }
            }
        });
    }

    /**
     * Plays the review_star animation in a dialog that cannot be cancelled. The end of the
     * animation is the only thing that closes the dialog, and closing it triggers a refetch.
     */
    private void showReviewDone() {

        AlertDialog alertDialog = new AlertDialog.Builder(getActivity()).create();
        alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        LayoutInflater layoutInflater = (LayoutInflater) getActivity().getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
        View dialogLayout = layoutInflater.inflate(R.layout.dialog_order_placed, null);
        LottieAnimationView animationView = dialogLayout.findViewById(R.id.animation_view);
        TextView tvDialogMessage = dialogLayout.findViewById(R.id.tvMessage);
        animationView.setAnimation(R.raw.review_star);
        tvDialogMessage.setText("Review submitted successfully");
        animationView.addAnimatorListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {

                // The Handler uses the looper of the thread delivering onAnimationEnd. After 10 ms
                // it dismisses the dialog and refetches, so the list reflects the submitted
                // review.
                new Handler(Looper.myLooper()).postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        alertDialog.dismiss();
                        new Thread(() -> {
                            fetchData();
                        }).start();
                    }
                }, 10);

            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        alertDialog.setView(dialogLayout);
        alertDialog.setCancelable(false);

        alertDialog.show();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Registers for "pushNotification" each time the fragment resumes. The null check covers
        // the window before setListener has created the receiver.
        if (getActivity() != null && broadcastReceiver != null) {
            LocalBroadcastManager.getInstance(getActivity()).registerReceiver(broadcastReceiver,
                    new IntentFilter("pushNotification"));
        }
    }

    @Override
    public void onStop() {
        // Unregisters in onStop, so broadcasts sent while the fragment is stopped are not received
        // and trigger no refetch.
        if (getActivity() != null && broadcastReceiver != null) {
            LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(broadcastReceiver);
        }
        super.onStop();

    }
}
