/*
 * Shows profile menu entries as rows with a title and an icon. A tap on the cvProfileMenu
 * container sends the row's current position and entry to the optional listener.
 */
package com.alrovik.adapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.alrovik.R
import com.alrovik.data.model.ProfileMenu
import com.alrovik.interface_.RecyclerViewItemClickListener

class ProfileMenuAdapter(
    private val activity: Activity,
    menuOptions: ArrayList<ProfileMenu>,
    private val recyclerViewItemClickListener: RecyclerViewItemClickListener?
) :
    RecyclerView.Adapter<ProfileMenuAdapter.ProfileMenuViewHolder>() {

    /**
     * Holds the constructor's list reference, assigned in init, so the item count follows that
     * list.
     */
    private var menuOptions = ArrayList<ProfileMenu>()

    inner class ProfileMenuViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val tvTitle: TextView
        var tvDescription: TextView? = null
            private set
        val ivIcon: ImageView
        val llProfileMenu: LinearLayout

        init {
            tvTitle = view.findViewById(R.id.tvProfileMenuTitle)
            ivIcon = view.findViewById(R.id.ivProfileMenuIcon)
            // The view with this id is typed as a LinearLayout; findViewById casts to that type,
            // so a different view type in the layout throws when the holder is created.
            llProfileMenu = view.findViewById(R.id.cvProfileMenu)
            // Only the container reacts to taps, and it resolves the entry through layoutPosition
            // at click time.
            llProfileMenu.setOnClickListener {
                recyclerViewItemClickListener?.onItemClick(
                    layoutPosition, menuOptions[layoutPosition]
                )
            }
        }
    }

    init {
        this.menuOptions = menuOptions
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ProfileMenuViewHolder {
        val itemView =
            LayoutInflater.from(activity).inflate(R.layout.profile_menu_item, parent, false)
        return ProfileMenuViewHolder(itemView)
    }

    override fun onBindViewHolder(holder: ProfileMenuViewHolder, position: Int) {
        val menu = menuOptions[position]
        holder.tvTitle.text = menu.title
        // menu.icon is passed to setImageResource, so it must be a drawable resource id.
        holder.ivIcon.setImageResource(menu.icon)
    }

    override fun getItemCount(): Int {
        return menuOptions.size
    }
}
