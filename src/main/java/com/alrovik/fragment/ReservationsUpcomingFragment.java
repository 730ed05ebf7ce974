/*
 * Lists the signed-in user's upcoming reservations, with actions to cancel one or to book again at
 * its restaurant. fetchReservations calls the upcoming-reservations API and fills
 * main_reservations, and filterList narrows that set by the status argument into reservations, the
 * list the adapter shows. Cancelling runs from the adapter's cancel callback, through a reason
 * dialog, to cancelReservation, which posts the change and drops the stored row on success. While
 * the fragment is between onResume and onStop, a "pushNotification" broadcast with refresh set
 * reloads everything.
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

public class ReservationsUpcomingFragment extends BaseFragment {

    /**
     * reason and bookingId are set while a cancel is pending and cleared after it succeeds.
     * reservationStatus comes from the arguments and must be set before filterList compares
     * against it.
     */
    private String bookingId, reservationStatus, reason;
    /**
     * Source of every request field in cancelReservation; it is assigned in showCancellationDialog
     * before the reason dialog appears.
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
     * Row index that the pending cancel will remove. It is set when the dialog opens and becomes
     * -1 after removal.
     */
    private int position;
    /**
     * reservations backs the adapter and is edited in place, with notifications after each change.
     * main_reservations holds the last parsed server list before filtering.
     */
    private ArrayList<Reservation> reservations = new ArrayList<>();
    private ArrayList<Reservation> main_reservations = new ArrayList<>();

    /**
     * The reason dialog hands back its value here; it is cast to String and the cancel request
     * goes out immediately.
     */
    private DialogDismissListener reservationCancelReasonDialogDismissListener = dialogValue -> {
        reason = (String) dialogValue;
        cancelReservation();
    };

    /**
     * Closing the booking sheet triggers a fresh load, so any new booking shows in the list.
     */
    private DialogDismissListener reservationBookListener = dialogValue -> fetchReservations();

    /**
     * The status is stored under "delivery_status", the key onViewCreated reads. filterList
     * recognises only "upcoming" and "previous"; any other value leaves the list empty.
     */
    public static ReservationsUpcomingFragment getInstance(String reservationStatus) {
        ReservationsUpcomingFragment fragment = new ReservationsUpcomingFragment();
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
        // Read before fetchReservations starts, since the response path filters by this value.
        if (getArguments() != null) {
            reservationStatus = getArguments().getString("delivery_status");
        }
        super.onViewCreated(view, savedInstanceState);
        // The user's id is used to build the fetch request and the cancel body, so a logged-in
        // user must be stored.
        loggedInUser = myApp.getMyPreferences().getLoggedInUser();

        fetchReservations();
        // Built here but registered only in onResume. getBooleanExtra defaults to false, so a
        // broadcast without the "refresh" extra is ignored.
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

        // The adapter reports row taps to reservationClick and cancel taps to
        // showCancellationDialog, passing the position and the Reservation.
        reservationsAdapter = new ReservationsAdapter(getActivity(), reservations, this::reservationClick, this::showCancellationDialog);
        rvReservations.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        rvReservations.setAdapter(reservationsAdapter);
    }

    /**
     * The cancel flow is split across a dialog, so the position and reservation are saved in
     * fields here for cancelReservation to use when the reason arrives.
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
     * Sends the reservation's stored details back with status "Cancel" and the chosen reason, to
     * the booking endpoint suffixed with the reservation id (for example, id 7 appends 7).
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
                    // Uses the index saved when the dialog opened. If a reload has shortened the
                    // list since then, remove throws IndexOutOfBoundsException, which the catch
                    // below absorbs.
                    reservations.remove(position);
                    progressDialog.dismiss();

                    reservationsAdapter.notifyItemRemoved(position);
                    reservationsAdapter.notifyDataSetChanged();

                    // Resets the cancel state so that nothing from this cancel carries over to the
                    // next one.
                    reason = null;
                    bookingId = null;
                    position = -1;

                    // A response can arrive after the fragment has left its activity; in that
                    // case, the empty-state update is skipped.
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
                // When the device has no connection, the app's no-internet handling runs as well.
                if (!CommonFunctions.isConnected(getActivity())) {
                    myApp.noInternet(getActivity());
                }
            }
        });
    }

    /**
     * Shows the loading animation and requests the user's upcoming reservations. On success, Gson
     * parses the "data" array into main_reservations and filterList picks the rows. If the array
     * is missing, the source list stays empty and the empty state appears.
     */
    private void fetchReservations() {
        if (getActivity() != null) {
            getActivity().runOnUiThread(() -> {
                lodingView.setVisibility(View.VISIBLE);
                llNoData.setVisibility(View.GONE);
            });
        }
        ApiUtils.getUpcomingReservations(String.valueOf(loggedInUser.id)).getAsJSONObject(new JSONObjectRequestListener() {
            @Override
            public void onResponse(JSONObject response) {
                Type listType = new TypeToken<List<Reservation>>() {
                }.getType();
                // Clearing first makes each load a replacement, and if parsing throws, the list is
                // empty instead of holding the previous result.
                main_reservations.clear();
                try {
                    main_reservations.addAll(new Gson().fromJson(response.getJSONArray("data").toString(), listType));

                } catch (JSONException e) {
                    e.printStackTrace();
                }
                filterList();

                // Repeats the empty-state decision made in filterList from the UI thread, and
                // hides the loading animation.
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
                if (getActivity() != null) {
                    getActivity().runOnUiThread(() -> {
                        // On failure, the shown rows are cleared and the adapter is notified, so
                        // the empty-state message is not shown alongside rows from an earlier
                        // load.
                        reservations.clear();
                        reservationsAdapter.notifyDataSetChanged();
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
     * Keeps entries whose status equals "pending", ignoring case, when the filter is "upcoming",
     * and all other entries when it is "previous". For example, statuses pending, PENDING and
     * Completed give two rows for "upcoming" and one for "previous". Each status must be non-null.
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

        // This method updates views without posting to the UI thread, so callers must already be
        // on it, with initViews done.
        reservationsAdapter.notifyDataSetChanged();
        if (reservations.size() == 0) {
            llNoData.setVisibility(View.VISIBLE);
            tvMessage.setText("Seems like you don't have any reservations yet.");
        } else {
            llNoData.setVisibility(View.GONE);
        }

    }

    /**
     * Ignores values that are not Reservations. A signed-out user is sent to AuthActivity;
     * otherwise the booking sheet opens for the tapped restaurant, and its dismissal reloads the
     * list.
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
        // Skips registration when the receiver has not been created yet.
        if (getActivity() != null && broadcastReceiver != null)
            LocalBroadcastManager.getInstance(getActivity()).registerReceiver(broadcastReceiver, new IntentFilter("pushNotification"));

    }

    @Override
    public void onStop() {
        // Paired with the registration in onResume, so that no reload runs while the fragment is
        // stopped.
        if (getActivity() != null && broadcastReceiver != null)
            LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(broadcastReceiver);

        super.onStop();
    }
}
