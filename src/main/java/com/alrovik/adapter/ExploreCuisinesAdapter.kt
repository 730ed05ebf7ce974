/*
 * Shows cuisines as cards with a name and an image loaded through Glide, and reports which cuisine
 * card was tapped. The class is open, so other adapters may extend it. It holds the given list by
 * reference, and the list's size drives getItemCount.
 */
package com.alrovik.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.alrovik.R
import com.alrovik.data.model.Cuisine
import com.alrovik.interface_.RecyclerViewItemClickListener
import com.alrovik.ui.utils.Validators

import java.util.ArrayList

open class ExploreCuisinesAdapter(
    private var cuisines: ArrayList<Cuisine>,
    private val onCategoryClick: RecyclerViewItemClickListener?
) : RecyclerView.Adapter<ExploreCuisinesAdapter.CategoryViewHolder>() {

    /**
     * The holder looks up its three views once, at creation, so each bind only sets their content.
     */
    class CategoryViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val tvCategory: TextView = itemView.findViewById(R.id.tvCategory)
        val ivCategory: ImageView = itemView.findViewById(R.id.ivCategory)
        val cvCategory: CardView = itemView.findViewById(R.id.cvCuisine)

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CategoryViewHolder {
        return CategoryViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.explore_category_item, parent, false))
    }

    override fun onBindViewHolder(holder: CategoryViewHolder, position: Int) {
        val context = holder.itemView.context
        val cuisine = cuisines[position]
        holder.tvCategory.text = cuisine.cuisine_name
        // With a non-empty URL, Glide shows the placeholder while loading and again if the load
        // fails, so the image area is never left blank. centerCrop fills the view's bounds.
        if (!Validators.isNullOrEmpty(cuisine.image_url)) {
            Glide.with(context).load(cuisine.image_url).centerCrop()
                .placeholder(R.drawable.restaurant_banner_placeholder)
                .error(R.drawable.restaurant_banner_placeholder)
                .into(holder.ivCategory)
        } else {
            // The placeholder also goes through Glide rather than being set directly. This
            // replaces any pending request left on this recycled ImageView by an earlier bind.
            Glide.with(context).load(R.drawable.restaurant_banner_placeholder)
                .into(holder.ivCategory)
        }
        holder.cvCategory.setOnClickListener {
            // The position and cuisine sent here are the ones captured at this bind.
            onCategoryClick?.onItemClick(position, cuisine)
        }
    }

    override fun getItemCount(): Int = cuisines.size
}
