/*
 * Shows cuisines as tappable cards and lets the user toggle each one's selection, with at most
 * five selected at once. Each Cuisine object holds its own selected flag. The running total is
 * kept in the shared CuisineBottomSheetFragment.selectedCuisineCount, so a tap must change the
 * flag and the count together. After a toggle the whole list is redrawn, and the listener gets the
 * position and the cuisine with its new state.
 */
package com.alrovik.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast

import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.alrovik.R
import com.alrovik.data.model.Cuisine
import com.alrovik.ui.become_partner.CuisineBottomSheetFragment
import com.alrovik.interface_.RecyclerViewItemClickListener

import java.util.ArrayList

class CuisionitemAdapter(
    private val activity: Context,
    private val cuisineArrayList: ArrayList<Cuisine>,
    private val recyclerViewItemClickListener: RecyclerViewItemClickListener?
) : RecyclerView.Adapter<CuisionitemAdapter.CuisionViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CuisionViewHolder {
        return CuisionViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.cuisine_item, parent, false))
    }

    override fun onBindViewHolder(holder: CuisionViewHolder, position: Int) {
        val cuisine = cuisineArrayList[position]
        // Selected cards show white text on black. The else branch sets both colours too, because
        // a recycled holder may still carry the selected look from another item.
        if (cuisine.isSelected) {
            holder.tvCuision.setTextColor(ContextCompat.getColor(activity, R.color.white))
            holder.cvCuision.setCardBackgroundColor(ContextCompat.getColor(activity, R.color.black))
        } else {
            holder.tvCuision.setTextColor(ContextCompat.getColor(activity, R.color.black))
            holder.cvCuision.setCardBackgroundColor(ContextCompat.getColor(activity, R.color.white))
        }
        holder.tvCuision.text = cuisine.cuisine_name
        // The click listener is replaced on every bind, so it always acts on the cuisine bound
        // here.
        holder.cvCuision.setOnClickListener {
            if (!cuisine.isSelected) {
                // Check if already 5 cuisines selected
                if (CuisineBottomSheetFragment.selectedCuisineCount >= 5) {
                    // A tap that would make a sixth selection is rejected before the count or the
                    // item changes. With the count at 5, it stays 5 and the item stays unselected.
                    Toast.makeText(holder.cvCuision.context, "Maximum of 5 cuisines selected", Toast.LENGTH_SHORT).show()
                    return@setOnClickListener
                }
                CuisineBottomSheetFragment.selectedCuisineCount++
                cuisine.isSelected = true
                notifyDataSetChanged()  // refresh all items
                recyclerViewItemClickListener?.onItemClick(position, cuisine)
            } else {
                // Deselecting has no lower-bound check. It relies on the count having been raised
                // when this item was selected.
                CuisineBottomSheetFragment.selectedCuisineCount--
                cuisine.isSelected = false
                notifyDataSetChanged()  // refresh all items
                recyclerViewItemClickListener?.onItemClick(position, cuisine)
            }
        }

    }

    override fun getItemCount(): Int {
        return cuisineArrayList.size
    }

    inner class CuisionViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val tvCuision: TextView = itemView.findViewById(R.id.tvCuisine)
        val cvCuision: CardView = itemView.findViewById(R.id.cvCuisine)
    }
}
