/*
 * Lets the user pick quantities of several offer products under a shared cap, using a checkbox row
 * and plus and minus buttons per product. Quantities live on each OfferProduct and the running
 * total lives in checkedQty. Plus, minus and unchecking each adjust both values, rebind every row
 * through notifyDataSetChanged and report the position and product to itemChangeClickListener.
 * Checking an empty row reuses the plus handler, so the cap applies there too.
 */
package com.alrovik.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alrovik.R;
import com.alrovik.interfaces.RecyclerViewItemClickListener;
import com.alrovik.models.OfferProduct;
import com.alrovik.utils.ToastUtils;

import java.util.ArrayList;

public class MultipleProductOfferAdapter extends RecyclerView.Adapter<MultipleProductOfferAdapter.ProductViewHolder> {

    /**
     * Sum of quantities across all products; it is public and starts at 0, so it must agree with
     * quantities already on the products for the cap to hold.
     */
    public int checkedQty;
    /**
     * Upper limit on checkedQty; with the default of 0, every plus is undone and the toast shows.
     */
    public int maxQty;

    private final ArrayList<OfferProduct> offerProducts;
    private final RecyclerViewItemClickListener itemChangeClickListener;

    public MultipleProductOfferAdapter(ArrayList<OfferProduct> offerProducts, RecyclerViewItemClickListener itemChangeClickListener) {
        this.offerProducts = offerProducts;
        this.itemChangeClickListener = itemChangeClickListener;
    }

    @NonNull
    @Override
    public ProductViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ProductViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_multiple_product_offer, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ProductViewHolder holder, int position) {
        Context context = holder.itemView.getContext();
        OfferProduct product = offerProducts.get(position);

        holder.tvName.setText(product.name);
        holder.tvQty.setText(product.quantity + "");

        // The checkbox follows quantity, not product.checked.
        holder.cbCheck.setChecked(product.quantity > 0);

        // Minus is disabled and dimmed at zero so the button cannot push quantity below zero; its
        // handler guards this too.
        if (product.quantity == 0) {
            holder.ivMinus.setEnabled(false);
            holder.ivMinus.setAlpha(0.8f);
        } else {
            holder.ivMinus.setEnabled(true);
            holder.ivMinus.setAlpha(1.0f);
        }

        holder.llCheck.setOnClickListener(it -> {
            if (holder.cbCheck.isChecked()) {
                holder.cbCheck.setChecked(false);
                // Unchecking returns the whole quantity to the total, e.g. quantity 3 with
                // checkedQty 5 leaves checkedQty 2 and quantity 0.
                checkedQty -= product.quantity;
                product.quantity = 0;
                // Rebinds every row, refreshing the quantity text, the checkbox and the minus
                // button state.
                notifyDataSetChanged();
                if (itemChangeClickListener != null)
                    itemChangeClickListener.onItemClick(position, product);
            } else {
                // Checking an empty row adds one unit through the plus handler, so the cap and its
                // toast apply here as well.
                holder.ivPlus.performClick();
            }
        });

        holder.ivPlus.setOnClickListener(it -> {
            checkedQty++;
            product.quantity++;
            product.checked = true;

            // Undo the increment when it would exceed the allowed total
            if (maxQty < checkedQty) {
                // e.g. maxQty 3 with checkedQty 3: plus makes it 4, 3 < 4, so both counts go back
                // and the toast states the limit.
                checkedQty--;
                product.quantity--;
                ToastUtils.makeToast(context, "You can select only " + maxQty + " products");
            }

            // Recomputed after a possible undo, since a product left at 0 by a rejected plus must
            // not stay marked checked.
            product.checked = product.quantity != 0;
            notifyDataSetChanged();

            if (itemChangeClickListener != null)
                itemChangeClickListener.onItemClick(position, product);
        });

        holder.ivMinus.setOnClickListener(it -> {
            if (product.quantity > 0) {
                product.quantity--;
                checkedQty--;
                notifyDataSetChanged();

                if (itemChangeClickListener != null)
                    itemChangeClickListener.onItemClick(position, product);

                product.checked = product.quantity != 0;
            }
        });
    }

    @Override
    public int getItemCount() {
        return offerProducts.size();
    }

    protected static class ProductViewHolder extends RecyclerView.ViewHolder {

        TextView tvName, tvQty;
        ImageView ivMinus, ivPlus;
        CheckBox cbCheck;
        LinearLayout llCheck;

        public ProductViewHolder(View itemView) {
            super(itemView);
            llCheck = itemView.findViewById(R.id.llCheckBox);
            cbCheck = itemView.findViewById(R.id.cbCheck);
            tvName = itemView.findViewById(R.id.tvName);
            tvQty = itemView.findViewById(R.id.tvQuantity);
            ivMinus = itemView.findViewById(R.id.ivMinus);
            ivPlus = itemView.findViewById(R.id.ivPlus);
        }
    }
}
