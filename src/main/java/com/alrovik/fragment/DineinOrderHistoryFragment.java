/*
 * Shows a user's dine-in order history for one restaurant in a swipe-to-refresh list and lets them
 * reorder from a past order. Arguments from getInstance are read in onCreateView, and
 * onViewCreated then loads the orders and starts a chain of settings requests. Orders are
 * downloaded into orders and filtered by the status tab into feed, which is the list given to the
 * adapter. The settings chain runs site settings, then payment methods, then table statuses, then
 * the user list, each step only after the previous one succeeds, and stores each result in
 * preferences. Reordering checks the local basket on a background thread before opening the
 * dine-in menu screen.
 */
package com.alrovik.fragment;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.JSONArrayRequestListener;
import com.androidnetworking.interfaces.JSONObjectRequestListener;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.alrovik.R;
import com.alrovik.activity.MainActivity;
import com.alrovik.activity.TransportActivity;
import com.alrovik.adapters.DineinOrderHistoryAdapter;
import com.alrovik.base.BaseFragment;
import com.alrovik.common.CommonFunctions;
import com.alrovik.models.DineinCartItem;
import com.alrovik.models.DineinModels.CreatedOrder;
import com.alrovik.models.DineinModels.DineinPaymentMethods;
import com.alrovik.models.DineinModels.DineinSiteSettings;
import com.alrovik.models.DineinModels.EposCustomer;
import com.alrovik.models.DineinModels.OrderItem;
import com.alrovik.models.DineinModels.TablesStatuses;
import com.alrovik.models.DineinModels.UsersList;
import com.alrovik.models.User;
import com.alrovik.network.ApiEndPoints;
import com.alrovik.utils.Constants;
import com.alrovik.utils.LogUtils;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DineinOrderHistoryFragment extends BaseFragment {
    /**
     * List shown by the adapter; filterOrders clears and refills this same instance so
     * notifyDataSetChanged can update the view.
     */
    private ArrayList<Object> feed = new ArrayList<>();
    /**
     * Unfiltered orders from the last successful history response; cleared at the start of each
     * response.
     */
    private ArrayList<CreatedOrder> orders = new ArrayList<>();
    private LinearLayout llNoData;
    private TextView tvMessage;
    private SwipeRefreshLayout swipeRefreshLayout;
    private DineinOrderHistoryAdapter orderHistoryAdapter;
    private RecyclerView rvOrders;
    /**
     * Set from the epos_customer object of the last history response, or left null when that
     * object is missing.
     */
    private EposCustomer eposCustomer;
    /**
     * Read once when the fragment instance is built, so a change of logged-in user later does not
     * reach an existing fragment.
     */
    private User loggedInUser = myApp.getMyPreferences().getLoggedInUser();
    /**
     * Defaults are overwritten from the arguments bundle when one exists, and Bundle.getString
     * gives null for a missing key, so status can be null; filterOrders treats null as "show every
     * order".
     */
    private String status = "", restaurant_id = "", table_id = "", tableNumber = "";
    /**
     * Sent as the business-id header on every request; it stays null if no current restaurant
     * detail is stored.
     */
    private String business_id;
    private String res_name = "";
    private String qrCode = ""; private String customer_id;

    /**
     * Creates the fragment with no arguments, so status keeps its default of "" and filterOrders
     * keeps no orders for this tab.
     */
    public static DineinOrderHistoryFragment getInstance() {
        return new DineinOrderHistoryFragment();
    }

    /**
     * Puts every value into the argument bundle so it is restored after the fragment is recreated;
     * onCreateView reads the values back under the same keys.
     */
    public static DineinOrderHistoryFragment getInstance(String status, String restaurant_id, String qrCode, String res_name, String table_id, String tableNumber, String customer_id) {
        DineinOrderHistoryFragment fragment = new DineinOrderHistoryFragment();
        Bundle args = new Bundle();
        args.putString("status", status);
        args.putString("restaurant_id", restaurant_id);
        args.putString("res_name", res_name);
        args.putString("qrCode", qrCode);
        args.putString("table_id", table_id);
        args.putString("tableNumber", tableNumber);
        args.putString("customer_id", customer_id);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Arguments are read here, before the view exists, so the fields are set before
        // onViewCreated starts any request that uses them.
        if (getArguments() != null) {
            status = getArguments().getString("status");
            res_name = getArguments().getString("res_name");
            customer_id = getArguments().getString("customer_id");
            table_id = getArguments().getString("table_id");
            restaurant_id = getArguments().getString("restaurant_id");
            qrCode = getArguments().getString("qrCode");
            tableNumber = getArguments().getString("tableNumber");
        }
        return inflater.inflate(R.layout.fragment_order_history, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Orders and the settings chain start at the same time and run independently; the refresh
        // listener only ever reloads orders.
        try {
            fetchData();
            fetchSiteSettings();
            setListener();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    protected void initViews(View view) {
        super.initViews(view);
        try {
            // business_id must be set before any request in this class is built, because every
            // request reads it for its header.
            if (myApp.getMyPreferences().getCurrentRestaurantDetail() != null) {
                business_id = myApp.getMyPreferences().getCurrentRestaurantDetail().business.id;
            }
            llNoData = view.findViewById(R.id.llNoData);
            tvMessage = view.findViewById(R.id.tvMessage);
            swipeRefreshLayout = view.findViewById(R.id.swipeRefreshLayout);
            rvOrders = view.findViewById(R.id.rvOrders);
            // The three callbacks receive the clicked position and feed item; only reOrder does
            // anything, and viewReceipt and openRatingDialog are empty.
            orderHistoryAdapter = new DineinOrderHistoryAdapter(getActivity(), res_name, feed, this::viewReceipt, this::reOrder, this::openRatingDialog);
            rvOrders.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));
            rvOrders.setAdapter(orderHistoryAdapter);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Filled by the settings chain with addAll; each list keeps what was added and is then saved
     * to preferences.
     */
    ArrayList<DineinSiteSettings> siteSettings = new ArrayList<>();
    ArrayList<DineinPaymentMethods> paymentMethods = new ArrayList<>();
    ArrayList<TablesStatuses> tablesStatuses = new ArrayList<>();
    ArrayList<UsersList> userMinis = new ArrayList<>();

    /**
     * A pull-to-refresh reloads only the order history, not the settings chain.
     */
    private void setListener() {
        swipeRefreshLayout.setOnRefreshListener(() -> {
            fetchData();
        });
    }

    /**
     * Only CreatedOrder items are handled; any other object in feed is ignored. The database check
     * runs on a new thread to keep queries off the UI thread.
     */
    private void reOrder(int position, Object item) {
        try {
            if (item instanceof CreatedOrder) {
                CreatedOrder order = (CreatedOrder) item;
                new Thread(() -> {
                    try {
                        // A restaurant id above zero in the general cart table means the basket
                        // already holds items; the warning dialog is shown on the UI thread
                        // because it touches views.
                        if (myApp.getAppDatabase().cartDao().getRestaurantId() > 0) /*There a restaurant exists in Basket*/ {
                            if (getActivity() != null) {
                                getActivity().runOnUiThread(() -> {
                                    /*
                                     * Ask the user whether to clear the existing basket*/
                                    showOtherRestaurantCartWarning(order);
                                });
                            }
                        } else /*Basket is empty*/ {
                            /* Clear the dine-in cart and open the dine-in menu for this order */
                            myApp.getAppDatabase().dineinCartItemDao().nukeTable();
                            // Opens the dine-in menu for the table given in the arguments, passing
                            // the past order id as created_order_id; the dine-in cart is emptied
                            // just before so the menu starts from a clean cart.
                            startActivity(new Intent(getActivity(), TransportActivity.class).putExtra("hideToolbar", true).putExtra("destination", "dinein_menu").putExtra("fromHistory", true).putExtra("is_dinein", true).putExtra("nukeTable", true).putExtra("table_id", table_id).putExtra("guests", order.no_guest).putExtra("table_number", tableNumber).putExtra("created_order_id", order.id).putExtra("restaurant_id", restaurant_id).putExtra("guests", ((CreatedOrder) item).no_guest).putExtra("qr_code", qrCode).putExtra("res_name", res_name));

                        }
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                }).start();
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Asks whether to clear the current basket; confirming only clears it and closes the dialog,
     * so the user must tap reorder again to continue.
     */
    private void showOtherRestaurantCartWarning(CreatedOrder order) {
        try {
            AlertDialog mAlertDialog = new AlertDialog.Builder(getActivity()).create();
            // A transparent window background lets the inflated layout's own shape show instead of
            // the default dialog frame.
            mAlertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
            LayoutInflater inflater = (LayoutInflater) getActivity().getSystemService(Activity.LAYOUT_INFLATER_SERVICE);

            View dialogView = inflater.inflate(R.layout.dialog_remove_card, null);
            TextView tvDialogMessage = dialogView.findViewById(R.id.tvMessage);
            TextView tvCancel = dialogView.findViewById(R.id.tvCancel);
            TextView tvConfirm = dialogView.findViewById(R.id.tvConfirm);

            tvDialogMessage.setText("Your basket already contains some items. Do you wish to clear the basket and add this order instead?");
            tvConfirm.setOnClickListener(dialogView1 -> {
                try {
                    new Thread(() -> {
                        // Clearing the stored restaurant, the local cart table and the server cart
                        // happens on a background thread, while the badge is reset at once on the
                        // UI thread.
                        myApp.getMyPreferences().deleteOrderRestaurant();
                        myApp.getAppDatabase().cartDao().nukeTable();
                        CommonFunctions.deleteCartOnline("");
                    }).start();
                    // Badge is a static view on MainActivity, updated directly so the cart count
                    // shows zero without waiting for the background clear.
                    MainActivity.tvCartItemsCountBadge.setText("0");
                    MainActivity.tvCartItemsCountBadge.setVisibility(View.GONE);
                    mAlertDialog.dismiss();
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            });
            tvCancel.setOnClickListener(dialogView1 -> {
                mAlertDialog.dismiss();
            });

            mAlertDialog.setView(dialogView);
            // Not cancelable, so the dialog closes only through the Cancel or Confirm buttons.
            mAlertDialog.setCancelable(false);
            mAlertDialog.show();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Copies each order item into a dine-in cart row and opens the dine-in menu with the order's
     * own table and guest count, asking for a CODE_REFRESH result.
     */
    private void addItemsInCart(CreatedOrder order) {
        try {
            ArrayList<DineinCartItem> mCartItems = new ArrayList<>();
            for (OrderItem item : order.order_items) {
                DineinCartItem cartItem = new DineinCartItem();
                cartItem.quantity = item.quantity;
                cartItem.Menu_price = item.price;
                // product_id arrives as text; a value that is not a number throws
                // NumberFormatException, which ends the loop, so rows already inserted stay and
                // the menu screen is not opened.
                cartItem.menu_id = Integer.parseInt(item.product_id);
                cartItem.menu_name = item.product_name;
                // Assumes a current restaurant detail is stored; every row gets that restaurant's
                // id.
                cartItem.res_id = myApp.getMyPreferences().getCurrentRestaurantDetail().id;
                // Add-on name and price come from order-level fields, so every item in the order
                // gets the same add-on values.
                cartItem.Addon_name = order.subAddonName;
                cartItem.Addon_price = order.addon_total;
                // Line total is quantity times unit price plus add-on price; for example 2 × (5.0
                // + 1.5) = 13.0.
                cartItem.Total = cartItem.quantity * (cartItem.Menu_price + cartItem.Addon_price);
                mCartItems.add(cartItem);
                // Each row is inserted on its own thread, so inserts may still be running when the
                // menu screen opens.
                new Thread(() -> {
                    myApp.getAppDatabase().dineinCartItemDao().insertAll(cartItem);
                }).start();
            }
            // An order with no items opens nothing.
            if (mCartItems.size() > 0) {
                startActivityForResult(new Intent(getActivity(), TransportActivity.class)
                        .putExtra("hideToolbar", true)
                        .putExtra("destination", "dinein_menu")
                        .putExtra("is_dinein", true)
                        .putExtra("nukeTable", true)
                        .putExtra("table_id", order.table_id)
                        .putExtra("guests", order.no_guest)
                        .putExtra("table_number", order.table_number)
                        .putExtra("qr_code", qrCode)
                        .putExtra("created_order_id", order.id), Constants.CODE_REFRESH);
            }
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
    }

    /**
     * fetchOrders only starts an asynchronous request and posts UI work with runOnUiThread, so
     * running it on a plain thread is allowed.
     */
    private void fetchData() {
        new Thread(this::fetchOrders).start();
    }


    /**
     * First step of the settings chain; a failure or a parse error here stops the whole chain,
     * because only a success calls fetchPayments.
     */
    private void fetchSiteSettings() {
        try {
            AndroidNetworking.get(ApiEndPoints.dinein_site_settings)
                    .addQueryParameter("nopaginate", "1")
                    .addHeaders("business-id", business_id)
                    .build()
                    .getAsJSONArray(new JSONArrayRequestListener() {
                        @Override
                        public void onResponse(JSONArray response) {
                            try {
                                Type listType = new TypeToken<List<DineinSiteSettings>>() {
                                }.getType();
                                // Gson needs the TypeToken to know the list's element type; a body
                                // that does not match throws JsonSyntaxException, which is caught
                                // and ends the chain.
                                siteSettings.addAll(new Gson().fromJson(response.toString(), listType));
                                // Kept in two places: saved in preferences, and copied into the
                                // app-wide list, which is cleared first so it holds only this
                                // response.
                                myApp.getMyPreferences().saveDineinSiteSettings(siteSettings);
                                myApp.dineinSiteSettings.clear();
                                myApp.dineinSiteSettings.addAll(siteSettings);
                                // Next request starts only after site settings are stored.
                                fetchPayments();
                            } catch (JsonSyntaxException ex) {
                                ex.printStackTrace();
                            }
                        }

                        @Override
                        public void onError(ANError anError) {
                            try {
                                anError.printStackTrace();
                                if (!CommonFunctions.isConnected(getActivity())) {
                                    myApp.noInternet(getActivity());
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    });
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Second step of the chain, run only after site settings succeed; on success it stores the
     * payment methods the same way and moves on to table statuses.
     */
    private void fetchPayments() {
        try {
            AndroidNetworking.get(ApiEndPoints.dinein_payment_methods)
                    .addQueryParameter("nopaginate", "1")
                    .addHeaders("business-id", business_id)
                    .build()
                    .getAsJSONArray(new JSONArrayRequestListener() {
                        @Override
                        public void onResponse(JSONArray response) {
                            try {
                                Type listType = new TypeToken<List<DineinPaymentMethods>>() {
                                }.getType();
                                paymentMethods.addAll(new Gson().fromJson(response.toString(), listType));
                                myApp.getMyPreferences().saveDineinPaymentMethods(paymentMethods);
                                myApp.dineinPaymentMethods.clear();
                                myApp.dineinPaymentMethods.addAll(paymentMethods);
                                // Table statuses are requested only once payment methods are
                                // stored.
                                fetchTableStatuses();
                            } catch (JsonSyntaxException ex) {
                                ex.printStackTrace();
                            }
                        }

                        @Override
                        public void onError(ANError anError) {
                            anError.printStackTrace();
                            if (!CommonFunctions.isConnected(getActivity())) {
                                myApp.noInternet(getActivity());
                            }
                        }
                    });
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Third step of the chain; the statuses are saved only to preferences, with no app-wide copy.
     */
    private void fetchTableStatuses() {
        try {
            AndroidNetworking.get(ApiEndPoints.dinein_table_statuses)
                    .addQueryParameter("nopaginate", "1")
                    .addHeaders("business-id", business_id)
                    .build()
                    .getAsJSONArray(new JSONArrayRequestListener() {
                        @Override
                        public void onResponse(JSONArray response) {
                            try {
                                Type listType = new TypeToken<List<TablesStatuses>>() {
                                }.getType();
                                tablesStatuses.addAll(new Gson().fromJson(response.toString(), listType));
                                myApp.getMyPreferences().saveDineinTablesStatus(tablesStatuses);
                                LogUtils.e("DINE IN TABLES");
                                // Last request of the chain; on failure here the user list is not
                                // loaded.
                                fetchUserMini();
                            } catch (JsonSyntaxException ex) {
                                ex.printStackTrace();
                            }
                        }

                        @Override
                        public void onError(ANError anError) {
                            anError.printStackTrace();
                            if (!CommonFunctions.isConnected(getActivity())) {
                                myApp.noInternet(getActivity());
                            }
                        }
                    });
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Final step of the chain; it ends the sequence and requests nothing after it.
     */
    private void fetchUserMini() {
        try {
            AndroidNetworking.get(ApiEndPoints.dinein_user_mini)
                    .addQueryParameter("nopaginate", "1")
                    .addHeaders("business-id", business_id)
                    .build()
                    .getAsJSONArray(new JSONArrayRequestListener() {
                        @Override
                        public void onResponse(JSONArray response) {
                            try {
                                Type listType = new TypeToken<List<UsersList>>() {
                                }.getType();
                                userMinis.addAll(new Gson().fromJson(response.toString(), listType));
                                // Only the first user in the response is saved; an empty array
                                // saves nothing and leaves any earlier saved user in place.
                                if (!userMinis.isEmpty()) {
                                    myApp.getMyPreferences().saveDineinUser(userMinis.get(0));
                                }
                                LogUtils.e("USER MINI");
                            } catch (JsonSyntaxException ex) {
                                ex.printStackTrace();
                            }
                        }

                        @Override
                        public void onError(ANError anError) {
                            anError.printStackTrace();
                            if (!CommonFunctions.isConnected(getActivity())) {
                                myApp.noInternet(getActivity());
                            }
                        }
                    });
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Receipt callback for the adapter; it does nothing.
     */
    private void viewReceipt(int position, Object item) {
    }

    /**
     * Loads the history for the logged-in user and the customer from the arguments, then filters
     * it into feed and sets the empty-state message.
     */
    private void fetchOrders() {
        try {
            // Spinner and empty view are views, so they are changed on the UI thread, and only
            // while the fragment is attached.
            if (getActivity() != null) {
                getActivity().runOnUiThread(() -> {
                    swipeRefreshLayout.setRefreshing(true);
                    llNoData.setVisibility(View.GONE);
                });
            }
            // user_id and customer_id go in the query and business_id in the header; a null
            // customer_id or business_id is passed on unchanged.
            AndroidNetworking.get(ApiEndPoints.dinein_orders_history)
                    .addQueryParameter("user_id", String.valueOf(loggedInUser.id))
                    .addQueryParameter("customer_id", customer_id)
                    .addHeaders("business-id", business_id)
                    .build()
                    .getAsJSONObject(new JSONObjectRequestListener() {
                        @Override
                        public void onResponse(JSONObject response) {
                            try {
                                if (getActivity() != null) {
                                    getActivity().runOnUiThread(() -> swipeRefreshLayout.setRefreshing(false));
                                }

                                Type listType = new TypeToken<List<CreatedOrder>>() {
                                }.getType();
                                // Old results are cleared before parsing, so a response that fails
                                // to parse leaves an empty list rather than stale orders.
                                orders.clear();
                                // Reset so a response without an epos_customer object does not
                                // keep the previous customer.
                                eposCustomer = null;
                                try {
                                    // Orders sit at order_history.data; if this key is missing,
                                    // the JSONException also skips the customer parse on the next
                                    // line.
                                    orders.addAll(new Gson().fromJson(response.getJSONObject("order_history").getJSONArray("data").toString(), listType));
                                    // A missing epos_customer key throws JSONException after the
                                    // orders were already added, so the orders are kept.
                                    eposCustomer = new Gson().fromJson(response.getJSONObject("epos_customer").toString(), EposCustomer.class);
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                                // Filtering runs even when parsing failed, so feed is emptied and
                                // the adapter refreshed in that case too.
                                filterOrders();
                                if (getActivity() != null) {
                                    getActivity().runOnUiThread(() -> {
                                        // The message is set only here; filterOrders toggles the
                                        // same empty view without changing its text.
                                        if (feed.size() == 0) {
                                            llNoData.setVisibility(View.VISIBLE);
                                            tvMessage.setText("Seems like you don't have any dine in orders.");
                                        } else {
                                            llNoData.setVisibility(View.GONE);
                                        }
                                    });
                                }
                            } catch (JsonSyntaxException ex) {
                                ex.printStackTrace();
                            }
                        }

                        // Network or server error: stop the spinner, show the empty view with a
                        // slightly different message, and show the no-internet screen only if the
                        // device is offline.
                        @Override
                        public void onError(ANError anError) {
                            anError.printStackTrace();
                            // Guard against a callback arriving after the fragment has detached,
                            // when getActivity returns null.
                            if (getActivity() != null) {
                                getActivity().runOnUiThread(() -> {
                                    swipeRefreshLayout.setRefreshing(false);
                                    llNoData.setVisibility(View.VISIBLE);
                                    tvMessage.setText("Seems like you don't have any dine in orders yet.");
                                });
                            }
                            LogUtils.e("ORDER HISTORY ERROR");
                            // Other errors, such as server failures while online, only log and
                            // leave the empty view showing.
                            if (!CommonFunctions.isConnected(getActivity())) {
                                myApp.noInternet(getActivity());
                            }
                        }
                    });
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Rating callback for the adapter; it does nothing.
     */
    private void openRatingDialog(int position, Object item) {
    }

    /**
     * Rebuilds feed from orders for the current tab and refreshes the adapter and empty view on
     * the UI thread.
     */
    private void filterOrders() {
        try {
            feed.clear();
            // Null status shows every order unchanged; any value other than "active" or
            // "completed" keeps none.
            if (status == null) {
                feed.addAll(orders);
            } else {
                // Keep only orders whose status id belongs to the requested tab
                for (CreatedOrder order : orders) {
                    // Example: on the "active" tab an order with order_status_id 7 is kept, one
                    // with 4 goes only to "completed", and one with 3 appears on neither tab. Each
                    // kept order has its status field set to the tab name.
                    if (status.equalsIgnoreCase("active") && (order.order_status_id == 1 || order.order_status_id == 2 || order.order_status_id == 7 || order.order_status_id == 12)) {
                        order.status = status;
                        feed.add(order);
                    } else if (status.equalsIgnoreCase("completed") && (order.order_status_id == 4 || order.order_status_id == 5 || order.order_status_id == 6 || order.order_status_id == 10)) {
                        order.status = status;
                        feed.add(order);
                    }
                }
            }
            // Adapter and empty view are touched only on the UI thread and only while attached,
            // since this runs inside the network callback.
            if (getActivity() != null) {
                getActivity().runOnUiThread(() -> {
                    orderHistoryAdapter.notifyDataSetChanged();
                    if (feed.size() == 0) {
                        llNoData.setVisibility(View.VISIBLE);
                    } else {
                        llNoData.setVisibility(View.GONE);
                    }
                });
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }
}
