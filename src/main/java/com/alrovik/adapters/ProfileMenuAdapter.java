/*
 * Shows a list of profile menu entries, each with a title and an icon, and forwards a tap to the
 * click listener together with the tapped entry. Rows are bound only from ProfileMenu fields, and
 * the view holder handles all clicks. The list is held by reference, so changes to it need a
 * notify call before they appear.
 */
package com.alrovik.adapters;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alrovik.R;
import com.alrovik.interfaces.RecyclerViewItemClickListener;
import com.alrovik.models.ProfileMenu;

import java.util.ArrayList;

public class ProfileMenuAdapter extends RecyclerView.Adapter<ProfileMenuAdapter.ProfileMenuViewHolder> {
    private ArrayList<ProfileMenu> menuOptions = new ArrayList<>();
    private RecyclerViewItemClickListener recyclerViewItemClickListener;
    private Activity activity;

    public ProfileMenuAdapter(Activity activity, ArrayList<ProfileMenu> menuOptions, RecyclerViewItemClickListener recyclerViewItemClickListener) {
        this.activity = activity;
        this.menuOptions = menuOptions;
        this.recyclerViewItemClickListener = recyclerViewItemClickListener;
    }

    @Override
    public ProfileMenuViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ProfileMenuViewHolder(LayoutInflater.from(activity).inflate(R.layout.profile_menu_item, parent, false));
    }

    @Override
    public void onBindViewHolder(ProfileMenuViewHolder holder, int position) {
        ProfileMenu profileMenu = menuOptions.get(position);
        holder.tvTitle.setText(profileMenu.title);
        // icon is passed to setImageResource, so it must be a drawable resource id.
        holder.ivIcon.setImageResource(profileMenu.icon);
    }

    @Override
    public int getItemCount() {
        return menuOptions.size();
    }

    protected class ProfileMenuViewHolder extends RecyclerView.ViewHolder {
        private TextView tvDescription;
        private TextView tvTitle;
        private ImageView ivIcon;
        private LinearLayout llProfileMenu;

        public ProfileMenuViewHolder(View itemView) {
            super(itemView);
            tvTitle = itemView.findViewById(R.id.tvProfileMenuTitle);
            ivIcon = itemView.findViewById(R.id.ivProfileMenuIcon);
            // Taps are caught on the container with id cvProfileMenu rather than on itemView
            // itself.
            llProfileMenu = itemView.findViewById(R.id.cvProfileMenu);

            // Set once per holder, and the position is resolved when the tap happens, so the entry
            // passed on matches the row the holder currently shows. When the listener is null,
            // taps are ignored.
            llProfileMenu.setOnClickListener(clickedView -> {
                if (recyclerViewItemClickListener != null)
                    recyclerViewItemClickListener.onItemClick(getLayoutPosition(), menuOptions.get(getLayoutPosition()));
            });
        }
    }
}
