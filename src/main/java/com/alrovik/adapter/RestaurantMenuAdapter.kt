/*
 * Feeds a RecyclerView with a mixed list of restaurant menu rows: a main header, category headers,
 * allergy grids, allergy caution notes and menu items. Each row's layout is picked from its
 * element's runtime type. getItemViewType returns the layout resource id itself, so
 * onCreateViewHolder inflates that id directly, and onBindViewHolder re-reads the type to cast
 * both the holder and the element. Binding reads shared state from RestaurantDetail (the opened
 * restaurant and the dine-in flag) and from Application (preferences and the cart database), so
 * these must be set before the list is shown. The same class also answers the sticky-header
 * decoration, treating every Category row as a header and drawing it with the category header
 * layout.
 */
package com.alrovik.adapter

import android.app.Activity
import android.content.Intent
import android.graphics.Paint
import android.os.SystemClock
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.makeramen.roundedimageview.RoundedImageView
import com.alrovik.R
import com.alrovik.data.model.Allergy
import com.alrovik.data.model.AllergyCaution
import com.alrovik.data.model.Category
import com.alrovik.data.model.Header
import com.alrovik.data.model.Menu
import com.alrovik.interface_.RecyclerViewItemClickListener
import com.alrovik.ui.base.Application
import com.alrovik.ui.restaurant_details.RestaurantDetail
import com.alrovik.ui.utils.format
import com.alrovik.ui.utils.getCurrencySymbol
import com.alrovik.ui.utils.toNonNullString
import com.alrovik.ui.utils.StickHeaderItemDecoration
import kotlin.math.min

/**
 * restaurants becomes the backing list by reference, so later changes the caller makes to that
 * list are seen by the adapter once it is notified. A null listener makes menu item and header
 * taps do nothing, but the allergy grid callbacks assert that it is non-null.
 */
