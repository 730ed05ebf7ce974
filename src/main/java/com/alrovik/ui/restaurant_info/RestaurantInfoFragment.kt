/*
 * Shows an information screen for the restaurant stored in RestaurantDetail.openedRestaurant. It
 * fills in the minimum order, delivery fee, logo, about text, address, phone number and a rating
 * block rendered as HTML, then builds weekly delivery and pickup timetables and places a marker on
 * a map. onCreateView inflates the layout. onViewCreated then calls setupUI, updateViews and
 * setListener in that order, because the lateinit view fields must be bound before anything reads
 * them. updateViews asks the map for itself asynchronously, and onMapReady later adds the marker.
 * The two tab rows switch between the delivery and pickup timetables, and onResume and onDestroy
 * are passed on to the map view.
 */
package com.alrovik.ui.restaurant_info

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.bumptech.glide.Glide
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.MapsInitializer
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions
import com.alrovik.R
import com.alrovik.data.local.my_preferences.MyPreferences
import com.alrovik.data.model.Restaurant
import com.alrovik.data.model.User
import com.alrovik.di.AppModule
import com.alrovik.ui.base.Application
import com.alrovik.ui.restaurant_details.RestaurantDetail
import com.alrovik.ui.utils.AppMapView
import com.alrovik.ui.utils.StringAppender
import com.alrovik.ui.utils.format
import com.alrovik.ui.utils.getCurrencySymbol
import com.alrovik.ui.utils.getTodayDay
import com.alrovik.ui.utils.toNonNullString

/**
 * Fragment that also acts as the map-ready callback, so updateViews can hand `this` to getMapAsync
 * and receive the GoogleMap in onMapReady. Every view field is lateinit and is assigned only in
 * setupUI, so any read before setupUI runs throws UninitializedPropertyAccessException.
 */
class RestaurantInfoFragment : Fragment(), OnMapReadyCallback {

    /**
     * Header fields. tvMinOrder, tvDeliveryFee, tvCall, tvAddress and tvInfo get text in
     * updateViews; tvDistance is bound in setupUI but not written anywhere in this class.
     */
    private lateinit var tvMinOrder: TextView
    private lateinit var tvDeliveryFee: TextView
    private lateinit var tvDistance: TextView
    private lateinit var tvCall: TextView
    /**
     * Receives the restaurant image through Glide, with a placeholder drawable shown while loading
     * and on failure.
     */
    private lateinit var ivRestaurantLogo: ImageView
    /**
     * Renders the food_rating HTML fragment; it is shown only when that field is non-empty.
     */
    private lateinit var webView: WebView
    private lateinit var ivFavourite: ImageView
    private lateinit var tvAddress: TextView
    private lateinit var tvInfo: TextView
    /**
     * Container for the about text, made GONE when restaurant_about is empty so no blank section
     * remains.
     */
    private lateinit var llAboutUs: LinearLayout
    private lateinit var llDistance: LinearLayout
    private lateinit var llMinOrder: LinearLayout
    private lateinit var llDeliveryFee: LinearLayout
    /**
     * Tapping this row opens the phone dialer with the restaurant's number.
     */
    private lateinit var llCallUs: LinearLayout
    /**
     * Holds the delivery timetable rows; only one of this and llPickupTimes is made VISIBLE by the
     * tab click handlers.
     */
    private lateinit var llDeliveryTimes: LinearLayout
    private lateinit var llPickupTimes: LinearLayout
    /**
     * Tab rows that switch timetables. updateViews hides a tab entirely when its schedule has no
     * open day.
     */
    private lateinit var llDeliveryTimesTab: LinearLayout
    private lateinit var llPickupTimesTab: LinearLayout

    /**
     * Indicator views under the two tabs. They switch between VISIBLE and INVISIBLE, not GONE, so
     * each keeps its space and the tab row layout does not shift.
     */
    private lateinit var vDelivery: View
    private lateinit var vPickup: View

    /**
     * One row per weekday for delivery; a row is set GONE when that day has no usable time slot.
     */
    private lateinit var llMonday: LinearLayout
    private lateinit var llTuesday: LinearLayout
    private lateinit var llWed: LinearLayout
    private lateinit var llThursday: LinearLayout
    private lateinit var llFriday: LinearLayout
    private lateinit var llSaturday: LinearLayout
    private lateinit var llSunday: LinearLayout
    /**
     * Pickup counterparts of the day rows, driven by the restaurant_timing object instead of the
     * restaurant's own fields.
     */
    private lateinit var llPickupMonday: LinearLayout
    private lateinit var llPickupTuesday: LinearLayout
    private lateinit var llPickupWed: LinearLayout
    private lateinit var llPickupThursday: LinearLayout
    private lateinit var llPickupFriday: LinearLayout
    private lateinit var llPickupSaturday: LinearLayout
    private lateinit var llPickupSunday: LinearLayout

    /**
     * Header and caption above the rating WebView, shown and hidden together with it.
     */
    private lateinit var tvRatingHeader: TextView
    private lateinit var tvRatingInfo: TextView

    /**
     * Delivery time texts. Each ends up holding either the joined slot ranges or the literal
     * "CLOSED", and that text is read back at the end of updateViews to decide whether to colour
     * it red.
     */
    private lateinit var tvMondayTime: TextView
    private lateinit var tvTuesdayTime: TextView
    private lateinit var tvWedTime: TextView
    private lateinit var tvThursdayTime: TextView
    private lateinit var tvFridayTime: TextView
    private lateinit var tvSatTime: TextView
    private lateinit var tvSundayTime: TextView

    /**
     * Pickup time texts, filled the same way from the pick_* fields; they are left untouched when
     * restaurant_timing is null.
     */
    private lateinit var tvPickMondayTime: TextView
    private lateinit var tvPickTuesdayTime: TextView
    private lateinit var tvPickWedTime: TextView
    private lateinit var tvPickThursdayTime: TextView
    private lateinit var tvPickFridayTime: TextView
    private lateinit var tvPickSatTime: TextView
    private lateinit var tvPickSundayTime: TextView

    /**
     * Day-name labels for delivery; only the label for today is recoloured green.
     */
    private lateinit var tvMondayTimeLabel: TextView
    private lateinit var tvTuesdayTimeLabel: TextView
    private lateinit var tvWedTimeLabel: TextView
    private lateinit var tvThursdayTimeLabel: TextView
    private lateinit var tvFridayTimeLabel: TextView
    private lateinit var tvSatTimeLabel: TextView
    private lateinit var tvSundayTimeLabel: TextView

    /**
     * Day-name labels for pickup, recoloured together with the delivery label for the same day.
     */
    private lateinit var tvPickMondayTimeLabel: TextView
    private lateinit var tvPickTuesdayTimeLabel: TextView
    private lateinit var tvPickWedTimeLabel: TextView
    private lateinit var tvPickThursdayTimeLabel: TextView
    private lateinit var tvPickFridayTimeLabel: TextView
    private lateinit var tvPickSatTimeLabel: TextView
    private lateinit var tvPickSundayTimeLabel: TextView

