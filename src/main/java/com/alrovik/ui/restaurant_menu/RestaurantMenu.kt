/*
 * Shows one restaurant's menu screen: a header with the restaurant's details, a horizontal
 * category strip and a vertical feed that mixes a header row, allergy tags, a caution note,
 * category titles and menu items. setupUI takes the restaurant from RestaurantDetail and draws it,
 * then asks for today's time slots. The time-slot result picks delivery or pickup, and that choice
 * triggers the menu request whose result rebuilds the feed. Cart changes are written to the local
 * database on plain worker threads, and each one posts its screen refresh back to the UI thread.
 * The feed and category lists are fields that are cleared and refilled, never reassigned, and each
 * rebuild ends by notifying the adapters.
 */
package com.alrovik.ui.restaurant_menu

import android.annotation.SuppressLint
import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.SystemClock
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.lottie.LottieAnimationView
import com.bumptech.glide.Glide
import com.google.gson.Gson
import com.alrovik.R
import com.alrovik.adapter.RestaurantMenuAdapter
import com.alrovik.adapter.RestaurantMenuCategoryAdapter
import com.alrovik.data.Status
import com.alrovik.data.model.Allergy
import com.alrovik.data.model.AllergyCaution
import com.alrovik.data.model.AllergyItem
import com.alrovik.data.model.CartItem
import com.alrovik.data.model.Category
import com.alrovik.data.model.Header
import com.alrovik.data.model.Menu
import com.alrovik.data.model.MenuItem
import com.alrovik.data.model.Restaurant
import com.alrovik.data.model.TimeSlotResponce
import com.alrovik.data.model.TimeSlots
import com.alrovik.data.model.UploadCartItems
import com.alrovik.data.model.User
import com.alrovik.databinding.FragmentRestaurantMenuBinding
import com.alrovik.interface_.RecyclerViewItemClickListener
import com.alrovik.ui.base.Application
import com.alrovik.ui.base.BaseFragment
import com.alrovik.ui.base.MainActivity
import com.alrovik.ui.restaurant_details.RestaurantDetail
import com.alrovik.ui.utils.EventObserver
import com.alrovik.ui.utils.Validators
import com.alrovik.ui.utils.format
import com.alrovik.ui.utils.getCurrencySymbol
import com.alrovik.ui.utils.getTodayDate
import com.alrovik.ui.utils.notifyCartCount
import com.alrovik.ui.utils.showToast
import com.alrovik.ui.utils.StringAppender
import com.alrovik.ui.utils.toNonNullString
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The MenuNavigator overrides further down are the callbacks this fragment offers once
 * getViewModel has given it to the view model as navigator.
 */
