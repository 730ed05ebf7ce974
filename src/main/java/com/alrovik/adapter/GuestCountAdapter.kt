/*
 * Shows guest counts as radio buttons and keeps a single one checked by hand rather than through a
 * RadioGroup. The chosen number lives in the companion's selectedCategory: binding checks the row
 * whose text parses to that value, and each click stores the new value, unchecks the radio
 * remembered in checkedRadio and reports the row to the listener.
 */
package com.alrovik.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton

import androidx.recyclerview.widget.RecyclerView

import com.alrovik.R
import com.alrovik.interface_.RecyclerViewItemClickListener

import java.util.ArrayList

class GuestCountAdapter(

    guest: ArrayList<String>,
    private val onCountClick: RecyclerViewItemClickListener?
) :
    RecyclerView.Adapter<GuestCountAdapter.CategoryViewHolder>() {
    private var guest_count: ArrayList<String> = ArrayList()
    private var checkedRadio: RadioButton? = null

    init {
        guest_count = guest
    }

    private val checkedPosition = -1
    private var lastCheckedPosition = -1

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CategoryViewHolder {
        return CategoryViewHolder(
            LayoutInflater.from(parent.context).inflate(
                R.layout.guest_item, parent, false
            )
        )
    }

    override fun onBindViewHolder(holder: CategoryViewHolder, position: Int) {
        val adapter = this
        // Each entry must parse as an Int, both here and in the click handler, and a non-numeric
        // string throws NumberFormatException.
        val s = guest_count[position]
        holder.rbTitle.text = s
        if (s.toInt() == selectedCategory) {
            holder.rbTitle.isChecked = true
            lastCheckedPosition = position
            // Remembering the bound radio lets a later click uncheck it without a rebind; e.g.
            // with selectedCategory 4, binding the row "4" stores that row's button here.
            checkedRadio = holder.rbTitle
        } else {
            holder.rbTitle.isChecked = false
        }
        holder.rbTitle.setOnClickListener {

            selectedCategory = s.toInt()
            if (checkedRadio != null) {
                checkedRadio!!.isChecked = false
            }
            checkedRadio = (it as RadioButton)

            checkedRadio!!.isChecked = true
            adapter.lastCheckedPosition = position //update,position is just a int:that record the recent selected pos.

            if (onCountClick != null) {
                onCountClick.onItemClick(position, s!!)
            }

        }

    }


    override fun getItemCount(): Int {
        return guest_count.size
    }


    /**
     * Companion values are shared by every instance and outlast any one adapter, so a recreated
     * list shows the earlier choice.
     */
    companion object {
        var selectedCategory = 0
        var selectedDineinCategory = 0
    }

    class CategoryViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        val rbTitle: RadioButton

        init {
            rbTitle = itemView.findViewById(R.id.rbGuest)
        }

    }
}
