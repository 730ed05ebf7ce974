/*
 * Shows one menu item in a bottom sheet and turns the user's choices into a cart row. It reads the
 * item from the fragment arguments and fetches fuller product details over the network. The user
 * then picks a variant (size), opens add-on groups, ticks sub add-ons and sets a quantity, while a
 * pending cart item and the totals on screen are recomputed after each change. A dine-in flag
 * picks one of two parallel paths: a DineinCartItem with the dine-in endpoint and DAO, or a
 * CartItem with the regular cart DAO. The steps share state through fields: the selected variant,
 * the group list, the running add-on total, a mixed adapter feed and a cart summary loaded on a
 * worker thread. Adding to the basket first stores the chosen add-ons as JSON, then builds a
 * readable add-on name from that JSON, and finally inserts a new row or adds the quantity to a
 * matching one.
 */
package com.alrovik.fragment;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.JSONObjectRequestListener;
import com.bumptech.glide.Glide;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.alrovik.MyApp;
import com.alrovik.R;
import com.alrovik.adapters.AddonsAdapter;
import com.alrovik.adapters.MenuVariantAdapter;
import com.alrovik.common.CommonFunctions;
import com.alrovik.interfaces.DialogDismissListener;
import com.alrovik.models.CartItem;
import com.alrovik.models.CartSummary;
import com.alrovik.models.DineinCartItem;
import com.alrovik.models.Header;
import com.alrovik.models.MainAddOn;
import com.alrovik.models.Menu;
import com.alrovik.models.SubAddOn;
import com.alrovik.models.Variant;
import com.alrovik.network.ApiEndPoints;
import com.alrovik.utils.LogUtils;
import com.alrovik.utils.ToastUtils;

import org.json.JSONObject;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * Instances come from getInstance, so the menu item travels as a JSON string in the arguments
 * bundle rather than as a field set by the caller.
 */
public class MenuItemDetailBottomsheetFragment extends BottomSheetDialogFragment {

    /**
     * Shared application object; it supplies the database, the currency symbol and the number
     * formatter used for every price shown here.
     */
    MyApp myApp = MyApp.getInstance();
    Menu menuItem;
    /**
     * Read from the "is_dinein" argument; stays false when the one-argument factory was used,
     * since that factory never writes the key.
     */
    private boolean isDineIn;
    private ImageView ivBasket, ivPlus, ivMinus, ivItem;
    private LinearLayout llAddToBasket, cvMenuImage;
    LinearLayout llData, llLoading;
    private TextView tvCartTotal, tvAddToBasket, tvAddOnTotal, tvMenuItemName, tvMenuItemDescription, tvQuantity;
    private RecyclerView rvAddons, rvMenuItems;
    private MenuVariantAdapter variantAdapter;
    private AddonsAdapter addonAdapter;
    /**
     * Pending dine-in row; it stays null until createDineInFirstItem runs, which gives it a
     * quantity of 1.
     */
    private DineinCartItem dineinCartItem;
    /**
     * Pending regular cart row; created lazily by createFirstItem with quantity 1, then refilled
     * by updateCartItem after each variant, add-on or quantity change.
     */
    private CartItem cartItem;
    /**
     * Written by the worker thread in fetchCartSummary, so it can still be null while the first
     * totals are drawn; its total is added to this item's total for the "Total:" label.
     */
    private CartSummary cartSummary;
    /**
     * alreadyInDb is set true after a successful add; at quantity 1 it makes the minus button stay
     * visible and remove the stored row instead of hiding.
     */
    private boolean isUpdate, alreadyInDb;
    /**
     * Backing list of the variant adapter; it is cleared and refilled in place so the adapter
     * keeps the same list object.
     */
    private ArrayList<Variant> variants = new ArrayList<>();
    /**
     * Mixed adapter feed: MainAddOn group rows first, then a Header plus that group's SubAddOn
     * rows appended at the end for each group opened. Every reader tells the rows apart with
     * instanceof.
     */
    private ArrayList<Object> addonsFeed = new ArrayList<>();
    /**
     * Copy of the selected variant's add-on groups. Its order matches the first rows of
     * addonsFeed, so an index found here also points at the group's row in the feed.
     */
    private ArrayList<MainAddOn> mainAddOns = new ArrayList<>();
    private Variant selectedVariant;
    /**
     * Running sum of the prices of ticked sub add-ons. Each tick adds a price and each untick
     * subtracts it; a group being closed or a new variant being picked takes it back down or
     * resets it to 0.
     */
    private float addOnTotal;
    private DialogDismissListener dialogDismissListener;
    /**
     * Gson type token that lets the JSON in mainAddons be read back as a list of MainAddOn.
     */
    private Type addonsType = new TypeToken<List<MainAddOn>>() {
    }.getType();
    private Type varaintsType = new TypeToken<List<Variant>>() {
    }.getType();
    /**
     * Endpoint prefix chosen by the dine-in flag; the menu item id is appended to it when the
     * request is built.
     */
    private String apiUrl;
    /**
     * Created in initViews and dismissed in onDismiss when the sheet closes.
     */
    private AlertDialog progressDialog;
    private boolean showImages;
    /**
     * Parsed network response; manageAdapter does nothing while it is still null.
     */
    Menu productDetails;

    /**
     * Writes no "is_dinein" key, so the sheet opens in regular cart mode.
     */
    public static MenuItemDetailBottomsheetFragment getInstance(Menu menuItem) {
        MenuItemDetailBottomsheetFragment bottomSheetFragment = new MenuItemDetailBottomsheetFragment();
        Bundle bundle = new Bundle();
        Gson gson = new Gson();
        bundle.putString("menuItem", gson.toJson(menuItem));
        bottomSheetFragment.setArguments(bundle);
        return bottomSheetFragment;
    }

    /**
     * Same as the one-argument factory, but also stores the dine-in flag that picks the endpoint,
     * DAO and cart item type.
     */
    public static MenuItemDetailBottomsheetFragment getInstance(Menu menuItem, boolean isDinein) {
        MenuItemDetailBottomsheetFragment bottomSheetFragment = new MenuItemDetailBottomsheetFragment();
        Bundle bundle = new Bundle();
        Gson gson = new Gson();
        bundle.putString("menuItem", gson.toJson(menuItem));
        bundle.putBoolean("is_dinein", isDinein);
        bottomSheetFragment.setArguments(bundle);
        return bottomSheetFragment;
    }

