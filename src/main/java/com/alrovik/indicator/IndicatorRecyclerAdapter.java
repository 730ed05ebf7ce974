/*
 * Binds a list of step labels to indicator rows, each made of a dot, a connecting line and an
 * optional label. The owner writes activePosition and showText directly and then calls
 * notifyDataSetChanged; onBindViewHolder reads both fields on every bind. Rows whose index is
 * below activePosition get the primary colour and the selected dot, and the rest get dark grey and
 * the unselected dot. The list reference passed in is kept, so later edits to that list show after
 * the next notify.
 */
package com.alrovik.indicator;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.alrovik.R;

import java.util.ArrayList;

/**
 * This Adapter acts as the bridge between the RecyclerView and Data
 */
public class IndicatorRecyclerAdapter extends RecyclerView.Adapter<IndicatorRecyclerAdapter.IndicatorViewHolder> {

    /**
     * Held by reference; IndicatorView adds to and removes from this same list instance.
     */
    private ArrayList<String> names;
    /**
     * Count of highlighted rows, not an index: 2 highlights positions 0 and 1, 0 highlights none.
     */
    public int activePosition=0;
    /**
     * When false, every label is made INVISIBLE, so it still takes its space in the row.
     */
    public boolean showText=false;

    /**
     * Constructor
     *
     * @param names (list of strings)
     */
    public IndicatorRecyclerAdapter(final ArrayList<String> names) {
        this.names = names;
    }

    /*
     * 'IndicatorViewHolder' Constructor with Parent View
     */
    @Override
    public IndicatorViewHolder onCreateViewHolder(final ViewGroup parent,
                                                  final int viewType) {
        final View view =
            LayoutInflater.from(parent.getContext()).inflate(
                R.layout.indicator_item, parent, false);
        return new IndicatorViewHolder(view);
    }

    /*
     * This Method is called to update the item in the RecyclerView
     */
    @Override
    public void onBindViewHolder(final IndicatorViewHolder holder,
                                 final int position) {
        String name = names.get(position);
        // A label shows only when text is enabled and the name is non-null and non-empty;
        // otherwise it is hidden but keeps its layout space.
        if(showText&&name!=null&&!name.isEmpty()) {
            holder.tvText.setText(name);
            holder.tvText.setVisibility(View.VISIBLE);
        }else {
            holder.tvText.setVisibility(View.INVISIBLE);
        }

        // Same as position < activePosition: with activePosition 3, rows 0, 1 and 2 turn primary.
        // Both branches set all three views, so a recycled holder never keeps the colours of its
        // previous row.
        if(position<=activePosition-1){
            holder.tvText.setTextColor(
                    ContextCompat.getColor(holder.itemView.getContext(), R.color.colorPrimary));
            holder.vLine.setBackgroundColor(
                    ContextCompat.getColor(holder.itemView.getContext(), R.color.colorPrimary));
            holder.vDot.setBackgroundResource(R.drawable.indicator_selected);
        }else {
            holder.tvText.setTextColor(
                    ContextCompat.getColor(holder.itemView.getContext(), R.color.dark_grey_color));
            holder.vLine.setBackgroundColor(
                    ContextCompat.getColor(holder.itemView.getContext(), R.color.dark_grey_color));
            holder.vDot.setBackgroundResource(R.drawable.indicator_unselected);
        }
    }

    /*
     * Return the size of your itemsData (invoked by the layout manager)
     */
    @Override
    public int getItemCount() {
        return names.size();
    }

    /**
     * IndicatorViewHolder
     */
    protected static class IndicatorViewHolder extends RecyclerView.ViewHolder {

        private TextView tvText;
        private View vDot,vLine;

        /**
         * Default Constructor
         *
         * @param itemView (View)
         */
        public IndicatorViewHolder(final View itemView) {
            super(itemView);
            // Lookups happen once per holder, so binding reuses these references instead of
            // searching the row again.
            tvText=(TextView) itemView.findViewById(R.id.tvText);
            vDot=itemView.findViewById(R.id.dot);
            vLine=itemView.findViewById(R.id.line);
        }
    }

}
