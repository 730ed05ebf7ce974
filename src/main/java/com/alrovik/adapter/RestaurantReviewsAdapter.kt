/*
 * Shows a list of Review records as RecyclerView rows inflated from restaurant_review_item, with
 * each view holder caching its child views once. onBindViewHolder fills in the message, an
 * optional restaurant reply block, an optional author name, the star rating and a formatted
 * creation date. updateReview replaces the backing list and redraws every row.
 */
package com.alrovik.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.iarcuschin.simpleratingbar.SimpleRatingBar
import com.alrovik.R
import com.alrovik.data.model.Review
import com.alrovik.interface_.RecyclerViewItemClickListener
import com.alrovik.ui.utils.formatTimestampZulu
import com.alrovik.ui.utils.toNonNullString

class RestaurantReviewsAdapter(
    private var reviews: ArrayList<Review> = arrayListOf(),
    private val recyclerViewItemClickListener: RecyclerViewItemClickListener
) : RecyclerView.Adapter<RestaurantReviewsAdapter.RestaurantViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RestaurantViewHolder {
        return RestaurantViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.restaurant_review_item, parent, false)
        )
    }

    override fun onBindViewHolder(holder: RestaurantViewHolder, position: Int) {
        val review = reviews[position]
        holder.tvReview.text = review.message

        // The reply block appears only when responce, after toNonNullString, is not the empty
        // string. Both branches set visibility because a recycled holder keeps whatever state the
        // previous row left on it.
        if(review.responce.toNonNullString() != ""){
            holder.llRestaurantReply.visibility = View.VISIBLE
            holder.tvRestaurantReply.text = review.responce
        } else {
            holder.llRestaurantReply.visibility = View.GONE
        }
        // The name is hidden only when first_name is null. A non-null empty name still leaves the
        // view visible, just with no text.
        if (review.first_name != null) {
            holder.tvRatingUserName.visibility = View.VISIBLE
            holder.tvRatingUserName.text = review.first_name
        } else {
            holder.tvRatingUserName.visibility = View.GONE
        }

        holder.userRating.rating = review.rating
        // created is passed through formatTimestampZulu with a pattern of two-digit day, two-digit
        // month and four-digit year, separated by slashes.
        holder.tvDate.text = formatTimestampZulu(review.created, "dd/MM/yyyy")
    }

    override fun getItemCount(): Int {
        return reviews.size
    }

    /**
     * The adapter keeps the caller's list reference instead of copying it, so later edits to that
     * list change what the adapter reads. notifyDataSetChanged rebinds every visible row.
     */
    fun updateReview(reviews: ArrayList<Review>) {
        this.reviews = reviews
        notifyDataSetChanged()
    }

    inner class RestaurantViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val tvDate: TextView = itemView.findViewById(R.id.tvReviewDate)
        val tvRestaurantReply: TextView = itemView.findViewById(R.id.tvRestaurantReply)
        val tvReview: TextView = itemView.findViewById(R.id.tvReview)
        val tvRatingUserName: TextView = itemView.findViewById(R.id.tvRatingUserName)
        val llRestaurantReply: LinearLayout = itemView.findViewById(R.id.llRestaurantReply)
        val userRating: SimpleRatingBar = itemView.findViewById(R.id.userRating)
    }
}
