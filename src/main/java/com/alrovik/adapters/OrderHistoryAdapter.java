/*
 * Renders a list of orders. Each row shows the restaurant, total, date, status, a nested list of
 * the ordered items and, for unfinished orders, a live countdown toward the preparation time.
 * Binding picks the visible actions from the status: in-progress orders get tracking, while
 * delivered or failed ones get the receipt, plus re-order when no ordered menu item changed since
 * the order was placed. Receipt and tracking open TransportActivity directly, while re-order and
 * review taps go back to the caller through listeners passed to the constructor. Each row holder
 * owns a CountDownTimer and a nested cart list, and all nested lists share one recycled view pool.
 */
package com.alrovik.adapters;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.CountDownTimer;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.iarcuschin.simpleratingbar.SimpleRatingBar;
import com.alrovik.MyApp;
import com.alrovik.R;
import com.alrovik.activity.TransportActivity;
import com.alrovik.common.CommonFunctions;
import com.alrovik.common.Validators;
import com.alrovik.interfaces.RecyclerViewItemClickListener;
import com.alrovik.models.HistoryCart;
import com.alrovik.models.OrderHistory;
import com.alrovik.utils.LogUtils;

import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

public class OrderHistoryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private RecyclerViewItemClickListener recyclerViewItemClickListenerReceipt;
    private RecyclerViewItemClickListener recyclerViewItemClickListenerReOrder;
    private RecyclerViewItemClickListener recyclerViewItemClickListenerAddReview;
    /**
     * Shared by every row's nested cart list, so cart item views recycled in one order row can be
     * reused in another.
     */
    private RecyclerView.RecycledViewPool viewPool;
    /**
     * Mixed-type feed; only OrderHistory entries get a dedicated view type and are bound.
     */
    private ArrayList<Object> feed;
    private Activity activity;

    /**
     * The shared pool is created once per adapter. The re-order and review listeners may be null,
     * because their taps check for null before calling.
     */
    public OrderHistoryAdapter(Activity activity, ArrayList<Object> feed, RecyclerViewItemClickListener recyclerViewItemClickListenerReceipt,
                               RecyclerViewItemClickListener recyclerViewItemClickListenerReOrder, RecyclerViewItemClickListener recyclerViewItemClickListenerAddReview) {
        this.feed = feed;
        this.activity = activity;
        this.recyclerViewItemClickListenerReceipt = recyclerViewItemClickListenerReceipt;
        this.recyclerViewItemClickListenerReOrder = recyclerViewItemClickListenerReOrder;
        this.recyclerViewItemClickListenerAddReview = recyclerViewItemClickListenerAddReview;
        viewPool = new RecyclerView.RecycledViewPool();
    }

    @Override
    public int getItemViewType(int position) {

        Object o = feed.get(position);

        // The layout resource id doubles as the view type, so onCreateViewHolder can inflate
        // viewType directly.
        if (o instanceof OrderHistory)
            return R.layout.order_history_item;

        return super.getItemViewType(position);
    }


    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = null;

        LayoutInflater inflater = LayoutInflater.from(parent.getContext());

        v = inflater.inflate(viewType, parent, false);

        // Every created holder is an OrderViewHolder whatever the view type; binding checks the
        // type again before casting.
        return new OrderViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        // Context of the row view, used for image loading, drawables and starting activities.
        Context context = holder.itemView.getContext();

        if (getItemViewType(position) == R.layout.order_history_item) {

            final OrderViewHolder orderViewHolder = (OrderViewHolder) holder;
            final OrderHistory orderHistory = (OrderHistory) feed.get(position);
            orderViewHolder.tvRestaurant.setText(orderHistory.restaurant.restaurant_name);
            orderViewHolder.tvOrderId.setText(orderHistory.order_number);

            // Formats the hour and minute counts in the countdown text; the total uses MyApp's
            // formatter instead.
            DecimalFormat df = new DecimalFormat("#.##");
            orderViewHolder.tvTotal.setText("Total: " + MyApp.getInstance().getCurrencySymbol()
                    + MyApp.df.format(orderHistory.order_grand_total));

            orderViewHolder.tvOrderDate.setText(CommonFunctions.formatTimestampZulu(orderHistory.created,
                    "dd MMM yyyy 'at' hh:mm a"));
            orderViewHolder.rbRestaurant.setRating(orderHistory.restaurant.average_rating);
            orderViewHolder.tvOrderStatus.setText("Order " + orderHistory.status);
            // The holder's list is the same list its cart adapter was built on. It is therefore
            // cleared and refilled in place rather than replaced, and then the adapter is told to
            // redraw.
            orderViewHolder.cartHistory.clear();
            orderViewHolder.cartHistory.addAll(orderHistory.cart_view);
            orderViewHolder.adapter.notifyDataSetChanged();
            orderViewHolder.rvCartHistory.addOnItemTouchListener(new RecyclerView.OnItemTouchListener() {
                @Override
                public boolean onInterceptTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent e) {
                    return false;
                }

                @Override
                public void onTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent e) {

                }

                @Override
                public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {

                }
            });

            // Loads the first promotion's image when there is one, showing the placeholder while
            // it loads and if loading fails. Without a promotion, only the placeholder is shown.
            if (orderHistory.restaurant.promotions != null && orderHistory.restaurant.promotions.size() > 0 && !Validators.isNullOrEmpty(orderHistory.restaurant.promotions.get(0).promo_image)) {
                String image_url = orderHistory.restaurant.promotions.get(0).image_url;

                Glide.with(context).load(image_url).placeholder(R.drawable.restaurant_banner_placeholder).error(R.drawable.restaurant_banner_placeholder)
                        .into(orderViewHolder.ivRestaurant);
            } else
                Glide.with(context).load(R.drawable.restaurant_banner_placeholder)
                        .into(orderViewHolder.ivRestaurant);

            // Opens the order view inside TransportActivity with the toolbar hidden, passing the
            // order id as a string together with the restaurant name.
            orderViewHolder.tvReceipt.setOnClickListener(v -> {
                Intent intent = new Intent(context, TransportActivity.class);
                intent.putExtra("destination", "orderView");
                intent.putExtra("hideToolbar", true);
                intent.putExtra("order_id", String.valueOf(orderHistory.id));
                intent.putExtra("restaurant_name", orderHistory.restaurant.restaurant_name);
                context.startActivity(intent);
            });

            // Same target activity with the tracking destination; only the order id is passed,
            // with no restaurant name.
            orderViewHolder.tvTrackOrder.setOnClickListener(v -> {
                Intent intent = new Intent(context, TransportActivity.class);
                intent.putExtra("destination", "trackOrder");
                intent.putExtra("hideToolbar", true);
                intent.putExtra("order_id", String.valueOf(orderHistory.id));

                context.startActivity(intent);
            });


            // Status matching ignores case. These in-progress statuses show tracking and hide both
            // re-order and the receipt.
            if (orderHistory.status.equalsIgnoreCase("accepted") ||
                    orderHistory.status.equalsIgnoreCase("pending") ||
                    orderHistory.status.equalsIgnoreCase("waiting") ||
                    orderHistory.status.equalsIgnoreCase("driver accepted")
                    || orderHistory.status.equalsIgnoreCase("collected")) {
                orderViewHolder.tvTrackOrder.setVisibility(View.VISIBLE);
                orderViewHolder.tvReOrder.setVisibility(View.GONE);
                orderViewHolder.tvReceipt.setVisibility(View.GONE);
            } else if (orderHistory.status.equalsIgnoreCase("delivered") || orderHistory.status.equalsIgnoreCase("failed")) {
                orderViewHolder.tvTrackOrder.setVisibility(View.GONE);
                orderViewHolder.tvReceipt.setVisibility(View.VISIBLE);
                // Re-ordering is only offered if no menu item changed after the order was placed
                boolean flag = true;

                for (HistoryCart historyCart : orderHistory.cart_view) {
                    if (historyCart.restaurant_menu != null) {
                        // Both timestamps have their colons removed before being converted to
                        // milliseconds, so they are compared in the same form. A single menu item
                        // modified after the order was created is enough to hide re-order, and
                        // items with no menu record are skipped.
                        if (CommonFunctions.formatTimestampAndGetMs(historyCart.restaurant_menu
                                .modified.replace(":", "")) > CommonFunctions.formatTimestampAndGetMs
                                (orderHistory.created.replace(":", ""))) {
                            flag = false;
                            break;
                        }
                    }
                }

                if (flag) {
                    orderViewHolder.tvReOrder.setVisibility(View.VISIBLE);
                } else {
                    orderViewHolder.tvReOrder.setVisibility(View.GONE);
                }
            }

            // The holder may now be showing a different order, so any timer from the previous bind
            // is stopped before it can write into these views.
            if (orderViewHolder.timer != null) orderViewHolder.timer.cancel();

            // Delivered and failed orders hide the whole timer block; every other status shows it.
            if (orderHistory.status.equalsIgnoreCase("delivered") || orderHistory.status.equalsIgnoreCase("failed")) {
                orderViewHolder.llTimer.setVisibility(View.GONE);
            } else {
                orderViewHolder.llTimer.setVisibility(View.VISIBLE);

                // A non-empty preparation time gives a countdown; an empty one gives the waiting
                // state, shown as a full golden bar with a waiting message.
                if (!Validators.isNullOrEmpty(orderHistory.preparation)) {
                    SimpleDateFormat simpleDateFormat = new SimpleDateFormat("hh:mm aa");
                    try {
                        // Preparation, current and creation times are all parsed with the pattern
                        // hh:mm aa and no date, so only the time of day is compared. The current
                        // time is formatted and reparsed for that reason.
                        Date prepTime = simpleDateFormat.parse(orderHistory.preparation);

                        String format = new SimpleDateFormat("hh:mm aa", Locale.getDefault()).format(new Date());
                        Date date2 = simpleDateFormat.parse(format);

                        Date createdTime = simpleDateFormat.parse(CommonFunctions.formatTimestampZulu(orderHistory.created, "hh:mm aa"));
                        // Example: preparation at 07:30 PM and now at 07:00 PM give a diff of
                        // 1,800,000 ms, which is counted down with a tick every 5 seconds.
                        long diff = prepTime.getTime() - date2.getTime();
                        orderViewHolder.timer = new CountDownTimer(diff, 5000) {
                            @Override
                            public void onTick(long millisUntilFinished) {
                                // Share of the span from creation to preparation that has already
                                // passed. With creation at 06:30 PM and preparation at 07:30 PM
                                // the span is 3,600,000 ms, so 1,800,000 ms remaining gives 100 -
                                // 50 = 50%.
                                double percentage = 100.0 - millisUntilFinished * 100.0 / (double) (prepTime.getTime() - createdTime.getTime());
                                // Splits the remaining time into hours and minutes; for example,
                                // 5,400,000 ms gives 1 hour and 30 minutes.
                                long diffMinutes = millisUntilFinished / (60 * 1000) % 60;
                                long diffHours = millisUntilFinished / (60 * 60 * 1000) % 24;

                                LogUtils.e("ID::", orderHistory.order_number, " Percentage: ", String.valueOf(percentage));
                                LogUtils.e("Diff: " + millisUntilFinished, "=>>" + diffHours + ":" + diffMinutes);

                                String timeText;
                                // More than one hour shows hours only, and exactly one hour adds
                                // the minutes. Under an hour, minutes are shown while more than
                                // one remains. After that the text falls back to the preparation
                                // clock time, so 90 seconds left (1 minute) shows the preparation
                                // time itself.
                                if (diffHours > 1) {
                                    timeText = "Est. delivery time " + df.format(diffHours) + " hours";
                                } else if (diffHours == 1) {
                                    timeText = "Est. delivery time " + df.format(diffHours) + " hour and " + df.format(diffMinutes) + " minutes";
                                } else if (diffMinutes > 1) {
                                    timeText = "Est. delivery time " + df.format(diffMinutes) + " minutes";
                                } else {
                                    timeText = "Est. delivery time " + orderHistory.preparation;
                                }

                                orderViewHolder.tvOrderTimer.setText(timeText);
                                // Math.abs keeps the bar value non-negative when the computed
                                // share comes out negative.
                                orderViewHolder.pbTime.setProgress(Math.abs((int) percentage));
                            }

                            @Override
                            public void onFinish() {
                                // At the end of the countdown the bar is full and the estimate
                                // reads zero minutes.
                                orderViewHolder.pbTime.setProgress(100);
                                orderViewHolder.tvOrderTimer.setText("Est. delivery time 0 minutes");
                            }
                        };

                        orderViewHolder.timer.start();
                    } catch (ParseException e) {
                        e.printStackTrace();
                        // If any of the three times fails to parse, the row shows this same
                        // finished state instead of a countdown.
                        orderViewHolder.pbTime.setProgress(100);
                        orderViewHolder.tvOrderTimer.setText("Est. delivery time 0 minutes");
                        if (orderViewHolder.timer != null) {
                            orderViewHolder.timer.cancel();
                        }
                    }

                    // Set after the try whether or not parsing succeeded: the delivery icon and
                    // the brand-coloured bar.
                    orderViewHolder.ivStatusIcon.setImageResource(R.drawable.icon_delivery);
                    orderViewHolder.pbTime.setProgressDrawable(ContextCompat.getDrawable(context, R.drawable.brand_color_progressbar));
                } else {
                    orderViewHolder.pbTime.setVisibility(View.VISIBLE);
                    orderViewHolder.ivStatusIcon.setImageResource(R.drawable.icon_min_order_amount);
                    orderViewHolder.pbTime.setProgress(100);
                    orderViewHolder.tvOrderTimer.setText("Waiting for restaurant to accept order");
                    orderViewHolder.pbTime.setProgressDrawable(ContextCompat.getDrawable(context, R.drawable.golden_color_progressbar_order));
                }
            }

            // Each listener captures the position and order of this bind; when the listener is
            // missing, the tap does nothing.
            orderViewHolder.tvAddreview.setOnClickListener(view -> {
                if (recyclerViewItemClickListenerAddReview != null)
                    recyclerViewItemClickListenerAddReview.onItemClick(position, orderHistory);
            });
            orderViewHolder.tvReOrder.setOnClickListener(view -> {
                if (recyclerViewItemClickListenerReOrder != null)
                    recyclerViewItemClickListenerReOrder.onItemClick(position, orderHistory);
            });

            // Review controls are handled only for delivered orders; every other status hides both
            // of them.
            if (orderHistory.status.equalsIgnoreCase("delivered")) {
                if (orderHistory.reviews != null) {
                    // The user's own rating is copied from the review only when the review's
                    // customer id matches the logged-in user.
                    if (orderHistory.reviews.customer_id == MyApp.getInstance().getMyPreferences().getLoggedInUser().id) {
                        orderViewHolder.rbUser.setRating(orderHistory.reviews.rating);
                        orderViewHolder.tvAddreview.setVisibility(View.GONE);
                    } else {
                        orderViewHolder.tvAddreview.setVisibility(View.VISIBLE);
                        orderViewHolder.rbUser.setVisibility(View.GONE);
                    }
                    orderViewHolder.rbUser.setVisibility(View.VISIBLE);
                    orderViewHolder.tvAddreview.setVisibility(View.GONE);
                } else {
                    orderViewHolder.rbUser.setVisibility(View.GONE);
                    orderViewHolder.tvAddreview.setVisibility(View.VISIBLE);
                }
            } else {
                orderViewHolder.tvAddreview.setVisibility(View.GONE);
                orderViewHolder.rbUser.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Returns the percentage of the span from dateStart to dateFinal still ahead of now; for
     * example, start 0 s, final 100 s and now 25 s give 75. Before the start it returns 100. At or
     * after the final time, or when start is not before final, it returns 0. Integer division
     * truncates, so 33.9 becomes 33.
     */
    public static int getPercentageLeft(Date dateStart, Date dateFinal) {
        long currentTime = System.currentTimeMillis();
        long startTime = dateStart.getTime();
        long finalTime = dateFinal.getTime();

        if (startTime < finalTime && currentTime < finalTime) {
            if (currentTime > startTime) {
                return (int) ((finalTime - currentTime) * 100 / (finalTime - startTime));
            } else {
                return 100;
            }
        } else {
            return 0;
        }
    }

    @Override
    public int getItemCount() {
        return feed.size();
    }


    /**
     * Non-static so that it can reach the adapter's shared pool. It builds its nested cart list
     * once per holder, and binding then only swaps the list's contents.
     */
    protected class OrderViewHolder extends RecyclerView.ViewHolder {
        private TextView tvRestaurant, tvOrderId, tvReOrder, tvReceipt, tvTrackOrder, tvOrderDate, tvOrderStatus, tvTotal, tvOrderTimer, tvAddreview;
        /**
         * Owned by this holder and handed to its cart adapter; each bind refills it.
         */
        private ArrayList<HistoryCart> cartHistory = new ArrayList<>();
        private ImageView ivRestaurant, ivStatusIcon;
        private RecyclerView rvCartHistory;
        private OrderHistoryCartAdapter adapter;
        private ProgressBar pbTime;
        private FrameLayout flTimer;
        private LinearLayout llTimer;
        private SimpleRatingBar rbRestaurant, rbUser;
        private View vReservation;

        /**
         * Countdown for the order currently bound, left package-visible so binding can cancel and
         * replace it.
         */
        CountDownTimer timer;

        public OrderViewHolder(View v) {
            super(v);

            tvRestaurant = v.findViewById(R.id.tvRestaurant);
            tvOrderId = v.findViewById(R.id.tvOrderId);

            ivRestaurant = v.findViewById(R.id.ivRestaurantBanner);
            ivStatusIcon = v.findViewById(R.id.ivStatusIcon);

            tvReOrder = v.findViewById(R.id.tvReOrder);
            tvReceipt = v.findViewById(R.id.tvViewReceipt);
            tvTrackOrder = v.findViewById(R.id.tvTrackOrder);

            tvOrderDate = v.findViewById(R.id.tvOrderDate);
            tvOrderStatus = v.findViewById(R.id.tvOrderStatus);

            tvRestaurant = v.findViewById(R.id.tvRestaurant);
            tvTotal = v.findViewById(R.id.tvTotal);
            rvCartHistory = v.findViewById(R.id.rvCartItems);

            pbTime = v.findViewById(R.id.pbTime);
            tvOrderTimer = v.findViewById(R.id.tvOrderTimer);
            flTimer = v.findViewById(R.id.flTimer);
            llTimer = v.findViewById(R.id.llTimer);

            tvAddreview = v.findViewById(R.id.tvAddReview);

            rbRestaurant = v.findViewById(R.id.restrauarntRating);
            rbUser = v.findViewById(R.id.userRating);

            adapter = new OrderHistoryCartAdapter(cartHistory);

            rvCartHistory.setLayoutManager(new LinearLayoutManager(itemView.getContext(),
                    LinearLayoutManager.VERTICAL,
                    false));

            rvCartHistory.setRecycledViewPool(viewPool);
            rvCartHistory.setHasFixedSize(true);

            adapter.setHasStableIds(true);
            // With nested scrolling off, the outer order list handles scrolling over the cart
            // rows.
            rvCartHistory.setNestedScrollingEnabled(false);

            rvCartHistory.setAdapter(adapter);
        }
    }


}
