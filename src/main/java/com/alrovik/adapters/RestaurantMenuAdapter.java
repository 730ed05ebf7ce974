/*
 * Renders a restaurant's menu as one RecyclerView list built from a mixed list of objects: a main
 * header, category headers, an allergy grid, allergy caution notes and menu items, with each
 * object's class choosing the row layout. Menu rows read static state on RestaurantDetailsActivity
 * (the opened restaurant and whether the session is dine-in) to decide image and add-to-cart
 * visibility, how dietary flags are encoded and which cart table supplies the per-item count. That
 * count is fetched on a background thread and posted back to the UI thread. Taps go to one
 * RecyclerViewItemClickListener with the row position and a payload: the Menu, the Header with
 * addonId marking the tapped icon, or the strings "more" and "less" from the allergy grid.
 * Category rows can stick to the top: the sticky-header decoration asks which header covers a
 * position, then binds that header's title.
 */
package com.alrovik.adapters;

import android.app.Activity;
import android.graphics.Paint;
import android.os.SystemClock;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.makeramen.roundedimageview.RoundedImageView;
import com.alrovik.MyApp;
import com.alrovik.R;
import com.alrovik.activity.RestaurantDetailsActivity;
import com.alrovik.common.StickHeaderItemDecoration;
import com.alrovik.common.Validators;
import com.alrovik.interfaces.RecyclerViewItemClickListener;
import com.alrovik.models.Allergy;
import com.alrovik.models.AllergyCaution;
import com.alrovik.models.Category;
import com.alrovik.models.Header;
import com.alrovik.models.Menu;
import com.alrovik.models.Variant;

import java.util.ArrayList;

public class RestaurantMenuAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements StickHeaderItemDecoration.StickyHeaderInterface {
    private Activity activity;
    /**
     * Mixed row list. Any element that is not a Header, Category, Allergy or AllergyCaution is
     * treated as a Menu and cast, so other types fail at bind time with a ClassCastException. The
     * constructor replaces this empty list with the caller's list by reference, so changes the
     * caller makes to that list show up here after a notify call.
     */
    private ArrayList<Object> menuItems = new ArrayList<>();
    /**
     * Read once when the adapter is created, so a currency change in MyApp only shows up once a
     * new adapter is built.
     */
    private String currency=MyApp.getInstance().getCurrencySymbol();

    private RecyclerViewItemClickListener recyclerViewItemClickListener;
    /**
     * Debounce window in milliseconds for menu-row taps, measured with
     * SystemClock.elapsedRealtime().
     */
    final long MIN_CLICK_INTERVAL = 800;
    /**
     * Time of the last accepted tap. It is a single adapter field, so the window applies across
     * all rows, not per row: a tap on one dish blocks a tap on another within the window.
     */
    long lastClickTime = 0;


    public RestaurantMenuAdapter(Activity activity, ArrayList<Object> menuItems, RecyclerViewItemClickListener recyclerViewItemClickListener) {
        this.activity = activity;
        this.menuItems = menuItems;
        this.recyclerViewItemClickListener = recyclerViewItemClickListener;
    }

    /**
     * Returns the layout resource ID itself as the view type, so onCreateViewHolder can inflate it
     * directly. The checks run in order, and anything unmatched maps to the menu-item layout.
     */
    @Override
    public int getItemViewType(int position) {
        if (menuItems.get(position) instanceof Header) {
            return R.layout.restaurant_menu_header_main;
        } else if (menuItems.get(position) instanceof Category) {
            return R.layout.restaurant_menu_header_category;
        } else if (menuItems.get(position) instanceof Allergy) {
            return R.layout.restaurant_allergy_recyclerview;
        } else if (menuItems.get(position) instanceof AllergyCaution) {
            return R.layout.allergy_caution_item;
        } else {
            return R.layout.restaurant_menu_item;
        }
    }

