/*
 * Shows a product's addon groups as a list in which at most one group is expanded at a time, and
 * the expanded group shows its child addons in a four-column grid. Tapping a header moves or
 * clears `expandedPosition` and then redraws every row. Tapping a child toggles its `selected`
 * flag and enforces the group's `max_quantity`. The same tap keeps the group's `selectedQuantity`
 * and `selectedOrderItemAddon` list in step on the `ProductAddons` object held in the list passed
 * in. Each holder owns its grid adapter and forwards child taps through `subAddonListener`, which
 * every bind replaces so taps act on the group currently shown.
 */
package com.alrovik.adapters;

import android.app.Activity;
import android.content.Context;
import android.graphics.PorterDuff;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alrovik.MyApp;
import com.alrovik.R;
import com.alrovik.interfaces.RecyclerViewItemClickListener;
import com.alrovik.models.DineinModels.Addon;
import com.alrovik.models.DineinModels.OrderItemAddon;
import com.alrovik.models.DineinModels.ProductAddons;
import com.alrovik.utils.LogUtils;
import com.alrovik.utils.ToastUtils;

import java.util.ArrayList;

public class DineinAddonsAdapter extends RecyclerView.Adapter<DineinAddonsAdapter.ViewHolder> {

	//variable
	public int expandedPosition;
	private ArrayList<ProductAddons> productAddons;
	private String orderTypeId;
	/**
	 * One pool is shared by every nested grid, so child views can be recycled from one group's
	 * grid into another's.
	 */
	private RecyclerView.RecycledViewPool viewPool;
	private RecyclerViewItemClickListener recyclerviewItemClickListener;
	private RecyclerViewItemClickListener subAddonClickListener;
	private Activity activity;

	public DineinAddonsAdapter(Activity activity, ArrayList<ProductAddons> productAddons, String orderTypeId, RecyclerViewItemClickListener recyclerviewItemClickListener, RecyclerViewItemClickListener subAddonClickListener) {
		// The list starts with every group collapsed.
		this.expandedPosition = -1;
		this.activity = activity;
		this.productAddons = productAddons;
		this.orderTypeId = orderTypeId;
		this.recyclerviewItemClickListener = recyclerviewItemClickListener;
		this.subAddonClickListener = subAddonClickListener;
		this.viewPool = new RecyclerView.RecycledViewPool();
	}

