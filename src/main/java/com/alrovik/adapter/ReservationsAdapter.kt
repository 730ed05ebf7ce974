/*
 * Shows each reservation as one row card with booking details, status, payment lines, a restaurant
 * banner and cancel or rebook buttons. onCreateViewHolder inflates the row layout and creates a
 * holder that caches its views. onBindViewHolder fills the row for one position. Each optional
 * line is set to visible or gone on every bind, so a recycled row does not keep details from an
 * earlier booking. Button clicks go to the two listeners passed in, along with the row's position
 * and its reservation.
 */
package com.alrovik.adapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.alrovik.R
import com.alrovik.data.model.Promotion
import com.alrovik.data.model.Reservation
import com.alrovik.di.AppModule
import com.alrovik.interface_.RecyclerViewItemClickListener
import com.alrovik.ui.base.Application
import com.alrovik.ui.utils.Validators
import com.alrovik.ui.utils.formatDate
import com.alrovik.ui.utils.getCurrencySymbol
import com.alrovik.ui.utils.toNonNullString

/**
 * Either listener may be null, and a click on its button then does nothing.
 */
class ReservationsAdapter(
    private val activity: Activity,
    private var reservations: ArrayList<Reservation>,
    private val rebookClickListener: RecyclerViewItemClickListener?,
    private val cancelClickListener: RecyclerViewItemClickListener?
) :
    RecyclerView.Adapter<ReservationsAdapter.ReservationViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ReservationViewHolder {
        return ReservationViewHolder(
            LayoutInflater.from(activity).inflate(
                R.layout.reservation_item,
                parent,
                false
            )
        )
    }

    /**
     * Binds every view for one reservation. Each conditional branch sets visibility in both
     * directions, because a holder is reused across positions.
     */
    override fun onBindViewHolder(holder: ReservationViewHolder, position: Int) {
        val item = reservations[position]
        holder.tvReservationId.text = "Reservation " + item.booking_id
        val restaurant = item.restaurant
        holder.tvRestaurant.text = restaurant?.restaurant_name

        // A status of "cancel", in any case, reads "Reservation Cancelled". Any other status is
        // appended as it is, so "pending" reads "Reservation pending".
        if (item.status.equals("cancel", ignoreCase = true)) {
            holder.tvReservationStatus.text = "Reservation Cancelled"
        } else {
            holder.tvReservationStatus.text = "Reservation " + item.status
        }

        holder.tvReservationName.text = "Name: " + item.customer_name
        holder.tvReservationEmail.text = "E-mail: " + item.booking_email
        holder.tvReservationPhone.text = "Phone number: " + item.booking_phone
        holder.tvReservationGuest.text = "Guest count: " + item.guest_count

        // The instructions line is hidden when booking_instruction is null or empty, and shown
        // with an "Instructions: " prefix otherwise.
        if (Validators.isNullOrEmpty(item.booking_instruction)) {
            holder.tvReservationInstructions.visibility = View.GONE
        } else {
            holder.tvReservationInstructions.visibility = View.VISIBLE

            holder.tvReservationInstructions.text = "Instructions: " + item.booking_instruction
        }

        // booking_date is parsed with the yyyy-MM-dd pattern and rewritten as day, short month
        // name and year. It is followed by " at " and the booking_time text, unchanged.
        holder.tvReservationDateTime.text = "Date and time: " +
                formatDate(
                    item.booking_date,
                    "yyyy-MM-dd",
                    "dd MMM yyyy"
                ) + " at " + item.booking_time
        // Shows the same date-and-time text as the line above, without the "Date and time: "
        // prefix.
        holder.tvReservationDate.text =
            formatDate(
                item.booking_date,
                "yyyy-MM-dd",
                "dd MMM yyyy"
            ) + " at " + item.booking_time

        // A pending booking shows only Cancel. For any other status, Cancel is gone, and Rebook
        // shows only when the restaurant exists and its restaurant_booktable is "yes" in any case.
        // Otherwise Rebook is INVISIBLE, which keeps its space in the layout.
        if (item.status.equals("pending", ignoreCase = true)) {
            holder.btnCancel.visibility = View.VISIBLE
            holder.btnRebook.visibility = View.GONE
        } else {
            holder.btnCancel.visibility = View.GONE
            if (restaurant != null) {
                if (restaurant.restaurant_booktable.equals("yes", ignoreCase = true)) {
                    holder.btnRebook.visibility = View.VISIBLE
                } else {
                    holder.btnRebook.visibility = View.INVISIBLE
                }
            } else {
                holder.btnRebook.visibility = View.INVISIBLE
            }

        }

        // Listeners are replaced on each bind and capture the position and item bound at that
        // moment.
        holder.btnCancel.setOnClickListener { view ->
            cancelClickListener?.onItemClick(position, item)
        }

        holder.btnRebook.setOnClickListener { view ->
            rebookClickListener?.onItemClick(position, item)
        }

        // Payment lines appear only when both card id and amount are non-empty. Otherwise they
        // are hidden, so a recycled row does not keep the payment lines from an earlier booking.
        if (toNonNullString(item.card_id).length > 0 && toNonNullString(item.booking_amount).length > 0) {
            holder.txtCard.visibility = View.VISIBLE
            holder.txtAmount.visibility = View.VISIBLE
            // Shows the number from card_view after "** ".
            holder.txtCard.text =
                "Card Payment: ** " + toNonNullString(item.card_view?.card_number)
            // Reads the currency symbol from preferences obtained through AppModule using the
            // application context, and places booking_amount after it as stored.
            holder.txtAmount.text =
                "Paid Amount: " + getCurrencySymbol(AppModule.providePreferences(Application.context!!)) + item.booking_amount

        } else {
            holder.txtCard.visibility = View.GONE
            holder.txtAmount.visibility = View.GONE
        }

        // The banner loads the first promotion's image_url only when that promotion has a
        // non-empty promo_image. The placeholder appears while loading and on error. A missing
        // restaurant, null or empty promotions, or an empty promo_image each load the placeholder
        // directly, which replaces any banner left in a recycled row.
        val promotions: List<Promotion>? = restaurant?.promotions
        if (promotions != null) {
            if (promotions.size > 0) {
                if (toNonNullString(promotions[0].promo_image) != "") {
                    val imageUrl = toNonNullString(promotions[0].image_url)
                    Glide.with(activity)
                        .load(imageUrl)
                        .placeholder(R.drawable.restaurant_banner_placeholder)
                        .error(R.drawable.restaurant_banner_placeholder)
                        .into(holder.ivRestaurant)
                } else {
                    Glide.with(activity).load(R.drawable.restaurant_banner_placeholder)
                        .into(holder.ivRestaurant)
                }

            } else {
                Glide.with(activity).load(R.drawable.restaurant_banner_placeholder)
                    .into(holder.ivRestaurant)
            }

        } else {
            Glide.with(activity).load(R.drawable.restaurant_banner_placeholder)
                .into(holder.ivRestaurant)
        }

        // The cancellation reason line appears only for a non-empty cancel_reason, and is hidden
        // otherwise.
        if (toNonNullString(item.cancel_reason) != "") {
            holder.tvReservationCancelReason.visibility = View.VISIBLE
            holder.tvReservationCancelReason.text =
                "Cancellation Reason: " + item.cancel_reason
        } else {
            holder.tvReservationCancelReason.visibility = View.GONE
        }
    }

    override fun getItemCount(): Int {
        // Matches the list passed in, so positions used in binding stay within its bounds.
        return reservations.size
    }


    /**
     * Looks up every view of the row once when the holder is created.
     */
    inner class ReservationViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var vReservation: View? = null
            private set
        val tvReservationDate: TextView = itemView.findViewById(R.id.tvReservationDate)
        val tvReservationDateTime: TextView = itemView.findViewById(R.id.tvReservationDateTime)
        val tvReservationName: TextView = itemView.findViewById(R.id.tvReservationName)
        val tvReservationEmail: TextView = itemView.findViewById(R.id.tvReservationEmail)
        val tvReservationPhone: TextView = itemView.findViewById(R.id.tvReservationPhone)
        val tvReservationGuest: TextView = itemView.findViewById(R.id.tvReservationGuest)
        val txtAmount: TextView = itemView.findViewById(R.id.txtAmount)
        val txtCard: TextView = itemView.findViewById(R.id.txtCard)
        val tvReservationInstructions: TextView =
            itemView.findViewById(R.id.tvReservationInstructions)
        val tvReservationStatus: TextView = itemView.findViewById(R.id.tvReservationStatus)

        val tvReservationCancelReason: TextView =
            itemView.findViewById(R.id.tvReservationCancelReason)
        val tvReservationId: TextView = itemView.findViewById(R.id.tvReservationId)
        val tvRestaurant: TextView = itemView.findViewById(R.id.tvRestaurant)
        /**
         * The banner image view, which binding always loads, with either a promotion image or the
         * placeholder.
         */
        val ivRestaurant: ImageView = itemView.findViewById(R.id.ivRestaurantBanner)
        val btnRebook: Button = itemView.findViewById(R.id.btnRebook)
        val btnCancel: Button = itemView.findViewById(R.id.btnCancel)

    }
}