class RestaurantMenuAdapter(
    private val activity: Activity,
    restaurants: ArrayList<Any>,
    private val recyclerViewItemClickListener: RecyclerViewItemClickListener?
) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), StickHeaderItemDecoration.StickyHeaderInterface {
    /**
     * Elements are expected to be Header, Category, Allergy or AllergyCaution. Anything else is
     * treated as a menu item and cast to Menu in onBindViewHolder.
     */
    private var menuItems: ArrayList<Any> = arrayListOf()
    /**
     * Read once at construction from the app preferences and prefixed to every price.
     * Application.myPreferences must therefore be set before the adapter is built.
     */
    private val currency: String
    /**
     * Elapsed-realtime stamp of the last accepted menu item click. It is shared by all rows, so
     * the debounce spans the whole list, not one row.
     */
    var lastClickTime: Long = 0L
    /**
     * Milliseconds that must pass after an accepted click before another menu item click is
     * handled. For example, with clicks at 1000 and 1500 ms the second is dropped, because 500 is
     * not above 800.
     */
    val MIN_CLICK_INTERVAL = 800L

    init {
        currency = getCurrencySymbol(Application.myPreferences!!)
        menuItems = restaurants
    }

    /**
     * Checks the element's class in a fixed order and returns a layout id. Any element that is
     * none of the four marker types falls through to the menu item layout, which onBindViewHolder
     * then casts to Menu.
     */
    override fun getItemViewType(position: Int): Int {
        return if (menuItems[position] is Header) {
            R.layout.restaurant_menu_header_main
        } else if (menuItems[position] is Category) {
            R.layout.restaurant_menu_header_category
        } else if (menuItems[position] is Allergy) {
            R.layout.restaurant_allergy_recyclerview
        } else if (menuItems[position] is AllergyCaution) {
            R.layout.allergy_caution_item
        } else {
            R.layout.restaurant_menu_item
        }
    }

    /**
     * viewType is a layout id from getItemViewType, so it is inflated as is. The main and category
     * header layouts share one holder class, and any unknown id gets the menu item holder.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(viewType, parent, false)
        return when (viewType) {
            R.layout.restaurant_menu_header_category -> RestaurantMenuHeaderViewHolder(view)
            R.layout.restaurant_allergy_recyclerview -> AllergiesViewHolder(view)
            R.layout.allergy_caution_item -> AllergyCautionViewHolder(view)
            R.layout.restaurant_menu_header_main -> RestaurantMenuHeaderViewHolder(view)
            else -> RestaurantMenuViewHolder(view)
        }
    }

    /**
     * Runs the one branch below that matches the row's layout type. Because getItemViewType is
     * called again here, the element at position must not change type between creation and
     * binding.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (getItemViewType(position) == R.layout.restaurant_menu_item) {
            val menuHolder = holder as RestaurantMenuViewHolder
            // Only elements that reached the default layout get here, and each one must be a Menu
            // for this cast to hold.
            val menu = menuItems[position] as Menu
            menuHolder.tvMenuItemTitle.text = menu.menu_name
            menuHolder.tvMenuItemDescription.text = menu.menu_description
            // The photo shows only when the opened restaurant's image_type equals "yes" in any
            // case and the item's image_url is non-empty after toNonNullString. Otherwise the
            // image view is set to GONE and takes no space.
            if (RestaurantDetail.openedRestaurant!!.image_type.equals(
                    "yes",
                    ignoreCase = true
                )
                && toNonNullString(menu.image_url) != ""
            ) {
                menuHolder.ivMenuItem.visibility = View.VISIBLE
                // Glide shows the placeholder while loading and the same drawable if the load
                // fails.
                Glide.with(menuHolder.itemView.context)
                    .load(menu.image_url)
                    .placeholder(R.drawable.menu_item_placeholder)
                    .error(R.drawable.menu_item_placeholder)
                    .into(menuHolder.ivMenuItem)
            } else {
                menuHolder.ivMenuItem.visibility = View.GONE
            }

            // Add-to-cart is hidden only when online_order equals "no" ignoring case. Any other
            // value, including an empty one, shows it.
            if (RestaurantDetail.openedRestaurant!!.online_order.equals("no", ignoreCase = true)) {
                menuHolder.ivAddToCart.visibility = View.GONE
            } else {
                menuHolder.ivAddToCart.visibility = View.VISIBLE
            }
            // Hidden first so a recycled row does not keep showing the previous item's count while
            // the lookup below runs.
            menuHolder.tvMenuItemCartCount.visibility = View.GONE
            // The cart count is read from the database on a new background thread. The result is
            // posted back through the activity to the UI thread, where the views are changed. One
            // thread is started on every bind of a menu row.
            object : Thread() {
                override fun run() {
                    var count = 0
                    // The dine-in cart and the normal cart are read through different DAOs.
                    // RestaurantDetail.isDineIn picks which one is counted by menu.id.
                    if (RestaurantDetail.isDineIn) {
                        count = Application.appDatabase!!.dineinCartItemDao()!!
                            .getMenuItemCartCounts(menu.id)
                    } else {
                        count = Application.appDatabase!!.cartDao()!!.getMenuItemCartCounts(menu.id)
                    }
                    // Copied into a val so the UI-thread lambda captures a fixed value.
                    val counts = count
                    activity.runOnUiThread {
                        // A zero or negative count keeps the badge hidden, and a positive count
                        // shows it as plain digits.
                        if (counts > 0) {
                            menuHolder.tvMenuItemCartCount.visibility = View.VISIBLE
                            menuHolder.tvMenuItemCartCount.text = counts.toString() + ""
                        } else {
                            menuHolder.tvMenuItemCartCount.visibility = View.GONE
                        }
                    }
                }
            }.start()
            // Both order modes price the first variant in the same way. Only the order of the
            // visibility and text calls differs between the two branches.
            if (RestaurantDetail.isDineIn) {
                if (menu.variants != null && menu.variants.size > 0) {
                    val variant = menu.variants[0]
                    // The discount is taken as a percentage of the first variant's orginal_price.
                    // For example, a price of 20 with a percentage of 15 gives 20 - (20 * 15) /
                    // 100 = 17, shown as the price, and 20 is shown struck through beside it.
                    if (menu.getProductPercentage() > 0) {
                        val `val` = (variant.orginal_price
                                - (variant.orginal_price * menu.getProductPercentage()) / 100)
                        menuHolder.tvMenuItemPrice.text = currency + format(`val`)
                        menuHolder.tvStrikedPrice.text = currency + format(variant.orginal_price)
                        menuHolder.tvStrikedPrice.visibility = View.VISIBLE
                    } else {
                        menuHolder.tvMenuItemPrice.text = currency + format(variant.orginal_price)
                        menuHolder.tvStrikedPrice.visibility = View.GONE
                    }
                } else {
                    // An item with a null or empty variants list shows no price and no struck
                    // price.
                    menuHolder.tvMenuItemPrice.text = ""
                    menuHolder.tvStrikedPrice.visibility = View.GONE
                }
            } else {
                if (menu.variants != null && menu.variants.size > 0) {
                    val variant = menu.variants[0]
                    if (menu.getProductPercentage() > 0) {
                        val `val` = (variant.orginal_price
                                - (variant.orginal_price * menu.getProductPercentage()) / 100)
                        menuHolder.tvMenuItemPrice.text = currency + format(`val`)
                        menuHolder.tvStrikedPrice.text = currency + format(variant.orginal_price)
                        menuHolder.tvStrikedPrice.visibility = View.VISIBLE
                    } else {
                        menuHolder.tvStrikedPrice.visibility = View.GONE
                        menuHolder.tvMenuItemPrice.text = currency + format(variant.orginal_price)
                    }
                } else {
                    menuHolder.tvMenuItemPrice.text = ""
                    menuHolder.tvStrikedPrice.visibility = View.GONE
                }
            }
            // Set again on every bind and replacing the previous listener, so a tap always uses
            // the menu and position of the latest bind.
            menuHolder.llMenuItem.setOnClickListener { view ->
                //to prevent multiple clicks
                val currentTime = SystemClock.elapsedRealtime()
                // A click passes only if more than MIN_CLICK_INTERVAL has elapsed since the last
                // accepted one. lastClickTime moves only on accepted clicks, so a burst of fast
                // taps yields one accepted click per interval. The first tap passes because
                // lastClickTime starts at 0.
                if ((currentTime - lastClickTime) > MIN_CLICK_INTERVAL) {
                    lastClickTime = currentTime
                    if (recyclerViewItemClickListener != null) {
                        // showImage is set by the same image_type rule used for the row's photo,
                        // so the listener receives the item with this flag already set.
                        menu.showImage = RestaurantDetail.openedRestaurant!!.image_type.equals(
                            "yes",
                            ignoreCase = true
                        )
                        // position is the adapter position captured at bind time.
                        recyclerViewItemClickListener.onItemClick(position, menu)
                    }
                }
            }

            //allergies
            menuHolder.ivVegan.visibility = View.GONE
            // With ivVegan above, all fourteen diet and allergen badges start hidden, so a
            // recycled row keeps none of the previous item's badges. The checks below only turn
            // badges on.
            menuHolder.ivVegetarian.visibility = View.GONE
            menuHolder.ivDairy.visibility = View.GONE
            menuHolder.ivFish.visibility = View.GONE
            menuHolder.ivHalal.visibility = View.GONE
            menuHolder.ivNuts.visibility = View.GONE
            menuHolder.ivGluten.visibility = View.GONE
            menuHolder.ivEggs.visibility = View.GONE
            menuHolder.ivCrab.visibility = View.GONE
            menuHolder.ivShell.visibility = View.GONE
            menuHolder.ivSulphites.visibility = View.GONE
            menuHolder.ivSo2.visibility = View.GONE
            menuHolder.ivMustard.visibility = View.GONE
            menuHolder.ivKoshar.visibility = View.GONE
            // Dine-in data marks a present attribute with "1", and other orders mark it with
            // "true". Each flag is compared ignoring case, and any other value leaves its badge
            // hidden.
            if (RestaurantDetail.isDineIn) {
                // A flag that toNonNullString turns into an empty string hides the badge again.
                // For example, vegan "1" here shows ivVegan, while "0" or "true" leaves it hidden.
                if (toNonNullString(menu.vegan) != "") {
                    if (menu.vegan.equals("1", ignoreCase = true)) {
                        menuHolder.ivVegan.visibility = View.VISIBLE
                    }
                } else {
                    menuHolder.ivVegan.visibility = View.GONE
                }
                if (toNonNullString(menu.vegetarian) != "") {
                    if (menu.vegetarian.equals("1", ignoreCase = true)) {
                        menuHolder.ivVegetarian.visibility = View.VISIBLE
                    }
                } else {
                    menuHolder.ivVegetarian.visibility = View.GONE
                }
                // The milk flag drives the dairy badge.
                if (toNonNullString(menu.milk) != "") {
                    if (menu.milk.equals("1", ignoreCase = true)) {
                        menuHolder.ivDairy.visibility = View.VISIBLE
                    }
                } else {
                    menuHolder.ivDairy.visibility = View.GONE
                }
                if (toNonNullString(menu.fish) != "") {
                    if (menu.fish.equals("1", ignoreCase = true)) {
                        menuHolder.ivFish.visibility = View.VISIBLE
                    }
                } else {
                    menuHolder.ivFish.visibility = View.GONE
                }
                if (toNonNullString(menu.halal) != "") {
                    if (menu.halal.equals("1", ignoreCase = true)) {
                        menuHolder.ivHalal.visibility = View.VISIBLE
                    }
                } else {
                    menuHolder.ivHalal.visibility = View.GONE
                }
                if (toNonNullString(menu.contains_nuts) != "") {
                    if (menu.contains_nuts.equals("1", ignoreCase = true)) {
                        menuHolder.ivNuts.visibility = View.VISIBLE
                    }
                } else {
                    menuHolder.ivNuts.visibility = View.GONE
                }
                if (toNonNullString(menu.gluten_free) != "") {
                    if (menu.gluten_free.equals("1", ignoreCase = true)) {
                        menuHolder.ivGluten.visibility = View.VISIBLE
                    }
                } else {
                    menuHolder.ivGluten.visibility = View.GONE
                }
                if (toNonNullString(menu.eggs) != "") {
                    if (menu.eggs.equals("1", ignoreCase = true)) {
                        menuHolder.ivEggs.visibility = View.VISIBLE
                    }
                } else {
                    menuHolder.ivEggs.visibility = View.GONE
                }
                // crustaceans drives ivCrab, molluscs drives ivShell and sulphur_dioxide drives
                // ivSo2.
                if (toNonNullString(menu.crustaceans) != "") {
                    if (menu.crustaceans.equals("1", ignoreCase = true)) {
                        menuHolder.ivCrab.visibility = View.VISIBLE
                    }
                } else {
                    menuHolder.ivCrab.visibility = View.GONE
                }
                if (toNonNullString(menu.molluscs) != "") {
                    if (menu.molluscs.equals("1", ignoreCase = true)) {
                        menuHolder.ivShell.visibility = View.VISIBLE
                    }
                } else {
                    menuHolder.ivShell.visibility = View.GONE
                }
                if (toNonNullString(menu.sulphites) != "") {
                    if (menu.sulphites.equals("1", ignoreCase = true)) {
                        menuHolder.ivSulphites.visibility = View.VISIBLE
                    }
                } else {
                    menuHolder.ivSulphites.visibility = View.GONE
                }
                if (toNonNullString(menu.sulphur_dioxide) != "") {
                    if (menu.sulphur_dioxide.equals("1", ignoreCase = true)) {
                        menuHolder.ivSo2.visibility = View.VISIBLE
                    }
                } else {
                    menuHolder.ivSo2.visibility = View.GONE
                }
                if (toNonNullString(menu.mustard) != "") {
                    if (menu.mustard.equals("1", ignoreCase = true)) {
                        menuHolder.ivMustard.visibility = View.VISIBLE
                    }
                } else {
                    menuHolder.ivMustard.visibility = View.GONE
                }
                if (toNonNullString(menu.koshar) != "") {
                    if (menu.koshar.equals("1", ignoreCase = true)) {
                        menuHolder.ivKoshar.visibility = View.VISIBLE
                    }
                } else {
                    menuHolder.ivKoshar.visibility = View.GONE
                }
            } else {
                // These are the same fourteen checks as the dine-in branch, but a badge shows only
                // when its flag equals "true" ignoring case. A value of "1" leaves it hidden here.
                if (toNonNullString(menu.vegan) != "") {
                    if (menu.vegan.equals("true", ignoreCase = true)) {
                        menuHolder.ivVegan.visibility = View.VISIBLE
                    }
                } else {
                    menuHolder.ivVegan.visibility = View.GONE
                }
                if (toNonNullString(menu.vegetarian) != "") {
                    if (menu.vegetarian.equals("true", ignoreCase = true)) {
                        menuHolder.ivVegetarian.visibility = View.VISIBLE
                    }
                } else {
                    menuHolder.ivVegetarian.visibility = View.GONE
                }
                if (toNonNullString(menu.milk) != "") {
                    if (menu.milk.equals("true", ignoreCase = true)) {
                        menuHolder.ivDairy.visibility = View.VISIBLE
                    }
                } else {
                    menuHolder.ivDairy.visibility = View.GONE
                }
                if (toNonNullString(menu.fish) != "") {
                    if (menu.fish.equals("true", ignoreCase = true)) {
                        menuHolder.ivFish.visibility = View.VISIBLE
                    }
                } else {
                    menuHolder.ivFish.visibility = View.GONE
                }
                if (toNonNullString(menu.halal) != "") {
                    if (menu.halal.equals("true", ignoreCase = true)) {
                        menuHolder.ivHalal.visibility = View.VISIBLE
                    }
                } else {
                    menuHolder.ivHalal.visibility = View.GONE
                }
                if (toNonNullString(menu.contains_nuts) != "") {
                    if (menu.contains_nuts.equals("true", ignoreCase = true)) {
                        menuHolder.ivNuts.visibility = View.VISIBLE
                    }
                } else {
                    menuHolder.ivNuts.visibility = View.GONE
                }
                if (toNonNullString(menu.gluten_free) != "") {
                    if (menu.gluten_free.equals("true", ignoreCase = true)) {
                        menuHolder.ivGluten.visibility = View.VISIBLE
                    }
                } else {
                    menuHolder.ivGluten.visibility = View.GONE
                }
                if (toNonNullString(menu.eggs) != "") {
                    if (menu.eggs.equals("true", ignoreCase = true)) {
                        menuHolder.ivEggs.visibility = View.VISIBLE
                    }
                } else {
                    menuHolder.ivEggs.visibility = View.GONE
                }
                if (toNonNullString(menu.crustaceans) != "") {
                    if (menu.crustaceans.equals("true", ignoreCase = true)) {
                        menuHolder.ivCrab.visibility = View.VISIBLE
                    }
                } else {
                    menuHolder.ivCrab.visibility = View.GONE
                }
                if (toNonNullString(menu.molluscs) != "") {
                    if (menu.molluscs.equals("true", ignoreCase = true)) {
                        menuHolder.ivShell.visibility = View.VISIBLE
                    }
                } else {
                    menuHolder.ivShell.visibility = View.GONE
                }
                if (toNonNullString(menu.sulphites) != "") {
                    if (menu.sulphites.equals("true", ignoreCase = true)) {
                        menuHolder.ivSulphites.visibility = View.VISIBLE
                    }
                } else {
                    menuHolder.ivSulphites.visibility = View.GONE
                }
                if (toNonNullString(menu.sulphur_dioxide) != "") {
                    if (menu.sulphur_dioxide.equals("true", ignoreCase = true)) {
                        menuHolder.ivSo2.visibility = View.VISIBLE
                    }
                } else {
                    menuHolder.ivSo2.visibility = View.GONE
                }
                if (toNonNullString(menu.mustard) != "") {
                    if (menu.mustard.equals("true", ignoreCase = true)) {
                        menuHolder.ivMustard.visibility = View.VISIBLE
                    }
                } else {
                    menuHolder.ivMustard.visibility = View.GONE
                }
                if (toNonNullString(menu.koshar) != "") {
                    if (menu.koshar.equals("true", ignoreCase = true)) {
                        menuHolder.ivKoshar.visibility = View.VISIBLE
                    }
                } else {
                    menuHolder.ivKoshar.visibility = View.GONE
                }
            }
        }
        // The main header row carries the title and the search and share actions.
        if (getItemViewType(position) == R.layout.restaurant_menu_header_main) {
            val header = menuItems[position] as Header
            val headerHolder = holder as RestaurantMenuHeaderViewHolder
            headerHolder.tvTitle.text = header.title
            // The header object is changed in place, setting addonId to 1, before it is passed to
            // the listener with the bound position.
            headerHolder.ivSearch.setOnClickListener { view ->
                header.addonId = 1
                if (recyclerViewItemClickListener != null) {
                    recyclerViewItemClickListener.onItemClick(position, header)
                }
            }
            // Share sets addonId to 2 but does not call the listener. Instead it builds a
            // plain-text message with the opened restaurant's name and sends it through the system
            // chooser, started from the activity.
            headerHolder.ivShare.setOnClickListener(View.OnClickListener { view ->
                header.addonId = 2
                val restaurant = RestaurantDetail.openedRestaurant!!
                val searchStr = "Checkout " + restaurant.restaurant_name +
                        " restaurant on AlroVik.iOS - https://apps.apple.com/in/app/id1437199436\n                                                    Android - https://play.google.com/store/apps/details?id=com.alrovik"
                val intent = Intent(Intent.ACTION_SEND)
                intent.type = "text/plain"
                intent.putExtra(Intent.EXTRA_TEXT, searchStr)
                activity.startActivity(Intent.createChooser(intent, "Share using"))
            })
        }
        // A category row shows only its category name, in the same holder type as the main header.
        if (getItemViewType(position) == R.layout.restaurant_menu_header_category) {
            val category = menuItems[position] as Category
            val headerHolder = holder as RestaurantMenuHeaderViewHolder
            headerHolder.tvTitle.text = category.category_name
        }
        // An allergy row hosts a nested seven-column grid, and a new layout manager and
        // AllergiesAdapter are set on every bind.
        if (getItemViewType(position) == R.layout.restaurant_allergy_recyclerview) {
            val allergy = menuItems[position] as Allergy
            val allergiesHolder = holder as AllergiesViewHolder
            var size = 0
            if (allergy.allergies != null && allergy.allergies.size > 0) {
                size = min(allergy.allergies.size, 7)
            }
            allergiesHolder.rvAllergies.layoutManager =
                GridLayoutManager(allergiesHolder.itemView.context, 7)
            // Both callbacks forward to the outer listener with the tapped inner position and the
            // string "more" or "less" in place of the data. They assert that the outer listener is
            // non-null.
            allergiesHolder.rvAllergies.adapter = AllergiesAdapter(
                allergy.allergies,
                object : RecyclerViewItemClickListener {
                    override fun onItemClick(position: Int, data: Any?) {
                        recyclerViewItemClickListener!!.onItemClick(position, "more")
                    }
                },
                object : RecyclerViewItemClickListener {
                    override fun onItemClick(position: Int, data: Any?) {
                        recyclerViewItemClickListener!!.onItemClick(position, "less")
                    }
                })
        }
        // An icon of 0 hides the info icon and uses black text. Any other value uses dark grey
        // text and leaves the icon's visibility as it was.
        if (getItemViewType(position) == R.layout.allergy_caution_item) {
            val caution = menuItems[position] as AllergyCaution
            val cautionHolder = holder as AllergyCautionViewHolder
            cautionHolder.tvText.text = caution.text
            if (caution.icon == 0) {
                cautionHolder.ivInfo.visibility = View.GONE
                cautionHolder.tvText.setTextColor(
                    ContextCompat.getColor(
                        cautionHolder.itemView.context,
                        R.color.black
                    )
                )
            } else {
                cautionHolder.tvText.setTextColor(
                    ContextCompat.getColor(
                        cautionHolder.itemView.context,
                        R.color.dark_grey_color
                    )
                )
            }
        }
    }

    /**
     * Counts every row of every type, including headers, allergy and caution rows.
     */
    override fun getItemCount(): Int {
        return menuItems.size
    }

    /**
     * Walks back from itemPosition to the nearest category row. For example, rows [Header,
     * Category, Menu, Menu] give 1 for position 3. If no category is found, the loop ends at -1
     * and 0 is returned, the first row, even when that row is not a category.
     */
    override fun getHeaderPositionForItem(itemPosition: Int): Int {
        var currentType = itemPosition
        // All the work is in the condition: it tests the current row, then steps back one, and it
        // stops on a header or below zero.
        while (!isHeader(currentType) && --currentType >= 0) {
        }
        return if (currentType < 0) 0 else currentType
    }

    /**
     * Every sticky header uses the category header layout, whatever headerPosition is.
     */
    override fun getHeaderLayout(headerPosition: Int): Int {
        return R.layout.restaurant_menu_header_category
    }

    /**
     * Fills the sticky header view drawn by the decoration. headerPosition may be 0 for a
     * non-category row, as getHeaderPositionForItem shows, and in that case the title is hidden
     * instead of filled.
     */
    override fun bindHeaderData(header: View?, headerPosition: Int) {
        val tvCategoryName = header?.findViewById<TextView>(R.id.tvTitle)
        if (menuItems[headerPosition] is Category) {
            val category = menuItems[headerPosition] as Category
            tvCategoryName!!.text = category.category_name
            tvCategoryName.visibility = View.VISIBLE
        } else {
            tvCategoryName!!.visibility = View.GONE
        }
    }

    /**
     * Only category rows count as sticky headers, so the main header, allergy, caution and menu
     * rows scroll normally.
     */
    override fun isHeader(itemPosition: Int): Boolean {
        return getItemViewType(itemPosition) == R.layout.restaurant_menu_header_category
    }

    /**
     * Holds the views of one menu item row. They are looked up once when the row is inflated and
     * reused on every bind.
     */
    protected class RestaurantMenuViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val llMenuItem: FrameLayout
        val tvMenuItemTitle: TextView
        val tvMenuItemDescription: TextView
        val tvMenuItemPrice: TextView
        val tvStrikedPrice: TextView
        val ivAddToCart: ImageView
        val tvMenuItemCartCount: TextView
        val ivMenuItem: RoundedImageView

        //allergies
        val ivVegan: ImageView
        val ivDairy: ImageView
        val ivVegetarian: ImageView
        val ivEggs: ImageView
        val ivGluten: ImageView
        val ivNuts: ImageView
        val ivFish: ImageView
        val ivHalal: ImageView
        val ivCrab: ImageView
        val ivShell: ImageView
        val ivSulphites: ImageView
        val ivSo2: ImageView
        val ivMustard: ImageView
        val ivKoshar: ImageView

        init {
            ivMenuItem = itemView.findViewById(R.id.ivMenuItem)
            tvMenuItemTitle = itemView.findViewById(R.id.tvMenuTitle)
            tvMenuItemDescription = itemView.findViewById(R.id.tvMenuItemDescription)
            tvMenuItemPrice = itemView.findViewById(R.id.tvMenuPrice)
            tvStrikedPrice = itemView.findViewById(R.id.tvStrikedPrice)
            ivAddToCart = itemView.findViewById(R.id.ivAddToCart)
            tvMenuItemCartCount = itemView.findViewById(R.id.tvMenuItemCartCount)
            llMenuItem = itemView.findViewById(R.id.cvMenuItem)
            ivVegan = itemView.findViewById(R.id.ivVegan)
            ivHalal = itemView.findViewById(R.id.ivHalal)
            ivVegetarian = itemView.findViewById(R.id.ivVegetarian)
            ivNuts = itemView.findViewById(R.id.ivNuts)
            ivGluten = itemView.findViewById(R.id.ivGluten)
            ivDairy = itemView.findViewById(R.id.ivDairy)
            ivFish = itemView.findViewById(R.id.ivFish)
            ivEggs = itemView.findViewById(R.id.ivEggs)
            ivCrab = itemView.findViewById(R.id.ivCrab)
            ivSo2 = itemView.findViewById(R.id.ivSo2)
            ivSulphites = itemView.findViewById(R.id.ivSulphites)
            ivShell = itemView.findViewById(R.id.ivShell)
            ivMustard = itemView.findViewById(R.id.ivMustard)
            ivKoshar = itemView.findViewById(R.id.ivKoshar)
            // Strike-through is set once here, so binding only changes the struck price's text and
            // visibility.
            tvStrikedPrice.paintFlags = Paint.STRIKE_THRU_TEXT_FLAG
        }
    }

    /**
     * Used for both the main and the category header layouts.
     */
    protected class RestaurantMenuHeaderViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val tvTitle: TextView
        val ivSearch: ImageView
        val ivShare: ImageView

        init {
            tvTitle = view.findViewById(R.id.tvTitle)
            ivSearch = view.findViewById(R.id.ivSearch)
            ivShare = view.findViewById(R.id.ivShare)
        }
    }

    protected class AllergiesViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val rvAllergies: RecyclerView

        init {
            rvAllergies = itemView.findViewById(R.id.rvAllergies)
            // Turned off so the inner allergy grid does not take part in the outer list's nested
            // scrolling.
            rvAllergies.isNestedScrollingEnabled = false
        }
    }

    /**
     * Holds the caution text and the info icon that onBindViewHolder styles from caution.icon.
     */
    protected class AllergyCautionViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val tvText: TextView
        val ivInfo: ImageView

        init {
            tvText = itemView.findViewById(R.id.tvText)
            ivInfo = itemView.findViewById(R.id.ivInfo)
        }
    }
}
