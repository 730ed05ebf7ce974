/*
 * Shows menu categories as radio buttons with at most one checked, serving either the delivery or
 * the dine-in menu depending on isDinein. The chosen category id is kept in companion-object
 * variables, so it is shared by every instance of this adapter and outlives any one of them. On
 * bind, a row is checked when its category_id equals the stored id. A tap updates the stored id
 * and the checked button, then reports to onCuisineClick.
 */
package com.alrovik.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
import androidx.recyclerview.widget.RecyclerView
import com.alrovik.R
import com.alrovik.data.model.Category
import com.alrovik.interface_.RecyclerViewItemClickListener

class RestaurantMenuCategoryAdapter(
    private var categories: ArrayList<Category> = ArrayList(),
    private val isDinein: Boolean,
    private val onCuisineClick: RecyclerViewItemClickListener?
) :
    RecyclerView.Adapter<RestaurantMenuCategoryAdapter.CategoryViewHolder>() {

    private val checkedPosition = -1
    private var lastCheckedPosition = -1
    /**
     * Holds the button most recently checked, either by a bind or by a tap. A tap unchecks this
     * button before checking the tapped one.
     */
    private var checkedRadio: RadioButton? = null

    companion object {
        /**
         * Both ids start at 0, so no row is checked until a category has id 0 or the user taps
         * one.
         */
        var selectedCategory = 0
        var selectedDineinCategory = 0
    }

    class CategoryViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val rbTitle: RadioButton = itemView.findViewById(R.id.rbTitle)
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CategoryViewHolder {
        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.home_category_item, parent, false)
        return CategoryViewHolder(view)
    }

    override fun onBindViewHolder(holder: CategoryViewHolder, position: Int) {
        val category = categories[position]
        // The two branches differ only in which companion variable they read and write.
        if (!isDinein) {
            holder.rbTitle.text = category.category_name
            if (category.category_id == selectedCategory) {
                holder.rbTitle.isChecked = true
                lastCheckedPosition = position
                checkedRadio = holder.rbTitle
            } else {
                holder.rbTitle.isChecked = false
            }
            // The listener captures this bind's category and position, which are passed to
            // onCuisineClick.
            holder.rbTitle.setOnClickListener { v ->
                selectedCategory = category.category_id
                checkedRadio?.setChecked(false)
                checkedRadio = v as RadioButton
                checkedRadio?.setChecked(true)
                lastCheckedPosition = position
                onCuisineClick?.onItemClick(position, category)

            }
        } else {
            holder.rbTitle.text = category.category_name
            if (category.category_id == selectedDineinCategory) {
                holder.rbTitle.isChecked = true
                lastCheckedPosition = position
                checkedRadio = holder.rbTitle
            } else {
                holder.rbTitle.isChecked = false
            }
            holder.rbTitle.setOnClickListener { v ->
                selectedDineinCategory = category.category_id
                checkedRadio?.setChecked(false)
                checkedRadio = v as RadioButton
                checkedRadio?.setChecked(true)
                lastCheckedPosition = position
                onCuisineClick?.onItemClick(position, category)

            }
        }
    }

    override fun getItemCount(): Int = categories.size

}