    /**
     * Inflates the layout named by viewType and picks the holder. The main header and category
     * layouts share RestaurantMenuHeaderViewHolder, and any other type gets a menu-item holder.
     */
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(viewType, parent, false);
        if (viewType == R.layout.restaurant_menu_header_category) {
            return new RestaurantMenuHeaderViewHolder(itemView);
        } else if (viewType == R.layout.restaurant_allergy_recyclerview) {
            return new AllergiesViewHolder(itemView);
        } else if (viewType == R.layout.allergy_caution_item) {
            return new AllergyCautionViewHolder(itemView);
        } else if (viewType == R.layout.restaurant_menu_header_main) {
            return new RestaurantMenuHeaderViewHolder(itemView);
        }
        return new RestaurantMenuViewHolder(itemView);
    }

    /**
     * Each branch is keyed on the same view type that onCreateViewHolder used, so the casts of
     * holder and item agree. Because holders are recycled, every view whose state depends on the
     * item is set again on each bind.
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        if (getItemViewType(position) == R.layout.restaurant_menu_item) {
            RestaurantMenuViewHolder holder1 = (RestaurantMenuViewHolder) holder;
            final Menu menu = (Menu) menuItems.get(position);
            holder1.tvMenuItemTitle.setText(menu.menu_name);
            holder1.tvMenuItemDescription.setText(menu.menu_description);

            // The image shows only when the restaurant's image_type equals "yes" (ignoring case)
            // and the item has a non-empty URL. Glide shows the placeholder while loading and also
            // when the load fails.
            if (RestaurantDetailsActivity.openedRestaurant.image_type.equalsIgnoreCase("yes")) {
                if (!Validators.isNullOrEmpty(menu.image_url)) {
                    holder1.ivMenuItem.setVisibility(View.VISIBLE);
                    Glide.with(activity)
                            .load(menu.image_url)
                            .placeholder(R.drawable.menu_item_placeholder)
                            .error(R.drawable.menu_item_placeholder)
                            .into(holder1.ivMenuItem);
                } else {
                    holder1.ivMenuItem.setVisibility(View.GONE);
                }
            } else {
                holder1.ivMenuItem.setVisibility(View.GONE);
            }
            // Only "no", ignoring case, hides the add-to-cart icon; any other value shows it.
            if (RestaurantDetailsActivity.openedRestaurant.online_order.equalsIgnoreCase("no")) {
                holder1.ivAddToCart.setVisibility(View.GONE);
            } else {
                holder1.ivAddToCart.setVisibility(View.VISIBLE);
            }
            // Hidden before the query starts, so a recycled row does not show the previous item's
            // count while the new count is loading.
            holder1.tvMenuItemCartCount.setVisibility(View.GONE);
            // The count query runs off the main thread, and the result is applied through
            // runOnUiThread because views may only be touched on the UI thread. Dine-in sessions
            // read the dine-in cart table and others read the regular cart; both are keyed by
            // menu.id.
            new Thread(() -> {
                int cartCount;
                if (RestaurantDetailsActivity.isDineIn) {
                    cartCount = MyApp.getInstance().getAppDatabase().dineinCartItemDao().getMenuItemCartCounts(menu.id);
                } else {
                    cartCount = MyApp.getInstance().getAppDatabase().cartDao().getMenuItemCartCounts(menu.id);
                }


                activity.runOnUiThread(() -> {
                    // A count of zero or less keeps the badge hidden; a count of 2 shows "2".
                    if (cartCount > 0) {
                        holder1.tvMenuItemCartCount.setVisibility(View.VISIBLE);
                        holder1.tvMenuItemCartCount.setText(String.valueOf(cartCount));
                    } else {
                        holder1.tvMenuItemCartCount.setVisibility(View.GONE);
                    }
                });
            }).start();

            // Both branches price the item from its first variant only. When the product
            // percentage is positive, the discounted price is shown and the original is struck
            // through: an original of 10 with a percentage of 20 gives 10 - 10 * 20 / 100 = 8.
            // With no variants the price text is cleared and no struck price shows.
            if (RestaurantDetailsActivity.isDineIn) {
                if(menu.variants!=null && menu.variants.size()>0){
                    Variant variant = menu.variants.get(0);

                    if (menu.getProductPercentage() > 0) {
                        float discountedPrice = variant.orginal_price - (variant.orginal_price * menu.getProductPercentage() / 100);
                        holder1.tvMenuItemPrice.setText(currency + MyApp.df.format(discountedPrice));
                        holder1.tvStrikedPrice.setText(currency + MyApp.df.format(variant.orginal_price));
                        holder1.tvStrikedPrice.setVisibility(View.VISIBLE);
                    } else {
                        holder1.tvMenuItemPrice.setText(currency + MyApp.df.format(variant.orginal_price));
                        holder1.tvStrikedPrice.setVisibility(View.GONE);
                    }

                }else{
                    holder1.tvMenuItemPrice.setText("");
                    holder1.tvStrikedPrice.setVisibility(View.GONE);
                }

            } else {
                if(menu.variants!=null && menu.variants.size()>0){
                    Variant variant = menu.variants.get(0);
                    if (menu.getProductPercentage() > 0) {
                        float discountedPrice = variant.orginal_price - (variant.orginal_price * menu.getProductPercentage() / 100);
                        holder1.tvMenuItemPrice.setText(currency + MyApp.df.format(discountedPrice));
                        holder1.tvStrikedPrice.setText(currency + MyApp.df.format(variant.orginal_price));
                        holder1.tvStrikedPrice.setVisibility(View.VISIBLE);
                    } else {
                        holder1.tvStrikedPrice.setVisibility(View.GONE);
                        holder1.tvMenuItemPrice.setText(currency + MyApp.df.format(variant.orginal_price));
                    }
                }else{
                    holder1.tvMenuItemPrice.setText("");
                    holder1.tvStrikedPrice.setVisibility(View.GONE);
                }

            }

            // A tap within MIN_CLICK_INTERVAL of the last accepted one is dropped. With a last
            // click at 1000 ms, a tap at 1500 ms (500 elapsed) is ignored, and one at 1900 ms (900
            // elapsed) is accepted and becomes the new reference. The handler reports the position
            // captured at bind time.
            holder1.llMenuItem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    long currentClickTime = SystemClock.elapsedRealtime();
                    long elapsedTime = currentClickTime - lastClickTime;
                    if (elapsedTime <= MIN_CLICK_INTERVAL)
                        return;
                    lastClickTime = currentClickTime;

                    // showImage is set on the Menu before it is passed on, so the receiver knows
                    // whether this restaurant shows item images.
                    if (recyclerViewItemClickListener != null) {
                        if (RestaurantDetailsActivity.openedRestaurant.image_type.equalsIgnoreCase("yes")) {
                            menu.showImage = true;
                        } else {
                            menu.showImage = false;
                        }
                        recyclerViewItemClickListener.onItemClick(position, menu);
                    }
                }
            });
            // Every dietary icon is hidden first, so a recycled row never keeps icons from its
            // previous item. The checks below can then only turn icons on.
            holder1.ivVegan.setVisibility(View.GONE);
            holder1.ivVegetarian.setVisibility(View.GONE);
            holder1.ivDairy.setVisibility(View.GONE);
            holder1.ivFish.setVisibility(View.GONE);
            holder1.ivHalal.setVisibility(View.GONE);
            holder1.ivNuts.setVisibility(View.GONE);
            holder1.ivGluten.setVisibility(View.GONE);
            holder1.ivEggs.setVisibility(View.GONE);
            holder1.ivCrab.setVisibility(View.GONE);
            holder1.ivShell.setVisibility(View.GONE);
            holder1.ivSulphites.setVisibility(View.GONE);

            holder1.ivSo2.setVisibility(View.GONE);
            holder1.ivMustard.setVisibility(View.GONE);
            holder1.ivKoshar.setVisibility(View.GONE);


            // Dine-in data marks a flag with "1", while the other path uses "true". A null or
            // empty flag, or any other value, leaves the icon hidden.
            if (RestaurantDetailsActivity.isDineIn) {
                if (!Validators.isNullOrEmpty(menu.vegan)) {
                    if (menu.vegan.equalsIgnoreCase("1")) {
                        holder1.ivVegan.setVisibility(View.VISIBLE);
                    }
                } else {
                    holder1.ivVegan.setVisibility(View.GONE);
                }

                if (!Validators.isNullOrEmpty(menu.vegetarian)) {
                    if (menu.vegetarian.equalsIgnoreCase("1")) {
                        holder1.ivVegetarian.setVisibility(View.VISIBLE);
                    }
                } else {
                    holder1.ivVegetarian.setVisibility(View.GONE);
                }

                if (!Validators.isNullOrEmpty(menu.milk)) {
                    if (menu.milk.equalsIgnoreCase("1")) {
                        holder1.ivDairy.setVisibility(View.VISIBLE);
                    }
                } else {
                    holder1.ivDairy.setVisibility(View.GONE);
                }


                if (!Validators.isNullOrEmpty(menu.fish)) {
                    if (menu.fish.equalsIgnoreCase("1")) {
                        holder1.ivFish.setVisibility(View.VISIBLE);
                    }
                } else {
                    holder1.ivFish.setVisibility(View.GONE);
                }


                if (!Validators.isNullOrEmpty(menu.halal)) {
                    if (menu.halal.equalsIgnoreCase("1")) {
                        holder1.ivHalal.setVisibility(View.VISIBLE);
                    }
                } else {
                    holder1.ivHalal.setVisibility(View.GONE);
                }
                if (!Validators.isNullOrEmpty(menu.contains_nuts)) {
                    if (menu.contains_nuts.equalsIgnoreCase("1")) {
                        holder1.ivNuts.setVisibility(View.VISIBLE);
                    }
                } else {
                    holder1.ivNuts.setVisibility(View.GONE);
                }

                if (!Validators.isNullOrEmpty(menu.gluten_free)) {
                    if (menu.gluten_free.equalsIgnoreCase("1")) {
                        holder1.ivGluten.setVisibility(View.VISIBLE);
                    }
                } else {
                    holder1.ivGluten.setVisibility(View.GONE);
                }


                if (!Validators.isNullOrEmpty(menu.eggs)) {
                    if (menu.eggs.equalsIgnoreCase("1")) {
                        holder1.ivEggs.setVisibility(View.VISIBLE);
                    }
                } else {
                    holder1.ivEggs.setVisibility(View.GONE);
                }

                if (!Validators.isNullOrEmpty(menu.crustaceans)) {
                    if (menu.crustaceans.equalsIgnoreCase("1")) {
                        holder1.ivCrab.setVisibility(View.VISIBLE);
                    }
                } else {
                    holder1.ivCrab.setVisibility(View.GONE);
                }


                if (!Validators.isNullOrEmpty(menu.molluscs)) {
                    if (menu.molluscs.equalsIgnoreCase("1")) {
                        holder1.ivShell.setVisibility(View.VISIBLE);
                    }
                } else {
                    holder1.ivShell.setVisibility(View.GONE);
                }

                if (!Validators.isNullOrEmpty(menu.sulphites)) {
                    if (menu.sulphites.equalsIgnoreCase("1")) {
                        holder1.ivSulphites.setVisibility(View.VISIBLE);
                    }
                } else {
                    holder1.ivSulphites.setVisibility(View.GONE);
                }


                if (!Validators.isNullOrEmpty(menu.sulphur_dioxide)) {
                    if (menu.sulphur_dioxide.equalsIgnoreCase("1")) {
                        holder1.ivSo2.setVisibility(View.VISIBLE);
                    }
                } else {
                    holder1.ivSo2.setVisibility(View.GONE);
                }

                if (!Validators.isNullOrEmpty(menu.mustard)) {
                    if (menu.mustard.equalsIgnoreCase("1")) {
                        holder1.ivMustard.setVisibility(View.VISIBLE);
                    }
                } else {
                    holder1.ivMustard.setVisibility(View.GONE);
                }

                if (!Validators.isNullOrEmpty(menu.koshar)) {
                    if (menu.koshar.equalsIgnoreCase("1")) {
                        holder1.ivKoshar.setVisibility(View.VISIBLE);
                    }
                } else {
                    holder1.ivKoshar.setVisibility(View.GONE);
                }

            } else {
                // Non-dine-in menus encode each flag as the text "true"; case is ignored, so
                // "TRUE" also matches.
                if (!Validators.isNullOrEmpty(menu.vegan)) {
                    if (menu.vegan.equalsIgnoreCase("true")) {
                        holder1.ivVegan.setVisibility(View.VISIBLE);
                    }
                } else {
                    holder1.ivVegan.setVisibility(View.GONE);
                }

                if (!Validators.isNullOrEmpty(menu.vegetarian)) {
                    if (menu.vegetarian.equalsIgnoreCase("true")) {
                        holder1.ivVegetarian.setVisibility(View.VISIBLE);
                    }
                } else {
                    holder1.ivVegetarian.setVisibility(View.GONE);
                }

                if (!Validators.isNullOrEmpty(menu.milk)) {
                    if (menu.milk.equalsIgnoreCase("true")) {
                        holder1.ivDairy.setVisibility(View.VISIBLE);
                    }
                } else {
                    holder1.ivDairy.setVisibility(View.GONE);
                }


                if (!Validators.isNullOrEmpty(menu.fish)) {
                    if (menu.fish.equalsIgnoreCase("true")) {
                        holder1.ivFish.setVisibility(View.VISIBLE);
                    }
                } else {
                    holder1.ivFish.setVisibility(View.GONE);
                }


                if (!Validators.isNullOrEmpty(menu.halal)) {
                    if (menu.halal.equalsIgnoreCase("true")) {
                        holder1.ivHalal.setVisibility(View.VISIBLE);
                    }
                } else {
                    holder1.ivHalal.setVisibility(View.GONE);
                }
                if (!Validators.isNullOrEmpty(menu.contains_nuts)) {
                    if (menu.contains_nuts.equalsIgnoreCase("true")) {
                        holder1.ivNuts.setVisibility(View.VISIBLE);
                    }
                } else {
                    holder1.ivNuts.setVisibility(View.GONE);
                }

                if (!Validators.isNullOrEmpty(menu.gluten_free)) {
                    if (menu.gluten_free.equalsIgnoreCase("true")) {
                        holder1.ivGluten.setVisibility(View.VISIBLE);
                    }
                } else {
                    holder1.ivGluten.setVisibility(View.GONE);
                }


                if (!Validators.isNullOrEmpty(menu.eggs)) {
                    if (menu.eggs.equalsIgnoreCase("true")) {
                        holder1.ivEggs.setVisibility(View.VISIBLE);
                    }
                } else {
                    holder1.ivEggs.setVisibility(View.GONE);
                }

                if (!Validators.isNullOrEmpty(menu.crustaceans)) {
                    if (menu.crustaceans.equalsIgnoreCase("true")) {
                        holder1.ivCrab.setVisibility(View.VISIBLE);
                    }
                } else {
                    holder1.ivCrab.setVisibility(View.GONE);
                }


                if (!Validators.isNullOrEmpty(menu.molluscs)) {
                    if (menu.molluscs.equalsIgnoreCase("true")) {
                        holder1.ivShell.setVisibility(View.VISIBLE);
                    }
                } else {
                    holder1.ivShell.setVisibility(View.GONE);
                }

                if (!Validators.isNullOrEmpty(menu.sulphites)) {
                    if (menu.sulphites.equalsIgnoreCase("true")) {
                        holder1.ivSulphites.setVisibility(View.VISIBLE);
                    }
                } else {
                    holder1.ivSulphites.setVisibility(View.GONE);
                }


                if (!Validators.isNullOrEmpty(menu.sulphur_dioxide)) {
                    if (menu.sulphur_dioxide.equalsIgnoreCase("true")) {
                        holder1.ivSo2.setVisibility(View.VISIBLE);
                    }
                } else {
                    holder1.ivSo2.setVisibility(View.GONE);
                }

                if (!Validators.isNullOrEmpty(menu.mustard)) {
                    if (menu.mustard.equalsIgnoreCase("true")) {
                        holder1.ivMustard.setVisibility(View.VISIBLE);
                    }
                } else {
                    holder1.ivMustard.setVisibility(View.GONE);
                }

                if (!Validators.isNullOrEmpty(menu.koshar)) {
                    if (menu.koshar.equalsIgnoreCase("true")) {
                        holder1.ivKoshar.setVisibility(View.VISIBLE);
                    }
                } else {
                    holder1.ivKoshar.setVisibility(View.GONE);
                }
            }

        }

        // The search and share icons both report the same Header to the listener. addonId is set
        // to 1 for search and 2 for share so the receiver can tell them apart, and the value stays
        // on the Header object after the tap.
        if (getItemViewType(position) == R.layout.restaurant_menu_header_main) {
            Header header = (Header) menuItems.get(position);
            RestaurantMenuHeaderViewHolder holder1 = (RestaurantMenuHeaderViewHolder) holder;
            holder1.tvTitle.setText(header.title);
            holder1.ivSearch.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    header.addonId = 1;
                    if (recyclerViewItemClickListener != null) {
                        recyclerViewItemClickListener.onItemClick(position, header);
                    }
                }
            });
            holder1.ivShare.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    header.addonId = 2;
                    if (recyclerViewItemClickListener != null) {
                        recyclerViewItemClickListener.onItemClick(position, header);
                    }
                }
            });
        }
        // Category rows show only their name.
        if (getItemViewType(position) == R.layout.restaurant_menu_header_category) {
            Category category = (Category) menuItems.get(position);
            RestaurantMenuHeaderViewHolder holder1 = (RestaurantMenuHeaderViewHolder) holder;
            holder1.tvTitle.setText(category.category_name);
        }
        // The allergy grid always uses 7 columns, however many allergies there are. A new
        // AllergiesAdapter is built on each bind with two callbacks, which report "more" or "less"
        // to the listener along with this row's position.
        if (getItemViewType(position) == R.layout.restaurant_allergy_recyclerview) {
            Allergy allergy = (Allergy) menuItems.get(position);
            AllergiesViewHolder holder1 = (AllergiesViewHolder) holder;
            if (allergy.allergies != null && allergy.allergies.size() > 0) {
                int columnCount = Math.min(allergy.allergies.size(), 7);
            }
            holder1.rvAllergies.setLayoutManager(new GridLayoutManager(holder1.itemView.getContext(), 7));
            holder1.rvAllergies.setAdapter(new AllergiesAdapter(allergy.allergies, (view, o) -> {
                recyclerViewItemClickListener.onItemClick(position, "more");

            }, (view, o) -> {
                recyclerViewItemClickListener.onItemClick(position, "less");

            }));
        }
        // An icon value of 0 hides the info icon and draws the text in black; any other value
        // draws it in dark grey.
        if (getItemViewType(position) == R.layout.allergy_caution_item) {
            AllergyCaution allergy = (AllergyCaution) menuItems.get(position);
            AllergyCautionViewHolder holder1 = (AllergyCautionViewHolder) holder;
            holder1.tvText.setText(allergy.text);
            if (allergy.icon == 0) {
                holder1.ivInfo.setVisibility(View.GONE);
                holder1.tvText.setTextColor(ContextCompat.getColor(activity, R.color.black));

            } else {
                holder1.tvText.setTextColor(ContextCompat.getColor(activity, R.color.dark_grey_color));
            }
        }

    }


    @Override
    public int getItemCount() {
        return menuItems.size();
    }


    /**
     * Walks back from the item until it finds a category row and returns that position, or 0 if
     * none is found. For rows [Header, Category, Menu, Menu], item 3 checks 3, then 2, then 1, and
     * returns 1; item 0 returns 0.
     */
    @Override
    public int getHeaderPositionForItem(int itemPosition) {
        int headerPosition = 0;
        do {
            if (this.isHeader(itemPosition)) {
                headerPosition = itemPosition;
                break;
            }
            itemPosition -= 1;
        } while (itemPosition >= 0);
        return headerPosition;
    }

    /**
     * Fills the sticky header view the decoration draws. A Category position shows its name. Any
     * other position, such as the fallback 0 when no category precedes the item, hides the title.
     */
    @Override
    public void bindHeaderData(View header, int headerPosition) {
        final TextView tvTitle = (TextView) header.findViewById(R.id.tvTitle);
        if (menuItems.get(headerPosition) instanceof Category) {
            tvTitle.setText(((Category) menuItems.get(headerPosition)).category_name);
            tvTitle.setVisibility(View.VISIBLE);
        } else {
            tvTitle.setVisibility(View.GONE);
        }

    }

    /**
     * Only category rows count as headers, so the main header, allergy grid and caution rows never
     * stick.
     */
    @Override
    public boolean isHeader(int itemPosition) {
        return getItemViewType(itemPosition) == R.layout.restaurant_menu_header_category;
    }

    /**
     * The sticky header always uses the category layout, because bindHeaderData looks up its
     * tvTitle.
     */
    @Override
    public int getHeaderLayout(int headerPosition) {
        return R.layout.restaurant_menu_header_category;
    }


    /**
     * Holds the views of one menu-item row. The fields are found once here and reused on every
     * bind of the recycled row.
     */
    protected static class RestaurantMenuViewHolder extends RecyclerView.ViewHolder {
        private FrameLayout llMenuItem;
        private TextView tvMenuItemTitle, tvStrikedPrice, tvMenuItemDescription, tvMenuItemPrice, tvMenuItemCartCount;
        private RoundedImageView ivMenuItem;
        private ImageView ivAddToCart, ivVegan, ivVegetarian, ivHalal, ivNuts, ivGluten, ivDairy, ivEggs, ivSo2, ivCrab, ivSulphites, ivShell, ivFish, ivMustard, ivKoshar;


        public RestaurantMenuViewHolder(@NonNull View itemView) {
            super(itemView);
            tvMenuItemCartCount = itemView.findViewById(R.id.tvMenuItemCartCount);
            tvMenuItemDescription = itemView.findViewById(R.id.tvMenuItemDescription);
            tvMenuItemPrice = itemView.findViewById(R.id.tvMenuPrice);
            tvStrikedPrice = itemView.findViewById(R.id.tvStrikedPrice);
            tvMenuItemTitle = itemView.findViewById(R.id.tvMenuTitle);
            ivAddToCart = itemView.findViewById(R.id.ivAddToCart);
            ivMenuItem = itemView.findViewById(R.id.ivMenuItem);
            // The whole item card (id cvMenuItem) is the tap target that opens the item.
            llMenuItem = itemView.findViewById(R.id.cvMenuItem);
            ivVegan = itemView.findViewById(R.id.ivVegan);
            ivHalal = itemView.findViewById(R.id.ivHalal);
            ivVegetarian = itemView.findViewById(R.id.ivVegetarian);
            ivNuts = itemView.findViewById(R.id.ivNuts);
            ivGluten = itemView.findViewById(R.id.ivGluten);
            ivDairy = itemView.findViewById(R.id.ivDairy);
            ivFish = itemView.findViewById(R.id.ivFish);
            ivEggs = itemView.findViewById(R.id.ivEggs);
            ivCrab = itemView.findViewById(R.id.ivCrab);
            ivSo2 = itemView.findViewById(R.id.ivSo2);
            ivSulphites = itemView.findViewById(R.id.ivSulphites);
            ivShell = itemView.findViewById(R.id.ivShell);
            ivMustard = itemView.findViewById(R.id.ivMustard);
            ivKoshar = itemView.findViewById(R.id.ivKoshar);
            // Strike-through is applied once at creation; every later bind only changes the text
            // and visibility.
            tvStrikedPrice.setPaintFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        }
    }

    /**
     * Shared by the main header and category layouts. ivSearch and ivShare are used only when the
     * holder is bound as the main header.
     */
    protected static class RestaurantMenuHeaderViewHolder extends RecyclerView.ViewHolder {
        private TextView tvTitle;
        private ImageView ivSearch, ivShare;

        public RestaurantMenuHeaderViewHolder(@NonNull View itemView) {
            super(itemView);
            tvTitle = itemView.findViewById(R.id.tvTitle);
            ivSearch = itemView.findViewById(R.id.ivSearch);
            ivShare = itemView.findViewById(R.id.ivShare);
        }
    }

    /**
     * Holds the inner RecyclerView that shows the allergy grid inside one outer row.
     */
    protected static class AllergiesViewHolder extends RecyclerView.ViewHolder {
        private RecyclerView rvAllergies;

        public AllergiesViewHolder(@NonNull View itemView) {
            super(itemView);
            rvAllergies = itemView.findViewById(R.id.rvAllergies);
            // Nested scrolling is off, so the inner grid does not scroll on its own and drags move
            // the outer menu list.
            rvAllergies.setNestedScrollingEnabled(false);
        }
    }

    /**
     * Holds the text and info icon for one allergy caution note.
     */
    protected static class AllergyCautionViewHolder extends RecyclerView.ViewHolder {
        private TextView tvText;
        private ImageView ivInfo;

        public AllergyCautionViewHolder(@NonNull View itemView) {
            super(itemView);
            tvText = itemView.findViewById(R.id.tvText);
            ivInfo = itemView.findViewById(R.id.ivInfo);
        }
    }
}
