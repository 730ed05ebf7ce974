/*
 * Shows one menu item in a bottom-sheet dialog where the user picks a size (variant), add-ons and
 * a quantity, then writes the choice into the local cart tables. setupUI parses the item from the
 * "menu_data" argument, starts a background read of the cart summary, wires both lists and asks
 * the view model for full item details, and the observer in setupObserver later fills the views
 * and the add-on feed. Depending on the isDineIn argument, a CartItem or a DineInCartItem is
 * created lazily, and each size or add-on change re-prices it through updateCartItem or
 * updateDineInCartItem, which also refresh both total labels. Add to basket checks add-on limits,
 * size and quantity, then on a worker thread inserts or merges the row, broadcasts "MENU_UPDATE",
 * sets the "menu_item_add" fragment result and dismisses. The selection fields and the cart
 * objects are read and written both on the UI thread and on plain threads started by the buttons.
 */
package com.alrovik.ui.menu_detail_bottomsheet

import android.animation.Animator
import android.app.Dialog
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.FrameLayout
import androidx.fragment.app.viewModels
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.alrovik.R
import com.alrovik.adapter.AddonsAdapter
import com.alrovik.adapter.MenuVariantAdapter
import com.alrovik.data.Resource
import com.alrovik.data.Status
import com.alrovik.data.model.CartItem
import com.alrovik.data.model.CartSummary
import com.alrovik.data.model.DineInCartItem
import com.alrovik.data.model.Header
import com.alrovik.data.model.MainAddOn
import com.alrovik.data.model.Menu
import com.alrovik.data.model.SubAddOn
import com.alrovik.data.model.Variant
import com.alrovik.databinding.FragmentMenuitemViewBinding
import com.alrovik.interface_.RecyclerViewItemClickListener
import com.alrovik.ui.base.Application
import com.alrovik.ui.base.BaseBottomSheetFragment
import com.alrovik.ui.utils.EventObserver
import com.alrovik.ui.utils.format
import com.alrovik.ui.utils.getCurrencySymbol
import com.alrovik.ui.utils.showToast
import com.alrovik.ui.utils.toNonNullString
import dagger.hilt.android.AndroidEntryPoint
import java.lang.reflect.Type

/**
 * Extends the Hilt-generated base class, which in turn extends BaseBottomSheetFragment. That is
 * what lets the view model below come from viewModels(). The class also acts as the view model's
 * navigator.
 */
