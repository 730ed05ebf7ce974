/*
 * Shows each referral record from the given list as one row of a RecyclerView, with the person's
 * name, username, status, creation date and amount received. The view holder looks up the row's
 * text views once, onCreateViewHolder inflates the row layout, and onBindViewHolder fills the row
 * for one position. getItemCount keeps those positions within the list.
 */
package com.alrovik.adapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.alrovik.R
import com.alrovik.data.model.ReferredList
import com.alrovik.ui.base.Application
import com.alrovik.ui.utils.format
import com.alrovik.ui.utils.formatTimestampZulu
import com.alrovik.ui.utils.getCurrencySymbol

class ReferredAdapter(
    private val activity: Activity,
    private val referredLists: ArrayList<ReferredList>
) : RecyclerView.Adapter<ReferredAdapter.ViewHolder>() {

    /**
     * Caches the row's text views, so binding a recycled row needs no further view lookups.
     */
    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val tvName: TextView = itemView.findViewById(R.id.tvName)
        /**
         * Points at the R.id.tvUserName view, and binding fills it with the username rather than
         * an email.
         */
        val tvEmail: TextView = itemView.findViewById(R.id.tvUserName)
        val tvStatus: TextView = itemView.findViewById(R.id.tvStatus)
        val tvAmount: TextView = itemView.findViewById(R.id.tvAmount)
        val tvDate: TextView = itemView.findViewById(R.id.tvDate)

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {

        return ViewHolder(
            LayoutInflater.from(activity).inflate(
                R.layout.item_referred_list,
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val referredList = referredLists[position]
        holder.tvName.setText(referredList.first_name + referredList.last_name)
        holder.tvEmail.setText(referredList.username)
        holder.tvStatus.setText(referredList.status)
        // Formats the created timestamp as a two-digit day, a two-digit month and a four-digit
        // year, separated by slashes.
        holder.tvDate.setText(formatTimestampZulu(referredList.created, "dd/MM/yyyy"))
        // Builds the text from the currency symbol in the shared preferences, then the formatted
        // receive_amount, then " received".
        holder.tvAmount.setText(
            getCurrencySymbol(
                Application.myPreferences!!
            ) + format(referredList.receive_amount) + " received"
        )

    }

    override fun getItemCount(): Int {
        // Reads the size of the list passed in, which the adapter stores without copying. Changes
        // made to that list need a notify call before rows reflect them.
        return referredLists.size
    }


}
