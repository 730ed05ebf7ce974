/*
 * Shows allergy entries in a RecyclerView and styles each row by its icon value: a positive icon
 * is drawn beside black text, while -1 marks a toggle entry drawn in dark grey. Clicking a toggle
 * hands its position and item to one of two listeners, chosen by the toggle's title, and clicks on
 * other rows do nothing.
 */
package com.alrovik.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.alrovik.R
import com.alrovik.data.model.AllergyItem
import com.alrovik.interface_.RecyclerViewItemClickListener

import java.util.ArrayList

class AllergiesAdapter(
    private var allergies: ArrayList<AllergyItem>,
    recyclerViewItemClickListener: RecyclerViewItemClickListener,
    private val lessClickListener: RecyclerViewItemClickListener
) : RecyclerView.Adapter<AllergiesAdapter.AllergyViewHolder>() {

    /**
     * Receives clicks on the "more" toggle; the constructor's first listener is stored here under
     * this name.
     */
    private val moreClickListener: RecyclerViewItemClickListener = recyclerViewItemClickListener

    class AllergyViewHolder(val view: View) : RecyclerView.ViewHolder(view) {
        val tvTitle: TextView = itemView.findViewById(R.id.tvTitle)
        val ivAllergy: ImageView = itemView.findViewById(R.id.ivAllergy)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AllergyViewHolder {
        val v = LayoutInflater.from(parent.context).inflate(R.layout.allery_item_with_text, parent, false)
        return AllergyViewHolder(v)
    }

    override fun onBindViewHolder(holder: AllergyViewHolder, position: Int) {
        val item = allergies[position]
        holder.tvTitle.text = item.title
        holder.tvTitle.isSelected = true
        val context = holder.itemView.context
        // Positive icons are treated as drawable resource IDs; an icon of 0, or any negative value
        // other than -1, sets no image and leaves the text black.
        if (item.icon > 0) {
            holder.ivAllergy.setImageResource(item.icon)
            holder.tvTitle.setTextColor(ContextCompat.getColor(context, R.color.black))
        } else {
            // An icon of -1 marks the "more"/"less" toggle entries
            if (item.icon == -1)
                holder.tvTitle.setTextColor(ContextCompat.getColor(context, R.color.dark_grey_color))
            else
                holder.tvTitle.setTextColor(ContextCompat.getColor(context, R.color.black))
        }

        holder.view.setOnClickListener {
            // Uses the position captured at bind time; a title equal to "more" ignoring case goes
            // to moreClickListener, and any other toggle title, such as "Less", goes to
            // lessClickListener.
            if (item.icon == -1) {
                if (item.title.equals("more", ignoreCase = true)) {
                    moreClickListener.onItemClick(position, item)
                } else
                    lessClickListener.onItemClick(position, item)
            }
        }
    }

    override fun getItemCount(): Int {
        return allergies.size
    }
}
