/*
 * Shows cuisines as checkboxes that allow several choices at once. Each Cuisine's isSelected flag
 * holds the stored state, and selectedCuisines is the list handed to the listener. Binding
 * restores each box from its flag. Each change sets or clears the flag, adds or removes the
 * cuisine in the list, and passes the whole list to onCuisineClick.
 */
package com.alrovik.adapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox

import androidx.recyclerview.widget.RecyclerView

import com.alrovik.R
import com.alrovik.data.model.Cuisine
import com.alrovik.interface_.RecyclerViewItemClickListener

import java.util.ArrayList

class HomeCuisineAdapter(private val activity: Activity, categories: ArrayList<Cuisine>, selectedCuisine: Int, private val onCuisineClick: RecyclerViewItemClickListener?) :
    RecyclerView.Adapter<HomeCuisineAdapter.CuisineViewHolder>() {
    private var categories: ArrayList<Cuisine> = ArrayList()
    /**
     * Passed to the listener as the same list object on every change, so the receiver holds the
     * adapter's live selection rather than a snapshot.
     */
    var selectedCuisines: ArrayList<Cuisine> = ArrayList()
    var selectedCuisine: Int = 0

    init {
        this.categories = categories
        this.selectedCuisine = selectedCuisine
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CuisineViewHolder {
        return CuisineViewHolder(
            LayoutInflater.from(activity).inflate(
                R.layout.home_cuisine_item, parent, false
            )
        )
    }

    override fun onBindViewHolder(holder: CuisineViewHolder, position: Int) {
        val adapter = this
        val cuisine: Cuisine = categories[position]
        holder.cbCuisine.text = cuisine.cuisine_name
        // The listener is set before isChecked is restored on purpose, so the restore fires it
        // again and a new adapter rebuilds selectedCuisines from the flags; a report that matches
        // both the flag and the list changes nothing.
        holder.cbCuisine.setOnCheckedChangeListener { buttonView, isChecked ->
            if (isChecked == cuisine.isSelected && isChecked == adapter.selectedCuisines.contains(cuisine))
                return@setOnCheckedChangeListener
            // Checking an unselected cuisine sets its flag and appends it; e.g. with [Thai]
            // selected, checking Greek gives [Thai, Greek] and the listener receives that list
            // with Greek's position.
            if (isChecked) {
                cuisine.isSelected = true
                adapter.selectedCuisines.add(cuisine)
            } else {
                // remove drops the first element equal to the cuisine, so the list follows
                // whatever equality Cuisine defines.
                adapter.selectedCuisines.remove(cuisine)
                cuisine.isSelected = false
            }
            if (onCuisineClick != null) {
                onCuisineClick.onItemClick(position, adapter.selectedCuisines)
            }
        }
        holder.cbCuisine.isChecked = cuisine.isSelected
    }

    override fun getItemCount(): Int {


        return categories.size
    }

    inner class CuisineViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val cbCuisine: CheckBox

        init {
            cbCuisine = itemView.findViewById(R.id.cbCuisine)
        }
    }
}
