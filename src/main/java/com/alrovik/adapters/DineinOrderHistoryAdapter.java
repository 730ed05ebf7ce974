/*
 * Binds the dine-in order history: each `CreatedOrder` in a mixed `Object` feed becomes a card
 * with id, total, date, table and guest text, status, and a nested list of `HistoryCart` lines.
 * The bind builds those lines from each order item's addons, ingredients and priced special
 * instruction. It writes the built text back to each `OrderItem.addon_name` and the summed addon
 * and ingredient totals to `order.addon_total`. Receipt and track taps open `TransportActivity`
 * with extras, while view-order and review taps go to the supplied callbacks. A static helper
 * computes how much of a time span remains.
 */
package com.alrovik.adapters;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.iarcuschin.simpleratingbar.SimpleRatingBar;
import com.alrovik.MyApp;
import com.alrovik.R;
import com.alrovik.activity.TransportActivity;
import com.alrovik.common.CommonFunctions;
import com.alrovik.common.Validators;
import com.alrovik.interfaces.RecyclerViewItemClickListener;
import com.alrovik.models.DineinModels.CreatedOrder;
import com.alrovik.models.DineinModels.OrderItem;
import com.alrovik.models.DineinModels.OrderItemAddon;
import com.alrovik.models.DineinModels.OrderItemIngredient;
import com.alrovik.models.HistoryCart;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Date;

