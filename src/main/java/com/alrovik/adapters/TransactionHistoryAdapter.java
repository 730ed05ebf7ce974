/*
 * Shows wallet transactions, each with a formatted date, a title, an optional subtitle, a signed
 * amount and an optional balance after the transaction. The amount and the balance are both
 * prefixed with the currency symbol from MyApp. Rows are inflated with the activity given to the
 * constructor.
 */
package com.alrovik.adapters;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alrovik.MyApp;
import com.alrovik.R;
import com.alrovik.common.CommonFunctions;
import com.alrovik.common.Validators;
import com.alrovik.interfaces.RecyclerViewItemClickListener;
import com.alrovik.models.WalletHistory;

import java.util.ArrayList;

public class TransactionHistoryAdapter extends RecyclerView.Adapter<TransactionHistoryAdapter.BannerViewHolder> {

    private ArrayList<WalletHistory> transactions = new ArrayList<>();
    private Activity activity;
    private RecyclerViewItemClickListener bannerClickListener;

    public TransactionHistoryAdapter(Activity activity, ArrayList<WalletHistory> response, RecyclerViewItemClickListener bannerClickListener) {
        this.activity = activity;
        this.transactions = response;
        this.bannerClickListener = bannerClickListener;
    }

    @Override
    public BannerViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new BannerViewHolder(LayoutInflater.from(activity).inflate(R.layout.wallet_transaction_history_item, parent, false));
    }

    @Override
    public void onBindViewHolder(BannerViewHolder holder, int position) {
        WalletHistory transaction = transactions.get(position);
        // Every colon is removed from created before formatDate reads it with the pattern dd MMM
        // yyyy, so for example 12:30:45 becomes 123045.
        holder.tvDate.setText(CommonFunctions.formatDate(transaction.created.replace(":", ""), "dd MMM yyyy"));

        // A transaction without a store name is titled "Credit added".
        if (Validators.isNullOrEmpty(transaction.store_name)) {
            holder.tvTitle.setText("Credit added");
        } else {
            holder.tvTitle.setText(transaction.store_name);
        }

        if (!Validators.isNullOrEmpty(transaction.transaction_details)) {
            // Every occurrence of ORD is replaced, so ORD1234 shows as "Order #1234". The subtitle
            // is hidden when transaction_details is empty.
            holder.tvSubtitle.setText(transaction.transaction_details.replace("ORD", "Order #"));
            holder.tvSubtitle.setVisibility(View.VISIBLE);
        } else {
            holder.tvSubtitle.setVisibility(View.GONE);
        }

        // Only a transaction_type of debited, in any case, gets a leading minus. For example, a
        // debit with the symbol $ shows "-$" followed by MyApp.df's text for the amount.
        holder.tvAmount.setText((transaction.transaction_type.equalsIgnoreCase("debited") ? "-" : "") + MyApp.getInstance().getCurrencySymbol() + MyApp.df.format(transaction.amount));
        // The balance label and value are hidden or shown together. The balance string is shown as
        // stored after the symbol, without passing through MyApp.df.
        if (Validators.isNullOrEmpty(transaction.balance)) {
            holder.tvBalanceLabel.setVisibility(View.GONE);
            holder.tvBalance.setVisibility(View.GONE);
        } else {
            holder.tvBalanceLabel.setVisibility(View.VISIBLE);
            holder.tvBalance.setVisibility(View.VISIBLE);
            holder.tvBalance.setText(MyApp.getInstance().getCurrencySymbol() + transaction.balance);
        }
    }

    @Override
    public int getItemCount() {
        return transactions.size();
    }

    /**
     * Caches the six text views of a transaction row once per inflated view.
     */
    protected class BannerViewHolder extends RecyclerView.ViewHolder {

        private TextView tvTitle, tvAmount, tvBalance, tvBalanceLabel, tvSubtitle, tvDate;

        public BannerViewHolder(View view) {
            super(view);
            tvTitle = (TextView) view.findViewById(R.id.tvTitle);
            tvAmount = (TextView) view.findViewById(R.id.tvAmount);
            tvBalance = (TextView) view.findViewById(R.id.tvBalance);
            tvBalanceLabel = (TextView) view.findViewById(R.id.tvAfterTransactionLabel);
            tvSubtitle = (TextView) view.findViewById(R.id.tvSubtitle);
            tvDate = (TextView) view.findViewById(R.id.tvDate);
        }
    }
}
