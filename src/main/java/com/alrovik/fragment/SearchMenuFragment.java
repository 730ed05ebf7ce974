/*
 * Shows a searchable list of one restaurant's menu and adds tapped items to a local cart, in
 * delivery or dine-in mode as set by RestaurantDetailsActivity.isDineIn. On setup it fetches that
 * mode's categorized menu, flattens it, and builds feed: a "Recommended" section of featured
 * items, then each category header followed by its items. filtered is the copy the adapter
 * displays; it is restored from feed when the query is empty and rebuilt by searchMenu otherwise.
 * Taps pass restaurant status checks and a one-restaurant basket rule before a cart row is written
 * on a worker thread, after which updateCheckoutLayout shows or hides the checkout bar from the
 * cart summary.
 */
package com.alrovik.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.JSONArrayRequestListener;
import com.androidnetworking.interfaces.JSONObjectRequestListener;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.alrovik.MyApp;
import com.alrovik.R;
import com.alrovik.activity.AuthActivity;
import com.alrovik.activity.RestaurantDetailsActivity;
import com.alrovik.activity.TransportActivity;
import com.alrovik.adapters.RestaurantMenuAdapter;
import com.alrovik.base.BaseFragment;
import com.alrovik.common.CommonFunctions;
import com.alrovik.common.Validators;
import com.alrovik.interfaces.DialogDismissListener;
import com.alrovik.models.CartItem;
import com.alrovik.models.CartSummary;
import com.alrovik.models.Category;
import com.alrovik.models.DineinCartItem;
import com.alrovik.models.Header;
import com.alrovik.models.Menu;
import com.alrovik.models.MenuItemNew;
import com.alrovik.models.Restaurant;
import com.alrovik.models.TimeSlots;
import com.alrovik.models.UploadCartItems;
import com.alrovik.models.User;
import com.alrovik.models.Variant;
import com.alrovik.network.ApiUtils;
import com.alrovik.utils.Constants;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Reads and writes shared state on RestaurantDetailsActivity (isDineIn, openedRestaurant, table
 * details) and the saved order restaurant in preferences, alongside its own lists.
 */
public class SearchMenuFragment extends BaseFragment {
    private EditText etSearch;
    private TextView tvScreenTitle, tvCheckout, tvTotal;
    private RelativeLayout llCheckout;
    private String name;
    private RecyclerView rvMenu;
    private RestaurantMenuAdapter menuAdapter;
    /**
     * feed holds the full list of Category headers and Menu rows. filtered is the list instance
     * handed to the adapter, so it is only ever cleared and refilled in place, which keeps the
     * adapter pointing at it.
     */
    private ArrayList<Object> feed = new ArrayList<>(), filtered = new ArrayList<>();
    private ArrayList<Category> categories = new ArrayList<>();
    /**
     * Featured items of the current mode. These are the same Menu objects that also sit in their
     * category lists, so each featured item appears twice in feed.
     */
    private ArrayList<Menu> suggested = new ArrayList<>();
    /**
     * Captured once when the fragment is constructed, so later changes to MyApp.openedRestaurant
     * are not seen here; the time slots fetched below are written into this object.
     */
    private Restaurant restaurant = MyApp.openedRestaurant;
    private ImageView ivBack;
    /**
     * Read at construction and read again on each checkout-bar tap; saveCartOnline uses this value
     * for the customer id.
     */
    private User loggedInUser = myApp.getMyPreferences().getLoggedInUser();
    /**
     * Flat lists of every Menu across all categories, one list per mode. Each is rebuilt from the
     * server response before setUpAdapters picks featured items from it.
     */
    private ArrayList<Menu> restaurant_menu = new ArrayList<>(), dinein_restaurant_menu = new ArrayList<>();
    private LinearLayout llBackArrow;
    /**
     * Reused buffer for the cart upload; saveCartOnline clears it before each rebuild.
     */
    private ArrayList<UploadCartItems> cartItemArrayList = new ArrayList<>();
    /**
     * Runs when the item detail bottom sheet closes. If the cart's restaurant id matches this
     * restaurant, this restaurant becomes the saved order restaurant; any other id drops the saved
     * one. Dine-in mode skips the check because the basket rule applies only to delivery.
     */
    private DialogDismissListener addItemCartDialogListener = new DialogDismissListener() {
        @Override
        public void onDialogDismiss(Object obj) {
            new Thread(() -> {
                // The database read happens on a worker thread, and the checkout bar refresh
                // follows it inside the same worker.
                int id = myApp.getAppDatabase().cartDao().getRestaurantId();
                if (!RestaurantDetailsActivity.isDineIn) {
                    if (id == restaurant.id) {
                        myApp.getMyPreferences().saveOrderRestaurant(restaurant);
                    } else {
                        myApp.getMyPreferences().deleteOrderRestaurant();
                    }
                }
                updateCheckoutLayout();
            }).start();

            // The adapter redraw is posted to the UI thread and is skipped once the fragment is
            // detached and getActivity() returns null.
            if (getActivity() != null) {
                getActivity().runOnUiThread(() -> menuAdapter.notifyDataSetChanged());
            }
        }
    };

