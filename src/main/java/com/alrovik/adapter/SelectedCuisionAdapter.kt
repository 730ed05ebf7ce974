/*
 * Lists the cuisines a user has selected, each with a remove icon. Tapping the icon decrements the
 * static selectedCuisineCount on CuisineBottomSheetFragment, then reports the position and the
 * Cuisine to the optional listener. The adapter never removes the entry from selectedlist or
 * notifies itself, so the row stays until other code changes the list and refreshes it.
 */
package com.alrovik.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.alrovik.R
import com.alrovik.data.model.Cuisine
import com.alrovik.ui.become_partner.CuisineBottomSheetFragment
import com.alrovik.interface_.RecyclerViewItemClickListener

class SelectedCuisionAdapter(
    private val context: Context,
    private val selectedlist: ArrayList<Cuisine>,
    private val itemSelectListener: RecyclerViewItemClickListener?
) : RecyclerView.Adapter<SelectedCuisionAdapter.RemoveCusionHolder>() {


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RemoveCusionHolder {
        return RemoveCusionHolder(LayoutInflater.from(parent.context).inflate(R.layout.cuision_remove_items, parent, false))
    }

    override fun onBindViewHolder(holder: RemoveCusionHolder, position: Int) {
        val cuision: Cuisine = selectedlist[position]
        holder.tvCuision.text = cuision.cuisine_name
        holder.ivRemoveitem.setOnClickListener {
            // The shared counter is decremented before the listener runs, so the listener already
            // sees the reduced count. The decrement happens even when itemSelectListener is null.
            CuisineBottomSheetFragment.selectedCuisineCount-=1
            // position is captured at bind time, so it refers to the row's index as of its last
            // bind.
            itemSelectListener?.onItemClick(position, cuision)
        }
    }

    inner class RemoveCusionHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val ivRemoveitem: ImageView = itemView.findViewById<ImageView>(R.id.ivRemove)
        val tvCuision: TextView = itemView.findViewById<TextView>(R.id.tvSelectedCuisine)
    }

    override fun getItemCount(): Int {
        return selectedlist.size
    }
}
