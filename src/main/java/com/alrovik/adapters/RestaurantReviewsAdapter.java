/*
 * Shows restaurant reviews, each with its text, an optional restaurant reply, an optional reviewer
 * first name, a star rating and a creation date formatted as dd/MM/yyyy. Rows are inflated with
 * the activity passed to the constructor.
 */
package com.alrovik.adapters;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.iarcuschin.simpleratingbar.SimpleRatingBar;
import com.alrovik.R;
import com.alrovik.common.CommonFunctions;
import com.alrovik.common.Validators;
import com.alrovik.interfaces.RecyclerViewItemClickListener;
import com.alrovik.models.Review;

import java.util.ArrayList;

public class RestaurantReviewsAdapter extends RecyclerView.Adapter<RestaurantReviewsAdapter.RestaurantViewHolder> {

    /**
     * The constructor replaces this initial empty list with the caller's list.
     */
    private ArrayList<Review> reviews = new ArrayList<>();
    private Activity activity;
    private RecyclerViewItemClickListener recyclerViewItemClickListener;

    public RestaurantReviewsAdapter(Activity activity, ArrayList<Review> reviews, RecyclerViewItemClickListener recyclerViewItemClickListener) {
        this.activity = activity;
        this.reviews = reviews;
        this.recyclerViewItemClickListener = recyclerViewItemClickListener;
    }

    @Override
    public RestaurantViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new RestaurantViewHolder(LayoutInflater.from(activity).inflate(R.layout.restaurant_review_item, parent, false));
    }

    /**
     * Every optional part is both shown and hidden here, so a recycled holder never keeps the
     * previous row's reply or name.
     */
    @Override
    public void onBindViewHolder(@NonNull RestaurantViewHolder holder, int position) {
        // Any exception while binding is printed and then swallowed. Views set before the failure
        // keep their new values, and views after it keep whatever the recycled holder showed
        // before.
        try {
            Review review = reviews.get(position);
            holder.tvReview.setText(review.message);
            // The reply block appears only when responce is neither null nor empty by Validators.
            if(!Validators.isNullOrEmpty(review.responce)){
                holder.llRestaurantReply.setVisibility(View.VISIBLE);
                holder.tvRestaurantReply.setText(review.responce);
            }else{
                holder.llRestaurantReply.setVisibility(View.GONE);
            }

            // Only null hides the name, so an empty first_name still leaves a visible but blank
            // view.
            if(review.first_name!=null){
                holder.tvRatingUserName.setVisibility(View.VISIBLE);
                holder.tvRatingUserName.setText(review.first_name);
            }else{
                holder.tvRatingUserName.setVisibility(View.GONE);
            }
            holder.userRating.setRating(review.rating);
            // The created value is passed with the pattern dd/MM/yyyy, giving a two-digit day, a
            // two-digit month and a four-digit year separated by slashes.
            holder.tvDate.setText(CommonFunctions.formatTimestampZulu(review.created, "dd/MM/yyyy"));
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        return reviews.size();
    }

    /**
     * Caches the row's text views, the reply container and the rating bar for reuse on each bind.
     */
    protected class RestaurantViewHolder extends RecyclerView.ViewHolder {
        private TextView tvReview, tvDate, tvRestaurantReply, tvRatingUserName;
        private LinearLayout llRestaurantReply;
        private SimpleRatingBar userRating;

        public RestaurantViewHolder(@NonNull View itemView) {
            super(itemView);
            tvDate = itemView.findViewById(R.id.tvReviewDate);
            tvRestaurantReply = itemView.findViewById(R.id.tvRestaurantReply);
            tvReview = itemView.findViewById(R.id.tvReview);
            tvRatingUserName = itemView.findViewById(R.id.tvRatingUserName);
            llRestaurantReply = itemView.findViewById(R.id.llRestaurantReply);
            userRating = itemView.findViewById(R.id.userRating);
        }
    }
}
