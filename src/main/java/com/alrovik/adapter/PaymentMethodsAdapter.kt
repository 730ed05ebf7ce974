/*
 * Renders payment methods as RecyclerView rows and marks at most the matching rows with a check
 * icon, leaving the others with a grey dot. Which row counts as chosen comes first from the
 * companion's selectedPaymentMethod, which every adapter instance shares, and otherwise from the
 * default payment method read once from Application.myPreferences at construction. Rows of type
 * "add" (any case) show only a next arrow. Row taps go to recyclerViewItemClickListener and taps
 * on the tvSelect label go to saveDefaultItemClickListener. Binding itself can also call
 * recyclerViewItemClickListener when a Stripe card matches the default. Stripe rows match by
 * stripe_token_id, other rows by title, and every comparison ignores case.
 */
package com.alrovik.adapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RadioButton
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.alrovik.R
import com.alrovik.data.model.PaymentMethod
import com.alrovik.interface_.RecyclerViewItemClickListener
import com.alrovik.ui.base.Application
import com.alrovik.ui.utils.Validators
import com.alrovik.ui.utils.paymentMethodLogo

class PaymentMethodsAdapter(
    private val activity: Activity,
    paymentMethods: ArrayList<PaymentMethod>,
    private val showDefault: Boolean,
    private val recyclerViewItemClickListener: RecyclerViewItemClickListener?,
    private val saveDefaultItemClickListener: RecyclerViewItemClickListener?
) :
    RecyclerView.Adapter<PaymentMethodsAdapter.PaymentMethodViewHolder>() {

    /**
     * Points at the list passed to the constructor, set in init; assignment copies the reference,
     * so later edits to the caller's list show up after the adapter is notified.
     */
    private var paymentMethods = ArrayList<PaymentMethod>()
    /**
     * Snapshot taken at construction; a default saved later is not seen by this adapter instance.
     */
    private var defaultPaymentMethod: PaymentMethod? = null

    companion object {
        // Shared by all adapter instances
        var selectedPaymentMethod: PaymentMethod? = null
    }

    init {
        // When myPreferences is null the default stays null, and only selectedPaymentMethod can
        // then put a check on a row.
        val myPreferences = Application.myPreferences
        defaultPaymentMethod = myPreferences?.defaultPaymentMethod
        this.paymentMethods = paymentMethods
    }

    /**
     * Declared inner so the click handler can read the adapter's list and listener.
     */
    inner class PaymentMethodViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        var rbTitle: RadioButton? = null
            private set

        val tvSelect: TextView
        val tvTitle: TextView
        val tvSubtitle: TextView
        val ivSelect: ImageView
        val ivMethod: ImageView

        init {
            tvSelect = view.findViewById(R.id.tvSelect)
            tvTitle = view.findViewById(R.id.tvTitle)
            tvSubtitle = view.findViewById(R.id.tvSubtitle)
            ivSelect = view.findViewById(R.id.ivSelect)
            ivMethod = view.findViewById(R.id.ivMethod)
            // Reads layoutPosition at click time rather than the position at bind time, so the
            // item passed belongs to the row as it currently sits.
            view.setOnClickListener {
                recyclerViewItemClickListener?.onItemClick(
                    layoutPosition, paymentMethods[layoutPosition]
                )
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PaymentMethodViewHolder {
        val itemView =
            LayoutInflater.from(activity).inflate(R.layout.payment_method_item, parent, false)
        return PaymentMethodViewHolder(itemView)
    }

    override fun onBindViewHolder(holder: PaymentMethodViewHolder, position: Int) {
        val paymentMethod = paymentMethods[position]
        // Holders are recycled, so the else branch must restore the visibility and icon that an
        // "add" row turns off.
        if (paymentMethod.type.equals("add", true)) {
            holder.tvSelect.visibility = View.GONE
            holder.ivSelect.setImageResource(R.drawable.ic_baseline_navigate_next_24_black)
            holder.ivMethod.visibility = View.GONE
        } else {
            holder.ivMethod.visibility = View.VISIBLE
            holder.tvSelect.visibility = View.VISIBLE
            // Resets the icon before matching, because a reused holder may still show the check
            // from a previous row.
            holder.ivSelect.setImageResource(R.drawable.dot_grey_circle)
            if (showDefault)
                holder.tvSelect.visibility = View.VISIBLE
            else
                holder.tvSelect.visibility = View.GONE

            // A non-null selection takes precedence: when it is set, the default can only affect
            // the Stripe report below and never marks a row itself.
            if (PaymentMethodsAdapter.selectedPaymentMethod != null) {
                if (!Validators.isNullOrEmpty(PaymentMethodsAdapter.selectedPaymentMethod!!.type)) {
                    if (PaymentMethodsAdapter.selectedPaymentMethod!!.type.equals(
                            paymentMethod.type, true
                        )
                    ) {
                        // Example: selection {type "Stripe", token "tok_A"} against row {type
                        // "stripe", token "TOK_A"} gets the check, while a row holding "tok_B"
                        // keeps the grey dot.
                        if (paymentMethod.type.equals("stripe", true)) {
                            if (paymentMethod.stripe_token_id.equals(
                                    PaymentMethodsAdapter.selectedPaymentMethod!!.stripe_token_id, true
                                )
                            ) {
                                holder.ivSelect.setImageResource(R.drawable.ic_baseline_done_24)
                                holder.tvSelect.visibility = View.GONE
                                // Report the selected card when it is also the saved default
                                if (defaultPaymentMethod != null && PaymentMethodsAdapter.selectedPaymentMethod!!.stripe_token_id.equals(
                                        defaultPaymentMethod!!.stripe_token_id, true
                                    )
                                ) {
                                    // Runs during binding, not on a tap, so it fires again
                                    // whenever this row is rebound by scrolling or a notify.
                                    recyclerViewItemClickListener?.onItemClick(
                                        position, paymentMethods[position]
                                    )
                                }
                            }
                        } else if (paymentMethod.title.equals(
                                PaymentMethodsAdapter.selectedPaymentMethod!!.title, true
                            )
                        ) {
                            holder.ivSelect.setImageResource(R.drawable.ic_baseline_done_24)
                            holder.tvSelect.visibility = View.GONE
                        }
                    } else {
                        holder.ivSelect.setImageResource(R.drawable.dot_grey_circle)
                    }
                } else {
                    holder.ivSelect.setImageResource(R.drawable.dot_grey_circle)
                }
            } else if (defaultPaymentMethod != null && defaultPaymentMethod!!.type.equals(
                    paymentMethod.type, true
                )
            ) {
                // Reached only when nothing is selected and the default has the same type as this
                // row.
                if (paymentMethod.type.equals("stripe", true)) {
                    if (paymentMethod.stripe_token_id.equals(
                            defaultPaymentMethod!!.stripe_token_id, true
                        )
                    ) {
                        holder.ivSelect.setImageResource(R.drawable.ic_baseline_done_24)
                        holder.tvSelect.visibility = View.GONE
                        // When the default label is hidden, binding the default card reports it to
                        // the listener as if it had been tapped.
                        if (!showDefault) {
                            recyclerViewItemClickListener?.onItemClick(
                                position, paymentMethods[position]
                            )
                        }
                    }
                } else if (paymentMethod.title.equals(defaultPaymentMethod!!.title, true)) {
                    holder.ivSelect.setImageResource(R.drawable.ic_baseline_done_24)
                    holder.tvSelect.visibility = View.GONE
                }
            }
        }

        // Title, subtitle and logo are set for every row, "add" rows included.
        holder.tvTitle.text = paymentMethod.title
        holder.tvSubtitle.text = paymentMethod.subtitle
        holder.ivMethod.setImageResource(paymentMethodLogo(paymentMethod))
        // Hides the subtitle when Validators reports it null or empty, so the title keeps its
        // place without a blank line below it.
        if (Validators.isNullOrEmpty(paymentMethod.subtitle)) {
            holder.tvSubtitle.visibility = View.GONE
        } else {
            holder.tvSubtitle.visibility = View.VISIBLE
        }
        // Passes the position and item captured when this row was bound, unlike the row tap, which
        // reads layoutPosition when clicked.
        holder.tvSelect.setOnClickListener {
            val currentPosition = position
            saveDefaultItemClickListener?.onItemClick(
                currentPosition, paymentMethod
            )
        }
    }

    override fun getItemCount(): Int {
        return paymentMethods.size
    }
}
