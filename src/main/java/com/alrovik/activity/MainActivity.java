/*
 * Hosts the app's bottom-navigation shell. onCreate reads the "destination" and "order_id" extras,
 * builds the bar with two count badges and selects a tab. Through the selection listener, that
 * swaps a fragment into R.id.flHome, or opens AuthActivity instead for profile and cart when
 * nobody is logged in. Some destinations also start a second screen over the chosen tab. While the
 * activity is visible, three local broadcast receivers refresh the cart badge from the database,
 * the chat badge from a count extra, and a timed in-page toast card. It also decides from two site
 * settings whether banquet products show today, and re-sends the logged-in user's profile with the
 * stored FCM token.
 */
package com.alrovik.activity;

import android.app.ActivityManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.common.ANRequest;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.JSONObjectRequestListener;
import com.google.android.material.bottomnavigation.BottomNavigationItemView;
import com.google.android.material.bottomnavigation.BottomNavigationMenuView;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.alrovik.R;
import com.alrovik.base.BaseActivity;
import com.alrovik.common.Validators;
import com.alrovik.fragment.CartCheckoutFragment;
import com.alrovik.fragment.ExploreFragment;
import com.alrovik.fragment.HomeFragment;
import com.alrovik.fragment.ProfileFragment;
import com.alrovik.fragment.SettingsFragment;
import com.alrovik.models.CartSummary;
import com.alrovik.models.DineinModels.DineinSiteSettings;
import com.alrovik.models.User;
import com.alrovik.network.ApiEndPoints;
import com.alrovik.notification.NotificationService;
import com.alrovik.utils.Constants;
import com.alrovik.utils.ToastUtils;

import java.util.HashMap;

import org.json.JSONObject;

public class MainActivity extends BaseActivity {
    private BottomNavigationView bottomNavigationView;
    private BroadcastReceiver toastReceiver;
    private BroadcastReceiver broadcastReceiver;
    private BroadcastReceiver chatCountBroadCastReceiver;
    /**
     * Badge laid over the fourth bottom-navigation item (index 3); visible only while the chat
     * count is above zero.
     */
    public TextView tvSettingNotification_Badge;
    public static int totalMessageCount;
    /**
     * Static, so every instance shares it; it holds the badge laid over the fifth item (index 4),
     * which updateCartCount fills from the cart summary.
     */
    public static TextView tvCartItemsCountBadge;
    CardView llToastLayout;
    TextView tvToastMessage;
    /**
     * Read once when the activity object is built; the profile and cart branches of
     * manageFragments re-read preferences instead, so they see a login finished later.
     */
    private User loggedInUser = myApp.getMyPreferences().getLoggedInUser();

    /**
     * Both come from the launching intent; orderId is only forwarded to TransportActivity for the
     * trackOrder and orderView destinations.
     */
    private String destination, orderId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        destination = getIntent().getStringExtra("destination");
        orderId = getIntent().getStringExtra("order_id");
        // initViews must run before the tab selection below because it creates
        // bottomNavigationView and the badges, and setListeners must too, so that selecting a tab
        // reaches manageFragments and loads its fragment.
        initViews();
        setListeners();

