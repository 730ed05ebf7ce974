/*
 * Shows the reviews of the restaurant open in RestaurantDetailsActivity in a vertical list, with
 * its average rating as text and on a rating bar. initViews finds the views and attaches an
 * adapter over the reviews list. onViewCreated then calls updateViews, which copies the
 * restaurant's reviews into that list and fills in the rating texts.
 */
package com.alrovik.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.iarcuschin.simpleratingbar.SimpleRatingBar;
import com.alrovik.R;
import com.alrovik.activity.RestaurantDetailsActivity;
import com.alrovik.adapters.RestaurantReviewsAdapter;
import com.alrovik.base.BaseFragment;
import com.alrovik.models.Restaurant;
import com.alrovik.models.Review;

import java.text.DecimalFormat;
import java.util.ArrayList;

public class RestaurantReviewsFragment extends BaseFragment {

    //views
    private RecyclerView rvReviews;
    private RestaurantReviewsAdapter reviewsAdapter;
    private TextView tvAverageRating;
    private TextView tvRatingInfo;
    private SimpleRatingBar ratingBar;

    //data
    private ArrayList<Review> reviews = new ArrayList<>();
    /**
     * Read once from the static field when this fragment object is created.
     */
    private Restaurant restaurant = RestaurantDetailsActivity.openedRestaurant;

    public RestaurantReviewsFragment() {
    }

    public static RestaurantReviewsFragment getInstance() {
        RestaurantReviewsFragment fragment = new RestaurantReviewsFragment();
        Bundle bundle = new Bundle();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_reviews, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs after super.onViewCreated and uses reviewsAdapter and the text views; if any is
        // still null, the exception is caught inside updateViews and the screen stays as laid out.
        updateViews();
    }

    @Override
    protected void initViews(View view) {
        super.initViews(view);
        try {
            rvReviews = view.findViewById(R.id.rvNearBy);
            tvAverageRating = view.findViewById(R.id.tvAverageRating);
            tvRatingInfo = view.findViewById(R.id.tvRatingInfo);
            ratingBar = view.findViewById(R.id.rating);

            //Reviews Adapter
            reviewsAdapter = new RestaurantReviewsAdapter(getActivity(), reviews, (pos, data) -> reviewClick(pos, data));

            rvReviews.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
            rvReviews.setAdapter(reviewsAdapter);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void updateViews() {
        try {
            // With no restaurant or no reviews list, nothing is updated and the views keep their
            // layout text. Otherwise reviews is replaced by the restaurant's list, so repeated
            // calls do not stack entries.
            if (restaurant != null && restaurant.reviews != null) {
                reviews.clear();
                reviews.addAll(restaurant.reviews);

                reviewsAdapter.notifyDataSetChanged();


                // '#.#' keeps one decimal and drops a trailing zero: 4.36 shows '4.4/5' and 4.0
                // shows '4/5'.
                DecimalFormat df1 = new DecimalFormat("#.#");
                tvAverageRating.setText(df1.format(restaurant.average_rating) + "/5");
                ratingBar.setRating(restaurant.average_rating);

                if (restaurant.reviews != null) {
                    // An empty list still reaches here and shows 'Based on 0 reviews from
                    // customers'.
                    tvRatingInfo.setText(String.format("Based on %d reviews from customers", restaurant.reviews.size()));

                } else {
                    tvRatingInfo.setText("No rating yet");
                }

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void reviewClick(int pos, Object data) {

    }
}
