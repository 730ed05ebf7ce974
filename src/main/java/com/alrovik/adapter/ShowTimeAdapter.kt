/*
 * Shows a list of time slots in a RecyclerView, marking the slot whose name matches the one chosen
 * at construction with a check icon. Taps on a row go to the optional click listener with that
 * row's position and slot. The list and the selection are both fixed when the adapter is created.
 */
package com.alrovik.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.alrovik.R
import com.alrovik.data.model.TimeSlot
import com.alrovik.interface_.RecyclerViewItemClickListener

class ShowTimeAdapter(private val selectedTimeSlot: TimeSlot?, private var deliveryList: ArrayList<TimeSlot>, private val recyclerViewItemClickListener: RecyclerViewItemClickListener?) :
    RecyclerView.Adapter<ShowTimeAdapter.ViewHolder>() {

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val textView: TextView
        val rlTimeSlots: RelativeLayout
        val ivSelected: ImageView

        init {
            textView = itemView.findViewById<View>(R.id.tvTime) as TextView
            rlTimeSlots = itemView.findViewById<View>(R.id.rlTime) as RelativeLayout
            ivSelected = itemView.findViewById<View>(R.id.ivSelectedTime) as ImageView
        }
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val itemView = LayoutInflater.from(parent.context)
            .inflate(R.layout.show_time_item, parent, false)
        return ViewHolder(itemView)
    }
    /**
     * A row counts as selected when its name equals selectedTimeSlot's name ignoring case, so
     * "10:00 am" matches "10:00 AM"; with no selected slot, no row is marked. INVISIBLE rather
     * than GONE keeps the icon's space, so the text does not shift between rows.
     */
    override fun onBindViewHolder(holder: ViewHolder, @SuppressLint("RecyclerView") position: Int) {

        if (selectedTimeSlot != null && deliveryList.get(position).name.equals(selectedTimeSlot.name, true)){
            holder.ivSelected.visibility = ImageView.VISIBLE
        } else {
            holder.ivSelected.visibility = ImageView.INVISIBLE
        }

        holder.textView.text = deliveryList[position].name

        holder.rlTimeSlots.setOnClickListener(View.OnClickListener {

            recyclerViewItemClickListener?.onItemClick(position, deliveryList[position])

        })
    }

    override fun getItemCount(): Int {
        return deliveryList.size
    }


}
