/*
 * Shows reservations with booking details, a status line, a restaurant banner and a single action
 * button. Cancel presses go to one listener and Rebook presses to another, each with the row's
 * position and reservation. Which button a row offers depends only on its status. Banners are
 * loaded through Glide into the recycled ImageView.
 */
package com.alrovik.adapters;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.alrovik.R;
import com.alrovik.common.CommonFunctions;
import com.alrovik.common.Validators;
import com.alrovik.interfaces.RecyclerViewItemClickListener;
import com.alrovik.models.Reservation;

import java.util.ArrayList;

public class ReservationsAdapter extends RecyclerView.Adapter<ReservationsAdapter.ReservationViewHolder> {
    private ArrayList<Reservation> reservations = new ArrayList<>();
    private RecyclerViewItemClickListener rebookClickListener;
    private RecyclerViewItemClickListener cancelClickListener;
    private Activity activity;

    /**
     * Either listener may be null; presses on its button then do nothing.
     */
    public ReservationsAdapter(Activity activity, ArrayList<Reservation> reservations, RecyclerViewItemClickListener rebookClickListener, RecyclerViewItemClickListener cancelClickListener) {
        this.activity = activity;
        this.reservations = reservations;
        this.rebookClickListener = rebookClickListener;
        this.cancelClickListener = cancelClickListener;
    }

    @Override
    public ReservationViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ReservationViewHolder(LayoutInflater.from(activity).inflate(R.layout.reservation_item, parent, false));
    }

    @Override
    public void onBindViewHolder(ReservationViewHolder holder, int position) {
        Reservation reservation = reservations.get(position);

        holder.tvReservationId.setText("Reservation " + reservation.booking_id);
        holder.tvRestaurant.setText(reservation.restaurant.restaurant_name);
        // status must be non-null. "cancel" in any letter case reads as "Reservation Cancelled";
        // any other value is shown as given, e.g. "confirmed" gives "Reservation confirmed".
        if (reservation.status.equalsIgnoreCase("cancel"))
            holder.tvReservationStatus.setText("Reservation Cancelled");
        else
            holder.tvReservationStatus.setText("Reservation " + reservation.status);
        holder.tvReservationName.setText("Name: " + reservation.customer_name);
        holder.tvReservationEmail.setText("E-mail: " + reservation.booking_email);
        holder.tvReservationPhone.setText("Phone number: " + reservation.booking_phone);
        holder.tvReservationGuest.setText("Guest count: " + reservation.guest_count);
        // booking_date is parsed as yyyy-MM-dd and shown as day, short month name and four-digit
        // year, followed by booking_time unchanged. The same text without the prefix goes to
        // tvReservationDate below.
        holder.tvReservationDateTime.setText(
                "Date and time: " +
                        CommonFunctions.formatDate(reservation.booking_date, "yyyy-MM-dd", "dd MMM yyyy")
                        + " at " + reservation.booking_time);
        holder.tvReservationDate.setText(CommonFunctions.formatDate(
                reservation.booking_date, "yyyy-MM-dd", "dd MMM yyyy")
                + " at " + reservation.booking_time);
        // Only pending bookings can be cancelled. Every other status, cancelled included, offers
        // Rebook instead, so exactly one of the two buttons is visible.
        if (reservation.status.equalsIgnoreCase("pending")) {
            holder.btnCancel.setVisibility(View.VISIBLE);
            holder.btnRebook.setVisibility(View.GONE);
        } else {
            holder.btnCancel.setVisibility(View.GONE);
            holder.btnRebook.setVisibility(View.VISIBLE);
        }
        // Both listeners capture this bind's position and reservation. They are replaced on every
        // bind, so a recycled holder fires for the row it now shows.
        holder.btnCancel.setOnClickListener(view -> {
            if (cancelClickListener != null)
                cancelClickListener.onItemClick(position, reservation);
        });
        holder.btnRebook.setOnClickListener(view -> {
            if (rebookClickListener != null)
                rebookClickListener.onItemClick(position, reservation);
        });

        // A banner is loaded only when a first promotion exists and its promo_image is non-empty.
        // What gets loaded is that promotion's image_url, with the placeholder shown while loading
        // and on failure.
        if (reservation.restaurant.promotions != null && reservation.restaurant.promotions.size() > 0 && !Validators.isNullOrEmpty(reservation.restaurant.promotions.get(0).promo_image)) {
            String image_url = reservation.restaurant.promotions.get(0).image_url;
            Glide.with(activity)
                    .load(image_url)
                    .placeholder(R.drawable.restaurant_banner_placeholder)
                    .error(R.drawable.restaurant_banner_placeholder)
                    .into(holder.ivRestaurant);
        } else {
            // Loading the placeholder through Glide, rather than leaving the view alone, replaces
            // a previous row's banner and supersedes any load still pending on this view.
            Glide.with(activity)
                    .load(R.drawable.restaurant_banner_placeholder)
                    .into(holder.ivRestaurant);
        }

        // Hidden when empty, so a recycled row never shows another reservation's cancellation
        // reason.
        if (!Validators.isNullOrEmpty(reservation.cancel_reason)) {
            holder.tvReservationCancelReason.setVisibility(View.VISIBLE);
            holder.tvReservationCancelReason.setText("Cancellation Reason: " + reservation.cancel_reason);
        } else
            holder.tvReservationCancelReason.setVisibility(View.GONE);
    }

    @Override
    public int getItemCount() {
        return reservations.size();
    }

    protected class ReservationViewHolder extends RecyclerView.ViewHolder {
        private TextView tvReservationDate;
        private TextView tvReservationDateTime;
        private TextView tvReservationName;
        private TextView tvReservationEmail;
        private TextView tvReservationPhone;
        private TextView tvReservationGuest;
        private TextView tvReservationStatus;
        private TextView tvReservationCancelReason;
        private TextView tvReservationId;
        private TextView tvRestaurant;
        private ImageView ivRestaurant;
        private View vReservation;
        private Button btnRebook;
        private Button btnCancel;

        /**
         * Looks up each child view once when the row is inflated, so binding does not repeat
         * findViewById calls.
         */
        public ReservationViewHolder(View itemView) {
            super(itemView);

            tvReservationDate = itemView.findViewById(R.id.tvReservationDate);
            tvReservationDateTime = itemView.findViewById(R.id.tvReservationDateTime);
            tvReservationName = itemView.findViewById(R.id.tvReservationName);
            tvReservationEmail = itemView.findViewById(R.id.tvReservationEmail);
            tvReservationPhone = itemView.findViewById(R.id.tvReservationPhone);
            tvReservationGuest = itemView.findViewById(R.id.tvReservationGuest);
            tvReservationStatus = itemView.findViewById(R.id.tvReservationStatus);
            tvReservationCancelReason = itemView.findViewById(R.id.tvReservationCancelReason);
            tvReservationId = itemView.findViewById(R.id.tvReservationId);
            tvRestaurant = itemView.findViewById(R.id.tvRestaurant);
            ivRestaurant = itemView.findViewById(R.id.ivRestaurantBanner);
            btnRebook = itemView.findViewById(R.id.btnRebook);
            btnCancel = itemView.findViewById(R.id.btnCancel);
        }
    }
}
