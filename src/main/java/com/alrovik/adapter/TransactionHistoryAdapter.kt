/*
 * Binds wallet transactions to rows showing the date, a title, an optional subtitle, a signed
 * amount and an optional balance after the transaction. The list and the activity are fixed at
 * construction, and rows are inflated through the activity's inflater.
 */
package com.alrovik.adapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.alrovik.R
import com.alrovik.data.model.WalletHistory
import com.alrovik.ui.base.Application
import com.alrovik.ui.utils.format
import com.alrovik.ui.utils.formatTimestampZulu
import com.alrovik.ui.utils.getCurrencySymbol
import com.alrovik.ui.utils.Validators

class TransactionHistoryAdapter : RecyclerView.Adapter<TransactionHistoryAdapter.BannerViewHolder> {
    private val activity: Activity
    var res_name: String
    private var transactions: ArrayList<WalletHistory> = ArrayList<WalletHistory>()

    constructor(
        activity: Activity,
        res_name: String,
        transactions: ArrayList<WalletHistory>,
    ) {
        this.activity = activity
        this.res_name = res_name
        this.transactions = transactions
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BannerViewHolder {
        val itemView = LayoutInflater.from(activity)
            .inflate(R.layout.wallet_transaction_history_item, parent, false)
        return BannerViewHolder(itemView)
    }

    override fun getItemCount(): Int {
        return transactions.size
    }

    inner class BannerViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val tvTitle: TextView
        val tvAmount: TextView
        val tvBalance: TextView
        val tvBalanceLabel: TextView
        val tvSubtitle: TextView
        val tvDate: TextView

        init {
            tvTitle = itemView.findViewById(R.id.tvTitle)
            tvAmount = itemView.findViewById(R.id.tvAmount)
            tvBalance = itemView.findViewById(R.id.tvBalance)
            tvBalanceLabel = itemView.findViewById(R.id.tvAfterTransactionLabel)
            tvSubtitle = itemView.findViewById(R.id.tvSubtitle)
            tvDate = itemView.findViewById(R.id.tvDate)
        }
    }

    override fun onBindViewHolder(
        holder: BannerViewHolder,
        position: Int,
    ) {
        val transactionDetails = transactions[position]

        // created must be non-null, since !! throws otherwise; it is formatted day first, as
        // day/month/year.
        holder.tvDate.text = formatTimestampZulu(transactionDetails.created!!,"dd/MM/yyyy")

        // Entries without a store name are labelled "Credit added"; otherwise the store name is
        // the title.
        if (Validators.isNullOrEmpty(transactionDetails.store_name)){
            holder.tvTitle.text = "Credit added"
        }else {
            holder.tvTitle.text = transactionDetails.store_name
        }

        // Every "ORD" in the details is replaced, so "ORD123" shows as "Order #123". Details
        // without it are shown as they are, and empty details hide the subtitle row.
        if (!Validators.isNullOrEmpty(transactionDetails.transaction_details)){
            if (transactionDetails.transaction_details?.contains("ORD") == true){
                holder.tvSubtitle.text = transactionDetails.transaction_details?.replace("ORD","Order #")
            } else {
                holder.tvSubtitle.text = transactionDetails.transaction_details
            }
            holder.tvSubtitle.visibility = View.VISIBLE
        }else {
            holder.tvSubtitle.visibility = View.GONE
        }

        // Only a transaction_type of "Credited", in any case, gets no sign; every other type is
        // shown with a leading minus. For example, a debit with amount 5 shows as "-" plus the
        // currency symbol plus 5 formatted by format(). Application.myPreferences must be set
        // before binding, or !! throws.
        holder.tvAmount.text = "${if (transactionDetails.transaction_type.equals("Credited", true)) "" else "-"}${getCurrencySymbol(Application.myPreferences!!)}${transactionDetails.amount.format()}"


        // The balance is shown as stored, after the currency symbol and without format(), and its
        // label is shown or hidden together with it.
        if (!Validators.isNullOrEmpty(transactionDetails.balance)){
            holder.tvBalanceLabel.visibility = View.VISIBLE
            holder.tvBalance.visibility = View.VISIBLE
            holder.tvBalance.text = "${getCurrencySymbol(Application.myPreferences!!)}${transactionDetails.balance}"
        } else {
            holder.tvBalanceLabel.visibility = View.GONE
            holder.tvBalance.visibility = View.GONE
        }


    }
}
