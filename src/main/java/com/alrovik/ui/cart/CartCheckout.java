package com.alrovik.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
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
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.JSONArrayRequestListener;
import com.androidnetworking.interfaces.JSONObjectRequestListener;
import com.bumptech.glide.Glide;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.alrovik.MyApp;
import com.alrovik.R;
import com.alrovik.activity.AuthActivity;
import com.alrovik.activity.NoInternetActivity;
import com.alrovik.activity.RestaurantDetailsActivity;
import com.alrovik.activity.TransportActivity;
import com.alrovik.adapters.CartBasketItemsAdapter;
import com.alrovik.adapters.DefaultInstructionsAdapter;
import com.alrovik.base.BaseFragment;
import com.alrovik.common.CommonFunctions;
import com.alrovik.common.Validators;
import com.alrovik.interfaces.DialogDismissListener;
import com.alrovik.interfaces.MoneyTextWatcher;
import com.alrovik.models.Address;
import com.alrovik.models.ApiError;
import com.alrovik.models.Cart;
import com.alrovik.models.CartItem;
import com.alrovik.models.CartSummary;
import com.alrovik.models.DayOffer;
import com.alrovik.models.DayPriceOffer;
import com.alrovik.models.DayProductOffer;
import com.alrovik.models.DefaultInstructions;
import com.alrovik.models.Header;
import com.alrovik.models.Menu;
import com.alrovik.models.MenuItemNew;
import com.alrovik.models.MultiplePriceOffer;
import com.alrovik.models.Offer;
import com.alrovik.models.OfferCheck;
import com.alrovik.models.OfferProduct;
import com.alrovik.models.OfferSimplify;
import com.alrovik.models.PaymentMethod;
import com.alrovik.models.PlaceOrder;
import com.alrovik.models.Postcode;
import com.alrovik.models.PriceOffer;
import com.alrovik.models.ProductOffer;
import com.alrovik.models.Restaurant;
import com.alrovik.models.RestaurantPaymentMethod;
import com.alrovik.models.Rewards;
import com.alrovik.models.TimeSlot;
import com.alrovik.models.TimeSlots;
import com.alrovik.models.UploadCartItems;
import com.alrovik.models.User;
import com.alrovik.models.Variant;
import com.alrovik.models.Voucher;
import com.alrovik.network.ApiEndPoints;
import com.alrovik.network.ApiUtils;
import com.alrovik.utils.Constants;
import com.alrovik.utils.LogUtils;
import com.alrovik.utils.ToastUtils;