    private lateinit var cvTimes: LinearLayout
    /**
     * Nullable because it is assigned near the end of setupUI; if onViewCreated fails before that
     * point it stays null, which is why onResume and onDestroy check it.
     */
    private var mapView: AppMapView? = null
    private var loggedInUser: User? = null
    /**
     * Taken once in onViewCreated from RestaurantDetail.openedRestaurant, so later changes there
     * do not reach this screen until the view is created again.
     */
    private var restaurant: Restaurant? = null

    /* -------------------------------------------------------------------------- */
    /*                                    Life                                    */
    /* -------------------------------------------------------------------------- */

    private val myPreferences: MyPreferences = AppModule.providePreferences(Application.context!!)

    /**
     * Inflates the layout without attaching it (attachToRoot false); the fragment manager adds the
     * returned view to the container itself.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.fragment_restaurant_info, container, false)
    }

    /**
     * Runs after the view exists, so findViewById in setupUI can succeed. Any exception thrown by
     * the three steps ends the whole sequence, and later steps are skipped.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        try {
            // Reads the user and the restaurant before setupUI, so updateViews sees both once the
            // views are bound.
            loggedInUser = myPreferences.loggedInUser
            restaurant = RestaurantDetail.openedRestaurant
            // Must come first: it assigns every lateinit view and mapView that updateViews and
            // setListener use.
            setupUI(view, savedInstanceState)
            updateViews()
            // Listeners are attached last, after updateViews has set the initial tab and timetable
            // visibility they will toggle.
            setListener()
        } catch (e: Exception) {
        }
    }

    /* -------------------------------------------------------------------------- */
    /*                            Setups(Views, etc.)                             */
    /* -------------------------------------------------------------------------- */

    private fun setListener() {
        // Delivery tab: shows its indicator and list and hides pickup's. The list uses GONE so the
        // hidden timetable takes no height, while the indicator uses INVISIBLE to keep the tab
        // row's layout.
        llDeliveryTimesTab.setOnClickListener {
            vDelivery.visibility = View.VISIBLE
            llDeliveryTimes.visibility = View.VISIBLE

            vPickup.visibility = View.INVISIBLE
            llPickupTimes.visibility = View.GONE
        }

        // Pickup tab: mirror image of the delivery handler, so only one timetable is visible after
        // either tap.
        llPickupTimesTab.setOnClickListener {
            vPickup.visibility = View.VISIBLE
            llPickupTimes.visibility = View.VISIBLE

            vDelivery.visibility = View.INVISIBLE
            llDeliveryTimes.visibility = View.GONE
        }

        // Dial only when a restaurant is loaded and its phone value is non-empty after
        // toNonNullString. ACTION_DIAL opens the dialer with the number filled in and does not
        // place the call, so no call permission is needed.
        llCallUs.setOnClickListener {
            if (restaurant != null) {
                if (restaurant!!.restaurant_phone.toNonNullString() != "") {
                    // Uri.fromParts("tel", number, null) builds a tel: URI and encodes characters
                    // such as spaces or '+' in the number.
                    startActivity(
                        Intent(
                            Intent.ACTION_DIAL, Uri.fromParts(
                                "tel", restaurant!!.restaurant_phone, null
                            )
                        )
                    )
                }
            }
        }
    }

