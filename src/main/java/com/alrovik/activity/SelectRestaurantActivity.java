/*
 * Lists the signed-in customer's restaurant chat threads and lets them filter the list by
 * restaurant name. Tapping a row opens the chat screen for that thread. Every resume or
 * pull-to-refresh downloads the full list into chatMessages and copies it into searchedMessages,
 * the list the adapter draws. A search on Enter, or clearing the search box, rebuilds
 * searchedMessages from chatMessages through searchOrder. The adapter keeps a reference to
 * searchedMessages, so that list is always changed in place and followed by notifyDataSetChanged.
 */
package com.alrovik.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.JSONArrayRequestListener;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.alrovik.R;
import com.alrovik.adapters.ChatRestaurantAdapter;
import com.alrovik.base.BaseActivity;
import com.alrovik.common.CommonFunctions;
import com.alrovik.fragment.RecentOrdersBottomsheetFragment;
import com.alrovik.models.RestaurantChatMessage;
import com.alrovik.models.User;
import com.alrovik.network.ApiEndPoints;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;

public class SelectRestaurantActivity extends BaseActivity {

    private Toolbar toolbar;
    private Button btnSelectOrder;
    private ImageView ivBackArrow;
    private EditText etSearch;
    private SwipeRefreshLayout swipeRefreshLayout;
    private RecyclerView rvRestaurants;
    private ChatRestaurantAdapter restaurantAdapter;
    /**
     * chatMessages holds the complete server result and is the only source that searchOrder
     * filters; searchedMessages below is what is actually displayed.
     */
    private ArrayList<RestaurantChatMessage> chatMessages = new ArrayList<>();
    /**
     * Read once when the activity object is built; fetchRestaurants uses its id as the customer_id
     * query value.
     */
    private User loggedInUser = myApp.getMyPreferences().getLoggedInUser();
    private ArrayList<RestaurantChatMessage> searchedMessages = new ArrayList<>();
    
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_restaurant);
        
        initViews();
        updateUserName();
        setListeners();
    }
    
    @Override
    protected void initViews() {
        super.initViews();
        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        
        btnSelectOrder = findViewById(R.id.btnSelectOrder);
        tvUserName = findViewById(R.id.tvUserName);
        ivBackArrow = findViewById(R.id.ivBackArrow);
        
        etSearch = findViewById(R.id.etSearch);
        swipeRefreshLayout = findViewById(R.id.swipeRefreshLayout);
    
        rvRestaurants = findViewById(R.id.rvChatRestaurant);
        // The adapter gets the searchedMessages instance itself, so replacing that field with a
        // new list would leave the adapter drawing the old one.
        restaurantAdapter = new ChatRestaurantAdapter(searchedMessages, (position, item) -> {
            if(item instanceof RestaurantChatMessage){
                // The ids and image URL are turned into strings before they go into the extras;
                // the instanceof check guards the casts because the click callback passes a
                // general item.
                startActivity(new Intent(this, TransportActivity.class)
                        .putExtra("destination", "restaurant_chat")
                        .putExtra("name", "Chat")
                        .putExtra("order_id", String.valueOf(((RestaurantChatMessage)item).order_id))
                        .putExtra("restaurant_id", String.valueOf(((RestaurantChatMessage)item).restaurant_id))
                        .putExtra("image_url", String.valueOf(((RestaurantChatMessage)item).restaurant.image_url))
                        .putExtra("hideToolbar", true));
            }
        });
        rvRestaurants.setAdapter(restaurantAdapter);
        rvRestaurants.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
    }
    
    private void setListeners() {
        ivBackArrow.setOnClickListener(v -> onBackPressed());
        
        btnSelectOrder.setOnClickListener(v -> RecentOrdersBottomsheetFragment
                .getInstance()
                .show(getSupportFragmentManager(), "show_recent_orders"));
    
        swipeRefreshLayout.setOnRefreshListener(SelectRestaurantActivity.this::fetchRestaurants);
        
        // Returning false lets the EditText still handle the key after this listener runs.
        etSearch.setOnKeyListener((view, i, keyEvent) -> {
            if (keyEvent.getKeyCode() == KeyEvent.KEYCODE_BACK) {
                onBackPressed();
            } else if (keyEvent.getKeyCode() == KeyEvent.KEYCODE_ENTER) {
                // Clearing searchedMessages does not affect chatMessages even when searchOrder
                // returns chatMessages itself, because the two lists are separate instances.
                searchedMessages.clear();
                searchedMessages.addAll(SelectRestaurantActivity.this.searchOrder());
                restaurantAdapter.notifyDataSetChanged();
                CommonFunctions.hideKeyboard(SelectRestaurantActivity.this, etSearch);
            }
            return false;
        });
        etSearch.addTextChangedListener(new TextWatcher() {
        
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }
        
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }
        
            @Override
            public void afterTextChanged(Editable s) {
                // Only an emptied box restores the full list; typing alone does not filter, so
                // filtering happens only on Enter.
                if (s.toString().length() == 0) {
                    searchedMessages.clear();
                    searchedMessages.addAll(SelectRestaurantActivity.this.searchOrder());
                    restaurantAdapter.notifyDataSetChanged();
                }
            }
        });
    }
    
    private void fetchRestaurants() {
        swipeRefreshLayout.setRefreshing(true);
        // The query asks for restaurant-grouped threads for this customer, with nopaginate=1 so
        // that the whole set comes back as one JSON array.
        AndroidNetworking.get(ApiEndPoints.NEW_ORDERHELP)
                .addQueryParameter("restaurant_group", "1")
                .addQueryParameter("customer_id", String.valueOf(loggedInUser.id))
                .addQueryParameter("nopaginate", "1")
                .build()
                .getAsJSONArray(new JSONArrayRequestListener() {
                    @Override
                    public void onResponse(JSONArray jsonArray) {
                        SelectRestaurantActivity.this.swipeRefreshLayout.setRefreshing(false);
                        // A TypeToken keeps the generic element type so Gson builds
                        // RestaurantChatMessage objects rather than untyped maps.
                        Type type = new TypeToken<List<RestaurantChatMessage>>(){}.getType();
                        SelectRestaurantActivity.this.chatMessages.clear();
                        SelectRestaurantActivity.this.chatMessages.addAll(new Gson().fromJson(jsonArray.toString(), type));
    
                        // After each fetch the displayed list is reset to all results, even if
                        // search text is still in the box.
                        SelectRestaurantActivity.this.searchedMessages.clear();
                        SelectRestaurantActivity.this.searchedMessages.addAll(SelectRestaurantActivity.this.chatMessages);
                        
                        SelectRestaurantActivity.this.restaurantAdapter.notifyDataSetChanged();
                    }
                
                    @Override
                    public void onError(ANError anError) {
                        anError.printStackTrace();
                        swipeRefreshLayout.setRefreshing(false);
                        // The no-internet screen is shown only when the device is offline; other
                        // errors just stop the refresh spinner.
                        if(!CommonFunctions.isConnected(SelectRestaurantActivity.this)){
                            myApp.noInternet(SelectRestaurantActivity.this);
                        }
                    }
                });
    }
    
    /**
     * Matching is a case-insensitive substring test on the restaurant name, so a query of "piz"
     * keeps "Pizza Place". Entries with a null name are skipped. An empty query returns
     * chatMessages itself rather than a copy.
     */
    private ArrayList<RestaurantChatMessage> searchOrder() {
        if (etSearch.getText().toString().isEmpty()) {
            return chatMessages;
        }
        
        ArrayList<RestaurantChatMessage> tempSearchedOrders = new ArrayList<>();
        for (RestaurantChatMessage chatMessage : chatMessages) {
            if (chatMessage.restaurant.restaurant_name != null
                    && chatMessage.restaurant.restaurant_name.toLowerCase()
                    .contains(etSearch.getText().toString().toLowerCase())) {
                tempSearchedOrders.add(chatMessage);
            }
        }
        return tempSearchedOrders;
    }
    
    @Override
    protected void onResume() {
        // Fetching on every resume also refreshes the list after the user comes back from a chat
        // screen.
        fetchRestaurants();
        super.onResume();
    }
}
