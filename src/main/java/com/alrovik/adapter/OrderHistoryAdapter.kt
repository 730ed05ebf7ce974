/*
 * Binds a feed of orders into RecyclerView rows, each showing the restaurant, order number, total,
 * date, status and a nested list of cart items. onBindViewHolder casts each OrderHistory entry to
 * the row holder and fills its views. The status string decides which of the track, receipt,
 * reorder and review actions appear, and for orders still in progress the row starts a
 * CountDownTimer toward the preparation time. The row holder keeps that timer so a later bind of
 * the same recycled view can cancel it first. Taps go back, with the bound position and order, to
 * the listeners passed to the constructor, and getPercentageLeft turns the creation and
 * preparation times into the progress bar's value.
 */
package com.alrovik.adapter

import android.app.Activity
import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.RecycledViewPool
import androidx.recyclerview.widget.RecyclerView.ViewHolder
import com.bumptech.glide.Glide
import com.iarcuschin.simpleratingbar.SimpleRatingBar
import com.alrovik.R
import com.alrovik.data.model.HistoryCart
import com.alrovik.data.model.OrderHistory
import com.alrovik.interface_.RecyclerViewItemClickListener
import com.alrovik.ui.base.Application
import com.alrovik.ui.utils.format
import com.alrovik.ui.utils.formatTimestampAndGetMs
import com.alrovik.ui.utils.formatTimestampZulu
import com.alrovik.ui.utils.getCurrencySymbol
import com.alrovik.ui.utils.toNonNullString
import java.text.DecimalFormat
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

