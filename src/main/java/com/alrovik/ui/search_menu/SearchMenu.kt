/*
 * Shows a full-screen dialog where the user searches one restaurant's dishes by name and adds them
 * to a locally stored basket. setupUI wires the broadcast receiver, listeners and adapter, then
 * (outside dine-in) asks the view model for the menu. The menu observer flattens the categories
 * into restaurant_menu, requests today's time slots and builds feed through setUpArrayItems, and
 * typing filters feed into filtered, the list the adapter shows. Taps pass open/closed and
 * basket-owner checks before a dish is written to the cart database on a worker thread or opened
 * on the item screen, and updateCheckoutLayout then refreshes the total snippet. Shared state
 * lives in RestaurantDetail's opened restaurant and dine-in flag and in myPreferences' order
 * restaurant.
 */
package com.alrovik.ui.search_menu

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.viewModels
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.airbnb.lottie.LottieAnimationView
import com.google.gson.Gson
import com.alrovik.R
import com.alrovik.adapter.RestaurantMenuAdapter
import com.alrovik.data.Status
import com.alrovik.data.model.CartItem
import com.alrovik.data.model.CartSummary
import com.alrovik.data.model.Category
import com.alrovik.data.model.Header
import com.alrovik.data.model.Menu
import com.alrovik.data.model.MenuItem
import com.alrovik.data.model.Restaurant
import com.alrovik.data.model.TimeSlots
import com.alrovik.data.model.UploadCartItems
import com.alrovik.data.model.User
import com.alrovik.data.model.Variant
import com.alrovik.databinding.FragmentSearchMenuBinding
import com.alrovik.interface_.RecyclerViewItemClickListener
import com.alrovik.ui.base.Application
import com.alrovik.ui.base.BaseDialogFragment
import com.alrovik.ui.base.MainActivity
import com.alrovik.ui.restaurant_details.RestaurantDetail
import com.alrovik.ui.utils.EventObserver
import com.alrovik.ui.utils.StringAppender
import com.alrovik.ui.utils.format
import com.alrovik.ui.utils.getCurrencySymbol
import com.alrovik.ui.utils.getTodayDate
import com.alrovik.ui.utils.hideKeyboard
import com.alrovik.ui.utils.notifyCartCount
import com.alrovik.ui.utils.showToast
import com.alrovik.ui.utils.toNonNullString
import dagger.hilt.android.AndroidEntryPoint
import java.util.Locale

/**
 * Implements SearchNavigator so the view model can call back into this fragment; getViewModel
 * registers it as the navigator.
 */