@AndroidEntryPoint(BaseBottomSheetFragment::class)
class MenuItemDetailBottomsheetFragment :
    Hilt_MenuItemDetailBottomsheetFragment<FragmentMenuitemViewBinding, MenuItemDetailViewModel>(),
    MenuItemDetailNavigator {
    /**
     * Cart row being built on the takeaway path. It stays null until the first interaction, then
     * createFirstItem creates it with quantity 1.
     */
    private var cartItem: CartItem? = null
    private val menuitemViewModel: MenuItemDetailViewModel by viewModels()
    /**
     * Comes first from the argument JSON. The Status.SUCCESS branch then replaces it with the
     * fetched detail, which is the same object as productDetails.
     */
    private var menuItem: Menu? = null
    /**
     * Fetched item detail. manageAdapter returns at once while this is still null, so the add-on
     * list stays empty until the request succeeds.
     */
    private var productDetails: Menu? = null
    private var addonAdapter: AddonsAdapter? = null
    private var variantAdapter: MenuVariantAdapter? = null
    /**
     * Backing list of variantAdapter. It is cleared and refilled in place, so the adapter sees the
     * new contents once notified.
     */
    private val variants = ArrayList<Variant>()
    /**
     * Add-on groups of the selected variant. An empty list sends the price and merge code down its
     * simpler no-add-on branch.
     */
    private val mainAddOns = ArrayList<MainAddOn>()
    /**
     * Running sum of selected sub add-on prices. onAddonSelect changes it by each price as items
     * are ticked or unticked, and a variant click resets it to 0.
     */
    private var addOnTotal: Float = 0f
    /**
     * Mixed list of MainAddOn, Header and SubAddOn objects that backs AddonsAdapter. The click
     * positions handed to onAddonSelect are indexes into this list.
     */
    private val addonsFeed = ArrayList<Any>()
    private var selectedVariant: Variant? = null
    /**
     * Becomes true after a successful insert. From then on, pressing minus at quantity 1 deletes
     * the saved row instead of only hiding the button.
     */
    private var alreadyInDb: Boolean = false
    /**
     * TypeToken keeps the generic element type, so Gson rebuilds a list of MainAddOn rather than
     * of untyped maps.
     */
    private val addonsType: Type = object : TypeToken<ArrayList<MainAddOn>>() {}.type
    private val varaintsType: Type = object : TypeToken<ArrayList<Variant>>() {}.type
    /**
     * Filled by a background read. Code that draws totals must allow for it still being null.
     */
    private var cartSummary: CartSummary? = null
    private var isDineIn: Boolean = false
    private var addonUrl: String? = null
    private var dineinCartItem: DineInCartItem? = null
    /**
     * Taken from the argument copy of the item, not from the fetched detail.
     */
    private var showImages: Boolean = false

    /**
     * Sets the navigator each time the base class asks for the view model, so view model callbacks
     * always reach this instance.
     */
    override fun getViewModel(): MenuItemDetailViewModel {
        menuitemViewModel.navigator = this
        return menuitemViewModel
    }

    override fun getBindingVariable(): Int = 23

    override fun getTheme(): Int {
        return R.style.BottomSheetDialogTheme
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_menuitem_view
    }

    /**
     * Needs the "menu_data" argument: fetchItemDetails dereferences menuItem with !!. The layout
     * managers are set before setAdapters attaches the adapters.
     */
    override fun setupUI() {
        if (arguments != null) {
            val data = requireArguments().getString("menu_data")
            // Gson builds a Menu from the JSON string. At this point only the id and showImage are
            // read from it.
            menuItem = Gson().fromJson(data, Menu::class.java)
            isDineIn = requireArguments().getBoolean("isDineIn", false)
        }
        if (menuItem != null) {
            showImages = menuItem!!.showImage
        }
        viewDataBinding!!.rvMenuVariants.layoutManager = LinearLayoutManager(activity, RecyclerView.VERTICAL, false)
        viewDataBinding!!.rvAddons.layoutManager = LinearLayoutManager(activity, RecyclerView.VERTICAL, false)
        // The summary read runs on its own thread and returns at once. updateViews therefore
        // checks for a null summary.
        fetchCartSummary()
        setAdapters()
        fetchItemDetails()
        setListeners()
    }

    /**
     * Plus and minus run on new threads because decrement may delete a row through the DAO. Their
     * view changes are posted back with runOnUiThread.
     */
    private fun setListeners() {
        viewDataBinding!!.ivMinus.setOnClickListener {
            Thread {
                decrementCounter()
            }.start()

        }
        viewDataBinding!!.ivPlus.setOnClickListener {
            Thread {
                incrementCounter()
            }.start()
        }
        // Builds and re-prices the cart object before validating. This way it exists and carries
        // the current price even if quantity and size were never touched.
        viewDataBinding!!.llAddToBasket.setOnClickListener {
            if (isDineIn) {
                createDineInFirstItem()
                updateDineInCartItem()
            } else {
                createFirstItem()
                updateCartItem()
            }
            addToBasket()
        }
    }

    /**
     * Checks run in order: each add-on group's minimum and maximum, then size, then quantity. The
     * first failure shows a toast and returns. Example: a group with mainaddons_mini_count 2 and
     * one selected sub add-on produces "Please select at least 2 …".
     */
    private fun addToBasket() {
        try {
            var errorMessage = ""
            // Only MainAddOn entries are checked; Header and SubAddOn entries in the feed are
            // skipped. The break stops at the first group that fails.
            for (obj in addonsFeed) {
                if (obj is MainAddOn) {
                    if (obj.mainaddons_mini_count > obj.selectedSubAddons) {
                        errorMessage =
                            "Please select at least ${obj.mainaddons_mini_count} ${obj.mainaddons_name}"
                        break;
                    } else if (obj.mainaddons_count < obj.selectedSubAddons) {
                        errorMessage =
                            "You can only select up to ${obj.mainaddons_count} ${obj.mainaddons_name}"
                        break;
                    }
                }
            }
            if (errorMessage.isNotEmpty()) {
                showToast(errorMessage, requireActivity())
                return
            }
            if (selectedVariant == null) {
                showToast("Please select size first", requireActivity())
                return;
            }
            // The click listener created the matching cart object just before calling, so the !!
            // here sees an instance.
            if (isDineIn && dineinCartItem!!.quantity == 0) {
                showToast("Please enter quantity", requireActivity())
                return;
            }
            if (!isDineIn && cartItem!!.quantity == 0) {
                showToast("Please enter quantity", requireActivity())
                return;
            }
            // The database write runs off the main thread. On failure it shows a toast and ends
            // the thread without dismissing, so the user can retry.
            Thread {
                try {
                    insertUpdateDataBase()
                } catch (e: Exception) {
                    requireActivity().runOnUiThread {
                        showToast("Could not add item to basket", requireActivity())
                    }
                    return@Thread
                }
                // Starts a fresh background read of the summary and returns immediately.
                fetchCartSummary()
                requireActivity().runOnUiThread {
                    alreadyInDb = true
                    viewDataBinding!!.tvCartTotal.text =
                        "Total: ${getMyPreferences()!!.getCurrencySymbol()}" + "${cartSummary!!.total.format()}"
                }
                // Two signals go out: a local broadcast for "MENU_UPDATE" receivers, and an empty
                // fragment result under "menu_item_add" for listeners on the activity's fragment
                // manager.
                val intent = Intent("MENU_UPDATE")
                intent.putExtra("menu_item_add", true)
                LocalBroadcastManager.getInstance(requireContext()).sendBroadcast(intent);

                requireActivity().supportFragmentManager.setFragmentResult(
                    "menu_item_add", Bundle()
                )
                dismiss()
            }.start()
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    /**
     * saveSelectedAddons runs first so mainAddons JSON and addon_name are already on the cart
     * object; the add-on lookup keys on addon_name. Dine-in rows are inserted without any lookup.
     * Takeaway rows are merged into a matching existing row when one is found. Exceptions are
     * rethrown so the caller's thread can show its failure toast.
     */
    private fun insertUpdateDataBase() {
        try {
            saveSelectedAddons()
            if (isDineIn) {
                Application.appDatabase!!.dineinCartItemDao()!!.insertAll(dineinCartItem)
            } else {
                if (selectedVariant != null) {
                    // Discount is the variant's original price times productPercentage over 100.
                    // Example: price 10 at 20 gives 2, so menu_price becomes 8.
                    var discountAmount: Float =
                        ((selectedVariant!!.orginal_price * menuItem?.productPercentage?.toFloat()!!) / 100)
                    // With no main add-ons, an existing row is found by menu id plus size name.
                    // With add-ons, it is found by menu id, size name and add-on text.
                    if (mainAddOns.size == 0) {
                        // Stays null when the menu has no variants. Otherwise it is empty when the
                        // size name equals the menu name (case-insensitive), matching how
                        // menu_size is stored.
                        var subName: String? = null
                        if (menuItem!!.variants != null && menuItem!!.variants!!.size > 0) {
                            subName =
                                if (menuItem!!.menu_name.equals(
                                        selectedVariant!!.sub_name,
                                        true
                                    )
                                ) "" else selectedVariant!!.sub_name

                            discountAmount =
                                ((selectedVariant!!.orginal_price * menuItem!!.productPercentage.toFloat()) / 100)
                        }
                        val cartMenuItem = Application.appDatabase!!.cartDao()!!
                            .getCartMenuItem(menuItem!!.id, subName)

                        // New row: total is quantity × (menu_price + addon_price). Example:
                        // quantity 2, menu_price 8 and addon_price 1.5 give 19.
                        if (cartMenuItem == null) {
                            cartItem!!.menu_price = (selectedVariant!!.orginal_price - discountAmount)
                            cartItem!!.menu_id =
                                selectedVariant!!.menu_id
                            cartItem!!.id =
                                selectedVariant!!.id
                            cartItem!!.menu_name = menuItem!!.menu_name
                            cartItem!!.product_day = menuItem!!.product_day
                            cartItem!!.product_order_type = menuItem!!.product_order_type
                            cartItem!!.menu_size = if (menuItem!!.menu_name.equals(selectedVariant!!.sub_name, true)) "" else selectedVariant!!.sub_name
                            cartItem!!.res_id = menuItem!!.restaurant_id
                            cartItem!!.menu_type = menuItem!!.menu_type
                            // With no add-on groups, the add-on text is empty. addon_price ends up
                            // as the current addOnTotal, because the 0f below is overwritten.
                            cartItem!!.addon_name = ""
                            cartItem!!.addon_price = 0f
                            cartItem!!.product_day = menuItem!!.product_day
                            cartItem!!.product_order_type = menuItem!!.product_order_type
                            cartItem!!.addon_price = addOnTotal
                            cartItem!!.total =
                                cartItem!!.quantity * (cartItem!!.menu_price + cartItem!!.addon_price)
                            Application.appDatabase!!.cartDao()!!.insertAll(cartItem)
                        } else {
                            // Existing row: the stored quantity grows by the new quantity and the
                            // price comes from the variant whose name matches the selected size.
                            // The stored addon_price is kept. Example: stored quantity 1 plus 2
                            // gives 3, and total 3 × (8 + 0) = 24.
                            if (menuItem!!.variants != null && menuItem!!.variants!!.size > 0) {
                                for (variantItem in menuItem!!.variants!!.toMutableList()) {
                                    if (variantItem.sub_name.equals(selectedVariant!!.sub_name, true)) {
                                        cartMenuItem.product_day = menuItem!!.product_day
                                        cartMenuItem.product_order_type = menuItem!!.product_order_type
                                        cartMenuItem.quantity += cartItem!!.quantity
                                        cartMenuItem.menu_price = (variantItem.orginal_price - discountAmount)
                                        cartMenuItem.total = cartMenuItem.quantity * (cartMenuItem.menu_price + cartMenuItem.addon_price)
                                        Application.appDatabase!!.cartDao()!!.update(cartMenuItem)
                                    }
                                }
                            }
                        }
                    } else {
                        // Collects the selected groups from every variant of the item, not only
                        // from the selected one.
                        val subMenuItems: ArrayList<MainAddOn> = ArrayList()
                        val discountAmount =
                            ((selectedVariant!!.orginal_price * menuItem!!.productPercentage.toFloat()) / 100)
                        if (menuItem!!.variants != null && menuItem!!.variants!!.size > 0) {
                            for (variant in menuItem!!.variants!!) {
                                // `?: continue` skips variants that have no add-on list.
                                for (mainAddon in variant.main_addons ?: continue) {
                                    if (mainAddon!!.selected) {
                                        subMenuItems.add(mainAddon)
                                    }
                                }
                            }
                        }
                        // A row is merged into only when it has the same size and the same add-on
                        // text (empty when none is chosen), so each combination keeps its own row.
                        val cartAddonMenuItem = Application.appDatabase!!.cartDao()!!
                            .getCartAddonMenuItem(menuItem!!.id, cartItem!!.menu_size, cartItem!!.addon_name)
                        // No matching row, so the cart object is inserted as updateCartItem and
                        // saveSelectedAddons left it.
                        if (cartAddonMenuItem == null) {
                            Application.appDatabase!!.cartDao()!!.insertAll(cartItem)
                        } else {
                            if (menuItem!!.variants != null && menuItem!!.variants!!.size > 0) {
                                if (subMenuItems.size > 0) {
                                    // The labelled break merges at the first selected sub add-on
                                    // found. The quantity is therefore added once, however many
                                    // sub add-ons are selected.
                                    outer@ for (mainAddon in subMenuItems) {
                                        for (subAddon in mainAddon.sub_addons!!) {
                                            if (subAddon != null && subAddon.selected) {
                                                cartAddonMenuItem.quantity += cartItem!!.quantity
                                                cartAddonMenuItem.menu_price = (selectedVariant!!.orginal_price - discountAmount)
                                                cartAddonMenuItem.total = cartAddonMenuItem.quantity * (cartAddonMenuItem.menu_price + cartAddonMenuItem.addon_price)
                                                Application.appDatabase!!.cartDao()!!.update(cartAddonMenuItem)
                                                break@outer
                                            }
                                        }
                                    }
                                } else {
                                    // No selected group was found, so the matching row is merged
                                    // without further checks.
                                    cartAddonMenuItem.quantity += cartItem!!.quantity
                                    cartAddonMenuItem.menu_price = (selectedVariant!!.orginal_price - discountAmount)
                                    cartAddonMenuItem.total = cartAddonMenuItem.quantity * (cartAddonMenuItem.menu_price + cartAddonMenuItem.addon_price)
                                    Application.appDatabase!!.cartDao()!!.update(cartAddonMenuItem)
                                }
                            }
                        }
                    }

                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
            throw e
        }
    }


    /**
     * Rebuilds readable add-on text from the mainAddons JSON on the active cart object. If that
     * JSON is null, addon_name is left as it was. Example: groups "Sauce" with "Mayo" and "Side:"
     * with "Fries" give "Sauce : Mayo,\nSide:Fries".
     */
    private fun setAddOnSimpleName() {
        val addOnname: StringBuilder = StringBuilder()
        var main_addOn: ArrayList<MainAddOn>? = null
        if (isDineIn) {
            if (dineinCartItem!!.mainAddons != null) {
                main_addOn = Gson().fromJson(dineinCartItem!!.mainAddons, addonsType)
            }
        } else {
            if (cartItem!!.mainAddons != null) {
                main_addOn = Gson().fromJson(cartItem!!.mainAddons, addonsType)
            }
        }
        if (main_addOn != null) {
            for (i in main_addOn.indices) {
                val main_addon_item = main_addOn[i]
                addOnname.append(main_addon_item.mainaddons_name)
                for (k in main_addon_item.sub_addons!!.indices) {
                    // The " : " separator is left out when the group name already ends with a
                    // colon.
                    if (!main_addon_item.mainaddons_name!!.endsWith(":", true)) {
                        addOnname.append(" : ")
                    }
                    addOnname.append(main_addon_item.sub_addons!![k].subaddons_name)
                    if (k != (main_addon_item.sub_addons!!.size - 1)) {
                        addOnname.append(", ")
                    }
                }
                if (i != (main_addOn.size - 1)) {
                    addOnname.append(",\n")
                }
            }
            if (isDineIn) {
                dineinCartItem!!.addon_name = addOnname.toString()
            } else {
                cartItem!!.addon_name = addOnname.toString()
            }
        }
    }

    /**
     * For each selected group in the feed, cuts its sub_addons list down in place to the selected
     * ones. This changes the same objects the adapter shows. The selected groups are then written
     * as JSON onto the active cart object. If none are selected, the JSON already there is kept,
     * and the readable text is rebuilt from it.
     */
    private fun saveSelectedAddons() {
        val addOns = ArrayList<Any>()
        for (obj in addonsFeed) {
            if (obj is MainAddOn) {
                var isMainAddOnSelected = false
                val subAddons: ArrayList<SubAddOn> = ArrayList()
                isMainAddOnSelected = obj.selected
                if (isMainAddOnSelected) {

                    // Iterates over a copy so the original list can be cleared and refilled below.
                    for (subAddon in obj.sub_addons!!.toMutableList()) {

                        if (subAddon != null) {

                            if (subAddon.selected) {

                                subAddons.add(subAddon)
                            }
                        }
                    }
                    // keep only the chosen sub add-ons on the stored main add-on
                    obj.sub_addons!!.clear()
                    obj.sub_addons!!.addAll(subAddons)
                    addOns.add(obj)
                }
            }
        }
        if (addOns.size > 0) {
            if (isDineIn) {
                dineinCartItem!!.mainAddons = Gson().toJson(addOns)
            } else {
                cartItem!!.mainAddons = Gson().toJson(addOns)
            }
        }
        setAddOnSimpleName()

    }

    /**
     * Runs on the worker thread from the minus listener. At quantity 1 or less, a saved row is
     * deleted, the "menu_item_add" result is set and the sheet closes; an unsaved item only hides
     * the minus button. Above 1, the quantity drops by one and is re-priced. Example: quantity 2
     * and not saved becomes 1, and minus is hidden.
     */
    private fun decrementCounter() {
        try {
            val quantity: Int
            if (isDineIn) {
                createDineInFirstItem()
                quantity = dineinCartItem!!.quantity
            } else {
                createFirstItem()
                quantity = cartItem!!.quantity
            }
            if (quantity <= 1) {
                if (alreadyInDb) {
                    showToast("Item removed from basket", requireActivity())
                    if (isDineIn) {
                        Application.appDatabase!!.dineinCartItemDao()!!.delete(dineinCartItem)
                    } else {
                        Application.appDatabase!!.cartDao()!!.delete(cartItem)
                    }
                    requireActivity().supportFragmentManager.setFragmentResult(
                        "menu_item_add", Bundle()
                    )
                    dismiss()
                } else {
                    requireActivity().runOnUiThread {
                        viewDataBinding!!.ivMinus.visibility = View.INVISIBLE
                    }
                }
            } else {
                if (isDineIn) {
                    dineinCartItem!!.quantity = dineinCartItem!!.quantity - 1
                    // Re-pricing runs on another thread. The label below reads the quantity
                    // directly, so it does not wait for that thread.
                    Thread { updateDineInCartItem() }.start()
                } else {
                    cartItem!!.quantity = cartItem!!.quantity - 1
                    Thread { updateCartItem() }.start()
                }
                requireActivity().runOnUiThread {
                    if (isDineIn) {
                        viewDataBinding!!.tvQuantity.text = "${dineinCartItem!!.quantity}"
                    } else {
                        viewDataBinding!!.tvQuantity.text = "${cartItem!!.quantity}"
                    }
                    // Once the item is saved, minus stays visible at every quantity because it can
                    // delete the row.
                    if (alreadyInDb) {
                        viewDataBinding!!.ivMinus.visibility = View.VISIBLE
                    } else {
                        val quantity = if (isDineIn) dineinCartItem!!.quantity else cartItem!!.quantity
                        if (quantity == 1) {
                            viewDataBinding!!.ivMinus.visibility = View.INVISIBLE
                        } else {
                            viewDataBinding!!.ivMinus.visibility = View.VISIBLE
                        }
                    }
                }

            }

        } catch (e: Exception) {
            e.printStackTrace()
        }

    }


    /**
     * The cart object starts at quantity 1 when first created, so the first tap on plus gives 2.
     * Minus appears once the quantity reaches 2.
     */
    private fun incrementCounter() {

        try {
            if (isDineIn) {
                createDineInFirstItem()
                dineinCartItem!!.quantity = dineinCartItem!!.quantity + 1
                Thread { updateDineInCartItem() }.start()
            } else {
                createFirstItem()
                cartItem!!.quantity = cartItem!!.quantity + 1
                Thread { updateCartItem() }.start()
            }
            requireActivity().runOnUiThread {
                if (isDineIn) {
                    viewDataBinding!!.tvQuantity.text = "${dineinCartItem!!.quantity}"
                    if (dineinCartItem!!.quantity >= 2) {
                        viewDataBinding!!.ivMinus.visibility = View.VISIBLE
                    }
                } else {
                    viewDataBinding!!.tvQuantity.text = "${cartItem!!.quantity}"
                    if (cartItem!!.quantity >= 2) {
                        viewDataBinding!!.ivMinus.visibility = View.VISIBLE
                    }
                }

            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    /**
     * Creates the object only when absent, so repeated calls keep the existing quantity and
     * fields.
     */
    private fun createFirstItem() {
        if (cartItem == null) {
            cartItem = CartItem()
            cartItem!!.quantity = 1
        }
    }

    private fun createDineInFirstItem() {
        if (dineinCartItem == null) {
            dineinCartItem = DineInCartItem()
            dineinCartItem!!.quantity = 1
        }
    }

    /**
     * Sets price fields from the selected variant and addOnTotal, with total = quantity ×
     * (menu_price + addon_price). The cart label adds the stored summary total. Example: quantity
     * 2, price 8, add-ons 1 gives 18; with a summary of 30 it shows 48. Any exception is caught
     * with no message.
     */
    private fun updateDineInCartItem() {
        try {
            if (selectedVariant != null) {
                val discountAmount =
                    ((selectedVariant!!.orginal_price * menuItem?.productPercentage!!) / 100)
                dineinCartItem!!.menu_price = (selectedVariant!!.orginal_price - discountAmount)
                dineinCartItem!!.menu_id = selectedVariant!!.menu_id
                dineinCartItem!!.id = selectedVariant!!.id
                dineinCartItem!!.menu_name = menuItem!!.menu_name
                dineinCartItem!!.menu_size =
                    if (menuItem!!.menu_name.equals(selectedVariant!!.sub_name, true)) "" else selectedVariant!!.sub_name
                dineinCartItem!!.res_id = menuItem!!.restaurant_id
                dineinCartItem!!.menu_type = menuItem!!.menu_type
                // The add-on text is cleared here. On add to basket, saveSelectedAddons runs after
                // this and fills it again.
                dineinCartItem!!.addon_name = ""
                dineinCartItem!!.addon_price = 0f
                dineinCartItem!!.addon_price = addOnTotal
                dineinCartItem!!.total =
                    dineinCartItem!!.quantity * (dineinCartItem!!.menu_price + dineinCartItem!!.addon_price)
                requireActivity().runOnUiThread {
                    viewDataBinding!!.tvAddOnTotal.text =
                        "${getMyPreferences()!!.getCurrencySymbol()}" + "${dineinCartItem!!.total.format()}"
                    viewDataBinding!!.tvCartTotal.text =
                        "Total: ${getMyPreferences()!!.getCurrencySymbol()}" + "${(dineinCartItem!!.total + cartSummary!!.total).format()}"
                }
            }
        } catch (e: Exception) {
        }
    }

    /**
     * All three branches set the same fields. In the add-on branch they are set only when a
     * selected group holds a selected sub add-on; otherwise they keep their previous values. That
     * branch also requires menuItem.variants to be non-null.
     */
    private fun updateCartItem() {
        if (selectedVariant != null) {
            val discountAmount =
                ((selectedVariant!!.orginal_price * menuItem?.productPercentage!!) / 100)
            if (mainAddOns.size == 0) {
                cartItem!!.menu_price = (selectedVariant!!.orginal_price - discountAmount)
                cartItem!!.menu_id = selectedVariant!!.menu_id
                cartItem!!.id = selectedVariant!!.id
                cartItem!!.menu_name = menuItem!!.menu_name
                cartItem!!.menu_size =
                    if (menuItem!!.menu_name.equals(selectedVariant!!.sub_name, true)) "" else selectedVariant!!.sub_name
                cartItem!!.res_id = menuItem!!.restaurant_id
                cartItem!!.menu_type = menuItem!!.menu_type
                cartItem!!.addon_name = ""
                cartItem!!.addon_price = 0f
                cartItem!!.product_day = menuItem!!.product_day
                cartItem!!.product_order_type = menuItem!!.product_order_type
                cartItem!!.addon_price = addOnTotal
                cartItem!!.total = cartItem!!.quantity * (cartItem!!.menu_price + cartItem!!.addon_price)
            } else {
                val subMenuItems: ArrayList<MainAddOn> = ArrayList()
                if (menuItem!!.variants!!.size > 0) {
                    for (variant in menuItem!!.variants!!.toMutableList()) {
                        if (variant.main_addons != null) {
                            for (mainAddon in variant.main_addons!!) {
                                if (mainAddon != null && mainAddon.selected) {
                                    subMenuItems.add(mainAddon)
                                }
                            }
                        }
                    }
                }
                if (subMenuItems.size > 0) {
                    for (mainAddon in subMenuItems) {
                        for (subAddon in mainAddon.sub_addons!!) {
                            if (subAddon != null && subAddon.selected) {
                                cartItem!!.menu_price = (selectedVariant!!.orginal_price - discountAmount)
                                cartItem!!.menu_id = selectedVariant!!.menu_id
                                cartItem!!.id = selectedVariant!!.id
                                cartItem!!.menu_name = menuItem!!.menu_name
                                cartItem!!.product_day = menuItem!!.product_day
                                cartItem!!.product_order_type = menuItem!!.product_order_type
                                cartItem!!.menu_size =
                                    if (menuItem!!.menu_name.equals(selectedVariant!!.sub_name, true)) "" else selectedVariant!!.sub_name
                                cartItem!!.res_id = menuItem!!.restaurant_id
                                cartItem!!.menu_type = menuItem!!.menu_type
                                cartItem!!.addon_name = ""
                                cartItem!!.addon_price = 0f
                                cartItem!!.addon_price = addOnTotal
                                cartItem!!.total =
                                    cartItem!!.quantity * (cartItem!!.menu_price + cartItem!!.addon_price)
                            }
                        }
                    }

                } else {
                    cartItem!!.menu_price = (selectedVariant!!.orginal_price - discountAmount)
                    cartItem!!.menu_id = selectedVariant!!.menu_id
                    cartItem!!.id = selectedVariant!!.id
                    cartItem!!.menu_name = menuItem!!.menu_name
                    cartItem!!.product_day = menuItem!!.product_day
                    cartItem!!.product_order_type = menuItem!!.product_order_type
                    cartItem!!.menu_size =
                        if (menuItem!!.menu_name.equals(selectedVariant!!.sub_name, true)) "" else selectedVariant!!.sub_name
                    cartItem!!.res_id = menuItem!!.restaurant_id
                    cartItem!!.menu_type = menuItem!!.menu_type
                    cartItem!!.addon_name = ""
                    cartItem!!.addon_price = 0f
                    cartItem!!.addon_price = addOnTotal
                    cartItem!!.total =
                        cartItem!!.quantity * (cartItem!!.menu_price + cartItem!!.addon_price)
                }
            }
            // Both labels are refreshed on the UI thread, since this can be called from a worker
            // thread.
            requireActivity().runOnUiThread {
                viewDataBinding!!.tvAddOnTotal.text =
                    "${getMyPreferences()!!.getCurrencySymbol()}" + "${cartItem!!.total.format()}"
                viewDataBinding!!.tvCartTotal.text =
                    "Total: ${getMyPreferences()!!.getCurrencySymbol()}" + "${(cartItem!!.total + cartSummary!!.total).format()}"
            }
        }

    }

    /**
     * Returns at once. The field is assigned whenever the DAO read finishes on its own thread.
     */
    private fun fetchCartSummary() {
        Thread {
            cartSummary = if (isDineIn) {
                Application.appDatabase!!.dineinCartItemDao()!!.getCartSummary()
            } else {
                Application.appDatabase!!.cartDao()!!.getCartSummary()
            }

        }.start()
    }

    /**
     * Only starts the request. The result arrives through lvGetMenuItemDetail in setupObserver.
     */
    private fun fetchItemDetails() {
        menuitemViewModel.executeMenuItemDetail(menuItem!!.id.toString())
    }

    /**
     * Add to basket starts disabled. Only manageAdapter and validateButton turn it on.
     */
    private fun setAdapters() {
        variantAdapter =
            MenuVariantAdapter(variants, object : RecyclerViewItemClickListener {
                override fun onItemClick(position: Int, data: Any?) {
                    // indexOf relies on Variant equality to swap the clicked object for the
                    // instance held in the list.
                    selectedVariant = data as Variant
                    val index = variants.indexOf(selectedVariant)
                    if (index != -1) {
                        selectedVariant = variants[index]
                    }
                    // Clears all add-on selection state of the newly chosen variant, and
                    // addOnTotal is reset below, so a size change starts with no add-ons.
                    if (selectedVariant!!.main_addons != null) {
                        for (addon in selectedVariant!!.main_addons!!.toMutableList()) {
                            addon!!.selected = false
                            addon.selectedSubAddons = 0
                            addon.selectedSubAddonsPrice = 0f
                            for (subaddon in addon.sub_addons!!) {
                                subaddon!!.selected = false
                            }
                        }
                    }
                    addOnTotal = 0f
                    manageAdapter()
                    // The adapter keeps the highlighted variant in a shared field keyed by id.
                    MenuVariantAdapter.selectedVariant = selectedVariant!!.id
                    if (isDineIn) {
                        createDineInFirstItem()
                        updateDineInCartItem()
                    } else {
                        createFirstItem()
                        updateCartItem()
                    }
                }
            })
        viewDataBinding!!.rvMenuVariants.adapter = variantAdapter
        addonAdapter =
            AddonsAdapter(addonsFeed, object : RecyclerViewItemClickListener {
                override fun onItemClick(position: Int, data: Any?) {
                    if (data != null)
                        onAddonSelect(position, data)
                }
            })
        viewDataBinding!!.rvAddons.adapter = addonAdapter
        viewDataBinding!!.rvMenuVariants.isNestedScrollingEnabled = false
        viewDataBinding!!.rvAddons.isNestedScrollingEnabled = false
        viewDataBinding!!.llAddToBasket.isEnabled = false
    }

    /**
     * Handles a tap on a group or a sub add-on. The selected flag is treated as the state after
     * the tap. Each path ends by re-pricing the cart object.
     */
    private fun onAddonSelect(position: Int, data: Any) {
        if (data is MainAddOn) {
            // A selected group appends a Header and all its reset sub add-ons to the end of the
            // feed. Example title: minimum 1 gives "Sauce Choose at least 1 add on(s)"; minimum 0
            // with maximum 3 gives "Choose up to 3".
            if (data.selected) {
                val header = Header()
                header.addonId = data.id
                if (data.mainaddons_mini_count > 0) {
                    header.title =
                        data.mainaddons_name + " Choose at least ${data.mainaddons_mini_count} add on(s)"
                } else if (data.mainaddons_mini_count == 0 && data.mainaddons_count > 0) {
                    header.title =
                        data.mainaddons_name + " Choose up to ${data.mainaddons_count} add on(s)"
                } else {
                    header.title = data.mainaddons_name
                }
                addonsFeed.add(header)
                if (data.sub_addons != null) {
                    for (subAddon in data.sub_addons!!.toMutableList()) {
                        subAddon.selected = false
                        subAddon.selectedForView = false
                    }
                }
                addonsFeed.addAll(data.sub_addons!!)
                addonAdapter!!.notifyDataSetChanged()
                validateButton()
            } else {

                val header = Header()
                header.addonId = data.id
                // The key header carries only the group id, and indexOf finds the header in the
                // feed that equals it.
                val headerIndex = addonsFeed.indexOf(header)
                if (headerIndex != -1) {
                    addonsFeed.removeAt(headerIndex)
                }
                for (addon in data.sub_addons!!.toMutableList()) {
                    addon.allSelected = false
                    addon.selected = false
                    val index = addonsFeed.indexOf(addon)
                    if (index != -1) {
                        addonsFeed.removeAt(index)
                    }
                    Log.e(addon.subaddons_name, " is removed")
                }
                // Takes the group's accumulated price off the running total, then resets its
                // counters.
                addOnTotal -= data.selectedSubAddonsPrice
                data.selectedSubAddons = 0
                data.selectedSubAddonsPrice = 0f
                addonsFeed[position] = data
                addonAdapter!!.notifyDataSetChanged()
                validateButton()
            }
        } else if (data is SubAddOn) {
            val subAddon = data as SubAddOn
            // main add-ons are matched by id
            val mainAddonKey = MainAddOn()
            mainAddonKey.id = subAddon.mainaddons_id
            val indexOfMainAddon: Int = mainAddOns.indexOf(mainAddonKey)
            val addonToEdit = if (indexOfMainAddon != -1) mainAddOns[indexOfMainAddon] else null
            if (addonToEdit != null) {
                val totalSelected = addonToEdit.selectedSubAddons
                if (subAddon.selected) {
                    // At the group's maximum the tap is undone and a toast is shown. Example:
                    // maximum 2 with 2 already chosen makes a third tap revert.
                    if (totalSelected >= addonToEdit.mainaddons_count) {
                        showToast(
                            "You can select only ${addonToEdit.mainaddons_count} ${addonToEdit.mainaddons_name}",
                            requireActivity()
                        )
                        subAddon.selected = !subAddon.selected
                        addonsFeed[position] = data
                    } else {
                        addonToEdit.selectedSubAddons += 1
                        addOnTotal += subAddon.subaddons_price
                        addonToEdit.selectedSubAddonsPrice += subAddon.subaddons_price
                        // The feed starts with the groups in mainAddOns order (see manageAdapter),
                        // so the group's index in mainAddOns is also its index in the feed.
                        addonsFeed[indexOfMainAddon] = addonToEdit
                    }
                } else {
                    addonToEdit.selectedSubAddons -= 1
                    addOnTotal -= subAddon.subaddons_price
                    addonToEdit.selectedSubAddonsPrice -= subAddon.subaddons_price
                    addonsFeed[indexOfMainAddon] = addonToEdit
                }
                // At or above the maximum, every sub add-on of the group is marked allSelected and
                // the group's header is removed from the feed.
                if (addonToEdit.selectedSubAddons >= addonToEdit.mainaddons_count) {
                    if (addonToEdit.sub_addons != null) {
                        for (subt in addonToEdit.sub_addons!!) {
                            subt.allSelected = true
                        }
                    }
                    val header = Header()
                    header.addonId = addonToEdit.id
                    val headerIndex = addonsFeed.indexOf(header)
                    if (headerIndex != -1) {
                        addonsFeed.removeAt(headerIndex)
                    }
                }
                validateButton()
            } else {
                // No group matches the sub add-on's mainaddons_id, so the tap is undone and a
                // toast is shown.
                subAddon.selected = !subAddon.selected
                addonsFeed[position] = data
                showToast("Invalid addon", requireActivity())
            }
            addonAdapter!!.notifyDataSetChanged()
            Log.e("Sub Addon Total: ", "" + addOnTotal)
        }
        if (isDineIn) {
            createDineInFirstItem()
            updateDineInCartItem()
        } else {
            createFirstItem()
            updateCartItem()
        }
    }

    /**
     * Enables the button only when each group of the selected variant has a count within its
     * minimum and maximum. A selected group also fails while the shared list of sub add-ons marked
     * selectedForView is still empty. Example: minimum 1, maximum 3 with 0 chosen disables it. If
     * main_addons is null the call throws, and the catch leaves the button unchanged.
     */
    private fun validateButton() {

        try {
            val subAddonList = ArrayList<SubAddOn>()
            var valide = true
            if (selectedVariant != null) {
                for (mainAddon in selectedVariant!!.main_addons!!.toMutableList()) {
                    if (mainAddon != null) {
                        if (mainAddon.mainaddons_mini_count > mainAddon.selectedSubAddons || mainAddon.selectedSubAddons > mainAddon.mainaddons_count) {
                            valide = false
                        }
                        for (mAddon in mainAddon.sub_addons!!) {
                            if (mAddon!!.selectedForView) {
                                subAddonList.add(mAddon)
                            }
                        }
                        if (mainAddon.selected && subAddonList.size == 0) {
                            valide = false
                        }
                    }
                }
            }

            viewDataBinding!!.llAddToBasket.isEnabled = valide
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    /**
     * LOADING shows the spinner. SUCCESS fades it out after a 10 ms post and then swaps in the
     * data view. ERROR shows a toast with the message.
     */
    override fun setupObserver() {
        menuitemViewModel.lvGetMenuItemDetail.observe(this, EventObserver { r: Resource<Menu> ->
            when (r.status) {
                Status.LOADING -> {
                    viewDataBinding!!.included!!.llLoading.visibility = View.VISIBLE
                    viewDataBinding!!.llData.visibility = View.GONE
                }
                Status.SUCCESS -> {
                    viewDataBinding!!.included!!.llLoading.postDelayed({
                        viewDataBinding!!.included!!.llLoading.animate().alpha(0f).setListener(
                            object : Animator.AnimatorListener {
                                override fun onAnimationStart(animation: Animator) {}

                                override fun onAnimationEnd(animation: Animator) {
                                    viewDataBinding!!.included!!.llLoading.visibility = View.GONE
                                    viewDataBinding!!.llData.visibility = View.VISIBLE
                                }

                                override fun onAnimationRepeat(animation: Animator) {}
                                override fun onAnimationCancel(animation: Animator) {}
                            }
                        )
                    }, 10)
                    // productDetails and menuItem become the same object. Its variants are copied
                    // into both detail lists, so updateViews can read either mode.
                    productDetails = r.data
                    menuItem = r.data
                    menuItem!!.menu_details = productDetails!!.variants
                    menuItem!!.dinein_menu_details = productDetails!!.variants
                    // updateViews picks the first variant before manageAdapter, which needs
                    // selectedVariant to build the add-on feed.
                    updateViews()
                    manageAdapter()
                }
                Status.ERROR -> {
                    requireContext().showToast(toNonNullString(r.message))
                }
                else -> {}
            }
        })
    }

    /**
     * The image card follows showImages but is hidden when there is no image URL. Quantity is
     * reset to "1" and minus hidden. The shown price is the original price less the discount, and
     * the cart label adds the summary when it has loaded. Example: price 10 at 20 gives 8; with a
     * summary of 30 the label shows 38.
     */
    private fun updateViews() {
        if (menuItem != null) {
            if (showImages) {
                viewDataBinding!!.cvMenuImage.visibility = View.VISIBLE
            } else {
                viewDataBinding!!.cvMenuImage.visibility = View.GONE
            }
            viewDataBinding!!.tvMenuTitle.text = menuItem!!.menu_name
            viewDataBinding!!.tvMenuItemDescription.text = menuItem!!.menu_description
            if (menuItem!!.image_url != null) {
                Glide
                    .with(requireActivity())
                    .load(menuItem!!.image_url)
                    .placeholder(R.drawable.menu_item_placeholder)
                    .error(R.drawable.menu_item_placeholder)
                    .into(viewDataBinding!!.ivItem)
            } else {
                viewDataBinding!!.cvMenuImage.visibility = View.GONE
            }
            // Replaces the variant list with the mode's detail list and selects its first entry.
            variants.clear()
            if (isDineIn)
                variants.addAll(menuItem!!.dinein_menu_details!!)
            else
                variants.addAll(menuItem!!.menu_details!!)
            if (variants.size > 0) {
                selectedVariant = variants[0]
                MenuVariantAdapter.selectedVariant = selectedVariant!!.id
            }
            variantAdapter!!.notifyDataSetChanged()
            viewDataBinding!!.tvQuantity.text = "1"
            try {
                if (selectedVariant != null && selectedVariant!!.orginal_price > 0) {
                    val discountAmount =
                        ((selectedVariant!!.orginal_price * menuItem?.productPercentage!!) / 100)
                    viewDataBinding!!.tvAddOnTotal.text =
                        "${getMyPreferences()!!.getCurrencySymbol()}" + "${(selectedVariant!!.orginal_price - discountAmount).format()}"
                    viewDataBinding!!.ivMinus.visibility = View.INVISIBLE
                    if (cartSummary == null) {
                        viewDataBinding!!.tvCartTotal.text =
                            "Total: ${getMyPreferences()!!.getCurrencySymbol()}" + "${(selectedVariant!!.orginal_price - discountAmount).format()}"
                    } else {
                        viewDataBinding!!.tvCartTotal.text =
                            "Total: ${getMyPreferences()!!.getCurrencySymbol()}" + "${(selectedVariant!!.orginal_price - discountAmount + cartSummary!!.total).format()}"
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Refills variants from productDetails and rebuilds the feed from the selected variant's
     * groups only. Sub add-ons appear once a group is tapped. Clearing the feed drops old headers
     * and sub add-ons. A variant without groups enables the button straight away.
     */
    private fun manageAdapter() {
        try {
            if (productDetails == null) return
            variants.clear()
            if (productDetails != null && productDetails!!.variants != null) variants.addAll(
                productDetails!!.variants!!
            )

            variantAdapter!!.notifyDataSetChanged()
            mainAddOns.clear()

            if (selectedVariant != null) {
                if (selectedVariant!!.main_addons != null && selectedVariant!!.main_addons != null) mainAddOns.addAll(
                    selectedVariant!!.main_addons!!
                )
                addonsFeed.clear()
                if (mainAddOns.size > 0) {
                    val subAddonList: ArrayList<SubAddOn> = ArrayList()
                    var valide = true
                    for (mainAddon in selectedVariant!!.main_addons!!.toMutableList()) {
                        val addonIndex = selectedVariant!!.main_addons!!.indexOf(mainAddon)
                        val addonName = mainAddon!!.mainaddons_name
                        val addonsSize: Int = selectedVariant!!.main_addons!!.size
                        if (mainAddon.mainaddons_mini_count > mainAddon.selectedSubAddons || mainAddon.selectedSubAddons > mainAddon.mainaddons_count) {
                            valide = false
                        }
                        for (mAddon in mainAddon.sub_addons!!) {
                            if (mAddon!!.selected) {
                                subAddonList.add(mAddon)
                            }
                        }
                        if (mainAddon.selected && subAddonList.size == 0) {
                            valide = false
                        }
                    }
                    viewDataBinding!!.llAddToBasket.isEnabled = valide
                } else {
                    viewDataBinding!!.llAddToBasket.isEnabled = true
                }
                addonsFeed.addAll(mainAddOns)
                addonAdapter!!.notifyDataSetChanged()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Opens the sheet fully expanded and skips the collapsed state. BottomSheetBehavior is taken
     * from the Material library's design_bottom_sheet container; peekHeight is set in pixels.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        dialog.setOnShowListener { dialog1: DialogInterface ->
            val d = dialog1 as BottomSheetDialog
            val bottomSheet =
                d.findViewById<View>(com.google.android.material.R.id.design_bottom_sheet) as FrameLayout?
            if (bottomSheet != null) {
                BottomSheetBehavior.from(bottomSheet).state = BottomSheetBehavior.STATE_EXPANDED
                BottomSheetBehavior.from(bottomSheet).skipCollapsed = true
                BottomSheetBehavior.from(bottomSheet).isFitToContents = true
                BottomSheetBehavior.from(bottomSheet).peekHeight = 1000
            }
        }
        return dialog
    }

}
