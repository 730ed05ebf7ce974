/*
 * Shows cuisines as a list of checkboxes and keeps a multi-selection in sync in two places: each
 * Cuisine's isSelected flag and the public selectedCuisines list. Each bind installs a fresh
 * change listener before setting the checkbox state. Every change that alters that state sends the
 * position and the whole selection list to onCuisineClick.
 */
package com.alrovik.adapters;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alrovik.R;
import com.alrovik.interfaces.RecyclerViewItemClickListener;
import com.alrovik.models.Cuisine;

import java.util.ArrayList;

public class HomeCuisineAdapter extends RecyclerView.Adapter<HomeCuisineAdapter.CuisineViewHolder> {
    private ArrayList<Cuisine> categories = new ArrayList<>();
    /**
     * Public so callers can read the current selection; entries keep the order in which they were
     * checked.
     */
    public ArrayList<Cuisine> selectedCuisines = new ArrayList<>();
    public int selectedCuisine = 0;
    private int lastCheckedPosition = -1;
    private int checkedPosition = -1;
    private Activity activity;
    private TextView selectedTextView;
    private RadioButton checkedRadio;
    private RecyclerViewItemClickListener onCuisineClick;

    public HomeCuisineAdapter(Activity activity, ArrayList<Cuisine> categories, int selectedCuisine, RecyclerViewItemClickListener onCuisineClick) {
        this.activity = activity;
        this.categories = categories;
        this.selectedCuisine = selectedCuisine;
        this.onCuisineClick = onCuisineClick;
    }

    @NonNull
    @Override
    public CuisineViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new CuisineViewHolder(LayoutInflater.from(activity).inflate(R.layout.home_cuisine_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull CuisineViewHolder holder, int position) {
        Cuisine cuisine = categories.get(position);

        holder.cbCuisine.setText(cuisine.cuisine_name);

        // The listener is replaced on each bind, so a recycled checkbox only updates the cuisine
        // it now shows.
        holder.cbCuisine.setOnCheckedChangeListener((buttonView, isChecked) -> {
            // Returns only when the reported state already matches both the flag and list
            // membership; e.g. isChecked true with isSelected true and the cuisine already listed
            // changes nothing and sends no callback.
            if (isChecked == cuisine.isSelected && isChecked == selectedCuisines.contains(cuisine))
                return;
            if (isChecked) {
                cuisine.isSelected = true;
                // add does not check for duplicates, so a report that matches the current
                // state is skipped above.
                selectedCuisines.add(cuisine);
            } else {
                // ArrayList.remove(Object) drops the first element equal to cuisine and does
                // nothing when it is absent.
                selectedCuisines.remove(cuisine);
                cuisine.isSelected = false;
            }
            // The listener receives the whole selection list rather than the single cuisine, so it
            // sees the result after this change.
            if (onCuisineClick != null)
                onCuisineClick.onItemClick(position, selectedCuisines);
        });

        // Setting the state fires the new listener; when it matches both isSelected and the
        // selection list the listener returns, and a flagged cuisine missing from the list is
        // added again.
        holder.cbCuisine.setChecked(cuisine.isSelected);
    }

    @Override
    public int getItemCount() {
        return categories.size();
    }

    protected class CuisineViewHolder extends RecyclerView.ViewHolder {
        private CheckBox cbCuisine;

        public CuisineViewHolder(View itemView) {
            super(itemView);
            cbCuisine = itemView.findViewById(R.id.cbCuisine);
        }
    }
}