@Suppress("NULLABILITY_MISMATCH_BASED_ON_JAVA_ANNOTATIONS", "UNREACHABLE_CODE")
class OrderHistoryAdapter(
    private val activity: Activity,
    private val feed: ArrayList<Any>,
    viewReceiptClickListener: RecyclerViewItemClickListener,
    reOrderClickListener: RecyclerViewItemClickListener?,
    recyclerViewItemClickListenerAddReview: RecyclerViewItemClickListener?,
    recyclerViewItemClickListenertrackorder: RecyclerViewItemClickListener?
) : RecyclerView.Adapter<ViewHolder>() {
    /**
     * The receipt listener is required; the reorder, review and track listeners may be null, and a
     * tap on one of those actions then does nothing.
     */
    private val recyclerViewItemClickListenerReceipt: RecyclerViewItemClickListener =
        viewReceiptClickListener

    private val recyclerViewItemClickListenerReOrder: RecyclerViewItemClickListener? =
        reOrderClickListener

    private val recyclerViewItemClickListenerAddReview: RecyclerViewItemClickListener? =
        recyclerViewItemClickListenerAddReview

    private val recyclerViewItemClickListenertrackorder: RecyclerViewItemClickListener? =
        recyclerViewItemClickListenertrackorder
    /**
     * One pool for the whole adapter, given to every row's inner cart list so cart item views can
     * be reused across rows.
     */
    private val viewPool = RecycledViewPool()

    /**
     * The layout resource id doubles as the view type, so onCreateViewHolder can inflate viewType
     * directly.
     */
    override fun getItemViewType(position: Int): Int {
        return if (feed[position] is OrderHistory) {
            R.layout.order_history_item
        } else super.getItemViewType(position)
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ViewHolder {
        // Every holder created here is an OrderViewHolder, which is what onBindViewHolder casts
        // to.
        return OrderViewHolder(
            LayoutInflater.from(
                parent.context
            ).inflate(viewType, parent, false)
        )
    }

    override fun onBindViewHolder(viewHolder: ViewHolder, position: Int) {
        val context = viewHolder.itemView.context
        if (getItemViewType(position) == R.layout.order_history_item) {
            val viewHolderItem = viewHolder as OrderViewHolder
            val item: OrderHistory =
                feed[position] as OrderHistory
            // Restaurant name and rating are read through a nullable restaurant; a null restaurant
            // leaves the name null and the rating 0.
            viewHolderItem.tvRestaurant.text = item.restaurant?.restaurant_name
            viewHolderItem.tvOrderId.text = item.order_number
            val formatter = DecimalFormat("#.##")
            // The shown total is the grand total plus the charity amount, prefixed with the stored
            // currency symbol; myPreferences must already be set.
            viewHolderItem.tvTotal.text =
                "Total: " + Application.myPreferences!!.getCurrencySymbol() + (
                    item.order_grand_total + item.charity_amount
                ).format()

            viewHolderItem.tvOrderDate.text =
                formatTimestampZulu(item.created, "dd MMM yyyy 'at' hh:mm a")

            viewHolderItem.rbRestaurant.rating =
                if (item.restaurant?.average_rating != null) item.restaurant?.average_rating!! else 0f
            viewHolderItem.tvOrderStatus.text = "Order " + item.status
            // Refills the list the holder gave its cart adapter at construction, then notifies
            // that adapter, so a recycled row never keeps the previous order's items; a null
            // cart_view leaves the list empty.
            viewHolderItem.cartHistory.clear()
            item.cart_view?.let { viewHolderItem.cartHistory.addAll(it) }
            viewHolderItem.adapter.notifyDataSetChanged()

            viewHolderItem.rvCartHistory.addOnItemTouchListener(
                object : RecyclerView.OnItemTouchListener {
                    override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean {
                        return false
                    }

                    override fun onTouchEvent(rv: RecyclerView, e: MotionEvent) {}

                    override fun onRequestDisallowInterceptTouchEvent(disallowIntercept: Boolean) {}
                }
            )
            // A promotion banner is loaded only when the first promotion has a non-empty
            // promo_image; otherwise the fixed placeholder is shown.
            if (item.restaurant?.promotions != null && item.restaurant?.promotions!!.size > 0 && item.restaurant?.promotions!![0].promo_image.toNonNullString() != "") {
                val auth_key =
                    item.restaurant?.promotions!![0].image_url

                // Glide shows the placeholder while the image loads and again if loading fails.
                Glide.with(context).load(
                    auth_key
                        .toNonNullString()
                ).placeholder(R.drawable.restaurant_banner_placeholder)
                    .error(R.drawable.restaurant_banner_placeholder).into(viewHolderItem.ivRestaurant)
            } else {
                Glide.with(context).load(R.drawable.restaurant_banner_placeholder)
                    .into(viewHolderItem.ivRestaurant)
            }

            // The click handlers capture the position and item of this bind, and each bind
            // replaces the handler left from an earlier one.
            viewHolderItem.tvReceipt.setOnClickListener {
                recyclerViewItemClickListenerReceipt.onItemClick(
                    position,
                    item
                )
            }

            viewHolderItem.tvTrackOrder.setOnClickListener {
                recyclerViewItemClickListenertrackorder?.onItemClick(
                    position,
                    item
                )
            }
            // Active statuses, matched case-insensitively, show only the track action.
            if (item.status.equals(
                    "accepted",
                    ignoreCase = true
                ) || item.status.equals(
                    "pending",
                    ignoreCase = true
                ) || item.status.equals(
                    "waiting",
                    ignoreCase = true
                ) || item.status.equals(
                    "driver accepted",
                    ignoreCase = true
                ) || item.status.equals(
                    "collected",
                    ignoreCase = true
                )
            ) {
                viewHolderItem.tvTrackOrder.visibility = View.VISIBLE
                viewHolderItem.tvReOrder.visibility = View.GONE
                viewHolderItem.tvReceipt.visibility = View.GONE
            } else if (item.status.equals(
                    "delivered",
                    ignoreCase = true
                ) || item.status.equals(
                    "failed",
                    ignoreCase = true
                )
            ) {
                viewHolderItem.tvTrackOrder.visibility = View.GONE
                viewHolderItem.tvReceipt.visibility = View.VISIBLE
                // add is 0 or 1, since the loop stops at the first matching menu item; cart items
                // with a null restaurant_menu are skipped. cart_view must be non-null for these
                // statuses.
                var add = 0

                // Re-ordering is hidden once any menu item has changed since the order was placed
                for (itemPos in item.cart_view!!) {
                    // Both timestamps have their colons stripped before formatTimestampAndGetMs
                    // converts them to milliseconds for the comparison.
                    if (itemPos.restaurant_menu != null && formatTimestampAndGetMs(
                            itemPos.restaurant_menu!!.modified.toNonNullString()
                                .replace(":", "")
                        ) > formatTimestampAndGetMs(
                            item.created.toNonNullString()
                                .replace(":", "")
                        )
                    ) {
                        add++
                        break
                    }
                }
                if (add == 0) {
                    viewHolderItem.tvReOrder.visibility = View.VISIBLE
                } else {
                    viewHolderItem.tvReOrder.visibility = View.GONE
                }
            } else {
                viewHolderItem.tvTrackOrder.visibility = View.GONE
                viewHolderItem.tvReOrder.visibility = View.GONE
                viewHolderItem.tvReceipt.visibility = View.VISIBLE
            }
            // A recycled holder may still run the countdown of the order it showed before; it is
            // cancelled here so its ticks cannot write into this row.
            viewHolderItem.timer?.cancel()
            if (item.status.equals(
                    "delivered",
                    ignoreCase = true
                ) || item.status.equals("failed", ignoreCase = true)
            ) {
                // Finished orders hide the timer area entirely.
                viewHolderItem.llTimer.visibility = View.GONE
            } else {
                viewHolderItem.llTimer.visibility = View.VISIBLE

                // A non-empty preparation time means the restaurant has set one, so a live
                // countdown is shown; an empty one means it is still waiting for acceptance.
                if (item.preparation.toNonNullString() != "") {
                    // All three values are parsed as time of day only, so they land on the same
                    // base day and can be subtracted. For example, preparation 02:40 PM at a
                    // current 02:10 PM gives diff = 1,800,000 ms, 30 minutes.
                    val sdf = SimpleDateFormat("hh:mm aa")
                    // If parsing succeeds, diff is replaced by the preparation time minus the
                    // current time; when that is zero or negative, CountDownTimer calls onFinish
                    // at once, showing a full bar and 0 minutes.
                    var diff: Long = 1000
                    try {
                        val Drider = sdf.parse(item.preparation)
                        // The current time is formatted to hours and minutes first, so its seconds
                        // are dropped before parsing.
                        val Dcurrent =
                            sdf.parse(SimpleDateFormat("hh:mm aa", Locale.getDefault()).format(Date()))
                        val Dcraeted =
                            sdf.parse(formatTimestampZulu(item.created, "hh:mm aa"))
                        diff = Drider.time - Dcurrent.time
                        // Moves the time-of-day values onto the current wall clock for the progress.
                        val shift = System.currentTimeMillis() - Dcurrent.time
                        // Counts down to the preparation time, updating the progress and remaining minutes
                        viewHolderItem.timer = object : CountDownTimer(diff, 1000) {
                            // Runs about once a second until the preparation time.
                            override fun onTick(millisUntilFinished: Long) {
                                diff = millisUntilFinished
                                // Both endpoints get the shift added so getPercentageLeft can
                                // compare them with System.currentTimeMillis().
                                viewHolderItem.pbTime.progress = getPercentageLeft(
                                    Date(Dcraeted.time + shift),
                                    Date(Drider.time + shift)
                                )
                                // Minutes are shown with up to two decimals, for example 90,000 ms
                                // left gives 1.5.
                                viewHolderItem.tvOrderTimer.text =
                                    "Est. delivery time " + formatter.format(millisUntilFinished / 60000.0) + " minutes"
                            }

                            override fun onFinish() {
                                viewHolderItem.pbTime.progress = 100
                                viewHolderItem.tvOrderTimer.text =
                                    "Est. delivery time " + 0 + " minutes"
                            }
                        }
                        viewHolderItem.timer?.start()
                    } catch (e: ParseException) {
                        e.printStackTrace()
                        viewHolderItem.pbTime.progress = 100

                        viewHolderItem.tvOrderTimer.text =
                            "Est. delivery time " + 0 + " minutes"

                        viewHolderItem.timer?.cancel()
                    }
                    // In-progress orders with a preparation time get the delivery icon and
                    // brand-coloured bar.
                    viewHolderItem.ivStatusIcon.setImageResource(R.drawable.icon_delivery)
                    viewHolderItem.pbTime.setProgressDrawable(
                        ContextCompat.getDrawable(
                            context,
                            R.drawable.brand_color_progressbar
                        )
                    )
                } else {
                    // While waiting for acceptance, the bar is kept full in the golden style, with
                    // no countdown.
                    viewHolderItem.pbTime.visibility = View.VISIBLE
                    viewHolderItem.ivStatusIcon.setImageResource(R.drawable.icon_min_order_amount)
                    viewHolderItem.pbTime.progress = 100
                    viewHolderItem.tvOrderTimer.text = "Waiting for restaurant to accept order"
                    viewHolderItem.pbTime.setProgressDrawable(
                        ContextCompat.getDrawable(
                            context,
                            R.drawable.golden_color_progressbar_order
                        )
                    )
                }
            }

            viewHolderItem.tvAddreview.setOnClickListener {
                recyclerViewItemClickListenerAddReview?.onItemClick(
                    position, item
                )
            }

            viewHolderItem.tvReOrder.setOnClickListener {
                recyclerViewItemClickListenerReOrder?.onItemClick(
                    position,
                    item
                )
            }
            // Review controls appear only for delivered orders; other statuses hide both the
            // add-review action and the user's rating.
            if (item.status != null && item.status.equals("delivered", true)) {
                if (item.reviews != null) {
                    // The stored rating is shown when the review's customer_id matches the
                    // logged-in user, so myPreferences and loggedInUser must be non-null here.
                    if (item.reviews!!.customer_id == Application.myPreferences!!.loggedInUser!!.id) {
                        viewHolderItem.rbUser.rating = item.reviews!!.rating
                        viewHolderItem.tvAddreview.visibility = View.GONE
                    } else {
                        viewHolderItem.tvAddreview.visibility = View.VISIBLE
                        viewHolderItem.rbUser.visibility = View.GONE
                    }
                    viewHolderItem.rbUser.visibility = View.VISIBLE
                    viewHolderItem.tvAddreview.visibility = View.GONE
                } else {
                    // A delivered order with no review offers the add-review action instead of a
                    // rating.
                    viewHolderItem.rbUser.visibility = View.GONE
                    viewHolderItem.tvAddreview.visibility = View.VISIBLE
                }
            } else {
                viewHolderItem.tvAddreview.visibility = View.GONE
                viewHolderItem.rbUser.visibility = View.GONE
            }
        }
    }

    override fun getItemCount(): Int {
        // Counts every feed entry, including entries that are not OrderHistory.
        return feed.size
    }

    /**
     * Looks up each row view once at creation and sets up the nested cart list; the fields stay
     * fixed across binds, apart from the timer and the cart list's contents.
     */
    protected inner class OrderViewHolder(itemView: View) :
        ViewHolder(itemView) {
        var tvRestaurant: TextView
        val tvOrderId: TextView
        val ivRestaurant: ImageView
        val ivStatusIcon: ImageView
        val tvReOrder: TextView
        val tvReceipt: TextView
        val tvTrackOrder: TextView
        val tvOrderDate: TextView
        val tvOrderStatus: TextView
        val tvTotal: TextView
        val rvCartHistory: RecyclerView
        val pbTime: ProgressBar
        val tvOrderTimer: TextView
        val flTimer: FrameLayout
        val llTimer: LinearLayout
        /**
         * Holds the countdown started by the last bind so the next bind can cancel it.
         */
        var timer: CountDownTimer? = null
        val tvAddreview: TextView
        val rbRestaurant: SimpleRatingBar
        val rbUser: SimpleRatingBar
        val vReservation: View? = null
        /**
         * Owned by this holder and emptied and refilled on each bind.
         */
        val cartHistory: ArrayList<HistoryCart> = ArrayList()
        val adapter: OrderHistoryCartAdapter

        init {
            tvRestaurant = itemView.findViewById(R.id.tvRestaurant)
            tvOrderId = itemView.findViewById(R.id.tvOrderId)
            ivRestaurant = itemView.findViewById(R.id.ivRestaurantBanner)
            ivStatusIcon = itemView.findViewById(R.id.ivStatusIcon)
            tvReOrder = itemView.findViewById(R.id.tvReOrder)
            tvReceipt = itemView.findViewById(R.id.tvViewReceipt)
            tvTrackOrder = itemView.findViewById(R.id.tvTrackOrder)
            tvOrderDate = itemView.findViewById(R.id.tvOrderDate)
            tvOrderStatus = itemView.findViewById(R.id.tvOrderStatus)
            tvRestaurant = itemView.findViewById(R.id.tvRestaurant)
            tvTotal = itemView.findViewById(R.id.tvTotal)
            rvCartHistory = itemView.findViewById(R.id.rvCartItems)
            pbTime = itemView.findViewById(R.id.pbTime)
            tvOrderTimer = itemView.findViewById(R.id.tvOrderTimer)
            flTimer = itemView.findViewById(R.id.flTimer)
            llTimer = itemView.findViewById(R.id.llTimer)
            tvAddreview = itemView.findViewById(R.id.tvAddReview)
            rbRestaurant = itemView.findViewById(R.id.restrauarntRating)
            rbUser = itemView.findViewById(R.id.userRating)
            adapter = OrderHistoryCartAdapter(
                cartHistory
            )
            // The inner list lays out cart items vertically, shares the adapter-wide pool and has
            // nested scrolling turned off, so it does not scroll apart from the outer list.
            rvCartHistory.layoutManager =
                LinearLayoutManager(itemView.context, RecyclerView.VERTICAL, false)
            rvCartHistory.setRecycledViewPool(viewPool)
            // Stable ids are switched on before the adapter is attached, because RecyclerView
            // rejects that change once the adapter has registered observers.
            adapter.setHasStableIds(true)
            rvCartHistory.isNestedScrollingEnabled = false
            rvCartHistory.adapter = adapter
        }
    }

    companion object {
        /**
         * Returns the percentage of the interval still remaining, from 100 at or before start down
         * to 0 at or after end, and 0 when start is not before end. For example, start 12:00, end
         * 12:40 and now 12:10 give 100 × 30 / 40 = 75.
         */
        fun getPercentageLeft(start: Date, end: Date): Int {
            val currentTime: Long = System.currentTimeMillis()
            val startTime = start.time
            val endTime = end.time

            if (startTime >= endTime || currentTime >= endTime) {
                return 0
            }

            if (currentTime <= startTime) {
                return 100
            }

            // The product is taken before the division in Long arithmetic, so the integer result
            // truncates toward zero rather than losing the fraction early.
            val result = 100 * (endTime - currentTime) / (endTime - startTime)
            return result.toInt()
        }
    }
}
