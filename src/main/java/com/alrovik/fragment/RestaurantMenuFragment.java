/*
 * Shows one restaurant's header details and its scrollable menu, and turns taps on menu rows into
 * cart changes stored in the app database. The restaurant comes from
 * RestaurantDetailsActivity.openedRestaurant. When fetchRestaurantDetails runs, it reloads the
 * restaurant and then fetches menus, time slots and reviews, and each response rebuilds the views
 * and the shared feed list through updateViews and setUpAdapters. The feed is one mixed list
 * (header, allergy row, caution, categories and menu entries) read by the menu adapter, while the
 * categories list drives a horizontal strip that follows the scrolling. The static isDineIn flag
 * on RestaurantDetailsActivity picks between the dine-in and delivery/pickup menus, DAOs and
 * checkout screens, and database work runs on plain threads that post view updates back with
 * runOnUiThread.
 */
package com.alrovik.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.common.ANRequest;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.JSONArrayRequestListener;
import com.androidnetworking.interfaces.JSONObjectRequestListener;
import com.bumptech.glide.Glide;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.iarcuschin.simpleratingbar.SimpleRatingBar;
import com.alrovik.MyApp;
import com.alrovik.R;
import com.alrovik.activity.AuthActivity;
import com.alrovik.activity.RestaurantDetailsActivity;
import com.alrovik.activity.TransportActivity;
import com.alrovik.adapters.RestaurantMenuAdapter;
import com.alrovik.adapters.RestaurantMenuCategoryAdapter;
import com.alrovik.base.BaseFragment;
import com.alrovik.common.CommonFunctions;
import com.alrovik.common.StickHeaderItemDecoration;
import com.alrovik.common.Validators;
import com.alrovik.interfaces.DialogDismissListener;
import com.alrovik.models.Allergy;
import com.alrovik.models.AllergyCaution;
import com.alrovik.models.AllergyItem;
import com.alrovik.models.CartItem;
import com.alrovik.models.CartSummary;
import com.alrovik.models.Category;
import com.alrovik.models.DineinCartItem;
import com.alrovik.models.Header;
import com.alrovik.models.Menu;
import com.alrovik.models.MenuItem;
import com.alrovik.models.MenuItemNew;
import com.alrovik.models.Postcode;
import com.alrovik.models.Restaurant;
import com.alrovik.models.Review;
import com.alrovik.models.TimeSlots;
import com.alrovik.models.UploadCartItems;
import com.alrovik.models.User;
import com.alrovik.models.Variant;
import com.alrovik.network.ApiEndPoints;
import com.alrovik.network.ApiUtils;
import com.alrovik.utils.Constants;
import com.alrovik.utils.LogUtils;
import com.alrovik.utils.ToastUtils;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class RestaurantMenuFragment extends BaseFragment{
    private RecyclerView rvMenu, rvMenuCategory;
    private LinearLayout llDistance, llDeliveryFee,llMinOrder;
    private RelativeLayout llCheckout;
    private TextView tvTotal,tvRestaurant,tvDiscount,tvMinOrder,tvDistance,tvDeliveryFee,tvTotalReview,tvReservation,tvClosed;
    private ImageView ivRestaurantLogo, ivRestaurantBanner,ivFavouriteImage;
    private SimpleRatingBar ratingBar;
    private CardView cvRestaurant;

    /**
     * Flat list of every Menu across all delivery/pickup categories, refilled from
     * restaurant.new_restaurant_menu; setUpAdapters scans it for featured items.
     */
    private ArrayList<Menu> restaurant_menu=new ArrayList<>();
    /**
     * Dine-in counterpart of restaurant_menu, refilled from
     * restaurant.new_dinein_restaurant_menus.
     */
    private ArrayList<Menu> dinein_restaurant_menu=new ArrayList<>();
    /**
     * Mixed list shown by menuAdapter and also searched by the scroll listener and
     * scrollToCategory; setUpAdapters clears and refills this same object, so the adapter sees new
     * content after a notify instead of being handed a new list.
     */
    private ArrayList<Object> feed=new ArrayList<>();
    /**
     * Category strip entries shared with categoryAdapter; an index here is the strip position
     * passed to scrollToPosition in the scroll listener.
     */
    private ArrayList<Category> categories=new ArrayList<>();
    private ArrayList<Category> menucategoryArrayList=new ArrayList<>();
    private RestaurantMenuAdapter menuAdapter;
    private RestaurantMenuCategoryAdapter categoryAdapter;
    /**
     * Allergy badges currently shown: either the trimmed list ending in a More entry or the full
     * list, chosen by setUpLessAllergies or setUpAllAllergies.
     */
    private ArrayList<AllergyItem> allergies=new ArrayList<>();
    /**
     * Captured once when the fragment object is built; fetchRestaurantDetails later swaps this
     * field for a freshly parsed Restaurant, after which it no longer points at openedRestaurant.
     */
    private Restaurant restaurant= RestaurantDetailsActivity.openedRestaurant;
    /**
     * Null means no login; the reservation, favourite and checkout taps send a null user to
     * AuthActivity instead of acting.
     */
    private User loggedInUser=myApp.getMyPreferences().getLoggedInUser();
    private ProgressBar pbLoading;

    private LottieAnimationView lodingView, ivFavourite;

    /**
     * Full set of allergy badges built by initlizeAlergies from restaurant.allergies; the
     * allergies list is derived from it.
     */
    private ArrayList<AllergyItem> mainAllergyItems=new ArrayList<>();

    /**
     * Featured menus collected during setUpAdapters for the Recommended section.
     */
    private ArrayList<Menu> suggested=new ArrayList<>();
    /**
     * Reused buffer for the upload payload built in saveCartOnline.
     */
    private ArrayList<UploadCartItems> cartItemArrayList = new ArrayList<>();

    private AppBarLayout appBarLayout;
    private CollapsingToolbarLayout collapsingToolbar;
    /**
     * Read in initViews; its post_code goes into the dine-in restaurant request.
     */
    private Postcode currentPostcode;
    LinearLayoutManager menuLayoutManager,categoryLayoutManager;
    RecyclerView.SmoothScroller menuSmoothScroller,categorySmoothScroller;
    private String message;
    /**
     * Time of the last accepted checkout tap in SystemClock.elapsedRealtime milliseconds; the
     * starting 0 lets the first tap through.
     */
    private long mLastClickTime = 0;

    /**
     * Builds the fragment with an empty argument bundle; its data comes from
     * RestaurantDetailsActivity static state and preferences instead of arguments.
     */
    public static RestaurantMenuFragment getInstance() {
        RestaurantMenuFragment fragment=new RestaurantMenuFragment();

        Bundle bundle=new Bundle();

        fragment.setArguments(bundle);

        return fragment;
    }

    /**
     * Only inflates the layout; the view lookups happen in initViews.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view= inflater.inflate(R.layout.fragment_restaurant_menu, container, false);

        return view;
    }

    /**
     * Runs setup in a fixed order: updateViews fills the header from the restaurant, setListeners
     * attaches handlers, then fetchData fills the menu. Each step reads view fields bound in
     * initViews. An exception in any step skips the remaining steps and is only printed.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        try {

            updateViews();

            setListeners();

            fetchData();

        }catch (Exception ex){
            ex.printStackTrace();
        }

    }

    /**
     * Binds every view, builds both adapters and layout managers, and fills the allergy lists, so
     * the first setUpAdapters call already has an allergy row to wrap.
     */
    @Override
    protected void initViews(View view) {
        super.initViews(view);


        try {

            // The postcode is read once here, while the normal restaurant request in
            // fetchRestaurantDetails reads its coordinates from preferences again.
            currentPostcode=myApp.getMyPreferences().getCurrentPostcode();
            pbLoading=view.findViewById(R.id.pbLoading);
            lodingView=view.findViewById(R.id.lodingView);
            llCheckout=view.findViewById(R.id.llMiniSnippet);
            tvTotal=view.findViewById(R.id.tvTotal);
            appBarLayout=view.findViewById(R.id.appbar_layout);
            collapsingToolbar=view.findViewById(R.id.collapsingToolbar);
            tvRestaurant=view.findViewById(R.id.tvRestaurant);
            tvClosed=view.findViewById(R.id.tvClosed);
            tvDiscount=view.findViewById(R.id.tvDiscount);
            tvMinOrder=view.findViewById(R.id.tvMinOrder);
            tvDistance=view.findViewById(R.id.tvDistance);
            tvDeliveryFee=view.findViewById(R.id.tvDeliveryFee);
            ratingBar=view.findViewById(R.id.rating);
            tvTotalReview=view.findViewById(R.id.tvTotalReviews);
            ivRestaurantBanner=view.findViewById(R.id.ivRestaurantBanner);
            ivRestaurantLogo=view.findViewById(R.id.ivRestaurantLogo);
            ivFavouriteImage = view.findViewById(R.id.ivFavouriteImage);
            ivFavourite=view.findViewById(R.id.ivFavourite);
            cvRestaurant=view.findViewById(R.id.cvRestaurant);

            llDistance=view.findViewById(R.id.llDistance);
            llDeliveryFee=view.findViewById(R.id.llDeliveryFee);
            llMinOrder=view.findViewById(R.id.llMinOrder);
            rvMenu=view.findViewById(R.id.rvMenu);
            rvMenuCategory=view.findViewById(R.id.rvMenuCategory);
            tvReservation=view.findViewById(R.id.tvReservation);

            // Tap handling order matters. A restaurant with online_order "no" blocks every row,
            // header buttons included. A header with addonId 1 opens menu search and one with
            // addonId 2 shares a text message. Otherwise, outside dine-in, a restaurant with
            // delivery and pickup both "no" and restaurant_status "close" gets the closed dialog.
            // Every remaining tap goes to menuItemClick.
            menuAdapter=new RestaurantMenuAdapter(getActivity(), feed, (position, data) -> {
                    try{
                        if(restaurant.online_order.equalsIgnoreCase("no")) {
                            showRestaurantIsClosed("Unfortunately, "+restaurant.restaurant_name+ " is currently not accepting online orders", false);
                        } else if(data instanceof Header){
                            if(((Header) data).addonId==1){
                                // Started for a result so that returning runs onActivityResult
                                // with CODE_REFRESH, which refreshes the rows and the checkout
                                // bar.
                                startActivityForResult(new Intent(getActivity(), TransportActivity.class)
                                        .putExtra("destination","search_menu")
                                        .putExtra("name",restaurant.restaurant_name)
                                        .putExtra("hideToolbar",true),Constants.CODE_REFRESH);
                            }
                            if(((Header) data).addonId==2){
                                // Sends plain text through the system share chooser; nothing comes
                                // back to this fragment.
                                message = "Checkout "+restaurant.restaurant_name+" restaurant on AlroVik.iOS - https://apps.apple.com/in/app/idAPP_STORE_ID\n" +
                                        "Android - https://play.google.com/store/apps/details?id=com.alrovik";
                                Intent intent = new Intent(android.content.Intent.ACTION_SEND);
                                intent.setType("text/plain");
                                intent.putExtra(Intent.EXTRA_TEXT, message);
                                startActivity(Intent.createChooser(intent, "Share using"));
                            }
                        }else if(!RestaurantDetailsActivity.isDineIn && restaurant.restaurant_delivery.equalsIgnoreCase("no") && restaurant.restaurant_pickup.equalsIgnoreCase("no") && restaurant.restaurant_status.equalsIgnoreCase("close")) {
                            showRestaurantIsClosed("Unfortunately, "+restaurant.restaurant_name+ " is currently closed", false);
                        }else{
                            menuItemClick(position, data);
                        }
                    }catch (Exception ex){
                        ex.printStackTrace();
                    }
            });

            menuLayoutManager=new LinearLayoutManager(getActivity(),RecyclerView.VERTICAL, false);
            rvMenu.setAdapter(menuAdapter);
            rvMenu.setLayoutManager(menuLayoutManager);
            rvMenu.addItemDecoration(new StickHeaderItemDecoration(menuAdapter));

            // Tapping a strip entry scrolls the menu list to that category's row through
            // scrollToCategory.
            categoryAdapter=new RestaurantMenuCategoryAdapter(categories, false, ((position, data) -> {
                scrollToCategory(position,data);
            }));

            categoryLayoutManager=new LinearLayoutManager(getActivity(),RecyclerView.HORIZONTAL, false);
            rvMenuCategory.setLayoutManager(categoryLayoutManager);
            rvMenuCategory.setAdapter(categoryAdapter);

            // Built before any fetch so that setUpAdapters has a ready allergy list even when
            // fetchData uses menus that are already loaded.
            initlizeAlergies();

            setUpLessAllergies();

            // SNAP_TO_START places the target row at the top edge of the list instead of only
            // scrolling it into view.
            categorySmoothScroller = new LinearSmoothScroller(getActivity()) {
                @Override protected int getVerticalSnapPreference() {
                    return LinearSmoothScroller.SNAP_TO_START;
                }
            };
            menuSmoothScroller = new LinearSmoothScroller(getActivity()) {
                @Override protected int getVerticalSnapPreference() {
                    return LinearSmoothScroller.SNAP_TO_START;
                }
            };

        }catch (Exception ex){
            ex.printStackTrace();
        }

    }

    /**
     * Same decision order as the menu adapter's tap lambda, but the closed check goes through
     * isRestaurantClosed, which also looks at status and time slots. The online_order flag is read
     * from the static openedRestaurant rather than the restaurant field.
     */
    private void handleMenuItemClick(int position, Object data) {
        try{
            if(RestaurantDetailsActivity.openedRestaurant.online_order.equalsIgnoreCase("no")) {
                showRestaurantIsClosed("Unfortunately, "+restaurant.restaurant_name+ " is currently not accepting online orders", false);
            } else if(data instanceof Header){
                if(((Header) data).addonId==1){
                    startActivityForResult(new Intent(getActivity(), TransportActivity.class)
                            .putExtra("destination","search_menu")
                            .putExtra("name",restaurant.restaurant_name)
                            .putExtra("hideToolbar",true),Constants.CODE_REFRESH);
                }
                if(((Header) data).addonId==2){
                    message = "Checkout "+restaurant.restaurant_name+" restaurant on AlroVik.iOS - https://apps.apple.com/in/app/idAPP_STORE_ID\n" +
                            "Android - https://play.google.com/store/apps/details?id=com.alrovik";
                    Intent intent = new Intent(android.content.Intent.ACTION_SEND);
                    intent.setType("text/plain");
                    intent.putExtra(Intent.EXTRA_TEXT, message);
                    startActivity(Intent.createChooser(intent, "Share using"));
                }
            }else if(!RestaurantDetailsActivity.isDineIn && isRestaurantClosed()) {
                showRestaurantIsClosed("Unfortunately, "+restaurant.restaurant_name+ " is currently closed", false);
            }else{
                menuItemClick(position, data);
            }
        }catch (Exception ex){
            ex.printStackTrace();
        }
    }

    /**
     * Rebuilds mainAllergyItems from restaurant.allergies by checking twelve fixed names in a set
     * order, so the badge order does not follow the server's order. Each name matches through
     * contains, and Sulphites is shown with the label Sulphite. A null restaurant or a null
     * allergies field leaves both lists empty.
     */
    private void initlizeAlergies(){
        try {

            // Both lists are cleared first so that a repeat call after a fresh restaurant load
            // does not duplicate badges.
            allergies.clear();
            mainAllergyItems.clear();

            if (restaurant != null && restaurant.allergies != null) {
                if (restaurant.allergies.contains("Halal")) {
                    mainAllergyItems.add(new AllergyItem("Halal", R.drawable.allergy_halal));
                }
                if (restaurant.allergies.contains("Vegan")) {
                    mainAllergyItems.add(new AllergyItem("Vegan", R.drawable.allergy_vegan));
                }
                if (restaurant.allergies.contains("Vegetarian")) {
                    mainAllergyItems.add(new AllergyItem("Vegetarian", R.drawable.allergy_vegetarian));
                }
                if (restaurant.allergies.contains("Nuts")) {
                    mainAllergyItems.add(new AllergyItem("Nuts", R.drawable.allergy_nuts));
                }
                if (restaurant.allergies.contains("Gluten")) {
                    mainAllergyItems.add(new AllergyItem("Gluten", R.drawable.allergy_gluten));
                }
                if (restaurant.allergies.contains("Dairy")) {
                    mainAllergyItems.add(new AllergyItem("Dairy", R.drawable.allergy_milk));
                }
                if (restaurant.allergies.contains("Crustaceans")) {
                    mainAllergyItems.add(new AllergyItem("Crustaceans", R.drawable.allergy_crab));
                }
                if (restaurant.allergies.contains("Molluscs")) {
                    mainAllergyItems.add(new AllergyItem("Molluscs", R.drawable.allergy_shell));
                }
                if (restaurant.allergies.contains("Fish")) {
                    mainAllergyItems.add(new AllergyItem("Fish", R.drawable.allergy_fish));
                }
                if (restaurant.allergies.contains("Sulphur dioxide")) {
                    mainAllergyItems.add(new AllergyItem("Sulphur dioxide", R.drawable.allergy_so2));
                }
                if (restaurant.allergies.contains("Eggs")) {
                    mainAllergyItems.add(new AllergyItem("Eggs", R.drawable.allergy_eggs));
                }
                if (restaurant.allergies.contains("Sulphites")) {
                    mainAllergyItems.add(new AllergyItem("Sulphite", R.drawable.allergy_sulphite));
                }
            }

        }catch (Exception ex){
            ex.printStackTrace();
        }

    }

    /**
     * Shows every badge. A Less entry with icon id -1 is appended only when there are more than
     * eight, so 9 badges give 10 entries while exactly 8 give just the 8.
     */
    private void setUpAllAllergies(){
        allergies.clear();
        allergies.addAll(mainAllergyItems);
        if(allergies.size()>8) {
            allergies.add(new AllergyItem("Less", -1));
        }
    }

    /**
     * With more than seven badges, keeps the first six and appends a More entry with icon id -1,
     * so 10 badges become 6 plus More. Seven or fewer are shown as they are.
     */
    private void setUpLessAllergies(){
        try {

            allergies.clear();
            if (mainAllergyItems.size() > 7) {
                List<AllergyItem> list = mainAllergyItems.subList(0, 6);
                // The sublist is copied into a new list, so allergies now refers to a different
                // object; setUpAdapters wraps whatever list this field holds when it next builds
                // the Allergy row.
                allergies = new ArrayList<>(list);
                allergies.add(new AllergyItem("More", -1));
            } else {
                allergies.addAll(mainAllergyItems);
            }
        }catch (Exception ex){
            ex.printStackTrace();
        }
    }

    private void setListeners(){
        // Keeps the category strip in step with the menu. The first fully visible feed row decides
        // which category is highlighted. Whether the top row has moved past the first row decides
        // whether the activity's default UI and tab bar show.
        rvMenu.addOnScrollListener(new RecyclerView.OnScrollListener() {
            int scrolledPosition;
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                int firstCompletelyVisibleItemPosition=menuLayoutManager.findFirstCompletelyVisibleItemPosition();
                scrolledPosition=menuLayoutManager.findFirstVisibleItemPosition();

                // No item may be fully visible, or the feed may be shorter than the layout
                if(firstCompletelyVisibleItemPosition>=0 && firstCompletelyVisibleItemPosition<feed.size()) {
                    if(feed.get(firstCompletelyVisibleItemPosition) instanceof Category){
                        // categories and feed hold the same Category objects, so indexOf gives the
                        // strip position of a category row.
                        int position = categories.indexOf(feed.get(firstCompletelyVisibleItemPosition));

                        if(position!=-1) {
                            // selectedCategory is static on the adapter, so the highlight is
                            // stored by id and the whole strip is redrawn to show it.
                            RestaurantMenuCategoryAdapter.selectedCategory=categories.get(position).category_id;

                            categoryAdapter.notifyDataSetChanged();

                            rvMenuCategory.scrollToPosition(position);
                        }
                    }else if(feed.get(firstCompletelyVisibleItemPosition) instanceof MenuItem){
                        MenuItem menuItem=(MenuItem) feed.get(firstCompletelyVisibleItemPosition);
                        int selectedCategory=menuItem.category_id;
                        // A probe Category with an empty name and the row's category_id is
                        // searched with indexOf, which relies on Category.equals; position -1
                        // leaves the highlight unchanged.
                        Category category=new Category("",menuItem.category_id);
                        int position=categories.indexOf(category);
                        if(position!=-1) {
                            RestaurantMenuCategoryAdapter.selectedCategory=categories.get(position).category_id;

                            categoryAdapter.notifyDataSetChanged();

                            rvMenuCategory.scrollToPosition(position);
                        }
                    }
                }

                // Position 0 is the Menu header row; once it is no longer the first visible row,
                // the activity hides its default UI.
                if(scrolledPosition>0){
                    RestaurantDetailsActivity.hideDefaultUI();
                }else{
                    RestaurantDetailsActivity.showDefaultUI();
                }
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

                // Runs on each scroll state change using the position saved by the last onScrolled
                // call, and also toggles the activity's tab layout.
                if(scrolledPosition>0){
                    RestaurantDetailsActivity.hideDefaultUI();
                    RestaurantDetailsActivity.tabLayout.setVisibility(View.GONE);
                }else{
                    RestaurantDetailsActivity.showDefaultUI();
                    RestaurantDetailsActivity.tabLayout.setVisibility(View.VISIBLE);
                }
            }
        });

        // Opens the reservation sheet for this restaurant id; without a login the user goes to
        // AuthActivity instead.
        tvReservation.setOnClickListener((view) -> {
            try{

                // loggedInUser is read when the fragment is created and again on each resume, so
                // a login done elsewhere is seen once the user comes back here.
                if(loggedInUser==null)
                    startActivity(new Intent(getActivity(), AuthActivity.class));
                else {

                    MakeReservationBottomSheetFragment sheetFragment= MakeReservationBottomSheetFragment.getInstance(restaurant.id);
                    sheetFragment.show(getChildFragmentManager(),"make_reservation");

                }

            }catch (Exception ex){
                ex.printStackTrace();
            }
        });


        // Toggles the favourite flag locally first: any value other than 1 becomes 1, and 1
        // becomes 0. The new value goes into MyApp.favouriteList as the id string and into
        // openedRestaurant. The icon and animation switch and a snackbar confirms the change. Only
        // then does makeRestaurantFavourite send the value to the server.
        ivFavouriteImage.setOnClickListener((view) -> {
            try {

                if (loggedInUser == null)
                    startActivity(new Intent(getActivity(), AuthActivity.class));
                else {
                    restaurant.is_favourite = restaurant.is_favourite != 1 ? 1 : 0;

                    if (restaurant.is_favourite == 1) {
                        MyApp.favouriteList.add(String.valueOf(restaurant.id));
                    } else {
                        MyApp.favouriteList.remove(String.valueOf(restaurant.id));
                    }

                    // After a reload, restaurant can be a different object from openedRestaurant,
                    // so the flag is copied across explicitly.
                    RestaurantDetailsActivity.openedRestaurant.is_favourite=restaurant.is_favourite;

                    if (restaurant.is_favourite == 1) {
                        ivFavourite.playAnimation();
                        ivFavouriteImage.setImageResource(R.drawable.ic_baseline_favorite_24);
                    } else {
                        // Resetting progress before cancelling leaves the animation on its first
                        // frame rather than wherever it stopped.
                        ivFavourite.setProgress(0);
                        ivFavourite.cancelAnimation();
                        ivFavouriteImage.setImageResource(R.drawable.icon_favourite);

                    }

                    if (restaurant.is_favourite == 1) {
                        ToastUtils.makeSnackToast(getActivity(), restaurant.restaurant_name + " has been added to favourites");
                    } else {
                        ToastUtils.makeSnackToast(getActivity(), restaurant.restaurant_name + " has been removed from favourites");
                    }

                    makeRestaurantFavourite();
                }
            }catch (Exception ex){
                ex.printStackTrace();
            }
        });

        // Debounce: a tap counts only when more than 500 ms have passed since the last accepted
        // one. After an accepted tap at 1000 ms, a tap at 1400 ms gives 400 and is dropped, while
        // one at 1600 ms gives 600 and passes.
        llCheckout.setOnClickListener((view) -> {
            try{
                long SPLASH_TIME_OUT = 500;

                if ((SystemClock.elapsedRealtime() - mLastClickTime) > SPLASH_TIME_OUT){
                    mLastClickTime = SystemClock.elapsedRealtime();
                    if(loggedInUser==null)
                        startActivity(new Intent(getActivity(), AuthActivity.class));
                    else
                        if (!RestaurantDetailsActivity.isDineIn) {
                            validateRestaurantOpeningAndCheckout();
                        }else {
                            openCheckoutScreen();
                        }
                }
            }catch (Exception ex){
                ex.printStackTrace();
            }
        });
    }

    /**
     * Dine-in checkout gets the table, guest count, QR code and restaurant id from
     * RestaurantDetailsActivity's static fields. The delivery/pickup path starts uploading the
     * local cart on a background thread and opens the cart screen at once, without waiting for the
     * upload.
     */
    private void openCheckoutScreen(){
        try {
            if (RestaurantDetailsActivity.isDineIn) {
                startActivityForResult(new Intent(getActivity(), TransportActivity.class)
                        .putExtra("destination", "dinein_checkout")
                        .putExtra("is_dinein", true)
                        .putExtra("name", "Dine in Checkout")
                        .putExtra("table_number",RestaurantDetailsActivity.tableNumber)
                        .putExtra("guests",RestaurantDetailsActivity.guest_count)
                        .putExtra("qr_code",RestaurantDetailsActivity.qrCode)
                        .putExtra("resId",restaurant.id)
                        .putExtra("show_back", true), Constants.CODE_REFRESH);
            } else {

                new Thread(() -> {
                    saveCartOnline();
                }).start();

                startActivityForResult(new Intent(getActivity(), TransportActivity.class)
                        .putExtra("destination", "cart")
                        .putExtra("name", "Checkout")
                        .putExtra("hideToolbar", true)
                        .putExtra("show_back", true), Constants.CODE_REFRESH);
            }
        }catch (Exception ex){
            ex.printStackTrace();
        }
    }

    /**
     * Checkout gate for delivery and pickup: isRestaurantClosed decides between the closed dialog
     * and openCheckoutScreen.
     */
    private void validateRestaurantOpeningAndCheckout(){
        try {
            if (isRestaurantClosed()) {
                showRestaurantIsClosed("Unfortunately, "+restaurant.restaurant_name+" is currently closed", false);
            } else {
                openCheckoutScreen();
            }
        }catch (Exception ex){
            ex.printStackTrace();
        }
    }

    /**
     * Loads the delivery and pickup slots for CommonFunctions.getToday() into the restaurant,
     * where isRestaurantClosed reads them. The response must hold both a delivery and a pickup
     * object. If pickup is missing, delivery has already been replaced while pickup keeps its old
     * value, and the JSONException is only printed.
     */
    private void fetchTimeSlots(){
        try {
            ApiUtils.getRestaurantTimeSlots(String.valueOf(restaurant.id), CommonFunctions.getToday
                ()).getAsJSONObject(new JSONObjectRequestListener(){
                @Override
                public void onResponse(JSONObject response) {

                    try {

                        JSONObject jsonObject = new JSONObject(response.toString());

                        restaurant.delivery_time_slot=new Gson().fromJson(jsonObject.getJSONObject("delivery").toString(),TimeSlots.class);
                        restaurant.pickup_time_slot=new Gson().fromJson(jsonObject.getJSONObject("pickup").toString(),TimeSlots.class);

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                @Override
                public void onError(ANError anError) {
                    anError.printStackTrace();
                }
            });

        }catch (Exception ex){
            ex.printStackTrace();
        }
    }

    /**
     * The restaurant counts as closed when status is "0", when delivery and pickup are both "no",
     * or when neither enabled mode has any slot. Example: status "1", delivery "yes" with all
     * three slot lists empty and pickup "yes" with slots today make delivery unavailable and
     * pickup available, so the result is false. A mode set to anything but "no" has its slot
     * object read, so that object must already be filled.
     */
    private boolean isRestaurantClosed(){
        // Status "0" alone means closed, whatever the delivery and pickup flags say.
        if(restaurant.status.equalsIgnoreCase("0")){
            return true;
        }else {
            if (restaurant.restaurant_delivery.equalsIgnoreCase("no") && restaurant.restaurant_pickup.equalsIgnoreCase("no")) {
                return true;
            } else {
                boolean isDeliverySlotsAvailable = true;
                boolean isPickupSlotsAvailable = true;

                // A disabled mode short-circuits the check before its slot object is read.
                if(restaurant.restaurant_delivery.equalsIgnoreCase("no") || !isSlotsAvailable(restaurant.delivery_time_slot)) {
                    isDeliverySlotsAvailable = false;
                }
                if(restaurant.restaurant_pickup.equalsIgnoreCase("no") || !isSlotsAvailable(restaurant.pickup_time_slot)) {
                    isPickupSlotsAvailable = false;
                }

                if (!isDeliverySlotsAvailable && !isPickupSlotsAvailable) {
                    return true;
                } else {
                    return false;
                }
            }
        }
    }

    /**
     * A slot set counts as available when at least one of today, tomorrow or dayaftertomorrow is
     * non-empty according to Validators.isNullOrEmpty.
     */
    private boolean isSlotsAvailable(TimeSlots timeSlots){
        if(Validators.isNullOrEmpty(timeSlots.today) && Validators.isNullOrEmpty(timeSlots.tomorrow) && Validators.isNullOrEmpty(timeSlots.dayaftertomorrow)){
            return false;
        }else{
            return true;
        }
    }

    /**
     * Shows the message in a dialog; when isClosed is true, dismissing it also presses back on the
     * activity. Every call in this class passes false, so the user stays on the menu.
     */
    private void showRestaurantIsClosed(String msg, boolean isClosed){
        try{
            RestaurantClosedDialogFragment dialogFragment=RestaurantClosedDialogFragment.getInstance(msg);
            dialogFragment.show(getChildFragmentManager(), "restaurant_closed");
            dialogFragment.setDialogDismissListener(new DialogDismissListener() {
                @Override
                public void onDialogDismiss(Object data) {
                    if(isClosed && getActivity()!=null)
                        getActivity().onBackPressed();
                }
            });

        }catch (Exception ex){
            ex.printStackTrace();
        }
    }

    /**
     * Finds the tapped Category in feed and smooth-scrolls to its row; a category that is not
     * found scrolls to row 0, the top.
     */
    private void scrollToCategory(int position,Object data){
        int indexof=feed.indexOf(data);
        if(indexof!=-1) {
            menuSmoothScroller.setTargetPosition(indexof);
        }else{
            menuSmoothScroller.setTargetPosition(0);
        }

        menuLayoutManager.startSmoothScroll(menuSmoothScroller);
    }

    /**
     * Fills the collapsing header from restaurant and is called again after each response that
     * changes restaurant; a null restaurant leaves the header as it is.
     */
    private void updateViews(){
        try{
            if(restaurant!=null){


                tvRestaurant.setText(restaurant.restaurant_name);

                try{
                    llDeliveryFee.setVisibility(View.VISIBLE);

                    // deliveryCharges of 0 or less shows Free Delivery; a positive value shows the
                    // app currency symbol, the amount formatted by CommonFunctions.df, and " Del
                    // Fee".
                    if(restaurant.deliveryCharges>0){
                        tvDeliveryFee.setText(CommonFunctions.StringAppender(myApp.getCurrencySymbol(),CommonFunctions.df.format(restaurant.deliveryCharges)," Del Fee"));
                    }else{
                        tvDeliveryFee.setText("Free Delivery");
                    }

                    // The fee row is shown only when delivery_charge is "yes"; any other value,
                    // null included, hides it but keeps its space (INVISIBLE).
                    if(restaurant.delivery_charge!=null && restaurant.delivery_charge.equalsIgnoreCase("yes")){
                        llDeliveryFee.setVisibility(View.VISIBLE);
                    }else{
                        llDeliveryFee.setVisibility(View.INVISIBLE);
                    }

                }catch (NumberFormatException ex){
                    llDeliveryFee.setVisibility(View.INVISIBLE);
                }

                // The minimum order uses the restaurant's own currency field, while the delivery
                // fee uses the app's currency symbol.
                String minimumOrder= CommonFunctions.StringAppender(restaurant.currency,CommonFunctions.df.format(restaurant.minimum_order), " min cost");
                tvMinOrder.setText(minimumOrder);

                tvDistance.setText(CommonFunctions.StringAppender(CommonFunctions.df.format(restaurant.distance)," miles"));

                // With reviews null the count text is left unchanged; fetchReviews fills the list
                // and calls this method again.
                if(restaurant.reviews!=null){
                    tvTotalReview.setText(CommonFunctions.StringAppender(String.valueOf(restaurant.reviews.size())," Reviews"));
                }

                    Glide.with(getActivity()).load(restaurant.image_url)
                            .placeholder(R.drawable.restaurant_logo_placeholder)
                            .error(R.drawable.restaurant_logo_placeholder)
                            .into(ivRestaurantLogo);

                ratingBar.setRating(restaurant.average_rating);


                // Only the first promotion's image is used as the banner; with no promotions the
                // banner keeps whatever it already shows.
                if(restaurant.promotions!=null && restaurant.promotions.size()>0) {
                    String url=restaurant.promotions.get(0).image_url;

                    Glide.with(getActivity()).load(url)
                            .placeholder(R.drawable.restaurant_banner_placeholder)
                            .error(R.drawable.restaurant_banner_placeholder)
                            .into(ivRestaurantBanner);
                }

                // Offer names are joined with a comma and a space and no trailing separator, so
                // three offers A, B and C give "A, B, C".
                if(restaurant.offer_texts!=null && restaurant.offer_texts.size()>0){
                    StringBuilder offers=new StringBuilder();
                    for(int i=0;i<restaurant.offer_texts.size();i++){
                        offers.append(restaurant.offer_texts.get(i).offer_name);

                        if(i!=restaurant.offer_texts.size()-1)
                            offers.append(", ");
                    }
                    tvDiscount.setText(offers.toString());
                    tvDiscount.setVisibility(View.VISIBLE);
                }else{
                    tvDiscount.setVisibility(View.GONE);
                }
                tvDiscount.setSelected(true);
                tvDiscount.setSingleLine(true);


                // Reservations are never offered in dine-in mode; otherwise they follow
                // restaurant_booktable.
                if(RestaurantDetailsActivity.isDineIn){
                    tvReservation.setVisibility(View.GONE);
                } else if(restaurant.restaurant_booktable.equalsIgnoreCase("yes")){
                    tvReservation.setVisibility(View.VISIBLE);
                }else{
                    tvReservation.setVisibility(View.GONE);
                }
            }
        }catch (Exception ex){
            ex.printStackTrace();
        }
    }

    /**
     * Routes a tap by the type of data. A Menu goes to adding or viewing the item, a String
     * switches the allergy row between more and fewer badges, and a Header with addonId 1 opens
     * menu search.
     */
    private void menuItemClick(int position, Object data){
        try{
            if(data instanceof Menu){
                // Outside dine-in the basket holds items from one restaurant only; if preferences
                // name a different order restaurant, the user must confirm before the basket is
                // cleared.
                if (!RestaurantDetailsActivity.isDineIn && myApp.getMyPreferences().getOrderRestaurant()!=null && myApp.getMyPreferences().getOrderRestaurant().id!=restaurant.id) {
                    ConfirmationDialogFragment dialog = ConfirmationDialogFragment.getInstance("Start new basket?",
                            "Your basket already contains items from " + myApp.getMyPreferences().getOrderRestaurant().restaurant_name + ". Do you wish to clear the basket and add this item instead?");
                    dialog.show(getChildFragmentManager(), "confirm");
                    dialog.setDialogDismissListener(new DialogDismissListener() {
                        @Override
                        public void onDialogDismiss(Object o) {
                            if (o instanceof String && ((String) o).equalsIgnoreCase("confirm")) {
                                // Clearing preferences and the cart table runs on a background
                                // thread, and proceedToAddItemOrViewItem is then called from that
                                // same thread.
                                new Thread(() -> {
                                    myApp.getMyPreferences().deleteOrderRestaurant();
                                    myApp.getAppDatabase().cartDao().nukeTable();
                                    proceedToAddItemOrViewItem(position, data);
                                }).start();
                            }
                        }
                    });
                } else {
                    proceedToAddItemOrViewItem(position, data);
                }
            }
            else if(data instanceof String){
                // Any String other than "more" (case-insensitive) collapses the list; the feed is
                // then rebuilt so the Allergy row wraps the new list.
                if(((String) data).equalsIgnoreCase("more")){
                    setUpAllAllergies();
                }else{
                    setUpLessAllergies();
                }
                setUpAdapters();
            } else if(data instanceof Header){
                if(((Header) data).addonId==1){
                    startActivityForResult(new Intent(getActivity(), TransportActivity.class)
                            .putExtra("destination","search_menu")
                            .putExtra("name",restaurant.restaurant_name)
                            .putExtra("hideToolbar",true),Constants.CODE_REFRESH);
                }
            }
        }catch (Exception ex){
            ex.printStackTrace();
        }
    }

    /**
     * Runs after the item detail sheet closes. On a background thread it reads the restaurant id
     * stored in the cart rows. Outside dine-in, a match with this restaurant records it as the
     * order restaurant, and anything else clears that record. Then updateCheckoutLayout refreshes
     * the bar. The adapter refresh is posted to the UI thread separately and can run before the
     * database work finishes.
     */
    private DialogDismissListener addItemCartDialogListener = new DialogDismissListener() {
        @Override
        public void onDialogDismiss(Object data) {
            try{
                new Thread(() -> {
                    int res_id=myApp.getAppDatabase().cartDao().getRestaurantId();
                    if(!RestaurantDetailsActivity.isDineIn) {
                        if (res_id == restaurant.id) {
                            myApp.getMyPreferences().saveOrderRestaurant(restaurant);
                        } else {
                            myApp.getMyPreferences().deleteOrderRestaurant();
                        }
                    }
                    updateCheckoutLayout();
                }).start();
                if(getActivity()!=null)
                    getActivity().runOnUiThread(()->{
                        menuAdapter.notifyDataSetChanged();
                    });

            }catch (Exception ex){
                ex.printStackTrace();
            }
        }
    };

    /**
     * Items with multiple price options or add-ons open the detail sheet, but only when they have
     * variants; everything else is added at once as one unit of the first variant. Example:
     * price_option "single" with menu_addon "no" goes straight to addItemToCart, or to
     * addItemToDineInCart in dine-in mode.
     */
    private void proceedToAddItemOrViewItem(int position, Object data) {
        try {
            if ((((Menu) data).price_option.equalsIgnoreCase("multiple") || ((Menu) data).menu_addon.equalsIgnoreCase("yes")) && ((Menu) data).variants.size() != 0) {
                MenuItemDetailBottomsheetFragment sheetFragment = MenuItemDetailBottomsheetFragment.getInstance((Menu) data, RestaurantDetailsActivity.isDineIn);
                sheetFragment.show(getChildFragmentManager(), "addon");
                // The shared listener updates the order restaurant and the checkout bar once the
                // sheet closes.
                sheetFragment.setDialogDismissListener(addItemCartDialogListener);
            } else {
                if (RestaurantDetailsActivity.isDineIn)
                    addItemToDineInCart((Menu) data, position);
                else
                    addItemToCart((Menu) data, position);
            }

        }catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Adds one unit of the item's first variant to the local cart on a background thread, merging
     * with an existing row. The lookup key is the menu id plus a variant string: null with no
     * variants, "" when the first variant's sub_name equals the menu name, otherwise that
     * sub_name. With no variants nothing is inserted or updated, and only the row and the bar
     * refresh.
     */
    private void addItemToCart(Menu data, int position){
        try{
            new Thread(()->{
                String variant = null;
                float offer_price = 0;
                if (data.variants != null && data.variants.size() > 0) {
                    String menu_size = data.variants.get(0).sub_name;
                    if (data.menu_name.equalsIgnoreCase(menu_size)) {
                        variant = "";
                    } else {
                        variant = data.variants.get(0).sub_name;
                    }
                    // Per-unit discount: getProductPercentage() of 10 on an orginal_price of 12.0
                    // gives an offer_price of 1.2, so Menu_price becomes 10.8.
                    offer_price = ((data.getProductPercentage() * data.variants.get(0).orginal_price)) / 100;
                }
                CartItem item=myApp.getAppDatabase().cartDao().getCartMenuItem(data.id,variant);

                if(item==null){
                    item=new CartItem();
                    if(data.variants!=null && data.variants.size()>0){
                        Variant variantItem=data.variants.get(0);
                        item.quantity=1;
                        item.Menu_price=variantItem.orginal_price-offer_price;
                        item.menu_id=variantItem.menu_id;
                        item.id=variantItem.id;
                        item.menu_name=data.menu_name ;
                        // menu_size follows the same rule as the lookup key, so later lookups for
                        // this item find this row.
                        item.menu_size=data.menu_name.equalsIgnoreCase(variantItem.sub_name)?"":variantItem.sub_name;
                        item.res_id=data.restaurant_id;
                        item.menu_type=data.menu_type;
                        item.Addon_name="";
                        item.Addon_price=0;
                        // Total is quantity times unit price plus add-on price; a new plain item
                        // gives 1 × (10.8 + 0) = 10.8.
                        item.Total=item.quantity*(item.Menu_price+item.Addon_price);
                        myApp.getAppDatabase().cartDao().insertAll(item);
                    }
                }else{
                    if(data.variants!=null && data.variants.size()>0){
                        Variant variantItem=data.variants.get(0);
                        // An existing row gains one unit, and its price is recomputed from the
                        // current variant. Two units at 10.8 give a Total of 21.6, and any add-on
                        // price already on the row stays in the sum.
                        item.quantity=item.quantity+1;
                        item.Menu_price=variantItem.orginal_price-offer_price;
                        item.Total=item.quantity*(item.Menu_price+item.Addon_price);
                        myApp.getAppDatabase().cartDao().update(item);
                    }
                }

                // View updates go back to the UI thread; if the fragment has left its activity,
                // they are skipped.
                if(getActivity()!=null){
                    getActivity().runOnUiThread(()->{
                        menuAdapter.notifyItemChanged(position);
                        updateCheckoutLayout();
                    });
                }

            }).start();
        }catch (Exception ex){
            ex.printStackTrace();
        }
    }

    /**
     * Same steps and key rules as addItemToCart, but reads and writes through dineinCartItemDao
     * instead of cartDao.
     */
    private void addItemToDineInCart(Menu data, int position){
        try{
            new Thread(()->{
                String variant = null;
                float offer_price = 0;
                if (data.variants != null && data.variants.size() > 0) {
                    String menu_size = data.variants.get(0).sub_name;
                    if (data.menu_name.equalsIgnoreCase(menu_size)) {
                        variant = "";
                    } else {
                        variant = data.variants.get(0).sub_name;
                    }
                    // Same percentage discount as in the delivery cart, taken from the first
                    // variant's orginal_price.
                    offer_price = ((data.getProductPercentage() * data.variants.get(0).orginal_price)) / 100;
                }
                DineinCartItem item=myApp.getAppDatabase().dineinCartItemDao().getCartMenuItem(data.id,variant);

                if(item==null){
                    item=new DineinCartItem();
                    if(data.variants!=null && data.variants.size()>0){
                        Variant variantItem=data.variants.get(0);
                        item.quantity=1;
                        item.Menu_price=variantItem.orginal_price-offer_price;
                        item.menu_id=variantItem.menu_id;
                        item.id=variantItem.id;
                        item.menu_name=data.menu_name ;
                        item.menu_size=data.menu_name.equalsIgnoreCase(variantItem.sub_name)?"":variantItem.sub_name;
                        item.res_id=data.restaurant_id;
                        item.menu_type=data.menu_type;
                        item.Addon_name="";
                        item.Addon_price=0;
                        item.Total=item.quantity*(item.Menu_price+item.Addon_price);
                        myApp.getAppDatabase().dineinCartItemDao().insertAll(item);
                    }
                }else{
                    if(data.variants!=null && data.variants.size()>0){
                        Variant variantItem=data.variants.get(0);
                        item.quantity=item.quantity+1;
                        item.Menu_price=variantItem.orginal_price-offer_price;
                        item.Total=item.quantity*(item.Menu_price+item.Addon_price);
                        myApp.getAppDatabase().dineinCartItemDao().update(item);
                    }
                }

                if(getActivity()!=null){
                    getActivity().runOnUiThread(()->{
                        menuAdapter.notifyItemChanged(position);
                        updateCheckoutLayout();
                    });
                }

            }).start();
        }catch (Exception ex){
            ex.printStackTrace();
        }
    }

    /**
     * Outside dine-in, hides the checkout bar when the basket belongs to another restaurant.
     * Otherwise it reads the cart summary from the dine-in or delivery DAO on a background thread.
     * On the UI thread it shows the bar with the formatted total when the summary has at least one
     * item, and hides it otherwise. A non-empty delivery cart also records this restaurant as the
     * order restaurant, and the cart badge count is refreshed last.
     */
    private void updateCheckoutLayout(){
        try{
            if(!RestaurantDetailsActivity.isDineIn && myApp.getMyPreferences().getOrderRestaurant()!=null && myApp.getMyPreferences().getOrderRestaurant().id!=restaurant.id) {
                llCheckout.setVisibility(View.GONE);
            }else{
                new Thread(()->{
                    CartSummary cartSummary = RestaurantDetailsActivity.isDineIn?myApp.getAppDatabase().dineinCartItemDao().getCartSummary():myApp.getAppDatabase().cartDao().getCartSummary();
                    if(getActivity()!=null){
                        CartSummary finalCartSummary = cartSummary;
                        getActivity().runOnUiThread(()->{
                            // A null summary counts as an empty cart.
                            if(finalCartSummary !=null && finalCartSummary.items >0) {
                                llCheckout.setVisibility(View.VISIBLE);
                                tvTotal.setText("Total: " + myApp.getCurrencySymbol() + MyApp.df.format(finalCartSummary.total));

                                if(!RestaurantDetailsActivity.isDineIn){
                                    myApp.getMyPreferences().saveOrderRestaurant(restaurant);
                                }
                            }else{
                                llCheckout.setVisibility(View.GONE);
                            }
                        });
                    }
                    // Runs on the worker thread right after the UI update is posted, not after
                    // that update has run.
                    CommonFunctions.notifyCartCount(getContext());
                }).start();
            }
        }catch (Exception ex){
            ex.printStackTrace();
        }
    }

    /**
     * Sends the already toggled flag as "1" or "0" for the logged-in user. Success sets RESULT_OK
     * on the activity. A failure is logged and shows the no-internet notice when offline, and the
     * local toggle stays as it is.
     */
    private void makeRestaurantFavourite() {
        try{

            ApiUtils.getFavouriteAction(String.valueOf(loggedInUser.id), String.valueOf ( restaurant.id ), restaurant.is_favourite == 1 ? "1" : "0")
                    .getAsJSONObject(new JSONObjectRequestListener() {
                        @Override
                        public void onResponse(JSONObject response) {

                            if(getActivity()!=null)
                                getActivity().setResult(Activity.RESULT_OK);
                        }

                        @Override
                        public void onError(ANError anError) {
                            anError.printStackTrace();
                            LogUtils.e("ERROR WHILE FAVORITE :: ", anError.getErrorBody());

                            if(!CommonFunctions.isConnected(getActivity()))
                                myApp.noInternet(getActivity());

                        }
                    });

        }catch (Exception ex){
            ex.printStackTrace();
        }
    }
    /**
     * Brings the heart icon and animation in line with restaurant.is_favourite; a null restaurant
     * shows the unfavourited state.
     */
    private void updateFavouriteUI(){
        if(restaurant!=null && restaurant.is_favourite==1){
            ivFavourite.playAnimation();
            ivFavouriteImage.setImageResource(R.drawable.ic_baseline_favorite_24);
        }else{
            ivFavourite.setProgress(0);
            ivFavourite.cancelAnimation();
            ivFavouriteImage.setImageResource(R.drawable.icon_favourite);
        }
    }

    /**
     * Builds the feed directly when menusDetails is non-empty, otherwise runs the full reload off
     * the UI thread. setUpAdapters builds rows from new_restaurant_menu or
     * new_dinein_restaurant_menus, not from menusDetails.
     */
    private void fetchData(){

        if(restaurant.menusDetails!=null && restaurant.menusDetails.size()!=0){
            setUpAdapters();
        }else {
            new Thread(() -> {
                fetchRestaurantDetails();
            }).start();
        }
    }

    /**
     * Shows the loading animation, then requests the restaurant. The normal request sends the user
     * id ("" when logged out) and the current postcode's coordinates; the dine-in request sends
     * the QR code and postcode. On success the parsed object replaces restaurant and three
     * follow-up requests start for menus, time slots and reviews. On failure the loader is hidden
     * and the no-internet notice shows when offline.
     */
    private void fetchRestaurantDetails(){
        try{
            if(getActivity()!=null){
                getActivity().runOnUiThread(()->{
                    lodingView.setVisibility(View.VISIBLE);
                });
            }
            ANRequest request = !RestaurantDetailsActivity.isDineIn ?
                    ApiUtils.getRestaurantDetails(String.valueOf(restaurant.id), MyApp.getInstance().getMyPreferences().getLoggedInUser() == null ? "" : String.valueOf(loggedInUser.id), myApp.getMyPreferences().getCurrentPostcode().latitude, myApp.getMyPreferences().getCurrentPostcode().longitude) :
                    ApiUtils.getDineInRestaurant(RestaurantDetailsActivity.qrCode, currentPostcode.post_code);
            request.getAsJSONObject(new JSONObjectRequestListener() {
                @Override
                public void onResponse(JSONObject response) {
                    // From here on restaurant is a new object, so the follow-up requests and later
                    // updateViews calls all use the reloaded data.
                    restaurant=new Gson().fromJson(String.valueOf(response),Restaurant.class);
                    if(RestaurantDetailsActivity.isDineIn){
                        fetchDineInategoryAndMenus();
                    }else {
                        fetchCategoryAndMenus();
                    }
                    // The time slot and review requests run alongside the menu request, so their
                    // responses can arrive in any order.
                    fetchTimeSlots();
                    fetchReviews();
                }

                @Override
                public void onError(ANError anError) {
                    anError.printStackTrace();
                    if(getActivity()!=null){
                        getActivity().runOnUiThread(()->{
                            lodingView.setVisibility(View.GONE);
                        });
                    }

                    if(!CommonFunctions.isConnected(getActivity()))
                        myApp.noInternet(getActivity());
                }
            });
        }catch (Exception ex){
            ex.printStackTrace();
        }
    }

    /**
     * Loads the delivery/pickup categories with their menus as a JSON array of MenuItemNew. The
     * allergy lists are rebuilt before setUpAdapters because the feed's Allergy row wraps the
     * allergies list at build time. restaurant_menu is refilled by flattening every category's
     * menu.
     */
    private void fetchCategoryAndMenus(){
        try{

            ApiUtils.getMenuDetails("1", String.valueOf(restaurant.id), "1").
                    getAsJSONArray(new JSONArrayRequestListener(){
                        @Override
                        public void onResponse(JSONArray response) {
                            Type listType = new TypeToken<List<MenuItemNew>>() {}.getType();
                            restaurant.new_restaurant_menu = new ArrayList<>();
                            ArrayList<MenuItemNew> menuItems=new ArrayList<MenuItemNew>(new Gson().fromJson(response.toString(),listType));
                            try{
                                restaurant.new_restaurant_menu.addAll(menuItems);
                                initlizeAlergies();
                                setUpLessAllergies();
                                restaurant_menu.clear();
                                for(MenuItemNew menuItemNew:restaurant.new_restaurant_menu){
                                    for(Menu menu:menuItemNew.menu){
                                        restaurant_menu.add(menu);
                                    }
                                }

                                // updateViews runs again because the restaurant object was
                                // replaced before this request.
                                updateViews();
                                setUpAdapters();

                            }catch (Exception ex){
                                ex.printStackTrace();
                            }
                        }

                        @Override
                        public void onError(ANError anError) {
                            anError.printStackTrace();
                        }
                    });
        }
        catch (Exception ex){
            ex.printStackTrace();
        }
    }

    /**
     * Empties restaurant.reviews first, so that list must be non-null, then loads every review for
     * this restaurant without pagination. A response refreshes the review count and the feed and
     * hides the loader; an error leaves the list empty.
     */
    private void fetchReviews(){
        try {
            restaurant.reviews.clear();
            AndroidNetworking.get(ApiEndPoints.RESTAURANTS_REVIEWS)
                    .addQueryParameter("nopaginate", "1")
                    .addQueryParameter("restaurant_id", String.valueOf ( restaurant.id ) )
                    .build()
                    .getAsJSONArray(new JSONArrayRequestListener(){
                        @Override
                        public void onResponse(JSONArray response) {
                            Type listType = new TypeToken<List<Review>>() {}.getType();

                            ArrayList<Review> reviews=new ArrayList<>(new Gson().fromJson(response.toString(),listType));
                            try{
                                restaurant.reviews.addAll(reviews);
                                updateViews();
                                setUpAdapters();
                                if(getActivity()!=null){
                                    getActivity().runOnUiThread(()->{
                                        lodingView.setVisibility(View.GONE);
                                    });
                                }
                            }catch (Exception ex){
                                ex.printStackTrace();
                            }
                        }

                        @Override
                        public void onError(ANError anError) {
                            anError.printStackTrace();
                        }
                    });

        }catch (Exception ex){
            ex.printStackTrace();
        }
    }

    /**
     * Dine-in counterpart of fetchCategoryAndMenus, with the same parsing and order of steps, but
     * it stores into new_dinein_restaurant_menus and dinein_restaurant_menu.
     */
    private void fetchDineInategoryAndMenus(){
        try{

            ApiUtils.get_Dine_in_MenuDetails("1", String.valueOf(restaurant.id), "1").
                    getAsJSONArray(new JSONArrayRequestListener(){
                        @Override
                        public void onResponse(JSONArray response) {
                            Type listType = new TypeToken<List<MenuItemNew>>() {}.getType();
                            restaurant.new_dinein_restaurant_menus = new ArrayList<>();
                            ArrayList<MenuItemNew> menuItems=new ArrayList<MenuItemNew>(new Gson().fromJson(response.toString(),listType));
                            try{
                                restaurant.new_dinein_restaurant_menus.addAll(menuItems);
                                initlizeAlergies();
                                setUpLessAllergies();
                                dinein_restaurant_menu.clear();
                                for(MenuItemNew menuItemNew:restaurant.new_dinein_restaurant_menus){
                                    for(Menu menu:menuItemNew.menu){
                                        dinein_restaurant_menu.add(menu);
                                    }
                                }

                                updateViews();
                                setUpAdapters();
                            }catch (Exception ex){
                                ex.printStackTrace();
                            }
                        }

                        @Override
                        public void onError(ANError anError) {
                            anError.printStackTrace();
                        }
                    });
        }
        catch (Exception ex){
            ex.printStackTrace();
        }
    }

    /**
     * Rebuilds feed and categories from scratch. Feed order is: Menu header, Allergy row, allergy
     * caution, then a Recommended category with the featured menus when any exist, then each
     * category row followed by its menus. Example: two featured menus and categories of 3 and 4
     * items give 3 + 1 + 2 + 2 + 7 = 15 feed rows and 3 strip entries. The adapters are notified
     * on the UI thread only when the category source list is non-empty.
     */
    private void setUpAdapters(){
        try{
            if(getActivity()!=null){
                getActivity().runOnUiThread(()->{
                    lodingView.setVisibility(View.GONE);
                });
            }


            feed.clear();
            categories.clear();
            suggested.clear();


            Header menu=new Header("Menu");

            feed.add(menu);

            // The Allergy row wraps the allergies list as initlizeAlergies and setUpLessAllergies
            // or setUpAllAllergies last left it.
            Allergy item=new Allergy(allergies);
            feed.add(item);
            feed.add(new AllergyCaution("Please contact the restaurant directly if you require further information about allergens",R.drawable.ic_outline_info_24));

            if(RestaurantDetailsActivity.isDineIn){
                for(Menu category:dinein_restaurant_menu){
                    if(category.featured.equalsIgnoreCase("yes")){
                        // Featured menus get category_id 0, the Recommended id; these are the same
                        // Menu objects that reappear under their own category, so they carry 0
                        // there too.
                        category.category_id=0;
                        suggested.add(category);
                    }
                }

            }else {

                for(Menu category:restaurant_menu){
                    if(category.featured.equalsIgnoreCase("yes")){
                        category.category_id=0;
                        suggested.add(category);
                    }
                }
            }

            if(suggested.size()>0){
                // Id 0 ties this feed row to the strip entry added below. The two are different
                // objects, so scrollToCategory finds this row only through Category.equals.
                Category recommended=new Category("Recommended",0);

                feed.add(recommended);
                feed.addAll(suggested);

                Category category1=new Category();
                category1.category_name="Recommended";
                category1.category_id=0;
                categories.add(category1);

            }

            if(RestaurantDetailsActivity.isDineIn){
                if(restaurant.new_dinein_restaurant_menus!=null && restaurant.new_dinein_restaurant_menus.size()>0){
                    for(int i=0;i<restaurant.new_dinein_restaurant_menus.size();i++){
                        Category category=new Category();

                        category.category_name=restaurant.new_dinein_restaurant_menus.get(i).category_name;
                        category.category_id=restaurant.new_dinein_restaurant_menus.get(i).id;

                        categories.add(category);

                        feed.add(category);

                        feed.addAll(restaurant.new_dinein_restaurant_menus.get(i).menu);
                        // category.menu keeps the category's own item list on the strip entry.
                        category.menu=restaurant.new_dinein_restaurant_menus.get(i).menu;
                        menucategoryArrayList.add(category);
                    }
                    if(getActivity()!=null)
                        getActivity().runOnUiThread(()->{
                            categoryAdapter.notifyDataSetChanged();
                            menuAdapter.notifyDataSetChanged();
                        });
                }
            }else {
                if (restaurant.new_restaurant_menu != null && restaurant.new_restaurant_menu.size() > 0) {
                    for (int i = 0; i < restaurant.new_restaurant_menu.size(); i++) {
                        Category category = new Category();

                        category.category_name = restaurant.new_restaurant_menu.get(i).category_name;
                        category.category_id = restaurant.new_restaurant_menu.get(i).id;

                        categories.add(category);

                        feed.add(category);

                        feed.addAll(restaurant.new_restaurant_menu.get(i).menu);
                        category.menu = restaurant.new_restaurant_menu.get(i).menu;
                        menucategoryArrayList.add(category);
                    }
                    if (getActivity() != null)
                        getActivity().runOnUiThread(() -> {
                            categoryAdapter.notifyDataSetChanged();
                            menuAdapter.notifyDataSetChanged();
                        });
                }
            }
        }catch (Exception ex){
            ex.printStackTrace();
        }
    }

    /**
     * Copies every local cart row into an upload record and sends them as one JSON array for the
     * logged-in user, so it must only run with a login, as the checkout tap ensures.
     * subaddons_name takes the add-on name, or the size when there is no add-on, and stays unset
     * when both are empty.
     */
    private void saveCartOnline()
    {
        try{

            ArrayList<CartItem> cartItem = new ArrayList<CartItem> ( myApp.getAppDatabase ().cartDao ().getAll () );

            // The buffer is cleared so a repeat checkout sends the current cart instead of adding
            // to the previous upload.
            cartItemArrayList.clear();
            for(int i=0;i<cartItem.size();i++){
                UploadCartItems uploadCartItems = new UploadCartItems ();
                if(!Validators.isNullOrEmpty(cartItem.get(i).Addon_name)){
                    uploadCartItems.subaddons_name = cartItem.get(i).Addon_name;
                }else if (!Validators.isNullOrEmpty(cartItem.get(i).menu_size)) {
                    uploadCartItems.subaddons_name = cartItem.get(i).menu_size;
                }
                uploadCartItems.menu_price = cartItem.get(i).Menu_price;
                uploadCartItems.menu_id = cartItem.get(i).menu_id;
                uploadCartItems.menu_name = cartItem.get(i).menu_name;
                uploadCartItems.quantity = cartItem.get(i).quantity;
                uploadCartItems.restaurant_id = cartItem.get(i).res_id;
                uploadCartItems.total_price = cartItem.get(i).Total;
                uploadCartItems.customer_id = loggedInUser.id;

                cartItemArrayList.add ( uploadCartItems );
            }

            CommonFunctions.updateCartOnline ( loggedInUser.id,new Gson ().toJson(cartItemArrayList));

        }catch (Exception ex){
            ex.printStackTrace();
        }
    }

    /**
     * Any return from a screen started with CODE_REFRESH, whatever its result code, refreshes the
     * menu rows and the checkout bar, so quantities changed on the search or checkout screens show
     * here.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if(requestCode==Constants.CODE_REFRESH){
            menuAdapter.notifyDataSetChanged();

            updateCheckoutLayout();
        }
    }

    /**
     * Re-reads the login, then brings the favourite icon, checkout bar and menu rows in line with
     * current state; the adapter is refreshed only when it already has rows.
     */
    @Override
    public void onResume() {
        super.onResume();

        loggedInUser=myApp.getMyPreferences().getLoggedInUser();

        updateFavouriteUI();

        updateCheckoutLayout();

        try{
            if(menuAdapter!=null && menuAdapter.getItemCount()>0)
                menuAdapter.notifyDataSetChanged();
        }catch (Exception ex){
            ex.printStackTrace();
        }
    }
}
