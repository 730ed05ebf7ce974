/*
 * Renders a RecyclerView list that mixes delivery cart rows (CartItem), dine-in cart rows
 * (DineinCartItem), suggested dishes (Menu) and header rows for any other element. getItemViewType
 * maps each element's class to a layout resource id. onCreateViewHolder inflates that same id and
 * picks the holder for it, and onBindViewHolder branches on it again to fill the row. The element
 * list is the caller's own list object. Plus and minus taps pass the bound position and element
 * back to the caller's listeners, which own any change to quantities. The isDinein flag only
 * decides which variant list prices a suggestion.
 */
package com.alrovik.adapters;

import android.app.Activity;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alrovik.MyApp;
import com.alrovik.R;
import com.alrovik.common.Validators;
import com.alrovik.interfaces.RecyclerViewItemClickListener;
import com.alrovik.models.CartItem;
import com.alrovik.models.DineinCartItem;
import com.alrovik.models.Menu;
import com.alrovik.models.Variant;

import java.util.ArrayList;

public class CartBasketItemsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Used only as the context for LayoutInflater when creating rows.
     */
    private Activity activity;
    /**
     * Receives plus taps from both cart rows and suggestion rows; only the suggestion branch
     * checks it for null before calling.
     */
    private RecyclerViewItemClickListener plusListener;
    /**
     * Receives minus taps from cart rows only; suggestion rows have no minus button.
     */
    private RecyclerViewItemClickListener minusListener;
    /**
     * Holds the same list reference the caller passed in, so the caller's later edits show up here
     * only after the usual RecyclerView notify calls.
     */
    private ArrayList<Object> cartItems;
    /**
     * Stays false with the four-argument constructor; when true, suggestions are priced from
     * dinein_menu_details instead of variants.
     */
    private boolean isDinein = false;

    public CartBasketItemsAdapter(Activity activity, ArrayList<Object> cartItemList, RecyclerViewItemClickListener plusListener, RecyclerViewItemClickListener minusListener) {
        this.activity = activity;
        this.cartItems = cartItemList;
        this.plusListener = plusListener;
        this.minusListener = minusListener;
    }

    public CartBasketItemsAdapter(Activity activity, ArrayList<Object> cartItemList, boolean isdinein, RecyclerViewItemClickListener plusListener, RecyclerViewItemClickListener minusListener) {
        this.activity = activity;
        this.cartItems = cartItemList;
        this.plusListener = plusListener;
        this.minusListener = minusListener;
        this.isDinein = isdinein;
    }

    @Override
    public int getItemViewType(int position) {
        // The checks run in a fixed order and the fallback catches every other object, null
        // included, because instanceof is false for null; so any non-model element becomes a
        // header row.
        if (cartItems.get(position) instanceof CartItem)
            return R.layout.cart_basket_item;
        else if (cartItems.get(position) instanceof DineinCartItem)
            return R.layout.dinein_cart_basket_item;
        else if (cartItems.get(position) instanceof Menu)
            return R.layout.cart_suggestion_item;
        else
            return R.layout.cart_suggestion_header;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself; parent is passed so
        // the layout's own LayoutParams are kept.
        View view = LayoutInflater.from(activity).inflate(viewType, parent, false);
        // Both cart layouts share CartBasketItemViewHolder, so each must contain tvQuantity,
        // tvName, tvPrice, tvSubAddon, ivMinus and ivPlus.
        if (viewType == R.layout.cart_basket_item)
            return new CartBasketItemViewHolder(view);
        else if (viewType == R.layout.dinein_cart_basket_item)
            return new CartBasketItemViewHolder(view);
        else if (viewType == R.layout.cart_suggestion_item)
            return new CartSuggestionItemViewHolder(view);
        else
            return new CartSuggestionHeaderViewHolder(view);
    }

    @Override
    public long getItemId(int position) {
        // Each model returns its own key field; header rows return the current clock time in
        // milliseconds instead of a fixed value.
        if (cartItems.get(position) instanceof CartItem)
            return ((CartItem) cartItems.get(position)).cartItemId;
        else if (cartItems.get(position) instanceof DineinCartItem)
            return ((DineinCartItem) cartItems.get(position)).dineInCartItemId;
        else if (cartItems.get(position) instanceof Menu)
            return ((Menu) cartItems.get(position)).id;
        else
            return System.currentTimeMillis();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
        // The three branches are separate ifs, each recomputing the view type, and at most one
        // matches; header rows match none and bind nothing.
        if (getItemViewType(position) == R.layout.cart_basket_item) {
            CartBasketItemViewHolder holder = (CartBasketItemViewHolder) viewHolder;

            CartItem item = ((CartItem) cartItems.get(position));

            // A size is appended in brackets only when present, e.g. menu_name "Burger" and
            // menu_size "Large" give "Burger (Large)".
            if (!Validators.isNullOrEmpty(item.menu_size)) {
                holder.tvName.setText(String.format("%s (%s)", item.menu_name, item.menu_size));
            } else {
                holder.tvName.setText(item.menu_name);
            }

            if (!Validators.isNullOrEmpty(item.Addon_name))
                holder.tvSubAddon.setVisibility(View.VISIBLE);
            else
                holder.tvSubAddon.setVisibility(View.GONE);

            // Text is set even when the view is hidden, so a recycled holder never keeps an
            // earlier row's add-on text.
            holder.tvSubAddon.setText(item.Addon_name);

            String currencySymbol = MyApp.getInstance().getCurrencySymbol();

            // An exact zero total shows "Free"; any other total shows the currency symbol followed
            // by MyApp.df's formatting of Total.
            if (item.Total == 0.0f) {
                holder.tvPrice.setText("Free");
            } else {
                holder.tvPrice.setText(currencySymbol + MyApp.df.format(item.Total));
            }

            holder.tvCount.setText(String.valueOf(item.quantity));
            // Offer items have a fixed quantity, so the plus/minus controls are hidden
            if ("offer".equalsIgnoreCase(item.Addon_name)) {
                holder.ivPlus.setVisibility(View.GONE);
                holder.ivMinus.setVisibility(View.GONE);

                // With the buttons gone, 16-pixel side margins keep the count spaced; these params
                // replace whatever params the layout gave tvQuantity.
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.WRAP_CONTENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT);
                params.setMargins(16, 0, 16, 0);
                holder.tvCount.setLayoutParams(params);
            } else {
                holder.ivPlus.setVisibility(View.VISIBLE);
                holder.ivMinus.setVisibility(View.VISIBLE);

                // Recycled holders may carry the offer margins, so the normal case resets them to
                // zero.
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.WRAP_CONTENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT);
                params.setMargins(0, 0, 0, 0);
                holder.tvCount.setLayoutParams(params);
            }

            // The lambda captures the position and the CartItem at bind time and hands both to the
            // caller.
            holder.ivPlus.setOnClickListener(v -> plusListener.onItemClick(position, item));

            holder.ivMinus.setOnClickListener(v -> minusListener.onItemClick(position, item));
        }

        if (getItemViewType(position) == R.layout.dinein_cart_basket_item) {
            CartBasketItemViewHolder holder = (CartBasketItemViewHolder) viewHolder;
            DineinCartItem item = ((DineinCartItem) cartItems.get(position));

            if (!Validators.isNullOrEmpty(item.menu_size)) {
                holder.tvName.setText(String.format("%s (%s)", item.menu_name, item.menu_size));
            } else {
                holder.tvName.setText(item.menu_name);
            }

            String currencySymbol = MyApp.getInstance().getCurrencySymbol();

            // Builds the line under the name from the add-on and the instruction, e.g. add-on
            // "Cheese" with instruction "Less salt" gives "Cheese,(Less salt:" plus the currency
            // symbol and instruction_price, then ")".
            StringBuilder subAddon = new StringBuilder();

            if (!Validators.isNullOrEmpty(item.Addon_name)) {
                holder.tvSubAddon.setVisibility(View.VISIBLE);
                subAddon.append(item.Addon_name);
            } else {
                holder.tvSubAddon.setVisibility(View.GONE);
            }

            // An instruction alone still makes the line visible; the comma is added only when an
            // add-on text came first.
            if (!Validators.isNullOrEmpty(item.instruction)) {
                if (!Validators.isNullOrEmpty(item.Addon_name)) {
                    subAddon.append(",");
                }
                holder.tvSubAddon.setVisibility(View.VISIBLE);
                subAddon.append("(").append(item.instruction).append(":")
                        .append(currencySymbol).append(item.instruction_price).append(")");
            }
            // An empty builder leaves empty text, matching the GONE state set above when neither
            // part exists.
            holder.tvSubAddon.setText(subAddon);

            if (item.Total == 0.0f) {
                holder.tvPrice.setText("Free");
            } else {
                holder.tvPrice.setText(currencySymbol + MyApp.df.format(item.Total));
            }

            holder.tvCount.setText(String.valueOf(item.quantity));

            // Offer items have a fixed quantity, so the plus/minus controls are hidden
            if ("offer".equalsIgnoreCase(item.Addon_name)) {
                holder.ivPlus.setVisibility(View.GONE);
                holder.ivMinus.setVisibility(View.GONE);

                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.WRAP_CONTENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT);
                params.setMargins(16, 0, 16, 0);
                holder.tvCount.setLayoutParams(params);
            } else {
                holder.ivPlus.setVisibility(View.VISIBLE);
                holder.ivMinus.setVisibility(View.VISIBLE);

                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.WRAP_CONTENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT);
                params.setMargins(0, 0, 0, 0);
                holder.tvCount.setLayoutParams(params);
            }

            // Same capture as the delivery branch, but the element passed back is the
            // DineinCartItem.
            holder.ivPlus.setOnClickListener(v -> plusListener.onItemClick(position, item));

            holder.ivMinus.setOnClickListener(v -> minusListener.onItemClick(position, item));
        }

        if (getItemViewType(position) == R.layout.cart_suggestion_item) {
            CartSuggestionItemViewHolder holder = (CartSuggestionItemViewHolder) viewHolder;

            Menu item = ((Menu) cartItems.get(position));

            holder.tvName.setText(item.menu_name);

            String currencySymbol = MyApp.getInstance().getCurrencySymbol();

            // Only the first variant prices a suggestion; a positive percentage shows the
            // discounted price and strikes through the original, e.g. orginal_price 200 at 10
            // gives 200 - 200*10/100 = 180 shown beside a struck 200.
            if (isDinein) {
                if (item.dinein_menu_details != null && item.dinein_menu_details.size() > 0) {
                    Variant variant = item.dinein_menu_details.get(0);
                    if (item.getProductPercentage() > 0) {
                        float strike_off_value = variant.orginal_price - variant.orginal_price * item.getProductPercentage() / 100;
                        holder.tvPrice.setText(currencySymbol + MyApp.df.format(strike_off_value));
                        holder.tvStrikedPrice.setText(currencySymbol + MyApp.df.format(variant.orginal_price));
                        holder.tvStrikedPrice.setVisibility(View.VISIBLE);
                    } else {
                        holder.tvPrice.setText(currencySymbol + MyApp.df.format(variant.orginal_price));
                        holder.tvStrikedPrice.setVisibility(View.GONE);
                    }
                } else {
                    // With no variants the price is blanked and the strike hidden, so no stale
                    // values survive recycling.
                    holder.tvPrice.setText("");
                    holder.tvStrikedPrice.setVisibility(View.GONE);
                }
            } else {
                // Delivery suggestions take the same steps as dine-in, reading the variants list
                // instead.
                if (item.variants != null && item.variants.size() > 0) {
                    Variant variant = item.variants.get(0);
                    if (item.getProductPercentage() > 0) {
                        float strike_off_value = variant.orginal_price - variant.orginal_price * item.getProductPercentage() / 100;
                        holder.tvPrice.setText(currencySymbol + MyApp.df.format(strike_off_value));
                        holder.tvStrikedPrice.setText(currencySymbol + MyApp.df.format(variant.orginal_price));
                        holder.tvStrikedPrice.setVisibility(View.VISIBLE);
                    } else {
                        holder.tvStrikedPrice.setVisibility(View.GONE);
                        holder.tvPrice.setText(currencySymbol + MyApp.df.format(variant.orginal_price));
                    }
                } else {
                    holder.tvPrice.setText("");
                    holder.tvStrikedPrice.setVisibility(View.GONE);
                }
            }

            // Unlike the cart rows, this tap reads the element from the list when clicked and
            // checks plusListener for null first.
            holder.ivPlus.setOnClickListener(v -> {
                if (plusListener != null)
                    plusListener.onItemClick(position, cartItems.get(position));
            });
        }
    }

    @Override
    public int getItemCount() {
        // Counts every element, headers and suggestions included, not just cart lines.
        return cartItems.size();
    }

    /**
     * Caches the row views once per inflated layout so binding avoids repeated findViewById
     * lookups.
     */
    protected static class CartBasketItemViewHolder extends RecyclerView.ViewHolder {

        private TextView tvName, tvPrice, tvCount, tvSubAddon;
        private ImageView ivMinus, ivPlus;

        public CartBasketItemViewHolder(@NonNull View itemView) {
            super(itemView);
            tvCount = itemView.findViewById(R.id.tvQuantity);
            tvName = itemView.findViewById(R.id.tvName);
            tvPrice = itemView.findViewById(R.id.tvPrice);
            tvSubAddon = itemView.findViewById(R.id.tvSubAddon);
            ivMinus = itemView.findViewById(R.id.ivMinus);
            ivPlus = itemView.findViewById(R.id.ivPlus);
        }
    }

    protected static class CartSuggestionItemViewHolder extends RecyclerView.ViewHolder {

        private TextView tvName, tvPrice, tvStrikedPrice;
        private ImageView ivPlus;

        public CartSuggestionItemViewHolder(@NonNull View itemView) {
            super(itemView);
            tvName = itemView.findViewById(R.id.tvName);
            tvPrice = itemView.findViewById(R.id.tvPrice);
            tvStrikedPrice = itemView.findViewById(R.id.tvStrikedPrice);
            ivPlus = itemView.findViewById(R.id.ivPlus);
            // The strike-through flag is set once when the holder is created, so binding only has
            // to change text and visibility.
            tvStrikedPrice.setPaintFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        }
    }

    /**
     * Header rows bind no data; everything they show comes from their layout.
     */
    protected static class CartSuggestionHeaderViewHolder extends RecyclerView.ViewHolder {

        public CartSuggestionHeaderViewHolder(@NonNull View itemView) {
            super(itemView);
        }
    }
}
