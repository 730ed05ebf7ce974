/*
 * Lists the signed-in user's past reservations and lets the user cancel one or book again at its
 * restaurant. fetchReservations loads everything from the previous-reservations API into
 * main_reservations, and filterList copies the entries that match the status argument into
 * reservations, which the adapter displays. A cancel tap stores the row, opens a reason dialog,
 * and the dialog's dismissal runs cancelReservation, which removes that row on success. A local
 * broadcast carrying a refresh flag, received between onResume and onStop, reloads the list.
 */
package com.alrovik.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.JSONObjectRequestListener;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.alrovik.R;
import com.alrovik.activity.AuthActivity;
import com.alrovik.adapters.ReservationsAdapter;
import com.alrovik.base.BaseFragment;
import com.alrovik.common.CommonFunctions;
import com.alrovik.interfaces.DialogDismissListener;
import com.alrovik.models.Reservation;
import com.alrovik.models.User;
import com.alrovik.network.ApiEndPoints;
import com.alrovik.network.ApiUtils;
import com.alrovik.utils.ToastUtils;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class ReservationsPreviousFragment extends BaseFragment {

    /**
     * bookingId and reason describe the cancel in progress and are set back to null after a
     * successful cancel. reservationStatus is the filter value from the arguments and must be
     * non-null before filterList runs.
     */
    private String bookingId, reservationStatus, reason;
    /**
     * The reservation chosen for cancelling. cancelReservation reads every body field from it, so
     * showCancellationDialog must set it first.
     */
    private Reservation selectedReservation;
    private ProgressBar pbLoading;
    private LottieAnimationView lodingView;
    private LinearLayout llNoData;
    private TextView tvMessage;
    private RecyclerView rvReservations;
    private ReservationsAdapter reservationsAdapter;
    private User loggedInUser;
    private BroadcastReceiver broadcastReceiver;
    /**
     * Adapter index of the row being cancelled. It is captured when the cancel dialog opens and
     * reset to -1 once the row is removed.
     */
    private int position;
    /**
     * reservations is the list given to the adapter; it is changed in place and then followed by
     * adapter notifications. main_reservations keeps the unfiltered server result so that
     * filterList can rebuild from it.
     */
    private ArrayList<Reservation> reservations = new ArrayList<>();
    private ArrayList<Reservation> main_reservations = new ArrayList<>();

    /**
     * Receives the reason chosen in the dialog. The cast assumes the dialog passes a String, and
     * the cancel request is sent at once with that reason.
     */
    private DialogDismissListener reservationCancelReasonDialogDismissListener = dialogValue -> {
        reason = (String) dialogValue;
        cancelReservation();
    };

    /**
     * When the booking sheet closes, the list is reloaded so that a new booking or a status change
     * appears.
     */
    private DialogDismissListener reservationBookListener = dialogValue -> fetchReservations();

    /**
     * Stores the filter value under the same key that onViewCreated reads back. Expected values
     * are "upcoming" or "previous"; with any other value, filterList keeps no rows.
     */
    public static ReservationsPreviousFragment getInstance(String reservationStatus) {
        ReservationsPreviousFragment fragment = new ReservationsPreviousFragment();
        Bundle args = new Bundle();
        args.putString("delivery_status", reservationStatus);
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_reservations, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // The status must be read before fetchReservations, because its success path runs
        // filterList, which compares against it.
        if (getArguments() != null) {
            reservationStatus = getArguments().getString("delivery_status");
        }
        super.onViewCreated(view, savedInstanceState);
        // fetchReservations reads this user's id, so a stored logged-in user is required from here
        // on.
        loggedInUser = myApp.getMyPreferences().getLoggedInUser();

        fetchReservations();
        // The receiver is only created here; onResume registers it for "pushNotification". A
        // missing "refresh" extra counts as false, so only broadcasts that set it cause a reload.
        broadcastReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                boolean refresh = intent.getBooleanExtra("refresh", false);
                if (refresh) {

                    fetchReservations();
                }
            }
        };
    }


    @Override
    protected void initViews(View view) {
        super.initViews(view);

        pbLoading = (ProgressBar) view.findViewById(R.id.pbLoading);
        lodingView = (LottieAnimationView) view.findViewById(R.id.lodingView);
        llNoData = (LinearLayout) view.findViewById(R.id.llNoData);
        tvMessage = (TextView) view.findViewById(R.id.tvMessage);
        rvReservations = (RecyclerView) view.findViewById(R.id.rvReservations);

        // Row taps go to reservationClick and cancel taps go to showCancellationDialog. Each gets
        // the row position and its Reservation.
        reservationsAdapter = new ReservationsAdapter(getActivity(), reservations, this::reservationClick, this::showCancellationDialog);
        rvReservations.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        rvReservations.setAdapter(reservationsAdapter);
    }

    /**
     * Keeps the row and its reservation in fields before showing the dialog, because the dismiss
     * listener receives only the reason text and cancelReservation must find everything else here.
     */
    private void showCancellationDialog(int position, Object dialogValue) {
        this.position = position;
        Reservation ra = (Reservation) dialogValue;
        bookingId = ra.booking_id;
        selectedReservation = ra;
        CancellationReasonFragment fragment = CancellationReasonFragment.getInstance();
        fragment.setDialogDismissListener(reservationCancelReasonDialogDismissListener);
        fragment.show(getChildFragmentManager(), "cancel_reason");
    }

    /**
     * Posts a "Cancel" status for the selected reservation, resending its stored booking details
     * along with the reason. The URL is the booking endpoint with the reservation id appended; for
     * example, id 42 gives NEW_BOOKING followed by 42.
     */
    private void cancelReservation() {
        progressDialog.show();

        AndroidNetworking.post(ApiEndPoints.NEW_BOOKING + selectedReservation.id)
                .addBodyParameter("customer_id", String.valueOf(loggedInUser.id))
                .addBodyParameter("restaurant_id", String.valueOf(selectedReservation.restaurant_id))
                .addBodyParameter("booking_id", selectedReservation.booking_id)
                .addBodyParameter("customer_name", selectedReservation.customer_name)
                .addBodyParameter("guest_count", selectedReservation.guest_count)
                .addBodyParameter("booking_email", selectedReservation.booking_email)
                .addBodyParameter("booking_phone", selectedReservation.booking_phone)
                .addBodyParameter("booking_insturction", selectedReservation.booking_instruction)
                .addBodyParameter("booking_date", selectedReservation.booking_date)
                .addBodyParameter("booking_time", selectedReservation.booking_time)
                .addBodyParameter("type", "Android")
                .addBodyParameter("status", "Cancel")
                .addBodyParameter("reason", reason)
                .build().getAsJSONObject(new JSONObjectRequestListener() {
            @Override
            public void onResponse(JSONObject response) {
                ToastUtils.makeToast(getActivity(), "Booking cancelled successfully");

                try {
                    // Removes by the position captured when the dialog opened. If the list was
                    // reloaded in the meantime and is now shorter, remove throws and the catch
                    // below handles it.
                    reservations.remove(position);
                    progressDialog.dismiss();

                    reservationsAdapter.notifyItemRemoved(position);
                    reservationsAdapter.notifyDataSetChanged();

                    // Clears the per-cancel state so that a later cancel cannot reuse this reason
                    // or row.
                    reason = null;
                    bookingId = null;
                    position = -1;

                    // The fragment may be detached when the response arrives; without an activity,
                    // the empty-state toggle is skipped.
                    if (getActivity() == null) return;
                    if (reservations.size() == 0) {
                        getActivity().runOnUiThread(() -> {
                            llNoData.setVisibility(View.VISIBLE);
                        });
                    } else {
                        getActivity().runOnUiThread(() -> {
                            llNoData.setVisibility(View.GONE);
                        });
                    }
                } catch (IndexOutOfBoundsException e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onError(ANError anError) {
                progressDialog.dismiss();
                // After a failed cancel the visible list is kept, and the no-data view reflects
                // whether it is empty.

                progressDialog.dismiss();
                if (getActivity() == null) return;
                if (reservations.size() == 0) {
                    getActivity().runOnUiThread(() -> {
                        llNoData.setVisibility(View.VISIBLE);
                    });
                } else {
                    getActivity().runOnUiThread(() -> {
                        llNoData.setVisibility(View.GONE);
                    });
                }
                anError.printStackTrace();
                // A failure while there is no connection also triggers the app's no-internet
                // handling.
                if (!CommonFunctions.isConnected(getActivity())) {
                    myApp.noInternet(getActivity());
                }
            }
        });
    }

    /**
     * Shows the loading animation, then requests the user's previous reservations. On success, the
     * array under "data" is parsed with Gson into main_reservations and then filtered. A response
     * without that array leaves main_reservations empty, so the empty state is shown.
     */
    private void fetchReservations() {
        if (getActivity() != null) {
            getActivity().runOnUiThread(() -> {
                lodingView.setVisibility(View.VISIBLE);
                llNoData.setVisibility(View.GONE);
            });
        }
        ApiUtils.getPreviousReservations(String.valueOf(loggedInUser.id)).getAsJSONObject(new JSONObjectRequestListener() {
            @Override
            public void onResponse(JSONObject response) {
                Type listType = new TypeToken<List<Reservation>>() {
                }.getType();
                // Cleared before parsing so a reload replaces the old entries instead of appending
                // to them, and a JSONException leaves an empty source list rather than an old one.
                main_reservations.clear();
                try {
                    main_reservations.addAll(new Gson().fromJson(response.getJSONArray("data").toString(), listType));

                } catch (JSONException e) {
                    e.printStackTrace();
                }
                filterList();

                // filterList has already set the empty-state view; this block sets it again from
                // the UI thread and hides the loading animation.
                if (getActivity() != null) {
                    getActivity().runOnUiThread(() -> {
                        if (reservations.size() == 0) {
                            llNoData.setVisibility(View.VISIBLE);
                            tvMessage.setText("Seems like you don't have any reservations yet.");
                        } else {
                            llNoData.setVisibility(View.GONE);
                        }
                        lodingView.setVisibility(View.GONE);
                    });
                }

            }

            @Override
            public void onError(ANError anError) {
                // On failure, rows already in reservations are left as they were; only the loading
                // animation is hidden and the empty-state message is shown.
                if (getActivity() != null) {
                    getActivity().runOnUiThread(() -> {
                        lodingView.setVisibility(View.GONE);
                        llNoData.setVisibility(View.VISIBLE);
                        tvMessage.setText("Seems like you don't have any reservations yet.");
                    });
                }
                anError.printStackTrace();
                if (!CommonFunctions.isConnected(getActivity())) {
                    myApp.noInternet(getActivity());
                }
            }
        });
    }

    /**
     * Rebuilds reservations from main_reservations by status. With "upcoming" it keeps only
     * entries whose status is "pending" in any letter case; with "previous" it keeps every other
     * entry. For example, statuses Pending, Confirmed and Cancelled give one row for "upcoming"
     * and two for "previous". Each entry's status must be non-null.
     */
    private void filterList() {
        reservations.clear();
        for (Reservation re : main_reservations) {
            if (reservationStatus.equalsIgnoreCase("upcoming")) {
                if (re.status.equalsIgnoreCase("pending")) {
                    reservations.add(re);
                }
            } else if (reservationStatus.equalsIgnoreCase("previous")) {
                if (!re.status.equalsIgnoreCase("pending")) {
                    reservations.add(re);
                }
            }
        }

        // Views are updated directly here, so this method relies on running on the UI thread after
        // initViews has built the adapter and views.
        reservationsAdapter.notifyDataSetChanged();
        if (reservations.size() == 0) {
            llNoData.setVisibility(View.VISIBLE);
            tvMessage.setText("Seems like you don't have any reservations yet.");
        } else {
            llNoData.setVisibility(View.GONE);
        }

    }

    /**
     * Only Reservation values are handled. Without a logged-in user the sign-in screen opens;
     * otherwise the booking sheet opens for that reservation's restaurant, and closing the sheet
     * reloads the list.
     */
    private void reservationClick(int position, Object dialogValue) {
        if (dialogValue instanceof Reservation) {
            if (loggedInUser == null)
                startActivity(new Intent(getActivity(), AuthActivity.class));
            else {
                MakeReservationBottomSheetFragment makeReservationsDialog = MakeReservationBottomSheetFragment
                        .getInstance(((Reservation) dialogValue).restaurant_id);
                makeReservationsDialog.show(getChildFragmentManager(), "make_reservation");
                makeReservationsDialog.setDialogDismissListener(reservationBookListener);
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The null check skips registration if onViewCreated has not yet built the receiver.
        if (getActivity() != null && broadcastReceiver != null)
            LocalBroadcastManager.getInstance(getActivity()).registerReceiver(broadcastReceiver, new IntentFilter("pushNotification"));

    }

    @Override
    public void onStop() {
        // Unregistering here, paired with registering in onResume, stops broadcasts from reloading
        // the list while the fragment is stopped.
        if (getActivity() != null && broadcastReceiver != null)
            LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(broadcastReceiver);

        super.onStop();
    }
}