    /**
     * Fills every data-driven view from `restaurant`. It first starts the async map request, and
     * then works section by section: delivery fee, rating, min order, logo, about, address, phone,
     * both timetables, today's highlight, and finally red colouring of closed days. When
     * `restaurant` is null only the map request happens.
     */
    private fun updateViews() {
        // Asynchronous: onMapReady runs later with the GoogleMap. The `!!` relies on setupUI
        // having assigned mapView just before.
        mapView!!.getMapAsync(this)
        if (restaurant != null) {
            try {
                llDeliveryFee.visibility = View.VISIBLE
                // A null delivery_charge throws on `!!` and a non-numeric one throws on toFloat,
                // and both land in the catch below. For example "2.5" gives 2.5, "0" gives 0.
                val charges = restaurant!!.delivery_charge!!.toFloat()
                // For charges 2.5 the text is built from the currency symbol, format(2.5) and "
                // delivery fee"; any value of zero or below shows "Free Delivery".
                if (charges > 0) {
                    tvDeliveryFee.text = StringAppender(
                        getCurrencySymbol(Application.myPreferences!!), format(charges), " delivery fee"
                    )
                } else {
                    tvDeliveryFee.text = "Free Delivery"
                }
                if (restaurant!!.delivery_charge != null) {
                    if (restaurant!!.delivery_charge.equals("yes", ignoreCase = true)) {
                        llDeliveryFee.visibility = View.VISIBLE
                    } else {
                        llDeliveryFee.visibility = View.GONE
                    }
                } else {
                    llDeliveryFee.visibility = View.GONE
                }
            } catch (exception: Exception) {
                llDeliveryFee.visibility = View.GONE
            }
            llDeliveryFee.visibility = View.GONE

            val rating: String
            // The rating is shown only when food_rating is non-empty after toNonNullString;
            // otherwise the header, caption and WebView are all set GONE.
            if (restaurant!!.food_rating.toNonNullString() != "") {
                rating = restaurant!!.food_rating!!
                // Treats food_rating as an HTML fragment. It removes CRLF pairs and wraps the
                // result in a centred div, so "<b>4.5</b>\r\n" becomes "<div
                // style='text-align:center'><b>4.5</b></div>".
                val printContent = "<div style='text-align:center'>" +
                        rating.replace("\r\n", "") + "</div>"
                tvRatingHeader.visibility = View.VISIBLE
                tvRatingInfo.visibility = View.VISIBLE
                webView.getSettings().setJavaScriptEnabled(true)
                // A null base URL and a null history URL load the string as an in-memory page; the
                // "text/html" and "utf-8" arguments tell the WebView how to read the bytes.
                webView.loadDataWithBaseURL(null, printContent, "text/html", "utf-8", null)
                webView.visibility = View.VISIBLE
            } else {
                tvRatingHeader.visibility = View.GONE
                tvRatingInfo.visibility = View.GONE
                webView.visibility = View.GONE
            }

            // Builds the text from the restaurant's own currency value, minimum_order and " min
            // cost" through StringAppender. The delivery fee line above instead uses
            // getCurrencySymbol from preferences.
            tvMinOrder.text = StringAppender(
                restaurant!!.currency, restaurant!!.minimum_order.toString(), " min cost"
            )
            // Glide ties the request to the activity's lifecycle. The same placeholder drawable is
            // used while loading and when the URL fails to load.
            Glide.with(requireActivity()).load(restaurant!!.image_url)
                .placeholder(R.drawable.restaurant_logo_placeholder)
                .error(R.drawable.restaurant_logo_placeholder).into(ivRestaurantLogo)

            // The about container is shown only when restaurant_about is non-empty after
            // toNonNullString.
            if (restaurant!!.restaurant_about.toNonNullString() != "") {
                llAboutUs.visibility = View.VISIBLE
            } else {
                llAboutUs.visibility = View.GONE
            }

            if (restaurant!!.restaurant_about.toNonNullString() != "") {
                llAboutUs.visibility = View.VISIBLE
            } else {
                llAboutUs.visibility = View.GONE
            }
            // The text is set even when the container is GONE, so toggling visibility alone would
            // reveal it.
            tvInfo.text = restaurant!!.restaurant_about
            tvAddress.text = restaurant!!.street_address

            try {
                // The phone text is set only when the field is non-null; otherwise tvCall keeps
                // whatever text the layout gave it.
                if (restaurant!!.restaurant_phone != null) {
                    tvCall.text = restaurant!!.restaurant_phone
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }

            // Starts both timetables hidden and both indicators invisible; the delivery and pickup
            // sections below re-show whichever has open days.
            vDelivery.visibility = View.INVISIBLE
            llDeliveryTimes.visibility = View.GONE

            vPickup.visibility = View.INVISIBLE
            llPickupTimes.visibility = View.GONE

            // +1 for each delivery day with no slot text, -1 for each day with text. The total
            // reaches 7 only when all seven days are empty: one open day gives 6 - 1 = 5, and all
            // open gives -7. It is also forced to 7 when delivery is off.
            var closeDaysCount = 0

            // One builder per weekday collects that day's delivery slots as "open-close" pairs.
            val monday = StringBuilder()
            val tuesday = StringBuilder()
            val wed = StringBuilder()
            val thursday = StringBuilder()
            val friday = StringBuilder()
            val saturday = StringBuilder()
            val sunday = StringBuilder()
            // The delivery timetable is built only when restaurant_delivery equals "yes", compared
            // case-insensitively; any other value, null included, skips straight to closeDaysCount
            // = 7.
            if (restaurant!!.restaurant_delivery.equals("yes", true)) {

                // A slot is added only when its open and close strings differ, compared
                // case-insensitively, so "10:00"/"14:00" gives "10:00-14:00" and "00:00"/"00:00"
                // adds nothing. Each of the fourteen day blocks in this method repeats this rule,
                // so a change to it must be copied to all of them.
                if (restaurant!!.monday_first_opentime.toNonNullString() != "") {
                    if (!restaurant!!.monday_first_opentime.equals(
                            restaurant!!.monday_first_closetime, true
                        )
                    ) {
                        monday.append(restaurant!!.monday_first_opentime).append("-")
                            .append(restaurant!!.monday_first_closetime)
                    }

                    // The second slot is checked only inside the first-opentime check, so a day
                    // whose first opentime is empty ignores its second slot even if it is filled.
                    if (restaurant!!.monday_second_opentime.toNonNullString() != "") {
                        if (!restaurant!!.monday_second_opentime.equals(
                                restaurant!!.monday_second_closetime, true
                            )
                        ) {
                            // A ", " separator goes in only if the first slot added text. Two
                            // slots give "10:00-14:00, 17:00-22:00"; a skipped first slot gives
                            // just "17:00-22:00".
                            if (monday.toString().isNotEmpty()) {
                                monday.append(", ")
                            }
                            monday.append(restaurant!!.monday_second_opentime).append("-")
                                .append(restaurant!!.monday_second_closetime)

                        }

                    }
                }

                // No slot text: the day counts as closed, its text is set to "CLOSED" and its row
                // is hidden. The text is still set so the red-colouring pass at the end treats it
                // as closed.
                if (monday.isEmpty()) {
                    tvMondayTime.text = "CLOSED"
                    closeDaysCount++
                    llMonday.visibility = View.GONE
                } else {
                    // Has slot text: the row stays visible, but a status of "close"
                    // (case-insensitive) still replaces the ranges with "CLOSED". The day then
                    // still counts as open in closeDaysCount.
                    llMonday.visibility = View.VISIBLE
                    closeDaysCount--
                    if (restaurant!!.monday_status.toNonNullString() != "") {
                        if (restaurant!!.monday_status.equals("close", true)) {
                            tvMondayTime.text = "CLOSED"
                        } else {
                            tvMondayTime.text = monday.toString()
                        }
                    } else {
                        tvMondayTime.text = monday.toString()
                    }

                }

                // Tuesday: the same two-slot build as Monday, using the tuesday_* fields.
                if (restaurant!!.tuesday_first_opentime.toNonNullString() != "") {
                    if (!restaurant!!.tuesday_first_opentime.equals(
                            restaurant!!.tuesday_first_closetime, true
                        )
                    ) {
                        tuesday.append(restaurant!!.tuesday_first_opentime).append("-")
                            .append(restaurant!!.tuesday_first_closetime)
                    }

                    if (restaurant!!.tuesday_second_opentime.toNonNullString() != "") {
                        if (!restaurant!!.tuesday_second_opentime.equals(
                                restaurant!!.tuesday_second_closetime, true
                            )
                        ) {
                            if (tuesday.toString().isNotEmpty()) {
                                tuesday.append(", ")
                            }
                            tuesday.append(restaurant!!.tuesday_second_opentime).append("-")
                                .append(restaurant!!.tuesday_second_closetime)

                        }

                    }
                }
                // Same closed/open branch as Monday: the counter changes, the row is hidden or
                // shown, and tuesday_status can override the text.
                if (tuesday.isEmpty()) {
                    closeDaysCount++
                    tvTuesdayTime.text = "CLOSED"
                    llTuesday.visibility = View.GONE
                } else {
                    closeDaysCount--
                    llTuesday.visibility = View.VISIBLE
                    if (restaurant!!.tuesday_status.toNonNullString() != "") {
                        if (restaurant!!.tuesday_status.equals("close", true)) {
                            tvTuesdayTime.text = "CLOSED"
                        } else {
                            tvTuesdayTime.text = tuesday.toString()
                        }
                    } else {
                        tvTuesdayTime.text = tuesday.toString()
                    }

                }

                // Wednesday: the same build, using the wednesday_* fields, into `wed`.
                if (restaurant!!.wednesday_first_opentime.toNonNullString() != "") {
                    if (!restaurant!!.wednesday_first_opentime.equals(
                            restaurant!!.wednesday_first_closetime, true
                        )
                    ) {
                        wed.append(restaurant!!.wednesday_first_opentime).append("-")
                            .append(restaurant!!.wednesday_first_closetime)
                    }

                    if (restaurant!!.wednesday_second_opentime.toNonNullString() != "") {
                        if (!restaurant!!.wednesday_second_opentime.equals(
                                restaurant!!.wednesday_second_closetime, true
                            )
                        ) {
                            if (wed.toString().isNotEmpty()) {
                                wed.append(", ")
                            }
                            wed.append(restaurant!!.wednesday_second_opentime).append("-")
                                .append(restaurant!!.wednesday_second_closetime)

                        }

                    }
                }
                // Wednesday closed/open branch; it writes tvWedTime and toggles llWed.
                if (wed.isEmpty()) {
                    tvWedTime.text = "CLOSED"
                    closeDaysCount++
                    llWed.visibility = View.GONE
                } else {
                    closeDaysCount--
                    llWed.visibility = View.VISIBLE
                    if (restaurant!!.wednesday_status.toNonNullString() != "") {
                        if (restaurant!!.wednesday_status.equals("close", true)) {
                            tvWedTime.text = "CLOSED"
                        } else {
                            tvWedTime.text = wed.toString()
                        }
                    } else {
                        tvWedTime.text = wed.toString()
                    }

                }

                // Thursday: the same build, using the thursday_* fields.
                if (restaurant!!.thursday_first_opentime.toNonNullString() != "") {
                    if (!restaurant!!.thursday_first_opentime.equals(
                            restaurant!!.thursday_first_closetime, true
                        )
                    ) {
                        thursday.append(restaurant!!.thursday_first_opentime).append("-")
                            .append(restaurant!!.thursday_first_closetime)
                    }

                    if (restaurant!!.thursday_second_opentime.toNonNullString() != "") {
                        if (!restaurant!!.thursday_second_opentime.equals(
                                restaurant!!.thursday_second_closetime, true
                            )
                        ) {
                            if (thursday.toString().isNotEmpty()) {
                                thursday.append(", ")
                            }
                            thursday.append(restaurant!!.thursday_second_opentime).append("-")
                                .append(restaurant!!.thursday_second_closetime)

                        }

                    }
                }
                // Thursday closed/open branch, with thursday_status able to force "CLOSED".
                if (thursday.isEmpty()) {
                    closeDaysCount++
                    tvThursdayTime.text = "CLOSED"
                    llThursday.visibility = View.GONE
                } else {
                    closeDaysCount--
                    llThursday.visibility = View.VISIBLE
                    if (restaurant!!.thursday_status.toNonNullString() != "") {
                        if (restaurant!!.thursday_status.equals("close", true)) {
                            tvThursdayTime.text = "CLOSED"
                        } else {
                            tvThursdayTime.text = thursday.toString()
                        }
                    } else {
                        tvThursdayTime.text = thursday.toString()
                    }

                }

                // Friday: the same build, using the friday_* fields.
                if (restaurant!!.friday_first_opentime.toNonNullString() != "") {
                    if (!restaurant!!.friday_first_opentime.equals(
                            restaurant!!.friday_first_closetime, true
                        )
                    ) {
                        friday.append(restaurant!!.friday_first_opentime).append("-")
                            .append(restaurant!!.friday_first_closetime)
                    }

                    if (restaurant!!.friday_second_opentime.toNonNullString() != "") {
                        if (!restaurant!!.friday_second_opentime.equals(
                                restaurant!!.friday_second_closetime, true
                            )
                        ) {
                            if (friday.toString().isNotEmpty()) {
                                friday.append(", ")
                            }
                            friday.append(restaurant!!.friday_second_opentime).append("-")
                                .append(restaurant!!.friday_second_closetime)

                        }

                    }
                }
                // Friday closed/open branch.
                if (friday.isEmpty()) {
                    closeDaysCount++
                    tvFridayTime.text = "CLOSED"
                    llFriday.visibility = View.GONE
                } else {
                    closeDaysCount--
                    llFriday.visibility = View.VISIBLE
                    if (restaurant!!.friday_status.toNonNullString() != "") {
                        if (restaurant!!.friday_status.equals("close", true)) {
                            tvFridayTime.text = "CLOSED"
                        } else {
                            tvFridayTime.text = friday.toString()
                        }
                    } else {
                        tvFridayTime.text = friday.toString()
                    }

                }

                // Saturday: the same build, using the saturday_* fields.
                if (restaurant!!.saturday_first_opentime.toNonNullString() != "") {
                    if (!restaurant!!.saturday_first_opentime.equals(
                            restaurant!!.saturday_first_closetime, true
                        )
                    ) {
                        saturday.append(restaurant!!.saturday_first_opentime).append("-")
                            .append(restaurant!!.saturday_first_closetime)
                    }

                    if (restaurant!!.saturday_second_opentime.toNonNullString() != "") {
                        if (!restaurant!!.saturday_second_opentime.equals(
                                restaurant!!.saturday_second_closetime, true
                            )
                        ) {
                            if (saturday.toString().isNotEmpty()) {
                                saturday.append(", ")
                            }
                            saturday.append(restaurant!!.saturday_second_opentime).append("-")
                                .append(restaurant!!.saturday_second_closetime)

                        }

                    }
                }
                // Saturday closed/open branch; it writes tvSatTime.
                if (saturday.isEmpty()) {
                    closeDaysCount++
                    tvSatTime.text = "CLOSED"
                    llSaturday.visibility = View.GONE
                } else {
                    closeDaysCount--
                    llSaturday.visibility = View.VISIBLE
                    if (restaurant!!.saturday_status.toNonNullString() != "") {
                        if (restaurant!!.saturday_status.equals("close", true)) {
                            tvSatTime.text = "CLOSED"
                        } else {
                            tvSatTime.text = saturday.toString()
                        }
                    } else {
                        tvSatTime.text = saturday.toString()
                    }

                }

                // Sunday: the same build, using the sunday_* fields.
                if (restaurant!!.sunday_first_opentime.toNonNullString() != "") {
                    if (!restaurant!!.sunday_first_opentime.equals(
                            restaurant!!.sunday_first_closetime, true
                        )
                    ) {
                        sunday.append(restaurant!!.sunday_first_opentime).append("-")
                            .append(restaurant!!.sunday_first_closetime)
                    }

                    if (restaurant!!.sunday_second_opentime.toNonNullString() != "") {
                        if (!restaurant!!.sunday_second_opentime.equals(
                                restaurant!!.sunday_second_closetime, true
                            )
                        ) {
                            if (sunday.toString().isNotEmpty()) {
                                sunday.append(", ")
                            }
                            sunday.append(restaurant!!.sunday_second_opentime).append("-")
                                .append(restaurant!!.sunday_second_closetime)

                        }

                    }
                }
                // Sunday closed/open branch; this is the last change to closeDaysCount inside the
                // delivery block.
                if (sunday.isEmpty()) {
                    closeDaysCount++
                    tvSundayTime.text = "CLOSED"
                    llSunday.visibility = View.GONE
                } else {
                    closeDaysCount--
                    llSunday.visibility = View.VISIBLE
                    if (restaurant!!.sunday_status.toNonNullString() != "") {
                        if (restaurant!!.sunday_status.equals("close", true)) {
                            tvSundayTime.text = "CLOSED"
                        } else {
                            tvSundayTime.text = sunday.toString()
                        }
                    } else {
                        tvSundayTime.text = sunday.toString()
                    }

                }

            } else {
                // Delivery is not offered, so the counter is set straight to the all-closed value
                // and the next check hides the delivery list and tab.
                closeDaysCount = 7
            }


            // With every delivery day empty, the delivery tab and list disappear. Otherwise the
            // delivery list, tab and indicator are shown, which makes delivery the default tab
            // when it has any open day.
            if (closeDaysCount >= 7) {
                llDeliveryTimes.visibility = View.GONE
                llDeliveryTimesTab.visibility = View.GONE
            } else {
                llDeliveryTimes.visibility = View.VISIBLE
                llDeliveryTimesTab.visibility = View.VISIBLE
                vDelivery.visibility = View.VISIBLE
            }


            // Pickup hours come from a separate restaurant_timing object. When it is null the
            // pickup tab and list are hidden and the pickup time texts are never written.
            if (restaurant!!.restaurant_timing != null) {
                val timing = restaurant!!.restaurant_timing!!
                // Same +1/-1 scheme as closeDaysCount: only seven empty pickup days reach 7, and
                // for example two open days give 5 - 2 = 3.
                var pickupCloseDaysCount = 0
                val pmonday = StringBuilder()
                val ptuesday = StringBuilder()
                val pwed = StringBuilder()
                val pthursday = StringBuilder()
                val pfriday = StringBuilder()
                val psaturday = StringBuilder()
                val psunday = StringBuilder()

                // Pickup Monday uses the same slot rules as delivery, with the pick_monday_*
                // fields of `timing`.
                if (timing.pick_monday_first_opentime.toNonNullString() != "") {
                    if (!timing.pick_monday_first_opentime.equals(
                            timing.pick_monday_first_closetime, true
                        )
                    ) {
                        pmonday.append(timing.pick_monday_first_opentime)
                            .append("-").append(timing.pick_monday_first_closetime)
                    }

                    // As with delivery, the second pickup slot is read only when the first pickup
                    // opentime is non-empty.
                    if (timing.pick_monday_second_opentime.toNonNullString() != "") {
                        if (!timing.pick_monday_second_opentime.equals(
                                timing.pick_monday_second_closetime, true
                            )
                        ) {
                            if (pmonday.toString().isNotEmpty()) {
                                pmonday.append(", ")
                            }
                            pmonday.append(timing.pick_monday_second_opentime)
                                .append("-").append(timing.pick_monday_second_closetime)
                        }

                    }
                }

                // An empty pickup day hides its row and is written as "CLOSED"; a non-empty one
                // can still be forced to "CLOSED" by pick_monday_status equal to "close".
                if (pmonday.isEmpty()) {
                    pickupCloseDaysCount++
                    tvPickMondayTime.text = "CLOSED"
                    llPickupMonday.visibility = View.GONE
                } else {
                    pickupCloseDaysCount--
                    llPickupMonday.visibility = View.VISIBLE
                    if (timing.pick_monday_status.toNonNullString() != "") {
                        if (timing.pick_monday_status.equals("close", true)) {
                            tvPickMondayTime.text = "CLOSED"
                        } else {
                            tvPickMondayTime.text = pmonday.toString()
                        }

                    } else {
                        tvPickMondayTime.text = pmonday.toString()
                    }

                }

                // Pickup Tuesday: the same build, using the pick_tuesday_* fields.
                if (timing.pick_tuesday_first_opentime.toNonNullString() != "") {
                    if (!timing.pick_tuesday_first_opentime.equals(
                            timing.pick_tuesday_first_closetime, true
                        )
                    ) {
                        ptuesday.append(timing.pick_tuesday_first_opentime)
                            .append("-").append(timing.pick_tuesday_first_closetime)
                    }

                    if (timing.pick_tuesday_second_opentime.toNonNullString() != "") {
                        if (!timing.pick_tuesday_second_opentime.equals(
                                timing.pick_tuesday_second_closetime, true
                            )
                        ) {
                            if (ptuesday.toString().isNotEmpty()) {
                                ptuesday.append(", ")
                            }
                            ptuesday.append(timing.pick_tuesday_second_opentime)
                                .append("-").append(timing.pick_tuesday_second_closetime)
                        }

                    }
                }
                // Pickup Tuesday closed/open branch.
                if (ptuesday.isEmpty()) {
                    pickupCloseDaysCount++
                    tvPickTuesdayTime.text = "CLOSED"
                    llPickupTuesday.visibility = View.GONE
                } else {
                    pickupCloseDaysCount--
                    llPickupTuesday.visibility = View.VISIBLE
                    if (timing.pick_tuesday_status.toNonNullString() != "") {
                        if (timing.pick_tuesday_status.equals("close", true)) {
                            tvPickTuesdayTime.text = "CLOSED"
                        } else {
                            tvPickTuesdayTime.text = ptuesday.toString()
                        }
                    } else {
                        tvPickTuesdayTime.text = ptuesday.toString()
                    }

                }

                // Pickup Wednesday: the same build, using the pick_wednesday_* fields, into
                // `pwed`.
                if (timing.pick_wednesday_first_opentime.toNonNullString() != "") {
                    if (!timing.pick_wednesday_first_opentime.equals(
                            timing.pick_wednesday_first_closetime, true
                        )
                    ) {
                        pwed.append(timing.pick_wednesday_first_opentime)
                            .append("-").append(timing.pick_wednesday_first_closetime)
                    }

                    if (timing.pick_wednesday_second_opentime.toNonNullString() != "") {
                        if (!timing.pick_wednesday_second_opentime.equals(
                                timing.pick_wednesday_second_closetime, true
                            )
                        ) {
                            if (pwed.toString().isNotEmpty()) {
                                pwed.append(", ")
                            }
                            pwed.append(timing.pick_wednesday_second_opentime)
                                .append("-").append(timing.pick_wednesday_second_closetime)
                        }

                    }
                }

                // Pickup Wednesday closed/open branch.
                if (pwed.isEmpty()) {
                    pickupCloseDaysCount++
                    tvPickWedTime.text = "CLOSED"
                    llPickupWed.visibility = View.GONE
                } else {
                    pickupCloseDaysCount--
                    llPickupWed.visibility = View.VISIBLE
                    if (timing.pick_wednesday_status.toNonNullString() != "") {
                        if (timing.pick_wednesday_status.equals("close", true)) {
                            tvPickWedTime.text = "CLOSED"
                        } else {
                            tvPickWedTime.text = pwed.toString()
                        }

                    } else {
                        tvPickWedTime.text = pwed.toString()
                    }

                }

                // Pickup Thursday: the same build, using the pick_thursday_* fields.
                if (timing.pick_thursday_first_opentime.toNonNullString() != "") {
                    if (!timing.pick_thursday_first_opentime.equals(
                            timing.pick_thursday_first_closetime, true
                        )
                    ) {
                        pthursday.append(timing.pick_thursday_first_opentime)
                            .append("-").append(timing.pick_thursday_first_closetime)
                    }

                    if (timing.pick_thursday_second_opentime.toNonNullString() != "") {
                        if (!timing.pick_thursday_second_opentime.equals(
                                timing.pick_thursday_second_closetime, true
                            )
                        ) {
                            if (pthursday.toString().isNotEmpty()) {
                                pthursday.append(", ")
                            }
                            pthursday.append(timing.pick_thursday_second_opentime)
                                .append("-").append(timing.pick_thursday_second_closetime)
                        }

                    }
                }
                // Pickup Thursday closed/open branch.
                if (pthursday.isEmpty()) {
                    pickupCloseDaysCount++
                    tvPickThursdayTime.text = "CLOSED"
                    llPickupThursday.visibility = View.GONE
                } else {
                    pickupCloseDaysCount--
                    llPickupThursday.visibility = View.VISIBLE
                    if (timing.pick_thursday_status.toNonNullString() != "") {
                        if (timing.pick_thursday_status.equals("close", true)) {
                            tvPickThursdayTime.text = "CLOSED"
                        } else {
                            tvPickThursdayTime.text = pthursday.toString()
                        }
                    } else {
                        tvPickThursdayTime.text = pthursday.toString()
                    }

                }

                // Pickup Friday: the same build, using the pick_friday_* fields.
                if (timing.pick_friday_first_opentime.toNonNullString() != "") {
                    if (!timing.pick_friday_first_opentime.equals(
                            timing.pick_friday_first_closetime, true
                        )
                    ) {
                        pfriday.append(timing.pick_friday_first_opentime)
                            .append("-").append(timing.pick_friday_first_closetime)
                    }

                    if (timing.pick_friday_second_opentime.toNonNullString() != "") {
                        if (!timing.pick_friday_second_opentime.equals(
                                timing.pick_friday_second_closetime, true
                            )
                        ) {
                            if (pfriday.toString().isNotEmpty()) {
                                pfriday.append(", ")
                            }
                            pfriday.append(timing.pick_friday_second_opentime)
                                .append("-").append(timing.pick_friday_second_closetime)
                        }

                    }
                }
                // Pickup Friday closed/open branch.
                if (pfriday.isEmpty()) {
                    pickupCloseDaysCount++
                    tvPickFridayTime.text = "CLOSED"
                    llPickupFriday.visibility = View.GONE
                } else {
                    pickupCloseDaysCount--
                    llPickupFriday.visibility = View.VISIBLE
                    if (timing.pick_friday_status.toNonNullString() != "") {
                        if (timing.pick_friday_status.equals("close", true)) {
                            tvPickFridayTime.text = "CLOSED"
                        } else {
                            tvPickFridayTime.text = pfriday.toString()
                        }
                    } else {
                        tvPickFridayTime.text = pfriday.toString()
                    }

                }

                // Pickup Saturday: the same build, using the pick_saturday_* fields.
                if (timing.pick_saturday_first_opentime.toNonNullString() != "") {
                    if (!timing.pick_saturday_first_opentime.equals(
                            timing.pick_saturday_first_closetime, true
                        )
                    ) {
                        psaturday.append(timing.pick_saturday_first_opentime)
                            .append("-").append(timing.pick_saturday_first_closetime)
                    }

                    if (timing.pick_saturday_second_opentime.toNonNullString() != "") {
                        if (!timing.pick_saturday_second_opentime.equals(
                                timing.pick_saturday_second_closetime, true
                            )
                        ) {
                            if (psaturday.toString().isNotEmpty()) {
                                psaturday.append(", ")
                            }
                            psaturday.append(timing.pick_saturday_second_opentime)
                                .append("-").append(timing.pick_saturday_second_closetime)
                        }

                    }
                }
                // Pickup Saturday closed/open branch.
                if (psaturday.isEmpty()) {
                    pickupCloseDaysCount++
                    tvPickSatTime.text = "CLOSED"
                    llPickupSaturday.visibility = View.GONE
                } else {
                    pickupCloseDaysCount--
                    llPickupSaturday.visibility = View.VISIBLE
                    if (timing.pick_saturday_status.toNonNullString() != "") {
                        if (timing.pick_saturday_status.equals("close", true)) {
                            tvPickSatTime.text = "CLOSED"
                        } else {
                            tvPickSatTime.text = psaturday.toString()
                        }
                    } else {
                        tvPickSatTime.text = psaturday.toString()
                    }

                }

                // Pickup Sunday: the same build, using the pick_sunday_* fields.
                if (timing.pick_sunday_first_opentime.toNonNullString() != "") {
                    if (!timing.pick_sunday_first_opentime.equals(
                            timing.pick_sunday_first_closetime, true
                        )
                    ) {
                        psunday.append(timing.pick_sunday_first_opentime)
                            .append("-").append(timing.pick_sunday_first_closetime)
                    }

                    if (timing.pick_sunday_second_opentime.toNonNullString() != "") {
                        if (!timing.pick_sunday_second_opentime.equals(
                                timing.pick_sunday_second_closetime, true
                            )
                        ) {
                            if (psunday.toString().isNotEmpty()) {
                                psunday.append(", ")
                            }
                            psunday.append(timing.pick_sunday_second_opentime)
                                .append("-").append(timing.pick_sunday_second_closetime)
                        }

                    }
                }
                // Pickup Sunday closed/open branch; this is the last change to
                // pickupCloseDaysCount.
                if (psunday.isEmpty()) {
                    pickupCloseDaysCount++
                    tvPickSundayTime.text = "CLOSED"
                    llPickupSunday.visibility = View.GONE
                } else {
                    pickupCloseDaysCount--
                    llPickupSunday.visibility = View.VISIBLE
                    if (timing.pick_sunday_status.toNonNullString() != "") {
                        if (timing.pick_sunday_status.equals("close", true)) {
                            tvPickSundayTime.text = "CLOSED"
                        } else {
                            tvPickSundayTime.text = psunday.toString()
                        }
                    } else {
                        tvPickSundayTime.text = psunday.toString()
                    }

                }

                // All pickup days empty hides pickup whatever delivery shows. When both schedules
                // have open days, neither branch runs: the pickup list stays GONE from the reset
                // above and its tab keeps its layout visibility until tapped.
                if (pickupCloseDaysCount >= 7) {
                    llPickupTimes.visibility = View.GONE
                    llPickupTimesTab.visibility = View.GONE
                    vPickup.visibility = View.INVISIBLE
                } else if (closeDaysCount >= 7) {
                    // Pickup times are shown by default only when there are no delivery times
                    llPickupTimes.visibility = View.VISIBLE
                    llPickupTimesTab.visibility = View.VISIBLE
                    vPickup.visibility = View.VISIBLE
                }

            } else {
                // No pickup timing object, so the tab and list are hidden; the pickup indicator
                // stays INVISIBLE from the earlier reset.
                llPickupTimes.visibility = View.GONE
                llPickupTimesTab.visibility = View.GONE
            }

            // getTodayDay is compared case-insensitively with English weekday names, and at most
            // one branch runs. Today's delivery and pickup time texts and labels turn green_dark;
            // a value matching no name leaves all of them in their default colour.
            if (getTodayDay().equals("monday", true)) {
                tvMondayTime.setTextColor(
                    ContextCompat.getColor(
                        requireActivity(), R.color.green_dark
                    )
                )
                tvMondayTimeLabel.setTextColor(
                    ContextCompat.getColor(
                        requireActivity(), R.color.green_dark
                    )
                )
                tvPickMondayTime.setTextColor(
                    ContextCompat.getColor(
                        requireActivity(), R.color.green_dark
                    )
                )
                tvPickMondayTimeLabel.setTextColor(
                    ContextCompat.getColor(
                        requireActivity(), R.color.green_dark
                    )
                )
            } else if (getTodayDay().equals("tuesday", true)) {
                tvTuesdayTime.setTextColor(
                    ContextCompat.getColor(
                        requireActivity(), R.color.green_dark
                    )
                )
                tvTuesdayTimeLabel.setTextColor(
                    ContextCompat.getColor(
                        requireActivity(), R.color.green_dark
                    )
                )
                tvPickTuesdayTime.setTextColor(
                    ContextCompat.getColor(
                        requireActivity(), R.color.green_dark
                    )
                )
                tvPickTuesdayTimeLabel.setTextColor(
                    ContextCompat.getColor(
                        requireActivity(), R.color.green_dark
                    )
                )
            } else if (getTodayDay().equals("wednesday", true)) {
                tvWedTime.setTextColor(
                    ContextCompat.getColor(
                        requireActivity(), R.color.green_dark
                    )
                )
                tvWedTimeLabel.setTextColor(
                    ContextCompat.getColor(
                        requireActivity(), R.color.green_dark
                    )
                )
                tvPickWedTime.setTextColor(
                    ContextCompat.getColor(
                        requireActivity(), R.color.green_dark
                    )
                )
                tvPickWedTimeLabel.setTextColor(
                    ContextCompat.getColor(
                        requireActivity(), R.color.green_dark
                    )
                )
            } else if (getTodayDay().equals("thursday", true)) {
                tvThursdayTime.setTextColor(
                    ContextCompat.getColor(
                        requireActivity(), R.color.green_dark
                    )
                )
                tvThursdayTimeLabel.setTextColor(
                    ContextCompat.getColor(
                        requireActivity(), R.color.green_dark
                    )
                )
                tvPickThursdayTime.setTextColor(
                    ContextCompat.getColor(
                        requireActivity(), R.color.green_dark
                    )
                )
                tvPickThursdayTimeLabel.setTextColor(
                    ContextCompat.getColor(
                        requireActivity(), R.color.green_dark
                    )
                )
            } else if (getTodayDay().equals("friday", true)) {
                tvFridayTime.setTextColor(
                    ContextCompat.getColor(
                        requireActivity(), R.color.green_dark
                    )
                )
                tvFridayTimeLabel.setTextColor(
                    ContextCompat.getColor(
                        requireActivity(), R.color.green_dark
                    )
                )
                tvPickFridayTime.setTextColor(
                    ContextCompat.getColor(
                        requireActivity(), R.color.green_dark
                    )
                )
                tvPickFridayTimeLabel.setTextColor(
                    ContextCompat.getColor(
                        requireActivity(), R.color.green_dark
                    )
                )
            } else if (getTodayDay().equals("saturday", true)) {
                tvSatTime.setTextColor(
                    ContextCompat.getColor(
                        requireActivity(), R.color.green_dark
                    )
                )
                tvSatTimeLabel.setTextColor(
                    ContextCompat.getColor(
                        requireActivity(), R.color.green_dark
                    )
                )
                tvPickSatTime.setTextColor(
                    ContextCompat.getColor(
                        requireActivity(), R.color.green_dark
                    )
                )
                tvPickSatTimeLabel.setTextColor(
                    ContextCompat.getColor(
                        requireActivity(), R.color.green_dark
                    )
                )
            } else if (getTodayDay().equals("sunday", true)) {
                tvSundayTime.setTextColor(
                    ContextCompat.getColor(
                        requireActivity(), R.color.green_dark
                    )
                )
                tvSundayTimeLabel.setTextColor(
                    ContextCompat.getColor(
                        requireActivity(), R.color.green_dark
                    )
                )
                tvPickSundayTime.setTextColor(
                    ContextCompat.getColor(
                        requireActivity(), R.color.green_dark
                    )
                )
                tvPickSundayTimeLabel.setTextColor(
                    ContextCompat.getColor(
                        requireActivity(), R.color.green_dark
                    )
                )
            }


            // Runs after the green pass, so when today is closed its time text ends up red while
            // its label stays green. The case-insensitive match to "closed" catches the "CLOSED"
            // written both for empty days and for status overrides.
            if (tvMondayTime.text.toString().equals("closed", true)) {
                tvMondayTime.setTextColor(
                    ContextCompat.getColor(
                        requireActivity(), R.color.colorRed
                    )
                )
            }

            // Tuesday delivery text turns red when it reads "CLOSED"; hidden rows are coloured
            // too, since their text was still set.
            if (tvTuesdayTime.text.toString().equals("closed", true)) {
                tvTuesdayTime.setTextColor(
                    ContextCompat.getColor(
                        requireActivity(), R.color.colorRed
                    )
                )
            }

            // Wednesday delivery closed check.
            if (tvWedTime.text.toString().equals("closed", true)) {
                tvWedTime.setTextColor(
                    ContextCompat.getColor(
                        requireActivity(), R.color.colorRed
                    )
                )
            }

            // Thursday delivery closed check.
            if (tvThursdayTime.text.toString().equals("closed", true)) {
                tvThursdayTime.setTextColor(
                    ContextCompat.getColor(
                        requireActivity(), R.color.colorRed
                    )
                )
            }

            // Friday delivery closed check.
            if (tvFridayTime.text.toString().equals("closed", true)) {
                tvFridayTime.setTextColor(
                    ContextCompat.getColor(
                        requireActivity(), R.color.colorRed
                    )
                )
            }

            // Saturday delivery closed check.
            if (tvSatTime.text.toString().equals("closed", true)) {
                tvSatTime.setTextColor(
                    ContextCompat.getColor(
                        requireActivity(), R.color.colorRed
                    )
                )
            }

            // Sunday delivery closed check; this is the last delivery colour update.
            if (tvSundayTime.text.toString().equals("closed", true)) {
                tvSundayTime.setTextColor(
                    ContextCompat.getColor(
                        requireActivity(), R.color.colorRed
                    )
                )
            }

            // Pickup texts get the same red rule. When restaurant_timing was null they keep their
            // layout text and are coloured only if that text reads "closed".
            if (tvPickMondayTime.text.toString().equals("closed", true)) {
                tvPickMondayTime.setTextColor(
                    ContextCompat.getColor(
                        requireActivity(), R.color.colorRed
                    )
                )
            }

            // Pickup Tuesday closed check.
            if (tvPickTuesdayTime.text.toString().equals("closed", true)) {
                tvPickTuesdayTime.setTextColor(
                    ContextCompat.getColor(
                        requireActivity(), R.color.colorRed
                    )
                )
            }

            // Pickup Wednesday closed check.
            if (tvPickWedTime.text.toString().equals("closed", true)) {
                tvPickWedTime.setTextColor(
                    ContextCompat.getColor(
                        requireActivity(), R.color.colorRed
                    )
                )
            }

            // Pickup Thursday closed check.
            if (tvPickThursdayTime.text.toString().equals("closed", true)) {
                tvPickThursdayTime.setTextColor(
                    ContextCompat.getColor(
                        requireActivity(), R.color.colorRed
                    )
                )
            }

            // Pickup Friday closed check.
            if (tvPickFridayTime.text.toString().equals("closed", true)) {
                tvPickFridayTime.setTextColor(
                    ContextCompat.getColor(
                        requireActivity(), R.color.colorRed
                    )
                )
            }

            // Pickup Saturday closed check.
            if (tvPickSatTime.text.toString().equals("closed", true)) {
                tvPickSatTime.setTextColor(
                    ContextCompat.getColor(
                        requireActivity(), R.color.colorRed
                    )
                )
            }

            // Pickup Sunday closed check; this ends updateViews.
            if (tvPickSundayTime.text.toString().equals("closed", true)) {
                tvPickSundayTime.setTextColor(
                    ContextCompat.getColor(
                        requireActivity(), R.color.colorRed
                    )
                )
            }

        }
    }


    /**
     * Initialises the Maps SDK, binds every lateinit view field from the inflated layout and
     * starts the map view's lifecycle with the saved state. It must run before updateViews and
     * setListener, which read these fields.
     */
    fun setupUI(view: View, savedInstanceState: Bundle?) {
        // Initialises the Maps SDK so that map classes such as CameraUpdateFactory can be used
        // before the map itself is ready.
        MapsInitializer.initialize(requireActivity())
        /* -------------------------------------------------------------------------- */
        /*                                Find Ids                                    */
        /* -------------------------------------------------------------------------- */
        tvMinOrder = view.findViewById(R.id.tvMinOrder)
        // Field names and layout ids do not always match: tvCall is bound to tvContact, llAboutUs
        // to llAboutus and llCallUs to llCall.
        tvCall = view.findViewById(R.id.tvContact)
        tvDistance = view.findViewById(R.id.tvDistance)
        tvDeliveryFee = view.findViewById(R.id.tvDeliveryFee)
        ivRestaurantLogo = view.findViewById(R.id.ivRestaurantLogo)
        ivFavourite = view.findViewById(R.id.ivFavourite)
        tvAddress = view.findViewById(R.id.tvAddress)
        tvInfo = view.findViewById(R.id.tvInfo)
        llAboutUs = view.findViewById(R.id.llAboutus)
        llCallUs = view.findViewById(R.id.llCall)
        llDistance = view.findViewById(R.id.llDistance)
        llDeliveryFee = view.findViewById(R.id.llDeliveryFee)
        llMinOrder = view.findViewById(R.id.llMinOrder)
        // The delivery timetable and its tab use the OpeningTimes ids, while pickup uses
        // PickupTimes ids.
        llDeliveryTimes = view.findViewById(R.id.llOpeningTimes)
        llPickupTimes = view.findViewById(R.id.llPickupTimes)
        llDeliveryTimesTab = view.findViewById(R.id.llOpeningTimesTab)
        llPickupTimesTab = view.findViewById(R.id.llPickupTimesTab)
        vDelivery = view.findViewById(R.id.vDelivery)
        vPickup = view.findViewById(R.id.vPickup)
        cvTimes = view.findViewById(R.id.cvTimes)
        tvMondayTime = view.findViewById(R.id.tvMondayTime)
        tvTuesdayTime = view.findViewById(R.id.tvTuesdayTime)
        tvWedTime = view.findViewById(R.id.tvWednesdayTime)
        tvThursdayTime = view.findViewById(R.id.tvThursdayTime)
        tvFridayTime = view.findViewById(R.id.tvFridayTime)
        tvSatTime = view.findViewById(R.id.tvSaturdayTime)
        tvSundayTime = view.findViewById(R.id.tvSundayTime)
        tvPickMondayTime = view.findViewById(R.id.tvPickupMondayTime)
        tvPickTuesdayTime = view.findViewById(R.id.tvPickupTuesdayTime)
        tvPickWedTime = view.findViewById(R.id.tvPickupWednesdayTime)
        tvPickThursdayTime = view.findViewById(R.id.tvPickupThursdayTime)
        tvPickFridayTime = view.findViewById(R.id.tvPickupFridayTime)
        tvPickSatTime = view.findViewById(R.id.tvPickupSaturdayTime)
        tvPickSundayTime = view.findViewById(R.id.tvPickupSundayTime)
        tvMondayTimeLabel = view.findViewById(R.id.tvMondayTimeLabel)
        tvTuesdayTimeLabel = view.findViewById(R.id.tvTuesdayTimeLabel)
        tvWedTimeLabel = view.findViewById(R.id.tvWednesdayTimeLabel)
        tvThursdayTimeLabel = view.findViewById(R.id.tvThursdayTimeLabel)
        tvFridayTimeLabel = view.findViewById(R.id.tvFridayTimeLabel)
        tvSatTimeLabel = view.findViewById(R.id.tvSaturdayTimeLabel)
        tvSundayTimeLabel = view.findViewById(R.id.tvSundayTimeLabel)
        tvPickMondayTimeLabel = view.findViewById(R.id.tvPickupMondayTimeLabel)
        tvPickTuesdayTimeLabel = view.findViewById(R.id.tvPickupTuesdayTimeLabel)
        tvPickWedTimeLabel = view.findViewById(R.id.tvPickupWednesdayTimeLabel)
        tvPickThursdayTimeLabel = view.findViewById(R.id.tvPickupThursdayTimeLabel)
        tvPickFridayTimeLabel = view.findViewById(R.id.tvPickupFridayTimeLabel)
        tvPickSatTimeLabel = view.findViewById(R.id.tvPickupSaturdayTimeLabel)
        tvPickSundayTimeLabel = view.findViewById(R.id.tvPickupSundayTimeLabel)

        llMonday = view.findViewById(R.id.llMonday)
        llTuesday = view.findViewById(R.id.llTuesday)
        llWed = view.findViewById(R.id.llWed)
        llThursday = view.findViewById(R.id.llThursday)
        llFriday = view.findViewById(R.id.llFriday)
        llSaturday = view.findViewById(R.id.llSaturday)
        llSunday = view.findViewById(R.id.llSunday)

        llPickupMonday = view.findViewById(R.id.llPickupMonday)
        llPickupTuesday = view.findViewById(R.id.llPickupTuesday)
        llPickupWed = view.findViewById(R.id.llPickupWed)
        llPickupThursday = view.findViewById(R.id.llPickupThursday)
        llPickupFriday = view.findViewById(R.id.llPickupFriday)
        llPickupSaturday = view.findViewById(R.id.llPickupSaturday)
        llPickupSunday = view.findViewById(R.id.llPickupSunday)

        // The explicit cast throws ClassCastException if the view with this id is not a WebView,
        // and onViewCreated would then skip the remaining setup.
        webView = view.findViewById(R.id.webView) as WebView
        tvRatingHeader = view.findViewById(R.id.tvRatingHeader)
        tvRatingInfo = view.findViewById(R.id.tvRatingInfo)

        /* -------------------------------------------------------------------------- */
        /*                                 Setup Map                                  */
        /* -------------------------------------------------------------------------- */
        mapView = view.findViewById(R.id.map) as AppMapView
        // Passes savedInstanceState into the map view's onCreate. This happens before updateViews
        // calls getMapAsync, so the map is created before it is requested.
        mapView!!.onCreate(savedInstanceState)
    }

    /**
     * Called once the GoogleMap is available. The restaurant's latitude and longitude strings are
     * parsed as Double; a null or non-numeric value throws, the trace is printed, and the map
     * shows no marker and keeps its default camera.
     */
    override fun onMapReady(googleMap: GoogleMap) {
        try {
            if (restaurant != null) {
                val latLng =
                    LatLng(restaurant!!.sourcelatitude!!.toDouble(), restaurant!!.sourcelongitude!!.toDouble())
                // The marker title is the restaurant name, shown in the marker's info window when
                // it is tapped.
                googleMap.addMarker(MarkerOptions().position(latLng).title(restaurant!!.restaurant_name))
                // Centres on the marker with zoom 15, roughly street level, in one step without
                // animation.
                googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 15f))
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Passes the resume event to the map view so it can restart its rendering; the null check
     * covers a setupUI that never reached its mapView assignment.
     */
    override fun onResume() {
        super.onResume()
        if (mapView != null) {
            mapView!!.onResume()
        }
    }

    /**
     * Passes the destroy event to the map view when the fragment itself is destroyed, so the map
     * can release its resources.
     */
    override fun onDestroy() {
        super.onDestroy()
        if (mapView != null) {
            mapView!!.onDestroy()
        }
    }


}
