/*
 * Binds a mixed list of voucher objects into rows from the item_voucher layout, showing each
 * voucher's code and message and wiring its apply text to the shared click listener. The
 * constructor keeps the caller's list object itself, not a copy, so the caller has to notify the
 * adapter after changing it. Each apply tap reports the row's position together with the list item
 * found there at the moment of the tap.
 */
package com.alrovik.adapter;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alrovik.R;
import com.alrovik.data.model.RestaurantVoucher;
import com.alrovik.data.model.Voucher;
import com.alrovik.interface_.RecyclerViewItemClickListener;

import java.util.ArrayList;

/**
 * One row layout for two voucher model types; objects of any other type leave the recycled
 * holder's old text and click handler in place.
 */
public class VoucherListAdapter extends RecyclerView.Adapter<VoucherListAdapter.AddressViewHolder> {

    /**
     * Holds RestaurantVoucher and Voucher objects side by side, so the element type is Object;
     * getItemCount reports its size.
     */
    ArrayList<Object> vouchers;
    RecyclerViewItemClickListener recyclerViewItemClickListener;

    /**
     * The listener may be null: each apply handler checks it at click time and does nothing when
     * it is absent.
     */
    public VoucherListAdapter(ArrayList<Object> vouchers, RecyclerViewItemClickListener recyclerViewItemClickListener) {
        this.vouchers = vouchers;
        this.recyclerViewItemClickListener = recyclerViewItemClickListener;
    }

    @Override
    public VoucherListAdapter.AddressViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new VoucherListAdapter.AddressViewHolder(LayoutInflater.from(
                parent.getContext()).inflate(R.layout.item_voucher, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull VoucherListAdapter.AddressViewHolder holder, @SuppressLint("RecyclerView") int position) {
        // RestaurantVoucher is read through getters, while Voucher further down is read through
        // its public fields.
        if (vouchers.get(position) instanceof RestaurantVoucher) {
            RestaurantVoucher voucher = (RestaurantVoucher) vouchers.get(position);
            holder.tvCode.setText(voucher.getVoucher_code());
            holder.tvMessage.setText(voucher.getVoucher_message());
            // The lambda captures the position from this bind and re-reads the list when tapped,
            // so it reports whatever object sits at that index at click time.
            holder.tvApply.setOnClickListener(v -> {
                if (recyclerViewItemClickListener != null) {
                    recyclerViewItemClickListener.onItemClick(position, vouchers.get(position));
                }
            });
        } else if (vouchers.get(position) instanceof Voucher) {
            Voucher voucher = (Voucher) vouchers.get(position);
            holder.tvCode.setText(voucher.voucher_code);
            holder.tvMessage.setText(voucher.voucher_message);

            holder.tvApply.setOnClickListener(v -> {
                if (recyclerViewItemClickListener != null) {
                    recyclerViewItemClickListener.onItemClick(position, vouchers.get(position));
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return vouchers.size();
    }

    /**
     * Looks up the three text views once per inflated row, so later binds only set text and
     * listeners.
     */
    public class AddressViewHolder extends RecyclerView.ViewHolder {

        private TextView tvCode, tvMessage, tvApply;

        public AddressViewHolder(@NonNull View itemView) {
            super(itemView);

            tvCode = itemView.findViewById(R.id.tvCode);
            tvMessage = itemView.findViewById(R.id.tvMessage);
            tvApply = itemView.findViewById(R.id.tvApply);
        }
    }
}
