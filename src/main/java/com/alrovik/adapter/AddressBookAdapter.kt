/*
 * Lists saved addresses in one of two layouts: a compact card with a checkbox for picking an
 * address, or a full row that swipes open to show edit and delete actions. The "current" address
 * is kept in the app preferences, not in the adapter. Each bind ticks the row whose id matches it,
 * and a tap saves the tapped address and redraws every row so only one stays ticked. In the full
 * layout, a `ViewBinderHelper` keyed by address id keeps track of which rows are swiped open. Its
 * state survives recreation only if the host calls `saveStates` and `restoreStates`.
 */
package com.alrovik.adapter

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.LinearLayout
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView
import com.chauthai.swipereveallayout.SwipeRevealLayout
import com.chauthai.swipereveallayout.ViewBinderHelper
import com.alrovik.R
import com.alrovik.data.model.Address
import com.alrovik.interface_.RecyclerViewItemClickListener
import com.alrovik.ui.base.Application.Companion.myPreferences
import com.alrovik.ui.utils.StringAppender

class AddressBookAdapter(
    var activity: Activity, var addresses: ArrayList<Address>,
    var recyclerViewItemClickListener: RecyclerViewItemClickListener?,
    var editItemClickListener: RecyclerViewItemClickListener? = null,
    var deleteItemClickListener: RecyclerViewItemClickListener? = null
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * It tracks the open or closed state of each swipe layout by key, so a recycled row does not
     * show another address's revealed actions.
     */
    private val viewBinderHelper: ViewBinderHelper = ViewBinderHelper()

    /**
     * The compact-mode constructor delegates with null edit and delete listeners. The property
     * initializer for `mini_view` runs inside the primary constructor, so the assignment in this
     * body is not reset afterwards.
     */
    constructor(activity: Activity, addresses: ArrayList<Address>, mini_view: Boolean,  recyclerViewItemClickListener: RecyclerViewItemClickListener?) : this(activity, addresses, recyclerViewItemClickListener) {
        this.mini_view = mini_view
    }

    /**
     * There is a single view type for both modes. If this flag changes after holders exist, old
     * holders would be cast to the wrong class, so it should be set before the list is shown.
     */
    var mini_view: Boolean = false
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (mini_view) {
            val view: View =
                LayoutInflater.from(activity).inflate(R.layout.dialog_addressbook_items, parent, false)
            MiniAddressViewHolder(view)
        } else {
            val view: View =
                LayoutInflater.from(activity).inflate(R.layout.address_book_item, parent, false)
            AddressViewHolder(view)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Both modes build the subtitle from flat number, address and zip code joined with commas.
        val address: Address = addresses[position]

        if (mini_view) {
            (holder as MiniAddressViewHolder).run {
                tvTitle.text = address.title
                tvSubtitle.text = StringAppender(
                    address.flat_no, ", ",
                    address.address, ", ", address.zipcode
                )

                // As in the full view, a null current address leaves every row unchecked.
                cbSelect.isChecked = myPreferences!!.currentAddress?.id == address.id

                // The checkbox is ticked at once for instant feedback. The full refresh then
                // unticks whichever row was current before.
                cvAddress.setOnClickListener {
                    myPreferences!!.saveCurrentAddress(address)
                    cbSelect.isChecked = true
                    // A full refresh is needed because the previously selected row may be anywhere
                    // in the list, not just at this position.
                    notifyDataSetChanged()
                    recyclerViewItemClickListener?.onItemClick(
                        position,
                        address
                    )
                }
            }
        } else {
            (holder as AddressViewHolder).run {
                // The key is the address id as a string, so addresses need unique ids, or two rows
                // would share one open or closed state.
                viewBinderHelper.bind(swipeRevealLayout, address.id.toString())
                tvTitle.text = address.title
                tvSubtitle.text = StringAppender(
                    address.flat_no, ", ",
                    address.address, ", ", address.zipcode
                )
                // If no address is current, the null-safe comparison fails for every row (assuming
                // a non-null row id), so nothing is ticked.
                val currentAddress = myPreferences!!.currentAddress
                cbSelect.isChecked = currentAddress?.id  == address.id

                // Unlike compact mode, the list refresh alone updates the checkbox here, and no
                // selection listener is notified.
                cvAddress.setOnClickListener {
                    myPreferences!!.saveCurrentAddress(address)
                    notifyDataSetChanged()
                }

                // The swipe layout closes with animation before the edit listener runs, so the row
                // is not left open when the user comes back.
                llEdit.setOnClickListener {
                    swipeRevealLayout.close(true)
                    editItemClickListener?.onItemClick(position, address)
                }

                // Removing the address is left to the listener. If the list changes, the adapter
                // has to be notified from outside.
                llDelete.setOnClickListener {
                    swipeRevealLayout.close(true)
                    deleteItemClickListener?.onItemClick(
                        position,
                        address
                    )
                }
            }
        }
    }

    override fun getItemCount(): Int {
        return addresses.size
    }

    inner class AddressViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val tvTitle: TextView = itemView.findViewById(R.id.tvTitle)
        val tvSubtitle: TextView = itemView.findViewById(R.id.tvSubtitle)
        val cvAddress: LinearLayout = itemView.findViewById(R.id.cvAddress)
        val cbSelect: CheckBox = itemView.findViewById(R.id.cbSelect)
        val llEdit: LinearLayout = itemView.findViewById(R.id.llEdit)
        val llDelete: LinearLayout = itemView.findViewById(R.id.llDelete)
        val swipeRevealLayout : SwipeRevealLayout = itemView.findViewById(R.id.swipeRevealLayout)
    }

    inner class MiniAddressViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val tvTitle: TextView = itemView.findViewById(R.id.tvTitle)
        val tvSubtitle: TextView = itemView.findViewById(R.id.tvSubtitle)
        val cvAddress: CardView = itemView.findViewById(R.id.cvAddress)
        val cbSelect: CheckBox = itemView.findViewById(R.id.cbSelect)
    }

    /**
     * Call this from the host's state-saving callback, so that open swipe rows are kept across
     * recreation.
     */
    fun saveStates(outState: Bundle?) {
        viewBinderHelper.saveStates(outState);
    }

    /**
     * Call this after recreation, before rows are bound again, so that `bind` can reapply the
     * saved open states.
     */
    fun restoreStates(inState: Bundle?) {
        viewBinderHelper.restoreStates(inState);
    }
}
