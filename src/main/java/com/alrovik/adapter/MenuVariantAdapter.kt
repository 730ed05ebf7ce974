/*
 * Lists menu variants as rows, where the chosen one shows a done icon and the rest show a grey
 * dot. The chosen variant's id is held in the companion's selectedVariant, which every instance
 * shares. Binding reads it to pick each row's icon and checkbox state. A row click writes it,
 * swaps the icon on the previously marked row through checkedImage, and reports the Variant to the
 * listener.
 */
package com.alrovik.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.alrovik.R
import com.alrovik.data.model.Variant
import com.alrovik.interface_.RecyclerViewItemClickListener

import java.util.ArrayList

class MenuVariantAdapter(private var categories: ArrayList<Variant>, private val recyclerViewItemClickListener: RecyclerViewItemClickListener?) :
    RecyclerView.Adapter<MenuVariantAdapter.MenuItemAddOnViewHolder>() {
    companion object {
        var selectedVariant = 0
    }
    private val checkedPosition = -1
    private var lastCheckedPosition = -1
    private var checkedImage: ImageView? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MenuItemAddOnViewHolder {
        return MenuItemAddOnViewHolder(
            LayoutInflater.from(parent.context).inflate(
                R.layout.menu_variant_item, parent, false
            )
        )
    }

    override fun onBindViewHolder(holder: MenuItemAddOnViewHolder, position: Int) {
        val adapter = this
        val variant: Variant = categories[position]
        holder.tvTitle.text = variant.sub_name
        // Binding compares selectedVariant with variant.id, the same field a click stores.
        if (variant.id == selectedVariant) {
            holder.cbSelect.isChecked = true

            holder.ivSelect.setImageResource(R.drawable.ic_baseline_done_24)
            lastCheckedPosition = position
            // Keeping the marked row's ImageView lets the next click reset that icon directly
            // instead of rebinding the list.
            checkedImage = holder.ivSelect
        } else {
            holder.ivSelect.setImageResource(R.drawable.dot_grey_circle)
            holder.cbSelect.isChecked = false

        }

        // The whole row handles clicks. Only the icons change here, and cbSelect catches up with
        // selectedVariant the next time the row is bound.
        holder.view.setOnClickListener {
            //Store ID
            selectedVariant = variant.id
            //Unselect Previous Select
            if (checkedImage != null) checkedImage!!.setImageResource(R.drawable.dot_grey_circle)

            // E.g. with variant 7 marked, tapping variant 9 stores 9, greys the icon on row 7 and
            // puts the done icon on row 9.
            holder.ivSelect.setImageResource(R.drawable.ic_baseline_done_24)
            checkedImage = holder.ivSelect

            adapter.lastCheckedPosition = position //update,position is just a int:that record the recent selected pos.
            if (recyclerViewItemClickListener != null) {
                recyclerViewItemClickListener.onItemClick(position, variant)
            }

        }

    }


    override fun getItemCount(): Int {
        return categories.size
    }

    inner class MenuItemAddOnViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val tvTitle: TextView = itemView.findViewById(R.id.tvTitle)
        val ivSelect: ImageView = itemView.findViewById(R.id.ivSelect)
        val cbSelect: CheckBox = itemView.findViewById(R.id.cbSelect)
        /**
         * The row view is kept so the click listener covers the whole item, not just the icon or
         * the box.
         */
        val view = itemView


    }
}