    public SearchMenuFragment() {
        // Required empty public constructor
    }

    /**
     * Stores the screen title in the arguments bundle so it survives fragment re-creation;
     * onCreateView reads it back.
     */
    public static SearchMenuFragment getInstance(String name) {
        SearchMenuFragment fragment = new SearchMenuFragment();
        Bundle args = new Bundle();
        args.putString("name", name);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Arguments are absent when the fragment is made through the empty constructor, which
        // leaves name null and the title hidden.
        if (getArguments() != null) {
            name = getArguments().getString("name");
        }
        View rootView = inflater.inflate(R.layout.fragment_search_menu, container, false);
        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Relies on tvScreenTitle already being bound by initViews. A null or empty name hides the
        // title rather than showing it blank.
        if (!Validators.isNullOrEmpty(name)) {
            tvScreenTitle.setText(name);
        } else {
            tvScreenTitle.setVisibility(View.GONE);
        }
        setListeners();
        // Shows the checkout bar at once if the cart already holds items from an earlier visit.
        updateCheckoutLayout();
    }

    @Override
    protected void initViews(View rootView) {
        super.initViews(rootView);
        llCheckout = rootView.findViewById(R.id.llMiniSnippet);
        tvCheckout = rootView.findViewById(R.id.tvCheckout);
        tvTotal = rootView.findViewById(R.id.tvTotal);
        tvUserName = rootView.findViewById(R.id.tvUserName);
        etSearch = rootView.findViewById(R.id.etSearch);
        rvMenu = rootView.findViewById(R.id.rvMenu);
        tvScreenTitle = rootView.findViewById(R.id.tvScreenTitle);
        llBackArrow = rootView.findViewById(R.id.llBackArrow);

        // The adapter is given filtered itself, so the screen changes only when that list is
        // cleared and refilled and a notify call follows.
        menuAdapter = new RestaurantMenuAdapter(getActivity(), filtered, (position, object) -> {
            // Dine-in taps skip the ordering checks. For delivery, a restaurant with online
            // ordering set to "no" gets that message first. Only after that is the open-hours
            // check made, and an allowed tap goes on to the basket logic.
            if (RestaurantDetailsActivity.isDineIn) {
                menuItemClick(position, object);
            } else {
                if (RestaurantDetailsActivity.openedRestaurant.online_order.equalsIgnoreCase("no")) {
                    showRestaurantIsClosed("Unfortunately, " + restaurant.restaurant_name + " is currently not accepting online orders", false);
                } else if (isRestaurantClosed()) {
                    showRestaurantIsClosed("Unfortunately, " + restaurant.restaurant_name + " is currently closed", false);
                } else {
                    menuItemClick(position, object);
                }
            }
        });
        rvMenu.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));
        rvMenu.setAdapter(menuAdapter);
        // The menu fetched matches the mode. Time slots are fetched in both modes, although only
        // delivery taps and delivery checkout read them.
        if (RestaurantDetailsActivity.isDineIn) {
            fetchDineInategoryAndMenus();
        } else {
            fetchCategoryAndMenus();
        }
        fetchTimeSlots();
    }

    private void fetchCategoryAndMenus() {
        // The response is a JSON array of categories, each holding its own menu list, which Gson
        // parses into MenuItemNew objects.
        ApiUtils.getMenuDetails("1", String.valueOf(restaurant.id), "1").getAsJSONArray(new JSONArrayRequestListener() {
            @Override
            public void onResponse(JSONArray response) {
                Type listType = new TypeToken<List<MenuItemNew>>() {
                }.getType();

                // The restaurant's category list is replaced rather than merged, so a second fetch
                // does not duplicate categories. restaurant_menu is cleared for the same reason
                // before flattening.
                restaurant.new_restaurant_menu = new ArrayList<>();
                final ArrayList<MenuItemNew> resultArrayList = new Gson().fromJson(response.toString(), listType);
                // A category whose menu field is null makes the flattening loop throw. The
                // exception is caught and printed, and setUpAdapters is then not called for this
                // response.
                try {
                    restaurant.new_restaurant_menu.addAll(resultArrayList);

                    restaurant_menu.clear();
                    for (MenuItemNew category : restaurant.new_restaurant_menu)
                        for (Menu menu : category.menu)
                            restaurant_menu.add(menu);

                    setUpAdapters();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(ANError anError) {
                anError.printStackTrace();
            }
        });
    }

    private void fetchDineInategoryAndMenus() {
        // Same flow as the delivery fetch, but it fills the dine-in fields, so the two modes keep
        // separate menus on the same Restaurant object.
        ApiUtils.get_Dine_in_MenuDetails("1", String.valueOf(restaurant.id), "1").getAsJSONArray(new JSONArrayRequestListener() {
            @Override
            public void onResponse(JSONArray response) {
                Type listType = new TypeToken<List<MenuItemNew>>() {
                }.getType();

                restaurant.new_dinein_restaurant_menus = new ArrayList<>();
                final ArrayList<MenuItemNew> resultArrayList = new Gson().fromJson(response.toString(), listType);
                try {
                    restaurant.new_dinein_restaurant_menus.addAll(resultArrayList);

                    dinein_restaurant_menu.clear();
                    for (MenuItemNew category : restaurant.new_dinein_restaurant_menus)
                        for (Menu menu : category.menu)
                            dinein_restaurant_menu.add(menu);

                    setUpAdapters();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(ANError anError) {
                anError.printStackTrace();
            }
        });
    }

    private void fetchTimeSlots() {
        // Asks for the slots of the day given by CommonFunctions.getToday(). The response holds a
        // "delivery" and a "pickup" object, and each is parsed into TimeSlots.
        ApiUtils.getRestaurantTimeSlots(String.valueOf(restaurant.id), CommonFunctions.getToday()).getAsJSONObject(new JSONObjectRequestListener() {
            @Override
            public void onResponse(JSONObject response) {
                try {
                    JSONObject mainObject = new JSONObject(response.toString());
                    // If either key is missing, getJSONObject throws and the later steps are
                    // skipped. A delivery object parsed before a missing pickup key stays set, but
                    // openedRestaurant is not reassigned.
                    restaurant.delivery_time_slot = new Gson().fromJson(mainObject.getJSONObject("delivery").toString(), TimeSlots.class);
                    restaurant.pickup_time_slot = new Gson().fromJson(mainObject.getJSONObject("pickup").toString(), TimeSlots.class);
                    // Writing the restaurant back gives RestaurantDetailsActivity's static copy
                    // the freshly loaded slots.
                    RestaurantDetailsActivity.openedRestaurant = restaurant;
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(ANError anError) {

                anError.printStackTrace();
            }
        });
    }

    private void setListeners() {
        // The listener acts on the release event only, so one key press triggers one action.
        etSearch.setOnKeyListener((v, keyCode, event) -> {
            // On the press event, back is consumed so neither the EditText nor the activity
            // handles it before the release arrives; other keys pass through.
            if (event.getAction() != KeyEvent.ACTION_UP) {
                return event.getKeyCode() == KeyEvent.KEYCODE_BACK;
            }
            if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
                getActivity().onBackPressed();
            } else if (event.getKeyCode() == KeyEvent.KEYCODE_ENTER) {
                // Enter runs the search on demand and closes the keyboard. Typing already searches
                // through the text watcher below.
                searchMenu();
                if (getActivity() != null) {
                    CommonFunctions.hideKeyboard(getActivity(), etSearch);
                }
            }
            // Back is consumed, so the activity does not handle it again; other keys stay
            // unconsumed, so the EditText still handles them normally.
            return event.getKeyCode() == KeyEvent.KEYCODE_BACK;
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
                // An empty query restores the full list with its category headers. Running a
                // search instead would match every item, because every name contains the empty
                // string, but would drop the headers.
                if (s.toString().length() == 0) {
                    filtered.clear();
                    filtered.addAll(feed);
                    menuAdapter.notifyDataSetChanged();
                } else {
                    searchMenu();
                }
            }
        });

        llBackArrow.setOnClickListener(v -> {
            if (getActivity() != null) {
                getActivity().onBackPressed();
            }
        });

        // Login state is re-read on each tap because the user may have signed in through
        // AuthActivity since this fragment was created. A guest is sent to sign in instead of to
        // checkout.
        llCheckout.setOnClickListener(v -> {
            loggedInUser = myApp.getMyPreferences().getLoggedInUser();
            if (loggedInUser == null) {
                startActivity(new Intent(getActivity(), AuthActivity.class));
            } else if (!RestaurantDetailsActivity.isDineIn) {
                validateRestaurantOpeningAndCheckout();
            } else {
                openCheckoutScreen();
            }
        });
    }

    /**
     * finish decides whether closing the dialog also leaves this screen. Every call in this
     * fragment passes false, so the user stays on the search list.
     */
    private void showRestaurantIsClosed(String message, boolean finish) {
        RestaurantClosedDialogFragment fragment = RestaurantClosedDialogFragment.getInstance(message);
        fragment.show(getChildFragmentManager(), "restaurant_closed");
        fragment.setDialogDismissListener(obj -> {
            if (finish && getActivity() != null) {
                getActivity().onBackPressed();
            }
        });
    }

    /**
     * Results show a "Recommended" header over matching featured items, followed by matches from
     * every category without their category headers. Matching is a case-insensitive substring test
     * on menu_name. The category pass reads the dine-in or delivery menu to match the current mode.
     */
    private void searchMenu() {
        // Results are rebuilt from scratch on each call: a featured pass first, then one pass over
        // every category of the current mode.
        filtered.clear();
        ArrayList<Menu> searchedMenus = new ArrayList<>();
        for (Menu menu : suggested) {
            // Both sides are lower-cased before the substring test. For example, the query "PIZ"
            // matches "Pepperoni Pizza".
            if (menu.menu_name.toLowerCase().contains(etSearch.getText().toString().toLowerCase())) {
                searchedMenus.add(menu);
            }
        }
        if (searchedMenus.size() > 0) {
            filtered.add(new Category("Recommended", 0));
            filtered.addAll(searchedMenus);
        }
        // The mode's category list stays null until its fetch succeeds, and the category loop is
        // skipped while it is null.
        List<MenuItemNew> searchCategories = RestaurantDetailsActivity.isDineIn ? restaurant.new_dinein_restaurant_menus : restaurant.new_restaurant_menu;
        if (searchCategories != null) for (MenuItemNew category : searchCategories) {
            ArrayList<Menu> menus = new ArrayList<>();
            for (Menu menu : category.menu) {
                if (menu.menu_name.toLowerCase().contains(etSearch.getText().toString().toLowerCase())) {
                    menus.add(menu);
                }
            }
            // Matches are appended without category headers, so a featured match appears a second
            // time here with no heading above it.
            if (menus.size() > 0) {
                filtered.addAll(menus);
            }
        }
        menuAdapter.notifyDataSetChanged();
    }

    /**
     * Called after each menu fetch. It rebuilds all four lists from scratch, so a repeated fetch
     * leaves no stale rows.
     */
    private void setUpAdapters() {
        feed.clear();
        filtered.clear();
        categories.clear();
        suggested.clear();

        if (RestaurantDetailsActivity.isDineIn) {
            for (Menu menu : dinein_restaurant_menu) {
                // Only items whose featured value is "yes", in any letter case, are recommended.
                if (menu.featured.equalsIgnoreCase("yes")) {
                    suggested.add(menu);
                }
            }
        } else {
            for (Menu menu : restaurant_menu) {
                if (menu.featured.equalsIgnoreCase("yes")) {
                    // In delivery mode, featured items get category_id 0. Because these are shared
                    // objects, the change is seen wherever the object appears, including inside
                    // its own category.
                    menu.category_id = 0;
                    suggested.add(menu);
                }
            }
        }
        if (suggested.size() > 0) {
            // A header row comes first, then the featured items; with none featured the section is
            // left out. Example: two featured items among ten items in three categories give 1 + 2
            // + 3 + 10 = 16 rows.
            feed.add(new Category("Recommended", 0));
            feed.addAll(suggested);
        }
        // Category sections come from the dine-in or delivery menu, matching the current mode.
        List<MenuItemNew> menuCategories = RestaurantDetailsActivity.isDineIn ? restaurant.new_dinein_restaurant_menus : restaurant.new_restaurant_menu;
        if (menuCategories != null && menuCategories.size() > 0) {
            for (int i = 0; i < menuCategories.size(); i++) {
                // Each category becomes a header row followed by its items. The header also keeps
                // a reference to the same menu list and is stored in categories.
                Category category = new Category();
                category.category_name = menuCategories.get(i).category_name;
                category.category_id = menuCategories.get(i).id;
                categories.add(category);
                feed.add(category);
                feed.addAll(menuCategories.get(i).menu);
                category.menu = menuCategories.get(i).menu;
            }
        }
        filtered.addAll(feed);
        // Posting to the UI thread lets this method be called from a network callback or a worker.
        // A detached fragment skips the redraw, while the lists stay filled.
        if (getActivity() != null) {
            getActivity().runOnUiThread(() -> menuAdapter.notifyDataSetChanged());
        }
    }

    /**
     * Only Menu rows and Header rows with addonId 1 react to taps; category headers and any other
     * rows do nothing.
     */
    private void menuItemClick(int position, Object object) {
        if (object instanceof Menu) {
            // A delivery basket holds items from one restaurant at a time. When the saved order
            // restaurant differs from this one, the user must confirm before the basket is
            // cleared. Dine-in uses its own cart and skips this check.
            if (!RestaurantDetailsActivity.isDineIn && myApp.getMyPreferences().getOrderRestaurant() != null && myApp.getMyPreferences().getOrderRestaurant().id != restaurant.id) {
                ConfirmationDialogFragment fragment = ConfirmationDialogFragment.getInstance("Start new basket?", "Your basket already contains items from " +
                        myApp.getMyPreferences().getOrderRestaurant().restaurant_name + ". Do you wish to clear the basket and add this item instead?");
                fragment.show(getActivity().getSupportFragmentManager(), "confirm");
                fragment.setDialogDismissListener(new DialogDismissListener() {
                    @Override
                    public void onDialogDismiss(Object obj) {
                        // Only the "confirm" result acts; any other dismissal leaves the old
                        // basket untouched. The saved restaurant and the cart table are cleared
                        // before the item is added, so the new item starts a fresh basket.
                        if (obj instanceof String && ((String) obj).equalsIgnoreCase("confirm")) {
                            new Thread(() -> {
                                myApp.getMyPreferences().deleteOrderRestaurant();
                                myApp.getAppDatabase().cartDao().nukeTable();
                                proceedToAddItemOrViewItem(position, object);
                            }).start();
                        }
                    }
                });
            } else {
                proceedToAddItemOrViewItem(position, object);
            }
        } else if (object instanceof Header && ((Header) object).addonId == 1) {
            // Opens TransportActivity with destination "search_menu".
            startActivity(new Intent(getActivity(), TransportActivity.class).putExtra("destination", "search_menu"));
        }
    }

    private void proceedToAddItemOrViewItem(int position, Object object) {
        Menu menu = ((Menu) object);
        // Items with several prices or with add-ons need a choice from the user, so they open the
        // detail sheet. The sheet's dismiss listener then refreshes the basket owner and the
        // checkout bar. Simple items are added at once.
        if (menu.price_option.equalsIgnoreCase("multiple") || menu.menu_addon.equalsIgnoreCase("yes")) {
            MenuItemDetailBottomsheetFragment bottomsheetFragment = MenuItemDetailBottomsheetFragment.getInstance(menu, RestaurantDetailsActivity.isDineIn);
            bottomsheetFragment.show(getChildFragmentManager(), "addon");
            bottomsheetFragment.setDialogDismissListener(addItemCartDialogListener);
        } else {
            if (RestaurantDetailsActivity.isDineIn) {
                addItemToDineInCart(menu, position);
            } else {
                addItemToCart(menu, position);
            }
        }
    }

    /**
     * Adds one unit of the first variant to the delivery cart on a worker thread, then refreshes
     * the tapped row and the checkout bar on the UI thread.
     */
    private void addItemToCart(Menu menu, int position) {
        new Thread(() -> {
            // The lookup key is the menu id plus a size name. A variant named like the menu itself
            // counts as no size (""), the same value stored in menu_size for new rows, so repeat
            // taps find the row made earlier.
            String smallestVariantName = null;
            float discount = 0;
            if (menu.variants != null && menu.variants.size() > 0) {
                smallestVariantName = menu.variants.get(0).sub_name;
                if (menu.menu_name.equalsIgnoreCase(smallestVariantName)) {
                    smallestVariantName = "";
                }
                // The discount is the variant's price times the item's percentage, divided by 100.
                // Example: a price of 12.50 at 20 gives 2.50 off, so Menu_price becomes 10.00.
                discount = (menu.variants.get(0).orginal_price * menu.getProductPercentage()) / 100;
            }
            CartItem item = myApp.getAppDatabase().cartDao().getCartMenuItem(menu.id, smallestVariantName);
            if (item == null) {
                item = new CartItem();
                if (menu.variants != null && menu.variants.size() > 0) {
                    Variant smallestVariant = menu.variants.get(0);
                    item.quantity = 1;
                    item.Menu_price = smallestVariant.orginal_price - discount;
                    item.menu_id = smallestVariant.menu_id;
                    item.id = smallestVariant.id;
                    item.menu_name = menu.menu_name;
                    item.menu_size = menu.menu_name.equalsIgnoreCase(smallestVariant.sub_name) ? "" : smallestVariant.sub_name;
                    item.res_id = menu.restaurant_id;
                    item.menu_type = menu.menu_type;
                    item.Addon_name = "";
                    item.Addon_price = 0;
                    // Total is quantity times the sum of unit price and add-on price; a new row
                    // gives 1 × (10.00 + 0) = 10.00.
                    item.Total = item.quantity * (item.Menu_price + item.Addon_price);
                    myApp.getAppDatabase().cartDao().insertAll(item);
                }
            } else {
                if (menu.variants != null && menu.variants.size() > 0) {
                    Variant smallestVariant = menu.variants.get(0);
                    // For an existing row, one unit is added and the unit price is recomputed, so
                    // a changed discount also updates the total. Example: a third tap gives 3 ×
                    // (10.00 + 0) = 30.00.
                    item.quantity += 1;
                    item.Menu_price = smallestVariant.orginal_price - discount;
                    item.Total = item.quantity * (item.Menu_price + item.Addon_price);
                    myApp.getAppDatabase().cartDao().update(item);
                }
            }
            if (getActivity() != null) {
                getActivity().runOnUiThread(() -> {
                    menuAdapter.notifyItemChanged(position);
                    updateCheckoutLayout();
                });
            }
        }).start();
    }

    /**
     * Follows addItemToCart step for step, but reads and writes through dineinCartItemDao instead
     * of cartDao.
     */
    private void addItemToDineInCart(Menu menu, int position) {
        new Thread(() -> {
            String smallestVariantName = null;
            float discount = 0;
            if (menu.variants != null && menu.variants.size() > 0) {
                smallestVariantName = menu.variants.get(0).sub_name;
                if (menu.menu_name.equalsIgnoreCase(smallestVariantName)) {
                    smallestVariantName = "";
                }
                discount = (menu.variants.get(0).orginal_price * menu.getProductPercentage()) / 100;
            }
            DineinCartItem item = myApp.getAppDatabase().dineinCartItemDao().getCartMenuItem(menu.id, smallestVariantName);
            if (item == null) {
                item = new DineinCartItem();
                if (menu.variants != null && menu.variants.size() > 0) {
                    Variant smallestVariant = menu.variants.get(0);
                    item.quantity = 1;
                    item.Menu_price = smallestVariant.orginal_price - discount;
                    item.menu_id = smallestVariant.menu_id;
                    item.id = smallestVariant.id;
                    item.menu_name = menu.menu_name;
                    item.menu_size = menu.menu_name.equalsIgnoreCase(smallestVariant.sub_name) ? "" : smallestVariant.sub_name;
                    item.res_id = menu.restaurant_id;
                    item.menu_type = menu.menu_type;
                    item.Addon_name = "";
                    item.Addon_price = 0;
                    item.Total = item.quantity * (item.Menu_price + item.Addon_price);
                    myApp.getAppDatabase().dineinCartItemDao().insertAll(item);
                }
            } else {
                if (menu.variants != null && menu.variants.size() > 0) {
                    Variant smallestVariant = menu.variants.get(0);
                    item.quantity += 1;
                    item.Menu_price = smallestVariant.orginal_price - discount;
                    item.Total = item.quantity * (item.Menu_price + item.Addon_price);
                    myApp.getAppDatabase().dineinCartItemDao().update(item);
                }
            }
            if (getActivity() != null) {
                getActivity().runOnUiThread(() -> {
                    menuAdapter.notifyItemChanged(position);
                    updateCheckoutLayout();
                });
            }
        }).start();
    }

    /**
     * Marks the activity result as OK on every call, so the activity that opened this screen
     * receives RESULT_OK whenever the cart may have changed.
     */
    private void updateCheckoutLayout() {
        getActivity().setResult(Activity.RESULT_OK);
        // While the delivery basket belongs to another restaurant, the bar is hidden, because its
        // total would not belong to this menu.
        if (!RestaurantDetailsActivity.isDineIn && myApp.getMyPreferences().getOrderRestaurant() != null && myApp.getMyPreferences().getOrderRestaurant().id != restaurant.id) {
            llCheckout.setVisibility(View.GONE);
        } else {
            new Thread(() -> {
                // The summary comes from the cart of the current mode and is read off the main
                // thread; views change only inside runOnUiThread.
                CartSummary summary = RestaurantDetailsActivity.isDineIn ? myApp.getAppDatabase().dineinCartItemDao().getCartSummary() : myApp.getAppDatabase().cartDao().getCartSummary();
                if (getActivity() != null) {
                    getActivity().runOnUiThread(() -> {
                        // The bar shows only when the summary counts at least one item. Example: a
                        // total of 24.5 shows "Total: " followed by the currency symbol and 24.5
                        // as formatted by MyApp.df. In delivery mode, a non-empty basket also
                        // records this restaurant as its owner.
                        if (summary != null && summary.items > 0) {
                            llCheckout.setVisibility(View.VISIBLE);
                            tvTotal.setText("Total: " + myApp.getCurrencySymbol() + MyApp.df.format(summary.total));
                            if (!RestaurantDetailsActivity.isDineIn) {
                                myApp.getMyPreferences().saveOrderRestaurant(restaurant);
                            }
                        } else {
                            llCheckout.setVisibility(View.GONE);
                        }
                    });
                }
                // The cart count is refreshed after each summary read, whether or not the bar is
                // shown.
                CommonFunctions.notifyCartCount(getContext());
            }).start();
        }
    }

    private void openCheckoutScreen() {
        if (RestaurantDetailsActivity.isDineIn) {
            // Dine-in checkout carries the table number, guest count and QR code from
            // RestaurantDetailsActivity, along with the restaurant id. CODE_REFRESH makes
            // onActivityResult redraw on return.
            startActivityForResult(new Intent(getActivity(), TransportActivity.class).putExtra("destination", "dinein_checkout")
                    .putExtra("is_dinein", true)
                    .putExtra("name", "Dine in Checkout")
                    .putExtra("table_number", RestaurantDetailsActivity.tableNumber)
                    .putExtra("guests", RestaurantDetailsActivity.guest_count)
                    .putExtra("qr_code", RestaurantDetailsActivity.qrCode)
                    .putExtra("resId", restaurant.id), Constants.CODE_REFRESH);
        } else {
            // The cart upload runs on its own thread, alongside the opening of the cart screen.
            new Thread(() -> saveCartOnline()).start();
            startActivityForResult(new Intent(getActivity(), TransportActivity.class).putExtra("destination", "cart").putExtra("name", "Checkout").putExtra("hideToolbar", true), Constants.CODE_REFRESH);
        }
    }

    private void validateRestaurantOpeningAndCheckout() {
        if (isRestaurantClosed()) {
            showRestaurantIsClosed("Unfortunately, " + restaurant.restaurant_name + " is currently closed", false);
        } else {
            openCheckoutScreen();
        }
    }

    /**
     * The restaurant counts as closed when status is "0", when delivery and pickup are both "no",
     * or when neither service is both enabled and has a slot. Example: delivery "yes" with no
     * slots and pickup "yes" with a slot today is open; with pickup "no" it would be closed. Slots
     * that have not loaded count as none.
     */
    private boolean isRestaurantClosed() {
        return restaurant.status.equalsIgnoreCase("0") ||
                (restaurant.restaurant_delivery.equalsIgnoreCase("no") && restaurant.restaurant_pickup.equalsIgnoreCase("no")) ||
                ((restaurant.restaurant_delivery.equalsIgnoreCase("no") || !isSlotsAvailable(restaurant.delivery_time_slot))
                        && (restaurant.restaurant_pickup.equalsIgnoreCase("no") || !isSlotsAvailable(restaurant.pickup_time_slot)));
    }

    /**
     * Any slot today, tomorrow or the day after counts as available. A slots object that is not
     * loaded counts as having no slots.
     */
    private boolean isSlotsAvailable(TimeSlots slots) {
        return slots != null && (!Validators.isNullOrEmpty(slots.today) || !Validators.isNullOrEmpty(slots.tomorrow) || !Validators.isNullOrEmpty(slots.dayaftertomorrow));
    }

    /**
     * Converts each delivery cart row into an upload item and sends the whole list as one JSON
     * array for the logged-in user.
     */
    private void saveCartOnline() {
        // Rebuild the upload list from the current cart so repeated checkouts don't duplicate items
        cartItemArrayList.clear();
        final ArrayList<CartItem> items = new ArrayList<>(myApp.getAppDatabase().cartDao().getAll());
        for (CartItem item : items) {
            UploadCartItems uploadCartItems = new UploadCartItems();
            // A row's add-on text takes precedence over its size for subaddons_name; with neither,
            // the field is left unset.
            if (!Validators.isNullOrEmpty(item.Addon_name)) {
                uploadCartItems.subaddons_name = item.Addon_name;
            } else if (!Validators.isNullOrEmpty(item.menu_size)) {
                uploadCartItems.subaddons_name = item.menu_size;
            }
            uploadCartItems.menu_price = item.Menu_price;
            uploadCartItems.menu_id = item.menu_id;
            uploadCartItems.menu_name = item.menu_name;
            uploadCartItems.quantity = item.quantity;
            uploadCartItems.restaurant_id = item.res_id;
            uploadCartItems.total_price = item.Total;
            // Requires loggedInUser to be set. The checkout click re-reads it and sends a null
            // user to AuthActivity before this path can be reached.
            uploadCartItems.customer_id = loggedInUser.id;
            cartItemArrayList.add(uploadCartItems);
        }
        CommonFunctions.updateCartOnline(loggedInUser.id, new Gson().toJson(cartItemArrayList));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Returning from a checkout screen may have changed the cart, so the rows and the checkout
        // bar are refreshed.
        if (requestCode == Constants.CODE_REFRESH) {
            menuAdapter.notifyDataSetChanged();
            updateCheckoutLayout();
        }
    }
}
