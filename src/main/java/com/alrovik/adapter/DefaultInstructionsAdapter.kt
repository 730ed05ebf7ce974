/*
 * Lists checkout instruction messages as checkboxes and writes each checkbox's checked state back
 * into its DefaultInstructions item. Every change reports the position together with the whole
 * list, so the listener can read all current selections at once.
 */
package com.alrovik.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox

import androidx.recyclerview.widget.RecyclerView

import com.alrovik.R
import com.alrovik.data.model.DefaultInstructions
import com.alrovik.interface_.RecyclerViewItemClickListener

import java.util.ArrayList

class DefaultInstructionsAdapter(
    private val checkoutMessages: ArrayList<DefaultInstructions>,
    private val recyclerViewItemClickListener: RecyclerViewItemClickListener?
) : RecyclerView.Adapter<DefaultInstructionsAdapter.InstructionViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): InstructionViewHolder {
        return InstructionViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_default_instruction, parent, false))
    }

    override fun onBindViewHolder(holder: InstructionViewHolder, position: Int) {
        // Detach the listener of a recycled holder so it doesn't update the previous item
        holder.rbMessage.setOnCheckedChangeListener(null)
        // No listener is attached while isChecked is set here, so binding does not count as a user
        // change for this item.
        holder.rbMessage.isChecked = checkoutMessages[position].isSelected
        holder.rbMessage.text = checkoutMessages[position].message
        holder.rbMessage.setOnCheckedChangeListener { _, isChecked ->
            checkoutMessages[position].isSelected = isChecked
            // Both checking and unchecking are reported, so the listener sees every toggle and not
            // only new selections.
            recyclerViewItemClickListener?.onItemClick(position, checkoutMessages)
        }
    }

    override fun getItemCount(): Int {
        return checkoutMessages.size
    }

    class InstructionViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val rbMessage: CheckBox = itemView.findViewById(R.id.rbMessage)
    }
}
