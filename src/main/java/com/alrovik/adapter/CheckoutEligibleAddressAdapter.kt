/*
 * Shows a mixed list of addresses and header entries in a RecyclerView, picking one of three row
 * layouts from the item's type and the mini_view flag. getItemViewType returns a layout resource
 * id, which onCreateViewHolder inflates directly and maps to a holder class, and onBindViewHolder
 * derives the same id again to decide how to fill that holder. An address counts as deliverable
 * when its delivery_status equals "delivery_available", ignoring case. Tapping a deliverable row
 * saves it as the current address in Application.myPreferences and passes its position and address
 * to the listener, while other rows are dimmed, disabled and answer taps with a toast.
 */
package com.alrovik.adapter

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.alrovik.R
import com.alrovik.data.model.Address
import com.alrovik.data.model.Header
import com.alrovik.interface_.RecyclerViewItemClickListener
import com.alrovik.ui.base.Application
import com.alrovik.ui.utils.showToast
import com.alrovik.ui.utils.StringAppender

import java.util.ArrayList

class CheckoutEligibleAddressAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Read only by compact rows, where its id decides which checkbox starts checked.
     */
    var defaultAddress: Address? = null
    /**
     * When true every Address is drawn with the compact dialog layout instead of the full one.
     */
    var mini_view = false
    /**
     * When null, taps on deliverable rows do nothing: nothing is saved and no callback fires.
     */
    var recyclerViewItemClickListener: RecyclerViewItemClickListener?
    var feed: ArrayList<Any>

    /**
     * This form leaves defaultAddress null and mini_view false, so addresses use the full layout.
     */
    constructor(feed: ArrayList<Any>, recyclerViewItemClickListener: RecyclerViewItemClickListener?) {
        this.feed = feed
        this.recyclerViewItemClickListener = recyclerViewItemClickListener
    }

    constructor(
        feed: ArrayList<Any>,
        defaultAddress: Address?,
        mini_view: Boolean,
        recyclerViewItemClickListener: RecyclerViewItemClickListener?
    ) {
        this.feed = feed
        this.defaultAddress = defaultAddress
        this.mini_view = mini_view
        this.recyclerViewItemClickListener = recyclerViewItemClickListener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // The view type is itself a layout id, so it can be passed straight to inflate.
        val v: View = LayoutInflater.from(parent.context).inflate(viewType, parent, false)
        return when (viewType) {
            R.layout.address_item_elibility -> AddressViewHolder(v)
            R.layout.dialog_addressbook_items -> MiniAddressViewHolder(v)
            else -> HeaderViewHolder(v)
        }
    }

    /**
     * Example: feed [Address, Header] with mini_view true gives [dialog_addressbook_items,
     * cart_suggestion_header].
     */
    override fun getItemViewType(position: Int): Int {
        return if (feed[position] is Address) {
            if (mini_view) {
                R.layout.dialog_addressbook_items
            } else {
                R.layout.address_item_elibility
            }
        } else {
            R.layout.cart_suggestion_header
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (getItemViewType(position) == R.layout.address_item_elibility) {
            holder as AddressViewHolder
            holder.itemView.context
            val address = feed[position] as Address
            holder.tvTitle.text = address.title
            holder.tvSubtitle.text = StringAppender(address.flat_no, ", ", address.address)
            holder.tvPostcode.text = address.zipcode
            holder.cvAddress.setOnClickListener {
                // Delivery status is checked again at tap time, on top of disabling the row
                // further down.
                if (address.delivery_status.equals("delivery_available", ignoreCase = true)) {
                    if (recyclerViewItemClickListener != null) {
                        // If preferences are absent the save is skipped, but the listener is still
                        // called.
                        Application.myPreferences?.also {
                            it.saveCurrentAddress(address)
                        }
                        recyclerViewItemClickListener!!.onItemClick(position, address)
                    }
                } else {
                    showToast(
                        "Could not deliver to this address",
                        holder.itemView.context
                    )
                }
            }
            // The marker follows the address saved in preferences, not defaultAddress, comparing
            // the two by id.
            val currentAddress = Application.myPreferences?.currentAddress
            if (currentAddress != null && currentAddress.id == address.id) {
                holder.ivSelect.setImageResource(R.drawable.ic_tiffin)
            } else {
                holder.ivSelect.setImageResource(R.drawable.dot_grey_circle)
            }
            // Both branches set enabled state and alpha explicitly, since a recycled holder keeps
            // the values from its last row.
            if (address.delivery_status.equals("delivery_available", ignoreCase = true)) {
                holder.cvAddress.isEnabled = true
                holder.cvAddress.alpha = 1.0f
            } else {
                holder.cvAddress.isEnabled = false
                holder.cvAddress.alpha = 0.2f
            }
        }
        if (getItemViewType(position) == R.layout.dialog_addressbook_items) {
            val address = feed[position] as Address
            holder as MiniAddressViewHolder
            holder.tvTitle.text = address.title
            holder.tvSubtitle.text =
                StringAppender(address.flat_no, ", ", address.address, ", ", address.zipcode)
            // Checked only when the id matches defaultAddress and the address is deliverable. For
            // example, a default id of 5 with a different status gives unchecked.
            holder.cbSelect.isChecked =
                defaultAddress != null && defaultAddress!!.id == address.id && address.delivery_status.equals(
                    "delivery_available",
                    ignoreCase = true
                )
            holder.cvAddress.setOnClickListener {
                if (address.delivery_status.equals("delivery_available", ignoreCase = true)) {
                    if (recyclerViewItemClickListener != null) {
                        // This path asserts that preferences are non-null, so they must exist
                        // before a compact row is tapped.
                        Application.myPreferences!!.saveCurrentAddress(address)
                        holder.cbSelect.isChecked = true
                        // Rebinds every row, so each checkbox is set again from defaultAddress by
                        // the binding above.
                        notifyDataSetChanged()
                        recyclerViewItemClickListener!!.onItemClick(position, address)
                    }
                } else {
                    showToast(
                        "Could not deliver to this address",
                        holder.itemView.context
                    )
                }
            }
            if (address.delivery_status.equals("delivery_available", ignoreCase = true)) {
                holder.cvAddress.isEnabled = true
                holder.cvAddress.alpha = 1.0f
                holder.cbSelect.visibility = View.VISIBLE
                holder.ivNonDeliverable.visibility = View.GONE
            } else {
                holder.cvAddress.isEnabled = false
                // Compact rows fade to 0.6 alpha instead of 0.2, and the checkbox is swapped for
                // the non-deliverable icon.
                holder.cvAddress.alpha = 0.6f
                holder.cbSelect.visibility = View.GONE
                holder.ivNonDeliverable.visibility = View.VISIBLE
            }
        }
        // Header rows ignore the Header's contents and always show the same title, colour and
        // padding.
        if (getItemViewType(position) == R.layout.cart_suggestion_header) {
            val header = feed[position] as Header
            holder as HeaderViewHolder
            holder.tvTitle.setTextColor(Color.parseColor("#FC0301"))
            holder.tvTitle.text = "Not deliverable locations"
            // Padding is given in pixels: left 20, top 0, right 16, bottom 0.
            holder.tvTitle.setPadding(20, 0, 16, 0)
        }
    }

    override fun getItemCount(): Int {
        return feed.size
    }

    /**
     * Looks up each child view once per inflated row, so binding doesn't repeat findViewById.
     */
    inner class AddressViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val tvTitle : TextView = itemView.findViewById(R.id.tvTitle)
        val tvSubtitle : TextView = itemView.findViewById(R.id.tvSubtitle)
        val tvPostcode : TextView = itemView.findViewById(R.id.tvPostcode)
        val cvAddress : LinearLayout = itemView.findViewById(R.id.cvAddress)
        val ivSelect : ImageView = itemView.findViewById(R.id.ivSelect)

    }

    /**
     * Holder for the compact dialog layout, adding a checkbox and a non-deliverable icon.
     */
    protected inner class MiniAddressViewHolder : RecyclerView.ViewHolder {
        val tvTitle: TextView
        val tvSubtitle: TextView
        val cvAddress: LinearLayout
        val cbSelect: CheckBox
        val ivNonDeliverable: ImageView

        constructor(itemView: View) : super(itemView) {
            ivNonDeliverable = itemView.findViewById(R.id.ivNonDeliverable)
            tvTitle = itemView.findViewById(R.id.tvTitle)
            tvSubtitle = itemView.findViewById(R.id.tvSubtitle)
            cvAddress = itemView.findViewById(R.id.cvAddress)
            cbSelect = itemView.findViewById(R.id.cbSelect)
        }
    }

    /**
     * Holder for header rows; only the title view is used.
     */
    inner class HeaderViewHolder : RecyclerView.ViewHolder {
        var tvTitle: TextView


        constructor(itemView: View) : super(itemView) {
            tvTitle = itemView.findViewById(R.id.tvTitle)
        }
    }
}