@AndroidEntryPoint(BaseFragment::class)
class RestaurantMenu : Hilt_RestaurantMenu<FragmentRestaurantMenuBinding, MenuViewModels>(),
    MenuNavigator {


    /**
     * The view model is scoped to this fragment through the viewModels() delegate, so it lives as
     * long as the fragment does.
     */
    private val menuViewModels: MenuViewModels by viewModels()

    /**
     * This scroller, the one below it and both layout managers stay null until setAdapters builds
     * them, and the scroll listener and scrollToCategory dereference them with !!.
     */
    var categorySmoothScroller: RecyclerView.SmoothScroller? = null
    var categoryLayoutManager: LinearLayoutManager? = null
    var menuLayoutManager: LinearLayoutManager? = null
    var menuSmoothScroller: RecyclerView.SmoothScroller? = null
    private var menuAdapter: RestaurantMenuAdapter? = null
    /**
     * Holds the menu rows in display order, as Header, Allergy, AllergyCaution, Category and Menu
     * objects. setUpArrayItems rebuilds it, and the scroll listener uses layout positions as
     * indices into this list.
     */
    private val feed = ArrayList<Any>()
    /**
     * Holds the strip's entries in the same order as their Category rows in the feed.
     * "Recommended" with id 0 comes first whenever any featured item was collected.
     */
    private val categories = ArrayList<Category>()
    private var categoryAdapter: RestaurantMenuCategoryAdapter? = null
    /**
     * Holds the featured menus shown under "Recommended". It stays empty in dine-in mode because
     * setUpArrayItems skips collecting them there.
     */
    private val suggested = ArrayList<Menu>()
    private var loggedInUser: User? = null
    private var message: String? = null
    /**
     * Copied from RestaurantDetail on every setupUI. In dine-in mode the order-restaurant
     * bookkeeping, the direct cart adds and the Recommended section are all skipped.
     */
    var isDineIn = false
    /**
     * Set to "delivery" or "pickup" when a toggle is selected. It is first blanked to "" so that
     * deliveryType(1) or pickupType(1) sees a change and fetches the menu. The value is passed to
     * checkout as order_type.
     */
    var selectedOrderType = "delivery"
    /**
     * Holds the tags shown in the Allergy row. It is either the full list plus a "Less" entry or
     * the first six plus a "More" entry. setUpLessAllergies can replace this list object, so the
     * feed must be rebuilt afterwards to wrap the new one.
     */
    private var allergies = ArrayList<AllergyItem>()
    /**
     * Holds every allergy tag the restaurant declares, in the fixed order set by initlizeAlergies,
     * as the source for both the collapsed and the expanded views.
     */
    private val mainAllergyItems = ArrayList<AllergyItem>()
    private val menucategoryArrayList = ArrayList<Category>()
    /**
     * Most methods dereference this with !!, so it must be set, normally by setupUI, before they
     * run.
     */
    var restaurant: Restaurant? = null

    /**
     * Registers this fragment as navigator each time the base class asks for the view model,
     * before returning it.
     */
    override fun getViewModel(): MenuViewModels {
        menuViewModels.setNavigator(this)
        return menuViewModels
    }

    override fun getBindingVariable(): Int {
        return 22
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_restaurant_menu
    }

    /**
     * Order matters here. The restaurant must be set before anything reads it. The lists are
     * filled by fetchData before setAdapters builds the adapters over them. The time-slot request
     * goes last and starts the chain that loads the full menu.
     */
    override fun setupUI() {
        // A null openedRestaurant keeps whatever restaurant this fragment already held.
        if (RestaurantDetail.openedRestaurant != null) {
            restaurant = RestaurantDetail.openedRestaurant
        }
        isDineIn = RestaurantDetail.isDineIn


        // A null user means a guest. Favourites, reservation and checkout then send the user to
        // login, and the user-name label stays hidden.
        loggedInUser = myPreferences.loggedInUser


        fetchData()
        updateViews()
        setAdapters()

        updateFavouriteUI()

        getFragmentResult()

        updateCheckoutLayout()

        // The menu for an order type is only requested once this time-slot result arrives and
        // validateRestaurantOpeningAndClosing has picked a type. If the request errors, the
        // observer just hides the loading view.
        fetchTimeSlots()
        // Redraws a non-empty menu list; any exception from the adapter is only logged.
        try {
            if (menuAdapter != null && menuAdapter?.itemCount!! > 0) {
                val menuAdapter: RestaurantMenuAdapter? = menuAdapter
                if (menuAdapter != null) {
                    menuAdapter.notifyDataSetChanged()
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }


    }

    /**
     * Draws the menus the restaurant already carries before the network menu arrives. It does
     * nothing when menusDetails is null or empty, and it ignores any exception without logging it.
     */
    private fun fetchData() {
        try {

            if (restaurant?.menusDetails!=null && restaurant?.menusDetails!!.size!=0) {
                setUpArrayItems()
            }
        } catch (e: Exception) {

        }



    }

    /**
     * Requests full restaurant details by id, with the logged-in user's id or "" for a guest, and
     * the saved postcode's coordinates. Both the restaurant and currentPostcode must be non-null.
     * The result comes back in the lvGetRestaurantDetails observer.
     */
    private fun fetchRestaurant() {
        menuViewModels.executeGetRestaurantDetails(
            restaurant!!.id.toString(), loggedInUser?.id?.toString() ?: "",
            myPreferences.currentPostcode!!.latitude,
            myPreferences.currentPostcode!!.longitude
        )
    }

    /**
     * Kept in a field so that onDestroy can unregister the same receiver instance that
     * getFragmentResult registered.
     */
    private var menuUpdateReceiver: BroadcastReceiver? = null
    override fun onDestroy() {
        super.onDestroy()
        // The receiver is null when getFragmentResult never ran, for example if the view was never
        // set up, and unregistering is skipped then.
        if (menuUpdateReceiver != null) {
            LocalBroadcastManager.getInstance(requireContext()).unregisterReceiver(
                menuUpdateReceiver!!
            )
        }
    }

    /**
     * Wires three inputs. A local broadcast "MENU_UPDATE" with menu_item_add=true and a fragment
     * result "menu_item_add" both refresh the cart state. A "confirmation_dialog" result may wipe
     * the cart and then add an item. The result listeners are registered on the activity's
     * fragment manager, so results set there by other screens reach this one, and they are bound
     * to viewLifecycleOwner.
     */
    private fun getFragmentResult() {
        menuUpdateReceiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                // getBooleanExtra gives false when the extra is missing, so only an explicit true
                // triggers the refresh.
                if (intent.extras != null && intent.getBooleanExtra(
                        "menu_item_add",
                        false
                    )
                ) {
                    addItemCartDialogListener()

                }
            }
        }

        LocalBroadcastManager.getInstance(requireContext())
            .registerReceiver(menuUpdateReceiver!!, IntentFilter("MENU_UPDATE"))


        requireActivity().supportFragmentManager.setFragmentResultListener(
            "confirmation_dialog",
            viewLifecycleOwner
        ) { _, result ->
            val status = result.getBoolean("confirm")
            // Together with "confirm" and "menu", this is the item the user tapped before the
            // clear-basket prompt, so it can be added once the basket is cleared.
            val position = result.getInt("position")

            // If "menu" is missing, getString gives null, toString turns it into "null", and Gson
            // parses that JSON null as a null Menu. The condition below then skips the clear.
            val menu: Menu? = Gson().fromJson(result.getString("menu").toString(), Menu::class.java)
            if (status && menu != null) {
                clearRestaurantData(position, menu)
            }
        }
        requireActivity().supportFragmentManager
            .setFragmentResultListener("menu_item_add", viewLifecycleOwner) { _, _ ->
                addItemCartDialogListener()
            }
    }

    /**
     * Reads the restaurant id stored in the cart off the UI thread, then keeps the saved order
     * restaurant in step with it. If the cart belongs to this restaurant, it becomes the order
     * restaurant that menuItemClick and updateCheckoutLayout compare against; otherwise the saved
     * value is removed.
     */
    private fun addItemCartDialogListener() {
        Thread {
            val orderRestaurant = Application.appDatabase!!.cartDao()!!.restaurantId

            // keep the order restaurant only if the cart belongs to this restaurant
            if (!isDineIn) {
                if (orderRestaurant == restaurant!!.id) {
                    myPreferences.saveOrderRestaurant(restaurant)
                } else {
                    myPreferences.deleteOrderRestaurant()
                }
            }

        }.start()

        // The refresh below is posted right after the thread starts, not after it finishes.
        // isAdded guards it because requireActivity throws when the fragment is detached.
        if (isAdded) {
            requireActivity().runOnUiThread {
                menuAdapter!!.notifyDataSetChanged()
                updateCheckoutLayout()
            }
        }
    }

    /**
     * The cart is wiped in the background, and the item is added once the wipe finishes.
     */
    private fun clearRestaurantData(position: Int, menu: Menu) {
        // clear the old cart data and add the new item.
        Thread {
            // Both UI posts join the main thread's queue in order, so the preference is deleted
            // before the add that is posted once the table is wiped.
            requireActivity().runOnUiThread { myPreferences.deleteOrderRestaurant() }
            val appDatabase = Application.appDatabase
            appDatabase!!.cartDao()!!.nukeTable()
            requireActivity().runOnUiThread { proceedToAddItemOrViewItem(position, menu) }
        }.start()
    }

    /**
     * is_favourite == 1 plays the Lottie heart and shows the filled icon. Any other value resets
     * the animation to frame 0 and shows the outline icon. favRestaurant repeats the same rule
     * after a toggle.
     */
    private fun updateFavouriteUI() {

        if (restaurant != null && restaurant!!.is_favourite == 1) {

            viewDataBinding!!.ivFavourite.playAnimation()
            viewDataBinding!!.ivFavouriteImage.setImageResource(R.drawable.ic_baseline_favorite_24)
        } else {
            viewDataBinding!!.ivFavourite.progress = 0f
            viewDataBinding!!.ivFavourite.cancelAnimation()
            viewDataBinding!!.ivFavouriteImage.setImageResource(R.drawable.icon_favourite)
        }

    }

    /**
     * Builds both lists and their click and scroll behaviour. Menu taps are gated: when
     * online_order is "no", a closed screen is shown. A Header with addonId 1 opens search. Other
     * rows go to menuItemClick, unless, outside dine-in, delivery and pickup are both "no" and the
     * status is "close".
     */
    private fun setAdapters() {
        // scrollers that snap the target item to the start of the list
        categorySmoothScroller = object : LinearSmoothScroller(activity) {
            // SNAP_TO_START makes a smooth scroll end with the target at the leading edge, so a
            // chosen category or section lines up at the left of the strip or the top of the list.
            override fun getHorizontalSnapPreference(): Int = LinearSmoothScroller.SNAP_TO_START
        }
        menuSmoothScroller = object : LinearSmoothScroller(activity) {
            override fun getVerticalSnapPreference(): Int = LinearSmoothScroller.SNAP_TO_START
        }

        // A tap on a strip entry scrolls the feed to that same Category object. Null data is
        // ignored.
        categoryAdapter =
            RestaurantMenuCategoryAdapter(
                categories,
                false,
                object : RecyclerViewItemClickListener {
                    override fun onItemClick(position: Int, data: Any?) {
                        if (data != null) {
                            scrollToCategory(position, data)
                        }
                    }
                })
        categoryLayoutManager = LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false)
        viewDataBinding!!.rvMenuCategory.layoutManager = categoryLayoutManager
        viewDataBinding!!.rvMenuCategory.adapter = categoryAdapter

        menuAdapter = RestaurantMenuAdapter(
            requireActivity(),
            feed,
            object : RecyclerViewItemClickListener {
                override fun onItemClick(position: Int, data: Any?) {

                    try {
                        // This check runs before any other, so while online ordering is off even
                        // the search header only leads to the closed screen.
                        if (restaurant!!.online_order.equals("no", ignoreCase = true)) {
                            showRestaurantIsClosed(
                                "Unfortunately, " + restaurant!!.restaurant_name + " is currently not accepting online orders",
                                false
                            )
                            return
                        }

                        if (data is Header) {
                            if (data.addonId == 1) {
                                val bundle = Bundle()
                                bundle.putString("name", restaurant!!.restaurant_name!!)
                                try {
                                    MainActivity.navController.navigate(R.id.searchmenu, bundle)
                                } catch (e: Exception) {
                                    e.printStackTrace()
                                }
                            } else if (data.addonId == 2) {
                            }
                        } else {
                            if (!isDineIn) {
                                // All three conditions must hold: delivery "no", pickup "no" and
                                // status "close". If, say, pickup is "yes", the tap still reaches
                                // menuItemClick.
                                if (restaurant!!.restaurant_delivery.equals("no", ignoreCase = true) &&
                                    restaurant!!.restaurant_pickup.equals("no", ignoreCase = true) &&
                                    restaurant!!.restaurant_status.equals("close", ignoreCase = true)
                                ) {
                                    showRestaurantIsClosed(
                                        "Unfortunately, " + restaurant!!.restaurant_name + " is currently closed",
                                        false
                                    )
                                    return
                                }
                            }
                            menuItemClick(position, data)
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            })
        menuLayoutManager = LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)
        viewDataBinding!!.rvMenu.adapter = menuAdapter
        viewDataBinding!!.rvMenu.layoutManager = menuLayoutManager
        // Keeps the category strip in step with the feed and collapses the parent screen's header
        // once the list leaves its top.
        viewDataBinding!!.rvMenu.addOnScrollListener(object : RecyclerView.OnScrollListener() {

            // The first visible row, even if only partly visible. Any value above 0 means the
            // feed's first row has started to scroll away.
            var scrolledPosition = 0
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                try {
                    // When no row is fully visible this is -1, RecyclerView.NO_POSITION, so
                    // indexing the feed throws. The catch below absorbs that and skips both the
                    // strip update and the header toggle for this event.
                    val firstVisibleViewPositionCompletelyVisible: Int =
                        menuLayoutManager!!.findFirstCompletelyVisibleItemPosition()
                    scrolledPosition = menuLayoutManager!!.findFirstVisibleItemPosition()
                    if (feed.size > 0) {
                        // A Category row at the top is looked up in the strip by indexOf, which
                        // uses Category equality. The match becomes the adapter's shared
                        // selectedCategory, and the strip jumps to it.
                        if (feed[firstVisibleViewPositionCompletelyVisible] is Category) {
                            val startPos =
                                categories.indexOf(feed[firstVisibleViewPositionCompletelyVisible])
                            if (startPos != -1) {
                                RestaurantMenuCategoryAdapter.selectedCategory = categories[startPos].category_id!!
                                categoryAdapter!!.notifyDataSetChanged()
                                viewDataBinding!!.rvMenuCategory.scrollToPosition(startPos)
                            }
                        } else if (feed[firstVisibleViewPositionCompletelyVisible] is MenuItem) {
                            val menu: MenuItem = feed[firstVisibleViewPositionCompletelyVisible] as MenuItem
                            // For an item row, a probe Category carrying the item's id is built
                            // and searched for with indexOf. Whether it matches depends on how
                            // Category defines equality.
                            val category = Category("", menu.id)
                            val startPos = categories.indexOf(category)
                            if (startPos != -1) {
                                RestaurantMenuCategoryAdapter.selectedCategory = categories[startPos].category_id!!
                                categoryAdapter!!.notifyDataSetChanged()
                                viewDataBinding!!.rvMenuCategory.scrollToPosition(startPos)
                            }
                        }
                    }

                    // For example, scrolling until row 3 is the first visible row hides the logo
                    // and user name, shows the title, search and share icons, and locks the pager
                    // swipe.
                    if (scrolledPosition > 0) {
                        hideDefaultUI()
                    } else {
                        showDefaultUI()
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            // Uses the position recorded by the last onScrolled call, and also hides or shows the
            // parent's tab layout, which onScrolled leaves alone.
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)

                if (scrolledPosition > 0) {
                    hideDefaultUI()
                    RestaurantDetail.tabLayout!!.visibility = View.GONE
                } else {
                    showDefaultUI()
                    RestaurantDetail.tabLayout!!.visibility = View.VISIBLE

                }

            }

        })

    }

    /**
     * Opens the resclose destination with the message and shouldGoBack flag; a navigation failure
     * is only logged.
     */
    private fun showRestaurantIsClosed(message: String, shouldGoBack: Boolean) {
        val bundle = Bundle()
        bundle.putString("message", message)
        bundle.putBoolean("shouldGoBack", shouldGoBack)
        try {
            MainActivity.navController.navigate(R.id.resclose, bundle)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Changes views held statically by RestaurantDetail, and each one is dereferenced with !!, so
     * all must be set while this list scrolls. The pager swipe is turned off so that horizontal
     * drags do not switch tabs.
     */
    fun hideDefaultUI() {
        RestaurantDetail.ivTiffin!!.visibility = View.GONE
        RestaurantDetail.tvUserNameDetails!!.visibility = View.GONE
        RestaurantDetail.tvScreenTitle!!.visibility = View.VISIBLE
        RestaurantDetail.ivSearch!!.visibility = View.VISIBLE
        RestaurantDetail.ivShare!!.visibility = View.VISIBLE
        RestaurantDetail.viewPager!!.isSwipeEnabled = false
    }

    /**
     * Restores the parent header. The user-name label comes back only for a logged-in user.
     */
    fun showDefaultUI() {
        RestaurantDetail.ivTiffin!!.visibility = View.VISIBLE
        if (loggedInUser != null) RestaurantDetail.tvUserNameDetails!!.visibility =
            View.VISIBLE else RestaurantDetail.tvUserNameDetails!!.visibility = View.GONE
        RestaurantDetail.tvScreenTitle!!.visibility = View.GONE
        RestaurantDetail.ivSearch!!.visibility = View.GONE
        RestaurantDetail.ivShare!!.visibility = View.GONE
        RestaurantDetail.viewPager!!.isSwipeEnabled = true
    }

    /**
     * Routes a feed tap by the row's type. Outside dine-in, tapping a Menu while the saved order
     * restaurant has a different id asks to start a new basket first. A String comes from the
     * allergy toggle: "more" in any case expands, and any other string collapses. The feed is then
     * rebuilt because the Allergy row wraps the list itself.
     */
    private fun menuItemClick(position: Int, data: Any?) {
        if (data is Menu) {


            if (!isDineIn && myPreferences.orderRestaurant != null
                && myPreferences.orderRestaurant!!.id != restaurant!!.id
            ) {
                clearCartConfirmation(
                    "Start new basket?",
                    "Your basket already contains items from " + myPreferences.orderRestaurant!!.restaurant_name + ". Do you wish to clear the basket and add this item instead?",
                    position,
                    data
                )
            } else {
                proceedToAddItemOrViewItem(position, data)
            }
        } else if (data is String) {
            if ((data as String).equals("more", ignoreCase = true)) {
                setUpAllAllergies()
            } else {
                setUpLessAllergies()
            }
            setUpArrayItems()
        } else if (data is Header) {

            if (data.addonId == 1) {
                try {
                    val bundle = Bundle()
                    bundle.putString("name", restaurant!!.restaurant_name!!)
                    MainActivity.navController.navigate(R.id.searchmenu, bundle)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }

    /**
     * Reuses the remove-card dialog layout with its animation hidden and its title shown.
     * setCancelable(false) means only Cancel or Confirm can close it.
     */
    private fun clearCartConfirmation(
        title: String,
        message: String,
        position: Int,
        selectedMenu: Menu
    ) {
        val dialog = AlertDialog.Builder(requireActivity()).create()
        // A transparent window background lets the inflated layout's own shape show instead of the
        // default dialog frame.
        dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        val inflater = requireActivity().getSystemService(Activity.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        @SuppressLint("InflateParams") val view: View = inflater.inflate(R.layout.dialog_remove_card, null)
        val animation_view = view.findViewById<LottieAnimationView>(R.id.animation_view)
        val tvTitle = view.findViewById<TextView>(R.id.tvTitle)
        val tvMessage = view.findViewById<TextView>(R.id.tvMessage)
        val tvCancel = view.findViewById<TextView>(R.id.tvCancel)
        val tvConfirm = view.findViewById<TextView>(R.id.tvConfirm)
        tvTitle.visibility = View.VISIBLE
        animation_view.visibility = View.GONE
        tvTitle.text = title
        tvMessage.text = message

        // This is the same order as clearRestaurantData: the item is added only after the table
        // has been cleared, because the add is posted from the worker thread when it finishes.
        tvConfirm.setOnClickListener(View.OnClickListener {
            Thread {
                // Here the preference is cleared on the worker thread, before the table wipe,
                // rather than posted to the UI thread.
                myPreferences.deleteOrderRestaurant()
                Application.appDatabase?.cartDao()?.nukeTable()

                requireActivity().runOnUiThread { proceedToAddItemOrViewItem(position, selectedMenu) }
            }.start()
            dialog.dismiss()
        })
        tvCancel.setOnClickListener(View.OnClickListener { dialog.dismiss() })
        dialog.setView(view)
        dialog.setCancelable(false)
        dialog.show()
    }

    /**
     * Shows every tag and appends the "Less" toggle, with icon -1, only when there are more than
     * eight. For example, ten tags give eleven entries with "Less" last.
     */
    private fun setUpAllAllergies() {
        allergies.clear()
        allergies.addAll(mainAllergyItems)
        if (allergies.size > 8) allergies.add(AllergyItem("Less", -1))
    }

    /**
     * A menu with several prices or with add-ons, and at least one variant, opens the item screen,
     * which receives the menu as JSON together with the dine-in flag. Any other menu is added
     * straight to the cart, but only outside dine-in; a simple item tapped in dine-in mode does
     * nothing here.
     */
    private fun proceedToAddItemOrViewItem(position: Int, selectedMenu: Menu) {
        try {
            if ((selectedMenu.price_option.equals("multiple", ignoreCase = true)
                        || selectedMenu.menu_addon.equals("yes", ignoreCase = true))
                && selectedMenu.variants.size != 0) {


                val bundle = Bundle()
                bundle.putString("menu_data", Gson().toJson(selectedMenu))
                bundle.putBoolean("isDineIn", isDineIn)
                try {
                    MainActivity.navController.navigate(R.id.menuitem, bundle)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            } else {
                if (!isDineIn) {
                    addItemToCart(selectedMenu, position)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Adds one unit of the first variant on a worker thread. An existing cart row, matched by menu
     * id and size, has its quantity raised; otherwise a new row is inserted. If the menu has no
     * variants, nothing is written, but the row and checkout bar are still refreshed.
     */
    private fun addItemToCart(menuItem: Menu, position: Int) {
        Thread {
            // The size name saved with the row. It stays null when there are no variants, and it
            // is blanked when it equals the menu name, so the cart does not show the name twice.
            var sub_name: String? = null
            var discount = 0.0f
            menuItem.variants?.let {
                if (it.size > 0) {
                    sub_name = it[0].sub_name
                    if (menuItem.menu_name.equals(sub_name, ignoreCase = true)) {
                        sub_name = ""
                    }
                    // Percentage discount off the first variant's price. For example,
                    // orginal_price 10.0 and productPercentage 20 give a discount of 2.0 and a
                    // stored menu_price of 8.0.
                    discount = it[0].orginal_price * menuItem.productPercentage / 100
                }
            }

            // The lookup uses the same possibly blanked size name that new rows store in
            // menu_size.
            var item = Application.appDatabase!!.cartDao()!!.getCartMenuItem(menuItem.id, sub_name)
            if (item == null) {
                item = CartItem()
                menuItem.variants?.let {
                    if (it.size > 0) {
                        // Inside with, unqualified names such as orginal_price, menu_id and id
                        // resolve against the first variant before any outer receiver.
                        with(it[0]) item@{
                            item.quantity = 1
                            item.menu_price = orginal_price - discount
                            item.menu_id = menu_id
                            item.id = id
                            item.product_day = menuItem.product_day
                            item.product_order_type = menuItem.product_order_type
                            item.menu_name = menuItem.menu_name
                            item.menu_size =
                                if (menuItem.menu_name.equals(sub_name, ignoreCase = true)) "" else sub_name
                            item.res_id = menuItem.restaurant_id
                            item.menu_type = menuItem.menu_type
                            item.addon_name = ""
                            item.addon_price = 0.0f
                            // A new row holds one unit and no add-on, so with menu_price 8.0 the
                            // total is 1 × (8.0 + 0.0) = 8.0.
                            item.total = item.quantity * (item.menu_price + item.addon_price)
                            Application.appDatabase!!.cartDao()!!.insertAll(item)
                        }
                    }
                }
            } else {
                menuItem.variants?.let {
                    if (it.size > 0) {
                        with(it[0]) item@{
                            // The price is recomputed from the current variant and discount on
                            // every add. For example, going from one unit to two at 8.0 with no
                            // add-on makes the total 2 × 8.0 = 16.0.
                            item.quantity += 1
                            item.menu_price = orginal_price - discount
                            item.product_day = menuItem.product_day
                            item.product_order_type = menuItem.product_order_type
                            item.total = item.quantity * (item.menu_price + item.addon_price)
                            Application.appDatabase!!.cartDao()!!.update(item)
                        }

                    }
                }
            }
            requireActivity().runOnUiThread {
                // Only the tapped row is redrawn, so the adapter must read the cart again when it
                // binds that position.
                menuAdapter!!.notifyItemChanged(position)
                updateCheckoutLayout()
            }
        }.start()
    }

    /**
     * Outside dine-in, when the basket belongs to another restaurant, the mini checkout bar is
     * hidden and nothing else is done. Otherwise updateCheckoutLayoutCheck is launched on the IO
     * dispatcher in the lifecycle scope, and the cart badge is refreshed, both from a new thread.
     */
    private fun updateCheckoutLayout() {
        try {
            if (!isDineIn && myPreferences.orderRestaurant != null
                && myPreferences.orderRestaurant!!.id != restaurant!!.id
            ) {
                viewDataBinding!!.llMiniSnippet.visibility = View.GONE
                return
            }

            Thread {

               lifecycleScope.launch(Dispatchers.IO) {
                  updateCheckoutLayoutCheck()
               }
                notifyCartCount(context)
            }.start()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Scrolls the feed so the tapped Category row sits at the top. If that object is not in the
     * feed, the scroll goes to the first row instead. The position argument is not used.
     */
    private fun scrollToCategory(position: Int, data: Any) {
        val startPos: Int = feed.indexOf(data)
        if (startPos != -1) {
            menuSmoothScroller!!.targetPosition = startPos
        } else {
            menuSmoothScroller!!.targetPosition = 0
        }
        menuLayoutManager!!.startSmoothScroll(menuSmoothScroller)
    }

    /**
     * Rebuilds the feed in a fixed order: the "Menu" header, the Allergy row, the caution note,
     * then "Recommended" with its featured items, then each category followed by its menus. For
     * example, with two featured items, "Recommended" is at index 3, its items at 4 and 5, and the
     * first real category at 6.
     */
    private fun setUpArrayItems() {
        // The loading view is hidden as soon as a rebuild starts, whether or not any categories
        // follow.
        viewDataBinding!!.lodingView.visibility = View.GONE
        feed.clear()
        categories.clear()
        suggested.clear()
        menucategoryArrayList.clear()

        val menuHeader = Header("Menu")
        feed.add(menuHeader)
        val allergy = Allergy(allergies)
        feed.add(allergy)
        val allergyCaution = AllergyCaution(
            "Please contact the restaurant directly if you require further information about allergens",
            R.drawable.ic_outline_info_24
        )
        feed.add(allergyCaution)
        // Featured items are collected from the flat restaurant_menu list, which updateViews or
        // the menu observer must fill first.
        if (!isDineIn) {
            for (menu in restaurant_menu) {
                if (menu.featured.equals("yes", ignoreCase = true)) {
                    // This changes the Menu object itself, and that same object is also added
                    // under its own category further down.
                    menu.category_id = 0
                    suggested.add(menu)
                }
            }
        }
        if (suggested.size > 0) {
            feed.add(Category("Recommended", 0))
            feed.addAll(suggested)
            val category = Category()
            category.category_name = "Recommended"
            category.category_id = 0
            categories.add(category)
        }
        try {
            // With no categories, the adapters are not notified here. A null restaurant or
            // category list throws, and the catch below only logs it.
            if (restaurant!!.restaurant_menus!!.size > 0) {
                run {
                    var i = 0
                    val restaurantMenusSize = restaurant!!.restaurant_menus!!.size
                    while (i < restaurantMenusSize) {
                        val category = Category()
                        category.category_name = restaurant!!.restaurant_menus!![i].category_name
                        category.category_id = restaurant!!.restaurant_menus!![i].id
                        categories.add(category)
                        feed.add(category)
                        val menu = restaurant!!.restaurant_menus!![i].menu
                        if (menu != null) {
                            feed.addAll(menu)
                        }
                        // The category keeps a reference to its menu list as well as having its
                        // rows spread into the feed.
                        category.menu = restaurant!!.restaurant_menus!![i].menu
                        menucategoryArrayList.add(category)
                        i++
                    }
                }
                categoryAdapter!!.notifyDataSetChanged()
                menuAdapter!!.notifyDataSetChanged()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Turns the restaurant's allergy field into tag items in a fixed order, each with its icon,
     * checking each known name with contains. It also clears the displayed list, so
     * setUpLessAllergies or setUpAllAllergies must run before the feed is rebuilt.
     */
    private fun initlizeAlergies() {
        try {
            allergies.clear()
            mainAllergyItems.clear()
            // A missing restaurant or allergy field leaves both lists empty, so the Allergy row
            // shows no tags.
            if (restaurant == null || restaurant!!.allergies == null) return
            if (restaurant!!.allergies.contains("Halal")) mainAllergyItems.add(
                AllergyItem(
                    "Halal",
                    R.drawable.allergy_halal
                )
            )
            if (restaurant!!.allergies.contains("Vegan")) mainAllergyItems.add(
                AllergyItem(
                    "Vegan",
                    R.drawable.allergy_vegan
                )
            )
            if (restaurant!!.allergies.contains("Vegetarian")) mainAllergyItems.add(
                AllergyItem(
                    "Vegetarian",
                    R.drawable.allergy_vegetarian
                )
            )
            if (restaurant!!.allergies.contains("Nuts")) mainAllergyItems.add(
                AllergyItem(
                    "Nuts",
                    R.drawable.allergy_nuts
                )
            )
            if (restaurant!!.allergies.contains("Gluten")) mainAllergyItems.add(
                AllergyItem(
                    "Gluten",
                    R.drawable.allergy_gluten
                )
            )
            if (restaurant!!.allergies.contains("Dairy")) mainAllergyItems.add(
                AllergyItem(
                    "Dairy",
                    R.drawable.allergy_milk
                )
            )
            if (restaurant!!.allergies.contains("Crustaceans")) mainAllergyItems.add(
                AllergyItem(
                    "Crustaceans",
                    R.drawable.allergy_crab
                )
            )
            if (restaurant!!.allergies.contains("Molluscs")) mainAllergyItems.add(
                AllergyItem(
                    "Molluscs",
                    R.drawable.allergy_shell
                )
            )
            if (restaurant!!.allergies.contains("Fish")) mainAllergyItems.add(
                AllergyItem(
                    "Fish",
                    R.drawable.allergy_fish
                )
            )
            if (restaurant!!.allergies.contains("Sulphur dioxide")) mainAllergyItems.add(
                AllergyItem(
                    "Sulphur dioxide",
                    R.drawable.allergy_so2
                )
            )
            if (restaurant!!.allergies.contains("Eggs")) mainAllergyItems.add(
                AllergyItem(
                    "Eggs",
                    R.drawable.allergy_eggs
                )
            )
            // The field is checked for "Sulphites", but the tag is labelled "Sulphite".
            if (restaurant!!.allergies.contains("Sulphites")) mainAllergyItems.add(
                AllergyItem(
                    "Sulphite",
                    R.drawable.allergy_sulphite
                )
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * The collapsed view. When there are more than seven tags, it shows the first six, indices 0
     * to 5, plus "More" with icon -1; with seven or fewer, it shows them all without a toggle. For
     * example, ten tags collapse to seven entries.
     */
    private fun setUpLessAllergies() {
        allergies.clear()
        if (mainAllergyItems.size > 7) {
            // This replaces the list object instead of refilling it, so only Allergy rows built
            // after this call see the new list.
            allergies = ArrayList(mainAllergyItems.subList(0, 6))
            allergies.add(AllergyItem("More", -1))
        } else {
            allergies.addAll(mainAllergyItems)
        }
    }

    /**
     * A flat list of every menu across all categories, used as the source for featured items.
     */
    private val restaurant_menu = ArrayList<Menu>()
    /**
     * Fills the header from the current restaurant and refreshes the flat menu list. Any
     * exception, including a null restaurant_menus, is logged and stops the remaining header
     * updates.
     */
    private fun updateViews() {
        try {
            if (restaurant != null) {
                restaurant_menu.clear()
                for (menuDetail in restaurant!!.restaurant_menus!!) {
                    // Categories with a null menu list are skipped through continue rather than
                    // failing the loop.
                    for (menu in menuDetail.menu ?: continue) {
                        restaurant_menu.add(menu)
                    }
                }

                viewDataBinding!!.tvRestaurant.text = restaurant!!.restaurant_name


                try {
                    viewDataBinding!!.llDeliveryFee.visibility = View.VISIBLE
                    // A positive charge shows as currency symbol, formatted amount and " Del Fee";
                    // zero or less shows "Free Delivery".
                    if (restaurant!!.deliveryCharges > 0) {
                        viewDataBinding!!.tvDeliveryFee.text = StringAppender(
                            *arrayOf<String?>(
                                getCurrencySymbol(myPreferences),
                                format(restaurant!!.deliveryCharges),
                                " Del Fee"
                            )
                        )
                    } else {
                        viewDataBinding!!.tvDeliveryFee.text = "Free Delivery"
                    }

                    // Whatever text was set, the fee row stays visible only when delivery_charge
                    // is "yes" in any case; null or any other value hides it but keeps its space.
                    if (restaurant!!.delivery_charge == null) {
                        viewDataBinding!!.llDeliveryFee.visibility = View.INVISIBLE
                    } else if (restaurant!!.delivery_charge
                            .equals("yes", ignoreCase = true)
                    ) {
                        viewDataBinding!!.llDeliveryFee.visibility = View.VISIBLE
                    } else {
                        viewDataBinding!!.llDeliveryFee.visibility = View.INVISIBLE
                    }
                } catch (e: NumberFormatException) {
                    // A number-format failure while building the fee text hides the fee row and
                    // lets the rest of the header continue.
                    viewDataBinding!!.llDeliveryFee.visibility = View.INVISIBLE
                }

                // Unlike the fee, the minimum order uses the restaurant's own currency field
                // rather than getCurrencySymbol.
                viewDataBinding!!.tvMinOrder.text = StringAppender(
                    *arrayOf<String?>(
                        restaurant!!.currency,
                        format(restaurant!!.minimum_order),
                        " min cost"
                    )
                )
                viewDataBinding!!.tvDistance.text = StringAppender(
                    *arrayOf<String?>(
                        format(restaurant!!.distance),
                        " miles"
                    )
                )
                // The count comes from the reviews list, which the review observer appends to and
                // then redraws.
                viewDataBinding!!.tvTotalReviews.text = StringAppender(
                    *arrayOf<String?>(
                        restaurant!!.reviews.size.toString(),
                        " Reviews"
                    )
                )

                Glide.with(requireActivity())
                    .load(restaurant!!.image_url)
                    .placeholder(R.drawable.restaurant_logo_placeholder)
                    .error(R.drawable.restaurant_logo_placeholder)
                    .into(viewDataBinding!!.ivRestaurantLogo)
                viewDataBinding!!.rating.rating = restaurant!!.average_rating
                // Only the first promotion's image is used as the banner. With no promotions, the
                // banner view is left as it is.
                if (restaurant!!.promotions != null && restaurant!!.promotions!!.size > 0) {
                    Glide.with(requireActivity())
                        .load(restaurant!!.promotions!![0].image_url)
                        .placeholder(R.drawable.restaurant_banner_placeholder)
                        .error(R.drawable.restaurant_banner_placeholder)
                        .into(viewDataBinding!!.ivRestaurantBanner)
                }

                // Joins the offer names with ", ". For example, ["10% off", "Free drink"] become
                // "10% off, Free drink".
                if (restaurant!!.offer_texts != null && restaurant!!.offer_texts.size > 0) {
                    val sb = StringBuilder()
                    for (i in 0 until restaurant!!.offer_texts.size) {
                        sb.append(restaurant!!.offer_texts[i].offer_name)
                        if (i != restaurant!!.offer_texts.size - 1) {
                            sb.append(", ")
                        }
                    }
                    viewDataBinding!!.tvDiscount.text = sb.toString()
                    viewDataBinding!!.tvDiscount.visibility = View.VISIBLE
                } else {
                    viewDataBinding!!.tvDiscount.visibility = View.GONE
                }
                // The offer text is selected and forced onto a single line each time, whether or
                // not it is visible.
                viewDataBinding!!.tvDiscount.isSelected = true
                viewDataBinding!!.tvDiscount.isSingleLine = true
                // Reservations are offered only outside dine-in, and only when
                // restaurant_booktable is "yes".
                if (isDineIn) {
                    viewDataBinding!!.tvReservation.visibility = View.GONE
                } else {
                    if (restaurant!!.restaurant_booktable.equals("yes", ignoreCase = true)) {
                        viewDataBinding!!.tvReservation.visibility = View.VISIBLE
                    } else {
                        viewDataBinding!!.tvReservation.visibility = View.GONE
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Registers the observers with the fragment as lifecycle owner. The menu and time-slot
     * observers drive the main loading chain; the others handle favourites, reviews and the cart
     * upload.
     */
    override fun setupObserver() {
        menuViewModels.lvGetRestaurantDetails.observe(this, EventObserver { resource ->
            when (resource.status) {
                Status.ERROR -> {
                    showToast(resource.message, requireActivity())
                    viewDataBinding!!.lodingView.visibility = View.GONE
                }
                Status.LOADING -> {
                    viewDataBinding!!.llLoading.visibility = View.VISIBLE

                    if (!Validators.isNullOrEmpty(RestaurantDetail.restaurantName)) {
                        viewDataBinding!!.tvMessage.text =
                            "Loading menu for " + RestaurantDetail.restaurantName
                    } else {
                        viewDataBinding!!.tvMessage.text = "Loading menu for restaurant"
                    }
                }
                Status.SUCCESS -> {
                    requireActivity().runOnUiThread {
                        // Replaces both this fragment's restaurant and RestaurantDetail's shared
                        // copy. Only the loading view is updated here; the header and feed are
                        // redrawn when a later result arrives.
                        restaurant = resource.data
                        RestaurantDetail.openedRestaurant = resource.data
                        viewDataBinding!!.lodingView.visibility = View.GONE
                    }
                }
            }
        })


        menuViewModels.lvRestaurantMenu.observe(this, EventObserver { resource ->
            when (resource.status) {
                Status.ERROR -> {
                    showToast(resource.message, requireActivity())
                }
                Status.LOADING -> {
                    viewDataBinding!!.llLoading.visibility = View.VISIBLE

                    if (!Validators.isNullOrEmpty(RestaurantDetail.restaurantName)) {
                        viewDataBinding!!.tvMessage.text =
                            "Loading menu for " + RestaurantDetail.restaurantName
                    } else {
                        viewDataBinding!!.tvMessage.text = "Loading menu for restaurant"
                    }
                }
                // Loads the new categories into the restaurant's existing list, rebuilds the tag
                // lists in collapsed form, refreshes the flat menu list, then redraws the header
                // and rebuilds the feed. A null restaurant skips all of this.
                Status.SUCCESS -> {
                    try {
                        if (restaurant != null) {
                            restaurant!!.restaurant_menus!!.clear()
                            restaurant!!.restaurant_menus!!.addAll(resource.data!!)
                            initlizeAlergies()
                            setUpLessAllergies()
                            restaurant_menu.clear()
                            for (menuDetail in restaurant!!.restaurant_menus!!) {
                                for (menu in menuDetail.menu ?: continue) {
                                    restaurant_menu.add(menu)
                                }
                            }
                            updateViews()
                            setUpArrayItems()
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                        viewDataBinding!!.llLoading.visibility = View.GONE
                    }
                    // Runs after both the success path and the catch, so the loading overlay
                    // always ends hidden.
                    viewDataBinding!!.llLoading.visibility = View.GONE
                }
            }
        })
        menuViewModels.lvFavouriteRestaurant.observe(this, EventObserver { resource ->
            when (resource.status) {
                Status.SUCCESS -> {
                    // An empty "fav_restaurant" result tells listeners on the activity's fragment
                    // manager that the favourite state changed on the server.
                    requireActivity().supportFragmentManager.setFragmentResult(
                        "fav_restaurant",
                        Bundle()
                    )
                }
                else -> {}
            }
        })
        // The cart upload started by saveCartOnline has no visible effect on this screen in any
        // state.
        menuViewModels.lvGetUpdateCartOnline.observe(this, EventObserver { resource ->

            when (resource.status) {
                Status.ERROR -> {}
                Status.LOADING -> {}
                Status.SUCCESS -> {}
            }
        })
        menuViewModels.lvGetReview.observe(this, EventObserver { resource ->
            when (resource.status) {

                Status.SUCCESS -> try {
                    // New reviews are appended to those the restaurant already holds, then the
                    // header and feed are redrawn.
                    restaurant!!.reviews.addAll(resource.data!!)

                    updateViews()
                    setUpArrayItems()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                else -> {}
            }
        })
        menuViewModels.lvGetTimeSlots.observe(this, EventObserver { resource ->
            when (resource.status) {
                Status.ERROR -> viewDataBinding!!.llLoading.visibility = View.GONE
                Status.LOADING -> {}
                Status.SUCCESS -> {
                    try {
                        // The slots are copied onto the restaurant for isRestaurantClosed at
                        // checkout, and kept whole in timeSlotsModel for the order-type decision
                        // that follows.
                        restaurant!!.delivery_time_slot = resource.data!!.delivery
                        restaurant!!.pickup_time_slot = resource.data!!.pickup
                        timeSlotsModel = resource.data

                        validateRestaurantOpeningAndClosing()
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                    viewDataBinding!!.llLoading.visibility = View.GONE
                }
            }
        })
    }

    /**
     * The latest time-slot response. validateRestaurantOpeningAndClosing dereferences it and its
     * slot lists with !!, so it must be set before that runs.
     */
    private var timeSlotsModel: TimeSlotResponce? = null

    /**
     * The menu is requested once, whatever the outcome, for the order type selected here if any.
     * The order-type toggle is set from the restaurant flags and today's slots. Delivery is
     * preferred when it has slots; otherwise pickup is used if it has slots.
     */
    private fun validateRestaurantOpeningAndClosing() {
        // When the restaurant is off or online ordering is "no", the menu is fetched without an
        // order type and both toggles are greyed out and disabled.
        if (!restaurant!!.status || restaurant!!.online_order
                .equals("no", ignoreCase = true)
        ) {
            fetchMenu()
            deliveryType(0)
            pickupType(0)
            return
        }
        if (restaurant!!.restaurant_delivery.equals("no", ignoreCase = true)
            && restaurant!!.restaurant_pickup.equals("no", ignoreCase = true)
        ) {
            fetchMenu()
            deliveryType(0)
            pickupType(0)
            return
        }
        // For example, with delivery "yes", slots today, and pickup "no", pickup is disabled,
        // delivery is selected and the menu is fetched for "delivery". Pickup slots are only
        // checked when pickup is not "no".
        if (restaurant!!.restaurant_delivery.equals("yes", ignoreCase = true)
            && isSlotsAvailable(timeSlotsModel!!.delivery!!)
        ) {
            if (restaurant!!.restaurant_pickup.equals("no", ignoreCase = true)
                || !isSlotsAvailable(timeSlotsModel!!.pickup!!)
            ) {
                pickupType(0)
                viewDataBinding!!.llCustomPickup.isEnabled = false
            }
            // Blanking the type makes the toggle see a change and fetch the menu for the new type,
            // even if that type was already selected.
            selectedOrderType = ""
            deliveryType(1)
            viewDataBinding!!.llTopCustomDelivery.performClick()
        } else {
            deliveryType(0)
            if (restaurant!!.restaurant_pickup.equals("yes", ignoreCase = true)
                && isSlotsAvailable(timeSlotsModel!!.pickup!!)
            ) {
                selectedOrderType = ""
                pickupType(1)
                viewDataBinding!!.llTopCustomPickup.performClick()
            } else {
                // Neither service is usable today, so the menu is fetched without an order type
                // and pickup is disabled after delivery.
                fetchMenu()
                pickupType(0)
            }
        }
    }

    private fun fetchReviews() {
        menuViewModels.executeGetReview(restaurant!!.id.toString(), "1")
    }

    /**
     * Asks for this restaurant's slots for today's date; the result goes to the lvGetTimeSlots
     * observer.
     */
    private fun fetchTimeSlots() {
        menuViewModels.executeTimeSlots(restaurant!!.id.toString(), getTodayDate().toString())
    }

    /**
     * An empty orderType is sent when no type is chosen. Without a restaurant, this falls back to
     * fetchRestaurant.
     */
    private fun fetchMenu(orderType: String = "") {
        if (restaurant != null) {
            menuViewModels.executeGetRestaurantMenuDetails("1", restaurant?.id.toString(), "1", orderType)
        } else {
            fetchRestaurant()
        }
    }

    /**
     * Guests go to login. Otherwise the flag is flipped and shown at once, a toast confirms it,
     * and then the new value is sent as "1" or "0"; the screen does not wait for the server.
     */
    override fun favRestaurant() {
        if (loggedInUser == null) {
            try {
                MainActivity.navController.navigate(R.id.login)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        } else {
            restaurant!!.is_favourite = if (restaurant!!.is_favourite == 1) 0 else 1
            restaurant!!.is_favourite = restaurant!!.is_favourite
            if (restaurant != null && restaurant!!.is_favourite == 1) {
                viewDataBinding!!.ivFavourite.playAnimation()
                viewDataBinding!!.ivFavouriteImage.setImageResource(R.drawable.ic_baseline_favorite_24)
            } else {
                viewDataBinding!!.ivFavourite.progress = 0f
                viewDataBinding!!.ivFavourite.cancelAnimation()
                viewDataBinding!!.ivFavouriteImage.setImageResource(R.drawable.icon_favourite)
            }
            if (restaurant!!.is_favourite == 1) showToast(
                restaurant!!.restaurant_name + " has been added to favourites",
                requireActivity()
            ) else showToast(
                restaurant!!.restaurant_name + " has been removed from favourites",
                requireActivity()
            )
            menuViewModels.executefavouriteRestaurants(
                restaurant!!.id.toString(), loggedInUser?.id.toString(),
                if (restaurant!!.is_favourite == 1) "1" else "0"
            )
        }
    }

    /**
     * Guests go to login; others open the reservation screen with the restaurant id and its guest
     * count.
     */
    override fun reservationClick() {

        try {
            if (loggedInUser == null) {
                MainActivity.navController.navigate(R.id.login)
            } else {
                val bundle = Bundle()
                bundle.putString("rest_id", restaurant!!.id.toString())
                bundle.putInt("no_of_guest", restaurant!!.no_of_guest)
                MainActivity.navController.navigate(R.id.reservation, bundle)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Guests go to login. Dine-in goes straight to checkout, while other orders first check
     * whether the restaurant can take them now.
     */
    override fun llCheckoutClick() {
        try {
            if (SystemClock.elapsedRealtime() > 500) {
                if (loggedInUser == null) {
                    MainActivity.navController.navigate(R.id.login)
                } else {
                    if (!isDineIn) {
                        validateRestaurantOpeningAndCheckout()
                    } else {
                        openCheckoutScreen()
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Coroutine scope for the order-type and checkout handlers. Its work runs on the main
     * dispatcher unless it is launched with another one.
     */
    val job: CompletableJob = Job()
    val uiScope = CoroutineScope(Dispatchers.Main + job)

    /**
     * The coroutine starts on IO and switches straight back to Main, so llCustomPickupClickCheck
     * runs on the UI thread inside a coroutine.
     */
    override fun llCustomPickupClick() {
        try {
            uiScope.launch(Dispatchers.IO) {
               withContext(Dispatchers.Main) {
                  llCustomPickupClickCheck()
               }
            }

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Warns that some basket items cannot be ordered for orderType. On confirm, it deletes them on
     * a worker thread, then on the UI thread selects that type's toggle, sets the other toggle to
     * its idle state if it is enabled, and refreshes the list, badge, checkout bar and header.
     */
    internal fun showOtherRestaurantCartWarning(data: List<CartItem>?, orderType: String) {
        try {
            val dialog = AlertDialog.Builder(requireActivity()).create()
            dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            val inflater =
                requireActivity().getSystemService(Activity.LAYOUT_INFLATER_SERVICE) as LayoutInflater
            @SuppressLint("InflateParams") val view: View = inflater.inflate(R.layout.dialog_remove_card, null)
            val tvMessage = view.findViewById<TextView>(R.id.tvMessage)
            val tvCancel = view.findViewById<TextView>(R.id.tvCancel)
            val tvConfirm = view.findViewById<TextView>(R.id.tvConfirm)

            // The other section named in the message is "pickup" when orderType is "delivery", and
            // "delivery" for any other value.
            var makeUnReserveOrderType = "delivery"
            if (orderType.equals("delivery", ignoreCase = true)) {
                makeUnReserveOrderType = "pickup"
            }

            // The names are joined through the list's toString with its brackets removed. For
            // example, ["Naan", "Rice"] read "Naan, Rice are currently unavailable in the
            // delivery. …".
            val itemNames = data?.map { toNonNullString(it.menu_name) }
            tvMessage.text = "\"" + itemNames.toString().replace("[", "").replace("]", "") + " are currently unavailable in the " + orderType + ". Would you like to remove this item and proceed, or remain in the " + makeUnReserveOrderType + " section with your current selection?\""

            tvConfirm.setOnClickListener(View.OnClickListener {
                try {
                    Thread {
                        data?.forEach {
                            Application.appDatabase?.cartDao()?.delete(it)
                        }
                        requireActivity().runOnUiThread {
                            if (orderType.equals("delivery", ignoreCase = true)) {
                                deliveryType(1)
                                // State 2 marks the other toggle as idle but still choosable; a
                                // toggle disabled earlier by state 0 stays disabled.
                                if (viewDataBinding!!.llCustomPickup.isEnabled) {
                                    pickupType(2)
                                }
                            } else {
                                pickupType(1)
                                if (viewDataBinding!!.llCustomDelivery.isEnabled) {
                                    deliveryType(2)
                                }
                            }
                            menuAdapter!!.notifyDataSetChanged()
                            notifyCartCount(context)
                            updateCheckoutLayout()
                            updateViews()
                        }

                    }.start()
                    dialog.dismiss()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            })


            tvCancel.setOnClickListener(View.OnClickListener { dialog.dismiss() })
            dialog.setView(view)
            dialog.setCancelable(false)
            dialog.show()

        } catch (ex: Exception) {
            ex.printStackTrace()
        }

    }

    /**
     * Logs the tap, then runs llCustomDeliveryClickCheck on the main dispatcher inside a
     * coroutine, in the same way as the pickup handler.
     */
    override fun llCustomDeliveryClick() {
        Log.e("Custome delivery ", "Click")
       uiScope.launch(Dispatchers.IO) {
          withContext(Dispatchers.Main) {
             llCustomDeliveryClickCheck()
          }
       }
    }

    /**
     * Styles the pickup toggle for three states. State 0 is unselected and disabled. State 1 is
     * selected: it fetches the menu only when switching to pickup and shows the estimate, for
     * example "20 Min". State 2 is unselected but still enabled, with the estimate kept. Any other
     * value changes nothing, and errors are only logged.
     */
    internal fun pickupType(state: Int) {
        try {
            if (state == 0) {
                viewDataBinding!!.llCustomPickup.setBackgroundResource(R.drawable.round_corner_right_radio_normal)
                viewDataBinding!!.ivCustomPickup.setImageResource(R.drawable.icon_pickup)
                viewDataBinding!!.tvCustomPickup.setTextColor(
                    ContextCompat.getColor(
                        requireActivity(),
                        R.color.black
                    )
                )
                viewDataBinding!!.tvCustomSubPickup.visibility = View.VISIBLE
                viewDataBinding!!.llCustomPickup.isEnabled = false
            }
            if (state == 1) {

                // Repeating state 1 while pickup is already selected does not request the menu
                // again.
                if (selectedOrderType != "pickup") {
                    selectedOrderType = "pickup"
                    fetchMenu("pickup")
                }
                viewDataBinding!!.llCustomPickup.setBackgroundResource(R.drawable.round_corner_right_radio_selected)
                viewDataBinding!!.ivCustomPickup.setImageResource(R.drawable.icon_pickup_white)
                viewDataBinding!!.tvCustomPickup.setTextColor(
                    ContextCompat.getColor(
                        requireActivity(),
                        R.color.white
                    )
                )
                viewDataBinding!!.tvCustomSubPickup.setTextColor(
                    ContextCompat.getColor(
                        requireActivity(),
                        R.color.white
                    )
                )
                viewDataBinding!!.tvCustomSubPickup.visibility = View.VISIBLE
                viewDataBinding!!.tvCustomSubPickup.text = restaurant?.pickup_estimate_time + " Min"
            }
            if (state == 2) {
                viewDataBinding!!.llCustomPickup.setBackgroundResource(R.drawable.round_corner_right_radio_normal)
                viewDataBinding!!.ivCustomPickup.setImageResource(R.drawable.icon_pickup)
                viewDataBinding!!.tvCustomSubPickup.visibility = View.VISIBLE
                viewDataBinding!!.tvCustomSubPickup.text = restaurant?.pickup_estimate_time + " Min"
                viewDataBinding!!.tvCustomPickup.setTextColor(
                    ContextCompat.getColor(
                        requireActivity(),
                        R.color.black
                    )
                )
                viewDataBinding!!.tvCustomSubPickup.setTextColor(
                    ContextCompat.getColor(
                        requireActivity(),
                        R.color.black
                    )
                )


            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Delivery counterpart of pickupType with the same three states. Unlike pickupType, it has no
     * try block, so its exceptions reach the caller.
     */
    internal fun deliveryType(state: Int) {
        if (state == 0) {
            viewDataBinding!!.llCustomDelivery.setBackgroundResource(R.drawable.round_corner_left_radio_normal)
            viewDataBinding!!.ivCustomDelivery.setImageResource(R.drawable.icon_delivery)
            viewDataBinding!!.tvCustomDelivery.setTextColor(
                ContextCompat.getColor(
                    requireActivity(),
                    R.color.black
                )
            )
            viewDataBinding!!.tvCustomSubDelivery.visibility = View.VISIBLE
            viewDataBinding!!.llCustomDelivery.isEnabled = false
        }
        if (state == 1) {
            // The menu is also fetched when delivery is already selected but no categories are
            // loaded yet; restaurant_menus must be non-null for this check.
            if (selectedOrderType != "delivery" || restaurant!!.restaurant_menus!!.isEmpty()) {
                selectedOrderType = "delivery"
                fetchMenu("delivery")
            }
            viewDataBinding!!.llCustomDelivery.setBackgroundResource(R.drawable.round_corner_left_radio_selected)
            viewDataBinding!!.ivCustomDelivery.setImageResource(R.drawable.icon_delivery_white)
            viewDataBinding!!.tvCustomDelivery.setTextColor(
                ContextCompat.getColor(
                    requireActivity(),
                    R.color.white
                )
            )
            viewDataBinding!!.tvCustomSubDelivery.setTextColor(
                ContextCompat.getColor(
                    requireActivity(),
                    R.color.white
                )
            )
            viewDataBinding!!.tvCustomSubDelivery.visibility = View.VISIBLE
            viewDataBinding!!.tvCustomSubDelivery.text = restaurant?.estimate_time + " Min"
        }
        if (state == 2) {
            viewDataBinding!!.llCustomDelivery.setBackgroundResource(R.drawable.round_corner_left_radio_normal)
            viewDataBinding!!.ivCustomDelivery.setImageResource(R.drawable.icon_delivery)
            viewDataBinding!!.tvCustomDelivery.setTextColor(
                ContextCompat.getColor(
                    requireActivity(),
                    R.color.black
                )
            )
            viewDataBinding!!.tvCustomSubDelivery.setTextColor(
                ContextCompat.getColor(
                    requireActivity(),
                    R.color.black
                )
            )
            viewDataBinding!!.tvCustomSubDelivery.visibility = View.VISIBLE

        }
    }

    /**
     * A closed restaurant gets the closed screen. Otherwise
     * validateRestaurantOpeningAndCheckoutCheck runs on the main dispatcher in uiScope, with the
     * current order type logged first.
     */
    private fun validateRestaurantOpeningAndCheckout() {
        try {
            if (isRestaurantClosed()) {
                showRestaurantIsClosed(
                    "Unfortunately, " + restaurant!!.restaurant_name + " is currently closed",
                    false
                )
            } else {

                Log.e("TAG", "validateRestaurantOpeningAndCheckout: $selectedOrderType")
              uiScope.launch(Dispatchers.IO) {
                 withContext(Dispatchers.Main){
                    validateRestaurantOpeningAndCheckoutCheck()
                 }
              }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Closed means off, or online ordering "no", or both services "no", or each service either
     * "no" or without a slot today. For example, delivery "yes" with no delivery slot today and
     * pickup "no" counts as closed. The slots used are those the time-slot observer copied onto
     * the restaurant.
     */
    private fun isRestaurantClosed(): Boolean {
        if (!restaurant!!.status || restaurant!!.online_order
                .equals("no", ignoreCase = true)
        ) return true
        if (restaurant!!.restaurant_delivery
                .equals("no", ignoreCase = true) && restaurant!!.restaurant_pickup
                .equals("no", ignoreCase = true)
        ) return true
        return ((restaurant!!.restaurant_delivery.equals("no", ignoreCase = true)
                || !isSlotsAvailable(restaurant!!.delivery_time_slot))
                && (restaurant!!.restaurant_pickup.equals("no", ignoreCase = true)
                || !isSlotsAvailable(restaurant!!.pickup_time_slot)))
    }

    /**
     * A slot set counts as open only when its today value is non-empty. A null slot set gives a
     * null today value, which passes through toNonNullString before the comparison.
     */
    private fun isSlotsAvailable(timeSlots: TimeSlots?): Boolean {
        return (toNonNullString(timeSlots?.today) != "")
    }

    /**
     * Starts the cart upload on a worker thread and navigates at once with the current order type,
     * without waiting for the upload to finish.
     */
    internal fun openCheckoutScreen() {
        Thread {
            saveCartOnline()
        }.start()
        try {
            val bundle = Bundle()
            bundle.putString("order_type", selectedOrderType)
            MainActivity.navController.navigate(R.id.cart_checkout, bundle)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Runs on the worker thread started by openCheckoutScreen. It converts every cart row into an
     * upload entry for the logged-in user, who must not be null, and sends them all as one JSON
     * list.
     */
    private fun saveCartOnline() {
        val cartItems = Application.appDatabase!!.cartDao()!!.all
        val cartItemsList = ArrayList(cartItems)
        val items: ArrayList<UploadCartItems> = ArrayList()

        for (cartItem in cartItemsList) {
            val it = UploadCartItems()
            // An add-on name takes priority over the size. For example, add-on "Extra cheese" with
            // size "Large" uploads "Extra cheese"; no add-on with "Large" uploads "Large"; with
            // neither, the field is left unset.
            if (toNonNullString(cartItem.addon_name) != "") {
                it.subaddons_name = cartItem.addon_name
            } else if (toNonNullString(cartItem.menu_size) != "") {
                it.subaddons_name = cartItem.menu_size
            }
            it.menu_price = cartItem.menu_price
            it.menu_id = cartItem.menu_id
            it.menu_name = cartItem.menu_name
            it.quantity = cartItem.quantity
            it.restaurant_id = cartItem.res_id
            it.total_price = cartItem.total
            it.customer_id = loggedInUser!!.id
            items.add(it)
        }
        menuViewModels.executeUpdateCartOnline(
            loggedInUser!!.id.toString(),
            Gson().toJson(items)
        )

    }
}