	@Override
	public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_product_addon, parent, false));
	}

	@Override
	public void onBindViewHolder(final ViewHolder holder, final int position) {
		ProductAddons parentFromParentPojo = productAddons.get(position);
		Addon parent = parentFromParentPojo.addon;
		Context context = holder.itemView.getContext();
		// Only the row at `expandedPosition` shows its grid and primary-coloured header; the other
		// rows get the collapsed arrow and black text. Because of this, one full refresh is enough
		// to move the expansion.
		final boolean isExpanded = expandedPosition == position;
		if (isExpanded) {
			holder.rvSubAddons.setVisibility(View.VISIBLE);
			holder.ivCollapseImage.setRotation(270);
			holder.tvAddonName.setTextColor(ContextCompat.getColor(context, R.color.colorPrimary));
			holder.ivCollapseImage.setColorFilter(ContextCompat.getColor(context, R.color.colorPrimary), PorterDuff.Mode.SRC_IN );
			holder.tvMaxQty.setTextColor(ContextCompat.getColor(context, R.color.colorPrimary));
		} else {
			holder.rvSubAddons.setVisibility(View.GONE);
			holder.ivCollapseImage.setRotation(90);
			holder.tvAddonName.setTextColor(ContextCompat.getColor(context, R.color.black));
			holder.ivCollapseImage.setColorFilter(ContextCompat.getColor(context, R.color.black), PorterDuff.Mode.SRC_IN );
			holder.tvMaxQty.setTextColor(ContextCompat.getColor(context, R.color.black));
		}
		parentFromParentPojo.category = "header";
		
		if (parent!=null) {
			// A positive `min_quantity` marks the group as required and shows its cap, e.g. min 1
			// and max 3 gives "<name> (Required)" and "Max. 3". `INVISIBLE` hides the cap but
			// keeps its space in the layout.
			if(parentFromParentPojo.min_quantity > 0){
				holder.tvAddonName.setText(parent.name + " (Required)");
				holder.tvMaxQty.setText("Max. " + parentFromParentPojo.max_quantity);
				holder.tvMaxQty.setVisibility(View.VISIBLE);
			}else{
				holder.tvAddonName.setText(parent.name + " (Optional)");
				holder.tvMaxQty.setVisibility(View.INVISIBLE);
			}
			
			// `subAddons` is the same list the grid adapter was built on, so clearing it,
			// refilling it and notifying refreshes the grid in place. The clear is needed because
			// a recycled holder may still hold another group's children.
			holder.subAddons.clear();
			
			if(parent.children != null && parent.children.size() > 0){
				holder.subAddons.addAll(parent.children);
			}
			
			holder.subAddonAdapter.notifyDataSetChanged();
			holder.rvSubAddons.setRecycledViewPool(viewPool);
		}else {
			LogUtils.e("Addon null");
		}

		// Tapping the open header collapses it, and tapping any other header makes that group the
		// only open one. The list redraws fully so the previously open row closes too. The
		// position is the one captured at bind time.
		holder.tvAddonName.setOnClickListener(view -> {
			if(expandedPosition== position) {
				expandedPosition = -1;
			}else{
				expandedPosition = position;
			}
			notifyDataSetChanged();
		});
		holder.ivCollapseImage.setOnClickListener(view -> {
			if(expandedPosition== position) {
				expandedPosition = -1;
			}else{
				expandedPosition = position;
			}
			notifyDataSetChanged();
		});

		// Reassigned on every bind so that taps inside a recycled holder's grid update the group
		// now bound to it.
		holder.subAddonListener = (int positionx, Object item) -> {
			Addon selectedAddon = (Addon) item;
			// The flag is flipped first and then checked. A new selection made when the count has
			// already reached the max is reverted. For example, with max 2 and 2 already selected,
			// a third tap flips to true, the check 2 >= 2 passes, the flag goes back to false, a
			// toast is shown, and nothing else changes.
			selectedAddon.selected = !selectedAddon.selected;
			if(selectedAddon.selected && parentFromParentPojo.selectedQuantity >= parentFromParentPojo.max_quantity){
				selectedAddon.selected = false;
				ToastUtils.makeLongToast(activity, "You can select maximum " + parentFromParentPojo.max_quantity + " addons");
				holder.subAddonAdapter.notifyDataSetChanged();
				return;
			}else if(!selectedAddon.selected){
				// On deselect, the count drops by one and a new `OrderItemAddon` carrying only
				// this `addon_id` is passed to `remove` on the group's selection list.
				parentFromParentPojo.selectedQuantity--;
				productAddons.get(position).selectedQuantity = parentFromParentPojo.selectedQuantity;
				OrderItemAddon addonToRemove = new OrderItemAddon();
				addonToRemove.addon_id = selectedAddon.id;

                parentFromParentPojo.selectedOrderItemAddon.remove(addonToRemove);
            }else{
				parentFromParentPojo.selectedQuantity++;
				productAddons.get(position).selectedQuantity = parentFromParentPojo.selectedQuantity;
                // The price depends on the order type. Quantity is fixed at 1, so `total` always
                // equals `price`.
                selectedAddon.selected_price =  MyApp.calculatedAddonPrice(orderTypeId, selectedAddon);
                OrderItemAddon selectedOrderItemAddon = new OrderItemAddon();
				selectedOrderItemAddon.addon_id = selectedAddon.id;
				selectedOrderItemAddon.addon_name = selectedAddon.name;
				selectedOrderItemAddon.price = selectedAddon.selected_price;
				selectedOrderItemAddon.quantity = 1;
				selectedOrderItemAddon.total = selectedOrderItemAddon.price * selectedOrderItemAddon.quantity;
				selectedOrderItemAddon.updater_id = MyApp.getInstance().getMyPreferences().getDineinUser().id;
				parentFromParentPojo.selectedOrderItemAddon.add(selectedOrderItemAddon);
				// When this selection fills the group, expansion moves one row down if a row
				// exists below, e.g. filling group 0 of 3 opens group 1.
				if(parentFromParentPojo.selectedQuantity == parentFromParentPojo.max_quantity){
					if(position+1 < getItemCount()){
						expandedPosition = expandedPosition+1;
					}
				}
			}
			// The outer refresh updates headers and expansion, and the inner one shows the toggled
			// or reverted child state.
			notifyDataSetChanged();
			holder.subAddonAdapter.notifyDataSetChanged();
		};

	}

	@Override
	public int getItemCount() {
		return productAddons.size();
	}

	public class ViewHolder extends RecyclerView.ViewHolder {
		//variable
		private RecyclerViewItemClickListener subAddonListener;
		private ArrayList<Addon> subAddons;

		//view
		private RecyclerView rvSubAddons;
		private TextView tvAddonName;
		private TextView tvMaxQty;
		private ImageView ivCollapseImage;
		private DineInSubAddonAdapter subAddonAdapter;
		private CardView cvMainAddon;

		public ViewHolder(View view) {
			super(view);
			this.subAddons = new ArrayList<>();
			this.cvMainAddon = view.findViewById(R.id.cvMainAddon);
			this.rvSubAddons = view.findViewById(R.id.rvSubAddons);
			this.tvAddonName = view.findViewById(R.id.tvAddonName);
			this.ivCollapseImage = view.findViewById(R.id.ivCollapseIcon);
			this.tvMaxQty = view.findViewById(R.id.tvMax);
			// The grid adapter is made once per holder around `subAddons`. Its callback reads the
			// `subAddonListener` field at tap time, so the lambda from the latest bind is used; a
			// tap before any bind is ignored.
			this.subAddonAdapter = new DineInSubAddonAdapter(subAddons, (int position, Object item) -> {
				if (subAddonListener != null) {
					subAddonListener.onItemClick(position, item);
				}
			});
			this.rvSubAddons.setAdapter(subAddonAdapter);
			// Child addons are laid out four per row.
			this.rvSubAddons.setLayoutManager(new GridLayoutManager(view.getContext(), 4));
		}
	}
}