import java.lang.reflect.Type;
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

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CartCheckoutFragment extends BaseFragment {

    private User loggedInUser = myApp.getMyPreferences().getLoggedInUser();

    Postcode defaultPostCode = myApp.getMyPreferences().getCurrentPostcode();

    ArrayList<UploadCartItems> cartItemArrayList = new ArrayList<>();
    ArrayList<Cart> CartArrayList = new ArrayList<>();

    private final ArrayList<Object> feed = new ArrayList<>();
    private final ArrayList<CartItem> cartItems = new ArrayList<>();
    private final ArrayList<CartItem> freeItems = new ArrayList<>();

    private ArrayList<Menu> restaurant_menu = new ArrayList<>();
    private final ArrayList<Menu> suggestedMenuItems = new ArrayList<>();

    private CartBasketItemsAdapter cartBasketItemsAdapter;
    private GoogleMap userMap;
    private SupportMapFragment mapFragment = null;


    private DefaultInstructionsAdapter defaultInstructionsAdapter;

    Calendar calendar = Calendar.getInstance();
    public static String pickupTimeSlot;
    public static String deliveryTimeSlot;
    public static String selectedTimeSlot;

    private int today_day, today_month, today_year;
    private int delivery_month, delivery_year, delivery_date;
    private boolean isDeliveryType = true;

    private int orderType = 0; // 1: delivery, 2: pickup, 0: none
    private final ArrayList<OfferSimplify> offers = new ArrayList<>();
    private final ArrayList<Cart> CartArraylist = new ArrayList<>();
    private TimeSlot selectedDeliveryTimeSlot;
    private TimeSlot selectedPickupTimeSlot;
    private int res_id = -1;
    private Restaurant restaurant;
    private Address defaultAddress;
    private LinearLayout llRedeem, llData, llAddress, llEarn, llCharity, llCherityFee, llDeliveryFee;
    private TextView tvServiceFee, tvSubtotal, tvDeliveryFee,  tvDiscount, tvTotal, tvCharityFee;
    private final String currency = myApp.getCurrencySymbol();
    private LinearLayout llCustomDelivery, llCustomPickup;
    private LinearLayout llTopCustomDelivery, llTopCustomPickup;
    private LinearLayout cvDeliveryInstructions,ll_Reward_Discount,ll_Discount,ll_DriverTip;

    private LinearLayout llDeliveryInstructions, llSelectProducts, llLoading, llServiceCharge, llPlaceOrder, llTip;
    private TextView tvDeliveryInstructions, tvZipcode, tvPaymentMethodName,  tvAddress, tvAddressUsername, tvSplitWalletInfo, cvCharityFee;
    private TextView tvCustomPickup, tvCustomDelivery, tvCustomSubDelivery, tvCustomSubPickup, tvEarn, tvRedeemPoints, tvVoucherList;
    private TextView tvSelectProducts, cvDiscount, tvOrderTotal, tvDriverTip, tvEditOrder, tvCharity, tvDeliveryDate, tvOrderDateLabel,tvRewardDiscount;
    private TextView tvScreenTitle;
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
    boolean call_offer_check = true;
    private boolean freeDelivery;
    private float customTipAmount = 0;

    private boolean multiplePriceOfferApplied, multiplPriceOfferApplicable;
    private OfferCheck priceOffer;
    private OfferCheck appliedPriceOffer;

    private OfferCheck offerCheck;
    private float cartSubtotal = 0, cartServiceFee = 0, cartDeliveryFee = 0, cartDiscount = 0, cartRewardDiscount = 0, cartTotal = 0, cartTip = 0, cartCharity = 0, cartOffer = 0;
    private float cartRedeem, cartEarn;
    private boolean voucherApplied = false, isPlaceOrderAddress = false;
    private Voucher appliedVoucher;
    private Rewards appliedRewards;

    private boolean isRewardsLoading;
    private PaymentMethod paymentMethod;
    private float voucherDiscount;
    private boolean moveToNext;
    private float offerPercentage, offerAmount;

    private final boolean dineIn = false;
    private final ArrayList<Address> deliverableAddresses = new ArrayList<>();
    private Address deliverableAddress;
    private final ArrayList<DefaultInstructions> defaultInstructions = new ArrayList<>();
    private final ArrayList<DefaultInstructions> selectedDeliveryInstructions = new ArrayList<>();
    private String Order_point;

    public static CartCheckoutFragment getInstance() {
        final CartCheckoutFragment checkoutFragment = new CartCheckoutFragment();
        Bundle bundle = new Bundle();
        checkoutFragment.setArguments(bundle);
        return checkoutFragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (getActivity() != null) {
            getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        }
        // res_id stays -1 until this database read finishes. firstMethod() waits 10 ms and treats
        // -1 or 0 as an empty cart.
        new Thread(() -> res_id = myApp.getAppDatabase().cartDao().getRestaurantId()).start();
        return inflater.inflate(R.layout.fragment_cart_checkout,container,false);
    }

    /**
     * cartSubtotal comes from the database summary. The offer and rewards check then runs with
     * this new value.
     */
    private void fetchCartSummary() {
        new Thread(() -> {
            try {
                cartSummary = myApp.getAppDatabase().cartDao().getCartSummary();
                cartSubtotal = cartSummary.total;
                CommonFunctions.notifyCartCount(getContext());
                checkAndGetRewards();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }).start();
    }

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

            setListeners();
            firstMethod();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void firstMethod() {
        try {
            // The short delay gives the res_id read a chance to finish before it is checked.
            new Handler().postDelayed(() -> {
                if (loggedInUser == null) {
                    startActivity(new Intent(getActivity(), AuthActivity.class));
                    getActivity().finish();
                } else {
                    if (res_id != 0 && res_id != -1) {
                        fetchData();
                        loadGoogleMap();
                    } else {
                        showEmptyCartUi();
                    }
                }
            }, 10);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void loadGoogleMap() {
        try {
            if (mapFragment == null) {
                mapFragment = SupportMapFragment.newInstance();
                mapFragment.getMapAsync(googleMap -> {
                    if (getActivity() != null) {
                        userMap = googleMap;
                        if (defaultAddress != null) {
                            // latitude and longitude are stored as text and must parse as doubles,
                            // or the catch skips the marker.
                            LatLng latLng = new LatLng(Double.parseDouble(defaultAddress.latitude), Double.parseDouble(defaultAddress.longitude));
                            googleMap.addMarker(new MarkerOptions().position(latLng).title(defaultAddress.flat_no + ", " + defaultAddress.address));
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

    private void showEmptyCartUi() {
        try {
            if (getActivity() != null) {
                getActivity().runOnUiThread(() -> {
                    llData.setVisibility(View.GONE);
                    llLoading.setVisibility(View.GONE);
                    rlNoData.setVisibility(View.VISIBLE);
                    CommonFunctions.notifyCartCount(getContext());
                });
            }
            new Thread(() -> CommonFunctions.deleteAllCart()).start();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void initViews(View view) {
        super.initViews(view);
        try {
            tvVoucherList = view.findViewById(R.id.tvVoucherLists);
            tvScreenTitle = view.findViewById(R.id.tvScreenTitle);
            ivBackArrow = view.findViewById(R.id.ivBackArrow);
            llBackArrow = view.findViewById(R.id.llBackArrow);
            tvUserName =  view.findViewById(R.id.tvUserName);

            tvScreenTitle.setText("Checkout");
            tvScreenTitle.setVisibility(View.VISIBLE);
            ll_Discount=view.findViewById(R.id.ll_Discount);
            ll_Reward_Discount=view.findViewById(R.id.ll_Reward_Discount);
            rlNoData = view.findViewById(R.id.llNoData);
            llLoading = view.findViewById(R.id.llLoading);
            pbLoading = view.findViewById(R.id.pbLoading);
            nestedScrollView = view.findViewById(R.id.nestedScrollView);
            llData = view.findViewById(R.id.llData);
            pbAddress = view.findViewById(R.id.pbAddress);
            llAddress = view.findViewById(R.id.llAddressBlock);

            tvUserName = view.findViewById(R.id.tvUserName);
            tvAddressUsername = view.findViewById(R.id.tvAddressUsername);
            tvAddress = view.findViewById(R.id.tvAddress);
            tvZipcode = view.findViewById(R.id.tvZipcode);
            tvChangeAddress = view.findViewById(R.id.tvChangeLocation);
            ivRestaurantLogo = view.findViewById(R.id.ivRestaurantLogo);
            rvCartItems = view.findViewById(R.id.rvCartItems);

            tvDeliveryDate = view.findViewById(R.id.tvDeliveryDate);
            cvDeliveryInstructions = view.findViewById(R.id.cvDeliveryInstructions);
            llDeliveryInstructions = view.findViewById(R.id.llDeliveryInstructions);

            llCustomDelivery = view.findViewById(R.id.llLeft);
            llCustomPickup = view.findViewById(R.id.llRight);
            llTopCustomDelivery = view.findViewById(R.id.topLeft);
            llTopCustomPickup = view.findViewById(R.id.topRight);
            tvCustomDelivery = view.findViewById(R.id.title1);
            tvCustomPickup = view.findViewById(R.id.title2);
            tvCustomSubDelivery = view.findViewById(R.id.subtitle1);
            tvCustomSubPickup = view.findViewById(R.id.subtitle2);
            ivCustomDelivery = view.findViewById(R.id.icon1);
            ivCustomPickup = view.findViewById(R.id.icon2);
            cvDeliveryDate = view.findViewById(R.id.cvDeliveryDate);
            tvDeliveryInstructions = view.findViewById(R.id.tvDeliveryInstructions);
            etDeliveryInstructions = view.findViewById(R.id.etDeliveryInstructions);
            etDeliveryInstructions.clearFocus();
            etPromocode = view.findViewById(R.id.etPromocode);
            btnApplyPromocode = view.findViewById(R.id.btnPromoApply);
            tvOrderDateLabel = view.findViewById(R.id.tvOrderDateLabel);
            tvSelectProducts = view.findViewById(R.id.tvSelectProducts);
            llSelectProducts = view.findViewById(R.id.llSelectProducts);
            ivSelectProduct = view.findViewById(R.id.ivSelectProducts);
            tvSubtotal = view.findViewById(R.id.tvSubtotal);
            tvDeliveryFee = view.findViewById(R.id.tvDeliveryFee);
            tvServiceFee = view.findViewById(R.id.tvServiceFee);
            tvDriverTip= view.findViewById(R.id.tvDriverTip);
            llServiceCharge = view.findViewById(R.id.ll_ServiceCharge);
            llDeliveryFee = view.findViewById(R.id.llDeliveryFee);
            ll_DriverTip= view.findViewById(R.id.ll_DriverTip);
            tvDiscount = view.findViewById(R.id.tvDiscount);
            cvDiscount = view.findViewById(R.id.cvDiscount);
            tvRewardDiscount = view.findViewById(R.id.tvRewardDiscount);
            tvTotal = view.findViewById(R.id.tvTotal);
            tvOrderTotal = view.findViewById(R.id.tvOrderTotal);
            llPaymentMethod = view.findViewById(R.id.llPaymentMethod);
            tvPaymentMethodName = view.findViewById(R.id.tvPaymentMethodName);
            ivPaymentMethod = view.findViewById(R.id.ivPaymentMethod);
            tvWalletSplitName=view.findViewById(R.id.tvWalletSplitName);
            llSplitWalletMethod=view.findViewById(R.id.llWalletSplit);
            tvSplitWalletInfo=view.findViewById(R.id.tvWalletSplitInfo);
            ivCloseSplit=view.findViewById(R.id.ivCloseSplit);
            etOrderInstruction = view.findViewById(R.id.etOrderInstruction);
            llPlaceOrder = view.findViewById(R.id.llPlaceOrder);
            llTip = view.findViewById(R.id.llTip);
            llCharity = view.findViewById(R.id.llCharity);
            tvCharity = view.findViewById(R.id.tvCharityAmount);
            cbCharity = view.findViewById(R.id.cbCharity);
            llCherityFee = view.findViewById(R.id.llCherityFee);
            cvCharityFee = view.findViewById(R.id.cvCharityFee);
            tvCharityFee = view.findViewById(R.id.tvCharityFee);
            llRedeem = view.findViewById(R.id.llRedeem);
            cbRedeem = view.findViewById(R.id.cbRedeem);
            tvRedeemPoints = view.findViewById(R.id.tvRedeemPoints);
            animationRedeemLoading = view.findViewById(R.id.animationRedeemLoading);
            tvEarn = view.findViewById(R.id.tvEarn);
            llEarn = view.findViewById(R.id.llEarn);
            rgTip = view.findViewById(R.id.rgTip);
            rbNo = view.findViewById(R.id.rbNo);
            rb1 = view.findViewById(R.id.rb1);
            rb2 = view.findViewById(R.id.rb2);
            rbCustom = view.findViewById(R.id.rbCustom);
            rbEdit = view.findViewById(R.id.rbEdit);
            tvEditOrder = view.findViewById(R.id.tvEditOrder);

            rvInstructions = view.findViewById(R.id.rvDeliveryInstructions);
            rvInstructions.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
            defaultInstructionsAdapter = new DefaultInstructionsAdapter(defaultInstructions, (position, data) -> {
                selectedDeliveryInstructions.clear();
                for (DefaultInstructions instruction : (ArrayList<DefaultInstructions>) data) {
                    if (instruction.isSelected) {
                        selectedDeliveryInstructions.add(instruction);
                    } else {
                        selectedDeliveryInstructions.remove(instruction);
                    }
                }
            });
            rvInstructions.setAdapter(defaultInstructionsAdapter);

            rvCartItems.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
            cartBasketItemsAdapter = new CartBasketItemsAdapter(getActivity(), feed, (position, data) -> {
                if (data instanceof CartItem) {
                    incrementQuantity(position, data);
                } else if (data instanceof Menu) {
                    Menu menu = (Menu) data;
                    if (menu.price_option.equalsIgnoreCase("multiple") || menu.menu_addon.equalsIgnoreCase("yes")) {
                        MenuItemDetailBottomsheetFragment bottomsheetFragment = MenuItemDetailBottomsheetFragment.getInstance(menu);
                        bottomsheetFragment.show(getChildFragmentManager(), "addon");
                        bottomsheetFragment.setDialogDismissListener(addItemCartDialogListener);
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
            rvCartItems.setItemAnimator(null);

            today_day = calendar.get(Calendar.DATE);
            today_month = calendar.get(Calendar.MONTH);
            today_year = calendar.get(Calendar.YEAR);

            // Calendar.MONTH starts at 0, so 1 is added to store months as 1 to 12, which the API
            // date strings expect.
            delivery_month = today_month + 1;
            delivery_year = today_year;
            delivery_date = today_day;

            tvDeliveryDate.setText("Select date: Today");

            defaultAddress = myApp.getMyPreferences().getCurrentAddress();
            rb1.setText(myApp.getCurrencySymbol() + "1.00");
            rb2.setText(myApp.getCurrencySymbol() + "2.00");

            if (myApp.getMyPreferences().getSiteSettings().charity_amount > 0) {
                tvCharity.setText(currency + MyApp.df.format(myApp.getMyPreferences().getSiteSettings().charity_amount));
                cbCharity.setText(myApp.getMyPreferences().getSiteSettings().charity_message);
                llCharity.setVisibility(View.VISIBLE);
            } else {
                llCharity.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    DialogDismissListener paymentMethodSelectListener = new DialogDismissListener() {
        @Override
        public void onDialogDismiss(Object data) {
            try {
                if (data instanceof PaymentMethod) {
                    paymentMethod = (PaymentMethod) data;
                    if (paymentMethod.type.equalsIgnoreCase("paypal") && restaurant.paypal_minimum_order > cartSubtotal) {
                        ToastUtils.makeSnackToast(getActivity(), "Paypal minimum order value is " + myApp.getCurrencySymbol() + MyApp.df.format(restaurant.paypal_minimum_order));
                        paymentMethod = null;
                        moveToNext = false;
                    }
                    if (paymentMethod.type.equalsIgnoreCase("stripe") && restaurant.card_minimum_order > cartSubtotal) {
                        ToastUtils.makeSnackToast(getActivity(), "Card minimum order value is " + myApp.getCurrencySymbol() + MyApp.df.format(restaurant.card_minimum_order));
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

    private void setListeners() {
        try {
            llBackArrow.setOnClickListener(view -> {
                if (getActivity() != null) {
                    getActivity().onBackPressed();
                }
            });

            llCustomPickup.setOnClickListener(v -> {
                pickupType(1);
                if (llCustomDelivery.isEnabled()) {
                    deliveryType(2);
                }
                if (selectedPickupTimeSlot != null) {
                    tvDeliveryDate.setText(selectedPickupTimeSlot.name);
                    try {
                        if (selectedPickupTimeSlot.name.equalsIgnoreCase("asap")) {
                            Calendar calendar = Calendar.getInstance();
                            delivery_date = calendar.get(Calendar.DAY_OF_MONTH);
                            delivery_month = calendar.get(Calendar.MONTH) + 1;
                            delivery_year = calendar.get(Calendar.YEAR);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    tvDeliveryDate.setText(getFirstSlot(restaurant.pickup_time_slot));
                }
                appliedVoucher = null;
                CommonFunctions.hideKeyboard(getActivity(), etPromocode);
                if (voucherApplied) {
                    validateVoucher(false);
                } else {
                    cartCalculations();
                }
                getSelectedDateAndTime(tvDeliveryDate.getText().toString());
            });

            llCustomDelivery.setOnClickListener(v -> {
                deliveryType(1);
                if (llCustomPickup.isEnabled()) {
                    pickupType(2);
                }
                if (selectedDeliveryTimeSlot != null) {
                    tvDeliveryDate.setText(selectedDeliveryTimeSlot.name);
                } else {
                    tvDeliveryDate.setText(getFirstSlot(restaurant.delivery_time_slot));

                }
                appliedVoucher = null;
                CommonFunctions.hideKeyboard(getActivity(), etPromocode);
                if (voucherApplied) {
                    validateVoucher(false);
                } else {
                    cartCalculations();
                }
                getSelectedDateAndTime(tvDeliveryDate.getText().toString());
            });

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

            tvDeliveryDate.setOnClickListener(v -> {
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
                    selectedSlot.name = selectedTimeSlot;
                }
                ShowTimeSlotBottomSheetFragment fragment = ShowTimeSlotBottomSheetFragment.getInstance(slots, selectedSlot);
                fragment.show(getChildFragmentManager(), "timeslots");
                fragment.setDialogDismissListener(data -> {
                    TimeSlot item = (TimeSlot) data;
                    tvDeliveryDate.setText(item.name);
                    if (orderType == 1) {
                        isDeliveryType = true;
                        selectedDeliveryTimeSlot = item;
                        deliveryTimeSlot = selectedDeliveryTimeSlot.time;
                        selectedTimeSlot = deliveryTimeSlot;
                    }
                    if (orderType == 2) {
                        isDeliveryType = false;
                        selectedPickupTimeSlot = item;
                        pickupTimeSlot = selectedPickupTimeSlot.time;
                        selectedTimeSlot = pickupTimeSlot;
                    }
                    Calendar cal = Calendar.getInstance();
                    // plusDay counts days from today. Example: 1 gives tomorrow's date, and
                    // Calendar handles the change of month.
                    cal.add(Calendar.DATE, item.plusDay);
                    delivery_date = cal.get(Calendar.DATE);
                    delivery_month = cal.get(Calendar.MONTH) + 1;
                    delivery_year = cal.get(Calendar.YEAR);
                    getSelectedDateAndTime(tvDeliveryDate.getText().toString());
                    cartCalculations();
                });
            });

            btnApplyPromocode.setOnClickListener(v -> {
                if (voucherApplied) {
                    voucherApplied = false;
                    appliedVoucher = null;
                    validateVoucher(false);
                    ToastUtils.makeSnackToast(getActivity(), "Promo code removed");
                } else {
                    if (!Validators.isNullOrEmpty(etPromocode.getText().toString())) {
                        new Thread(() -> applyPromocode()).start();
                    } else {
                        ToastUtils.makeSnackToast(getActivity(), "Please enter promo code first");
                    }
                }
            });

            tvVoucherList.setOnClickListener(v -> {
                Restaurant restaurantModel = restaurant;
                String type = orderType == 1 ? "delivery" : "pickup";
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
                    date = availableSlot.date;
                }

                VoucherListBottomsheetFragment fragment = VoucherListBottomsheetFragment.getInstance(restaurantModel, type, date);
                fragment.show(getActivity().getSupportFragmentManager(), "vouchers");
                fragment.setDialogDismissListener(data -> {
                    if (data instanceof Voucher) {
                        etPromocode.setText(((Voucher) data).voucher_code);
                        applyPromocode();
                    }
                });
            });

            tvChangeAddress.setOnClickListener(v -> {
                openDeliveryAddressDialog(true);
            });

            llPlaceOrder.setOnClickListener(v -> {
               if(isValidOrder()){
                   startActivity(new Intent(getActivity(), TransportActivity.class)
                           .putExtra("destination", "payment_method")
                           .putExtra("name","Payment")
                           .putExtra("dineIn", dineIn)
                           .putExtra("wallet_payment", restaurant.wallet_payment)
                           .putExtra("dinein_wallet_payment", restaurant.dinein_wallet_payment)
                           .putExtra("restaurant_id", String.valueOf(res_id))
                           .putExtra("place_order", new Gson().toJson(PlaceOrderParms()))
                           .putExtra("Total",getCartTotal())
                   );
               }
            });

            ivCloseSplit.setOnClickListener(v -> {
                cartCalculations();
                llSplitWalletMethod.setVisibility(View.GONE);
                split = false;
                paidFull = true;
            });

            // Preset tips are whole amounts of 1 and 2. The edit button opens the dialog, and the
            // totals are recalculated even before it closes.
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

            cbCharity.setOnCheckedChangeListener((buttonView, isChecked) -> {
                if (isChecked) {
                    cartCharity = myApp.getMyPreferences().getSiteSettings().charity_amount;
                    llCherityFee.setVisibility(View.VISIBLE);
                    cvCharityFee.setText(myApp.getMyPreferences().getSiteSettings().charity_message);
                } else {
                    cartCharity = 0;
                    llCherityFee.setVisibility(View.GONE);
                }
                cartCalculations();
            });

            tvEditOrder.setOnClickListener(v -> {
                startActivity(new Intent(getActivity(), RestaurantDetailsActivity.class)
                        .putExtra("resId", res_id)
                        .putExtra("res_name", restaurant.restaurant_name));
                if (getActivity() != null) {
                    getActivity().finish();
                }
            });

            llSelectProducts.setOnClickListener(v -> {
                try {

                    // If no offer is applied yet, the picker shows the eligible offers from the
                    // latest offer check.
                    MultipleFreeItemsOfferBottomFragment fragment = MultipleFreeItemsOfferBottomFragment.getInstance(
                            appliedPriceOffer,
                            appliedPriceOffer != null ? appliedPriceOffer.getProducts() : offerCheck.eligible_offers
                    );
                    fragment.show(getChildFragmentManager(), "multiple_product_offers");
                    fragment.setDialogDismissListener(data -> {
                        // Old free rows are removed first, and the new selection is added once
                        // removal has finished.
                        RemoveFreeItemAsync removeFreeItemAsync = new RemoveFreeItemAsync(() -> {
                            if (data instanceof OfferCheck) {
                                priceOffer = (OfferCheck) data;
                                appliedPriceOffer = priceOffer;
                                tvSelectProducts.setText("Free product(s) selected, Click to view/change");
                                for (OfferProduct product : appliedPriceOffer.getProducts()) {
                                    if (product.checked && product.quantity > 0) {
                                        CartItem item = new CartItem();
                                        item.Menu_price = 0;
                                        item.menu_id = 0;
                                        item.id = 0;
                                        item.menu_name = product.name;
                                        item.menu_size = "";
                                        item.res_id = res_id;
                                        item.menu_type = "";
                                        item.quantity = product.quantity;
                                        item.Addon_name = "Offer";
                                        item.Addon_price = 0;
                                        item.Total = 0;
                                        freeItems.add(item);
                                        offerApplied = true;
                                    }
                                }
                                if (getActivity() != null) {
                                    getActivity().runOnUiThread(() -> {
                                        feed.addAll(freeItems);
                                        showSuggestions();
                                        cartBasketItemsAdapter.notifyDataSetChanged();
                                    });
                                }
                            }
                            return null;
                        });
                        removeFreeItemAsync.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                    });
                } catch (Exception e) {
                    e.printStackTrace();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void fetchData() {
        new Thread(() -> {
            fetchRestaurantDetails();
        }).start();
    }

    private void fetchRestaurantDetails() {
        try {

            if (getActivity() != null) {
                getActivity().runOnUiThread(() -> {
                    llLoading.setVisibility(View.VISIBLE);
                    llData.setVisibility(View.GONE);
                    llPlaceOrder.setEnabled(false);
                });
            }

            // The restaurant must load before slots, offers and the menu are fetched, because
            // their callbacks fill fields of this object.
            ApiUtils.getRestaurantDetails(String.valueOf(res_id), String.valueOf(loggedInUser.id), myApp.getMyPreferences().getCurrentPostcode().post_code).getAsJSONObject(new JSONObjectRequestListener() {
                @Override
                public void onResponse(JSONObject response) {
                    try {
                        restaurant = new Gson().fromJson(String.valueOf(response.toString()), Restaurant.class);
                        fetchTimeSlots();
                        fetchAllOffers();
                        fetchMenuItem();
                        myApp.getMyPreferences().saveOrderRestaurant(restaurant);
                        if (getActivity() != null) {
                            getActivity().runOnUiThread(() -> {
                                llLoading.setVisibility(View.GONE);
                                llData.setVisibility(View.VISIBLE);
                                llPlaceOrder.setEnabled(true);
                            });
                        }
                    } catch (JsonSyntaxException e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onError(ANError anError) {
                    try {
                        anError.printStackTrace();
                        if (getActivity() != null) {
                            getActivity().runOnUiThread(() -> {
                                llLoading.setVisibility(View.GONE);
                                llData.setVisibility(View.VISIBLE);
                                llPlaceOrder.setEnabled(true);
                            });
                        }
                        LogUtils.e("FETCH RESTAURANT FROM CART:::::", anError.getErrorBody());
                        if (!CommonFunctions.isConnected(getActivity())) {
                            startActivityForResult(new Intent(getActivity(), NoInternetActivity.class), Constants.CODE_NO_INTERNET);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void fetchTimeSlots() {
        try {
            ApiUtils.getRestaurantTimeSlots(String.valueOf(res_id), CommonFunctions.getToday()).getAsJSONObject(new JSONObjectRequestListener() {
                @Override
                public void onResponse(JSONObject response) {
                    try {
                        JSONObject jsonObject = new JSONObject(response.toString());
                        restaurant.delivery_time_slot = new Gson().fromJson(jsonObject.getJSONObject("delivery").toString(), TimeSlots.class);
                        restaurant.pickup_time_slot = new Gson().fromJson(jsonObject.getJSONObject("pickup").toString(), TimeSlots.class);
                        if (getActivity() != null) {
                            validateRestaurantOpeningAndClosing();
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        ToastUtils.makeToast(getContext(), e.toString());
                    }
                }

                @Override
                public void onError(ANError anError) {
                    anError.printStackTrace();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Shows only the instructions matching the current orderType, plus those marked "both".
     * Selections are cleared each time.
     */
    private void setupDeliveryInstructions() {
        try {
            selectedDeliveryInstructions.clear();
            if (restaurant.checkout_list != null && restaurant.checkout_list.size() > 0) {
                defaultInstructions.clear();
                for (DefaultInstructions instructions : restaurant.checkout_list) {
                    instructions.isSelected = false;
                    if (orderType == 2 && instructions.order_type.equalsIgnoreCase("pickup")) {
                        defaultInstructions.add(instructions);
                    } else if (orderType == 1 && instructions.order_type.equalsIgnoreCase("delivery")) {
                        defaultInstructions.add(instructions);
                    } else if (instructions.order_type.equalsIgnoreCase("both")) {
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
     * Replaces checkout_list with the server's instructions for the given mode: "1" means delivery
     * and anything else means pickup.
     */
    private void setupDeliveryInstructions(String order_type) {
        try {
            restaurant.checkout_list.clear();
            AndroidNetworking.get(ApiEndPoints.NEW_CHECKOUT_LIST)
                    .addQueryParameter("order_type", order_type.equalsIgnoreCase("1") ? "delivery" : "pickup")
                    .addQueryParameter("restaurant_id", String.valueOf(res_id))
                    .build()
                    .getAsJSONArray(new JSONArrayRequestListener() {
                        @Override
                        public void onResponse(JSONArray response) {
                            Type listType = new TypeToken<List<DefaultInstructions>>() {
                            }.getType();
                            ArrayList<DefaultInstructions> list = new ArrayList<>(new Gson().fromJson(response.toString(), listType));

                            try {
                                restaurant.checkout_list.addAll(list);
                                setupDeliveryInstructions();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }

                        @Override
                        public void onError(ANError anError) {
                            try {
                                anError.getErrorBody();
                                rvInstructions.setVisibility(View.GONE);

                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    });


        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Decides which order modes can be enabled. An online_order of "no" or a status of "false"
     * closes the screen. Otherwise a mode is enabled only if the restaurant offers it and has at
     * least one slot.
     */
    private void validateRestaurantOpeningAndClosing() {
        try {
            if (restaurant.online_order.equalsIgnoreCase("no")) {
                showRestaurantIsClosed("Unfortunately, " + restaurant.restaurant_name + " is currently not accepting online orders", true);
                deliveryType(0);
                pickupType(0);
                orderType = 0;
            } else {
                if (restaurant.status.equalsIgnoreCase("false")) {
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
                            tvDeliveryDate.setText(getFirstSlot(restaurant.delivery_time_slot));
                            if (restaurant.restaurant_pickup.equalsIgnoreCase("no") || !isSlotsAvailable(restaurant.pickup_time_slot)) {
                                pickupType(0);
                            }
                        } else {
                            deliveryType(0);
                            orderType = 0;
                            if (!restaurant.restaurant_pickup.equalsIgnoreCase("no") && isSlotsAvailable(restaurant.pickup_time_slot)) {
                                pickupType(1);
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
            // The checkout is set up even when closed, and the closed dialog is shown again if no
            // mode is left.
            continueSetupCheckoutScreen();
            if (orderType == 0) {
                showRestaurantIsClosed("Unfortunately, " + restaurant.restaurant_name + " is currently closed", true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Needs a non-null TimeSlots. Any non-empty day counts as having slots.
     */
    private boolean isSlotsAvailable(TimeSlots time_slot) {
        return !Validators.isNullOrEmpty(time_slot.today) || !Validators.isNullOrEmpty(time_slot.tomorrow) || !Validators.isNullOrEmpty(time_slot.dayaftertomorrow);
    }

    private void showRestaurantIsClosed(String message, boolean closeActivity) {
        try {
            RestaurantClosedDialogFragment fragment = RestaurantClosedDialogFragment.getInstance(message);
            fragment.show(getChildFragmentManager(), "restaurant_closed");
            fragment.setDialogDismissListener(data -> {
                if (closeActivity) {
                    if (getActivity() != null) {
                        getActivity().onBackPressed();
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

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
     * Tips are shown only for delivery when the restaurant allows them. In every other case the
     * tip is reset to 0, so it drops out of the total.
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
     * 0 disables delivery, 1 selects it and loads the delivery instructions, and 2 shows it as not
     * selected while keeping it clickable.
     */
    private void deliveryType(int types) {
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
     * Same states as deliveryType(), for collection.
     */
    private void pickupType(int types) {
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
     * Turns the shown slot label back into a delivery date and time, then runs the offer check
     * again. Any label other than asap, Today or Tomorrow is taken as two days ahead.
     */
    private void getSelectedDateAndTime(String label) {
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
            // A label without a space here, such as "Closed", throws
            // ArrayIndexOutOfBoundsException.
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
     * Returns the label for the first usable slot and sets delivery_date/month/year and
     * selectedTimeSlot to match. It tries today, then tomorrow, then the day after, and returns
     * "Closed" if none has slots.
     */
    private String getFirstSlot(TimeSlots timeSlots) {
        if (timeSlots != null) {
            if (!Validators.isNullOrEmpty(timeSlots.today)) {
                String[] todaySlots = timeSlots.today.split(",");
                if (todaySlots.length > 0) {
                    for (String time : todaySlots) {
                        // Slot times use "hh:mm a". Each one is combined with today's date to
                        // compare it with now.
                        Date date1 = CommonFunctions.convertStringDateToDate(CommonFunctions.formatMili(System.currentTimeMillis(), "dd-MM-yyyy") + " " + time, "dd-MM-yyyy hh:mm a");
                        // If any slot for today has already passed, the order becomes ASAP, and
                        // for delivery and pickup a matching ASAP TimeSlot is created.
                        if (date1.before(new Date())) {
                            selectedTimeSlot = "ASAP";
                            if (orderType == 1) {
                                deliveryTimeSlot = "ASAP";
                                selectedDeliveryTimeSlot = new TimeSlot();
                                selectedDeliveryTimeSlot.date = CommonFunctions.formatMili(System.currentTimeMillis(), "yyyy-MM-dd");
                                selectedDeliveryTimeSlot.name = "ASAP";
                                selectedDeliveryTimeSlot.time = CommonFunctions.formatMili(System.currentTimeMillis(), "hh:mm a");
                            }
                            if (orderType == 2) {
                                pickupTimeSlot = selectedTimeSlot;
                                selectedPickupTimeSlot = new TimeSlot();
                                selectedPickupTimeSlot.date = CommonFunctions.formatMili(System.currentTimeMillis(), "yyyy-MM-dd");
                                selectedPickupTimeSlot.name = "ASAP";
                                selectedPickupTimeSlot.time = CommonFunctions.formatMili(System.currentTimeMillis(), "hh:mm a");

                                Calendar cal = Calendar.getInstance();
                                delivery_date = cal.get(Calendar.DATE);
                                delivery_month = cal.get(Calendar.MONTH) + 1;
                                delivery_year = cal.get(Calendar.YEAR);
                            }
                            return "ASAP";
                        }
                    }
                }
                selectedTimeSlot = todaySlots[0];
                String timeText = CommonFunctions.formatDate(selectedTimeSlot, "hh:mm a", "HH:mm");
                Calendar cal = Calendar.getInstance();
                delivery_date = cal.get(Calendar.DATE);
                delivery_month = cal.get(Calendar.MONTH) + 1;
                delivery_year = cal.get(Calendar.YEAR);
                // The label is turned back into a date by getSelectedDateAndTime(), which splits
                // on spaces. It relies on the "Today"/"Tomorrow" prefixes and a time after the
                // first space.
                return String.format("Today: %s", timeText);
            } else if (!Validators.isNullOrEmpty(timeSlots.tomorrow)) {
                String[] timeSlot = timeSlots.tomorrow.split(",");
                if (timeSlot.length > 0) {
                    selectedTimeSlot = timeSlot[0];
                    String timeText = CommonFunctions.formatDate(selectedTimeSlot, "hh:mm a", "HH:mm");
                    Calendar cal = Calendar.getInstance();
                    cal.add(Calendar.DATE, 1);
                    delivery_date = cal.get(Calendar.DATE);
                    delivery_month = cal.get(Calendar.MONTH) + 1;
                    delivery_year = cal.get(Calendar.YEAR);
                    return String.format("Tomorrow: %s", timeText);
                }

            } else if (!Validators.isNullOrEmpty(timeSlots.dayaftertomorrow)) {
                String[] timeSlot = timeSlots.dayaftertomorrow.split(",");
                if (timeSlot.length > 0) {
                    selectedTimeSlot = timeSlot[0];
                    String timeText = CommonFunctions.formatDate(selectedTimeSlot, "hh:mm a", "HH:mm");
                    Calendar cal = Calendar.getInstance();
                    cal.add(Calendar.DATE, 2);
                    delivery_date = cal.get(Calendar.DATE);
                    delivery_month = cal.get(Calendar.MONTH) + 1;
                    delivery_year = cal.get(Calendar.YEAR);
                    // The day-after label is a numeric date. getSelectedDateAndTime() treats any
                    // label without "Today"/"Tomorrow" as two days ahead.
                    return String.format("%d/%d/%d: %s", delivery_date, delivery_month, delivery_year, timeText);
                }
            }
        }
        return "Closed";
    }

    /**
     * Keeps the saved default method only if the restaurant allows it on Android. Wallet or credit
     * needs wallet_payment "yes".
     */
    private void displayPaymentMethod() {
        paymentMethod = myApp.getMyPreferences().getDefaultPaymentMethod();
        if (paymentMethod != null) {
            if (!Validators.isNullOrEmpty(restaurant.wallet_payment)) {
                boolean isWalletEnabled = restaurant.wallet_payment.equalsIgnoreCase("yes");
                if (isWalletEnabled && paymentMethod.type.equalsIgnoreCase("wallet") || isWalletEnabled && paymentMethod.type.equalsIgnoreCase("credit")) {
                    displayDefaultPayment();
                    return;
                } else {
                    displaySelectPaymentMethod();
                }
            }
            for (RestaurantPaymentMethod payment_method : restaurant.payment_methods) {
                if (payment_method.payment_method.payment_method_name.equalsIgnoreCase("cod")) {
                    if (payment_method.android_status.equalsIgnoreCase("y") && paymentMethod.type.equalsIgnoreCase("cod")) {
                        displayDefaultPayment();
                        return;
                    }
                    displaySelectPaymentMethod();
                } else if (payment_method.payment_method.payment_method_name.equalsIgnoreCase("stripe")) {
                    if (payment_method.android_status.equalsIgnoreCase("y") && paymentMethod.type.equalsIgnoreCase("stripe")) {
                        displayDefaultPayment();
                        return;
                    }
                    displaySelectPaymentMethod();
                } else if (payment_method.payment_method.payment_method_name.equalsIgnoreCase("paypal")) {
                    if (payment_method.android_status.equalsIgnoreCase("y") && paymentMethod.type.equalsIgnoreCase("paypal")) {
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

    private void displaySelectPaymentMethod() {
        ivPaymentMethod.setVisibility(View.GONE);
        tvPaymentMethodName.setText(null);
        tvPaymentMethodName.setHint("Select payment method");
    }

    private void displayDefaultPayment() {
        ivPaymentMethod.setVisibility(View.VISIBLE);
        tvPaymentMethodName.setHint(null);
        int resId=myApp.paymentMethodLogo(paymentMethod);
        if (resId!=-1){
            ivPaymentMethod.setImageResource(resId);
        } else {
            ivPaymentMethod.setVisibility(View.INVISIBLE);
        }
        tvPaymentMethodName.setText(paymentMethod.title);
    }

    /**
     * Reloads the cart from the database on a worker thread. An empty cart switches to the empty
     * view. Otherwise the cart is synced online.
     */
    private void updateCartAdapterAndAmount() {
        try {
            new Thread(() -> {
                feed.clear();
                cartItems.clear();
                cartItems.addAll(myApp.getAppDatabase().cartDao().getAll());
                // showEmptyCartUi() also deletes all cart rows.
                if (cartItems.size() == 0) {
                    showEmptyCartUi();
                } else {
                    feed.addAll(cartItems);
                    if (getActivity() != null) {
                        getActivity().runOnUiThread(() -> cartBasketItemsAdapter.notifyDataSetChanged());
                    }
                    cartItemArrayList.clear();
                    for (CartItem item : cartItems) {
                        StringBuilder size = new StringBuilder();
                        if (!Validators.isNullOrEmpty(item.menu_size)) {
                            size.append(item.menu_size).append(", ");
                        }
                        UploadCartItems uploadCartItems = new UploadCartItems();
                        if (!Validators.isNullOrEmpty(item.Addon_name)) {
                            uploadCartItems.subaddons_name = size.toString() + item.Addon_name;
                        } else if (!Validators.isNullOrEmpty(item.menu_size)) {
                            uploadCartItems.subaddons_name = item.menu_size;
                        }
                        uploadCartItems.menu_price = item.Menu_price;
                        uploadCartItems.menu_id = item.menu_id;
                        uploadCartItems.menu_name = item.menu_name;
                        uploadCartItems.quantity = item.quantity;
                        uploadCartItems.restaurant_id = item.res_id;
                        uploadCartItems.total_price = item.Total;
                        uploadCartItems.customer_id = loggedInUser.id;

                        cartItemArrayList.add(uploadCartItems);
                    }
                    CommonFunctions.updateCartOnline(loggedInUser.id, new Gson().toJson(cartItemArrayList));
                }
            }).start();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Fills CartArraylist for the offer-check request. Unlike getCartDetails(), it leaves out free
     * rows and instructions, and joins size and addon with "," without a space.
     */
    private void setupcartItems() {
        try {
            CartArraylist.clear();
            for (CartItem item : cartItems) {
                Cart cart = new Cart();
                if (!Validators.isNullOrEmpty(item.Addon_name)) {
                    StringBuilder size = new StringBuilder();
                    if (!Validators.isNullOrEmpty(item.menu_size)) {
                        size.append(item.menu_size).append(",");
                    }
                    cart.subaddons_name = size + item.Addon_name;
                } else if (!Validators.isNullOrEmpty(item.menu_size)) {
                    cart.subaddons_name = item.menu_size;
                } else {
                    cart.subaddons_name = item.Addon_name;
                }
                cart.menu_price = String.valueOf(item.Menu_price);
                cart.menu_id = String.valueOf(item.menu_id);
                cart.menu_name = item.menu_name;
                cart.quantity = String.valueOf(item.quantity);
                cart.restaurant_id = String.valueOf(item.res_id);
                cart.total_price = String.valueOf(item.Total);
                CartArraylist.add(cart);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void checkWithDeliverableAddresses(Address deliverableAddress1) {
        try {
            AndroidNetworking.get(ApiEndPoints.NEW_ADDRESSBOOK + "/" + deliverableAddress1.id)
                    .addQueryParameter("customer_id", String.valueOf(loggedInUser.id))
                    .addQueryParameter("restaurant_id", String.valueOf(res_id))
                    .build()
                    .getAsJSONObject(new JSONObjectRequestListener() {
                        @Override
                        public void onResponse(JSONObject response) {
                            // The server response replaces the address and sets the delivery fee
                            // and delivery_status used when placing the order.
                            deliverableAddress = new Gson().fromJson(response.toString(), Address.class);
                            cartCalculations();
                        }

                        @Override
                        public void onError(ANError anError) {
                            anError.printStackTrace();
                            if (!CommonFunctions.isConnected(getActivity())) {
                                myApp.noInternet(getActivity());
                            }
                        }
                    });

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void updateAddress() {
        try {
            if (deliverableAddress == null) {
                if (getActivity() != null) {
                    getActivity().runOnUiThread(() -> {
                        tvAddressUsername.setText(loggedInUser.first_name + " " + loggedInUser.last_name);
                        tvAddress.setText(defaultPostCode.street);
                        tvZipcode.setText(defaultPostCode.post_code);
                        llAddress.setVisibility(View.VISIBLE);
                        if (userMap != null) {
                            LatLng latLng = new LatLng(Double.parseDouble(defaultPostCode.latitude), Double.parseDouble(defaultPostCode.longitude));
                            if (marker == null) {
                                markerOptions = new MarkerOptions().position(latLng).title(defaultPostCode.street + ", " + defaultPostCode.post_code);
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
                        tvAddress.setText(deliverableAddress.flat_no + ", " + deliverableAddress.address);
                        tvZipcode.setText(deliverableAddress.zipcode);
                        if (userMap != null) {
                            LatLng latLng = new LatLng(Double.parseDouble(deliverableAddress.latitude), Double.parseDouble(deliverableAddress.longitude));
                            if (marker == null) {
                                markerOptions = new MarkerOptions().position(latLng).title(deliverableAddress.flat_no + ", " + deliverableAddress.address);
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

    private void openDeliveryAddressDialog(boolean isDismissible) {
        try {
            DeliverableChangeAddressDialog fragment = DeliverableChangeAddressDialog.getInstance(String.valueOf(res_id));
            fragment.show(getChildFragmentManager(), "dialog");
            fragment.setCancelable(isDismissible);
            fragment.setDialogDismissListener(deliverableAddressSelectListener);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * After an address is picked, the map and fees are updated. Payment starts only if the pick
     * came from the place-order check.
     */
    private final DialogDismissListener deliverableAddressSelectListener = selectedAddress -> {
        try {
            if (selectedAddress instanceof Address) {
                deliverableAddress = (Address) selectedAddress;
                defaultAddress = deliverableAddress;
                updateAddress();
                // isValidOrder() runs first, so the flag is still set when it opens the dialog
                // again for another bad address. The flag is only cleared after that.
                if (isValidOrder() && isPlaceOrderAddress) {
                    startActivity(new Intent(getActivity(), TransportActivity.class)
                            .putExtra("destination", "payment_method")
                            .putExtra("name","Payment")
                            .putExtra("dineIn", dineIn)
                            .putExtra("wallet_payment", restaurant.wallet_payment)
                            .putExtra("dinein_wallet_payment", restaurant.dinein_wallet_payment)
                            .putExtra("restaurant_id", String.valueOf(res_id))
                            .putExtra("place_order", new Gson().toJson(PlaceOrderParms()))
                            .putExtra("Total",getCartTotal())
                    );
                }
                isPlaceOrderAddress = false;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    };


    boolean split = false, paidFull = true;

    private void selectPaymentMethod() {
        PaymentMethodsFragment paymentMethodsFragment = PaymentMethodsFragment.getInstance(false,
                restaurant.payment_methods,
                restaurant.wallet_payment,
                restaurant.dinein_wallet_payment,
                paymentMethod != null ? paymentMethod : new PaymentMethod()
        );
        paymentMethodsFragment.show(getChildFragmentManager(), "select_payment_method");
        paymentMethodsFragment.setDialogDismissListener(paymentMethodSelectListener);

    }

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
                etTipAmount.setText(MyApp.df.format(customTipAmount));
                etTipAmount.setSelection(etTipAmount.getText().toString().length());
            }

            tvConfirm.setOnClickListener(v -> {
                try {
                    // Commas are removed before parsing, so "1,000.00" becomes 1000. Only values
                    // above 0 are accepted.
                    if (!etTipAmount.getText().toString().isEmpty() && Float.parseFloat(etTipAmount.getText().toString().replace(",", "")) > 0) {
                        CommonFunctions.hideKeyboard(getActivity(), etTipAmount);
                        customTipAmount = Float.parseFloat(etTipAmount.getText().toString().replace(",", ""));
                        cartTip = customTipAmount;
                        rbCustom.setText(myApp.getCurrencySymbol() + MyApp.df.format(customTipAmount));
                        rbCustom.setChecked(true);
                        rbCustom.setVisibility(View.VISIBLE);
                        builder.dismiss();
                        cartCalculations();
                    } else {
                        ToastUtils.makeSnackToast(getActivity(), "Please enter valid amount");
                    }
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
            });

            // Cancel restores the radio button for the current tip, so the edit button does not
            // stay checked.
            tvCancel.setOnClickListener(v -> {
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
     * Adds a suggested item that has no options, using its first variant. An existing row for the
     * same menu and variant has its quantity raised by 1.
     */
    private void addItemToCart(Menu menu, int position) {
        try {
            new Thread(() -> {

                String sub_name = null;

                if (menu.variants != null && menu.variants.size() > 0) {
                    sub_name = menu.variants.get(0).sub_name;
                }

                final CartItem item = myApp.getAppDatabase().cartDao().getCartMenuItem(menu.id, sub_name);
                if (item == null) {
                    Variant variant = null;
                    CartItem cartItem = new CartItem();
                    if (menu.variants != null && menu.variants.size() > 0) {
                        variant = menu.variants.get(0);
                        cartItem.quantity = 1;
                        float discountPercentage = menu.getProductPercentage();
                        // The discount is a percentage of the variant price. Example: 10.00 with
                        // 20 gives 8.00.
                        float tempPrice = variant.orginal_price * discountPercentage / 100.0f;
                        cartItem.Menu_price = variant.orginal_price - tempPrice;
                        cartItem.menu_id = variant.menu_id;
                        cartItem.id = variant.id;
                        cartItem.menu_name = menu.menu_name;
                        cartItem.menu_size = menu.menu_name.equalsIgnoreCase(variant.sub_name) ? "" : variant.sub_name;
                        cartItem.res_id = menu.restaurant_id;
                        cartItem.menu_type = menu.menu_type;
                        cartItem.Addon_name = "";
                        cartItem.Addon_price = 0;
                        cartItem.Total = (cartItem.quantity) * (cartItem.Menu_price + cartItem.Addon_price);
                        myApp.getAppDatabase().cartDao().insertAll(cartItem);
                        if (getActivity() != null) {
                            getActivity().runOnUiThread(this::updateCartAdapterAndAmount);
                        }
                    }
                } else {
                    if (menu.variants != null && menu.variants.size() > 0) {
                        Variant variant = menu.variants.get(0);
                        item.quantity += 1;
                        float percentage = menu.getProductPercentage();
                        float tempPrice = variant.orginal_price * percentage / 100.0f;
                        item.Menu_price = variant.orginal_price - tempPrice;
                        item.Total = (item.quantity) * (item.Menu_price + item.Addon_price);
                        myApp.getAppDatabase().cartDao().update(item);
                    }
                }

                if (getActivity() != null) {
                    getActivity().runOnUiThread(CartCheckoutFragment.this::fetchCartSummary);
                }
            }).start();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The database is checked first. If the row is gone, it is removed from the list; otherwise
     * the quantity goes up by 1 and Total is recalculated.
     */
    private void incrementQuantity(int position, Object data) {
        try {
            final CartItem item = (CartItem) data;
            new Thread(() -> {
                boolean isDeleted = false;
                final CartItem cartItem = MyApp.getInstance().getAppDatabase().cartDao().getCartItem(item.cartItemId);
                if (cartItem == null) {
                    ToastUtils.makeSnackToast(getActivity(), "Item already removed");
                    isDeleted = true;
                } else {
                    item.quantity += 1;
                    item.Total = (item.quantity) * (item.Menu_price + item.Addon_price);
                    MyApp.getInstance().getAppDatabase().cartDao().update(item);
                }
                if (getActivity() != null) {
                    boolean finalIsDeleted = isDeleted;
                    getActivity().runOnUiThread(() -> {
                        if (finalIsDeleted) {
                            feed.remove(position);
                            cartBasketItemsAdapter.notifyItemRemoved(position);
                            if (feed.size() == 0) {
                                ToastUtils.makeSnackToast(getActivity(), "Cart is empty");
                                showEmptyCartUi();
                            }
                        } else {
                            cartBasketItemsAdapter.notifyDataSetChanged();
                        }
                    });
                }
                llSelectProducts.setEnabled(false);
                fetchCartSummary();
            }).start();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * A quantity of 1 or less deletes the row instead of reaching 0. A deleted row causes a full
     * reload of the list.
     */
    private void decrementQuantity(int position, Object data) {
        try {
            final CartItem item = (CartItem) data;
            new Thread(() -> {
                boolean moveBack = false;
                final CartItem cartItem = MyApp.getInstance().getAppDatabase().cartDao().getCartItem(item.cartItemId);
                if (cartItem == null) {
                    ToastUtils.makeSnackToast(getActivity(), "Item already removed");
                    moveBack = true;
                } else if (item.quantity <= 1) {
                    MyApp.getInstance().getAppDatabase().cartDao().delete(item);
                    ToastUtils.makeSnackToast(getActivity(), "Item removed");
                    moveBack = true;
                } else {
                    item.quantity -= 1;
                    item.Total = (item.quantity) * (item.Menu_price + item.Addon_price);
                    MyApp.getInstance().getAppDatabase().cartDao().update(item);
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
     * Sends the typed code with the selected date. When no slot object exists, the date is built
     * from delivery_year/month/day without zero padding.
     */
    private void applyPromocode() {
        try {
            if (getActivity() != null) {
                getActivity().runOnUiThread(() -> {
                    progressDialog.show();
                    CommonFunctions.hideKeyboard(getActivity(), etPromocode);
                });
            }
            String customer_id = String.valueOf(loggedInUser.id);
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
                    date = availableSlot.date;
                }
            } else {
                if (selectedPickupTimeSlot == null) {
                    date = "" + delivery_year + "-" + (delivery_month) + "-" + (delivery_date);
                } else {
                    availableSlot = selectedPickupTimeSlot;
                    date = availableSlot.date;
                }
            }

            ApiUtils.applyPromoCode(customer_id, restaurant_id, voucherCode, order_type, date).getAsJSONObject(new JSONObjectRequestListener() {
                @Override
                public void onResponse(JSONObject response) {
                    // A successful response replaces appliedVoucher. validateVoucher(true) then
                    // decides whether it applies and shows the result.
                    appliedVoucher = new Gson().fromJson(response.toString(), Voucher.class);
                    validateVoucher(true);
                    if (getActivity() != null) {
                        getActivity().runOnUiThread(() -> {
                            etPromocode.setText("");
                            progressDialog.dismiss();
                        });
                    }
                }

                @Override
                public void onError(ANError anError) {
                    anError.printStackTrace();
                    LogUtils.e("APPLY PROMO ANERROR");
                    if (getActivity() != null) {
                        getActivity().runOnUiThread(() -> {
                            progressDialog.dismiss();
                            etPromocode.setText("");
                        });
                    }
                    // A 400 response carries an ApiError whose message is shown to the user.
                    if (anError.getErrorCode() == 400) {
                        ApiError error = anError.getErrorAsObject(ApiError.class);
                        ToastUtils.makeSnackToast(getActivity(), error.getMessage());
                    }
                    if (!CommonFunctions.isConnected(getActivity())) {
                        startActivityForResult(new Intent(getActivity(), NoInternetActivity.class), Constants.CODE_NO_INTERNET);
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Checks the applied voucher against order type, minimum value and offer mode, sets
     * voucherDiscount, and recalculates. With no voucher, it clears the voucher state.
     */
    private void validateVoucher(boolean showMessage) {
        try {
            // freeDelivery is reset on every pass. Only a free_delivery voucher that passes the
            // checks sets it again, and cartCalculations() reads it.
            freeDelivery = false;
            String message = "";
            if (appliedVoucher != null) {
                voucherDiscount = 0;
                // A free_delivery voucher is only considered for delivery orders. For pickup,
                // nothing in the voucher state changes here.
                if ((orderType == 1) || (!appliedVoucher.offer_mode.equalsIgnoreCase("free_delivery"))) {
                    // All three type flags must be present. Otherwise no field changes and no
                    // message is shown.
                    if (!Validators.isNullOrEmpty(appliedVoucher.delivery_type) && !Validators.isNullOrEmpty(appliedVoucher.pickup_type) && !Validators.isNullOrEmpty(appliedVoucher.dinein_type)) {
                        if (appliedVoucher.minimum_value <= cartSubtotal) {
                            if (appliedVoucher.offer_mode.equalsIgnoreCase("price")) {
                                voucherApplied = true;
                                // The type flags count as set when they are "true" or "1".
                                if ((appliedVoucher.delivery_type.equalsIgnoreCase("true") || appliedVoucher.delivery_type.equalsIgnoreCase("1")) && (appliedVoucher.pickup_type.equalsIgnoreCase("true") || appliedVoucher.pickup_type.equalsIgnoreCase("1"))) {
                                    voucherDiscount = appliedVoucher.offer_value;
                                    message = "Promo code applied successfully";
                                } else if ((appliedVoucher.delivery_type.equalsIgnoreCase("true") || appliedVoucher.delivery_type.equalsIgnoreCase("1")) && orderType == 1) {
                                    voucherDiscount = appliedVoucher.offer_value;
                                    message = "Promo code applied successfully";
                                } else if ((appliedVoucher.pickup_type.equalsIgnoreCase("true") || appliedVoucher.pickup_type.equalsIgnoreCase("1")) && orderType == 2) {
                                    voucherDiscount = appliedVoucher.offer_value;
                                    message = "Promo code applied successfully";
                                } else if ((appliedVoucher.delivery_type.equalsIgnoreCase("true") || appliedVoucher.delivery_type.equalsIgnoreCase("1")) && (appliedVoucher.pickup_type.equalsIgnoreCase("true") || appliedVoucher.pickup_type.equalsIgnoreCase("1")) || !(appliedVoucher.dinein_type.equalsIgnoreCase("true") || appliedVoucher.dinein_type.equalsIgnoreCase("1"))) {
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
                            } else if (appliedVoucher.offer_mode.equalsIgnoreCase("percentage")) {
                                voucherApplied = true;
                                if ((appliedVoucher.delivery_type.equalsIgnoreCase("true") || appliedVoucher.delivery_type.equalsIgnoreCase("1")) && (appliedVoucher.pickup_type.equalsIgnoreCase("true") || appliedVoucher.pickup_type.equalsIgnoreCase("1"))) {
                                    // offer_value is a percentage of the subtotal. Example: 10 on
                                    // a 25.00 subtotal gives 2.50.
                                    voucherDiscount = cartSubtotal * (appliedVoucher.offer_value / 100);
                                    message = "Promo code applied successfully";
                                } else if ((appliedVoucher.delivery_type.equalsIgnoreCase("true") || appliedVoucher.delivery_type.equalsIgnoreCase("1")) && orderType == 1) {
                                    voucherDiscount = cartSubtotal * (appliedVoucher.offer_value / 100);
                                    message = "Promo code applied successfully";
                                } else if ((appliedVoucher.pickup_type.equalsIgnoreCase("true") || appliedVoucher.pickup_type.equalsIgnoreCase("1")) && orderType == 2) {
                                    voucherDiscount = cartSubtotal * (appliedVoucher.offer_value / 100);
                                    message = "Promo code applied successfully";
                                } else if ((appliedVoucher.delivery_type.equalsIgnoreCase("true") || appliedVoucher.delivery_type.equalsIgnoreCase("1")) && (appliedVoucher.pickup_type.equalsIgnoreCase("true") || appliedVoucher.pickup_type.equalsIgnoreCase("1")) || !(appliedVoucher.dinein_type.equalsIgnoreCase("true") || appliedVoucher.dinein_type.equalsIgnoreCase("1"))) {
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
                            } else if (appliedVoucher.offer_mode.equalsIgnoreCase("free_delivery")) {
                                voucherDiscount = 0;
                                cartDeliveryFee = 0;
                                voucherApplied = true;
                                freeDelivery = true;
                                cartCalculations();
                                message = "Promo code applied successfully";
                            }
                        } else {
                            // Example message: "Minimum order value is £15.0". The raw float is
                            // printed without MyApp.df.
                            message = "Minimum order value is " + currency + appliedVoucher.minimum_value;
                            appliedVoucher = null;
                            voucherApplied = false;
                            cartCalculations();
                        }
                    }
                    if (showMessage) {
                        ToastUtils.makeSnackToast(getActivity(), message);
                    }
                }
            } else {
                voucherApplied = false;
                voucherDiscount = 0;
                cartCalculations();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void fetchAllOffers() {
        try {
            AndroidNetworking.get(ApiEndPoints.NEW_OFFERSALL)
                    .addQueryParameter("restaurant_id", String.valueOf(res_id))
                    .build().getAsJSONObject(new JSONObjectRequestListener() {
                @Override
                public void onResponse(JSONObject response) {
                    Type listType = new TypeToken<List<Voucher>>() {
                    }.getType();
                    Type listType2 = new TypeToken<List<MultiplePriceOffer>>() {
                    }.getType();
                    Type listType3 = new TypeToken<List<DayOffer>>() {
                    }.getType();
                    Type listType4 = new TypeToken<List<DayProductOffer>>() {
                    }.getType();
                    Type listType5 = new TypeToken<List<DayPriceOffer>>() {
                    }.getType();
                    Type listType6 = new TypeToken<List<Offer>>() {
                    }.getType();
                    Type listType7 = new TypeToken<List<ProductOffer>>() {
                    }.getType();
                    Type listType8 = new TypeToken<List<PriceOffer>>() {
                    }.getType();
                    try {
                        ArrayList<Voucher> vouchers = new ArrayList<>(new Gson().fromJson(response.getJSONArray("restaurant_vouchers").toString(), listType));
                        ArrayList<Voucher> user_vouchers = new ArrayList<>(new Gson().fromJson(response.getJSONArray("user_vouchers").toString(), listType));
                        ArrayList<MultiplePriceOffer> multiple_price_offer = new ArrayList<>(new Gson().fromJson(response.getJSONArray("multiple_price_offers").toString(), listType2));
                        ArrayList<DayOffer> day_offer = new ArrayList<>(new Gson().fromJson(response.getJSONArray("day_offers").toString(), listType3));
                        ArrayList<DayProductOffer> day_product_offer = new ArrayList<>(new Gson().fromJson(response.getJSONArray("day_product_offers").toString(), listType4));
                        ArrayList<DayPriceOffer> day_price_offer = new ArrayList<>(new Gson().fromJson(response.getJSONArray("day_price_offers").toString(), listType5));
                        ArrayList<Offer> offer = new ArrayList<>(new Gson().fromJson(response.getJSONArray("offers").toString(), listType6));
                        ArrayList<ProductOffer> product_offer = new ArrayList<>(new Gson().fromJson(response.getJSONArray("product_offers").toString(), listType7));
                        ArrayList<PriceOffer> price_offer = new ArrayList<>(new Gson().fromJson(response.getJSONArray("price_offers").toString(), listType8));

                        // The offer lists are appended. If the restaurant is not reloaded, calling
                        // this again keeps adding entries.
                        restaurant.multiple_price_offers.addAll(multiple_price_offer);
                        restaurant.voucherLists.addAll(user_vouchers);
                        restaurant.voucherLists.addAll(vouchers);
                        restaurant.day_offers.addAll(day_offer);
                        restaurant.day_product_offers.addAll(day_product_offer);
                        restaurant.day_price_offers.addAll(day_price_offer);
                        restaurant.offers.addAll(offer);
                        restaurant.product_offers.addAll(product_offer);
                        restaurant.price_offers.addAll(price_offer);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onError(ANError anError) {
                    anError.printStackTrace();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void fetchMenuItem() {
        try {
            ApiUtils.getMenuDetails("1", String.valueOf(res_id), "1").getAsJSONArray(new JSONArrayRequestListener() {
                @Override
                public void onResponse(JSONArray response) {
                    Type listType = new TypeToken<List<MenuItemNew>>() {
                    }.getType();
                    ArrayList<MenuItemNew> empList = new ArrayList<>(new Gson().fromJson(response.toString(), listType));
                    try {
                        restaurant_menu = new ArrayList<>();
                        restaurant.new_restaurant_menu.addAll(empList);
                        restaurant_menu.clear();
                        if (restaurant != null) {
                            if (restaurant.new_restaurant_menu != null) {
                                for (MenuItemNew menu : restaurant.new_restaurant_menu) {
                                    restaurant_menu.addAll(menu.menu);
                                }
                            }
                        }
                        // The delivery fee is checked only after the menu loads, and only when an
                        // address is saved.
                        if (defaultAddress != null) {
                            checkWithDeliverableAddresses(defaultAddress);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onError(ANError anError) {
                    anError.printStackTrace();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Old suggestions are removed, and then menu items marked is_suggest that are not yet in the
     * cart are added after a Header row.
     */
    private void showSuggestions() {
        try {
            if (restaurant != null && restaurant_menu != null) {
                removeSuggestedMenuItems();
                new Thread(() -> {
                    for (Menu menu : restaurant_menu) {
                        if (menu.is_suggest == 1) {
                            int count = myApp.getAppDatabase().cartDao().getMenuItemCartCounts(menu.id);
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

    private void checkAndGetRewards() {
        Offer_Check();
    }

    /**
     * Request body for the offer check. Most fields are sent empty or zero, because only the cart,
     * subtotal, order type and date affect the result.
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
            params.put("delivery_time", CommonFunctions.formatMili(System.currentTimeMillis(), "hh:mm a"));
            params.put("order_description", "");
            // The date is not zero-padded. Example: 7 March 2024 is sent as "2024-3-7".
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
            params.put("order_sub_total", MyApp.df.format(cartSubtotal));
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
            params.put("order_grand_total", MyApp.df.format(getCartTotal()));
            params.put("charity_message", "");
            params.put("charity_amount", "0");
            params.put("carts", new Gson().toJson(CartArraylist));


            return params;
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Returns null if anything above throws, for example when restaurant has not loaded yet.
        return null;
    }

    /**
     * Asks the server which offers and reward points apply to the current cart. The result is kept
     * in offerCheck and read by applyOffers() and applyRewards().
     */
    private void Offer_Check() {
        try {
            if (getActivity() != null) {
                getActivity().runOnUiThread(() -> {
                    if (llRedeem.getVisibility() == View.GONE) {
                        animationRedeemLoading.setVisibility(View.VISIBLE);
                    }
                });
            }

            AndroidNetworking.post(ApiEndPoints.NEW_OFFER_CHECK)
                    .addBodyParameter(generateOfferCheckParams())
                    .build().getAsJSONObject(new JSONObjectRequestListener() {
                @Override
                public void onResponse(JSONObject response) {
                    try {

                        offerCheck = new Gson().fromJson(response.toString(), OfferCheck.class);
                        // Order_point is kept as text and parsed later by applyRewards() and sent
                        // with the order.
                        Order_point=String.valueOf(offerCheck.order_point);
                        // Redeeming is offered only when rewards are enabled both for the user and
                        // for the restaurant. Otherwise redeem is turned off and cartRedeem is set
                        // to 0.
                        if (myApp.getMyPreferences().getRewardPoint() != null && myApp.getMyPreferences().getRewardPoint().reward_option.equalsIgnoreCase("yes") && restaurant !=null && restaurant.reward_option.equalsIgnoreCase("yes")) {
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
                        }


                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onError(ANError anError) {
                    anError.printStackTrace();
                    if (getActivity() != null) {
                        getActivity().runOnUiThread(() -> animationRedeemLoading.setVisibility(View.GONE));
                    }
                    ToastUtils.makeSnackToast(getActivity(), "Something went wrong!");
                    if (getActivity() != null) {
                        getActivity().runOnUiThread(() -> progressDialog.dismiss());
                    }
                    if (anError.getErrorCode() == 400) {
                        ApiError error = anError.getErrorAsObject(ApiError.class);
                        ToastUtils.makeSnackToast(getActivity(), error.getMessage());
                    }
                    if (!CommonFunctions.isConnected(getActivity())) {
                        startActivityForResult(new Intent(getActivity(), NoInternetActivity.class), Constants.CODE_NO_INTERNET);
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void getRewards() {
        try {
            // While this is true, isValidOrder() blocks placing the order. Both response paths set
            // it back to false.
            isRewardsLoading = true;
            if (getActivity() != null) {
                getActivity().runOnUiThread(() -> {
                    if (llRedeem.getVisibility() == View.GONE) {
                        animationRedeemLoading.setVisibility(View.VISIBLE);
                    }
                });
            }
            AndroidNetworking.get(ApiEndPoints.NEW_REWARDS).build().getAsJSONObject(new JSONObjectRequestListener() {
                @Override
                public void onResponse(JSONObject response) {
                    try {
                        if (getActivity() != null) {
                            if (progressDialog != null) {
                                getActivity().runOnUiThread(() -> progressDialog.dismiss());
                            }
                        }
                        isRewardsLoading = false;
                        if (getActivity() != null) {
                            getActivity().runOnUiThread(() -> animationRedeemLoading.setVisibility(View.GONE));
                        }
                        appliedRewards = new Gson().fromJson(response.toString(), Rewards.class);
                        applyRewards();
                    } catch (JsonSyntaxException e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onError(ANError anError) {
                    try {
                        anError.printStackTrace();
                        isRewardsLoading = false;
                        if (getActivity() != null) {
                            getActivity().runOnUiThread(() -> animationRedeemLoading.setVisibility(View.GONE));

                        }
                        ToastUtils.makeSnackToast(getActivity(), "Something went wrong!");
                        if (getActivity() != null) {
                            getActivity().runOnUiThread(() -> progressDialog.dismiss());
                        }
                        // On a 400 error the rewards are cleared so no redeem amount stays in the
                        // total.
                        if (anError.getErrorCode() == 400) {
                            ApiError error = anError.getErrorAsObject(ApiError.class);
                            ToastUtils.makeSnackToast(getActivity(), error.getMessage());
                            appliedRewards = null;
                            llRedeem.setVisibility(View.GONE);
                            cartRedeem = 0;
                            cbRedeem.setChecked(false);
                        }
                        if (!CommonFunctions.isConnected(getActivity())) {
                            startActivityForResult(new Intent(getActivity(), NoInternetActivity.class), Constants.CODE_NO_INTERNET);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Shows points to earn and decides whether redeeming is allowed. It always ends with
     * validateVoucher(false), which recalculates the totals.
     */
    private void applyRewards() {
        try {
            if (appliedRewards != null) {
                if (Float.parseFloat(Order_point) > 0) {
                    llEarn.setVisibility(View.VISIBLE);
                    tvEarn.setText(String.format("You will earn %s points", MyApp.df.format(Float.parseFloat(Order_point))));
                } else {
                    llEarn.setVisibility(View.GONE);
                }
                cartEarn=Float.parseFloat(Order_point);
                // Below the rewards minimum order, the rewards are dropped completely for this
                // pass.
                if (appliedRewards.minimum_order > cartSubtotal) {
                    appliedRewards = null;
                    cartRedeem = 0;
                    cbRedeem.setChecked(false);
                    llRedeem.setVisibility(View.GONE);
                } else {
                    // value_type 1 is the percentage-based reward; any other value uses
                    // point-based rules. The point-based rules need strictly more points than the
                    // redeem amount, and the redeem amount must be below the subtotal.
                    if (appliedRewards.value_type == 1) {
                        if (appliedRewards.reward_percentage > 0 && myApp.getMyPreferences().getLoggedInUser().total_earn_point >= offerCheck.rewardPoint && cartSubtotal >= appliedRewards.minimum_order) {
                            // The redeem value comes from the server offer check, not from local
                            // maths. A value of 0 hides the redeem option.
                            if(offerCheck.rewardPoint>0)
                            {
                                cartRedeem = offerCheck.rewardPoint;
                                if (cbRedeem.isChecked() && appliedRewards != null) {
                                    cartRewardDiscount = cartRedeem;
                                } else {
                                    cartRewardDiscount = 0;
                                }
                                if(cartRewardDiscount>0)
                                {
                                    tvRewardDiscount.setText("-" + currency + MyApp.df.format(cartRewardDiscount));
                                } else {
                                    tvRewardDiscount.setText(currency + MyApp.df.format(cartRewardDiscount));
                                }
                                llRedeem.setVisibility(View.VISIBLE);
                                tvRedeemPoints.setText(myApp.getCurrencySymbol() + MyApp.df.format(cartRedeem));
                                // "%%" prints a literal percent sign. Example: a percentage of
                                // 12.5 shows "Redeem amount (12.5%)".
                                cbRedeem.setText(String.format("Redeem amount (%s%%)", new DecimalFormat("#.##").format(offerCheck.rewardPercentage)));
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
                        if (appliedRewards.reward_point > 0 && myApp.getMyPreferences().getLoggedInUser().total_earn_point > offerCheck.rewardPoint && offerCheck.rewardPoint < cartSubtotal) {
                            if(offerCheck.rewardPoint>0)
                            {
                                cartRedeem = offerCheck.rewardPoint;
                                if (cbRedeem.isChecked() && appliedRewards != null) {
                                    cartRewardDiscount = cartRedeem;
                                } else {
                                    cartRewardDiscount = 0;
                                }
                                if(cartRewardDiscount>0)
                                {
                                    tvRewardDiscount.setText("-" + currency + MyApp.df.format(cartRewardDiscount));
                                }
                                else
                                {
                                    tvRewardDiscount.setText(currency + MyApp.df.format(cartRewardDiscount));
                                }
                                llRedeem.setVisibility(View.VISIBLE);
                                tvRedeemPoints.setText(myApp.getCurrencySymbol() + MyApp.df.format(cartRedeem));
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
     * Works out the service fee and delivery fee for the selected order type, then hands over to
     * the offer or voucher path. When orderType is 0, the fees keep their last values.
     */
    private void cartCalculations() {
        try {
            if (orderType == 1) {
                if (restaurant.servicecharge_delivery.equalsIgnoreCase("true")) {
                    if (restaurant.service_charge_type == 0) {
                        // service_charge_type 0 means a percentage of the subtotal. Example: 5 on
                        // 20.00 gives 1.00. Any other type uses a flat fee.
                        cartServiceFee = cartSubtotal * (restaurant.service_charge / 100);
                    } else {
                        cartServiceFee = restaurant.service_charge;
                    }
                } else {
                    cartServiceFee = 0;
                }
                // A delivery fee applies only when no free-delivery voucher is active and the
                // deliverable address has a charge. A charge that cannot be parsed ends this
                // method through the catch.
                if (!freeDelivery && deliverableAddress != null && !Validators.isNullOrEmpty(deliverableAddress.deliveryCharge)) {
                    cartDeliveryFee = Float.parseFloat(deliverableAddress.deliveryCharge);
                } else {
                    cartDeliveryFee = 0;
                }

            } else if (orderType == 2) {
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
                // Pickup never has a delivery fee.
                cartDeliveryFee = 0;
            }

            // Without a voucher, offers are recalculated and free items are put back into the feed
            // on the UI thread. With a voucher, every free item is stripped and cartOffer is set
            // to 0, so a voucher and an automatic offer never both reduce the total.
            if (!voucherApplied) {
                if (getActivity() != null) {
                    getActivity().runOnUiThread(() -> {
                        applyOffers();
                        feed.addAll(freeItems);
                        cartBasketItemsAdapter.notifyDataSetChanged();
                        showCalculatedAmountsAndMoveNext();
                    });
                }
            } else {
                // These flags are set before the async removal runs.
                // RemoveFreeItemAsync.doInBackground then resets offerApplied to false.
                offerApplied = true;
                multiplePriceOfferApplied = true;
                multiplPriceOfferApplicable = false;
                // The callback runs in onPostExecute, after the free "Offer" rows have left the
                // feed, so the totals are shown without them.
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

    private void showCalculatedAmountsAndMoveNext() {
        try {
            showSuggestions();

            if (cbRedeem.isChecked() && appliedRewards != null) {
                cartRewardDiscount = cartRedeem;

            } else {
                cartRewardDiscount = 0;
            }

            // The voucher discount and the automatic offer amount add up. Example: voucher 2.00
            // plus offer 1.50 shows a discount of 3.50.
            if (voucherDiscount > 0 || cartOffer > 0) {
                cartDiscount = voucherDiscount + cartOffer;
            } else {
                cartDiscount = 0;
            }

            if (orderType == 1) {
                // Same formula as getCartTotal(). The two must change together, because tvTotal
                // shows this value while tvOrderTotal and the payment screen use getCartTotal().
                cartTotal = cartSubtotal + cartTip + cartDeliveryFee + cartServiceFee - cartDiscount - cartRewardDiscount + cartCharity;
            } else {
                cartTotal = cartSubtotal + cartServiceFee - cartDiscount - cartRewardDiscount + cartCharity;
            }

            // Wallet or credit payment is dropped when the user's wallet balance is below the new
            // total.
            if (loggedInUser.wallet_amount < cartTotal && paymentMethod != null
                    && (paymentMethod.type.equalsIgnoreCase("credit") || paymentMethod.type.equalsIgnoreCase("wallet"))
            ) {
                paymentMethod = null;
            }

            if (getActivity() != null) {
                getActivity().runOnUiThread(() -> {
                    tvSubtotal.setText(currency + MyApp.df.format(cartSubtotal));
                    tvServiceFee.setText(currency + MyApp.df.format(cartServiceFee));
                    tvDeliveryFee.setText(currency + MyApp.df.format(cartDeliveryFee));
                    tvDiscount.setText("-" + currency + MyApp.df.format(cartDiscount));

                    // A percentage voucher shows its value. Any other voucher shows "Discount
                    // (%)".
                    if (voucherApplied) {
                        cvDiscount.setText(String.format("Discount (%s%%)",
                                appliedVoucher.offer_mode.equals("percentage") ? String.valueOf(appliedVoucher.offer_value) : ""));
                    } else if (offerPercentage > 0) {
                        if (flatOfferMode) {
                            cvDiscount.setText("Discount (" + currency + MyApp.df.format(offerPercentage) + ")");
                        } else {
                            cvDiscount.setText(String.format("Discount (%s%%)", offerPercentage));
                        }
                    } else if (cartDiscount > 0) {
                        if (flatOfferMode) {
                            cvDiscount.setText("Discount (" + currency + MyApp.df.format(cartDiscount) + ")");
                        } else {
                            cvDiscount.setText(String.format("Discount (%s%%)", cartDiscount));
                        }
                    }

                    tvRewardDiscount.setText("-" + currency + MyApp.df.format(cartRewardDiscount));
                    tvCharityFee.setText(currency + MyApp.df.format(cartCharity));
                    tvDriverTip.setText(currency + MyApp.df.format(cartTip));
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
                    tvTotal.setText(currency + MyApp.df.format(cartTotal));
                    tvOrderTotal.setText("Total: " + currency + MyApp.df.format(getCartTotal()));
                    if (voucherApplied) {
                        etPromocode.setEnabled(false);
                        btnApplyPromocode.setBackground(ContextCompat.getDrawable(getActivity(), R.drawable.rounded_button_red_filled));
                        btnApplyPromocode.setTextColor(ContextCompat.getColor(getActivity(), R.color.white));
                        btnApplyPromocode.setText("Remove");
                        etPromocode.setHint(appliedVoucher.voucher_code);
                    } else {
                        etPromocode.setEnabled(true);
                        etPromocode.setText("");
                        btnApplyPromocode.setBackground(ContextCompat.getDrawable(getActivity(), R.drawable.rounded_button_white_filled));
                        btnApplyPromocode.setTextColor(ContextCompat.getColor(getActivity(), R.color.black));
                        btnApplyPromocode.setText("Apply");
                        etPromocode.setHint("Promo code... ");
                    }
                    // The offer check is triggered only once from here. Later checks come from
                    // getSelectedDateAndTime() and fetchCartSummary().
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
     * Builds the cart JSON for the order from the stored items plus the free "Offer" rows
     * currently in the feed.
     */
    private String getCartDetails() {
        // Copies the list so the free rows added below do not change the stored cartItems.
        final ArrayList<CartItem> cartItems = new ArrayList<>(this.cartItems);
        final ArrayList<Cart> carts = new ArrayList<>();

        // Add offers/free items
        for (Object object : feed) {
            if (object instanceof CartItem) {
                CartItem item = (CartItem) object;
                // Addon_name must not be null here. Free rows always set it to "Offer".
                if (item.Addon_name.equalsIgnoreCase("offer")) {
                    cartItems.add(item);
                }
            }
        }

        // Convert all items to upload models
        for (CartItem item : cartItems) {
            Cart cart = new Cart();
            StringBuilder size = new StringBuilder();
            if (!Validators.isNullOrEmpty(item.menu_size)) {
                size.append(item.menu_size).append(", ");
            }
            if (!Validators.isNullOrEmpty(item.Addon_name)) {
                cart.subaddons_name = size.toString() + item.Addon_name;
            } else {
                if (!Validators.isNullOrEmpty(item.menu_size)) {
                    cart.subaddons_name = item.menu_size;
                }
            }
            cart.menu_price = String.valueOf(item.Menu_price);
            cart.menu_id = String.valueOf(item.menu_id);
            cart.menu_name = item.menu_name;
            cart.quantity = String.valueOf(item.quantity);
            cart.restaurant_id = String.valueOf(item.res_id);
            cart.total_price = String.valueOf(item.Total);
            cart.menu_description = item.instruction;
            carts.add(cart);
        }
        return new Gson().toJson(carts);
    }

    /**
     * Runs the checks in order and stops at the first one that fails. Some failures open a dialog
     * that can then continue the order.
     */
    private boolean isValidOrder() {
        // Delivery needs a phone number of at least 10 characters. Pickup does not check it.
        if (orderType == 1 && (Validators.isNullOrEmpty(loggedInUser.phone_number) || loggedInUser.phone_number.length() < 10)) {
            ToastUtils.makeSnackToast(getActivity(), "Please enter your phone number");
            openPhoneDialog();
            return false;
        }
        if (isRewardsLoading) {
            ToastUtils.makeSnackToast(getActivity(), "Please wait rewards are loading");
            return false;
        }
        if (orderType == 1 && restaurant.minimum_order > cartSubtotal) {
            ToastUtils.makeSnackToast(getActivity(), "Minimum order value is " + myApp.getCurrencySymbol() + MyApp.df.format(restaurant.minimum_order));
            return false;
        }
        // selectedTimeSlot is also used by PlaceOrderParms(), so it must not be empty when that
        // runs.
        if (Validators.isNullOrEmpty(selectedTimeSlot)) {
            if (orderType == 1) {
                ToastUtils.makeSnackToast(getActivity(), "Please select delivery slot");
            } else {
                ToastUtils.makeSnackToast(getActivity(), "Please select collection slot");
            }
            return false;
        }


        moveToNext = false;
        if (orderType == 0) {
            showRestaurantIsClosed("Unfortunately, " + restaurant.restaurant_name + " is currently closed", true);
            return false;
        }
        // The sum of chosen free-product quantities must equal the offer quantity. If it does not,
        // the picker opens again. Example: an offer for 2 with 1 chosen blocks the order.
        if (multiplePriceOfferApplied && !multiplPriceOfferApplicable) {
            if (appliedPriceOffer != null) {
                int totalQty = 0;
                for (OfferProduct offerProduct : appliedPriceOffer.getProducts()) {
                    totalQty = totalQty + offerProduct.quantity;
                }
                if (totalQty != appliedPriceOffer.getOfferQuantity()) {
                    moveToNext = false;
                    llSelectProducts.performClick();
                    return false;
                }
            }
        }
        // isPlaceOrderAddress makes deliverableAddressSelectListener go to payment once an address
        // is picked.
        if ((orderType == 1) && (defaultAddress == null)) {
            isPlaceOrderAddress = true;
            openDeliveryAddressDialog(false);
            return false;
        }
        // delivery_status must be "delivery_available". Any other value makes the user choose
        // another address.
        if (orderType == 1 && deliverableAddress != null && !deliverableAddress.delivery_status.equalsIgnoreCase("delivery_available")) {
            isPlaceOrderAddress = true;
            ToastUtils.makeSnackToast(getActivity(), "Please select other address,Could not deliver to this address");
            openDeliveryAddressDialog(false);
            return false;
        }
        return true;
    }

    private void openPhoneDialog() {
        try {
            final AlertDialog dialogBuilder = new AlertDialog.Builder(getActivity()).create();
            LayoutInflater inflater = (LayoutInflater) getActivity().getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
            dialogBuilder.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            View rootView = inflater.inflate(R.layout.dialog_enter_phonenumber, null);
            final EditText etPhoneNumber = rootView.findViewById(R.id.etPhoneNumber);
            final TextView tvConfirm = rootView.findViewById(R.id.tvConfirm);

            if (!Validators.isNullOrEmpty(loggedInUser.phone_number)) {
                etPhoneNumber.setText(loggedInUser.phone_number);
                etPhoneNumber.setSelection(etPhoneNumber.getText().toString().length());
            }

            tvConfirm.setOnClickListener(v -> {
                if (Validators.isNullOrEmpty(etPhoneNumber.getText().toString())) {
                    ToastUtils.makeSnackToast(getActivity(), "Please enter your phone number");
                } else {
                    final User tempUser = new User();
                    tempUser.first_name = loggedInUser.first_name;
                    tempUser.last_name = loggedInUser.last_name;
                    tempUser.email = loggedInUser.email;
                    tempUser.phone_number = etPhoneNumber.getText().toString();
                    tempUser.customer_id = String.valueOf(loggedInUser.id);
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

    private void updateProfile(User user1) {
        try {
            if (getActivity() != null) {
                getActivity().runOnUiThread(() -> progressDialog.show());
            }
            AndroidNetworking.post(ApiEndPoints.UPDATE_ACCOUNT + loggedInUser.id)
                    .addApplicationJsonBody(user1)
                    .build()
                    .getAsJSONObject(new JSONObjectRequestListener() {
                        @Override
                        public void onResponse(JSONObject response) {
                            try {
                                fetchProfile();
                                if (getActivity() != null) {
                                    getActivity().runOnUiThread(() -> progressDialog.dismiss());
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }

                        @Override
                        public void onError(ANError anError) {
                            try {
                                anError.printStackTrace();
                                if (getActivity() != null) {
                                    getActivity().runOnUiThread(() -> progressDialog.dismiss());
                                }
                                if (!CommonFunctions.isConnected(getActivity())) {
                                    startActivityForResult(new Intent(getActivity(), NoInternetActivity.class), Constants.CODE_NO_INTERNET);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void fetchProfile() {
        try {
            if (getActivity() != null) {
                getActivity().runOnUiThread(() -> progressDialog.show());
            }
            AndroidNetworking.get(ApiEndPoints.NEW_ACCOUNT).build().getAsJSONObject(new JSONObjectRequestListener() {
                @Override
                public void onResponse(JSONObject response) {
                    if (getActivity() != null) {
                        getActivity().runOnUiThread(() -> progressDialog.dismiss());
                    }
                    User user = new Gson().fromJson(response.toString(), User.class);
                    myApp.getMyPreferences().saveLoggedInUser(user);
                    loggedInUser = myApp.getMyPreferences().getLoggedInUser();
                    myApp.profileChanged();
                }

                @Override
                public void onError(ANError anError) {
                    anError.printStackTrace();
                    if (getActivity() != null) {
                        getActivity().runOnUiThread(() -> progressDialog.dismiss());
                    }
                    if (anError.getErrorCode() == 401) {
                        myApp.logout(getActivity());
                    }
                    if (!CommonFunctions.isConnected(getActivity())) {
                        myApp.noInternet(getActivity());
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Builds the order payload passed to the payment screen as JSON.
     */
    private Object PlaceOrderParms() {
        PlaceOrder placeOrder = new PlaceOrder();
        StringBuilder msg = new StringBuilder();
        if (selectedDeliveryInstructions.size() > 0) {
            for (DefaultInstructions instructions : selectedDeliveryInstructions) {
                if (instructions.isSelected) {
                    msg.append(instructions.message).append(", ");
                }
            }
        }
         // Selected instructions are added after the typed note, each followed by ", ". Example:
         // "Leave at door, Ring bell, ".
         if (etOrderInstruction.getText().toString().isEmpty()) {
            placeOrder.order_description = msg.toString();
        } else {
            placeOrder.order_description = etOrderInstruction.getText().toString() + ", " + msg.toString();
        }

        placeOrder.order_point = Order_point;
        placeOrder.reward_used = "N";
        placeOrder.spent_point = "";
        placeOrder.reward_offer = "";
        placeOrder.reward_offer_percentage = "";

        if (cbRedeem.isChecked() && appliedRewards != null) {
            placeOrder.order_point = Order_point;
            placeOrder.reward_used = "Y";
            placeOrder.spent_point = MyApp.df.format(offerCheck.rewardPoint);
            placeOrder.reward_offer = MyApp.df.format(cartRedeem);
            placeOrder.reward_offer_percentage = MyApp.df.format(offerCheck.rewardPercentage);
        }

        placeOrder.carts = getCartDetails();
        placeOrder.order_sub_total = MyApp.df.format(cartSubtotal);
        placeOrder.service_charge = MyApp.df.format(cartServiceFee);
        if (orderType == 1) {
            placeOrder.order_type = "delivery";
            placeOrder.delivery_charge = String.valueOf(cartDeliveryFee);
            placeOrder.delivery_instruction = etDeliveryInstructions.getText().toString();
            placeOrder.driver_tip = String.valueOf(cartTip);
        } else if (orderType == 2) {
            placeOrder.order_type = "pickup";
            placeOrder.delivery_charge = "";
            placeOrder.delivery_instruction = "";
        }

        placeOrder.dont_bell = "0";


        placeOrder.delivery_date = String.format("%d-%d-%d", delivery_year, delivery_month, delivery_date);
        // "asap" sends "Now" with the current time. Any other slot sends "Later" with the slot's
        // time text.
        if (selectedTimeSlot.equalsIgnoreCase("asap")) {
            placeOrder.assoonas = "Now";
            placeOrder.delivery_time = CommonFunctions.formatMili(System.currentTimeMillis(), "hh:mm a");
        } else {
            placeOrder.assoonas = "Later";
            placeOrder.delivery_time = selectedTimeSlot;
        }

        placeOrder.tax_percentage = "0";
        placeOrder.tax_amount = "0";

        placeOrder.voucher_code = "";
        placeOrder.voucher_amount = "0.0";
        placeOrder.voucher_percentage = "0.0";
        if (voucherApplied) {
            placeOrder.voucher_code = appliedVoucher.voucher_code;
            placeOrder.voucher_amount = String.valueOf(voucherDiscount);
            placeOrder.voucher_percentage = appliedVoucher.offer_mode.equals("percentage") ? String.valueOf(appliedVoucher.offer_value) : "0";
        }

        placeOrder.offer_amount = "0.0";
        placeOrder.offer_percentage = "0.0";
        if (offerApplied) {
            placeOrder.offer_amount = MyApp.df.format(cartOffer);
            placeOrder.offer_percentage = MyApp.df.format(offerPercentage);
        }

        placeOrder.customer_id = String.valueOf(loggedInUser.id);
        placeOrder.restaurant_id = String.valueOf(res_id);
        placeOrder.customer_email = loggedInUser.username;
        placeOrder.customer_phone = loggedInUser.phone_number;
        // First and last name are joined without a space, unlike in generateOfferCheckParams().
        placeOrder.customer_name = loggedInUser.first_name + loggedInUser.last_name;
        if (defaultAddress != null) {
            placeOrder.destination_latitude = defaultAddress.latitude;
            placeOrder.destination_longitude = defaultAddress.longitude;
            placeOrder.flat_no = defaultAddress.flat_no;
            placeOrder.address = defaultAddress.address;
        }
        placeOrder.source_latitude = restaurant.sourcelatitude;
        placeOrder.source_longitude = restaurant.sourcelongitude;

        placeOrder.day_offer = "";
        placeOrder.failed_reason = "";
        placeOrder.status = "Pending";
        placeOrder.type = "Android";
        placeOrder.preparation = "";
        placeOrder.dont_cutlery = "0";
        placeOrder.is_favourite = "0";
        if (cbCharity.isChecked()) {
            placeOrder.charity_message = cbCharity.getText().toString();
            placeOrder.charity_amount = MyApp.df.format(cartCharity);
            placeOrder.order_grand_total = MyApp.df.format(getCartTotal());

        } else {
            placeOrder.charity_message = "";
            placeOrder.charity_amount = "0";
            placeOrder.order_grand_total = MyApp.df.format(getCartTotal());

        }

        // This sets order_type again, and any value other than 1 becomes "pickup".
        if (orderType == 1) {
            placeOrder.order_type = "delivery";
        } else {
            placeOrder.order_type = "pickup";
        }

        return placeOrder;
    }

    /**
     * Grand total for the order. Delivery adds tip and delivery fee; pickup leaves both out.
     * Example: subtotal 20.00, tip 1, delivery 2.50, service 1.00, discount 3.00, reward 0.50,
     * charity 0.25 gives 21.25 for delivery and 17.75 for pickup.
     */
    private float getCartTotal() {
        if (orderType == 1) {
            return cartSubtotal + cartTip + cartDeliveryFee + cartServiceFee - cartDiscount - cartRewardDiscount + cartCharity;

        } else {
            return cartSubtotal + cartServiceFee - cartDiscount - cartRewardDiscount + cartCharity;

        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        try {
            // CODE_NO_INTERNET reloads everything when the user comes back from the no-internet
            // screen.
            if (requestCode == Constants.CODE_REFRESH) {
                LogUtils.e("REFRESH");
            } else if (requestCode == Constants.CODE_NO_INTERNET) {
                fetchData();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void applyOffers() {
        try {
            // cartOffer starts at 0 on every pass. Only an eligible offer from the latest
            // offerCheck can set it again.
            cartOffer = 0;
            // This drops the free "Offer" rows left from the last pass, so callers that re-add
            // freeItems do not show them twice.
            if (offerApplied) {
                freeItems.clear();
                Iterator<Object> iterator = feed.iterator();
                while (iterator.hasNext()) {
                    Object object = iterator.next();
                    if (object instanceof CartItem) {
                        CartItem item = (CartItem) object;
                        if (item.Addon_name.equalsIgnoreCase("offer")) {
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
                Date deliveryDate = CommonFunctions.convertStringDateToDate(delivery_year + "-" + delivery_month + "-" + delivery_date, "yyyy-MM-dd");
                if (orderType == 1) {
                    if (selectedDeliveryTimeSlot != null && !Validators.isNullOrEmpty(selectedDeliveryTimeSlot.date)) {
                        Date slotDate = CommonFunctions.convertStringDateToDate(selectedDeliveryTimeSlot.date, "yyyy-MM-dd");
                    }
                }
                if (orderType == 2) {
                    if (selectedPickupTimeSlot != null && !Validators.isNullOrEmpty(selectedPickupTimeSlot.date)) {
                        Date slotDate = CommonFunctions.convertStringDateToDate(selectedPickupTimeSlot.date, "yyyy-MM-dd");
                    }
                }
            } catch (ParseException e) {
                e.printStackTrace();
            }

            if (offerCheck != null) {

                if (offerCheck.eligible_offers != null && offerCheck.eligible_offers.size() > 0) {
                    multiplePriceOfferApplied = false;
                    if (getActivity() != null) {
                        getActivity().runOnUiThread(() -> {
                            llSelectProducts.setVisibility(View.VISIBLE);
                            llSelectProducts.setEnabled(true);
                            tvSelectProducts.setText("Claim your free product(s)");
                        });
                    }

                    // The free-product offer only takes effect when the server's order_type
                    // matches the selected delivery/pickup mode.
                    boolean move = false;
                    if (orderType == 1 && offerCheck.order_type.equalsIgnoreCase("delivery")) {
                        move = true;
                    }
                    if (orderType == 2 && offerCheck.order_type.equalsIgnoreCase("pickup")) {
                        move = true;
                    }
                    if (move) {
                        offerApplied = true;
                        multiplePriceOfferApplied = true;
                        multiplPriceOfferApplicable = false;
                        // A selection the user made in the bottom sheet (priceOffer) takes
                        // priority over the server default (offerCheck).
                        if (priceOffer != null) {
                            appliedPriceOffer = priceOffer;
                        } else {
                            appliedPriceOffer = offerCheck;
                        }
                        offerAmount = 0;
                        offerPercentage = 0;
                        cartOffer = 0;
                        // Only checked products with a positive quantity become zero-priced cart
                        // rows tagged "Offer". getCartDetails() and RemoveFreeItemAsync both find
                        // these rows by that tag.
                        for (OfferProduct product : appliedPriceOffer.getProducts()) {
                            if (product.checked && product.quantity > 0) {
                                CartItem item = new CartItem();
                                item.Menu_price = 0;
                                item.menu_id = 0;
                                item.id = 0;
                                item.menu_name = product.name;
                                item.menu_size = "";
                                item.res_id = res_id;
                                item.menu_type = "";
                                item.quantity = product.quantity;
                                item.Addon_name = "Offer";
                                item.Addon_price = 0;
                                item.Total = 0;
                                freeItems.add(item);
                                if (getActivity() != null) {
                                    getActivity().runOnUiThread(() -> tvSelectProducts.setText("Free product(s) selected, Click to view/change"));
                                }
                            }
                        }
                        // An applied free-product offer ends the calculation here, so the
                        // applied_offers and amount offers below are not added as well.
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
                // offerCheck.restaurant_id must parse as an int, or the catch below skips the
                // rest.
                if (offerCheck.applied_offers != null && offerCheck.applied_offers.size() > 0) {
                    for (CartItem item1 : offerCheck.applied_offers) {
                        CartItem item = new CartItem();
                        item.Menu_price = 0;
                        item.menu_id = item1.menu_id;
                        item.menu_name = item1.menu_name;
                        item.menu_size = "";
                        item.res_id = Integer.parseInt(offerCheck.restaurant_id);
                        item.menu_type = "";
                        item.quantity = item1.quantity;
                        item.Addon_name = "Offer";
                        item.Addon_price = 0;
                        item.Total = 0;
                        freeItems.add(item);
                        offerApplied = true;
                        offerAmount = 0;
                        offerPercentage = 0;
                        cartOffer = 0;
                    }
                }
                // The amount offer only counts while the subtotal is strictly greater than it.
                // Example: a 5.00 offer on a 5.00 subtotal gives nothing.
                if (offerCheck.offer_amount > 0 && cartSubtotal > offerCheck.offer_amount) {
                    cartOffer = offerCheck.offer_amount;
                    // When the server also sends a percentage, the label shows "%". Otherwise
                    // flatOfferMode makes the label show the flat currency amount, which is kept
                    // in offerPercentage.
                    if (offerCheck.offer_percentage > 0 && offerCheck.offer_amount > 0) {
                        offerPercentage = offerCheck.offer_percentage;
                        flatOfferMode = false;
                        offerApplied = true;
                    } else {
                        if (offerCheck.offer_amount > 0) {
                            offerPercentage = offerCheck.offer_amount;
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

    private boolean offerApplied, flatOfferMode;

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
     * The lookup uses Menu.equals, so a temporary Menu holding only the id must match an item in
     * the list.
     */
    private Menu findMenuItemById(int id) {
        if (id != -1) {
            Menu item = new Menu();
            item.id = id;
            int startPosition = restaurant_menu.indexOf(item);
            if (startPosition != -1) {
                item = restaurant_menu.get(startPosition);
                return item;
            }
        }
        return null;
    }

    /**
     * The lookup uses CartItem.equals on a temporary item holding only menu_id.
     */
    private CartItem findCartItemByMenuId(int id) {
        if (id != -1) {
            CartItem item = new CartItem();
            item.menu_id = id;
            int startPosition = cartItems.indexOf(item);
            if (startPosition != -1) {
                item = cartItems.get(startPosition);
                return item;
            }
        }
        return null;
    }

    private CartSummary cartSummary;



    @Override
    public void onResume() {
        if (mapFragment != null) {
            mapFragment.onResume();
        }
        super.onResume();
    }

    @Override
    public void onPause() {
        if (mapFragment != null) {
            mapFragment.onPause();
        }
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
        super.onPause();
    }

    @Override
    public void onStop() {
        if (mapFragment != null) {
            mapFragment.onStop();
        }
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
        super.onStop();
    }

    @Override
    public void onDestroy() {
        if (mapFragment != null) {
            mapFragment.onDestroy();
        }
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
        super.onDestroy();
    }

    /**
     * Background step that clears freeItems and every "Offer" row from the feed, then runs the
     * given callback on the UI thread.
     */
    private class RemoveFreeItemAsync extends AsyncTask<String, String, String> {

        Callable<Void> nextThing = null;

        public RemoveFreeItemAsync(Callable<Void> callable) {
            this.nextThing = callable;
        }

        @Override
        protected String doInBackground(String... strings) {
            // This runs on a pool thread while the same lists are read on the UI thread. Callers
            // add freeItems back only after this finishes.
            CartCheckoutFragment.this.freeItems.clear();
            Iterator<Object> iterator = CartCheckoutFragment.this.feed.iterator();
            while (iterator.hasNext()) {
                Object object = iterator.next();
                if (object instanceof CartItem) {
                    CartItem item = (CartItem) object;
                    if (item.Addon_name.equalsIgnoreCase("offer")) {
                        iterator.remove();
                    }
                }
            }
            offerApplied = false;
            return null;
        }

        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);
            try {
                if (nextThing != null) {
                    nextThing.call();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