    /**
     * The listener is called with null after an item is added and after a stored item is removed
     * by the minus button, just before the sheet is dismissed.
     */
    public void setDialogDismissListener(DialogDismissListener dialogDismissListener) {
        this.dialogDismissListener = dialogDismissListener;
    }

    @Override
    public int getTheme() {
        // The custom sheet theme applies only above API 21; older devices get the default
        // BottomSheetDialogFragment theme.
        return (Build.VERSION.SDK_INT > 21) ? R.style.BottomSheetDialogTheme : super.getTheme();
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        BottomSheetDialog dialog = (BottomSheetDialog) super.onCreateDialog(savedInstanceState);
        // On show, the Material sheet container is found by its library id and forced open.
        // Skipping the collapsed state makes a downward drag dismiss the sheet instead of stopping
        // at the 1000-pixel peek height.
        dialog.setOnShowListener(dialog1 -> {
            BottomSheetDialog dialog11 = (BottomSheetDialog) dialog1;
            FrameLayout bottomSheet = (FrameLayout) dialog11.findViewById(R.id.design_bottom_sheet);
            if (bottomSheet != null) {
                BottomSheetBehavior.from(bottomSheet).setState(BottomSheetBehavior.STATE_EXPANDED);
                BottomSheetBehavior.from(bottomSheet).setSkipCollapsed(true);
                BottomSheetBehavior.from(bottomSheet).setFitToContents(true);
                BottomSheetBehavior.from(bottomSheet).setPeekHeight(1000);
            }
        });
        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // With no arguments, menuItem and apiUrl stay null, and the later request and field reads
        // depend on both.
        if (getArguments() != null) {
            Gson gson = new Gson();
            menuItem = gson.fromJson(getArguments().getString("menuItem"), Menu.class);
            isDineIn = getArguments().getBoolean("is_dinein", false);
            if (isDineIn) {
                apiUrl = ApiEndPoints.NEW_DINEIN_PRODUCT_DETAILS;
            } else {
                apiUrl = ApiEndPoints.NEW_PRODUCT_DETAILS;
            }
        }
        return inflater.inflate(R.layout.fragment_menuitem_view, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // showImages is copied before the network response replaces menuItem, so the flag comes
        // from the object that was passed in.
        if (menuItem != null) {
            showImages = menuItem.showImage;
        }
        // The cart summary query starts first so it runs alongside the details request; the totals
        // use it only if it has arrived by the time they are drawn.
        fetchCartSummary();
        // initViews must run before fetchItemDetails, because the request immediately toggles
        // llLoading and llData.
        initViews(view);
        fetchItemDetails();
        setListeners();
    }

    private void fetchCartSummary() {

        // The database read runs off the main thread; the result lands in the cartSummary field
        // with no callback, and later code reads that field directly.
        new Thread(() -> {
            if (isDineIn) {
                cartSummary = myApp.getAppDatabase().dineinCartItemDao().getCartSummary();
            } else {
                cartSummary = myApp.getAppDatabase().cartDao().getCartSummary();
            }
        }).start();

    }

    private void fetchItemDetails() {
        if (getActivity() != null) {
            // Loading indicator shown and content hidden until the response arrives.
            getActivity().runOnUiThread(() -> {
                llLoading.setVisibility(View.VISIBLE);
                llData.setVisibility(View.GONE);
            });
        }
        // The URL is the endpoint prefix plus the item id. The "product_detail" tag lets onDismiss
        // cancel the request if the sheet closes first.
        AndroidNetworking.get(apiUrl + menuItem.id)
                .setTag("product_detail")
                .build()
                .getAsJSONObject(new JSONObjectRequestListener() {
                    @Override
                    public void onResponse(JSONObject response) {
                        if (getActivity() != null) {
                            // After a 10 ms delay, the loading view fades to transparent; when
                            // that fade ends, the two views swap visibility and the content fades
                            // back to full opacity.
                            getActivity().runOnUiThread(() -> llLoading.postDelayed(() -> llLoading.animate()
                                    .alpha(0f).setListener(new AnimatorListenerAdapter() {
                                        @Override
                                        public void onAnimationEnd(Animator animation) {
                                            llLoading.setVisibility(View.GONE);
                                            llData.setVisibility(View.VISIBLE);
                                            llData.animate().alpha(1f);
                                        }
                                    }), 10));
                        }
                        Gson gson = new Gson();
                        // The server response replaces menuItem entirely, so name, description,
                        // image, variants and restaurant id all come from the fetched details from
                        // here on.
                        productDetails = gson.fromJson(response.toString(), Menu.class);
                        menuItem = productDetails;
                        menuItem.variants = productDetails.variants;
                        // updateViews runs first because it picks the first variant as
                        // selectedVariant; manageAdapter then loads that variant's add-on groups
                        // and enables or disables the button.
                        updateViews();
                        manageAdapter();
                    }

                    @Override
                    public void onError(ANError error) {
                        error.printStackTrace();
                        // On failure, both loading and content are hidden, leaving the sheet
                        // blank; the no-internet prompt is shown only when the device is offline.
                        if (getActivity() != null) {
                            getActivity().runOnUiThread(() -> {
                                llLoading.setVisibility(View.GONE);
                                llData.setVisibility(View.GONE);
                            });
                        }
                        if (!CommonFunctions.isConnected(getActivity())) {
                            myApp.noInternet(getActivity());
                        }
                    }
                });
    }

    private void initViews(View view) {
        progressDialog = CommonFunctions.customProgressDialog(getActivity(), "Loading...");
        ivBasket = view.findViewById(R.id.ivBasket);
        ivPlus = view.findViewById(R.id.ivPlus);
        ivMinus = view.findViewById(R.id.ivMinus);
        tvCartTotal = view.findViewById(R.id.tvCartTotal);
        tvAddToBasket = view.findViewById(R.id.tvAddToBasket);
        tvMenuItemName = view.findViewById(R.id.tvMenuTitle);
        tvMenuItemDescription = view.findViewById(R.id.tvMenuItemDescription);
        tvAddOnTotal = view.findViewById(R.id.tvAddOnTotal);
        tvQuantity = view.findViewById(R.id.tvQuantity);
        rvMenuItems = view.findViewById(R.id.rvMenuVariants);
        ivItem = view.findViewById(R.id.ivItem);
        llAddToBasket = view.findViewById(R.id.llAddToBasket);
        cvMenuImage = view.findViewById(R.id.cvMenuImage);
        rvAddons = view.findViewById(R.id.rvAddons);
        llData = view.findViewById(R.id.llData);
        llLoading = view.findViewById(R.id.llLoading);
        rvMenuItems.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        rvAddons.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        // Variant tap. The tapped item is looked up in variants with indexOf so that the list's
        // own instance is used, which depends on Variant's equals. Then every group and sub add-on
        // of the new variant is unticked, so no earlier choices carry over.
        variantAdapter = new MenuVariantAdapter(getActivity(), variants, (position, item) -> {
            selectedVariant = (Variant) item;
            int index = variants.indexOf(selectedVariant);
            if (index != -1) {
                selectedVariant = variants.get(index);
            }

            if (selectedVariant.main_addons != null) {
                for (MainAddOn mao : selectedVariant.main_addons) {
                    mao.selected = false;
                    mao.selectedSubAddons = 0;
                    mao.selectedSubAddonsPrice = 0f;
                    for (SubAddOn sao : mao.sub_addons) {
                        sao.selected = false;
                    }
                }
            }

            // The add-on total is reset before manageAdapter rebuilds the feed, so the pending
            // item below is priced from the bare variant.
            addOnTotal = 0f;
            manageAdapter();
            // Static field on the adapter that holds the id of the checked variant; the list
            // redraws from it.
            MenuVariantAdapter.selectedVariant = selectedVariant.id;
            // The pending item is created if needed and repriced for the new variant, which also
            // refreshes both total labels.
            if (isDineIn) {
                createDineInFirstItem();
                updateDineInCartItem();
            } else {
                createFirstItem();
                updateCartItem();
            }
        });
        rvMenuItems.setAdapter(variantAdapter);
        // Taps on group, header or sub add-on rows all go to onAddonSelect with the row position
        // and the row object.
        addonAdapter = new AddonsAdapter(getActivity(), addonsFeed, (position, item) -> onAddonSelect(position, item));
        rvAddons.setAdapter(addonAdapter);
        rvMenuItems.setNestedScrollingEnabled(false);
        rvAddons.setNestedScrollingEnabled(false);
        // Add to basket stays disabled until manageAdapter has checked the add-on rules against
        // the fetched details.
        llAddToBasket.setEnabled(false);
    }

    final void updateViews() {
        if (menuItem != null) {

            // The image card shows only when images are enabled and the item has an image URL; a
            // null URL hides it even if images are enabled.
            if (showImages) {
                cvMenuImage.setVisibility(View.VISIBLE);
            } else {
                cvMenuImage.setVisibility(View.GONE);
            }
            tvMenuItemName.setText(menuItem.menu_name);
            tvMenuItemDescription.setText(menuItem.menu_description);
            if (menuItem.image_url != null) {
                Glide.with(getActivity()).load(menuItem.image_url)
                        .placeholder(R.drawable.menu_item_placeholder)
                        .error(R.drawable.menu_item_placeholder)
                        .into(ivItem);
            } else {
                cvMenuImage.setVisibility(View.GONE);
            }

            // Variants are rebuilt from the fetched item. The first one becomes the default; with
            // none, selectedVariant stays as it was, which is null on first load.
            variants.clear();

            if (isDineIn) {
                variants.addAll(menuItem.variants);
            } else {
                variants.addAll(menuItem.variants);
            }
            if (variants.size() > 0) {
                selectedVariant = variants.get(0);
                MenuVariantAdapter.selectedVariant = selectedVariant.id;
            }
            variantAdapter.notifyDataSetChanged();

            // Quantity starts at 1 and the minus button is hidden, since 1 is the lowest quantity
            // before the item is stored.
            tvQuantity.setText("1");
            try {

                // Discount is a percentage of the variant's original price. For example, price 200
                // with getProductPercentage 10 gives 200 × 10 / 100 = 20, so 180 is shown.
                float productdiscount = (selectedVariant.orginal_price * menuItem.getProductPercentage()) / 100;

                tvAddOnTotal.setText(myApp.getCurrencySymbol() + MyApp.df.format(selectedVariant.orginal_price - productdiscount));
                // The cart summary may not have loaded yet; then the total is this item alone.
                // Otherwise it is the item price plus the stored cart total, e.g. 180 + 500 = 680.
                if (cartSummary == null) {
                    tvCartTotal.setText("Total: " + myApp.getCurrencySymbol() + MyApp.df.format(selectedVariant.orginal_price - productdiscount));
                } else {
                    tvCartTotal.setText("Total: " + myApp.getCurrencySymbol() + MyApp.df.format((selectedVariant.orginal_price - productdiscount) + cartSummary.total));
                }
                ivMinus.setVisibility(View.INVISIBLE);
            } catch (NullPointerException e) {
                e.printStackTrace();
                new RuntimeException("If price not available Crash");
            }
        }
    }

    /**
     * Refreshes the variant list from the fetched details, copies the selected variant's groups
     * into mainAddOns, and decides whether the button starts enabled. Only group rows go into the
     * feed; header and sub add-on rows appear once onAddonSelect opens a group.
     */
    final void manageAdapter() {
        if (productDetails != null) {
            variants.clear();
            if (productDetails.variants != null) {
                variants.addAll(productDetails.variants);
            }
            variantAdapter.notifyDataSetChanged();
            mainAddOns.clear();
            if (selectedVariant != null && selectedVariant.main_addons != null) {
                mainAddOns.addAll(selectedVariant.main_addons);
            }
            addonsFeed.clear();

            if (mainAddOns.size() > 0) {
                StringBuilder builder = new StringBuilder();
                ArrayList<SubAddOn> selectedsubaddons = new ArrayList<>();
                boolean enableBtn = true;

                for (MainAddOn mao : selectedVariant.main_addons) {
                    int pos = selectedVariant.main_addons.indexOf(mao);
                    builder.append(mao.mainaddons_name);
                    if (pos != selectedVariant.main_addons.size() - 1) {
                        builder.append(", ");
                    }
                    // Each group's selected count must lie between its minimum and its maximum.
                    // With minimum 1, maximum 3 and nothing ticked, 1 > 0 fails, so the button is
                    // disabled.
                    if (mao.mainaddons_mini_count > mao.selectedSubAddons || mao.selectedSubAddons > mao.mainaddons_count) {
                        enableBtn = false;

                    }
                    for (SubAddOn sao : mao.sub_addons) {
                        if (sao.selected) {
                            selectedsubaddons.add(sao);
                        }
                    }
                    if (mao.selected && selectedsubaddons.size() == 0) {
                        enableBtn = false;
                    }

                }
                llAddToBasket.setEnabled(enableBtn);
            } else {
                // A variant with no add-on groups needs no choice, so the button is enabled at
                // once.
                llAddToBasket.setEnabled(true);
            }
            // The feed was cleared above, so header and sub add-on rows from a previous variant
            // are gone and only the current groups remain.
            addonsFeed.addAll(mainAddOns);
            addonAdapter.notifyDataSetChanged();
        }
    }

    private void expandIfSelected() {
        for (int i = 0; i < addonsFeed.size(); i++) {
            Object item = addonsFeed.get(i);
            if (item instanceof MainAddOn) {
                MainAddOn mao = (MainAddOn) item;
                if (mao.selected) {
                    Header header = new Header();
                    header.addonId = mao.id;
                    if (mao.mainaddons_mini_count > 0) {
                        header.title = mao.mainaddons_name + " Choose at least " + mao.mainaddons_mini_count + " add on(s)";
                    } else if (mao.mainaddons_mini_count == 0 && mao.mainaddons_count > 0) {
                        header.title = mao.mainaddons_name + " Choose up to " + mao.mainaddons_count + " add on(s)";
                    } else {
                        header.title = mao.mainaddons_name;
                    }
                    addonsFeed.add(header);
                    addonsFeed.addAll(mao.sub_addons);
                    addonAdapter.notifyDataSetChanged();
                }
            }
        }
    }

    private void findSelectedAddOnPrice() {
        if (cartItem == null && variants.size() > 0) {
            selectedVariant = variants.get(0);
            isUpdate = false;
            alreadyInDb = false;
        } else {
            isUpdate = true;
            alreadyInDb = true;
            for (Variant variant : productDetails.variants) {
                if (cartItem != null && variant.id == cartItem.id) {
                    selectedVariant = variant;
                }
            }
        }
        MenuVariantAdapter.selectedVariant = selectedVariant.id;
    }

    /**
     * The code treats the row's selected flag as already holding its new state. For a group, true
     * means it was just opened; for a sub add-on, true means it was just ticked.
     */
    private void onAddonSelect(int position, Object item) {

        if (item instanceof MainAddOn) {
            MainAddOn mainAddOnObj = (MainAddOn) item;
            if (mainAddOnObj.selected) {

                Header header = new Header();
                header.addonId = mainAddOnObj.id;
                // Header text follows the group's limits. A minimum of 2 gives "Choose at least 2
                // add on(s)"; a minimum of 0 with a maximum of 3 gives "Choose up to 3 add on(s)";
                // otherwise only the group name is shown.
                if (mainAddOnObj.mainaddons_mini_count > 0) {
                    header.title = mainAddOnObj.mainaddons_name + " Choose at least " + mainAddOnObj.mainaddons_mini_count + " add on(s)";
                } else if (mainAddOnObj.mainaddons_mini_count == 0 && mainAddOnObj.mainaddons_count > 0) {
                    header.title = mainAddOnObj.mainaddons_name + " Choose up to " + mainAddOnObj.mainaddons_count + " add on(s)";
                } else {
                    header.title = mainAddOnObj.mainaddons_name;
                }
                // The header and the group's sub add-ons are added at the end of the feed, not
                // right after the group row, which keeps group indexes equal to their positions in
                // mainAddOns.
                addonsFeed.add(header);
                addonsFeed.addAll(mainAddOnObj.sub_addons);
                addonAdapter.notifyDataSetChanged();
                validateButton();
            } else {


                // The header is found with indexOf on a new Header that carries only the add-on
                // id, so removal depends on Header's equals matching by that id.
                Header header = new Header();
                header.addonId = mainAddOnObj.id;

                int headerPos = addonsFeed.indexOf(header);
                if (headerPos != -1) {
                    addonsFeed.remove(headerPos);
                }
                // Each sub add-on is unticked and taken out of the feed, so reopening the group
                // later starts with none chosen.
                for (SubAddOn subAddOn : mainAddOnObj.sub_addons) {
                    subAddOn.selected = false;
                    int subAddonIndex = addonsFeed.indexOf(subAddOn);
                    if (subAddonIndex != -1) {
                        addonsFeed.remove(subAddonIndex);
                    }
                    LogUtils.e(subAddOn.subaddons_name, " is removed");
                }
                // The group's stored price sum comes off the running total. For example, two
                // ticked subs at 1.50 and 2.00 leave 3.50 in the group, and addOnTotal drops by
                // 3.50.
                addOnTotal -= mainAddOnObj.selectedSubAddonsPrice;
                mainAddOnObj.selectedSubAddons = 0;
                mainAddOnObj.selectedSubAddonsPrice = 0;
                addonsFeed.set(position, mainAddOnObj);
                addonAdapter.notifyDataSetChanged();
                validateButton();
            }
        } else if (item instanceof SubAddOn) {
            SubAddOn subAddonItem = (SubAddOn) item;
            MainAddOn mBean = null;
            // The parent group is found by a probe MainAddOn that holds only the sub add-on's
            // group id, looked up in mainAddOns with indexOf.
            MainAddOn mainAddOn = new MainAddOn();
            mainAddOn.id = subAddonItem.mainaddons_id;
            int index = mainAddOns.indexOf(mainAddOn);
            if (index != -1) {
                mBean = mainAddOns.get(index);
            }
            if (mBean != null) {
                int subAddons = mBean.selectedSubAddons;
                if (subAddonItem.selected) {
                    // Ticking past the group's maximum is refused. With a maximum of 2 and two
                    // already ticked, a third tap shows the toast and the tick is undone.
                    if (subAddons >= mBean.mainaddons_count) {
                        ToastUtils.makeToast(getContext(), "You can select only " + mBean.mainaddons_count + " " + mBean.mainaddons_name);
                        subAddonItem.selected = !subAddonItem.selected;
                        addonsFeed.set(position, subAddonItem);
                    } else {
                        mBean.selectedSubAddons++;
                        addOnTotal += subAddonItem.subaddons_price;
                        mBean.selectedSubAddonsPrice += subAddonItem.subaddons_price;
                        // The index comes from mainAddOns, but it also matches the group's row in
                        // the feed, because the feed begins with those groups in the same order.
                        addonsFeed.set(index, mBean);

                    }
                } else {
                    // Unticking undoes the tick: the group's count, the group's price sum and the
                    // running total all drop by this sub add-on's price.
                    mBean.selectedSubAddons--;
                    addOnTotal -= subAddonItem.subaddons_price;
                    mBean.selectedSubAddonsPrice -= subAddonItem.subaddons_price;
                    addonsFeed.set(index, mBean);
                }

                validateButton();
            } else {
                // With no matching group the tick is undone and nothing is counted.
                subAddonItem.selected = !subAddonItem.selected;
                addonsFeed.set(position, subAddonItem);
                ToastUtils.makeToast(getContext(), "Invalid addon");
            }
            addonAdapter.notifyDataSetChanged();
            LogUtils.e("Sub Addon Total: ", String.valueOf(addOnTotal));
        }
        // After any add-on change, the pending item is created if needed and repriced, which also
        // refreshes both total labels.
        if (isDineIn) {
            createDineInFirstItem();
            updateDineInCartItem();
        } else {
            createFirstItem();
            updateCartItem();
        }
    }

    /**
     * Applies the same minimum and maximum check as manageAdapter to the selected variant's groups
     * and sets the button to match.
     */
    private void validateButton() {
        boolean enableBtn = true;
        ArrayList<SubAddOn> selectedsubaddons = new ArrayList<>();
        for (MainAddOn mao : selectedVariant.main_addons) {
            if (mao.mainaddons_mini_count > mao.selectedSubAddons || mao.selectedSubAddons > mao.mainaddons_count) {
                enableBtn = false;
            }
            for (SubAddOn sao : mao.sub_addons) {
                if (sao.selected) {
                    selectedsubaddons.add(sao);
                }
            }
            if (mao.selected && selectedsubaddons.size() == 0) {
                enableBtn = false;
            }
        }
        llAddToBasket.setEnabled(enableBtn);
    }

    /**
     * Lazy creation: an existing pending item keeps its quantity, so the plus and minus counts
     * survive later repricing.
     */
    private void createFirstItem() {
        if (cartItem == null) {
            cartItem = new CartItem();
            cartItem.quantity = 1;
        }
    }

    private void createDineInFirstItem() {
        if (dineinCartItem == null) {
            dineinCartItem = new DineinCartItem();
            dineinCartItem.quantity = 1;
        }
    }

    private void setListeners() {
        // Plus and minus run on new worker threads; label and visibility changes are posted back
        // to the UI thread inside the counter methods.
        ivMinus.setOnClickListener(v -> new Thread(this::decrementCounter).start());
        ivPlus.setOnClickListener(v -> new Thread(this::incrementCounter).start());
        // The pending item is repriced just before adding, so the stored row reflects the latest
        // variant, add-ons and quantity.
        llAddToBasket.setOnClickListener(v -> {
            if (isDineIn) {
                createDineInFirstItem();
                updateDineInCartItem();
            } else {
                createFirstItem();
                updateCartItem();
            }
            addToBasket();
        });
    }

    private void addToBasket() {
        try {
            String msg = "";
            // Only group rows are checked, and the first group that breaks a rule sets the
            // message. With a minimum of 1 and none ticked, the user sees "Please select at least
            // 1" and the group name.
            for (Object addOnItem : addonsFeed) {
                if (addOnItem instanceof MainAddOn) {
                    MainAddOn mBean = (MainAddOn) addOnItem;
                    if (mBean.mainaddons_mini_count > mBean.selectedSubAddons) {
                        msg = "Please select at least " + mBean.mainaddons_mini_count + " " + mBean.mainaddons_name;
                        break;
                    } else if (mBean.mainaddons_count < mBean.selectedSubAddons) {
                        msg = "You can only select up to " + mBean.mainaddons_count + " " + mBean.mainaddons_name;
                        break;
                    }
                }

            }

            if (!msg.isEmpty()) {
                ToastUtils.makeToast(getActivity(), msg);
                return;
            }

            if (selectedVariant == null) {
                ToastUtils.makeToast(getActivity(), "Please select size first");
                return;
            }
            // A quantity of 0 is refused for either cart type before anything is written.
            if (isDineIn) {
                if (dineinCartItem.quantity == 0) {
                    ToastUtils.makeToast(getActivity(), "Please enter quantity");
                    return;
                }
            } else {
                if (cartItem.quantity == 0) {
                    ToastUtils.makeToast(getActivity(), "Please enter quantity");
                    return;
                }
            }

            // Database writes run on a worker thread, and the listener call and dismiss happen
            // from there. fetchCartSummary starts its own thread again to reload the cart total.
            new Thread(() -> {
                insertUpdateDataBase();
                fetchCartSummary();
                if (getActivity() != null) {
                    getActivity().runOnUiThread(() -> {
                        alreadyInDb = true;
                        tvCartTotal.setText("Total: " + myApp.getCurrencySymbol() + MyApp.df.format(cartSummary.total));
                    });
                }
                if (dialogDismissListener != null) {
                    dialogDismissListener.onDialogDismiss(null);
                }
                dismiss();
            }).start();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Called on a worker thread. The quantity goes up by one, the item is repriced on another
     * thread, and the label is updated on the UI thread; minus becomes visible from quantity 2.
     */
    private void incrementCounter() {

        if (isDineIn) {
            createDineInFirstItem();
            dineinCartItem.quantity = dineinCartItem.quantity + 1;
            new Thread(this::updateDineInCartItem).start();
        } else {
            createFirstItem();
            cartItem.quantity = cartItem.quantity + 1;
            new Thread(this::updateCartItem).start();
        }
        if (getActivity() != null) {
            getActivity().runOnUiThread(() -> {
                if (isDineIn) {
                    tvQuantity.setText(String.valueOf(dineinCartItem.quantity));
                    if (dineinCartItem.quantity >= 2) {
                        ivMinus.setVisibility(View.VISIBLE);
                    }
                } else {
                    tvQuantity.setText(String.valueOf(cartItem.quantity));
                    if (cartItem.quantity >= 2) {
                        ivMinus.setVisibility(View.VISIBLE);
                    }
                }
            });
        }
    }

    /**
     * Above 1, the quantity goes down by one. At 1, a stored item is deleted and the sheet closes;
     * an unstored item only hides the minus button, so the quantity never drops below 1.
     */
    private void decrementCounter() {
        int qty = 0;
        if (isDineIn) {
            createDineInFirstItem();
            qty = dineinCartItem.quantity;
        } else {
            createFirstItem();
            qty = cartItem.quantity;
        }
        if (qty > 1) {
            if (isDineIn) {
                dineinCartItem.quantity = dineinCartItem.quantity - 1;
                new Thread(this::updateDineInCartItem).start();
            } else {
                cartItem.quantity = cartItem.quantity - 1;
                new Thread(this::updateCartItem).start();
            }
            if (getActivity() != null) {
                getActivity().runOnUiThread(() -> {
                    if (isDineIn) {
                        tvQuantity.setText(String.valueOf(dineinCartItem.quantity));
                    } else {
                        tvQuantity.setText(String.valueOf(cartItem.quantity));
                    }
                    // Once the item is stored, minus stays visible at quantity 1, because the next
                    // tap removes the row.
                    if (alreadyInDb) {
                        ivMinus.setVisibility(View.VISIBLE);
                    } else {
                        if (isDineIn) {
                            if (dineinCartItem.quantity == 1) {
                                ivMinus.setVisibility(View.INVISIBLE);
                            } else {
                                ivMinus.setVisibility(View.VISIBLE);
                            }
                        } else {
                            if (cartItem.quantity == 1) {
                                ivMinus.setVisibility(View.INVISIBLE);
                            } else {
                                ivMinus.setVisibility(View.VISIBLE);
                            }
                        }
                    }
                });
            }
        } else {
            if (alreadyInDb) {
                ToastUtils.makeToast(getActivity(), "Item removed from basket");
                if (isDineIn) {
                    // Deletion runs on the worker thread started by the minus listener, and the
                    // sheet is dismissed straight after.
                    myApp.getAppDatabase().dineinCartItemDao().delete(dineinCartItem);
                } else {
                    myApp.getAppDatabase().cartDao().delete(cartItem);
                }
                if (dialogDismissListener != null) {
                    dialogDismissListener.onDialogDismiss(null);
                }
                dismiss();
            } else {
                if (getActivity() != null) {
                    getActivity().runOnUiThread(() -> ivMinus.setVisibility(View.INVISIBLE));
                }
            }
        }
    }

    /**
     * Unit price is the original price minus the discount, the add-on price is the running total,
     * and Total is quantity × (unit + add-ons). For example, 2 × (180 + 30) = 420. The label then
     * adds the stored cart total.
     */
    private void updateCartItem() {
        try {
            float productdiscount = (selectedVariant.orginal_price * menuItem.getProductPercentage()) / 100;

            if (mainAddOns.size() == 0) {
                cartItem.Menu_price = selectedVariant.orginal_price - productdiscount;
                cartItem.menu_id = selectedVariant.menu_id;
                cartItem.id = selectedVariant.id;

                cartItem.menu_name = menuItem.menu_name;
                // The size is stored as empty when the variant's name equals the item's name,
                // ignoring case, as with a single-size item.
                cartItem.menu_size = menuItem.menu_name.equalsIgnoreCase(selectedVariant.sub_name) ? "" : selectedVariant.sub_name;
                cartItem.res_id = menuItem.restaurant_id;
                cartItem.menu_type = menuItem.menu_type;
                cartItem.Addon_name = "";
                cartItem.Addon_price = 0.0f;
                cartItem.Addon_price = addOnTotal;
                cartItem.Total = cartItem.quantity * (cartItem.Menu_price + cartItem.Addon_price);
                if (getActivity() != null) {
                    getActivity().runOnUiThread(() -> {
                        tvAddOnTotal.setText(myApp.getCurrencySymbol() + MyApp.df.format(cartItem.Total));
                        tvCartTotal.setText("Total: " + myApp.getCurrencySymbol() + MyApp.df.format(cartItem.Total + cartSummary.total));
                    });
                }
            } else {

                // Every branch below writes the same fields from selectedVariant, menuItem and
                // addOnTotal; the walk over groups and sub add-ons only decides how many times
                // they are written.
                ArrayList<MainAddOn> selectedAddOns = new ArrayList<>();
                // Selected groups are gathered from every variant of the item, not only from the
                // selected one.
                if (menuItem.variants != null && menuItem.variants.size() > 0) {
                    for (Variant variant : menuItem.variants) {
                        if (variant.main_addons == null) continue;
                        for (MainAddOn mao : variant.main_addons) {
                            if (mao.selected) {
                                selectedAddOns.add(mao);
                            }
                        }
                    }
                }
                if (selectedAddOns.size() > 0) {
                    for (MainAddOn mao : selectedAddOns) {
                        for (SubAddOn sao : mao.sub_addons) {
                            if (sao.selected) {
                                cartItem.Menu_price = selectedVariant.orginal_price - productdiscount;
                                cartItem.menu_id = selectedVariant.menu_id;
                                cartItem.id = selectedVariant.id;

                                cartItem.menu_name = menuItem.menu_name;
                                cartItem.menu_size = menuItem.menu_name.equalsIgnoreCase(selectedVariant.sub_name) ? "" : selectedVariant.sub_name;
                                cartItem.res_id = menuItem.restaurant_id;
                                cartItem.menu_type = menuItem.menu_type;
                                cartItem.Addon_name = "";
                                cartItem.Addon_price = 0.0f;
                                cartItem.Addon_price = addOnTotal;
                                cartItem.Total = cartItem.quantity * (cartItem.Menu_price + cartItem.Addon_price);
                            }
                        }
                    }
                } else {
                    cartItem.Menu_price = selectedVariant.orginal_price - productdiscount;
                    cartItem.menu_id = selectedVariant.menu_id;
                    cartItem.id = selectedVariant.id;

                    cartItem.menu_name = menuItem.menu_name;
                    cartItem.menu_size = menuItem.menu_name.equalsIgnoreCase(selectedVariant.sub_name) ? "" : selectedVariant.sub_name;
                    cartItem.res_id = menuItem.restaurant_id;
                    cartItem.menu_type = menuItem.menu_type;
                    cartItem.Addon_name = "";
                    cartItem.Addon_price = 0.0f;
                    cartItem.Addon_price = addOnTotal;
                    cartItem.Total = cartItem.quantity * (cartItem.Menu_price + cartItem.Addon_price);
                }
                if (getActivity() != null) {
                    getActivity().runOnUiThread(() -> {
                        tvAddOnTotal.setText(myApp.getCurrencySymbol() + MyApp.df.format(cartItem.Total));
                        tvCartTotal.setText("Total: " + myApp.getCurrencySymbol() + MyApp.df.format(cartItem.Total + cartSummary.total));
                    });
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * The dine-in item uses the same price formula as the regular cart but has no separate add-on
     * branch: the add-on price is always the running total.
     */
    private void updateDineInCartItem() {
        float productdiscount = (selectedVariant.orginal_price * menuItem.getProductPercentage()) / 100;
        dineinCartItem.Menu_price = selectedVariant.orginal_price - productdiscount;
        dineinCartItem.menu_id = selectedVariant.menu_id;
        dineinCartItem.id = selectedVariant.id;

        dineinCartItem.menu_name = menuItem.menu_name;
        dineinCartItem.menu_size = menuItem.menu_name.equalsIgnoreCase(selectedVariant.sub_name) ? "" : selectedVariant.sub_name;
        dineinCartItem.res_id = menuItem.restaurant_id;
        dineinCartItem.menu_type = menuItem.menu_type;
        dineinCartItem.Addon_name = "";
        dineinCartItem.Addon_price = 0.0f;
        dineinCartItem.Addon_price = addOnTotal;
        dineinCartItem.Total = dineinCartItem.quantity * (dineinCartItem.Menu_price + dineinCartItem.Addon_price);
        if (getActivity() != null) {
            getActivity().runOnUiThread(() -> {
                tvAddOnTotal.setText(myApp.getCurrencySymbol() + MyApp.df.format(dineinCartItem.Total));
                tvCartTotal.setText("Total: " + myApp.getCurrencySymbol() + MyApp.df.format(dineinCartItem.Total + cartSummary.total));
            });
        }
    }

    private void insertUpdateDataBase() {
        try {
            // Order matters: saveSelectedAddons writes the mainAddons JSON that setAddOnSimpleName
            // then reads to build Addon_name.
            saveSelectedAddons();
            setAddOnSimpleName();
            if (isDineIn) {
                // Dine-in rows are passed straight to insertAll, with no lookup of an existing
                // row.
                myApp.getAppDatabase().dineinCartItemDao().insertAll(dineinCartItem);
            } else {
                float productdiscount = (selectedVariant.orginal_price * menuItem.getProductPercentage()) / 100;
                if (mainAddOns.size() == 0) {
                    // The lookup key for the size is null when the item has no variants, and empty
                    // when the variant's name equals the item's name, matching the menu_size
                    // stored by updateCartItem.
                    String variantname = null;
                    if (menuItem.variants != null && menuItem.variants.size() > 0) {
                        variantname = selectedVariant.sub_name;
                        if (menuItem.menu_name.equalsIgnoreCase(variantname)) {
                            variantname = "";
                        }
                        productdiscount = (selectedVariant.orginal_price * menuItem.getProductPercentage()) / 100;
                    }
                    CartItem dbItem = myApp.getAppDatabase().cartDao().getCartMenuItem(menuItem.id, variantname);
                    // With no stored row, the pending item is filled and inserted. Otherwise the
                    // pending quantity is added to the stored row, e.g. 2 + 3 = 5, and Total
                    // becomes 5 × (180 + the stored add-on price).
                    if (dbItem == null) {
                        cartItem.Menu_price = selectedVariant.orginal_price - productdiscount;
                        cartItem.menu_id = selectedVariant.menu_id;
                        cartItem.id = selectedVariant.id;

                        cartItem.menu_name = menuItem.menu_name;
                        cartItem.menu_size = menuItem.menu_name.equalsIgnoreCase(selectedVariant.sub_name) ? "" : selectedVariant.sub_name;
                        cartItem.res_id = menuItem.restaurant_id;
                        cartItem.menu_type = menuItem.menu_type;
                        cartItem.Addon_name = "";
                        cartItem.Addon_price = 0.0f;
                        cartItem.Addon_price = addOnTotal;
                        cartItem.Total = cartItem.quantity * (cartItem.Menu_price + cartItem.Addon_price);
                        myApp.getAppDatabase().cartDao().insertAll(cartItem);
                    } else {
                        if (menuItem.variants != null) {
                            if (menuItem.variants.size() > 0) {
                                for (Variant variant : menuItem.variants) {
                                    // The stored row is updated for the variant whose name matches
                                    // the selected one, ignoring case.
                                    if (variant.sub_name.equalsIgnoreCase(selectedVariant.sub_name)) {
                                        dbItem.quantity = dbItem.quantity + cartItem.quantity;
                                        dbItem.Menu_price = variant.orginal_price - productdiscount;
                                        dbItem.Total = dbItem.quantity * (dbItem.Menu_price + dbItem.Addon_price);
                                        myApp.getAppDatabase().cartDao().update(dbItem);
                                    }
                                }
                            }
                        }
                    }
                } else {
                    // The discount is recomputed here for the add-on path, from the same variant
                    // and percentage as above.
                    ArrayList<MainAddOn> selectedAddOns = new ArrayList<>();
                    productdiscount = (selectedVariant.orginal_price * menuItem.getProductPercentage()) / 100;


                    if (menuItem.variants != null && menuItem.variants.size() > 0) {
                        for (Variant variant : menuItem.variants) {
                            if (variant.main_addons != null && variant.main_addons.size() > 0) {
                                for (MainAddOn mao : variant.main_addons) {
                                    if (mao.selected) {
                                        selectedAddOns.add(mao);
                                    }
                                }
                            }
                        }

                    }
                    // A row is merged into only when it has the same size and the same add-on
                    // text (empty when none is chosen), so each combination keeps its own row.
                    CartItem dbItem = myApp.getAppDatabase().cartDao().getCartAddonMenuItem(menuItem.id, cartItem.menu_size, cartItem.Addon_name);
                    // With no matching row, the pending item goes in as it is; its fields were
                    // already filled when the add button repriced it.
                    if (dbItem == null) {
                        myApp.getAppDatabase().cartDao().insertAll(cartItem);
                    } else {
                        if (menuItem.variants != null) {
                            if (menuItem.variants.size() > 0) {
                                if (selectedAddOns.size() > 0) {
                                    merge:
                                    for (MainAddOn mao : selectedAddOns) {
                                        for (SubAddOn sao : mao.sub_addons) {
                                            if (sao.selected) {
                                                // The merge runs once, at the first selected sub
                                                // add-on, so the quantity is added a single time.
                                                dbItem.quantity = dbItem.quantity + cartItem.quantity;
                                                dbItem.Menu_price = selectedVariant.orginal_price - productdiscount;
                                                dbItem.Total = dbItem.quantity * (dbItem.Menu_price + dbItem.Addon_price);
                                                myApp.getAppDatabase().cartDao().update(dbItem);
                                                break merge;
                                            }
                                        }
                                    }
                                } else {
                                    // With no selected groups, the matching row still gets the
                                    // pending quantity added and its total recomputed.
                                    dbItem.quantity = dbItem.quantity + cartItem.quantity;
                                    dbItem.Menu_price = selectedVariant.orginal_price - productdiscount;
                                    dbItem.Total = dbItem.quantity * (dbItem.Menu_price + dbItem.Addon_price);
                                    myApp.getAppDatabase().cartDao().update(dbItem);
                                }
                            }
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Builds the add-on name from the stored JSON. A group "Toppings" with "Cheese" at 0 and
     * "Olives" at 1.5, using symbol S, becomes "Toppings(Cheese(S0.00)), (Olives(S1.5))". Groups
     * are separated by ", ".
     */
    private void setAddOnSimpleName() {
        StringBuilder addonName = new StringBuilder();
        Gson gson = new Gson();

        ArrayList<MainAddOn> addOns;

        if (isDineIn) {
            // Gson returns null for null JSON; that happens when no add-ons were saved, and then
            // Addon_name keeps the value set during repricing.
            addOns = gson.fromJson(dineinCartItem.mainAddons, addonsType);
        } else {
            addOns = gson.fromJson(cartItem.mainAddons, addonsType);
        }
        if (addOns != null) {
            for (int pos = 0; pos < addOns.size(); pos++) {
                MainAddOn mao = addOns.get(pos);
                addonName.append(mao.mainaddons_name);
                for (int i = 0; i < mao.sub_addons.size(); i++) {
                    addonName.append("(" + mao.sub_addons.get(i).subaddons_name);
                    if (mao.sub_addons.get(i).subaddons_price == 0) {
                        addonName.append("(" + myApp.getCurrencySymbol() + "0.00))");
                    } else {
                        addonName.append("(").append(myApp.getCurrencySymbol()).append(mao.sub_addons.get(i).subaddons_price).append("))");
                    }
                    if (i != mao.sub_addons.size() - 1) {
                        addonName.append(", ");
                    }
                }
                if (pos != addOns.size() - 1) {
                    addonName.append(", ");
                }
            }
            if (isDineIn) {
                dineinCartItem.Addon_name = addonName.toString();
            } else {
                cartItem.Addon_name = addonName.toString();
            }
        }
    }

    /**
     * Collects the open groups from the feed and cuts each group's sub add-on list down, in place,
     * to the ticked ones. Those same group objects are shared with the variants, so the unticked
     * sub add-ons disappear from them too.
     */
    private void saveSelectedAddons() {

        ArrayList<MainAddOn> selectedAddOns = new ArrayList<>();

        for (Object addOnItem : addonsFeed) {
            if (addOnItem instanceof MainAddOn) {
                MainAddOn mao = (MainAddOn) addOnItem;
                ArrayList<SubAddOn> selectedSubAddons = new ArrayList<>();
                if (mao.selected) {
                    for (SubAddOn sao : mao.sub_addons) {
                        if (sao.selected) {
                            selectedSubAddons.add(sao);
                        }
                    }
                    mao.sub_addons.clear();
                    mao.sub_addons.addAll(selectedSubAddons);
                    selectedAddOns.add(mao);
                }
            }
        }
        // The JSON is written only when at least one group is open; otherwise mainAddons is left
        // as it was.
        if (selectedAddOns.size() > 0) {
            if (isDineIn) {
                dineinCartItem.mainAddons = new Gson().toJson(selectedAddOns);
            } else {
                cartItem.mainAddons = new Gson().toJson(selectedAddOns);
            }
        }
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // The detail request is cancelled by its tag so that a late response does not update a
        // closed sheet, and the progress dialog is closed with it.
        AndroidNetworking.cancel("product_detail");
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
        super.onDismiss(dialog);
    }

}
