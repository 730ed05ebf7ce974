/*
 * Runs the checkout screen for the locally stored cart. It loads the restaurant, slots and menu
 * through CartViewModel, works out fees, offers, rewards and vouchers, and builds the order map
 * passed to the payment screen. firstMethod reads the cart's restaurant id; the detail reply
 * starts the slot and menu requests, and onTimeSlots picks delivery or pickup. The cart summary
 * starts Offer_Check, whose reply flows through rewards and validateVoucher into cartCalculations,
 * which redraws the totals. Static fields outlive one instance, so onViewCreated resets them, and
 * setupUI must have bound the views before setListeners and firstMethod run.
 */
package com.alrovik.ui.cart;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.bumptech.glide.Glide;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.gson.Gson;
import com.alrovik.R;
import com.alrovik.adapter.CartBasketItemsAdapter;
import com.alrovik.adapter.DefaultInstructionsAdapter;
import com.alrovik.data.Resource;
import com.alrovik.data.Status;
import com.alrovik.data.model.Address;
import com.alrovik.data.model.Cart;
import com.alrovik.data.model.CartItem;
import com.alrovik.data.model.CartSummary;
import com.alrovik.data.model.DefaultInstructions;
import com.alrovik.data.model.Header;
import com.alrovik.data.model.Menu;
import com.alrovik.data.model.MenuItem;
import com.alrovik.data.model.OfferCheckOrder;
import com.alrovik.data.model.OfferProduct;
import com.alrovik.data.model.OfferSimplify;
import com.alrovik.data.model.PaymentMethod;
import com.alrovik.data.model.Postcode;
import com.alrovik.data.model.Restaurant;
import com.alrovik.data.model.RestaurantPaymentMethod;
import com.alrovik.data.model.RestaurantVoucher;
import com.alrovik.data.model.Rewards;
import com.alrovik.data.model.TimeSlot;
import com.alrovik.data.model.TimeSlotResponce;
import com.alrovik.data.model.TimeSlots;
import com.alrovik.data.model.UploadCartItems;
import com.alrovik.data.model.User;
import com.alrovik.data.model.UserDetails;
import com.alrovik.data.model.Variant;
import com.alrovik.databinding.FragmentCartCheckoutBinding;
import com.alrovik.interface_.DialogDismissListener;
import com.alrovik.interface_.MoneyTextWatcher;
import com.alrovik.ui.address_book.DeliverableChangeAddressDialog;
import com.alrovik.ui.base.Application;
import com.alrovik.ui.base.BaseFragment;
import com.alrovik.ui.utils.EventObserver;
import com.alrovik.ui.utils.ExtensionsKt;
import com.alrovik.ui.utils.LogUtils;
import com.alrovik.ui.utils.Validators;

import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.Callable;

import org.json.JSONObject;

import dagger.hilt.android.AndroidEntryPoint;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

/**
 * Fragment bound to FragmentCartCheckoutBinding and CartViewModel that also acts as the view
 * model's CartNavigator. Handlers such as placeOrderClick, selectAddress and voucherListClick are
 * overrides of that interface, not listeners registered in setListeners. Most working state sits
 * in fields shared between network callbacks, worker threads and the UI thread rather than being
 * passed as arguments.
 */
@AndroidEntryPoint(BaseFragment.class)
public class CartCheckout extends Hilt_CartCheckout<FragmentCartCheckoutBinding, CartViewModel> implements CartNavigator {

    /**
     * Static, so it is shared by every instance of this screen. setupUI loads it from preferences,
     * onProfile refreshes it after a phone number update, and firstMethod sends the user to login
     * while it is null.
     */
    static User loggedInUser;

    /**
     * Postcode from preferences that updateAddress uses for the street, the postcode text and the
     * map position whenever no deliverableAddress has been set yet.
     */
    Postcode defaultPostCode;

    /**
     * Static list rebuilt from the database rows in updateCartAdapterAndAmount and serialised with
     * Gson for updateCartOnline. It is cleared before each rebuild, so rows do not pile up across
     * refreshes.
     */
    static final ArrayList<UploadCartItems> cartItemArrayList = new ArrayList<>();
    ArrayList<Cart> CartArrayList = new ArrayList<>();

    /**
     * Static backing list of CartBasketItemsAdapter that mixes three kinds of entry: CartItem rows
     * from the database, zero-priced "Offer" CartItems taken from freeItems, and a Header followed
     * by suggested Menu entries. The positions handed to the adapter callbacks index into this
     * list, so a removal by position assumes the list has not changed since the row was drawn.
     */
    static final ArrayList<Object> feed = new ArrayList<>();
    /**
     * Database rows only, with no offer or suggestion rows; setupcartItems and getCartDetails
     * build the server payloads from it.
     */
    private final ArrayList<CartItem> cartItems = new ArrayList<>();
    /**
     * Static zero-priced rows that ApplyOffers produces for free products. cartCalculations
     * appends them to feed after ApplyOffers runs. ApplyOffers and RemoveFreeItemAsync both clear
     * it, so an offer row is not carried into the next rebuild.
     */
    static final ArrayList<CartItem> freeItems = new ArrayList<>();

    /**
     * Flattened list of every Menu inside restaurant.new_restaurant_menu, rebuilt in onMenuItems.
     * showSuggestions scans it for suggested items and findMenuItemById searches it.
     */
    private ArrayList<Menu> restaurant_menu = new ArrayList<>();
    /**
     * Suggested menus that are not yet in the cart; removeSuggestedMenuItems empties it before
     * showSuggestions refills it.
     */
    private final ArrayList<Menu> suggestedMenuItems = new ArrayList<>();

    CartBasketItemsAdapter cartBasketItemsAdapter;
    private GoogleMap userMap;
    private SupportMapFragment mapFragment = null;


    /**
     * Adapter over defaultInstructions; its selection callback rebuilds
     * selectedDeliveryInstructions.
     */
    private DefaultInstructionsAdapter defaultInstructionsAdapter;

    /**
     * Taken once, when the fragment object is created, so today_day, today_month and today_year in
     * setupUI reflect that moment. getSelectedDateAndTime and onTimeSlotSelected take a fresh
     * Calendar for their own dates.
     */
    Calendar calendar = Calendar.getInstance();
    /**
     * Static slot strings that onViewCreated resets to "". selectedTimeSlot holds the slot for the
     * current order type: "ASAP", a raw slot time from the server, or "". isValidOrder refuses an
     * empty one, and PlaceOrderParms turns "asap" in any case into assoonas "Now".
     */
    public static String pickupTimeSlot;
    public static String deliveryTimeSlot;
    public static String selectedTimeSlot;

    /**
     * today_month is zero-based, as Calendar.MONTH returns it, while delivery_month below is
     * one-based; in January today_month is 0 and delivery_month becomes 1.
     */
    private int today_day, today_month, today_year;
    /**
     * The chosen order date. The month is kept one-based so the fields can be joined straight into
     * "year-month-day" strings for the offer check, voucher requests and the order. No zero
     * padding is added, so month 3 and day 5 end in "-3-5".
     */
    private int delivery_month, delivery_year, delivery_date;
    private boolean isDeliveryType = true;

    /**
     * Read almost everywhere to choose between delivery and pickup behaviour. deliveryType(1) and
     * pickupType(1) set it, and validateRestaurantOpeningAndClosing leaves it at 0 when neither
     * service has slots.
     */
    private int orderType = 0; // 1: delivery, 2: pickup, 0: none
    private final ArrayList<OfferSimplify> offers = new ArrayList<>();
    /**
     * Rebuilt by setupcartItems and sent as the "carts" field of the offer check. It is a
     * different list from CartArrayList above despite the near-identical name.
     */
    private final ArrayList<Cart> CartArraylist = new ArrayList<>();
    /**
     * One selection is kept per order type, so switching between delivery and pickup keeps both.
     * Each stays null until the user picks a slot or getFirstSlot builds an ASAP slot. While it is
     * null, voucher and voucher-list requests take their date from the delivery_* fields.
     */
    TimeSlot selectedDeliveryTimeSlot;
    TimeSlot selectedPickupTimeSlot;
    /**
     * Last time-slot response; onTimeSlots copies its delivery and pickup lists onto restaurant.
     */
    TimeSlotResponce timeSlotsModel;
    /**
     * Static. It is -1 until firstMethod reads it from the cart database, and it is sent as a
     * string in most requests and in the order bundle.
     */
    static int res_id = -1;
    /**
     * Set by onRestaurantDetails on success. Most methods below dereference it without a null
     * check, so they rely on running after a successful restaurant detail response.
     */
    private Restaurant restaurant;
    /**
     * Starts as the current address from preferences in setupUI and is replaced when the user
     * picks a deliverable address. isValidOrder demands it for delivery, and PlaceOrderParms
     * copies its coordinates and address lines into the order.
     */
    private Address defaultAddress;
    private LinearLayout llRedeem, llData, llAddress, llEarn, llCharity, llCherityFee, llDeliveryFee;
    private TextView tvServiceFee, tvSubtotal, tvDeliveryFee,  tvDiscount, tvTotal, tvCharityFee;
    private String currency;
    private LinearLayout llCustomDelivery, llCustomPickup;
    private LinearLayout llTopCustomDelivery, llTopCustomPickup;
    private LinearLayout cvDeliveryInstructions,ll_Reward_Discount,ll_Discount,ll_DriverTip;

    private LinearLayout llDeliveryInstructions, llSelectProducts, llLoading, llServiceCharge, llPlaceOrder, llTip;
    private TextView tvDeliveryInstructions, tvZipcode, tvPaymentMethodName,  tvAddress, tvAddressUsername, tvSplitWalletInfo, cvCharityFee;
    private TextView tvCustomPickup, tvCustomDelivery, tvCustomSubDelivery, tvCustomSubPickup, tvEarn, tvRedeemPoints, tvVoucherList;
    private TextView tvSelectProducts, cvDiscount, tvOrderTotal, tvDriverTip, tvEditOrder, tvCharity, tvDeliveryDate, tvOrderDateLabel,tvRewardDiscount;
    private TextView tvScreenTitle, tvUserName;
    private TextView tvWalletSplitName;
    private LinearLayout llBackArrow, llPaymentMethod, llSplitWalletMethod, cvDeliveryDate;
    private EditText etDeliveryInstructions, etOrderInstruction, etPromocode;
    private LottieAnimationView animationRedeemLoading;
    private ImageView ivCustomPickup, ivCustomDelivery, ivRestaurantLogo, ivPaymentMethod, ivBackArrow, ivSelectProduct, ivCloseSplit;
    private Button btnApplyPromocode;
    private NestedScrollView nestedScrollView;
    private CheckBox cbRedeem, cbCharity;
    private RadioButton rbNo, rb1, rb2, rbCustom, rbEdit;
    private RadioGroup rgTip;
    private RecyclerView rvCartItems, rvInstructions;
    private ProgressBar pbLoading, pbAddress;
    private RelativeLayout rlNoData;
    private boolean LoadData = false;
    /**
     * One-shot guard: showCalculatedAmountsAndMoveNext calls Offer_Check while this is true and
     * then clears it. Offer_Check leads back through validateVoucher to cartCalculations and so to
     * showCalculatedAmountsAndMoveNext, so without the flag every recalculation would start
     * another offer check.
     */
    boolean call_offer_check = true;
    /**
     * Set by validateVoucher for a free_delivery voucher and cleared at the start of each
     * validateVoucher run. While it is true, cartCalculations keeps the delivery fee at 0 instead
     * of reading it from deliverableAddress.
     */
    private boolean freeDelivery;
    /**
     * Last amount confirmed in showEditTip. The rgTip listener and updateTipLayoutVisibility map
     * rbCustom back to it.
     */
    private float customTipAmount = 0;

    /**
     * isValidOrder checks these as a pair. When an offer was applied but not marked applicable,
     * the chosen free-product quantities must add up to the offer quantity before the order can go
     * on.
     */
    private boolean multiplePriceOfferApplied, multiplPriceOfferApplicable;
    /**
     * Static. ApplyOffers copies priceOffer into appliedPriceOffer when present and otherwise uses
     * offerCheck; onViewCreated nulls both.
     */
    static OfferCheckOrder priceOffer;
    static OfferCheckOrder appliedPriceOffer;

    /**
     * Latest offer-check response, read by ApplyOffers, applyRewards, selectProductsClick and
     * PlaceOrderParms.
     */
    private OfferCheckOrder offerCheck;
    /**
     * Money amounts in the restaurant's currency, held as floats. cartTotal is the subtotal plus
     * service fee and charity, plus tip and delivery fee for delivery, minus the discount and the
     * reward discount.
     */
    private float cartSubtotal = 0, cartServiceFee = 0, cartDeliveryFee = 0, cartDiscount = 0, cartRewardDiscount = 0, cartTotal = 0, cartTip = 0, cartCharity = 0, cartOffer = 0;
    /**
     * cartRedeem is the reward amount offered by the last offer check; it becomes
     * cartRewardDiscount only while cbRedeem is ticked. cartEarn is Order_point as a number.
     */
    private float cartRedeem, cartEarn;
    /**
     * isPlaceOrderAddress marks that isValidOrder opened the address dialog.
     * deliverableAddressSelectListener uses it to continue to createOrder after a valid pick.
     */
    boolean voucherApplied = false, isPlaceOrderAddress = false;
    RestaurantVoucher appliedVoucher;
    private Rewards appliedRewards;

    /**
     * True from getRewards until onRewards handles either outcome; isValidOrder refuses to proceed
     * in the meantime.
     */
    private boolean isRewardsLoading;
    private PaymentMethod paymentMethod;
    private float voucherDiscount;
    static boolean moveToNext;
    /**
     * offerPercentage holds a percentage, or the flat offer amount when flatOfferMode is true.
     * showCalculatedAmountsAndMoveNext uses it to label the discount row, and PlaceOrderParms
     * sends it as offer_percentage.
     */
    private float offerPercentage, offerAmount;