public class DineinOrderHistoryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
	
	private ArrayList<Object> feed;
	private Activity activity;
	private String res_name;
	private RecyclerViewItemClickListener recyclerViewItemClickListenerReceipt;
	private RecyclerViewItemClickListener recyclerViewItemClickListenerReOrder;
	private RecyclerViewItemClickListener recyclerViewItemClickListenerAddReview;

	public DineinOrderHistoryAdapter(Activity activity, String res_name, ArrayList<Object> feed, RecyclerViewItemClickListener recyclerViewItemClickListener, RecyclerViewItemClickListener recyclerViewItemClickListenerReOrder, RecyclerViewItemClickListener recyclerViewItemClickListenerAddReview) {
		this.feed = feed;
		this.res_name = res_name;
		this.activity = activity;
		this.recyclerViewItemClickListenerReceipt = recyclerViewItemClickListener;
		this.recyclerViewItemClickListenerReOrder = recyclerViewItemClickListenerReOrder;
		this.recyclerViewItemClickListenerAddReview = recyclerViewItemClickListenerAddReview;
	}

	@Override
	public int getItemViewType(int position) {
		
		// The layout resource id doubles as the view type, so `onCreateViewHolder` can inflate it
		// directly. Entries that are not orders get the default type, and bind skips them.
		if (feed.get(position) instanceof CreatedOrder) {
			return R.layout.dinein_order_history_item;
		}
		
		return super.getItemViewType(position);
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		// `viewType` holds the layout id from `getItemViewType`.
		View view = LayoutInflater.from(parent.getContext()).inflate(viewType, parent, false);
		return new OrderViewHolder(view);
	}

	@Override
	public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
		// The whole bind runs inside one try block. Any exception is only printed, which leaves
		// the row as far as it was bound.
		try {
			Context context = holder.itemView.getContext();
			
			if (getItemViewType(position) == R.layout.dinein_order_history_item) {
				final OrderViewHolder orderViewHolder = (OrderViewHolder) holder;
				final CreatedOrder order = (CreatedOrder)feed.get(position);

				// When `res_name` is empty, the restaurant text is left unchanged.
				if (!Validators.isNullOrEmpty(res_name))
					orderViewHolder.tvRestaurant.setText(res_name);
				
				orderViewHolder.tvOrderId.setPaintFlags(Paint.UNDERLINE_TEXT_FLAG);
				orderViewHolder.tvOrderId.setText("Order #" + order.id);
				DecimalFormat df = new DecimalFormat("#.##");
				orderViewHolder.tvTotal.setText("Total: " + MyApp.getInstance().getCurrencySymbol() + MyApp.df.format(order.total));
				orderViewHolder.tvOrderDate.setText(CommonFunctions.formatTimestampZulu(order.created_at, "dd MMM yyyy 'at' HH:mm a"));
				StringBuilder tableNoAndGuest = new StringBuilder();

				// Examples: table "5" with 3 guests gives "5, Total Guests 3"; only guests gives
				// "Total Guests 3"; neither hides the view.
				if(!Validators.isNullOrEmpty(order.table_number)){
					tableNoAndGuest.append(order.table_number);
				}
				if(!Validators.isNullOrEmpty(order.table_number) && !Validators.isNullOrEmpty(order.no_guest)){
					tableNoAndGuest.append(", ");
				}
				if(!Validators.isNullOrEmpty(order.no_guest)){
					tableNoAndGuest.append("Total Guests " + order.no_guest);
				}
				if(Validators.isNullOrEmpty(tableNoAndGuest.toString())){
					orderViewHolder.tvTableNumberAndGuests.setVisibility(View.GONE);
				}else{
					orderViewHolder.tvTableNumberAndGuests.setVisibility(View.VISIBLE);
					orderViewHolder.tvTableNumberAndGuests.setText(tableNoAndGuest);
				}
				if (!Validators.isNullOrEmpty(order.order_status))
					orderViewHolder.tvOrderStatus.setText(order.order_status);
				else
					orderViewHolder.tvOrderStatus.setVisibility(View.GONE);
				// The review action is always hidden here.
				orderViewHolder.tvAddreview.setVisibility(View.GONE);

				// `cartHistory` is the holder's list backing its nested adapter. It is cleared
				// first so a recycled holder does not keep another order's lines.
				orderViewHolder.cartHistory.clear();
				
				if (order.order_items != null) {
					// Accumulates every addon total and ingredient total across all items of the
					// order.
					float addons_total = 0;
					for (OrderItem o : order.order_items) {
						StringBuilder subAddons = new StringBuilder();
						HistoryCart hc = new HistoryCart();
						hc.menu_name = o.product_name;
						hc.quantity = o.quantity;
						// After the opening "(" the builder is never empty, so each addon is
						// wrapped again. One addon traces to "((Cheese: <symbol><price>))".
						if (o.order_item_addons.size() > 0) {
							subAddons.append("(");
							for (OrderItemAddon oia : o.order_item_addons) {
								if (subAddons.length() > 0) {
									subAddons.append("(");
								}
								subAddons.append(oia.addon_name);
								subAddons.append(": ");
								subAddons.append(MyApp.getInstance().getCurrencySymbol());
								subAddons.append(MyApp.df.format(oia.price));
								if (subAddons.length() > 0) {
									subAddons.append(")");
								}
								addons_total += oia.total;
							}
							subAddons.append(")");
						}
						// Ingredients form a second bracketed group, comma-separated from any
						// addons. "with" adds "Extra <quantity> " and "without" adds "No ". The
						// ingredient's `total`, not a unit price, is shown and summed.
						if (o.order_item_ingredients.size() > 0) {
							if(o.order_item_addons.size() > 0){
								subAddons.append(",");
							}
							subAddons.append("(");
							for (OrderItemIngredient oia : o.order_item_ingredients) {
								if (subAddons.length() > 0) {
									subAddons.append("(");
								}
								if(oia.with)
									subAddons.append("Extra ").append(oia.quantity).append(" ");
								if(oia.without)
									subAddons.append("No ");
								subAddons.append(oia.ingredient_name);
								subAddons.append(": ");
								subAddons.append(MyApp.getInstance().getCurrencySymbol());
								subAddons.append(MyApp.df.format(oia.total));
								if (subAddons.length() > 0) {
									subAddons.append(")");
								}
								addons_total += oia.total;
							}
							subAddons.append(")");
						}
						// A special instruction appears only when it has text and a positive
						// price. It is prefixed with "," when something comes before it.
						if(!Validators.isNullOrEmpty(o.special_instruction) && o.instruction_price > 0){
							if (subAddons.length() > 0) {
								subAddons.append(",(");
							}else {
								subAddons.append("(");
							}
							subAddons.append(o.special_instruction).append(": ");
							subAddons.append(MyApp.getInstance().getCurrencySymbol());
							subAddons.append(MyApp.df.format(o.instruction_price));
							if (subAddons.length() > 0) {
								subAddons.append(")");
							}
						}
						// The same text goes to the display line and back onto the order item. The
						// line total is the item's own `total`.
						hc.subaddons_name = subAddons.toString();
						o.addon_name = subAddons.toString();
						hc.total_price = o.total;
						orderViewHolder.cartHistory.add(hc);
					}
					order.addon_total = addons_total;
				}

				// Redraws the nested list after `cartHistory` has been rebuilt.
				orderViewHolder.adapter.notifyDataSetChanged();
				
				// Returns false from `onInterceptTouchEvent`, so touches are never taken by this
				// listener and pass to the nested rows.
				orderViewHolder.rvCartHistory.addOnItemTouchListener(new RecyclerView.OnItemTouchListener() {
					@Override
					public boolean onInterceptTouchEvent(RecyclerView recyclerView, MotionEvent motionEvent) {
						return false;
					}
					
					@Override
					public void onTouchEvent(RecyclerView recyclerView, MotionEvent motionEvent) {
					
					}
					
					@Override
					public void onRequestDisallowInterceptTouchEvent(boolean b) {
					
					}
				});
				
				// The receipt screen gets the order id, restaurant name, guest count and table
				// number as extras, with flags that hide the toolbar and mark the order as
				// dine-in.
				orderViewHolder.tvReceipt.setOnClickListener(v -> {

					Intent intent = new Intent(context, TransportActivity.class);
					intent.putExtra("destination", "dineinOrderView");
					intent.putExtra("hideToolbar", true);
					intent.putExtra("is_dinein", true);
					intent.putExtra("res_name", res_name);
					intent.putExtra("no_guest",String.valueOf(order.no_guest));
					intent.putExtra("table_number",String.valueOf(order.table_number));
					intent.putExtra("order_id", String.valueOf(order.id));
					context.startActivity(intent);

				});
				
				// Tracking needs only the order id.
				orderViewHolder.tvTrackOrder.setOnClickListener(v -> {

					Intent intent = new Intent(context, TransportActivity.class);
					intent.putExtra("destination", "trackOrder");
					intent.putExtra("hideToolbar",true);
					intent.putExtra("order_id", String.valueOf(order.id));
					context.startActivity(intent);

				});
				
				// Both callbacks receive the position and order captured at bind time.
				orderViewHolder.tvAddreview.setOnClickListener(v -> {
					
					if (recyclerViewItemClickListenerAddReview != null) {
						recyclerViewItemClickListenerAddReview.onItemClick(position, order);
					}
				});
				
				orderViewHolder.tvViewOrder.setOnClickListener(view -> {
					if (recyclerViewItemClickListenerReOrder != null) {
						recyclerViewItemClickListenerReOrder.onItemClick(position, order);
					}

				});
				
				// Uses `status`, not the displayed `order_status`. A "completed" status (any case)
				// shows the receipt action, and anything else shows the view-order action instead.
				if(order.status.equalsIgnoreCase("completed")) {
					orderViewHolder.tvReceipt.setVisibility(View.VISIBLE);
					orderViewHolder.tvViewOrder.setVisibility(View.GONE);
				} else {
					orderViewHolder.tvReceipt.setVisibility(View.GONE);
					orderViewHolder.tvViewOrder.setVisibility(View.VISIBLE);
				}
			}
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}
	
	@Override
	public int getItemCount() {
		return feed.size();
	}
	
	/**
	 * Each holder builds its nested list once: vertical layout, its own view pool, and nested
	 * scrolling off so the inner list moves with the outer one.
	 */
	protected class OrderViewHolder extends RecyclerView.ViewHolder {
		private ImageView ivRestaurant;
		private TextView tvRestaurant;
		private TextView tvOrderId;
		private TextView tvTotal;
		private TextView tvOrderDate;
		private TextView tvTableNumberAndGuests;
		private TextView tvViewOrder;
		private TextView tvReceipt;
		private TextView tvTrackOrder;
		private TextView tvAddreview;
		private TextView tvOrderStatus;
		private SimpleRatingBar ratingBar;
		private SimpleRatingBar reviewRating;
		private RecyclerView rvCartHistory;
		private View vReservation;
		private OrderHistoryCartAdapter adapter;
		private ArrayList<HistoryCart> cartHistory = new ArrayList<>();
		
		public OrderViewHolder(View view) {
			super(view);
			tvRestaurant = view.findViewById(R.id.tvRestaurant);
			tvOrderId = view.findViewById(R.id.tvOrderId);
			ivRestaurant = view.findViewById(R.id.ivRestaurantBanner);
			tvViewOrder = view.findViewById(R.id.tvReOrder);
			tvReceipt = view.findViewById(R.id.tvViewReceipt);
			tvTrackOrder = view.findViewById(R.id.tvTrackOrder);
			tvOrderDate = (TextView) view.findViewById(R.id.tvOrderDate);
			tvTableNumberAndGuests = (TextView) view.findViewById(R.id.tvTableNumberAndGuests);
			tvTotal = (TextView) view.findViewById(R.id.tvTotal);
			ratingBar = view.findViewById(R.id.rating);
			tvOrderStatus = view.findViewById(R.id.tvOrderStatus);
			rvCartHistory = view.findViewById(R.id.rvCartItems);
			tvAddreview = view.findViewById(R.id.tvAddReview);
			reviewRating = view.findViewById(R.id.userRating);
			adapter = new OrderHistoryCartAdapter(cartHistory);
			rvCartHistory.setLayoutManager(new LinearLayoutManager(view.getContext(), LinearLayoutManager.VERTICAL, false));
			rvCartHistory.setRecycledViewPool(new RecyclerView.RecycledViewPool());
			rvCartHistory.setHasFixedSize(true);
			adapter.setHasStableIds(true);
			rvCartHistory.setNestedScrollingEnabled(false);
			rvCartHistory.setAdapter(adapter);
		}
	}
	
	/**
	 * Returns the whole percentage of the span from start to end that is still ahead of now. For
	 * example, with start 0, end 1000 and now 250, (750 * 100) / 1000 gives 75. It returns 0 when
	 * the span is empty or reversed, which also avoids a division by zero, or when now is at or
	 * past the end. It returns 100 when now is at or before the start. Both dates must be
	 * non-null.
	 */
	public static int getPercentageLeft(Date start, Date end) {
		long current = System.currentTimeMillis();
		long started = start.getTime();
		long ended = end.getTime();
		
		if (started >= ended || current >= ended) {
			return 0;
		}
		
		if (current <= started) {
			return 100;
		}
		
		return (int) ((ended - current) * 100 / (ended - started));
	}
}
