/*
 * Shows suggested chat questions in a RecyclerView. Each ChatSubQuestion element becomes a
 * clickable row with its question text, and any other element becomes a blank view. The view type
 * carries the layout to inflate, onCreateViewHolder turns it into a holder, and onBindViewHolder
 * fills in the text and passes the position and question of a tapped row to the optional listener.
 */
package com.alrovik.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.alrovik.R
import com.alrovik.data.model.ChatSubQuestion
import com.alrovik.interface_.RecyclerViewItemClickListener

open class ChatDefaultQuestionsAdapter(
    var objects: ArrayList<Any>,
    private val recyclerViewItemClickListener: RecyclerViewItemClickListener?
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    // The layout resource id doubles as the view type
    override fun getItemViewType(position: Int): Int {
        // Any element that is not a ChatSubQuestion falls back to the default view type, for
        // which onCreateViewHolder creates a blank view instead of inflating.
        return when (objects[position]) {
            is ChatSubQuestion -> R.layout.item_default_questions_item
            else -> super.getItemViewType(position)
        }
    }

    /**
     * View type 0, the default for elements that are not questions, gets a bare View with no
     * layout. Any other type is inflated as a layout id. Only the question layout gets a holder
     * with a title, and every other inflated type is wrapped as empty.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = if (viewType == 0) View(parent.context)
        else LayoutInflater.from(parent.context).inflate(viewType, parent, false)
        return when (viewType) {
            R.layout.item_default_questions_item -> ChatQuestionViewHolder(view)
            else -> EmptyViewHolder(view)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (getItemViewType(position)) {
            R.layout.item_default_questions_item -> {
                // This cast holds because onCreateViewHolder builds a ChatQuestionViewHolder for
                // this same view type.
                holder as ChatQuestionViewHolder
                val subQuestion = objects[position] as ChatSubQuestion
                holder.tvTitle.text = subQuestion.question
                holder.itemView.setOnClickListener {
                    recyclerViewItemClickListener?.onItemClick(position, subQuestion)
                }
            }
        }
    }

    override fun getItemCount(): Int {
        return objects.size
    }

    protected class ChatQuestionViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val tvTitle: TextView = itemView.findViewById(R.id.tvTitle)
    }

    protected class EmptyViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
}
