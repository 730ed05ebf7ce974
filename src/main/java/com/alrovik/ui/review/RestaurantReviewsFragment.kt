/*
 * Shows a restaurant's reviews in a vertical list with the average rating and the number of
 * reviews. onViewCreated first takes the restaurant from RestaurantDetail.openedRestaurant and, if
 * arguments are present, parses a JSON review list and the rating values from them. initViews then
 * binds the views and builds the adapter from the same reviews list. Finally updateViews fills
 * that list from the restaurant and sets the rating texts. updateReview can be called from
 * outside, but only after initViews has created the adapter.
 */
package com.alrovik.ui.review

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.iarcuschin.simpleratingbar.SimpleRatingBar
import com.alrovik.R
import com.alrovik.adapter.RestaurantReviewsAdapter
import com.alrovik.data.local.my_preferences.MyPreferences
import com.alrovik.data.model.Restaurant
import com.alrovik.data.model.Review
import com.alrovik.di.AppModule
import com.alrovik.interface_.RecyclerViewItemClickListener
import com.alrovik.ui.base.Application
import com.alrovik.ui.restaurant_details.RestaurantDetail
import java.text.DecimalFormat

class RestaurantReviewsFragment : Fragment() {
  var reviews: ArrayList<Review> = ArrayList()
  var average_rating = 0f
  var total_reviews = 0

  private var rvNearBy: RecyclerView? = null
  private var tvAverageRating: TextView? = null
  private var tvRatingInfo: TextView? = null
  private var rating: SimpleRatingBar? = null

  private var reviewsAdapter: RestaurantReviewsAdapter? = null
  private var restaurant: Restaurant? = null

  private fun RestaurantReviewsFragment.initViews(view: View) {
    try {
      rvNearBy = view.findViewById(R.id.rvNearBy)
      tvAverageRating = view.findViewById(R.id.tvAverageRating)
      tvRatingInfo = view.findViewById(R.id.tvRatingInfo)
      rating = view.findViewById(R.id.rating)

      reviewsAdapter = RestaurantReviewsAdapter(reviews, object : RecyclerViewItemClickListener {
        override fun onItemClick(position: Int, data: Any?) {
        }
      })
      setAdapter()

    } catch (e: Exception) {
      e.printStackTrace()
    }
  }

  private fun RestaurantReviewsFragment.setAdapter() {
    rvNearBy!!.layoutManager = LinearLayoutManager(activity, RecyclerView.VERTICAL, false)
    rvNearBy!!.adapter = reviewsAdapter
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    restaurant = RestaurantDetail.openedRestaurant
    if (arguments != null) {
      // The TypeToken keeps the List<Review> element type at runtime, so Gson can build Review
      // objects.
      val listType = object : TypeToken<List<Review>>() {}.type
      reviews.addAll(
        Gson().fromJson<Collection<Review>>(
          requireArguments().getString("reviewList"), listType
        )
      )
      // Bundle.getFloat and getInt return 0 when the key is missing, so an absent rating reads as
      // 0f.
      average_rating = requireArguments().getFloat("avrage_rating")
      total_reviews = requireArguments().getInt("total_review")
    }
    // initViews must run before updateViews, because updateViews dereferences the adapter and
    // views it creates. Exceptions in either call are caught and printed.
    initViews(view)
    updateViews()
  }

  fun updateReview(reviews: ArrayList<Review>) {
    // This throws if the view was never created. Afterwards updateViews replaces the list with the
    // restaurant's reviews whenever the restaurant has any.
    reviewsAdapter!!.updateReview(reviews)
    updateViews()
  }

  private fun RestaurantReviewsFragment.updateViews() {
    try {
      if (restaurant != null) {
        if (restaurant!!.reviews != null) {
          val reviews = restaurant!!.reviews!!
          // This discards any reviews parsed from the arguments, so the restaurant's own list
          // takes precedence.
          this.reviews.clear()
          this.reviews.addAll(reviews)
          reviewsAdapter!!.notifyDataSetChanged()

          // "#.#" keeps at most one decimal, so 3.86 shows as "3.9/5" and 4.0 shows as "4/5".
          val format = DecimalFormat("#.#")
          tvAverageRating!!.text = format.format(restaurant!!.average_rating.toDouble()) + "/5"
          rating!!.rating = restaurant!!.average_rating
          if (restaurant!!.reviews != null) {
            // The count is the size of the list, so three reviews give "Based on 3 reviews from
            // customers".
            tvRatingInfo!!.text = String.format(
              "Based on %d reviews from customers", restaurant!!.reviews!!.size
            )
          } else {
            tvRatingInfo!!.text = "No rating yet"
          }
        }
      }
    } catch (e: Exception) {
      e.printStackTrace()
    }
  }

  override fun onCreateView(
    inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
  ): View? {
    return inflater.inflate(R.layout.fragment_reviews, container, false)
  }

  /**
   * This is resolved when the fragment is constructed, so Application.context must already be set
   * or the !! throws.
   */
  private val myPreferences: MyPreferences = AppModule.providePreferences(Application.context!!)
}