        // Matching is case-insensitive, and a null, empty or unrecognised destination falls
        // through to the home tab. Example: "Settings" selects the settings tab, while
        // "trackOrder" selects profile and then starts TransportActivity for the given order id.
        if (!Validators.isNullOrEmpty(destination) && destination.equalsIgnoreCase("profile")) {
            bottomNavigationView.setSelectedItemId(R.id.btmProfile);
        } else if (!Validators.isNullOrEmpty(destination) && destination.equalsIgnoreCase("settings")) {
            bottomNavigationView.setSelectedItemId(R.id.btmSettings);
        } else if (!Validators.isNullOrEmpty(destination) && destination.equalsIgnoreCase("cart")) {
            bottomNavigationView.setSelectedItemId(R.id.btmCart);
        } else if (!Validators.isNullOrEmpty(destination) && destination.equalsIgnoreCase("explore")) {
            bottomNavigationView.setSelectedItemId(R.id.btmExplore);
        } else if (!Validators.isNullOrEmpty(destination) && destination.equalsIgnoreCase("trackOrder")) {
            // The profile tab is selected first so it lies under the opened screen; without a
            // logged-in user, manageFragments opens the login screen for that selection instead.
            bottomNavigationView.setSelectedItemId(R.id.btmProfile);
            startActivity(new Intent(MainActivity.this, TransportActivity.class).putExtra("destination", "trackOrder").putExtra("order_id", orderId).putExtra("hideToolbar", true).putExtra("from", "cart").putExtra("OrderPlace", true));
        } else if (!Validators.isNullOrEmpty(destination) && destination.equalsIgnoreCase("orderView")) {
            bottomNavigationView.setSelectedItemId(R.id.btmProfile);
            Intent intent = new Intent(getApplicationContext(), TransportActivity.class);
            intent.putExtra("destination", "orderView").putExtra("order_id", orderId).putExtra("is_dinein", false).putExtra("hideToolbar", true).putExtra("OrderPlace", true);
            startActivity(intent);
        } else if (!Validators.isNullOrEmpty(destination) && destination.equalsIgnoreCase("reservation_history")) {
            bottomNavigationView.setSelectedItemId(R.id.btmProfile);
            startActivity(new Intent(MainActivity.this, ReservationHistoryActivity.class));
        } else if (!Validators.isNullOrEmpty(destination) && destination.equalsIgnoreCase("restaurant_chat")) {
            bottomNavigationView.setSelectedItemId(R.id.btmSettings);
            startActivity(new Intent(MainActivity.this, TransportActivity.class).putExtra("destination", "restaurant_chat").putExtra("hideToolbar", true));
        } else if (!Validators.isNullOrEmpty(destination) && destination.equalsIgnoreCase("alrovik_chat_window")) {
            bottomNavigationView.setSelectedItemId(R.id.btmSettings);
            startActivity(new Intent(MainActivity.this, TransportActivity.class).putExtra("destination", "alrovik_chat_window").putExtra("hideToolbar", true));
        } else {
            bottomNavigationView.setSelectedItemId(R.id.btmHome);
        }
        // Seeds the chat badge from the count myApp already holds, since the chat receiver only
        // hears updates once onResume has registered it.
        updateChatCount(myApp.chatCount);
        try {
            DineinSiteSettings banquetDaysSetting = myApp.findSetting("banquet_day");
            DineinSiteSettings banquetOrderTypeSetting = myApp.findSetting("banquet_type");
            // Banquet mode is on only when the banquet_day value contains today's name in lower
            // case; e.g. value "friday,saturday" with current_day "Friday" turns it on, while a
            // missing setting or empty value turns it off and clears banquetDay.
            if (banquetDaysSetting == null || Validators.isNullOrEmpty(banquetDaysSetting.value) || !banquetDaysSetting.value.contains(myApp.current_day.toLowerCase())) {
                myApp.banquetDay = null;
                myApp.showBanquetPorducts = false;
            } else {
                myApp.banquetDay = myApp.current_day;
                // The order types are copied only when present; otherwise banquetOrderTypes keeps
                // whatever it held before.
                if (banquetOrderTypeSetting != null && !Validators.isNullOrEmpty(banquetOrderTypeSetting.value)) {
                    myApp.banquetOrderTypes = banquetOrderTypeSetting.value;
                }
                myApp.showBanquetPorducts = true;
            }
        } catch (Exception e) {
            // Any failure, such as a null current_day, is only logged, so the activity still
            // opens.
            e.printStackTrace();
        }

    }

    @Override
    protected void initViews() {
        super.initViews();
        bottomNavigationView = findViewById(R.id.bottmNavigationView);
        // Marks home checked right away so the bar shows a selection before onCreate picks the
        // actual tab.
        bottomNavigationView.getMenu().findItem(R.id.btmHome).setChecked(true);
        bottomNavigationView.setItemIconTintList(null);
        llToastLayout = findViewById(R.id.llToastMessage);
        tvToastMessage = findViewById(R.id.tvToastMessage);

        // These positions follow the menu order: index 3 gets the chat badge and index 4 the cart
        // badge, so reordering the menu moves the badges onto other items.
        final int MESSENGER_MENU_ITEM_INDEX = 3;
        final int CART_MENU_ITEM_INDEX = 4;
        // The first child of a BottomNavigationView is its menu view, whose children are the item
        // views; both casts depend on that Material component layout.
        BottomNavigationMenuView menuView = (BottomNavigationMenuView) bottomNavigationView.getChildAt(0);
        BottomNavigationItemView messengerBottomNavigationItemView = (BottomNavigationItemView) menuView.getChildAt(MESSENGER_MENU_ITEM_INDEX);
        // Inflated with the menu view as parent only for layout params, then added to the item
        // view so the badge draws over that item.
        View messengerBadgeView = LayoutInflater.from(this).inflate(R.layout.bottomnavigation_notification_badge, menuView, false);
        tvSettingNotification_Badge = messengerBadgeView.findViewById(R.id.tvNotification_Badge);
        tvSettingNotification_Badge.setVisibility(View.GONE);
        messengerBottomNavigationItemView.addView(messengerBadgeView);

        BottomNavigationItemView cartBottomNavigationItemView = (BottomNavigationItemView) menuView.getChildAt(CART_MENU_ITEM_INDEX);
        View cartBadgeView = LayoutInflater.from(this).inflate(R.layout.bottomnavigation_notification_badge, menuView, false);
        tvCartItemsCountBadge = cartBadgeView.findViewById(R.id.tvNotification_Badge);
        tvCartItemsCountBadge.setVisibility(View.GONE);
        cartBottomNavigationItemView.addView(cartBadgeView);

        // Only a user already logged in when the activity was built gets the token update.
        if (loggedInUser != null)
            updateFcmToken();


    }

    private void setListeners() {
        // The listener's return value decides whether the tapped item shows as selected;
        // manageFragments returns false when it opens login or when the cart is already showing.
        bottomNavigationView.setOnNavigationItemSelectedListener(item -> manageFragments(item));

        broadcastReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                Bundle extras = intent.getExtras();
                // Only broadcasts carrying update_cart_count=true refresh the badge; other intents
                // with the same action are ignored.
                if (extras != null && extras.getBoolean("update_cart_count", false)) {
                    updateCartCount();
                }
            }
        };
        chatCountBroadCastReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // A missing count extra reads as 0, which hides the badge.
                int chatCount = intent.getIntExtra("count", 0);
                updateChatCount(chatCount);
            }
        };
        toastReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // Shows the message in the card, or hides the card when the intent has no extras
                // or an empty message; either way a hide is posted for 2.5 seconds later.
                runOnUiThread(() -> {
                    if (intent != null && intent.getExtras() != null) {
                        String message = intent.getStringExtra("message");
                        if (!Validators.isNullOrEmpty(message)) {
                            llToastLayout.setVisibility(View.VISIBLE);
                            tvToastMessage.setText(message);
                        } else {
                            llToastLayout.setVisibility(View.GONE);
                        }
                    } else {
                        llToastLayout.setVisibility(View.GONE);
                    }
                    llToastLayout.postDelayed(() -> llToastLayout.setVisibility(View.GONE), 2500);
                });
            }
        };
    }

    /**
     * Runs on the UI thread because both onCreate and the chat receiver call it; the text is set
     * even when the badge ends up hidden.
     */
    private void updateChatCount(int count) {
        runOnUiThread(() -> {
            tvSettingNotification_Badge.setText(String.valueOf(count));
            if (count > 0)
                tvSettingNotification_Badge.setVisibility(View.VISIBLE);
            else
                tvSettingNotification_Badge.setVisibility(View.GONE);
        });
    }

    private void updateCartCount() {
        // The database query runs on a plain background thread and only the view update is posted
        // back. No summary, or one with zero items, hides the badge and resets its text to "0"; 3
        // items shows "3".
        new Thread(() -> {
            CartSummary cartSummary = myApp.getAppDatabase().cartDao().getCartSummary();
            runOnUiThread(() -> {
                if (cartSummary != null && cartSummary.items > 0) {
                    tvCartItemsCountBadge.setVisibility(View.VISIBLE);
                    tvCartItemsCountBadge.setText(String.valueOf(cartSummary.items));
                } else {
                    tvCartItemsCountBadge.setVisibility(View.GONE);
                    tvCartItemsCountBadge.setText("0");
                }
            });
        }).start();
    }

    /**
     * Returns true when the tapped item should become the selected one.
     */
    private boolean manageFragments(MenuItem item) {
        if (item.getItemId() == R.id.btmHome) {
            changeFragment(HomeFragment.getInstance());

        } else if (item.getItemId() == R.id.btmExplore) {
            changeFragment(ExploreFragment.getInstance());

        } else if (item.getItemId() == R.id.btmProfile) {
            // Login is read from preferences on each tap, so a login completed in AuthActivity is
            // seen without recreating this activity.
            if (myApp.getMyPreferences().getLoggedInUser() == null) {
                openLoginScreen();
                return false;
            } else {
                changeFragment(ProfileFragment.getInstance());
            }

        } else if (item.getItemId() == R.id.btmCart) {
            // Tapping cart while CartCheckoutFragment already fills flHome returns false and
            // leaves the fragment in place.
            Fragment currentFragment = getSupportFragmentManager().findFragmentById(R.id.flHome);
            if (!(currentFragment instanceof CartCheckoutFragment)) {
                if (myApp.getMyPreferences().getLoggedInUser() == null) {
                    openLoginScreen();
                    return false;
                } else {
                    changeFragment(CartCheckoutFragment.getInstance());
                }

            } else {
                return false;
            }
        } else if (item.getItemId() == R.id.btmSettings) {
            changeFragment(SettingsFragment.getInstance());

        } else {
            // Unknown items are refused and the previous selection stays.
            return false;
        }
        return true;
    }

    private void openLoginScreen() {
        startActivityForResult(new Intent(MainActivity.this, AuthActivity.class), Constants.CODE_REFRESH);
    }

    private void changeFragment(Fragment fragment) {
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        // The transaction is not added to the back stack, so system back never returns to an
        // earlier tab; onBackPressed handles going back instead.
        fragmentTransaction.replace(R.id.flHome, fragment);
        fragmentTransaction.commit();
    }

    @Override
    public void onBackPressed() {
        Fragment currentFragment = getSupportFragmentManager().findFragmentById(R.id.flHome);
        // Back from any tab other than home loads home and checks its item by hand, since
        // setChecked does not fire the navigation listener; back from home, or with no fragment,
        // closes the activity.
        if (currentFragment != null && !(currentFragment instanceof HomeFragment)) {
            bottomNavigationView.getMenu().findItem(R.id.btmHome).setChecked(true);
            changeFragment(HomeFragment.getInstance());
        } else {
            finish();
        }
    }

    Intent mServiceIntent;

    private void initService() {
        NotificationService mYourService = new NotificationService(this);
        mServiceIntent = new Intent(this, mYourService.getClass());
        if (!isMyServiceRunning(mYourService.getClass())) {
            startService(mServiceIntent);
        }
    }

    private boolean isMyServiceRunning(Class<?> serviceClass) {
        ActivityManager manager = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
        for (ActivityManager.RunningServiceInfo service : manager.getRunningServices(Integer.MAX_VALUE)) {
            if (serviceClass.getName().equals(service.service.getClassName())) {
                Log.i("isMyServiceRunning?", true + "");
                return true;
            }
        }
        Log.i("isMyServiceRunning?", false + "");
        return false;
    }

    @Override
    protected void onResume() {
        // The cart count is reloaded first so changes made while the activity was hidden show up.
        updateCartCount();
        // All three receivers are registered here and removed in onStop, so broadcasts sent while
        // the activity is stopped are missed.
        LocalBroadcastManager.getInstance(this).registerReceiver(broadcastReceiver, new IntentFilter(Constants.CART_UPDATE));
        LocalBroadcastManager.getInstance(this).registerReceiver(chatCountBroadCastReceiver, new IntentFilter(Constants.CHAT_COUNT_UPDATE));
        LocalBroadcastManager.getInstance(this).registerReceiver(toastReceiver, new IntentFilter(Constants.TOAST_UPDATE));
        super.onResume();
    }

    @Override
    public void onStop() {
        LocalBroadcastManager.getInstance(this).unregisterReceiver(broadcastReceiver);
        LocalBroadcastManager.getInstance(this).unregisterReceiver(toastReceiver);
        LocalBroadcastManager.getInstance(this).unregisterReceiver(chatCountBroadCastReceiver);

        super.onStop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful Constants.CODE_MESSAGE result is handled: the returned intent is
        // passed on as this activity's own result and its message, if any, is shown as a snackbar.
        if (requestCode == Constants.CODE_MESSAGE) {
            if (resultCode == RESULT_OK) {
                LocalBroadcastManager.getInstance(this).registerReceiver(toastReceiver, new IntentFilter(Constants.TOAST_UPDATE));
                if (data != null) {
                    setResult(RESULT_OK, data);
                    String message = data.getStringExtra("message");
                    if (!Validators.isNullOrEmpty(message)) {
                        ToastUtils.makeSnackToast(this, message);
                    }
                }
            }

        }
    }

    /**
     * Builds the multipart fields from the user read at construction, with device_id taken from
     * the FCM token in preferences; loggedInUser must not be null here, which initViews checks
     * before calling.
     */
    private HashMap<String, String> gernrateParams() {
        HashMap<String, String> params = new HashMap<>();
        params.put("id", String.valueOf(loggedInUser.id));
        params.put("first_name", loggedInUser.first_name);
        params.put("last_name", loggedInUser.last_name);
        params.put("phone_number", loggedInUser.phone_number);
        params.put("wallet_amount", String.valueOf(loggedInUser.wallet_amount));
        params.put("device_type", "Android");
        params.put("device_id", myApp.getMyPreferences().getUserFCMToken());
        params.put("order_place", loggedInUser.order_place);
        params.put("order_accept", loggedInUser.order_accept);
        params.put("order_reject", loggedInUser.order_reject);
        params.put("order_delivered", loggedInUser.order_delivered);
        params.put("book_table", loggedInUser.book_table);
        params.put("status", loggedInUser.status);
        params.put("important_update", loggedInUser.important_update);
        params.put("email_verify",loggedInUser.email_verify);
        params.put("phone_verify",loggedInUser.phone_verify);
        return params;
    }

    private void updateFcmToken() {

        // Posts the profile fields to UPDATE_ACCOUNT with the user id appended to the path, so the
        // server stores the current FCM token as device_id. The image fields carry no file, the
        // response is ignored and errors are only printed, so a failed update changes nothing
        // locally.
        ANRequest.MultiPartBuilder request = AndroidNetworking.upload(ApiEndPoints.UPDATE_ACCOUNT + loggedInUser.id).addMultipartParameter(gernrateParams());
        request.addMultipartFile("image", null);
        request.addMultipartFile("cover_image", null);
        request.build().getAsJSONObject(new JSONObjectRequestListener() {
            @Override
            public void onResponse(JSONObject response) {

            }

            @Override
            public void onError(ANError anError) {
                anError.printStackTrace();
            }
        });
    }
}
