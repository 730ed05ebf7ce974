/*
 * Shows a flat, mixed list of add-on groups, their options and section headings, and lets the user
 * toggle each group or option on or off. The list item's class picks the layout resource, and that
 * resource id doubles as the view type, so it feeds straight into inflation and holder creation.
 * Binding writes the name, price and a tick or grey dot from the item's `selected` flag. A tap
 * flips the flags on the shared model object, redraws that row and passes the row and object to
 * the optional listener, which can then rework the list.
 */
package com.alrovik.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.alrovik.R
import com.alrovik.data.model.Header
import com.alrovik.data.model.MainAddOn
import com.alrovik.data.model.SubAddOn
import com.alrovik.interface_.RecyclerViewItemClickListener
import com.alrovik.ui.base.Application.Companion.myPreferences
import com.alrovik.ui.utils.getCurrencySymbol

/**
 * `objects` may hold only `MainAddOn`, `SubAddOn` and `Header` instances; anything else falls
 * through to the header layout and then fails the `Header` cast in `onBindViewHolder`.
 */
class AddonsAdapter constructor(private val objects: ArrayList<Any> , private val recyclerViewItemClickListener: RecyclerViewItemClickListener?) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * The returned layout id is used unchanged as the view type, so `onCreateViewHolder` can
     * inflate it directly with no extra mapping.
     */
    override fun getItemViewType(position: Int): Int {
        return if (objects[position] is MainAddOn) R.layout.menu_addon_item else if (objects[position] is SubAddOn) R.layout.menu_subaddon_item else R.layout.item_addon_header
    }

    /**
     * The `when` must cover the same three layouts as `getItemViewType`, because the `else` branch
     * assumes every other type is a header.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view: View = LayoutInflater.from(parent.context).inflate(viewType, parent,false)
        return when (viewType) {
            R.layout.menu_subaddon_item -> SubAddOnViewHolder(view)
            R.layout.menu_addon_item -> MenuItemAddOnViewHolder(view)
            else -> AddonHeaderViewHolder(view)
        }
    }

    /**
     * Each branch re-checks the view type and casts both the model and the holder, so a holder is
     * always paired with the model class it was built for.
     */
    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        if (getItemViewType(position) == R.layout.menu_subaddon_item) {
            val subAddOn = objects[position] as SubAddOn
            (viewHolder as SubAddOnViewHolder).run {
                    // Holders are recycled, so the collapsed state has to be undone explicitly in
                    // the else branch, or a reused row would stay at zero height.
                    if (subAddOn.isAllSelected) {
                        val params = itemView.layoutParams
                        params.height = 0
                        itemView.layoutParams = params
                        itemView.rootView.visibility = View.GONE
                    } else {
                        // This creates new wrap-content params to replace the zero height that a
                        // collapsed row may have left behind.
                        val params = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT)
                        itemView.layoutParams = params
                        itemView.rootView.visibility = View.VISIBLE
                }
                val strBuilder = StringBuilder()
                strBuilder.append(subAddOn.subaddons_name)
                // A positive price appears in brackets after the name with the currency symbol.
                // For example, name "Cheese" at price 1.5 gives "Cheese (<symbol>1.5)". A price of
                // 0 or less gives "Cheese (Free)". `myPreferences` must be set before binding.
                if (subAddOn.subaddons_price > 0f) strBuilder.append(" (").append(getCurrencySymbol(myPreferences!!)).append(subAddOn.subaddons_price).append(")") else strBuilder.append(" (Free)")
                tvTitle.text = strBuilder.toString()
                if (subAddOn.selected) ivSelect.setImageResource(R.drawable.ic_baseline_done_24) else ivSelect.setImageResource(R.drawable.dot_grey_circle)
                // The tap mutates the model in place, so the new state survives rebinding.
                // `selectedForView` is flipped together with `selected`.
                view.setOnClickListener {
                    subAddOn.selected = !subAddOn.selected
                    subAddOn.selectedForView = !subAddOn.selectedForView
                    notifyItemChanged(position)
                    recyclerViewItemClickListener?.onItemClick(position, subAddOn)
                }
            }
        }

        if (getItemViewType(position) == R.layout.menu_addon_item) {
            val mainAddOn = objects[position] as MainAddOn
            (viewHolder as MenuItemAddOnViewHolder).run {
                tvTitle.text = mainAddOn.mainaddons_name
                if (mainAddOn.selected) ivSelect.setImageResource(R.drawable.ic_baseline_done_24) else ivSelect.setImageResource(R.drawable.dot_grey_circle)
                view.setOnClickListener {
                    mainAddOn.selected = !mainAddOn.selected;
                    notifyItemChanged(position)
                    recyclerViewItemClickListener?.onItemClick(position, mainAddOn)
                }

                // This overwrites the plain name set above. For example, a minimum count of 2
                // shows "Sauces (required)", and 0 shows "Sauces (optional)".
                if (mainAddOn.mainaddons_mini_count > 0)
                    tvTitle.text = mainAddOn.mainaddons_name+" (required)"
                else
                    tvTitle.text = mainAddOn.mainaddons_name+" (optional)"
            }
        }

        // Headers only show a title and have no click handling.
        if (getItemViewType(position) == R.layout.item_addon_header) {
            val header = objects[position] as Header
            (viewHolder as AddonHeaderViewHolder).run {
                tvTitle.text = header.title
            }
        }
    }

    override fun getItemCount(): Int {
        return objects.size
    }

    /**
     * `view` is just `itemView` under another name, and it is the target for the row's click
     * listener.
     */
    protected class SubAddOnViewHolder (itemView: View) : RecyclerView.ViewHolder(itemView) {
        val tvTitle: TextView = itemView.findViewById(R.id.tvTitle)
        val ivSelect: ImageView = itemView.findViewById(R.id.ivSelect)
        val view: View = itemView
    }

    protected class MenuItemAddOnViewHolder (itemView: View) : RecyclerView.ViewHolder(itemView) {
        val tvTitle: TextView = itemView.findViewById(R.id.tvTitle)
        val ivSelect: ImageView = itemView.findViewById(R.id.ivSelect)
        val view: View = itemView
    }

    private class AddonHeaderViewHolder (itemView: View) : RecyclerView.ViewHolder(itemView) {
        val tvTitle : TextView = itemView.findViewById(R.id.tvTitle)
    }
}
