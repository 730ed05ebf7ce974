/*
 * Shows one RecyclerView list that mixes FAQ entries, FAQ categories and Header rows, choosing
 * each row's kind from the element's runtime type. getItemViewType turns each element into one of
 * three integer codes. onCreateViewHolder builds the matching holder, and onBindViewHolder casts
 * both the holder and the element back using the same code. Every row reports clicks to the
 * optional listener with its position and element.
 */
package com.alrovik.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.alrovik.R
import com.alrovik.data.model.FAQ
import com.alrovik.data.model.FAQCategory
import com.alrovik.data.model.Header
import com.alrovik.interface_.RecyclerViewItemClickListener

/**
 * The objects list is held by reference, so callers that change it must then call notifyAdapter.
 * Any element that is neither FAQ nor FAQCategory must be a Header, or binding throws a
 * ClassCastException.
 */
class FaqAdapter(
    private val objects: ArrayList<Any>,
    private val recyclerViewItemClickListener: RecyclerViewItemClickListener?
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * The three codes must stay distinct because they key both holder creation and binding.
     * CATEGORY can be read from outside but only reassigned inside this class.
     */
    var CATEGORY = 0
        private set
    val FAQ = 1
    val STATIC_OPTIONS = 2

    /**
     * FAQ is tested first and everything unmatched falls through to STATIC_OPTIONS. For example, a
     * Header element yields 2.
     */
    override fun getItemViewType(position: Int): Int {
        return if (objects[position] is FAQ) {
            FAQ
        } else if (objects[position] is FAQCategory) {
            CATEGORY
        } else {
            STATIC_OPTIONS
        }
    }

    /**
     * All three holders inflate the same item_faq layout, and only StaticOptionsViewHolder also
     * looks up the unread-count views.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.item_faq, parent, false)
        return if (viewType == FAQ) {
            FaqViewHolder(view)
        } else if (viewType == CATEGORY) {
            FaqCategoryViewHolder(view)
        } else {
            StaticOptionsViewHolder(view)
        }
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        if (getItemViewType(position) == FAQ) {
            val holder = viewHolder as FaqViewHolder
            val faq = objects[position] as FAQ
            holder.tvTitle.text = faq.question
            // The listener keeps the position passed to this bind and reads objects again at click
            // time.
            holder.itemView.setOnClickListener {
                recyclerViewItemClickListener?.onItemClick(position, objects[position])
            }
        }
        if (getItemViewType(position) == CATEGORY) {
            val holder = viewHolder as FaqCategoryViewHolder
            val category = objects[position] as FAQCategory
            holder.tvTitle.text = category.name
            holder.itemView.setOnClickListener {
                recyclerViewItemClickListener?.onItemClick(position, objects[position])
            }
        }
        if (getItemViewType(position) == STATIC_OPTIONS) {
            val holder = viewHolder as StaticOptionsViewHolder
            val header = objects[position] as Header
            holder.tvTitle.text = header.title
            // A count of 0 or less hides the badge. The explicit GONE branch is needed because a
            // recycled holder may still show an earlier row's badge.
            if (header.count > 0) {
                holder.rlUnreadChatCount.visibility = View.VISIBLE
                holder.tvUnreadChatCount.text = header.count.toString()
            } else {
                holder.rlUnreadChatCount.visibility = View.GONE
            }
            holder.itemView.setOnClickListener {
                recyclerViewItemClickListener?.onItemClick(position, objects[position])
            }
        }
    }

    /**
     * Rebinds all rows, which is how edits to the shared objects list reach the screen.
     */
    fun notifyAdapter() {
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return objects.size
    }

    protected class FaqViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val tvTitle: TextView = itemView.findViewById(R.id.tvTitle)
    }

    protected class FaqCategoryViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val tvTitle: TextView = itemView.findViewById(R.id.tvTitle)
    }

    private inner class StaticOptionsViewHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView) {
        val tvTitle: TextView = itemView.findViewById(R.id.tvTitle)
        val rlUnreadChatCount: RelativeLayout = itemView.findViewById(R.id.rlUnreadCount)
        val tvUnreadChatCount: TextView = itemView.findViewById(R.id.tvUnreadCount)
    }
}