@AndroidEntryPoint(BaseDialogFragment::class)
class SearchMenu : Hilt_SearchMenu<FragmentSearchMenuBinding, SearchMenuViewModel>(),
    SearchNavigator {
    /**
     * Fragment-scoped view model whose LiveData, observed in setupObserver, carries the menu, time
     * slot and cart upload results.
     */
    private val searchMenuViewModel: SearchMenuViewModel by viewModels()
    /**
     * Unfiltered display list mixing Category headers and Menu rows: an optional "Recommended"
     * header with featured dishes, then each category followed by its dishes. Rebuilt only by
     * setUpArrayItems.
     */
    private val feed = ArrayList<Any>()
    /**
     * The adapter holds this list by reference, so it is always cleared and refilled in place,
     * never reassigned; notifyDataSetChanged then sees the new content.
     */
    private val filtered = ArrayList<Any>()
    /**
     * Filled with one Category per restaurant menu category in setUpArrayItems.
     */
    private val categories = ArrayList<Category>()
    /**
     * Featured dishes (featured equals "yes"), filled only outside dine-in; searchMenu searches
     * them under their own "Recommended" header.
     */
    private val suggested = ArrayList<Menu>()
    /**
     * Every dish across all categories, appended by the menu observer; setUpArrayItems picks the
     * featured ones from it.
     */
    private val restaurant_menu = ArrayList<Menu>()
    private var loggedInUser: User? = null
    /**
     * Copied from RestaurantDetail.openedRestaurant in setupUI; most methods dereference it with
     * !!, so they assume it was set there.
     */
    private var restaurant: Restaurant? = null
    private var name: String? = null
    private var menuAdapter: RestaurantMenuAdapter? = null
    /**
     * Registered in setupUI and unregistered both when the dialog is dismissed and in onDestroy.
     */
    private var menuUpdateReceiver: BroadcastReceiver? = null
    /**
     * Builds a title-less Dialog around an empty RelativeLayout, with a transparent window
     * background and a window stretched to match the parent in both directions, so the screen
     * fills the display instead of appearing as a small centred box.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val layout = RelativeLayout(activity)
        layout.layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )

        val customPaymentDialog = Dialog(requireActivity())
        customPaymentDialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        customPaymentDialog.setContentView(layout)

        customPaymentDialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        customPaymentDialog.window!!.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )

        return customPaymentDialog
    }

    /**
     * Sets the navigator on every call before returning the view model, so callbacks always reach
     * this instance.
     */
    override fun getViewModel(): SearchMenuViewModel {
        searchMenuViewModel.setNavigator(this)
        return searchMenuViewModel
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_search_menu
    }

    override fun getBindingVariable(): Int {
        return 39
    }

    override fun onDestroy() {
        super.onDestroy()
        if (menuUpdateReceiver != null) {
            LocalBroadcastManager.getInstance(requireContext())
                .unregisterReceiver(menuUpdateReceiver!!)
        }
    }

    override fun setupUI() {

        // Reacts only to intents that carry extras with menu_item_add set to true, and then
        // refreshes basket state and the list.
        menuUpdateReceiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                if (intent.extras != null) {
                    if (intent.getBooleanExtra("menu_item_add", false))
                        addItemCartDialogListener()
                }
            }
        }

        LocalBroadcastManager.getInstance(requireContext()).registerReceiver(
            menuUpdateReceiver!!, IntentFilter("MENU_UPDATE"));

        // The receiver is unregistered before MENU_UPDATE is sent, so this fragment does not react
        // to its own broadcast; other listeners for MENU_UPDATE are told to refresh after this
        // screen closes.
        dialog?.setOnDismissListener {
            if (menuUpdateReceiver != null) {
                LocalBroadcastManager.getInstance(requireContext())
                    .unregisterReceiver(menuUpdateReceiver!!)
            }
            val menuItemAdd = Intent("MENU_UPDATE")
            menuItemAdd.putExtra("menu_item_add", true)
            LocalBroadcastManager.getInstance(requireContext()).sendBroadcast(menuItemAdd)
        }

        // When no restaurant is open, restaurant stays null and the later !! dereferences would
        // throw.
        if (RestaurantDetail.openedRestaurant != null)
            restaurant = RestaurantDetail.openedRestaurant

        loggedInUser = myPreferences.loggedInUser
        if (arguments != null)
            name = requireArguments().getString("name")

        // The title shows the name passed in arguments; without one the title view is hidden.
        if (name.toNonNullString() != "")
            viewDataBinding.tvScreenTitle.text = name
        else viewDataBinding.tvScreenTitle.visibility = View.GONE


        // Greets the logged-in user by first name; with no user the greeting is hidden.
        if (loggedInUser != null) {
            viewDataBinding.tvUserName.text = StringAppender("Hi, ", loggedInUser!!.first_name)
            viewDataBinding.tvUserName.visibility = View.VISIBLE
        } else {
            viewDataBinding.tvUserName.visibility = View.GONE
            viewDataBinding.tvUserName.text = StringAppender("Hi, User")
        }
        // setAdapters must run before fetchMenu, because the menu result reaches setUpArrayItems
        // and searchMenu, which both use menuAdapter!!.
        setAdapters()
        updateCheckoutLayout()
        setListeners()
        // In dine-in no menu is fetched here, so feed stays empty and search works only on the
        // restaurant_menus the opened restaurant already carries.
        if (!RestaurantDetail.isDineIn) {
            fetchMenu()
        }
        getFragmentResult()
    }

    /**
     * Listens on the activity's fragment manager for the "menu_item_add" result, tied to the view
     * lifecycle so the listener goes away with the view; this and the broadcast both lead to
     * addItemCartDialogListener.
     */
    private fun getFragmentResult() {
        requireActivity().supportFragmentManager.setFragmentResultListener(
            "menu_item_add",
            viewLifecycleOwner
        ) { key, result ->
            addItemCartDialogListener()
        }
    }

    /**
     * On a worker thread it reads the restaurant id stored in the cart table and, outside dine-in,
     * saves this restaurant as the order restaurant when the ids match or deletes the stored one
     * otherwise. Example: cart id 12 and restaurant 12 saves it; cart id 7 deletes it. Without
     * waiting for that thread, it posts a full list refresh and a checkout snippet update to the
     * UI thread.
     */
    private fun addItemCartDialogListener() {
        Thread {
            val cartId: Int = Application.appDatabase!!.cartDao().restaurantId
            if (!RestaurantDetail.isDineIn) {
                if (cartId == restaurant!!.id) {
                    myPreferences.saveOrderRestaurant(restaurant)
                } else {
                    myPreferences.deleteOrderRestaurant()
                }
            }
        }.start()
        requireActivity().runOnUiThread {
            menuAdapter!!.notifyDataSetChanged()
            updateCheckoutLayout()
        }


    }

    /**
     * Requests the menu for the current restaurant id; the result arrives through
     * lvRestaurantMenu. Requires restaurant to be set.
     */
    private fun fetchMenu() {
        searchMenuViewModel.executeGetRestaurantMenuDetails(
            "1",
            restaurant!!.id.toString(),
            "1"
        )
    }

    /**
     * Requests today's delivery and pickup slots; the observer stores them on
     * RestaurantDetail.openedRestaurant, where isRestaurantClosed reads them.
     */
    private fun fetchTimeSlots() {
        searchMenuViewModel.executeTimeSlots(
            restaurant?.id.toString(),
            getTodayDate().toString()
        )
    }

    /**
     * Dine-in taps go straight to menuItemClick. Otherwise a restaurant whose online_order is "no"
     * (any case) opens the not-accepting page, a closed restaurant opens the closed page, and only
     * an open one reaches menuItemClick. Both pages get shouldGoBack false.
     */
    private fun setAdapters() {


        menuAdapter = RestaurantMenuAdapter(requireActivity(), filtered, object :
            RecyclerViewItemClickListener {
            override fun onItemClick(position: Int, data: Any?) {
                if (RestaurantDetail.isDineIn)
                    menuItemClick(position, data)
                else
                    if (RestaurantDetail.openedRestaurant!!.online_order.equals("no", true)) {
                        showRestaurantIsClosed(
                            "Unfortunately, ${restaurant!!.restaurant_name} is currently not accepting online orders",
                            false
                        )
                    } else if (isRestaurantClosed())
                        showRestaurantIsClosed(
                            "Unfortunately, ${restaurant!!.restaurant_name} is currently closed",
                            false
                        )
                    else menuItemClick(position, data)
            }
        })
        viewDataBinding.rvMenu.layoutManager =
            LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)
        viewDataBinding.rvMenu.adapter = menuAdapter
    }

    /**
     * A dish is handled at once in dine-in, when no order restaurant is stored, or when its id
     * equals this restaurant's; otherwise the user must confirm clearing the basket. Example:
     * basket from restaurant 5 while viewing 9 opens the dialog. A Header with addonId 1 opens
     * another search screen titled with this restaurant's name, and other headers do nothing.
     */
    private fun menuItemClick(position: Int, data: Any?) {
        if (data is Menu) {

            if (RestaurantDetail.isDineIn ||
                myPreferences.orderRestaurant == null ||
                myPreferences.orderRestaurant!!.id == restaurant!!.id
            ) {
                proceedToAddItemOrViewItem(position, data)
            } else openConfirmationDialog(
                "Start new basket?",
                "Your basket already contains items from ${myPreferences.orderRestaurant!!.restaurant_name}. Do you wish to clear the basket and add this item instead?",
                position, data
            )


        } else if (data is Header) {
            if (data.addonId == 1) {
                val searchMenu = Bundle()
                searchMenu.putString("name", restaurant!!.restaurant_name)
                MainActivity.navController.navigate(R.id.searchmenu, searchMenu)
            }
        }
    }

    /**
     * Reuses the dialog_remove_card layout with the animation hidden and the title shown. It
     * cannot be cancelled from outside, so the user must pick confirm or cancel.
     */
    private fun openConfirmationDialog(
        title: String,
        info: String,
        position: Int,
        selectedMenu: Menu,
    ) {
        val dialogBuilder = AlertDialog.Builder(requireActivity())
        val alertDialog = dialogBuilder.create()

        alertDialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        val factory = LayoutInflater.from(requireActivity())
        @SuppressLint("InflateParams")
        val dialogView: View =
            factory.inflate(R.layout.dialog_remove_card, null)
        val lavAnimrmork: LottieAnimationView = dialogView.findViewById(R.id.animation_view)
        val tvTitle: TextView = dialogView.findViewById(R.id.tvTitle)
        val tvInfo: TextView = dialogView.findViewById(R.id.tvMessage)
        val tvCancel: TextView = dialogView.findViewById(R.id.tvCancel)
        val tvConfirm: TextView = dialogView.findViewById(R.id.tvConfirm)
        tvTitle.visibility = View.VISIBLE
        lavAnimrmork.visibility = View.GONE
        tvTitle.text = title
        tvInfo.text = info

        tvConfirm.setOnClickListener {
            // The stored order restaurant is deleted and the cart DAO's nukeTable runs before the
            // dish is handled, so the new item goes into the emptied basket; the dialog itself
            // closes right away without waiting.
            Thread {
                myPreferences.deleteOrderRestaurant()
                Application.appDatabase?.cartDao()?.nukeTable()
                requireActivity().runOnUiThread {
                    proceedToAddItemOrViewItem(position, selectedMenu)
                }
            }.start()
            alertDialog.dismiss()
        }
        tvCancel.setOnClickListener {
            alertDialog.dismiss()
        }


        alertDialog.setView(dialogView)
        alertDialog.setCancelable(false)
        alertDialog.show()
    }

    /**
     * Dishes with a "multiple" price option or addons "yes" open the item screen, passing the dish
     * as JSON and the dine-in flag, when they have at least one variant. Simpler dishes are added
     * directly, but only outside dine-in. A null variants list on the first path throws and is
     * caught below, so the tap does nothing.
     */
    private fun proceedToAddItemOrViewItem(
        position: Int, selectedMenu: Menu,
    ) {
        try {
            if (selectedMenu.price_option.equals(
                    "multiple",
                    true
                ) || selectedMenu.menu_addon.equals("yes", true)
            ) {
                if (selectedMenu.variants!!.size > 0) {
                    val menuItem = Bundle()
                    menuItem.putString("menu_data", Gson().toJson(selectedMenu))
                    menuItem.putBoolean("isDineIn", RestaurantDetail.isDineIn)
                    MainActivity.navController.navigate(R.id.menuitem, menuItem)
                } else if (!RestaurantDetail.isDineIn)
                    addItemToCart(selectedMenu, position)
            } else {
                if (!RestaurantDetail.isDineIn)
                    addItemToCart(selectedMenu, position)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Always uses the first variant. Its sub_name becomes the size unless it equals the dish name
     * ignoring case, in which case the size is empty. The cart row is looked up by menu id plus
     * that size, so each size of a dish gets its own row.
     */
    private fun addItemToCart(menuItem: Menu, position: Int) {
        Thread {
            var subname: String? = null
            var discountPrice = 0F
            if (menuItem.variants != null && menuItem.variants!!.size > 0) {
                subname =
                    if (menuItem.menu_name.equals(menuItem.variants!![0].sub_name, true)) ""
                    else menuItem.variants!![0].sub_name
                // Example: orginal_price 10 and productPercentage 20 give a discount of 2, so
                // menu_price becomes 8.
                discountPrice = (menuItem.variants!![0].orginal_price * menuItem.productPercentage / 100)
            }
            val cartItem: CartItem? =
                Application.appDatabase!!.cartDao()
                    .getCartMenuItem(menuItem.id, subname)
            // A new row starts at quantity 1, so its total is 1 × (8 + 0) = 8 with the example
            // price and no addon.
            if (cartItem == null) {
                val itemToInsert = CartItem()
                if (menuItem.variants != null && menuItem.variants!!.size > 0) {
                    val variant: Variant = menuItem.variants!![0]
                    itemToInsert.quantity = 1
                    itemToInsert.menu_price = variant.orginal_price - discountPrice
                    itemToInsert.menu_id = variant.menu_id
                    itemToInsert.id = variant.id
                    itemToInsert.menu_name = menuItem.menu_name
                    itemToInsert.menu_size =
                        if (menuItem.menu_name.equals(variant.sub_name, true)) ""
                        else variant.sub_name
                    itemToInsert.res_id = menuItem.restaurant_id
                    itemToInsert.menu_type = menuItem.menu_type
                    itemToInsert.product_day=menuItem.product_day
                    itemToInsert.product_order_type=menuItem.product_order_type
                    itemToInsert.addon_name = ""
                    itemToInsert.addon_price = 0F
                    itemToInsert.total =
                        itemToInsert.quantity * (itemToInsert.menu_price + itemToInsert.addon_price!!)
                    Application.appDatabase!!.cartDao()
                        .insertAll(itemToInsert)
                }
            } else if (menuItem.variants != null && menuItem.variants!!.size > 0 && cartItem.quantity < 25) {
                val variant: Variant = menuItem.variants!![0]
                cartItem.quantity += 1
                cartItem.product_day=menuItem.product_day
                cartItem.product_order_type=menuItem.product_order_type
                cartItem.menu_price = variant.orginal_price - discountPrice
                cartItem.total =
                    cartItem.quantity * (cartItem.menu_price + cartItem.addon_price!!)
                Application.appDatabase!!.cartDao()
                    .update(cartItem)
            } else if (activity != null)
                requireActivity().runOnUiThread {
                    showToast(
                        "You can't select more then 25 item!",
                        requireActivity()
                    )
                }
            // The row and the summary are refreshed on the UI thread once the database work above
            // has finished.
            if (activity != null)
                requireActivity().runOnUiThread {
                    menuAdapter!!.notifyItemChanged(position)
                    updateCheckoutLayout()
                }
        }.start()
    }

    private fun setListeners() {
        // Clearing the text triggers afterTextChanged, which restores the full feed.
        viewDataBinding.ivClosePostcode.setOnClickListener { view ->
            viewDataBinding.etSearch.setText("")
        }

        viewDataBinding.tvUserName.setOnClickListener { view ->
            MainActivity.navController.navigate(R.id.editProfile)

        }
        // Back is consumed, so the activity does not handle it again; other keys stay unconsumed,
        // so the default handling still runs after search.
        viewDataBinding.etSearch.setOnKeyListener { _, _, keyEvent ->
            if (keyEvent.action != KeyEvent.ACTION_UP) {
                // Only the key release triggers back or search.
            } else if (keyEvent.keyCode == KeyEvent.KEYCODE_BACK) {
                requireActivity().onBackPressed()
            } else if (keyEvent.keyCode == KeyEvent.KEYCODE_ENTER) {
                searchMenu()
                if (activity != null) {
                    requireActivity().hideKeyboard(viewDataBinding.etSearch)
                }
            }
            keyEvent.keyCode == KeyEvent.KEYCODE_BACK
        }
        viewDataBinding.etSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            // Whitespace-only text counts as empty because of trim. Empty text hides the clear
            // button and the no-data view and copies all of feed back into filtered; any other
            // text runs a search on every change.
            override fun afterTextChanged(s: Editable?) {

                if (viewDataBinding.etSearch.text.toString().trim().isEmpty()) {
                    viewDataBinding.ivClosePostcode.visibility = View.GONE
                    viewDataBinding.tvNoData.visibility = View.GONE
                    viewDataBinding.rvMenu.visibility = View.VISIBLE
                    filtered.clear()
                    filtered.addAll(feed)
                    menuAdapter?.notifyDataSetChanged()
                } else {
                    viewDataBinding.ivClosePostcode.visibility = View.VISIBLE
                    searchMenu()
                }
            }
        })


        // Checks activity first, because the click can arrive after the fragment is detached.
        viewDataBinding.llBackArrow.setOnClickListener { view ->
            if (activity != null) {
                requireActivity().onBackPressed()
            }

        }
        // Guests are sent to login. Logged-in dine-in users go straight to checkout, and others
        // pass the closed-restaurant check first.
        viewDataBinding.llMiniSnippet.setOnClickListener { view ->
            if (loggedInUser == null) {
                MainActivity.navController.navigate(R.id.login)
            } else {
                if (!RestaurantDetail.isDineIn)
                    validateRestaurantOpeningAndCheckout()
                else openCheckoutScreen()
            }
        }

    }

    /**
     * Navigation happens immediately while the upload runs on its own thread, so checkout does not
     * wait for the upload; upload errors come back as a toast through lvGetUpdateCartOnline.
     */
    private fun openCheckoutScreen() {
        Thread {
            saveCartOnline()
        }.start()
        MainActivity.navController.navigate(R.id.cart_checkout)
    }

    /**
     * Runs on the caller's thread and reads every cart row. subaddons_name takes the addon name
     * when present, otherwise the size, otherwise it stays unset. The list is sent as JSON under
     * the user's id. loggedInUser!! holds here because the only caller path starts from the mini
     * snippet, which checks for a user.
     */
    private fun saveCartOnline() {
        val cartItems = ArrayList(
            Application.appDatabase!!.cartDao()
                .all
        )
        val uploadCartItems: ArrayList<UploadCartItems> = ArrayList()
        for (item: CartItem in cartItems) {
            val itemObj: UploadCartItems = UploadCartItems()
            if (item.addon_name.toNonNullString() != "") {
                itemObj.subaddons_name = item.addon_name
            } else if (item.menu_size.toNonNullString() != "") {
                itemObj.subaddons_name = item.menu_size
            }
            itemObj.menu_price = item.menu_price
            itemObj.menu_id = item.menu_id
            itemObj.menu_name = item.menu_name
            itemObj.quantity = item.quantity
            itemObj.restaurant_id = item.res_id
            itemObj.total_price = item.total
            itemObj.customer_id = loggedInUser!!.id
            uploadCartItems.add(itemObj)
        }

        searchMenuViewModel.executeUpdateCartOnline(
            loggedInUser!!.id.toString(),
            Gson().toJson(uploadCartItems)
        )
    }

    /**
     * Leads to checkout only when isRestaurantClosed is false.
     */
    private fun validateRestaurantOpeningAndCheckout() {
        if (isRestaurantClosed())
            showRestaurantIsClosed(
                "Unfortunately, ${restaurant!!.restaurant_name} is currently closed",
                false
            )
        else openCheckoutScreen()

    }

    /**
     * Opens the resclose screen with the message and flag; every caller in this screen passes
     * shouldGoBack false.
     */
    private fun showRestaurantIsClosed(message: String, shouldGoBack: Boolean) {
        val bundle = Bundle()
        bundle.putString("message", message)
        bundle.putBoolean("shouldGoBack", shouldGoBack)
        MainActivity.navController.navigate(R.id.resclose, bundle)
    }

    // Closed when inactive, offering neither delivery nor pickup, or without any available slot
    private fun isRestaurantClosed(): Boolean {
        // The restaurant counts as closed when its status is false, when both delivery and pickup
        // are "no", or when no offered mode has a slot set for today. Because && binds tighter than
        // ||, the delivery and pickup "no" checks pair up before being or-ed with the status check.
        return !restaurant!!.status
                || restaurant!!.restaurant_delivery.equals("no", true)
                && restaurant!!.restaurant_pickup.equals("no", true)
                || run {
            // Example: status true, delivery "yes" with an empty today slot, and pickup "no" make
            // this block false, so .not() gives true and the restaurant counts as closed. Until
            // the slots arrive, null slot fields have the same result.
            !restaurant!!.restaurant_delivery.equals("no", true) && restaurant!!.delivery_time_slot != null && isSlotsAvailable(
                restaurant!!.delivery_time_slot!!
            )
                    || !restaurant!!.restaurant_pickup.equals(
                "no",
                true
            ) && restaurant!!.pickup_time_slot != null && isSlotsAvailable(restaurant!!.pickup_time_slot!!)
        }.not()
    }

    /**
     * A slot set counts as available when its "today" string is non-empty, as on the menu screen.
     * An empty today makes that mode unusable for isRestaurantClosed.
     */
    private fun isSlotsAvailable(timeSlots: TimeSlots) =
        timeSlots.today.toNonNullString() != ""


    /**
     * Matches a case-insensitive substring: the query is trimmed and lowercased with the default
     * locale, and dish names with Locale.ROOT. Featured matches come first under a "Recommended"
     * header, then matches from every category with no category headers. A featured dish can
     * therefore appear twice; for example, "pan" matching a featured "Paneer Tikka" lists it under
     * Recommended and again among the category matches. A null menu_name throws.
     */
    @SuppressLint("NotifyDataSetChanged")
    private fun searchMenu() {
        filtered.clear()

        val menu: ArrayList<Menu> = ArrayList()
        for (item: Menu in suggested) if (item.menu_name!!.lowercase(Locale.ROOT)
                .trim()
                .contains(viewDataBinding.etSearch.text.toString().trim().lowercase(Locale.getDefault()))
        ) menu.add(item)
        if (menu.size > 0) {
            filtered.add(Category("Recommended", 0))
            filtered.addAll(menu)
        }

        for (item: MenuItem in restaurant!!.restaurant_menus) {
            val subMenu: ArrayList<Menu> = ArrayList()
            for (subItem: Menu in item.menu!!) if (subItem.menu_name!!.lowercase(Locale.ROOT)
                    .trim()
                    .contains(viewDataBinding.etSearch.text.toString().trim().lowercase(Locale.getDefault()))
            ) subMenu.add(subItem)
            if (subMenu.size > 0) {
                filtered.addAll(subMenu)
            }
        }
        // With no match, the list is swapped for the no-data view.
        if (filtered.isEmpty()) {
            viewDataBinding.tvNoData.visibility = View.VISIBLE
            viewDataBinding.rvMenu.visibility = View.GONE
        } else {
            viewDataBinding.tvNoData.visibility = View.GONE
            viewDataBinding.rvMenu.visibility = View.VISIBLE
        }
        menuAdapter!!.notifyDataSetChanged()
    }

    /**
     * Outside dine-in, when the basket belongs to another restaurant, the snippet is hidden and
     * nothing else runs. Otherwise the cart summary is read on a worker thread from the dine-in or
     * regular cart DAO. On the UI thread the snippet shows "Total: " plus the currency symbol and
     * the formatted total when the basket has items, and this restaurant is stored as the order
     * restaurant. The try/catch covers only the code on the calling thread, not the worker thread.
     */
    private fun updateCheckoutLayout() {
        try {
            if (!RestaurantDetail.isDineIn && myPreferences.orderRestaurant != null && myPreferences.orderRestaurant!!.id != RestaurantDetail.openedRestaurant!!.id) {
                viewDataBinding.llMiniSnippet.visibility = View.GONE
                return
            }
            Thread {
                val cartSummary: CartSummary? = if (RestaurantDetail.isDineIn) {
                    Application.appDatabase!!.dineinCartItemDao()
                        .cartSummary
                } else {
                    Application.appDatabase!!.cartDao()
                        .cartSummary
                }

                requireActivity().runOnUiThread {
                    if (cartSummary!=null && cartSummary.items > 0) {
                        viewDataBinding.llMiniSnippet.visibility = View.VISIBLE
                        viewDataBinding.tvTotal.text = StringBuilder()
                            .append("Total: ").append(getCurrencySymbol(myPreferences))
                            .append(
                                cartSummary.total.format()
                            ).toString()
                        if (!RestaurantDetail.isDineIn)
                            myPreferences.saveOrderRestaurant(RestaurantDetail.openedRestaurant)
                    } else viewDataBinding.llMiniSnippet.visibility = View.GONE
                }
                // Runs on the worker thread after the UI update is posted, so it can finish before
                // that update does.
                notifyCartCount(context)
            }.start()

        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    /**
     * Observers are bound to the fragment's own lifecycle (this), not to viewLifecycleOwner.
     */
    override fun setupObserver() {
        searchMenuViewModel.lvRestaurantMenu.observe(this,
            EventObserver { resource ->
                when (resource.status) {
                    // Replaces the restaurant's categories with the response, flattens their
                    // dishes into restaurant_menu, then requests time slots and rebuilds the list.
                    // Nothing happens when restaurant is null.
                    Status.SUCCESS -> {
                        try {
                            if (restaurant != null) {
                                restaurant!!.restaurant_menus.clear()
                                restaurant!!.restaurant_menus.addAll(resource.data!!)
                                for (item in restaurant!!.restaurant_menus) for (subItem in item.menu!!) restaurant_menu.add(
                                    subItem
                                )
                                fetchTimeSlots()
                                setUpArrayItems()
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                    else -> {}
                }
            })

        // Stores delivery and pickup slots on the opened restaurant, which is the object
        // isRestaurantClosed reads through restaurant.
        searchMenuViewModel.lvGetTimeSlots.observe(this,
            EventObserver { resource ->
                when (resource.status) {
                    Status.SUCCESS -> {
                        try {
                            RestaurantDetail.openedRestaurant!!.delivery_time_slot =
                                resource.data!!.delivery
                            RestaurantDetail.openedRestaurant!!.pickup_time_slot =
                                resource.data!!.pickup
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                    Status.ERROR -> {
                        showToast(resource.message, requireActivity())
                    }
                    else -> {}
                }
            })
        // Only failures of the cart upload are surfaced; success is ignored.
        searchMenuViewModel.lvGetUpdateCartOnline.observe(this,
            EventObserver { resource ->
                when (resource.status) {
                    Status.ERROR -> {
                        showToast(resource.message, requireActivity())
                    }
                    else -> {}
                }
            })


    }

    /**
     * Rebuilds all lists from restaurant data. Featured dishes (outside dine-in) get category_id 0
     * and go under a "Recommended" header with id 0. Then each category adds a header with its
     * name and id, followed by its dishes, and the header's menu points to that same list.
     * Example: one featured dish plus Starters with 3 dishes and Mains with 2 gives a feed of 1 +
     * 1 + 1 + 3 + 1 + 2 = 9 entries, which are copied into filtered before the adapter refresh.
     */
    @SuppressLint("NotifyDataSetChanged")
    private fun setUpArrayItems() {
        feed.clear()
        filtered.clear()
        categories.clear()
        suggested.clear()
        if (!RestaurantDetail.isDineIn)
            for (item: Menu in restaurant_menu) if (item.featured.equals(
                    "yes",
                    true
                )
            ) {
                item.category_id = 0
                suggested.add(item)
            }
        if (suggested.size > 0) {
            feed.add(Category("Recommended", 0))
            feed.addAll(suggested)
        }
        try {
            if (restaurant!!.restaurant_menus.size > 0) for (i in 0 until restaurant!!.restaurant_menus.size) {
                val category = Category()
                category.category_name = restaurant!!.restaurant_menus[i].category_name
                category.category_id = restaurant!!.restaurant_menus[i].id
                categories.add(category)
                feed.add(category)
                if (restaurant!!.restaurant_menus[i].menu != null) feed.addAll(
                    restaurant!!.restaurant_menus[i].menu!!
                )
                category.menu = restaurant!!.restaurant_menus[i].menu
            }
            filtered.addAll(feed)
            menuAdapter!!.notifyDataSetChanged()
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }
}
