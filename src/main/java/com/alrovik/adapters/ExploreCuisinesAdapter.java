/*
 * Shows cuisines as tappable cards, each with its name and an image loaded through Glide. A
 * placeholder is used when the URL is missing or the load fails. A card tap reports the bound
 * position and `Cuisine` to the listener.
 */
package com.alrovik.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.alrovik.R;
import com.alrovik.common.Validators;
import com.alrovik.interfaces.RecyclerViewItemClickListener;
import com.alrovik.models.Cuisine;

import java.util.ArrayList;

public class ExploreCuisinesAdapter extends RecyclerView.Adapter<ExploreCuisinesAdapter.CategoryViewHolder> {
    /**
     * The empty initial list is replaced by the constructor argument. The caller's list is kept by
     * reference, so its changes show after a notify.
     */
    private ArrayList<Cuisine> cuisines = new ArrayList<>();
    private RecyclerViewItemClickListener onCategoryClick;

    public ExploreCuisinesAdapter(ArrayList<Cuisine> list, RecyclerViewItemClickListener onCategoryClick) {
        this.cuisines = list;
        this.onCategoryClick = onCategoryClick;
    }

    @NonNull
    @Override
    public CategoryViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new CategoryViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.explore_category_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull final CategoryViewHolder holder, final int position) {
        Context context = holder.itemView.getContext();
        Cuisine cuisine = this.cuisines.get(position);
        holder.tvCategory.setText(cuisine.cuisine_name);
        // Glide's `error` placeholder covers a URL that fails to load. A null or empty URL loads
        // the placeholder directly.
        if (!Validators.isNullOrEmpty(cuisine.image_url)) {
            Glide.with(context).load(cuisine.image_url).centerCrop().placeholder(R.drawable.restaurant_banner_placeholder).error(R.drawable.restaurant_banner_placeholder).into(holder.ivCategory);
        } else {
            Glide.with(context).load(R.drawable.restaurant_banner_placeholder).into(holder.ivCategory);
        }
        // Custom click listner for category open
        holder.cvCategory.setOnClickListener(view -> {
            // A null listener makes taps do nothing. The position is the one at bind time.
            if (onCategoryClick != null) {
                onCategoryClick.onItemClick(position, cuisine);
            }
        });
    }

    @Override
    public int getItemCount() {
        return cuisines.size();
    }

    /**
     * Looks up the name, image and card views once per holder.
     */
    protected static class CategoryViewHolder extends RecyclerView.ViewHolder {
        private TextView tvCategory;
        private ImageView ivCategory;
        private CardView cvCategory;

        public CategoryViewHolder(View view) {
            super(view);
            tvCategory = view.findViewById(R.id.tvCategory);
            ivCategory = view.findViewById(R.id.ivCategory);
            cvCategory = view.findViewById(R.id.cvCuisine);
        }
    }
}
