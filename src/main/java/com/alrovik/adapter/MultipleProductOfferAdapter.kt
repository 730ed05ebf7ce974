/*
 * Lets the user pick quantities of several offer products under a shared limit, maxQty, with
 * checkedQty as the running total across all rows. Plus, minus and the checkbox row each change a
 * product's quantity and the total together, refresh the whole list with notifyDataSetChanged, and
 * report the product to the listener. Binding derives everything from quantity: the box is checked
 * and minus is enabled only while it is above zero.
 */
package com.alrovik.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.alrovik.R
import com.alrovik.data.model.OfferProduct
import com.alrovik.interface_.RecyclerViewItemClickListener
import com.alrovik.ui.utils.showToast

import java.util.ArrayList

class MultipleProductOfferAdapter(
    private val offerProducts: ArrayList<OfferProduct>,
    private val itemChangeClickListener: RecyclerViewItemClickListener?
) : RecyclerView.Adapter<MultipleProductOfferAdapter.ProductViewHolder>() {
    /**
     * Both start at 0 and are adjusted from outside or by the handlers below; with maxQty left at
     * 0, every plus press is undone.
     */
    var maxQty = 0
    var checkedQty = 0
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ProductViewHolder {
        return ProductViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.item_multiple_product_offer, parent, false)
        )
    }

    override fun onBindViewHolder(holder: ProductViewHolder, position: Int) {
        val context = holder.itemView.context
        val product = offerProducts[position]
        val adapter = this
        holder.tvName.text = product.name
        holder.tvQty.text = "" + product.quantity
        holder.cbCheck.isChecked = product.quantity > 0
        if (product.quantity == 0) {
            holder.ivMinus.isEnabled = false
            // A disabled minus stays visible, only dimmed to 0.8 alpha.
            holder.ivMinus.alpha = 0.8f
        } else {
            holder.ivMinus.isEnabled = true
            holder.ivMinus.alpha = 1f
        }

        // Tapping an unchecked row goes through ivPlus, so it adds one item under the same limit
        // check. Tapping a checked row clears its whole quantity; e.g. quantity 3 with checkedQty
        // 5 leaves checkedQty 2 and quantity 0.
        holder.llCheck.setOnClickListener {
            if (!holder.cbCheck.isChecked) {
                holder.ivPlus.performClick()
            } else {
                holder.cbCheck.isChecked = false
                adapter.checkedQty = checkedQty - product.quantity
                product.quantity = 0
                adapter.notifyDataSetChanged()
                if (itemChangeClickListener != null) {
                    itemChangeClickListener.onItemClick(
                        position,
                        product
                    )
                }
            }

        }

        holder.ivPlus.setOnClickListener {
            // The increment is applied first and undone if it pushes the total past maxQty. E.g.
            // with maxQty 2 and checkedQty 2, a press raises the total to 3. Since 2 < 3, both
            // values return to their old ones and a toast names the limit.
            adapter.checkedQty = checkedQty + 1
            product.quantity += 1
            product.isChecked = true
            if (maxQty < checkedQty) {
                adapter.checkedQty = checkedQty - 1
                product.quantity -= 1
                showToast("You can select only $maxQty products", context)
            }
            // isChecked is recomputed after the possible rollback, so a product that went from 0
            // to 1 and back stays unchecked.
            product.isChecked = product.quantity != 0
            adapter.notifyDataSetChanged()
            if (itemChangeClickListener != null) {
                itemChangeClickListener.onItemClick(
                    position,
                    product
                )
            }
        }
        holder.ivMinus.setOnClickListener {
            // The guard keeps both the quantity and the total from going below their current
            // values when the row is already at zero.
            if (product.quantity > 0) {
                product.quantity -= 1
                adapter.checkedQty = checkedQty - 1
                adapter.notifyDataSetChanged()
                if (itemChangeClickListener != null) {
                    itemChangeClickListener.onItemClick(
                        position,
                        product
                    )
                }
                // isChecked is set after the listener runs, so the listener sees the previous flag
                // together with the new quantity.
                product.isChecked = product.quantity != 0
            }
        }

    }

    override fun getItemCount(): Int {
        return offerProducts.size
    }

    class ProductViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var cbCheck: CheckBox = itemView.findViewById(R.id.cbCheck)
        var tvName: TextView = itemView.findViewById(R.id.tvName)
        var tvQty: TextView = itemView.findViewById(R.id.tvQuantity)
        var ivMinus: ImageView = itemView.findViewById(R.id.ivMinus)
        var ivPlus: ImageView = itemView.findViewById(R.id.ivPlus)
        var llCheck: LinearLayout = itemView.findViewById(R.id.llCheckBox)
    }
}