    /**
     * Constant false, passed to the cart adapter, the menu screen and the payment bundle.
     */
    private final boolean dineIn = false;
    private final ArrayList<Address> deliverableAddresses = new ArrayList<>();
    /**
     * Server-checked address, either returned by executeFetchAddress or picked in the address
     * dialog. Its delivery charge feeds cartCalculations and its delivery status is checked in
     * isValidOrder.
     */
    private Address deliverableAddress;
    /**
     * defaultInstructions is the checkout list filtered for the current order type.
     * selectedDeliveryInstructions holds the ticked entries, which PlaceOrderParms joins into
     * order_description.
     */
    private final ArrayList<DefaultInstructions> defaultInstructions = new ArrayList<>();
    private final ArrayList<DefaultInstructions> selectedDeliveryInstructions = new ArrayList<>();
    /**
     * Points the order will earn, kept as the string form of offerCheck.getOrder_point().
     * applyRewards parses it as a float and PlaceOrderParms sends it as order_point.
     */
    private String Order_point;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_cart_checkout;
    }

    @Override
    public int getBindingVariable() {
        return 6;
    }

    private CartViewModel cartViewModel;

    /**
     * Lazily creates the view model scoped to this fragment. It sets this fragment as the
     * navigator on every call, so the navigator points at the current instance even when the view
     * model has outlived an earlier one.
     */
    @Override
    public CartViewModel getViewModel() {
        if (cartViewModel == null) {
            cartViewModel = new ViewModelProvider(this).get(CartViewModel.class);
        }
        cartViewModel.setNavigator(this);
        return cartViewModel;
    }

    /**
     * SOFT_INPUT_ADJUST_RESIZE shrinks the window when the keyboard opens, so the scroll view can
     * still bring the instruction and promo fields into view.
     */
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (getActivity() != null) {
            getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        }
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    /**
     * Reads the cart summary on a new thread and stores its total as cartSubtotal. It then calls
     * notifyCartCount and starts the offer check from that same worker thread; Offer_Check posts
     * its view work through runOnUiThread. Failures are only printed.
     */
    void fetchCartSummary() {
        new Thread(() -> {
            try {
                cartSummary = Application.Companion.getAppDatabase().cartDao().getCartSummary();
                cartSubtotal = cartSummary.getTotal();
                ExtensionsKt.notifyCartCount(getContext());
                checkAndGetRewards();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }).start();
    }

    /**
     * The "show_back" argument decides whether the header back arrow shows; with no arguments its
     * visibility is left as laid out. The static selection and offer state is reset here because
     * statics keep their values from any earlier visit to this screen.
     */
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        try {
            if (getArguments() != null) {
                if (getArguments().getBoolean("show_back", false)) {
                    ivBackArrow.setVisibility(View.VISIBLE);
                } else {
                    ivBackArrow.setVisibility(View.GONE);
                }
            }
            selectedTimeSlot = "";
            pickupTimeSlot = "";
            deliveryTimeSlot = "";
            orderType = 0;
            freeItems.clear();
            priceOffer = null;
            appliedPriceOffer = null;
            offerApplied = false;
            moveToNext = false;

            // Listeners are attached before firstMethod starts loading, so the order-type tabs,
            // tip and charity controls are live by the time data arrives.
            setListeners();
            firstMethod();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The cart's restaurant is read off the main thread; an id of 0 means an empty cart.
     */
    private void firstMethod() {
        try {
            new Thread(() -> {
                // Reads the restaurant id on this worker thread. The result is used inside the
                // runOnUiThread block below, which is skipped when the fragment has already lost
                // its activity.
                res_id = Application.Companion.getAppDatabase().cartDao().getRestaurantId();
                if (getActivity() != null) {
                    getActivity().runOnUiThread(() -> {
                        if (loggedInUser == null) {
                            NavHostFragment.findNavController(this).navigate(CartCheckoutDirections.Companion.actionCartToLogin());
                        } else {
                            // Both 0 and the initial -1 count as no cart. A real id starts the
                            // restaurant request and the map; anything else shows the empty state
                            // and clears the server cart.
                            if (res_id != 0 && res_id != -1) {
                                fetchData();
                                loadGoogleMap();
                            } else {
                                showEmptyCartUi();
                            }
                        }
                    });
                }
            }).start();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Creates the map fragment once, guarded by mapFragment, and adds it to the R.id.map
     * container. userMap is set only in the async callback, so updateAddress skips its map work
     * until the map is ready. The callback puts a marker at defaultAddress, parsing its latitude
     * and longitude strings as doubles.
     */
    private void loadGoogleMap() {
        try {
            if (mapFragment == null) {
                mapFragment = SupportMapFragment.newInstance();
                mapFragment.getMapAsync(googleMap -> {
                    if (getActivity() != null) {
                        userMap = googleMap;
                        if (defaultAddress != null) {
                            LatLng latLng = new LatLng(Double.parseDouble(defaultAddress.getLatitude()), Double.parseDouble(defaultAddress.getLongitude()));
                            googleMap.addMarker(new MarkerOptions().position(latLng).title(defaultAddress.getFlat_no() + ", " + defaultAddress.getAddress()));
                            googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 15));
                        }
                    }
                });
                getChildFragmentManager().beginTransaction().add(R.id.map, mapFragment).commit();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Shows the empty-cart layout on the UI thread and asks the server to delete the user's whole
     * cart. The delete request is made from the calling thread, outside the posted block.
     */
    private void showEmptyCartUi() {
        try {
            if (getActivity() != null) {
                getActivity().runOnUiThread(() -> {
                    llData.setVisibility(View.GONE);
                    llLoading.setVisibility(View.GONE);
                    rlNoData.setVisibility(View.VISIBLE);
                    ExtensionsKt.notifyCartCount(getContext());
                });
            }
            getViewModel().executeDeleteAllCart();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Reads the user, postcode and currency symbol from preferences and binds the view fields used
     * by the rest of the class, so methods touching those fields depend on this having run. An
     * exception is printed and leaves the fields after it unbound.
     */
    @Override
    public void setupUI() {
        try {
            loggedInUser = getMyPreferences().getLoggedInUser();
            defaultPostCode = getMyPreferences().getCurrentPostcode();
            currency = ExtensionsKt.getCurrencySymbol(getMyPreferences());
            tvVoucherList = getViewDataBinding().tvVoucherLists;
            tvScreenTitle = getViewDataBinding().included.tvScreenTitle;
            ivBackArrow = getViewDataBinding().included.ivBackArrow;
            llBackArrow = getViewDataBinding().included.llBackArrow;

            tvScreenTitle.setText("Checkout");
            tvScreenTitle.setVisibility(View.VISIBLE);
            ll_Discount=getViewDataBinding().llDiscount;
            ll_Reward_Discount=getViewDataBinding().llRewardDiscount;
            rlNoData = getViewDataBinding().llNoData;
            llLoading = getViewDataBinding().llLoading;
            pbLoading = getViewDataBinding().pbLoading;
            nestedScrollView = getViewDataBinding().nestedScrollView;
            llData = getViewDataBinding().llData;
            pbAddress = getViewDataBinding().pbAddress;
            llAddress = getViewDataBinding().llAddressBlock;

            tvUserName = getViewDataBinding().included.tvUserName;
            // Falls back to a generic greeting when no user is stored; firstMethod later sends
            // such a user to login.
            tvUserName.setText(loggedInUser != null ? "Hi, " + loggedInUser.first_name : "Hi, User");
            tvAddressUsername = getViewDataBinding().tvAddressUsername;
            tvAddress = getViewDataBinding().tvAddress;
            tvZipcode = getViewDataBinding().tvZipcode;
            tvChangeAddress = getViewDataBinding().tvChangeLocation;
            ivRestaurantLogo = getViewDataBinding().ivRestaurantLogo;
            rvCartItems = getViewDataBinding().rvCartItems;

            tvDeliveryDate = getViewDataBinding().tvDeliveryDate;
            cvDeliveryInstructions = getViewDataBinding().cvDeliveryInstructions;
            llDeliveryInstructions = getViewDataBinding().llDeliveryInstructions;

            llCustomDelivery = getViewDataBinding().llCustomDelivery;
            llCustomPickup = getViewDataBinding().llCustomPickup;
            llTopCustomDelivery = getViewDataBinding().llTopCustomDelivery;
            llTopCustomPickup = getViewDataBinding().llTopCustomPickup;
            tvCustomDelivery = getViewDataBinding().tvCustomDelivery;
            tvCustomPickup = getViewDataBinding().tvCustomPickup;
            tvCustomSubDelivery = getViewDataBinding().tvCustomSubDelivery;
            tvCustomSubPickup = getViewDataBinding().tvCustomSubPickup;
            ivCustomDelivery = getViewDataBinding().ivCustomDelivery;
            ivCustomPickup = getViewDataBinding().ivCustomPickup;
            cvDeliveryDate = getViewDataBinding().llDeliveryDate;
            tvDeliveryInstructions = getViewDataBinding().tvDeliveryInstructions;
            etDeliveryInstructions = getViewDataBinding().etDeliveryInstructions;
            etDeliveryInstructions.clearFocus();
            etPromocode = getViewDataBinding().etPromocode;
            btnApplyPromocode = getViewDataBinding().btnApplyPromocode;
            tvOrderDateLabel = getViewDataBinding().tvOrderDateLabel;
            tvSelectProducts = getViewDataBinding().tvSelectProducts;
            llSelectProducts = getViewDataBinding().llSelectProducts;
            ivSelectProduct = getViewDataBinding().ivSelectProducts;
            tvSubtotal = getViewDataBinding().tvSubtotal;
            tvDeliveryFee = getViewDataBinding().tvDeliveryFee;
            tvServiceFee = getViewDataBinding().tvServiceFee;
            tvDriverTip= getViewDataBinding().tvDriverTip;
            llServiceCharge = getViewDataBinding().llServiceCharge;
            llDeliveryFee = getViewDataBinding().llDeliveryFee;
            ll_DriverTip= getViewDataBinding().llDriverTip;
            tvDiscount = getViewDataBinding().tvDiscount;
            cvDiscount = getViewDataBinding().tvDiscountTitle;
            tvRewardDiscount = getViewDataBinding().tvRewardDiscount;
            tvTotal = getViewDataBinding().tvTotal;
            tvOrderTotal = getViewDataBinding().tvOrderTotal;
            llPaymentMethod = getViewDataBinding().llPaymentMethod;
            tvPaymentMethodName = getViewDataBinding().tvPaymentMethodName;
            ivPaymentMethod = getViewDataBinding().ivPaymentMethod;
            tvWalletSplitName=getViewDataBinding().tvWalletSplitName;
            llSplitWalletMethod=getViewDataBinding().llWalletSplit;
            tvSplitWalletInfo=getViewDataBinding().tvWalletSplitInfo;
            ivCloseSplit=getViewDataBinding().ivCloseSplit;
            etOrderInstruction = getViewDataBinding().etOrderInstruction;
            llPlaceOrder = getViewDataBinding().llPlaceOrder;
            llTip = getViewDataBinding().llTip;
            llCharity = getViewDataBinding().llCharity;
            tvCharity = getViewDataBinding().tvCharityAmount;
            cbCharity = getViewDataBinding().cbCharity;
            llCherityFee = getViewDataBinding().llCharityTitle;
            cvCharityFee = getViewDataBinding().tvCharityMessageTitle;
            tvCharityFee = getViewDataBinding().tvCharityAmountTitle;
            llRedeem = getViewDataBinding().llRedeem;
            cbRedeem = getViewDataBinding().cbRedeem;
            tvRedeemPoints = getViewDataBinding().tvRedeemPoints;
            animationRedeemLoading = getViewDataBinding().animationRedeemLoading;
            tvEarn = getViewDataBinding().tvEarn;
            llEarn = getViewDataBinding().llEarn;
            rgTip = getViewDataBinding().rgTip;
            rbNo = getViewDataBinding().rbNo;
            rb1 = getViewDataBinding().rb1;
            rb2 = getViewDataBinding().rb2;
            rbCustom = getViewDataBinding().rbCustom;
            rbEdit = getViewDataBinding().rbEdit;
            tvEditOrder = getViewDataBinding().tvEditOrder;

            rvInstructions = getViewDataBinding().rvDeliveryInstructions;
            rvInstructions.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
            // The callback receives the adapter's whole list and rebuilds the selection from
            // scratch, keeping each instruction whose isSelected flag is on.
            defaultInstructionsAdapter = new DefaultInstructionsAdapter(defaultInstructions, (position, data) -> {
                selectedDeliveryInstructions.clear();
                for (DefaultInstructions instruction : (ArrayList<DefaultInstructions>) data) {
                    if (instruction.isSelected()) {
                        selectedDeliveryInstructions.add(instruction);
                    } else {
                        selectedDeliveryInstructions.remove(instruction);
                    }
                }
            });
            rvInstructions.setAdapter(defaultInstructionsAdapter);

            rvCartItems.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
            // The first callback handles plus taps and the second handles minus taps. A CartItem
            // goes to incrementQuantity. A Menu suggestion with "multiple" price options or
            // add-ons opens the menu screen with the menu as JSON; any other suggestion is added
            // straight to the cart.
            cartBasketItemsAdapter = new CartBasketItemsAdapter(getActivity(), feed, dineIn, (position, data) -> {
                if (data instanceof CartItem) {
                    incrementQuantity(position, data);
                } else if (data instanceof Menu) {
                    Menu menu = (Menu) data;
                    if (menu.getPrice_option().equalsIgnoreCase("multiple") || menu.getMenu_addon().equalsIgnoreCase("yes")) {
                        NavHostFragment.findNavController(this).navigate(CartCheckoutDirections.Companion.actionCartToMenu(new Gson().toJson(menu), dineIn));
                    } else {
                        addItemToCart(menu, position);
                    }
                }
            }, (position, data) -> {
                if (data instanceof CartItem) {
                    decrementQuantity(position, data);
                }
            });
            rvCartItems.setAdapter(cartBasketItemsAdapter);
            // Turns off item animations for this list, including the removal animation that
            // notifyItemRemoved in incrementQuantity would otherwise play.
            rvCartItems.setItemAnimator(null);

            // The delivery date defaults to today until a slot is chosen; delivery_month adds 1 to
            // Calendar's zero-based month.
            today_day = calendar.get(Calendar.DATE);
            today_month = calendar.get(Calendar.MONTH);
            today_year = calendar.get(Calendar.YEAR);

            delivery_month = today_month + 1;
            delivery_year = today_year;
            delivery_date = today_day;

            tvDeliveryDate.setText("Select date: Today");

            defaultAddress = getMyPreferences().getCurrentAddress();
            // The fixed tip labels match the values 1 and 2 that the rgTip listener puts into
            // cartTip.
            rb1.setText(currency + "1.00");
            rb2.setText(currency + "2.00");

            // The charity row appears only when the site settings give a positive charity amount.
            // Ticking it copies that amount into cartCharity for cartCalculations.
            if (getMyPreferences().getSiteSettings().charity_amount > 0) {
                tvCharity.setText(currency + ExtensionsKt.format(getMyPreferences().getSiteSettings().charity_amount));
                cbCharity.setText(getMyPreferences().getSiteSettings().charity_message);
                llCharity.setVisibility(View.VISIBLE);
            } else {
                llCharity.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Observers are bound to getViewLifecycleOwner, so LiveData stops delivering to them once the
     * view is destroyed. Each handler receives a Resource and acts on a SUCCESS or ERROR status;
     * any other status falls through without effect.
     */
    @Override
    public void setupObserver() {
        getViewModel().getLvGetRestaurantDetail().observe(getViewLifecycleOwner(), new EventObserver<Resource<Restaurant>>(resource -> {
            onRestaurantDetails(resource);
            return Unit.INSTANCE;
        }));
        getViewModel().getLvGetTimeSlots().observe(getViewLifecycleOwner(), new EventObserver<Resource<TimeSlotResponce>>(resource -> {
            onTimeSlots(resource);
            return Unit.INSTANCE;
        }));
        getViewModel().getLvGetRestaurantMenu().observe(getViewLifecycleOwner(), new EventObserver<Resource<ArrayList<MenuItem>>>(resource -> {
            onMenuItems(resource);
            return Unit.INSTANCE;
        }));
        getViewModel().getLvGetCheckoutList().observe(getViewLifecycleOwner(), new EventObserver<Resource<ArrayList<DefaultInstructions>>>(resource -> {
            onCheckoutList(resource);
            return Unit.INSTANCE;
        }));
        // Cart sync and cart deletion results are logged on error and otherwise ignored. The local
        // database stays the source for what the screen shows.
        getViewModel().getLvGetUpdateCartOnline().observe(getViewLifecycleOwner(), new EventObserver<Resource<ArrayList<UploadCartItems>>>(resource -> {
            if (resource.getStatus() == Status.ERROR) {
                LogUtils.e("Update cart online error: " + resource.getMessage());
            }
            return Unit.INSTANCE;
        }));
        getViewModel().getLvDeleteAllCart().observe(getViewLifecycleOwner(), new EventObserver<Resource<JSONObject>>(resource -> {
            if (resource.getStatus() == Status.ERROR) {
                LogUtils.e("Delete cart online error: " + resource.getMessage());
            }
            return Unit.INSTANCE;
        }));
        getViewModel().getLvOfferCheck().observe(getViewLifecycleOwner(), new EventObserver<Resource<OfferCheckOrder>>(resource -> {
            onOfferCheck(resource);
            return Unit.INSTANCE;
        }));
        getViewModel().getLvGetRewards().observe(getViewLifecycleOwner(), new EventObserver<Resource<Rewards>>(resource -> {
            onRewards(resource);
            return Unit.INSTANCE;
        }));
        getViewModel().getLvApplyVoucherCode().observe(getViewLifecycleOwner(), new EventObserver<Resource<RestaurantVoucher>>(resource -> {
            onApplyVoucherCode(resource);
            return Unit.INSTANCE;
        }));
        getViewModel().getLvFetchAddress().observe(getViewLifecycleOwner(), new EventObserver<Resource<Address>>(resource -> {
            onDeliverableAddress(resource);
            return Unit.INSTANCE;
        }));
        getViewModel().getLvUpdateProfile().observe(getViewLifecycleOwner(), new EventObserver<Resource<UserDetails>>(resource -> {
            onUpdateProfile(resource);
            return Unit.INSTANCE;
        }));
        getViewModel().getLvGetUser().observe(getViewLifecycleOwner(), new EventObserver<Resource<User>>(resource -> {
            onProfile(resource);
            return Unit.INSTANCE;
        }));

        // Results set under these keys on the activity's fragment manager reach this screen while
        // its view is alive. Payloads arrive as Gson JSON strings and are turned back into model
        // objects here.
        FragmentManager fragmentManager = requireActivity().getSupportFragmentManager();
        fragmentManager.setFragmentResultListener("time_slots", getViewLifecycleOwner(), (requestKey, result) ->
                onTimeSlotSelected(new Gson().fromJson(result.getString("data"), TimeSlot.class)));
        // A voucher from the list screen is applied only when the result asks for it through
        // callApi. The code is put into the promo field because applyPromocode reads it from
        // there.
        fragmentManager.setFragmentResultListener("restaurant_voucher", getViewLifecycleOwner(), (requestKey, result) -> {
            RestaurantVoucher voucher = new Gson().fromJson(result.getString("restaurantVoucher"), RestaurantVoucher.class);
            if (voucher != null && result.getBoolean("callApi")) {
                etPromocode.setText(voucher.getVoucher_code());
                applyPromocode();
            }
        });
        // shouldGoBack pops the back stack up to and including the checkout destination.
        fragmentManager.setFragmentResultListener("res_close", getViewLifecycleOwner(), (requestKey, result) -> {
            if (result.getBoolean("shouldGoBack")) {
                if (getActivity() != null) {
                    NavHostFragment.findNavController(this).popBackStack(R.id.cart_checkout, true);
                }
            }
        });
        // Hands the chosen free products to addFreeItemsOffer, run as a coroutine on the main
        // dispatcher in the fragment's lifecycle scope.
        fragmentManager.setFragmentResultListener("multiple_price_offer", getViewLifecycleOwner(), (requestKey, result) -> {
            OfferCheckOrder data = new Gson().fromJson(result.getString("multiplePriceOffer"), OfferCheckOrder.class);
            launch(Dispatchers.getMain(), (scope, continuation) -> AddFreeItemsOfferKt.addFreeItemsOffer(this, data, continuation));
        });
        // Reuses the add-item listener to reload the cart list and summary after an item has been
        // added from another screen.
        fragmentManager.setFragmentResultListener("menu_item_add", getViewLifecycleOwner(), (requestKey, result) ->
                addItemCartDialogListener.onDialogDismiss(null));
    }

    /**
     * Lists cart items not offered for the chosen order type. Confirming deletes them and
     * switches to that type; cancelling keeps the current type and cart.
     */
    void showOtherRestaurantCartWarning(List<CartItem> data, String orderType) {
        try {
            final AlertDialog dialog = new AlertDialog.Builder(requireActivity()).create();
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            LayoutInflater inflater = (LayoutInflater) requireActivity().getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
            @SuppressLint("InflateParams") View view = inflater.inflate(R.layout.dialog_remove_card, null);
            TextView tvMessage = view.findViewById(R.id.tvMessage);
            TextView tvCancel = view.findViewById(R.id.tvCancel);
            TextView tvConfirm = view.findViewById(R.id.tvConfirm);

            // The opposite service name fills the "remain in" part of the message.
            String makeUnReserveOrderType = orderType.equalsIgnoreCase("delivery") ? "pickup" : "delivery";
            StringBuilder itemNames = new StringBuilder();
            for (CartItem item : data) {
                if (itemNames.length() > 0) {
                    itemNames.append(", ");
                }
                itemNames.append(ExtensionsKt.toNonNullString(item.getMenu_name()));
            }
            tvMessage.setText("\"" + itemNames + " are currently unavailable in the " + orderType + ". Would you like to remove this item and proceed, or remain in the " + makeUnReserveOrderType + " section with your current selection?\"");

            // Deletes the listed items on a worker thread. On the UI thread it then selects the
            // requested service and resets the other tab to its plain look. The other tab is reset
            // only if it is still enabled, so a disabled tab keeps its disabled look. The cart
            // list and summary are reloaded afterwards.
            tvConfirm.setOnClickListener(v -> {
                new Thread(() -> {
                    for (CartItem item : data) {
                        Application.Companion.getAppDatabase().cartDao().delete(item);
                    }
                    if (getActivity() != null) {
                        getActivity().runOnUiThread(() -> {
                            if (orderType.equalsIgnoreCase("delivery")) {
                                deliveryType(1);
                                if (llCustomPickup.isEnabled()) {
                                    pickupType(2);
                                }
                            } else {
                                pickupType(1);
                                if (llCustomDelivery.isEnabled()) {
                                    deliveryType(2);
                                }
                            }
                            updateCartAdapterAndAmount();
                            fetchCartSummary();
                        });
                    }
                }).start();
                dialog.dismiss();
            });
            tvCancel.setOnClickListener(v -> dialog.dismiss());

            dialog.setView(view);
            // Not cancelable, so the user has to answer with one of the two buttons.
            dialog.setCancelable(false);
            dialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Takes the payment method picked in a dialog and drops it again when the cart is below the
     * restaurant's minimum for that method. For example, with card_minimum_order 10 and
     * cartSubtotal 8, a "stripe" choice shows the minimum and leaves paymentMethod null.
     * moveToNext ends false in every case.
     */
    DialogDismissListener paymentMethodSelectListener = new DialogDismissListener() {
        @Override
        public void onDialogDismiss(Object data) {
            try {
                if (data instanceof PaymentMethod) {
                    paymentMethod = (PaymentMethod) data;
                    if (paymentMethod.getType().equalsIgnoreCase("paypal") && restaurant.paypal_minimum_order > cartSubtotal) {
                        ExtensionsKt.showToast("Paypal minimum order value is " + currency + ExtensionsKt.format(restaurant.paypal_minimum_order), getActivity());
                        paymentMethod = null;
                        moveToNext = false;
                    }
                    if (paymentMethod.getType().equalsIgnoreCase("stripe") && restaurant.card_minimum_order > cartSubtotal) {
                        ExtensionsKt.showToast("Card minimum order value is " + currency + ExtensionsKt.format(restaurant.card_minimum_order), getActivity());
                        paymentMethod = null;
                        moveToNext = false;
                    }
                }
                moveToNext = false;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };

    /**
     * Attaches the back arrow, the order-type tabs, the tip radio group and the charity checkbox;
     * all of these views come from setupUI.
     */
    private void setListeners() {
        try {
            llBackArrow.setOnClickListener(view -> {
                if (getActivity() != null) {
                    getActivity().onBackPressed();
                }
            });

            // When the inner delivery view is enabled, the outer tab forwards its click there, so
            // both share that view's click handling. A disabled tab instead explains that delivery
            // is unavailable, guarded by LoadData.
            llTopCustomDelivery.setOnClickListener(v -> {
                if (llCustomDelivery.isEnabled()) {
                    llCustomDelivery.performClick();
                } else if (LoadData) {
                    showRestaurantIsClosed(restaurant.restaurant_name + " is not providing delivery at the moment", false);
                }
            });

            llTopCustomPickup.setOnClickListener(v -> {
                if (llCustomPickup.isEnabled()) {
                    llCustomPickup.performClick();
                } else {
                    if (LoadData) {
                        showRestaurantIsClosed(restaurant.restaurant_name + " is not providing collections at the moment", false);
                    }
                }
            });

            // rb1 and rb2 set tips of 1 and 2 currency units, and rbCustom reuses the last custom
            // amount. rbEdit opens the tip dialog without changing cartTip. Totals are recomputed
            // after any change.
            rgTip.setOnCheckedChangeListener((group, checkedId) -> {
                if (checkedId == R.id.rbNo) {
                    cartTip = 0;
                } else if (checkedId == R.id.rb1) {
                    cartTip = 1;
                } else if (checkedId == R.id.rb2) {
                    cartTip = 2;
                } else if (checkedId == R.id.rbCustom) {
                    cartTip = customTipAmount;
                } else if (checkedId == R.id.rbEdit) {
                    showEditTip();
                }
                cartCalculations();
            });

            // Ticking adds the site's charity amount to the totals and shows its row; unticking
            // removes both.
            cbCharity.setOnCheckedChangeListener((buttonView, isChecked) -> {
                if (isChecked) {
                    cartCharity = getMyPreferences().getSiteSettings().charity_amount;
                    llCherityFee.setVisibility(View.VISIBLE);
                    cvCharityFee.setText(getMyPreferences().getSiteSettings().charity_message);
                } else {
                    cartCharity = 0;
                    llCherityFee.setVisibility(View.GONE);
                }
                cartCalculations();
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Starts a coroutine in the fragment's lifecycleScope, so it is cancelled when the fragment's
     * lifecycle is destroyed. CoroutineStart.DEFAULT schedules it at once on the given dispatcher.
     */
    private void launch(CoroutineContext context, Function2<? super CoroutineScope, ? super Continuation<? super Unit>, ?> block) {
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), context, CoroutineStart.DEFAULT, block);
    }

    /**
     * Hands the pickup-tab tap to handleCustomPickupClick as a main-thread coroutine.
     */
    @Override
    public void llCustomPickupClick() {
        launch(Dispatchers.getMain(), (scope, continuation) -> HandleCustomPickupClickKt.handleCustomPickupClick(this, continuation));
    }

    /**
     * Hands the delivery-tab tap to handleCustomDeliveryClick as a main-thread coroutine.
     */
    @Override
    public void llCustomDeliveryClick() {
        launch(Dispatchers.getMain(), (scope, continuation) -> HandleCustomDeliveryClickKt.handleCustomDeliveryClick(this, continuation));
    }

    /**
     * Opens the time-slot screen with the current type's slot lists, the selected slot and the
     * restaurant, all as Gson JSON. It does nothing while no order type is chosen. When no slot
     * object exists yet, a placeholder carrying only the selectedTimeSlot text is sent instead.
     */
    @Override
    public void selectDateClick() {
        TimeSlots slots;
        TimeSlot selectedSlot;
        if (orderType == 1) {
            slots = restaurant.delivery_time_slot;
            selectedSlot = selectedDeliveryTimeSlot;
        } else if (orderType == 2) {
            slots = restaurant.pickup_time_slot;
            selectedSlot = selectedPickupTimeSlot;
        } else {
            return;
        }
        if (selectedSlot == null) {
            selectedSlot = new TimeSlot();
            selectedSlot.setName(selectedTimeSlot);
        }
        NavHostFragment.findNavController(this).navigate(CartCheckoutDirections.Companion.actionCartToTimeslot(new Gson().toJson(slots), new Gson().toJson(selectedSlot), new Gson().toJson(restaurant)));
    }

    /**
     * Stores the picked slot for the current order type and moves the delivery_* fields by the
     * slot's plusDay. For example, a plusDay of 1 on the last day of a month rolls over to day 1
     * of the next month. getSelectedDateAndTime then derives the date again from the label text
     * and starts a new offer check, and totals are recomputed.
     */
    private void onTimeSlotSelected(TimeSlot item) {
        tvDeliveryDate.setText(item.getName());
        if (orderType == 1) {
            isDeliveryType = true;
            selectedDeliveryTimeSlot = item;
            deliveryTimeSlot = selectedDeliveryTimeSlot.getTime();
            selectedTimeSlot = deliveryTimeSlot;
        }
        if (orderType == 2) {
            isDeliveryType = false;
            selectedPickupTimeSlot = item;
            pickupTimeSlot = selectedPickupTimeSlot.getTime();
            selectedTimeSlot = pickupTimeSlot;
        }
        Calendar cal = Calendar.getInstance();
        cal.add(Calendar.DATE, item.getPlusDay());
        delivery_date = cal.get(Calendar.DATE);
        delivery_month = cal.get(Calendar.MONTH) + 1;
        delivery_year = cal.get(Calendar.YEAR);
        getSelectedDateAndTime(tvDeliveryDate.getText().toString());
        cartCalculations();
    }

    /**
     * Acts as Remove while a voucher is applied and as Apply otherwise. Removing clears the
     * voucher and redoes the totals without a server call. Apply runs applyPromocode on a new
     * thread.
     */
    @Override
    public void btnApplyPromocode() {
        if (voucherApplied) {
            voucherApplied = false;
            appliedVoucher = null;
            validateVoucher(false);
            ExtensionsKt.showToast("Promo code removed", getActivity());
        } else {
            if (!Validators.INSTANCE.isNullOrEmpty(etPromocode.getText().toString())) {
                new Thread(() -> applyPromocode()).start();
            } else {
                ExtensionsKt.showToast("Please enter promo code first", getActivity());
            }
        }
    }

    /**
     * Sends the voucher list the order type (1 for delivery, 2 for anything else), the restaurant
     * JSON and a date. The date comes from the selected slot, or from the unpadded delivery_*
     * fields when no slot is set.
     */
    @Override
    public void voucherListClick() {
        Restaurant restaurantModel = restaurant;
        String date;
        TimeSlot availableSlot;
        if (orderType == 1) {
            availableSlot = selectedDeliveryTimeSlot;
        } else {
            availableSlot = selectedPickupTimeSlot;
        }
        if (availableSlot == null) {
            date = "" + delivery_year + "-" + (delivery_month) + "-" + (delivery_date);
        } else {
            date = availableSlot.getDate();
        }

        NavHostFragment.findNavController(this).navigate(CartCheckoutDirections.Companion.actionCartToVoucherList(orderType == 1 ? 1 : 2, new Gson().toJson(restaurantModel), date));
    }

    @Override
    public void selectAddress() {
        openDeliveryAddressDialog(true);
    }

    /**
     * Order placement goes through handleUpdateUi as a main-thread coroutine; createOrder builds
     * the payload.
     */
    @Override
    public void placeOrderClick() {
        launch(Dispatchers.getMain(), (scope, continuation) -> HandleUpdateUiKt.handleUpdateUi(this, continuation));
    }

    /**
     * Packs the restaurant's wallet settings, the cart restaurant id, the Gson form of
     * PlaceOrderParms and the total from getCartTotal into a bundle for the payment screen. The
     * bundle copies the field values at this moment, so the totals must already be current.
     */
    void createOrder() {
        Bundle placeOrderData = new Bundle();
        placeOrderData.putString("name", "Payment");
        placeOrderData.putBoolean("dineIn", dineIn);
        placeOrderData.putString("wallet_payment", restaurant.wallet_payment);
        placeOrderData.putString("dinein_wallet_payment", restaurant.dinein_wallet_payment);
        placeOrderData.putString("restaurant_id", String.valueOf(res_id));
        placeOrderData.putString("place_order", new Gson().toJson(PlaceOrderParms()));
        placeOrderData.putFloat("Total", getCartTotal());
        NavHostFragment.findNavController(this).navigate(CartCheckoutDirections.Companion.actionCartToPayment(placeOrderData));
    }

    @Override
    public void editOrderClick() {
        NavHostFragment.findNavController(this).navigate(CartCheckoutDirections.Companion.actionCartToResdetails(res_id, restaurant.restaurant_name));
    }

    /**
     * Opens the free-item picker with appliedPriceOffer and its products when one exists;
     * otherwise it passes offerCheck and its eligible offers. Failures are printed.
     */
    @Override
    public void selectProductsClick() {
        try {

            NavHostFragment.findNavController(this).navigate(CartCheckoutDirections.Companion.actionCartToFreeItem(
                    new Gson().toJson(appliedPriceOffer != null ? appliedPriceOffer : offerCheck),
                    new Gson().toJson(appliedPriceOffer != null ? appliedPriceOffer.getProducts() : offerCheck.getEligible_offers())
            ));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void fetchData() {
        fetchRestaurantDetails();
    }

    /**
     * Hides the content and disables the place-order button until the restaurant reply arrives.
     * The request uses the cart restaurant id, the current postcode and the user id.
     */
    private void fetchRestaurantDetails() {
        try {

            if (getActivity() != null) {
                getActivity().runOnUiThread(() -> {
                    llLoading.setVisibility(View.VISIBLE);
                    llData.setVisibility(View.GONE);
                    llPlaceOrder.setEnabled(false);
                });
            }

            getViewModel().executeRestaurantDetail(String.valueOf(res_id), getMyPreferences().getCurrentPostcode().getPost_code(), String.valueOf(loggedInUser.id));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * On success it stores the restaurant, starts the time-slot and menu requests, saves the
     * restaurant as the order restaurant and reveals the content. On error the content is revealed
     * and place order is enabled as well, with the message only logged.
     */
    private void onRestaurantDetails(Resource<Restaurant> resource) {
        if (resource.getStatus() == Status.SUCCESS) {
            try {
                restaurant = resource.getData();
                fetchTimeSlots();
                fetchMenuItem();
                getMyPreferences().saveOrderRestaurant(restaurant);
                if (getActivity() != null) {
                    getActivity().runOnUiThread(() -> {
                        llLoading.setVisibility(View.GONE);
                        llData.setVisibility(View.VISIBLE);
                        llPlaceOrder.setEnabled(true);
                    });
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (resource.getStatus() == Status.ERROR) {
            try {
                if (getActivity() != null) {
                    getActivity().runOnUiThread(() -> {
                        llLoading.setVisibility(View.GONE);
                        llData.setVisibility(View.VISIBLE);
                        llPlaceOrder.setEnabled(true);
                    });
                }
                LogUtils.e("FETCH RESTAURANT FROM CART:::::", resource.getMessage());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private void fetchTimeSlots() {
        try {
            getViewModel().executeTimeSlots(String.valueOf(res_id), ExtensionsKt.getTodayDate());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Copies the delivery and pickup slots onto restaurant, so it depends on onRestaurantDetails
     * having set restaurant first; that holds because fetchTimeSlots is called from there. The
     * opening checks then choose the order type.
     */
    private void onTimeSlots(Resource<TimeSlotResponce> resource) {
        if (resource.getStatus() == Status.SUCCESS) {
            try {
                timeSlotsModel = resource.getData();
                restaurant.delivery_time_slot = timeSlotsModel.getDelivery();
                restaurant.pickup_time_slot = timeSlotsModel.getPickup();
                if (getActivity() != null) {
                    validateRestaurantOpeningAndClosing();
                }
            } catch (Exception e) {
                e.printStackTrace();
                ExtensionsKt.showToast(getContext(), e.toString());
            }
        }
    }

    /**
     * Rebuilds defaultInstructions from restaurant.checkout_list: pickup entries for pickup,
     * delivery entries for delivery, and "both" entries for either. Every selection flag is
     * cleared along the way. An empty checkout list leaves the previous list and the row's
     * visibility untouched.
     */
    private void setupDeliveryInstructions() {
        try {
            selectedDeliveryInstructions.clear();
            if (restaurant.checkout_list != null && restaurant.checkout_list.size() > 0) {
                defaultInstructions.clear();
                for (DefaultInstructions instructions : restaurant.checkout_list) {
                    instructions.setSelected(false);
                    if (orderType == 2 && instructions.getOrder_type().equalsIgnoreCase("pickup")) {
                        defaultInstructions.add(instructions);
                    } else if (orderType == 1 && instructions.getOrder_type().equalsIgnoreCase("delivery")) {
                        defaultInstructions.add(instructions);
                    } else if (instructions.getOrder_type().equalsIgnoreCase("both")) {
                        defaultInstructions.add(instructions);
                    }
                }
                if (getActivity() != null) {
                    getActivity().runOnUiThread(() -> {
                        if (defaultInstructions.size() > 0) {
                            rvInstructions.setVisibility(View.VISIBLE);
                        } else {
                            rvInstructions.setVisibility(View.GONE);
                        }
                        defaultInstructionsAdapter.notifyDataSetChanged();
                    });
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Clears the stored checkout list and requests a fresh one. An order_type of "1" asks for
     * delivery instructions and any other value asks for pickup; onCheckoutList refills the list
     * and calls the overload above.
     */
    private void setupDeliveryInstructions(String order_type) {
        try {
            restaurant.checkout_list.clear();
            getViewModel().executeGetCheckoutList(String.valueOf(res_id), order_type.equalsIgnoreCase("1") ? "delivery" : "pickup");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Appends the reply to the list that the request emptied, then filters it. On error the
     * instruction chips are hidden.
     */
    private void onCheckoutList(Resource<ArrayList<DefaultInstructions>> resource) {
        if (resource.getStatus() == Status.SUCCESS) {
            try {
                restaurant.checkout_list.addAll(resource.getData());
                setupDeliveryInstructions();
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (resource.getStatus() == Status.ERROR) {
            try {
                rvInstructions.setVisibility(View.GONE);

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Chooses the starting order type. If online ordering is off or the restaurant is closed, both
     * tabs are disabled. Otherwise delivery wins when it is offered and has a slot on any of the
     * three days, and pickup is used when only pickup can run. For example, delivery "yes" with
     * today's slots and pickup "no" gives orderType 1 with the pickup tab disabled. Setup then
     * continues after every branch, and an orderType of 0 opens the closed screen.
     */
    private void validateRestaurantOpeningAndClosing() {
        try {
            if (restaurant.online_order.equalsIgnoreCase("no")) {
                showRestaurantIsClosed("Unfortunately, " + restaurant.restaurant_name + " is currently not accepting online orders", true);
                deliveryType(0);
                pickupType(0);
                orderType = 0;
            } else {
                if (!restaurant.status) {
                    showRestaurantIsClosed("Unfortunately, " + restaurant.restaurant_name + " is currently closed", true);
                    deliveryType(0);
                    pickupType(0);
                    orderType = 0;
                    cvDeliveryDate.setVisibility(View.GONE);
                } else {
                    if (!(restaurant.restaurant_delivery.equalsIgnoreCase("no") &&
                            restaurant.restaurant_pickup.equalsIgnoreCase("no"))) {
                        if (!restaurant.restaurant_delivery.equalsIgnoreCase("no") && isSlotsAvailable(restaurant.delivery_time_slot)) {
                            deliveryType(1);
                            orderType = 1;
                            cvDeliveryDate.setVisibility(View.VISIBLE);
                            // Besides the label, getFirstSlot sets selectedTimeSlot and the
                            // delivery_* fields. For ASAP it also sets the current type's slot
                            // object; deliveryType(1) has already set orderType to 1.
                            tvDeliveryDate.setText(getFirstSlot(restaurant.delivery_time_slot));
                            if (restaurant.restaurant_pickup.equalsIgnoreCase("no") || !isSlotsAvailable(restaurant.pickup_time_slot)) {
                                pickupType(0);
                            }
                        } else {
                            deliveryType(0);
                            orderType = 0;
                            if (!restaurant.restaurant_pickup.equalsIgnoreCase("no") && isSlotsAvailable(restaurant.pickup_time_slot)) {
                                pickupType(1);
                                // pickupType(1) has already set orderType to 2, so getFirstSlot
                                // fills the pickup slot when it returns ASAP.
                                tvDeliveryDate.setText(getFirstSlot(restaurant.pickup_time_slot));
                                orderType = 2;
                                cvDeliveryDate.setVisibility(View.VISIBLE);
                            } else {
                                pickupType(0);
                                orderType = 0;
                                cvDeliveryDate.setVisibility(View.GONE);
                            }
                        }
                    } else {
                        showRestaurantIsClosed("Unfortunately, " + restaurant.restaurant_name + " is currently closed", true);
                        deliveryType(0);
                        pickupType(0);
                        orderType = 0;
                        cvDeliveryDate.setVisibility(View.GONE);
                    }
                }
            }
            continueSetupCheckoutScreen();
            if (orderType == 0) {
                showRestaurantIsClosed("Unfortunately, " + restaurant.restaurant_name + " is currently closed", true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * True when today, tomorrow or the day after has a non-empty slot string. A null TimeSlots
     * throws, and validateRestaurantOpeningAndClosing's catch prints it.
     */
    private boolean isSlotsAvailable(TimeSlots time_slot) {
        return !Validators.INSTANCE.isNullOrEmpty(time_slot.getToday()) || !Validators.INSTANCE.isNullOrEmpty(time_slot.getTomorrow()) || !Validators.INSTANCE.isNullOrEmpty(time_slot.getDayaftertomorrow());
    }

    /**
     * Opens the restaurant-closed screen with the message; closeActivity is passed on as a
     * navigation argument and navigation failures are printed.
     */
    private void showRestaurantIsClosed(String message, boolean closeActivity) {
        try {
            NavHostFragment.findNavController(this).navigate(CartCheckoutDirections.Companion.actionCartToResclose(message, closeActivity));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * On the UI thread it loads the logo (with a placeholder for loading and errors), shows the
     * address, reloads the cart list and summary, and sets the tip row. The summary reload is what
     * starts the offer chain.
     */
    private void continueSetupCheckoutScreen() {
        try {
            if (getActivity() != null) {
                getActivity().runOnUiThread(() -> {
                    Glide.with(getActivity()).load(restaurant.image_url)
                            .placeholder(R.drawable.restaurant_logo_placeholder)
                            .error(R.drawable.restaurant_logo_placeholder)
                            .into(ivRestaurantLogo);
                    updateAddress();
                    updateCartAdapterAndAmount();
                    fetchCartSummary();
                    updateTipLayoutVisibility();
                });

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * For delivery orders at restaurants with driver_tip on, the tip row is shown and the radio
     * matching cartTip is checked again; that fires the rgTip listener and recomputes totals. In
     * every other case the row is hidden and cartTip is reset to 0.
     */
    private void updateTipLayoutVisibility() {
        try {
            if (restaurant != null) {
                if (orderType == 1 && restaurant.driver_tip) {
                    llTip.setVisibility(View.VISIBLE);
                    if (cartTip == 0) {
                        rbNo.setChecked(true);
                    } else if (cartTip == 1) {
                        rb1.setChecked(true);
                    } else if (cartTip == 2) {
                        rb2.setChecked(true);
                    } else if (customTipAmount > 0) {
                        rbCustom.setChecked(true);
                    }
                } else {
                    llTip.setVisibility(View.GONE);
                    cartTip = 0;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * types 0 shows delivery as unavailable and disables it. types 1 selects it, sets orderType to
     * 1 and fetches its checkout instructions. types 2 draws it unselected but leaves it enabled.
     * Types 1 and 2 do not re-enable a tab that 0 disabled.
     */
    void deliveryType(int types) {
        try {
            if (types == 0) {
                llCustomDelivery.setBackgroundResource(R.drawable.round_corner_left_radio_normal);
                ivCustomDelivery.setImageResource(R.drawable.icon_delivery);
                tvCustomDelivery.setTextColor(ContextCompat.getColor(getActivity(), R.color.black));
                tvCustomSubDelivery.setVisibility(View.VISIBLE);
                llCustomDelivery.setEnabled(false);
                cvDeliveryInstructions.setVisibility(View.GONE);
                tvChangeAddress.setVisibility(View.GONE);
            }

            if (types == 1) {
                llCustomDelivery.setBackgroundResource(R.drawable.round_corner_left_radio_selected);
                ivCustomDelivery.setImageResource(R.drawable.icon_delivery_white);
                tvCustomDelivery.setTextColor(ContextCompat.getColor(getActivity(), R.color.white));
                tvCustomSubDelivery.setVisibility(View.GONE);
                tvOrderDateLabel.setText("Delivery date & time");
                cvDeliveryInstructions.setVisibility(View.VISIBLE);
                etDeliveryInstructions.clearFocus();
                tvChangeAddress.setVisibility(View.VISIBLE);
                orderType = 1;
                setupDeliveryInstructions(String.valueOf(types));
            }

            if (types == 2) {
                llCustomDelivery.setBackgroundResource(R.drawable.round_corner_left_radio_normal);
                ivCustomDelivery.setImageResource(R.drawable.icon_delivery);
                tvCustomDelivery.setTextColor(ContextCompat.getColor(getActivity(), R.color.black));
                tvCustomSubDelivery.setVisibility(View.GONE);
                cvDeliveryInstructions.setVisibility(View.GONE);
            }
            updateTipLayoutVisibility();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Mirrors deliveryType for the pickup tab. 0 disables it, 1 selects it with orderType 2 and
     * the collection label, and 2 draws it unselected. Selecting pickup also hides the
     * change-address link.
     */
    void pickupType(int types) {
        try {
            if (types == 0) {
                llCustomPickup.setBackgroundResource(R.drawable.round_corner_right_radio_normal);
                ivCustomPickup.setImageResource(R.drawable.icon_pickup);
                tvCustomPickup.setTextColor(ContextCompat.getColor(getActivity(), R.color.black));
                tvCustomSubPickup.setVisibility(View.VISIBLE);
                llCustomPickup.setEnabled(false);
            }
            if (types == 1) {
                llCustomPickup.setBackgroundResource(R.drawable.round_corner_right_radio_selected);
                ivCustomPickup.setImageResource(R.drawable.icon_pickup_white);
                tvCustomPickup.setTextColor(ContextCompat.getColor(getActivity(), R.color.white));
                tvCustomSubPickup.setVisibility(View.GONE);
                tvOrderDateLabel.setText("Collection date & time");
                tvChangeAddress.setVisibility(View.GONE);
                orderType = 2;
                setupDeliveryInstructions(String.valueOf(types));
            }
            if (types == 2) {
                llCustomPickup.setBackgroundResource(R.drawable.round_corner_right_radio_normal);
                ivCustomPickup.setImageResource(R.drawable.icon_pickup);
                tvCustomPickup.setTextColor(ContextCompat.getColor(getActivity(), R.color.black));
                tvCustomSubPickup.setVisibility(View.GONE);
            }
            updateTipLayoutVisibility();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    String selectedTime;

    /**
     * Turns a slot label into the delivery_* fields and a time. "ASAP" uses today, and a label
     * containing "Today" or "Tomorrow" uses today or today plus one. Any other label counts as two
     * days ahead, which matches the numeric label getFirstSlot makes for the day after tomorrow.
     * Except for ASAP, element 1 of the space-split label is the time ("Today: 14:30" gives
     * "14:30"), so such labels need a space.
     */
    void getSelectedDateAndTime(String label) {
        String[] splitSelectedDate = label.split(" ");
        Calendar cal = Calendar.getInstance();
        if (label.equalsIgnoreCase("asap")) {
            delivery_month = today_month + 1;
            delivery_year = today_year;
            delivery_date = today_day;
            selectedTime = "asap";
        } else if (label.contains("Today")) {
            delivery_date = cal.get(Calendar.DATE);
            delivery_month = cal.get(Calendar.MONTH) + 1;
            delivery_year = cal.get(Calendar.YEAR);
            selectedTime = splitSelectedDate[1];
        } else if (label.contains("Tomorrow")) {
            cal.add(Calendar.DATE, 1);
            delivery_date = cal.get(Calendar.DATE);
            delivery_month = cal.get(Calendar.MONTH) + 1;
            delivery_year = cal.get(Calendar.YEAR);
            selectedTime = splitSelectedDate[1];
        } else {
            cal.add(Calendar.DATE, 2);
            delivery_date = cal.get(Calendar.DATE);
            delivery_month = cal.get(Calendar.MONTH) + 1;
            delivery_year = cal.get(Calendar.YEAR);
            selectedTime = splitSelectedDate[1];
        }
        Offer_Check();
    }

    /**
     * Builds the label for the earliest usable slot and, along the way, sets selectedTimeSlot and
     * the delivery_* fields. If any of today's comma-separated times is already past, it returns
     * "ASAP" and stores an ASAP slot for the current type. For example, slots "11:00 AM,11:30 AM"
     * checked at 11:10 AM give ASAP, while at 10:00 AM the first slot becomes "Today: …". Tomorrow
     * and the day after are used only when today's string is empty. "Closed" comes back when no
     * day has slots or timeSlots is null.
     */
    String getFirstSlot(TimeSlots timeSlots) {
        if (timeSlots != null) {
            if (!Validators.INSTANCE.isNullOrEmpty(timeSlots.getToday())) {
                String[] todaySlots = timeSlots.getToday().split(",");
                if (todaySlots.length > 0) {
                    for (String time : todaySlots) {
                        // Each time is joined to today's date and parsed with "dd-MM-yyyy hh:mm
                        // a", so slot strings must be in 12-hour form with an AM/PM marker.
                        Date date1 = ExtensionsKt.convertStringDateToDate(ExtensionsKt.formatMili(System.currentTimeMillis(), "dd-MM-yyyy") + " " + time, "dd-MM-yyyy hh:mm a");
                        if (date1.before(new Date())) {
                            selectedTimeSlot = "ASAP";
                            if (orderType == 1) {
                                deliveryTimeSlot = "ASAP";
                                selectedDeliveryTimeSlot = new TimeSlot();
                                selectedDeliveryTimeSlot.setDate(ExtensionsKt.formatMili(System.currentTimeMillis(), "yyyy-MM-dd"));
                                selectedDeliveryTimeSlot.setName("ASAP");
                                selectedDeliveryTimeSlot.setTime(ExtensionsKt.formatMili(System.currentTimeMillis(), "hh:mm a"));
                            }
                            if (orderType == 2) {
                                pickupTimeSlot = selectedTimeSlot;
                                selectedPickupTimeSlot = new TimeSlot();
                                selectedPickupTimeSlot.setDate(ExtensionsKt.formatMili(System.currentTimeMillis(), "yyyy-MM-dd"));
                                selectedPickupTimeSlot.setName("ASAP");
                                selectedPickupTimeSlot.setTime(ExtensionsKt.formatMili(System.currentTimeMillis(), "hh:mm a"));

                                Calendar cal = Calendar.getInstance();
                                delivery_date = cal.get(Calendar.DATE);
                                delivery_month = cal.get(Calendar.MONTH) + 1;
                                delivery_year = cal.get(Calendar.YEAR);
                            }
                            return "ASAP";
                        }
                    }
                }
                // No slot has passed yet, so the first one is selected.
                selectedTimeSlot = todaySlots[0];
                String timeText = ExtensionsKt.formatDate(selectedTimeSlot, "hh:mm a", "HH:mm");
                Calendar cal = Calendar.getInstance();
                delivery_date = cal.get(Calendar.DATE);
                delivery_month = cal.get(Calendar.MONTH) + 1;
                delivery_year = cal.get(Calendar.YEAR);
                return String.format("Today: %s", timeText);
            } else if (!Validators.INSTANCE.isNullOrEmpty(timeSlots.getTomorrow())) {
                String[] timeSlot = timeSlots.getTomorrow().split(",");
                if (timeSlot.length > 0) {
                    selectedTimeSlot = timeSlot[0];
                    String timeText = ExtensionsKt.formatDate(selectedTimeSlot, "hh:mm a", "HH:mm");
                    Calendar cal = Calendar.getInstance();
                    cal.add(Calendar.DATE, 1);
                    delivery_date = cal.get(Calendar.DATE);
                    delivery_month = cal.get(Calendar.MONTH) + 1;
                    delivery_year = cal.get(Calendar.YEAR);
                    return String.format("Tomorrow: %s", timeText);
                }

            } else if (!Validators.INSTANCE.isNullOrEmpty(timeSlots.getDayaftertomorrow())) {
                String[] timeSlot = timeSlots.getDayaftertomorrow().split(",");
                if (timeSlot.length > 0) {
                    selectedTimeSlot = timeSlot[0];
                    String timeText = ExtensionsKt.formatDate(selectedTimeSlot, "hh:mm a", "HH:mm");
                    Calendar cal = Calendar.getInstance();
                    cal.add(Calendar.DATE, 2);
                    delivery_date = cal.get(Calendar.DATE);
                    delivery_month = cal.get(Calendar.MONTH) + 1;
                    delivery_year = cal.get(Calendar.YEAR);
                    // The day after tomorrow is labelled as day/month/year with no padding;
                    // getSelectedDateAndTime treats such a label as two days ahead.
                    return String.format("%d/%d/%d: %s", delivery_date, delivery_month, delivery_year, timeText);
                }
            }
        }
        return "Closed";
    }

    /**
     * Shows the saved default payment method only if this restaurant accepts it. Wallet or credit
     * qualify when wallet_payment is "yes"; otherwise it needs a cod, stripe or paypal entry whose
     * android_status is "y" and whose type matches. The loop stops at the first accepted match,
     * and a non-matching entry shows the prompt while the loop keeps looking.
     */
    private void displayPaymentMethod() {
        paymentMethod = getMyPreferences().getDefaultPaymentMethod();
        if (paymentMethod != null) {
            if (!Validators.INSTANCE.isNullOrEmpty(restaurant.wallet_payment)) {
                boolean isWalletEnabled = restaurant.wallet_payment.equalsIgnoreCase("yes");
                if (isWalletEnabled && paymentMethod.getType().equalsIgnoreCase("wallet") || isWalletEnabled && paymentMethod.getType().equalsIgnoreCase("credit")) {
                    displayDefaultPayment();
                    return;
                } else {
                    displaySelectPaymentMethod();
                }
            }
            for (RestaurantPaymentMethod payment_method : restaurant.payment_methods) {
                if (payment_method.payment_method.getPayment_method_name().equalsIgnoreCase("cod")) {
                    if (payment_method.android_status.equalsIgnoreCase("y") && paymentMethod.getType().equalsIgnoreCase("cod")) {
                        displayDefaultPayment();
                        return;
                    }
                    displaySelectPaymentMethod();
                } else if (payment_method.payment_method.getPayment_method_name().equalsIgnoreCase("stripe")) {
                    if (payment_method.android_status.equalsIgnoreCase("y") && paymentMethod.getType().equalsIgnoreCase("stripe")) {
                        displayDefaultPayment();
                        return;
                    }
                    displaySelectPaymentMethod();
                } else if (payment_method.payment_method.getPayment_method_name().equalsIgnoreCase("paypal")) {
                    if (payment_method.android_status.equalsIgnoreCase("y") && paymentMethod.getType().equalsIgnoreCase("paypal")) {
                        displayDefaultPayment();
                        return;
                    }
                    displaySelectPaymentMethod();
                }
            }
        } else {
            displaySelectPaymentMethod();
        }
    }

    /**
     * Clears the name and shows a hint instead, so the user sees that no method is set.
     */
    private void displaySelectPaymentMethod() {
        ivPaymentMethod.setVisibility(View.GONE);
        tvPaymentMethodName.setText(null);
        tvPaymentMethodName.setHint("Select payment method");
    }

    /**
     * A logo id of -1 means there is no logo. INVISIBLE keeps the icon's space in the layout, so
     * the name keeps its position.
     */
    private void displayDefaultPayment() {
        ivPaymentMethod.setVisibility(View.VISIBLE);
        tvPaymentMethodName.setHint(null);
        int resId=paymentMethod.paymentMethodLogo();
        if (resId!=-1){
            ivPaymentMethod.setImageResource(resId);
        } else {
            ivPaymentMethod.setVisibility(View.INVISIBLE);
        }
        tvPaymentMethodName.setText(paymentMethod.getTitle());
    }

    /**
     * Reads every cart row on a worker thread, then on the UI thread replaces feed and cartItems
     * with them. This also drops any offer and suggestion rows until cartCalculations and
     * showSuggestions add them back. An empty result shows the empty cart; otherwise the list is
     * refreshed and the rows are sent to the server as UploadCartItems JSON.
     */
    private void updateCartAdapterAndAmount() {
        try {
            new Thread(() -> {
                List<CartItem> rows = Application.Companion.getAppDatabase().cartDao().getAll();
                if (getActivity() == null) {
                    return;
                }
                getActivity().runOnUiThread(() -> {
                    feed.clear();
                    cartItems.clear();
                    cartItems.addAll(rows);
                    if (cartItems.size() == 0) {
                        showEmptyCartUi();
                    } else {
                        feed.addAll(cartItems);
                        if (getActivity() != null) {
                            getActivity().runOnUiThread(new RefreshCartItemsRunnable(this));
                        }
                        cartItemArrayList.clear();
                        for (CartItem item : cartItems) {
                            StringBuilder size = new StringBuilder();
                            // Size and add-ons are joined as "size, add-ons", as in "Large, Extra
                            // cheese". A row with a size but no add-ons sends the size alone, and
                            // a row with neither leaves the name unset.
                            if (!Validators.INSTANCE.isNullOrEmpty(item.getMenu_size())) {
                                size.append(item.getMenu_size()).append(", ");
                            }
                            UploadCartItems uploadCartItems = new UploadCartItems();
                            if (!Validators.INSTANCE.isNullOrEmpty(item.getAddon_name())) {
                                uploadCartItems.setSubaddons_name(size.toString() + item.getAddon_name());
                            } else if (!Validators.INSTANCE.isNullOrEmpty(item.getMenu_size())) {
                                uploadCartItems.setSubaddons_name(item.getMenu_size());
                            }
                            uploadCartItems.setMenu_price(item.getMenu_price());
                            uploadCartItems.setMenu_id(item.getMenu_id());
                            uploadCartItems.setMenu_name(item.getMenu_name());
                            uploadCartItems.setQuantity(item.getQuantity());
                            uploadCartItems.setRestaurant_id(item.getRes_id());
                            uploadCartItems.setTotal_price(item.getTotal());
                            uploadCartItems.setCustomer_id(loggedInUser.id);

                            cartItemArrayList.add(uploadCartItems);
                        }
                        updateCartOnline(String.valueOf(loggedInUser.id), new Gson().toJson(cartItemArrayList));
                    }
                });
            }).start();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    void updateCartOnline(String customerId, String carts) {
        getViewModel().executeUpdateCartOnline(customerId, carts);
    }

    /**
     * Builds the offer-check cart list from cartItems. Unlike the upload list it joins size and
     * add-ons with "," and no space, as in "Large,Extra cheese", and it falls back to the add-on
     * name when neither is set.
     */
    private void setupcartItems() {
        try {
            CartArraylist.clear();
            for (CartItem item : cartItems) {
                Cart cart = new Cart();
                if (!Validators.INSTANCE.isNullOrEmpty(item.getAddon_name())) {
                    StringBuilder size = new StringBuilder();
                    if (!Validators.INSTANCE.isNullOrEmpty(item.getMenu_size())) {
                        size.append(item.getMenu_size()).append(",");
                    }
                    cart.setSubaddons_name(size + item.getAddon_name());
                } else if (!Validators.INSTANCE.isNullOrEmpty(item.getMenu_size())) {
                    cart.setSubaddons_name(item.getMenu_size());
                } else {
                    cart.setSubaddons_name(item.getAddon_name());
                }
                cart.setMenu_price(item.getMenu_price());
                cart.setMenu_id(item.getMenu_id());
                cart.setMenu_name(item.getMenu_name());
                cart.setQuantity(item.getQuantity());
                cart.setRestaurant_id(item.getRes_id());
                cart.setTotal_price(item.getTotal());
                CartArraylist.add(cart);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Asks the server about this address for the cart restaurant and user; the answer arrives in
     * onDeliverableAddress.
     */
    private void checkWithDeliverableAddresses(Address deliverableAddress1) {
        try {
            getViewModel().executeFetchAddress(String.valueOf(deliverableAddress1.getId()), String.valueOf(res_id), String.valueOf(loggedInUser.id));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * A successful answer replaces deliverableAddress and recomputes fees; an error leaves the
     * previous address in place.
     */
    private void onDeliverableAddress(Resource<Address> resource) {
        if (resource.getStatus() == Status.SUCCESS) {
            deliverableAddress = resource.getData();
            cartCalculations();
        }
    }

    /**
     * Without a deliverable address the current postcode is shown. With one, its address is shown,
     * totals are recomputed and the address spinner is hidden. In both branches a single marker is
     * created on first use and moved afterwards, and the camera jumps to zoom 15 on it.
     */
    private void updateAddress() {
        try {
            if (deliverableAddress == null) {
                if (getActivity() != null) {
                    getActivity().runOnUiThread(() -> {
                        tvAddressUsername.setText(loggedInUser.first_name + " " + loggedInUser.last_name);
                        tvAddress.setText(defaultPostCode.getStreet());
                        tvZipcode.setText(defaultPostCode.getPost_code());
                        llAddress.setVisibility(View.VISIBLE);
                        if (userMap != null) {
                            // The postcode's latitude and longitude are stored as strings and
                            // parsed here; a non-numeric value throws and is printed by the outer
                            // catch.
                            LatLng latLng = new LatLng(Double.parseDouble(defaultPostCode.getLatitude()), Double.parseDouble(defaultPostCode.getLongitude()));
                            if (marker == null) {
                                markerOptions = new MarkerOptions().position(latLng).title(defaultPostCode.getStreet() + ", " + defaultPostCode.getPost_code());
                                marker = userMap.addMarker(markerOptions);
                            } else {
                                marker.setPosition(latLng);
                            }
                            userMap.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 15));
                        }
                    });
                }
            } else {
                if (getActivity() != null) {
                    getActivity().runOnUiThread(() -> {
                        tvAddressUsername.setText(loggedInUser.first_name + " " + loggedInUser.last_name);
                        tvAddress.setText(deliverableAddress.getFlat_no() + ", " + deliverableAddress.getAddress());
                        tvZipcode.setText(deliverableAddress.getZipcode());
                        if (userMap != null) {
                            LatLng latLng = new LatLng(Double.parseDouble(deliverableAddress.getLatitude()), Double.parseDouble(deliverableAddress.getLongitude()));
                            if (marker == null) {
                                markerOptions = new MarkerOptions().position(latLng).title(deliverableAddress.getFlat_no() + ", " + deliverableAddress.getAddress());
                                marker = userMap.addMarker(markerOptions);
                            } else {
                                marker.setPosition(latLng);
                            }
                            userMap.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 15));
                        }
                        cartCalculations();
                        pbAddress.setVisibility(View.GONE);
                        llAddress.setVisibility(View.VISIBLE);
                    });
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    Marker marker;
    MarkerOptions markerOptions;

    private TextView tvChangeAddress;

    /**
     * Shows the deliverable-address picker for this restaurant as a child dialog. isValidOrder
     * passes false, so the user has to pick an address.
     */
    private void openDeliveryAddressDialog(boolean isDismissible) {
        try {
            DeliverableChangeAddressDialog fragment = DeliverableChangeAddressDialog.Companion.getInstance(String.valueOf(res_id), false);
            fragment.show(getChildFragmentManager(), "dialog");
            fragment.setCancelable(isDismissible);
            fragment.setDialogDismissListener(deliverableAddressSelectListener);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * A picked Address becomes both deliverableAddress and defaultAddress. If isValidOrder opened
     * the dialog, the order is validated again and created straight away when valid. The flag is
     * reset either way.
     */
    private final DialogDismissListener deliverableAddressSelectListener = selectedAddress -> {
        try {
            if (selectedAddress instanceof Address) {
                deliverableAddress = (Address) selectedAddress;
                defaultAddress = deliverableAddress;
                updateAddress();
                if (isValidOrder() && isPlaceOrderAddress) {
                    createOrder();
                }
                isPlaceOrderAddress = false;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    };


    boolean split = false, paidFull = true;

    /**
     * Custom-tip dialog whose input passes through MoneyTextWatcher. Commas are stripped before
     * parsing, so "1,250.50" becomes 1250.5. Only a positive amount is accepted; it becomes both
     * customTipAmount and cartTip and is shown on rbCustom.
     */
    private void showEditTip() {
        try {
            final AlertDialog builder = new AlertDialog.Builder(getActivity()).create();
            LayoutInflater inflater = (LayoutInflater) getActivity().getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
            builder.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            @SuppressLint("InflateParams") View rootView = inflater.inflate(R.layout.dialog_edit_fund, null);
            final TextView tvHeading = rootView.findViewById(R.id.tvHeading);
            TextView tvInfo = rootView.findViewById(R.id.tvInfo);
            TextView tvCancel = rootView.findViewById(R.id.tvCancel);
            TextView tvConfirm = rootView.findViewById(R.id.tvConfirm);
            final EditText etTipAmount = rootView.findViewById(R.id.etFundAmount);

            tvHeading.setText("Leave a tip");
            tvInfo.setVisibility(View.VISIBLE);
            etTipAmount.setHint("Enter tip amount");
            etTipAmount.addTextChangedListener(new MoneyTextWatcher(etTipAmount));

            if (customTipAmount > 0) {
                etTipAmount.setText(ExtensionsKt.format(customTipAmount));
                etTipAmount.setSelection(etTipAmount.getText().toString().length());
            }

            tvConfirm.setOnClickListener(v -> {
                try {
                    if (!etTipAmount.getText().toString().isEmpty() && Float.parseFloat(etTipAmount.getText().toString().replace(",", "")) > 0) {
                        ExtensionsKt.hideKeyboard(requireActivity(), etTipAmount);
                        customTipAmount = Float.parseFloat(etTipAmount.getText().toString().replace(",", ""));
                        cartTip = customTipAmount;
                        rbCustom.setText(currency + ExtensionsKt.format(customTipAmount));
                        rbCustom.setChecked(true);
                        rbCustom.setVisibility(View.VISIBLE);
                        builder.dismiss();
                        cartCalculations();
                    } else {
                        ExtensionsKt.showToast("Please enter valid amount", getActivity());
                    }
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
            });

            tvCancel.setOnClickListener(v -> {
                // Cancelling checks the radio that matches the current tip again, because tapping
                // rbEdit has already moved the selection onto rbEdit.
                if (cartTip == 0) {
                    rbNo.setChecked(true);
                } else if (cartTip == 1) {
                    rb1.setChecked(true);
                } else if (cartTip == 2) {
                    rb2.setChecked(true);
                } else if (customTipAmount > 0) {
                    rbCustom.setChecked(true);
                }
                builder.dismiss();
            });

            builder.setView(rootView);
            builder.setCancelable(false);
            builder.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Adds a plain Menu from the suggestions, working on a worker thread. The row is looked up by
     * menu id and the first variant's sub_name. A new row gets quantity 1 and the variant's
     * original price less the menu's product percentage, so 10.00 at 20% gives 10.00 - 2.00 =
     * 8.00. A menu without variants adds nothing.
     */
    private void addItemToCart(Menu menu, int position) {
        try {
            new Thread(() -> {

                String sub_name = null;

                if (menu.getVariants() != null && menu.getVariants().size() > 0) {
                    sub_name = menu.getVariants().get(0).getSub_name();
                }

                final CartItem item = Application.Companion.getAppDatabase().cartDao().getCartMenuItem(menu.getId(), sub_name);
                if (item == null) {
                    Variant variant = null;
                    CartItem cartItem = new CartItem();
                    if (menu.getVariants() != null && menu.getVariants().size() > 0) {
                        variant = menu.getVariants().get(0);
                        cartItem.setQuantity(1);
                        float discountPercentage = menu.getProductPercentage();
                        float tempPrice = variant.getOrginal_price() * discountPercentage / 100.0f;
                        cartItem.setMenu_price(variant.getOrginal_price() - tempPrice);
                        cartItem.setMenu_id(variant.getMenu_id());
                        cartItem.setId(variant.getId());
                        cartItem.setMenu_name(menu.getMenu_name());
                        // The size is left blank when the variant's sub_name just repeats the menu
                        // name.
                        cartItem.setMenu_size(menu.getMenu_name().equalsIgnoreCase(variant.getSub_name()) ? "" : variant.getSub_name());
                        cartItem.setRes_id(menu.getRestaurant_id());
                        cartItem.setMenu_type(menu.getMenu_type());
                        cartItem.setAddon_name("");
                        cartItem.setAddon_price(0);
                        cartItem.setTotal((cartItem.getQuantity()) * (cartItem.getMenu_price() + cartItem.getAddon_price()));
                        cartItem.setProduct_day(menu.getProduct_day());
                        cartItem.setProduct_order_type(menu.getProduct_order_type());
                        Application.Companion.getAppDatabase().cartDao().insertAll(cartItem);
                        if (getActivity() != null) {
                            getActivity().runOnUiThread(this::updateCartAdapterAndAmount);
                        }
                    }
                } else {
                    // An existing row gains one unit and has its price recomputed from the current
                    // variant price. Its total is quantity × (price + add-on price), so 2 × (8.00
                    // + 0) = 16.00.
                    if (menu.getVariants() != null && menu.getVariants().size() > 0) {
                        Variant variant = menu.getVariants().get(0);
                        item.setQuantity(item.getQuantity() + 1);
                        float percentage = menu.getProductPercentage();
                        float tempPrice = variant.getOrginal_price() * percentage / 100.0f;
                        item.setMenu_price(variant.getOrginal_price() - tempPrice);
                        item.setTotal((item.getQuantity()) * (item.getMenu_price() + item.getAddon_price()));
                        Application.Companion.getAppDatabase().cartDao().update(item);
                    }
                }

                if (getActivity() != null) {
                    getActivity().runOnUiThread(CartCheckout.this::fetchCartSummary);
                }
            }).start();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Confirms the row still exists in the database, then updates the adapter's own CartItem, so
     * the feed entry and the stored row hold the same values. The change is synced online in an IO
     * coroutine. A vanished row is dropped from feed at the tapped position, and an emptied feed
     * shows the empty-cart layout.
     */
    private void incrementQuantity(int position, Object data) {
        try {
            final CartItem item = (CartItem) data;
            new Thread(() -> {
                boolean isDeleted = false;
                final CartItem cartItem = Application.Companion.getAppDatabase().cartDao().getCartItem(item.getCartItemId());
                if (cartItem == null) {
                    ExtensionsKt.showToast("Item already removed", getActivity());
                    isDeleted = true;
                } else {
                    item.setQuantity(item.getQuantity() + 1);
                    // Total is recomputed from the new quantity, so 3 × (4.50 + 0.50) = 15.00.
                    item.setTotal((item.getQuantity()) * (item.getMenu_price() + item.getAddon_price()));
                    Application.Companion.getAppDatabase().cartDao().update(item);
                    launch(Dispatchers.getIO(), (scope, continuation) -> IncrementCartOnlineKt.incrementCartOnline(this, continuation));
                }
                if (getActivity() != null) {
                    boolean finalIsDeleted = isDeleted;
                    getActivity().runOnUiThread(() -> {
                        if (finalIsDeleted) {
                            feed.remove(position);
                            cartBasketItemsAdapter.notifyItemRemoved(position);
                            if (feed.size() == 0) {
                                ExtensionsKt.showToast("Cart is empty", getActivity());
                                showEmptyCartUi();
                            }
                        } else {
                            cartBasketItemsAdapter.notifyDataSetChanged();
                        }
                    });
                }
                if (getActivity() != null) {
                    getActivity().runOnUiThread(new FetchCartSummaryRunnable(this));
                }
            }).start();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Removes the row when its quantity is 1 or less; otherwise it lowers the quantity by one and
     * recomputes the total. A removal or a vanished row reloads the whole list, while a plain
     * decrement only redraws it and disables the free-product selector. fetchCartSummary starts
     * its own thread for the new subtotal.
     */
    private void decrementQuantity(int position, Object data) {
        try {
            final CartItem item = (CartItem) data;
            new Thread(() -> {
                boolean moveBack = false;
                final CartItem cartItem = Application.Companion.getAppDatabase().cartDao().getCartItem(item.getCartItemId());
                if (cartItem == null) {
                    ExtensionsKt.showToast("Item already removed", getActivity());
                    moveBack = true;
                } else if (item.getQuantity() <= 1) {
                    Application.Companion.getAppDatabase().cartDao().delete(item);
                    ExtensionsKt.showToast("Item removed", getActivity());
                    moveBack = true;
                } else {
                    item.setQuantity(item.getQuantity() - 1);
                    item.setTotal((item.getQuantity()) * (item.getMenu_price() + item.getAddon_price()));
                    Application.Companion.getAppDatabase().cartDao().update(item);
                    launch(Dispatchers.getIO(), (scope, continuation) -> DecrementCartOnlineKt.decrementCartOnline(this, continuation));
                }
                if (getActivity() != null) {
                    boolean finalMoveBack = moveBack;
                    getActivity().runOnUiThread(() -> {
                        if (finalMoveBack) {
                            updateCartAdapterAndAmount();
                        } else {
                            llSelectProducts.setEnabled(false);
                            cartBasketItemsAdapter.notifyDataSetChanged();
                        }
                    });
                }
                fetchCartSummary();
            }).start();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Reloads the cart list and summary on the UI thread, whatever data the dialog returns.
     */
    private final DialogDismissListener addItemCartDialogListener = data -> {
        try {

            if (getActivity() != null) {
                getActivity().runOnUiThread(() -> {
                    updateCartAdapterAndAmount();
                    fetchCartSummary();
                });
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    };

    /**
     * Runs on a worker thread when called from btnApplyPromocode and on the UI thread when called
     * from the voucher result listener; view work is posted with runOnUiThread. The date comes
     * from the current type's selected slot, or from delivery_* when none is set. Any order type
     * other than 1 is sent as pickup.
     */
    private void applyPromocode() {
        try {
            if (getActivity() != null) {
                getActivity().runOnUiThread(() -> {
                    getProgressDialog().show();
                    ExtensionsKt.hideKeyboard(requireActivity(), etPromocode);
                });
            }
            String restaurant_id = String.valueOf(res_id);
            String voucherCode = etPromocode.getText().toString();
            String order_type = orderType == 1 ? "delivery" : "pickup";
            TimeSlot availableSlot;
            String date;
            if (orderType == 1) {
                if (selectedDeliveryTimeSlot == null) {
                    date = "" + delivery_year + "-" + (delivery_month) + "-" + (delivery_date);
                } else {
                    availableSlot = selectedDeliveryTimeSlot;
                    date = availableSlot.getDate();
                }
            } else {
                if (selectedPickupTimeSlot == null) {
                    date = "" + delivery_year + "-" + (delivery_month) + "-" + (delivery_date);
                } else {
                    availableSlot = selectedPickupTimeSlot;
                    date = availableSlot.getDate();
                }
            }

            getViewModel().executeApplyVoucherCode(voucherCode, restaurant_id, order_type, date);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * On success the voucher is checked locally and its message is shown; the field is emptied in
     * both outcomes.
     */
    private void onApplyVoucherCode(Resource<RestaurantVoucher> resource) {
        if (resource.getStatus() == Status.SUCCESS) {
            appliedVoucher = resource.getData();
            validateVoucher(true);
            if (getActivity() != null) {
                getActivity().runOnUiThread(() -> {
                    etPromocode.setText("");
                    getProgressDialog().dismiss();
                });
            }
        } else if (resource.getStatus() == Status.ERROR) {
            LogUtils.e("APPLY PROMO ANERROR");
            if (getActivity() != null) {
                getActivity().runOnUiThread(() -> {
                    getProgressDialog().dismiss();
                    etPromocode.setText("");
                });
            }
            // A 400 response carries a message that is shown to the user.
            if (resource.getCode() != null && resource.getCode() == 400) {
                ExtensionsKt.showToast(resource.getMessage(), getActivity());
            }
        }
    }

    /**
     * Checks appliedVoucher against the cart and sets voucherDiscount, voucherApplied and
     * freeDelivery. A free_delivery voucher is looked at only for delivery orders, and all three
     * order-type flags must be non-empty; a flag counts as on when it is "true" or "1". "price"
     * gives a flat discount, "percentage" a share of cartSubtotal, and free_delivery zeroes the
     * delivery fee. A voucher that does not fit the order type is dropped, and most branches end
     * in cartCalculations.
     */
    void validateVoucher(boolean showMessage) {
        try {
            freeDelivery = false;
            String message = "";
            if (appliedVoucher != null) {
                voucherDiscount = 0;
                if ((orderType == 1) || (!appliedVoucher.getOffer_mode().equalsIgnoreCase("free_delivery"))) {
                    if (!Validators.INSTANCE.isNullOrEmpty(appliedVoucher.getDelivery_type()) && !Validators.INSTANCE.isNullOrEmpty(appliedVoucher.getPickup_type()) && !Validators.INSTANCE.isNullOrEmpty(appliedVoucher.getDinein_type())) {
                        // The minimum is compared with cartSubtotal, before fees and other
                        // discounts are counted.
                        if (appliedVoucher.getMinimum_value() <= cartSubtotal) {
                            if (appliedVoucher.getOffer_mode().equalsIgnoreCase("price")) {
                                voucherApplied = true;
                                if ((appliedVoucher.getDelivery_type().equalsIgnoreCase("true") || appliedVoucher.getDelivery_type().equalsIgnoreCase("1")) && (appliedVoucher.getPickup_type().equalsIgnoreCase("true") || appliedVoucher.getPickup_type().equalsIgnoreCase("1"))) {
                                    voucherDiscount = appliedVoucher.getOffer_value();
                                    message = "Promo code applied successfully";
                                } else if ((appliedVoucher.getDelivery_type().equalsIgnoreCase("true") || appliedVoucher.getDelivery_type().equalsIgnoreCase("1")) && orderType == 1) {
                                    voucherDiscount = appliedVoucher.getOffer_value();
                                    message = "Promo code applied successfully";
                                } else if ((appliedVoucher.getPickup_type().equalsIgnoreCase("true") || appliedVoucher.getPickup_type().equalsIgnoreCase("1")) && orderType == 2) {
                                    voucherDiscount = appliedVoucher.getOffer_value();
                                    message = "Promo code applied successfully";
                                } else if ((appliedVoucher.getDelivery_type().equalsIgnoreCase("true") || appliedVoucher.getDelivery_type().equalsIgnoreCase("1")) && (appliedVoucher.getPickup_type().equalsIgnoreCase("true") || appliedVoucher.getPickup_type().equalsIgnoreCase("1")) || !(appliedVoucher.getDinein_type().equalsIgnoreCase("true") || appliedVoucher.getDinein_type().equalsIgnoreCase("1"))) {
                                    voucherDiscount = 0;
                                    appliedVoucher = null;
                                    voucherApplied = false;
                                    message = "Promo code is not applicable";
                                } else {
                                    voucherDiscount = 0;
                                    voucherApplied = false;
                                    appliedVoucher = null;
                                    message = "Promo code is not applicable";
                                }
                                cartCalculations();
                            } else if (appliedVoucher.getOffer_mode().equalsIgnoreCase("percentage")) {
                                voucherApplied = true;
                                if ((appliedVoucher.getDelivery_type().equalsIgnoreCase("true") || appliedVoucher.getDelivery_type().equalsIgnoreCase("1")) && (appliedVoucher.getPickup_type().equalsIgnoreCase("true") || appliedVoucher.getPickup_type().equalsIgnoreCase("1"))) {
                                    // For example, a subtotal of 40 with an offer_value of 15
                                    // gives 40 × 0.15 = 6.00.
                                    voucherDiscount = cartSubtotal * (appliedVoucher.getOffer_value() / 100);
                                    message = "Promo code applied successfully";
                                } else if ((appliedVoucher.getDelivery_type().equalsIgnoreCase("true") || appliedVoucher.getDelivery_type().equalsIgnoreCase("1")) && orderType == 1) {
                                    voucherDiscount = cartSubtotal * (appliedVoucher.getOffer_value() / 100);
                                    message = "Promo code applied successfully";
                                } else if ((appliedVoucher.getPickup_type().equalsIgnoreCase("true") || appliedVoucher.getPickup_type().equalsIgnoreCase("1")) && orderType == 2) {
                                    voucherDiscount = cartSubtotal * (appliedVoucher.getOffer_value() / 100);
                                    message = "Promo code applied successfully";
                                } else if ((appliedVoucher.getDelivery_type().equalsIgnoreCase("true") || appliedVoucher.getDelivery_type().equalsIgnoreCase("1")) && (appliedVoucher.getPickup_type().equalsIgnoreCase("true") || appliedVoucher.getPickup_type().equalsIgnoreCase("1")) || !(appliedVoucher.getDinein_type().equalsIgnoreCase("true") || appliedVoucher.getDinein_type().equalsIgnoreCase("1"))) {
                                    voucherDiscount = 0;
                                    voucherApplied = false;
                                    appliedVoucher = null;
                                    message = "Promo code is not applicable";
                                } else {
                                    voucherDiscount = 0;
                                    voucherApplied = false;
                                    appliedVoucher = null;
                                    message = "Promo code is not applicable";
                                }
                                cartCalculations();
                            } else if (appliedVoucher.getOffer_mode().equalsIgnoreCase("free_delivery")) {
                                voucherDiscount = 0;
                                // freeDelivery stops cartCalculations from reading the delivery
                                // charge again.
                                cartDeliveryFee = 0;
                                voucherApplied = true;
                                freeDelivery = true;
                                cartCalculations();
                                message = "Promo code applied successfully";
                            }
                        } else {
                            // Example message: "Minimum order value is £15.0". The raw float is
                            // printed without ExtensionsKt.format.
                            message = "Minimum order value is " + currency + appliedVoucher.getMinimum_value();
                            appliedVoucher = null;
                            voucherApplied = false;
                            cartCalculations();
                        }
                    }
                    if (showMessage) {
                        ExtensionsKt.showToast(message, getActivity());
                    }
                }
            } else {
                // With no voucher, the discount is cleared and totals are redone.
                voucherApplied = false;
                voucherDiscount = 0;
                cartCalculations();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Requests the restaurant's menu; the answer arrives in onMenuItems.
     */
    private void fetchMenuItem() {
        try {
            getViewModel().executeRestaurantMenu("1", String.valueOf(res_id), "1");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Adds the reply's sections to restaurant.new_restaurant_menu and flattens every section's
     * menus into restaurant_menu for suggestions. It then checks defaultAddress against this
     * restaurant, so the deliverable address and its delivery charge load after the menu.
     */
    private void onMenuItems(Resource<ArrayList<MenuItem>> resource) {
        if (resource.getStatus() == Status.SUCCESS) {
            ArrayList<MenuItem> empList = resource.getData();
            try {
                restaurant_menu = new ArrayList<>();
                restaurant.new_restaurant_menu.addAll(empList);
                restaurant_menu.clear();
                if (restaurant != null) {
                    if (restaurant.new_restaurant_menu != null) {
                        for (MenuItem menu : restaurant.new_restaurant_menu) {
                            restaurant_menu.addAll(menu.getMenu());
                        }
                    }
                }
                if (defaultAddress != null) {
                    checkWithDeliverableAddresses(defaultAddress);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Drops earlier suggestion rows first. On a worker thread it then collects menus flagged
     * is_suggest 1 that have no cart rows and appends them to feed under a Header, redrawing on
     * the UI thread. Nothing is appended when no menu qualifies.
     */
    void showSuggestions() {
        try {
            if (restaurant != null && restaurant_menu != null) {
                removeSuggestedMenuItems();
                new Thread(() -> {
                    for (Menu menu : restaurant_menu) {
                        if (menu.is_suggest() == 1) {
                            int count = Application.Companion.getAppDatabase().cartDao().getMenuItemCartCounts(menu.getId());
                            if (count == 0) {
                                suggestedMenuItems.add(menu);
                            }
                        }
                    }
                    if (suggestedMenuItems.size() > 0) {
                        ArrayList<Object> temp = new ArrayList<>();
                        temp.add(new Header());
                        temp.addAll(suggestedMenuItems);
                        feed.addAll(temp);
                        if (getActivity() != null) {
                            getActivity().runOnUiThread(() -> cartBasketItemsAdapter.notifyDataSetChanged());
                        }
                    }
                }).start();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Rewards are reached through the offer check, whose answer decides whether getRewards runs.
     */
    private void checkAndGetRewards() {
        Offer_Check();
    }

    /**
     * Builds the offer-check request, rebuilding CartArraylist first for the "carts" field.
     * Customer and restaurant details are filled in, order_type is left out while orderType is 0,
     * and most order fields go as "" or "0". delivery_date uses the unpadded delivery_* fields and
     * order_grand_total uses the totals as they stand. Null comes back if building fails.
     */
    private HashMap<String, String> generateOfferCheckParams() {
        try {
            setupcartItems();
            HashMap<String, String> params = new HashMap<>();
            params.put("customer_id", String.valueOf(loggedInUser.id));
            params.put("restaurant_id", String.valueOf(res_id));
            params.put("customer_email", loggedInUser.username);
            params.put("customer_phone", loggedInUser.phone_number);
            params.put("customer_name", loggedInUser.first_name + " " + loggedInUser.last_name);
            params.put("source_latitude", restaurant.sourcelatitude);
            params.put("source_longitude", restaurant.sourcelongitude);

            params.put("destination_latitude","");
            params.put("destination_longitude","");
            params.put("flat_no","");
            params.put("address","");
            if (orderType == 1) {
                params.put("order_type", "delivery");
            } else if (orderType == 2) {
                params.put("order_type", "pickup");
            }
            params.put("delivery_charge", "");
            params.put("driver_tip", "");
            params.put("delivery_instruction", "");
            params.put("assoonas", "");
            params.put("delivery_time", ExtensionsKt.formatMili(System.currentTimeMillis(), "hh:mm a"));
            params.put("order_description", "");
            params.put("delivery_date", String.format("%d-%d-%d", delivery_year, delivery_month, delivery_date));
            params.put("offer_amount", "0");
            params.put("offer_percentage", "0");
            params.put("day_offer", "");
            params.put("tax_percentage", "0");
            params.put("tax_amount", "0");
            params.put("service_charge", "");
            params.put("voucher_code", "");
            params.put("voucher_amount", "0.0");
            params.put("voucher_percentage", "0.0");
            params.put("order_sub_total", ExtensionsKt.format(cartSubtotal));
            params.put("payment_status", "NP");
            params.put("payment_method", "");
            params.put("card_id", "");
            params.put("payment_wallet", "No");
            params.put("paid_full", "No");
            params.put("split_payment", "No");
            params.put("wallet_amount", "");

            params.put("transaction_id", "");
            params.put("paymentID", "");
            params.put("paymentToken", "");
            params.put("order_point", "");
            params.put("reward_used", "Y");
            params.put("spent_point", "");
            params.put("reward_offer", "");
            params.put("reward_offer_percentage", "");
            params.put("failed_reason", "");
            params.put("status", "Pending");
            params.put("type", "Android");
            params.put("preparation", "");
            params.put("dont_bell", "0");
            params.put("dont_cutlery", "0");
            params.put("is_favourite", "0");
            params.put("order_grand_total", ExtensionsKt.format(getCartTotal()));
            params.put("charity_message", "");
            params.put("charity_amount", "0");
            params.put("carts", new Gson().toJson(CartArraylist));


            return params;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Asks the server which offers and reward points apply to the current cart. The result is kept
     * in offerCheck and read by ApplyOffers() and applyRewards().
     */
    private void Offer_Check() {
        try {
            if (getActivity() != null) {
                getActivity().runOnUiThread(() -> {
                    // The loader is shown only while the redeem row is hidden; onOfferCheck and
                    // onRewards hide it again.
                    if (llRedeem.getVisibility() == View.GONE) {
                        animationRedeemLoading.setVisibility(View.VISIBLE);
                    }
                });
            }

            getViewModel().executeOfferCheck(generateOfferCheckParams());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Keeps the reply and its order points. Rewards are fetched only when the stored reward
     * setting and the restaurant both have reward_option "yes"; the redeem checkbox then
     * recomputes totals on each toggle. Otherwise the earn and redeem rows are hidden and the
     * redeem amount is cleared. Both paths lead on to validateVoucher once their requests succeed.
     */
    private void onOfferCheck(Resource<OfferCheckOrder> resource) {
        if (resource.getStatus() == Status.SUCCESS) {
            try {

                offerCheck = resource.getData();
                Order_point=String.valueOf(offerCheck.getOrder_point());
                if (getMyPreferences().getRewardPoint() != null && getMyPreferences().getRewardPoint().getReward_option().equalsIgnoreCase("yes") && restaurant !=null && restaurant.reward_option.equalsIgnoreCase("yes")) {
                    cbRedeem.setOnCheckedChangeListener((buttonView, isChecked) -> cartCalculations());
                    getRewards();
                } else {
                    if (getActivity() != null) {
                        getActivity().runOnUiThread(() -> {
                            llEarn.setVisibility(View.GONE);
                            cbRedeem.setOnCheckedChangeListener(null);
                            cbRedeem.setChecked(false);
                            cartRedeem = 0;
                            llRedeem.setVisibility(View.GONE);
                            animationRedeemLoading.setVisibility(View.GONE);
                        });
                    }
                    validateVoucher(false);
                }


            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (resource.getStatus() == Status.ERROR) {
            // On error the loader is hidden and a generic message is shown; a 400 also shows the
            // server's message.
            if (getActivity() != null) {
                getActivity().runOnUiThread(() -> animationRedeemLoading.setVisibility(View.GONE));
            }
            ExtensionsKt.showToast("Something went wrong!", getActivity());
            if (getActivity() != null) {
                getActivity().runOnUiThread(() -> getProgressDialog().dismiss());
            }
            if (resource.getCode() != null && resource.getCode() == 400) {
                ExtensionsKt.showToast(resource.getMessage(), getActivity());
            }
        }
    }

    /**
     * isRewardsLoading stays true until onRewards handles the reply.
     */
    private void getRewards() {
        try {
            isRewardsLoading = true;
            if (getActivity() != null) {
                getActivity().runOnUiThread(() -> {
                    if (llRedeem.getVisibility() == View.GONE) {
                        animationRedeemLoading.setVisibility(View.VISIBLE);
                    }
                });
            }
            getViewModel().executeGetRewards();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * On success the rewards are stored and applied. On error the loading flag is cleared, and a
     * 400 also clears the rewards, the redeem amount and the checkbox.
     */
    private void onRewards(Resource<Rewards> resource) {
        if (resource.getStatus() == Status.SUCCESS) {
            try {
                if (getActivity() != null) {
                    if (getProgressDialog() != null) {
                        getActivity().runOnUiThread(() -> getProgressDialog().dismiss());
                    }
                }
                isRewardsLoading = false;
                if (getActivity() != null) {
                    getActivity().runOnUiThread(() -> animationRedeemLoading.setVisibility(View.GONE));
                }
                appliedRewards = resource.getData();
                applyRewards();
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (resource.getStatus() == Status.ERROR) {
            try {
                isRewardsLoading = false;
                if (getActivity() != null) {
                    getActivity().runOnUiThread(() -> animationRedeemLoading.setVisibility(View.GONE));

                }
                ExtensionsKt.showToast("Something went wrong!", getActivity());
                if (getActivity() != null) {
                    getActivity().runOnUiThread(() -> getProgressDialog().dismiss());
                }
                if (resource.getCode() != null && resource.getCode() == 400) {
                    ExtensionsKt.showToast(resource.getMessage(), getActivity());
                    appliedRewards = null;
                    llRedeem.setVisibility(View.GONE);
                    cartRedeem = 0;
                    cbRedeem.setChecked(false);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Shows the points to earn when Order_point is above 0, then decides whether a redeem amount
     * can be offered. The redeem value is offerCheck.getRewardPoint() taken as a money amount, and
     * it counts as a discount only while cbRedeem is ticked. Below the reward's minimum order the
     * offer is withdrawn. Order_point must parse as a float, and only NumberFormatException is
     * caught here.
     */
    private void applyRewards() {
        try {
            if (appliedRewards != null) {
                if (Float.parseFloat(Order_point) > 0) {
                    llEarn.setVisibility(View.VISIBLE);
                    tvEarn.setText(String.format("You will earn %s points", ExtensionsKt.format(Float.parseFloat(Order_point))));
                } else {
                    llEarn.setVisibility(View.GONE);
                }
                cartEarn=Float.parseFloat(Order_point);
                if (appliedRewards.getMinimum_order() > cartSubtotal) {
                    appliedRewards = null;
                    cartRedeem = 0;
                    cbRedeem.setChecked(false);
                    llRedeem.setVisibility(View.GONE);
                } else {
                    // value_type 1 needs a positive reward percentage and earned points at least
                    // equal to the reward, and it labels the checkbox with the percentage. The
                    // other type needs a positive reward point, strictly more earned points than
                    // the reward, and a reward below the subtotal.
                    if (appliedRewards.getValue_type() == 1) {
                        if (appliedRewards.getReward_percentage() > 0 && getMyPreferences().getLoggedInUser().total_earn_point >= offerCheck.getRewardPoint() && cartSubtotal >= appliedRewards.getMinimum_order()) {
                            if(offerCheck.getRewardPoint()>0)
                            {
                                cartRedeem = offerCheck.getRewardPoint();
                                if (cbRedeem.isChecked() && appliedRewards != null) {
                                    cartRewardDiscount = cartRedeem;
                                } else {
                                    cartRewardDiscount = 0;
                                }
                                if(cartRewardDiscount>0)
                                {
                                    tvRewardDiscount.setText("-" + currency + ExtensionsKt.format(cartRewardDiscount));
                                } else {
                                    tvRewardDiscount.setText(currency + ExtensionsKt.format(cartRewardDiscount));
                                }
                                llRedeem.setVisibility(View.VISIBLE);
                                tvRedeemPoints.setText(currency + ExtensionsKt.format(cartRedeem));
                                // "%%" prints a literal percent sign and "#.##" drops trailing
                                // zeros, so 12.5 shows as "Redeem amount (12.5%)".
                                cbRedeem.setText(String.format("Redeem amount (%s%%)", new DecimalFormat("#.##").format(offerCheck.getRewardPercentage())));
                            }
                            else
                            {
                                llRedeem.setVisibility(View.GONE);
                                cbRedeem.setChecked(false);
                            }

                        } else {
                            llRedeem.setVisibility(View.GONE);
                            cbRedeem.setChecked(false);
                        }
                    } else {
                        if (appliedRewards.getReward_point() > 0 && getMyPreferences().getLoggedInUser().total_earn_point > offerCheck.getRewardPoint() && offerCheck.getRewardPoint() < cartSubtotal) {
                            if(offerCheck.getRewardPoint()>0)
                            {
                                cartRedeem = offerCheck.getRewardPoint();
                                if (cbRedeem.isChecked() && appliedRewards != null) {
                                    cartRewardDiscount = cartRedeem;
                                } else {
                                    cartRewardDiscount = 0;
                                }
                                if(cartRewardDiscount>0)
                                {
                                    tvRewardDiscount.setText("-" + currency + ExtensionsKt.format(cartRewardDiscount));
                                }
                                else
                                {
                                    tvRewardDiscount.setText(currency + ExtensionsKt.format(cartRewardDiscount));
                                }
                                llRedeem.setVisibility(View.VISIBLE);
                                tvRedeemPoints.setText(currency + ExtensionsKt.format(cartRedeem));
                                cbRedeem.setText("Redeem amount");
                            }
                            else
                            {
                                llRedeem.setVisibility(View.GONE);
                                cbRedeem.setChecked(false);
                            }

                        } else {
                            llRedeem.setVisibility(View.GONE);
                            cbRedeem.setChecked(false);
                        }
                    }
                }
            } else {
                llRedeem.setVisibility(View.GONE);
                llEarn.setVisibility(View.GONE);
                cbRedeem.setChecked(false);
            }
            validateVoucher(false);
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
    }

    /**
     * Recomputes the service and delivery fees for the current order type. It then either applies
     * offers, or, when a voucher is applied, strips the offer rows first, so a voucher and offers
     * are not combined. With orderType 0 the fees keep their previous values. Only
     * NumberFormatException is caught.
     */
    void cartCalculations() {
        try {
            if (orderType == 1) {
                if (restaurant.servicecharge_delivery.equalsIgnoreCase("true")) {
                    if (restaurant.service_charge_type == 0) {
                        // service_charge_type 0 takes a percentage of the subtotal, so 5 on a
                        // subtotal of 20 gives 1.00; any other type adds service_charge as a flat
                        // fee.
                        cartServiceFee = cartSubtotal * (restaurant.service_charge / 100);
                    } else {
                        cartServiceFee = restaurant.service_charge;
                    }
                } else {
                    cartServiceFee = 0;
                }
                if (!freeDelivery && deliverableAddress != null && !Validators.INSTANCE.isNullOrEmpty(deliverableAddress.getDeliveryCharge())) {
                    // The delivery charge is stored on deliverableAddress as text and parsed here;
                    // a non-numeric value throws NumberFormatException, which the outer catch
                    // prints.
                    cartDeliveryFee = Float.parseFloat(deliverableAddress.getDeliveryCharge());
                } else {
                    cartDeliveryFee = 0;
                }

            } else if (orderType == 2) {
                // Unlike delivery, pickup also shows or hides the service charge row here.
                if (restaurant.servicecharge_picked.equalsIgnoreCase("true")) {
                    if (restaurant.service_charge_type == 0) {
                        cartServiceFee = cartSubtotal * (restaurant.service_charge / 100);
                    } else {
                        cartServiceFee = restaurant.service_charge;
                    }
                    if (getActivity() != null) {
                        getActivity().runOnUiThread(() -> llServiceCharge.setVisibility(View.VISIBLE));
                    }
                } else {
                    cartServiceFee = 0;
                    if (getActivity() != null) {
                        getActivity().runOnUiThread(() -> llServiceCharge.setVisibility(View.GONE));
                    }
                }
                cartDeliveryFee = 0;
            }

            if (!voucherApplied) {
                if (getActivity() != null) {
                    // ApplyOffers rebuilds freeItems from offerCheck, and the rows are then
                    // appended to feed, where the list shows them and getCartDetails picks them
                    // up.
                    getActivity().runOnUiThread(() -> {
                        ApplyOffers(false);
                        feed.addAll(freeItems);
                        cartBasketItemsAdapter.notifyDataSetChanged();
                        showCalculatedAmountsAndMoveNext();
                    });
                }
            } else {
                // These flags are set before the async removal runs.
                // RemoveFreeItemAsync.onPreExecute then resets offerApplied to false.
                offerApplied = true;
                multiplePriceOfferApplied = true;
                multiplPriceOfferApplicable = false;
                // The callback runs once the offer rows are stripped; it hides the free-product
                // selector and zeroes the offer discount before redrawing the totals.
                RemoveFreeItemAsync removeFreeItemAsync = new RemoveFreeItemAsync(() -> {
                    if (getActivity() != null) {
                        getActivity().runOnUiThread(() -> llSelectProducts.setVisibility(View.GONE));
                    }
                    cartOffer = 0;
                    showCalculatedAmountsAndMoveNext();
                    return null;
                });
                removeFreeItemAsync.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
            }
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
    }

    /**
     * Shows suggestions, works out the reward discount and the total discount, recalculates
     * cartTotal and redraws the amounts on the UI thread. A wallet or credit method is dropped
     * when the wallet balance cannot cover the total.
     */
    private void showCalculatedAmountsAndMoveNext() {
        try {
            showSuggestions();

            if (cbRedeem.isChecked() && appliedRewards != null) {
                cartRewardDiscount = cartRedeem;

            } else {
                cartRewardDiscount = 0;
            }

            if (voucherDiscount > 0 || cartOffer > 0) {
                cartDiscount = voucherDiscount + cartOffer;
            } else {
                cartDiscount = 0;
            }

            if (orderType == 1) {
                // For example, subtotal 20, tip 1, delivery 2.50, service 1, discount 3, no reward
                // and charity 0.50 give 20 + 1 + 2.50 + 1 - 3 - 0 + 0.50 = 22.00. Pickup leaves
                // out the tip and the delivery fee.
                cartTotal = cartSubtotal + cartTip + cartDeliveryFee + cartServiceFee - cartDiscount - cartRewardDiscount + cartCharity;
            } else {
                cartTotal = cartSubtotal + cartServiceFee - cartDiscount - cartRewardDiscount + cartCharity;
            }

            // For example, a wallet balance of 15 against a total of 22 clears a wallet or credit
            // choice, so a method has to be picked again.
            if (loggedInUser.wallet_amount < cartTotal && paymentMethod != null
                    && (paymentMethod.getType().equalsIgnoreCase("credit") || paymentMethod.getType().equalsIgnoreCase("wallet"))
            ) {
                paymentMethod = null;
            }

            if (getActivity() != null) {
                getActivity().runOnUiThread(() -> {
                    tvSubtotal.setText(currency + ExtensionsKt.format(cartSubtotal));
                    tvServiceFee.setText(currency + ExtensionsKt.format(cartServiceFee));
                    tvDeliveryFee.setText(currency + ExtensionsKt.format(cartDeliveryFee));
                    tvDiscount.setText("-" + currency + ExtensionsKt.format(cartDiscount));

                    // The label shows the voucher's percentage for a percentage voucher. Failing
                    // that it shows the offer's percentage or flat amount, and then the plain
                    // discount; with none of these the previous label stays.
                    if (voucherApplied) {
                        cvDiscount.setText(String.format("Discount (%s%%)",
                                appliedVoucher.getOffer_mode().equals("percentage") ? String.valueOf(appliedVoucher.getOffer_value()) : ""));
                    } else if (offerPercentage > 0) {
                        if (flatOfferMode) {
                            cvDiscount.setText("Discount (" + currency + ExtensionsKt.format(offerPercentage) + ")");
                        } else {
                            cvDiscount.setText(String.format("Discount (%s%%)", offerPercentage));
                        }
                    } else if (cartDiscount > 0) {
                        if (flatOfferMode) {
                            cvDiscount.setText("Discount (" + currency + ExtensionsKt.format(cartDiscount) + ")");
                        } else {
                            cvDiscount.setText(String.format("Discount (%s%%)", cartDiscount));
                        }
                    }

                    tvRewardDiscount.setText("-" + currency + ExtensionsKt.format(cartRewardDiscount));
                    tvCharityFee.setText(currency + ExtensionsKt.format(cartCharity));
                    tvDriverTip.setText(currency + ExtensionsKt.format(cartTip));
                    if(cartDiscount>0)
                    {
                        ll_Discount.setVisibility(View.VISIBLE);
                    }
                    else
                    {
                        ll_Discount.setVisibility(View.GONE);
                    }
                    if(cartRewardDiscount>0)
                    {
                        ll_Reward_Discount.setVisibility(View.VISIBLE);
                    }
                    else
                    {
                        ll_Reward_Discount.setVisibility(View.GONE);
                    }
                    if(cartDeliveryFee>0)
                    {
                        llDeliveryFee.setVisibility(View.VISIBLE);
                    }
                    else
                    {
                        llDeliveryFee.setVisibility(View.GONE);
                    }
                    if(cartTip> 0)
                    {
                        ll_DriverTip.setVisibility(View.VISIBLE);
                    }
                    else
                    {
                        ll_DriverTip.setVisibility(View.GONE);
                    }
                    tvTotal.setText(currency + ExtensionsKt.format(cartTotal));
                    tvOrderTotal.setText("Total: " + currency + ExtensionsKt.format(getCartTotal()));
                    // The promo button switches between a red Remove, with the applied code as the
                    // field's hint, and a white Apply that empties the field.
                    if (voucherApplied) {
                        etPromocode.setEnabled(false);
                        btnApplyPromocode.setBackground(ContextCompat.getDrawable(getActivity(), R.drawable.rounded_button_red_filled));
                        btnApplyPromocode.setTextColor(ContextCompat.getColor(getActivity(), R.color.white));
                        btnApplyPromocode.setText("Remove");
                        etPromocode.setHint(appliedVoucher.getVoucher_code());
                    } else {
                        etPromocode.setEnabled(true);
                        etPromocode.setText("");
                        btnApplyPromocode.setBackground(ContextCompat.getDrawable(getActivity(), R.drawable.rounded_button_white_filled));
                        btnApplyPromocode.setTextColor(ContextCompat.getColor(getActivity(), R.color.black));
                        btnApplyPromocode.setText("Apply");
                        etPromocode.setHint("Promo code... ");
                    }
                    if (call_offer_check) {
                        Offer_Check();
                        call_offer_check = false;
                    }
                });
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds the order's cart JSON from a copy of cartItems plus every "Offer" row currently in
     * feed, so free products go with the order. Each row carries its instruction as
     * menu_description, and size and add-ons are joined with ", ".
     */
    private String getCartDetails() {
        final ArrayList<CartItem> cartItems = new ArrayList<>(this.cartItems);
        final ArrayList<Cart> carts = new ArrayList<>();

        // Add offers/free items
        for (Object object : feed) {
            if (object instanceof CartItem) {
                CartItem item = (CartItem) object;
                if (item.getAddon_name().equalsIgnoreCase("offer")) {
                    cartItems.add(item);
                }
            }
        }

        // Convert all items to upload models
        for (CartItem item : cartItems) {
            Cart cart = new Cart();
            StringBuilder size = new StringBuilder();
            if (!Validators.INSTANCE.isNullOrEmpty(item.getMenu_size())) {
                size.append(item.getMenu_size()).append(", ");
            }
            if (!Validators.INSTANCE.isNullOrEmpty(item.getAddon_name())) {
                cart.setSubaddons_name(size.toString() + item.getAddon_name());
            } else {
                if (!Validators.INSTANCE.isNullOrEmpty(item.getMenu_size())) {
                    cart.setSubaddons_name(item.getMenu_size());
                }
            }
            cart.setMenu_price(item.getMenu_price());
            cart.setMenu_id(item.getMenu_id());
            cart.setMenu_name(item.getMenu_name());
            cart.setQuantity(item.getQuantity());
            cart.setRestaurant_id(item.getRes_id());
            cart.setTotal_price(item.getTotal());
            cart.setMenu_description(item.getInstruction());
            carts.add(cart);
        }
        return new Gson().toJson(carts);
    }

    /**
     * Checks run in a fixed order and the first failure stops with feedback: phone for delivery,
     * rewards loading, the delivery minimum order, a chosen slot, an open restaurant, free-product
     * quantities, then whether an address is present and deliverable. For delivery, a phone
     * shorter than 10 characters, such as 9 digits, opens the phone dialog. Address failures set
     * isPlaceOrderAddress so that a later pick resumes the order.
     */
    boolean isValidOrder() {
        if (orderType == 1 && (Validators.INSTANCE.isNullOrEmpty(loggedInUser.phone_number) || loggedInUser.phone_number.length() < 10)) {
            ExtensionsKt.showToast("Please enter your phone number", getActivity());
            openPhoneDialog();
            return false;
        }
        if (isRewardsLoading) {
            ExtensionsKt.showToast("Please wait rewards are loading", getActivity());
            return false;
        }
        if (orderType == 1 && restaurant.minimum_order > cartSubtotal) {
            ExtensionsKt.showToast("Minimum order value is " + currency + ExtensionsKt.format(restaurant.minimum_order), getActivity());
            return false;
        }
        if (Validators.INSTANCE.isNullOrEmpty(selectedTimeSlot)) {
            if (orderType == 1) {
                ExtensionsKt.showToast("Please select delivery slot", getActivity());
            } else {
                ExtensionsKt.showToast("Please select collection slot", getActivity());
            }
            return false;
        }


        moveToNext = false;
        if (orderType == 0) {
            showRestaurantIsClosed("Unfortunately, " + restaurant.restaurant_name + " is currently closed", true);
            return false;
        }
        // For example, an offer quantity of 2 with chosen quantities of 1 and 0 sums to 1, so the
        // free-product picker opens instead.
        if (multiplePriceOfferApplied && !multiplPriceOfferApplicable) {
            if (appliedPriceOffer != null) {
                int totalQty = 0;
                for (OfferProduct offerProduct : appliedPriceOffer.getProducts()) {
                    totalQty = totalQty + offerProduct.getQuantity();
                }
                if (totalQty != appliedPriceOffer.getOfferQuantity()) {
                    moveToNext = false;
                    llSelectProducts.performClick();
                    return false;
                }
            }
        }
        if ((orderType == 1) && (defaultAddress == null)) {
            isPlaceOrderAddress = true;
            openDeliveryAddressDialog(false);
            return false;
        }
        if (orderType == 1 && deliverableAddress != null && !deliverableAddress.getDelivery_status().equalsIgnoreCase("delivery_available")) {
            isPlaceOrderAddress = true;
            ExtensionsKt.showToast("Please select other address,Could not deliver to this address", getActivity());
            openDeliveryAddressDialog(false);
            return false;
        }
        return true;
    }

    /**
     * The phone dialog rejects only an empty number. It builds a copy of the user with the new
     * number and sends it through updateProfile. It is not cancelable, and only the confirm action
     * is wired.
     */
    private void openPhoneDialog() {
        try {
            final AlertDialog dialogBuilder = new AlertDialog.Builder(getActivity()).create();
            LayoutInflater inflater = (LayoutInflater) getActivity().getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
            dialogBuilder.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            View rootView = inflater.inflate(R.layout.dialog_enter_phonenumber, null);
            final EditText etPhoneNumber = rootView.findViewById(R.id.etPhoneNumber);
            final TextView tvConfirm = rootView.findViewById(R.id.tvConfirm);

            if (!Validators.INSTANCE.isNullOrEmpty(loggedInUser.phone_number)) {
                etPhoneNumber.setText(loggedInUser.phone_number);
                etPhoneNumber.setSelection(etPhoneNumber.getText().toString().length());
            }

            tvConfirm.setOnClickListener(v -> {
                if (Validators.INSTANCE.isNullOrEmpty(etPhoneNumber.getText().toString())) {
                    ExtensionsKt.showToast("Please enter your phone number", getActivity());
                } else {
                    final User tempUser = new User();
                    tempUser.first_name = loggedInUser.first_name;
                    tempUser.last_name = loggedInUser.last_name;
                    tempUser.username = loggedInUser.username;
                    tempUser.phone_number = etPhoneNumber.getText().toString();
                    updateProfile(tempUser);
                    dialogBuilder.dismiss();
                }
            });
            dialogBuilder.setView(rootView);
            dialogBuilder.setCancelable(false);
            dialogBuilder.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends the new names and phone together with the stored user's id and phone_verify value.
     */
    private void updateProfile(User user1) {
        try {
            if (getActivity() != null) {
                getActivity().runOnUiThread(() -> getProgressDialog().show());
            }
            getViewModel().executeUpdateProfile(String.valueOf(loggedInUser.id), user1.first_name, user1.last_name, user1.username, user1.phone_number, loggedInUser.phone_verify);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * A successful update reloads the profile; onProfile then refreshes loggedInUser, so the next
     * isValidOrder sees the new phone.
     */
    private void onUpdateProfile(Resource<UserDetails> resource) {
        if (resource.getStatus() == Status.SUCCESS) {
            try {
                fetchProfile();
                if (getActivity() != null) {
                    getActivity().runOnUiThread(() -> getProgressDialog().dismiss());
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (resource.getStatus() == Status.ERROR) {
            try {
                if (getActivity() != null) {
                    getActivity().runOnUiThread(() -> getProgressDialog().dismiss());
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private void fetchProfile() {
        try {
            if (getActivity() != null) {
                getActivity().runOnUiThread(() -> getProgressDialog().show());
            }
            getViewModel().executeGetUser();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The user is saved and then read back from preferences, so loggedInUser matches what
     * preferences hold.
     */
    private void onProfile(Resource<User> resource) {
        if (resource.getStatus() == Status.SUCCESS) {
            if (getActivity() != null) {
                getActivity().runOnUiThread(() -> getProgressDialog().dismiss());
            }
            User user = resource.getData();
            getMyPreferences().saveLoggedInUser(user);
            loggedInUser = getMyPreferences().getLoggedInUser();
        } else if (resource.getStatus() == Status.ERROR) {
            if (getActivity() != null) {
                getActivity().runOnUiThread(() -> getProgressDialog().dismiss());
            }
        }
    }


    /**
     * Builds the order fields as a string map for createOrder. order_description is the typed
     * instruction followed by ", " and then each ticked instruction message with a trailing ", ",
     * so "Ring twice" plus "Leave at door" gives "Ring twice, Leave at door, ". Reward, voucher
     * and offer fields start as unused values and are overwritten when a redeem, voucher or offer
     * applies.
     */
    private Object PlaceOrderParms() {
        HashMap<String, String> placeOrder = new HashMap<>();
        StringBuilder msg = new StringBuilder();
        if (selectedDeliveryInstructions.size() > 0) {
            for (DefaultInstructions instructions : selectedDeliveryInstructions) {
                if (instructions.isSelected()) {
                    msg.append(instructions.getMessage()).append(", ");
                }
            }
        }
         if (etOrderInstruction.getText().toString().isEmpty()) {
            placeOrder.put("order_description", msg.toString());
        } else {
            placeOrder.put("order_description", etOrderInstruction.getText().toString() + ", " + msg.toString());
        }

        placeOrder.put("order_point", Order_point);
        placeOrder.put("reward_used", "N");
        placeOrder.put("spent_point", "");
        placeOrder.put("reward_offer", "");
        placeOrder.put("reward_offer_percentage", "");

        if (cbRedeem.isChecked() && appliedRewards != null) {
            placeOrder.put("order_point", Order_point);
            placeOrder.put("reward_used", "Y");
            placeOrder.put("spent_point", ExtensionsKt.format(offerCheck.getRewardPoint()));
            placeOrder.put("reward_offer", ExtensionsKt.format(cartRedeem));
            placeOrder.put("reward_offer_percentage", ExtensionsKt.format(offerCheck.getRewardPercentage()));
        }

        placeOrder.put("carts", getCartDetails());
        placeOrder.put("order_sub_total", ExtensionsKt.format(cartSubtotal));
        placeOrder.put("service_charge", ExtensionsKt.format(cartServiceFee));
        if (orderType == 1) {
            placeOrder.put("order_type", "delivery");
            placeOrder.put("delivery_charge", String.valueOf(cartDeliveryFee));
            placeOrder.put("delivery_instruction", etDeliveryInstructions.getText().toString());
            placeOrder.put("driver_tip", String.valueOf(cartTip));
        } else if (orderType == 2) {
            placeOrder.put("order_type", "pickup");
            placeOrder.put("delivery_charge", "");
            placeOrder.put("delivery_instruction", "");
        }

        placeOrder.put("dont_bell", "0");


        placeOrder.put("delivery_date", String.format("%d-%d-%d", delivery_year, delivery_month, delivery_date));
        // selectedTimeSlot must not be null here. "ASAP" sends "Now" with the current time, and a
        // chosen slot sends "Later" with the slot text.
        if (selectedTimeSlot.equalsIgnoreCase("asap")) {
            placeOrder.put("assoonas", "Now");
            placeOrder.put("delivery_time", ExtensionsKt.formatMili(System.currentTimeMillis(), "hh:mm a"));
        } else {
            placeOrder.put("assoonas", "Later");
            placeOrder.put("delivery_time", selectedTimeSlot);
        }

        placeOrder.put("tax_percentage", "0");
        placeOrder.put("tax_amount", "0");

        placeOrder.put("voucher_code", "");
        placeOrder.put("voucher_amount", "0.0");
        placeOrder.put("voucher_percentage", "0.0");
        if (voucherApplied) {
            placeOrder.put("voucher_code", appliedVoucher.getVoucher_code());
            placeOrder.put("voucher_amount", String.valueOf(voucherDiscount));
            placeOrder.put("voucher_percentage", appliedVoucher.getOffer_mode().equals("percentage") ? String.valueOf(appliedVoucher.getOffer_value()) : "0");
        }

        placeOrder.put("offer_amount", "0.0");
        placeOrder.put("offer_percentage", "0.0");
        if (offerApplied) {
            placeOrder.put("offer_amount", ExtensionsKt.format(cartOffer));
            placeOrder.put("offer_percentage", ExtensionsKt.format(offerPercentage));
        }

        placeOrder.put("customer_id", String.valueOf(loggedInUser.id));
        placeOrder.put("restaurant_id", String.valueOf(res_id));
        placeOrder.put("customer_email", loggedInUser.username);
        placeOrder.put("customer_phone", loggedInUser.phone_number);
        placeOrder.put("customer_name", loggedInUser.first_name + loggedInUser.last_name);
        // The destination is taken from defaultAddress whenever one is set, for pickup orders too.
        if (defaultAddress != null) {
            placeOrder.put("destination_latitude", defaultAddress.getLatitude());
            placeOrder.put("destination_longitude", defaultAddress.getLongitude());
            placeOrder.put("flat_no", defaultAddress.getFlat_no());
            placeOrder.put("address", defaultAddress.getAddress());
        }
        placeOrder.put("source_latitude", restaurant.sourcelatitude);
        placeOrder.put("source_longitude", restaurant.sourcelongitude);

        placeOrder.put("day_offer", "");
        placeOrder.put("failed_reason", "");
        placeOrder.put("status", "Pending");
        placeOrder.put("type", "Android");
        placeOrder.put("preparation", "");
        placeOrder.put("dont_cutlery", "0");
        placeOrder.put("is_favourite", "0");
        if (cbCharity.isChecked()) {
            placeOrder.put("charity_message", cbCharity.getText().toString());
            placeOrder.put("charity_amount", ExtensionsKt.format(cartCharity));
            placeOrder.put("order_grand_total", ExtensionsKt.format(getCartTotal()));

        } else {
            placeOrder.put("charity_message", "");
            placeOrder.put("charity_amount", "0");
            placeOrder.put("order_grand_total", ExtensionsKt.format(getCartTotal()));

        }

        // order_type is written again here, so any orderType other than 1, including 0, goes out
        // as pickup.
        if (orderType == 1) {
            placeOrder.put("order_type", "delivery");
        } else {
            placeOrder.put("order_type", "pickup");
        }

        return placeOrder;
    }

    /**
     * Recomputes the total from the fields with the same formula as
     * showCalculatedAmountsAndMoveNext, so it matches cartTotal once that has run on the current
     * values.
     */
    private float getCartTotal() {
        if (orderType == 1) {
            return cartSubtotal + cartTip + cartDeliveryFee + cartServiceFee - cartDiscount - cartRewardDiscount + cartCharity;

        } else {
            return cartSubtotal + cartServiceFee - cartDiscount - cartRewardDiscount + cartCharity;

        }
    }

    /**
     * Rebuilds freeItems and the offer discount from offerCheck, after removing offer rows left in
     * feed by a previous run. A product-choice offer whose order type matches the current one
     * fills freeItems from the chosen products and returns before flat or percentage offers are
     * considered. Otherwise the selector is hidden, fixed free items are added, and an offer
     * amount may apply.
     */
    void ApplyOffers(boolean isFromAddressSelection) {
        try {
            cartOffer = 0;
            if (offerApplied) {
                freeItems.clear();
                Iterator<Object> iterator = feed.iterator();
                while (iterator.hasNext()) {
                    Object object = iterator.next();
                    if (object instanceof CartItem) {
                        CartItem item = (CartItem) object;
                        // Offer rows are matched ignoring case, which covers the "Offer" add-on
                        // name given to the free rows below.
                        if (item.getAddon_name().equalsIgnoreCase("offer")) {
                            iterator.remove();
                        }
                    }
                }
                offerApplied = false;
            }
            SimpleDateFormat formatter = new SimpleDateFormat("EEEE");
            SimpleDateFormat formatter1 = new SimpleDateFormat("yyyy-MM-dd");
            String dayName = formatter.format(new Date());
            Date todayDate;
            String todayString;
            try {
                todayString = formatter1.format(new Date());
                todayDate = formatter1.parse(todayString);
                Date deliveryDate = ExtensionsKt.convertStringDateToDate(delivery_year + "-" + delivery_month + "-" + delivery_date, "yyyy-MM-dd");
                if (orderType == 1) {
                    if (selectedDeliveryTimeSlot != null && !Validators.INSTANCE.isNullOrEmpty(selectedDeliveryTimeSlot.getDate())) {
                        Date slotDate = ExtensionsKt.convertStringDateToDate(selectedDeliveryTimeSlot.getDate(), "yyyy-MM-dd");
                    }
                }
                if (orderType == 2) {
                    if (selectedPickupTimeSlot != null && !Validators.INSTANCE.isNullOrEmpty(selectedPickupTimeSlot.getDate())) {
                        Date slotDate = ExtensionsKt.convertStringDateToDate(selectedPickupTimeSlot.getDate(), "yyyy-MM-dd");
                    }
                }
            } catch (ParseException e) {
                e.printStackTrace();
            }

            if (offerCheck != null) {

                if (offerCheck.getEligible_offers() != null && offerCheck.getEligible_offers().size() > 0) {
                    multiplePriceOfferApplied = false;
                    if (getActivity() != null) {
                        getActivity().runOnUiThread(() -> {
                            llSelectProducts.setVisibility(View.VISIBLE);
                            llSelectProducts.setEnabled(true);
                            tvSelectProducts.setText("Claim your free product(s)");
                        });
                    }

                    boolean move = false;
                    if (orderType == 1 && offerCheck.getOrder_type().equalsIgnoreCase("delivery")) {
                        move = true;
                    }
                    if (orderType == 2 && offerCheck.getOrder_type().equalsIgnoreCase("pickup")) {
                        move = true;
                    }
                    if (move) {
                        offerApplied = true;
                        multiplePriceOfferApplied = true;
                        multiplPriceOfferApplicable = false;
                        if (priceOffer != null) {
                            appliedPriceOffer = priceOffer;
                        } else {
                            appliedPriceOffer = offerCheck;
                        }
                        offerAmount = 0;
                        offerPercentage = 0;
                        cartOffer = 0;
                        for (OfferProduct product : appliedPriceOffer.getProducts()) {
                            // Only products that are ticked with a positive quantity become free
                            // rows, priced at 0 so they leave the subtotal unchanged.
                            if (product.getChecked() && product.getQuantity() > 0) {
                                CartItem item = new CartItem();
                                item.setMenu_price(0);
                                item.setMenu_id(0);
                                item.setId(0);
                                item.setMenu_name(product.getName());
                                item.setMenu_size("");
                                item.setRes_id(res_id);
                                item.setMenu_type("");
                                item.setQuantity(product.getQuantity());
                                item.setAddon_name("Offer");
                                item.setAddon_price(0);
                                item.setTotal(0);
                                freeItems.add(item);
                                if (getActivity() != null) {
                                    getActivity().runOnUiThread(() -> tvSelectProducts.setText("Free product(s) selected, Click to view/change"));
                                }
                            }
                        }
                        return;
                    } else if (move) {
                        offerApplied = true;
                        multiplePriceOfferApplied = true;
                        multiplPriceOfferApplicable = true;
                        moveToNext = false;
                        return;
                    }
                }

                multiplePriceOfferApplied = false;
                appliedPriceOffer = null;
                if (getActivity() != null) {
                    getActivity().runOnUiThread(() -> {
                        llSelectProducts.setVisibility(View.GONE);
                        llSelectProducts.setEnabled(false);
                    });
                }

                // Each applied offer becomes a zero-priced "Offer" row using the server's menu id.
                // offerCheck.getRestaurant_id() must parse as an int, or the catch below skips the
                // rest.
                if (offerCheck.getApplied_offers() != null && offerCheck.getApplied_offers().size() > 0) {
                    for (CartItem item1 : offerCheck.getApplied_offers()) {
                        CartItem item = new CartItem();
                        item.setMenu_price(0);
                        item.setMenu_id(item1.getMenu_id());
                        item.setMenu_name(item1.getMenu_name());
                        item.setMenu_size("");
                        item.setRes_id(Integer.parseInt(offerCheck.getRestaurant_id()));
                        item.setMenu_type("");
                        item.setQuantity(item1.getQuantity());
                        item.setAddon_name("Offer");
                        item.setAddon_price(0);
                        item.setTotal(0);
                        freeItems.add(item);
                        offerApplied = true;
                        offerAmount = 0;
                        offerPercentage = 0;
                        cartOffer = 0;
                    }
                }
                // The offer amount applies only when the subtotal is strictly higher: an offer of
                // 5 on a subtotal of 5 gives nothing, while on 5.01 it gives 5. A positive
                // percentage labels it as a percentage; otherwise the amount itself goes into
                // offerPercentage and flatOfferMode is set.
                if (offerCheck.getOffer_amount() > 0 && cartSubtotal > offerCheck.getOffer_amount()) {
                    cartOffer = offerCheck.getOffer_amount();
                    if (offerCheck.getOffer_percentage() > 0 && offerCheck.getOffer_amount() > 0) {
                        offerPercentage = offerCheck.getOffer_percentage();
                        flatOfferMode = false;
                        offerApplied = true;
                    } else {
                        if (offerCheck.getOffer_amount() > 0) {
                            offerPercentage = offerCheck.getOffer_amount();
                            flatOfferMode = true;
                            offerApplied = true;
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Static flag shared with RemoveFreeItemAsync and reset in onViewCreated. PlaceOrderParms
     * sends the offer fields only while it is true.
     */
    static boolean offerApplied;
    /**
     * Makes the discount label show a currency amount instead of a percentage.
     */
    private boolean flatOfferMode;

    /**
     * Removes Header and Menu entries, so only CartItem rows stay in feed.
     */
    private void removeSuggestedMenuItems() {
        suggestedMenuItems.clear();
        Iterator<Object> feedIterator = feed.iterator();
        while (feedIterator.hasNext()) {
            Object object = feedIterator.next();
            if (object instanceof Header) {
                feedIterator.remove();
            }
            if (object instanceof Menu) {
                feedIterator.remove();
            }
        }
    }

    /**
     * Finds a restaurant menu by id through indexOf with a probe Menu that holds only the id, so
     * it matches only if Menu.equals compares ids. An id of -1 or no match gives null.
     */
    private Menu findMenuItemById(int id) {
        if (id != -1) {
            Menu item = new Menu();
            item.setId(id);
            int startPosition = restaurant_menu.indexOf(item);
            if (startPosition != -1) {
                item = restaurant_menu.get(startPosition);
                return item;
            }
        }
        return null;
    }

    /**
     * Same lookup over cartItems by menu_id; it matches only if CartItem.equals compares menu ids.
     * An id of -1 or no match gives null.
     */
    private CartItem findCartItemByMenuId(int id) {
        if (id != -1) {
            CartItem item = new CartItem();
            item.setMenu_id(id);
            int startPosition = cartItems.indexOf(item);
            if (startPosition != -1) {
                item = cartItems.get(startPosition);
                return item;
            }
        }
        return null;
    }

    /**
     * Summary read from the cart database; fetchCartSummary stores its total as cartSubtotal.
     */
    private CartSummary cartSummary;



    /**
     * Forwards the resume to the map fragment before the fragment's own onResume.
     */
    @Override
    public void onResume() {
        if (mapFragment != null) {
            mapFragment.onResume();
        }
        super.onResume();
    }

    /**
     * Forwards the pause to the map and dismisses any progress dialog so it does not stay on
     * screen while the fragment is paused.
     */
    @Override
    public void onPause() {
        if (mapFragment != null) {
            mapFragment.onPause();
        }
        if (getProgressDialog() != null) {
            getProgressDialog().dismiss();
        }
        super.onPause();
    }

    /**
     * Same forwarding and dialog dismissal on stop.
     */
    @Override
    public void onStop() {
        if (mapFragment != null) {
            mapFragment.onStop();
        }
        if (getProgressDialog() != null) {
            getProgressDialog().dismiss();
        }
        super.onStop();
    }

    /**
     * Same forwarding and dialog dismissal on destroy.
     */
    @Override
    public void onDestroy() {
        if (mapFragment != null) {
            mapFragment.onDestroy();
        }
        if (getProgressDialog() != null) {
            getProgressDialog().dismiss();
        }
        super.onDestroy();
    }

    /**
     * Clears freeItems and every "Offer" row from the feed on the UI thread before the pool pass,
     * then runs the given callback on the UI thread.
     */
    private class RemoveFreeItemAsync extends AsyncTask<String, String, String> {

        /**
         * Callback that onPostExecute runs on the UI thread once the offer rows are gone.
         */
        Callable<Void> nextThing = null;

        public RemoveFreeItemAsync(Callable<Void> callable) {
            this.nextThing = callable;
        }

        /**
         * onPreExecute runs on the UI thread, so feed is changed and the adapter notified on that
         * thread.
         */
        @Override
        protected void onPreExecute() {
            // Callers add freeItems back only after this finishes.
            CartCheckout.freeItems.clear();
            Iterator<Object> iterator = CartCheckout.feed.iterator();
            while (iterator.hasNext()) {
                Object object = iterator.next();
                if (object instanceof CartItem) {
                    CartItem item = (CartItem) object;
                    if (item.getAddon_name().equalsIgnoreCase("offer")) {
                        iterator.remove();
                    }
                }
            }
            offerApplied = false;
            cartBasketItemsAdapter.notifyDataSetChanged();
        }

        /**
         * Does no work, so the task amounts to the UI-thread cleanup above followed by the
         * callback below.
         */
        @Override
        protected String doInBackground(String... strings) {
            return null;
        }

        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);
            try {
                // Exceptions from the callback are printed and go no further.
                if (nextThing != null) {
                    nextThing.call();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
