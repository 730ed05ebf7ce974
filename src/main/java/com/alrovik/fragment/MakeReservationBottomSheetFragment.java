package com.alrovik.fragment;

import static com.alrovik.common.CommonFunctions.isConnected;
import static com.alrovik.common.Validators.isNullOrEmpty;
import static com.alrovik.utils.ToastUtils.makeToast;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;

import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.JSONObjectRequestListener;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.gson.Gson;
import com.alrovik.MyApp;
import com.alrovik.R;
import com.alrovik.activity.TransportActivity;
import com.alrovik.adapters.MenuVariantAdapter;
import com.alrovik.common.CommonFunctions;
import com.alrovik.interfaces.DialogDismissListener;
import com.alrovik.models.Reservation;
import com.alrovik.models.TimeSlot;
import com.alrovik.models.User;
import com.alrovik.models.Variant;
import com.alrovik.network.ApiEndPoints;
import com.alrovik.network.ApiUtils;
import com.alrovik.utils.LogUtils;

import java.util.ArrayList;
import java.util.Calendar;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Bottom sheet for booking a table at one restaurant. It collects the date, a time slot from the
 * server, the guest count and contact details, then posts the reservation. It also listens for the
 * contact-details sheet so the edited name, email and phone come back here.
 */
public class MakeReservationBottomSheetFragment extends BottomSheetDialogFragment implements DialogDismissListener {


    private DialogDismissListener dialogDismissListener;

    /**
     * Use this factory rather than the constructor. The id travels in the arguments bundle, so it
     * is still there when the system recreates the fragment. onCreateView reads it back.
     */
    public static MakeReservationBottomSheetFragment getInstance(int rest_id) {
        MakeReservationBottomSheetFragment fragment = new MakeReservationBottomSheetFragment();
        Bundle args = new Bundle();
        args.putInt("rest_id", rest_id);
        fragment.setArguments(args);
        return fragment;
    }

    public void setDialogDismissListener(DialogDismissListener dialogDismissListener) {
        this.dialogDismissListener = dialogDismissListener;
    }

    @Override
    public int getTheme() {
        // The custom bottom-sheet style is applied only above API 21. Older devices keep the
        // default theme.
        if (Build.VERSION.SDK_INT > 21) {
            return R.style.BottomSheetDialogTheme;
        }
        return super.getTheme();
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        final BottomSheetDialog dialog = (BottomSheetDialog) super.onCreateDialog(savedInstanceState);
        // Expands the sheet fully once it is shown, so the form does not open half-collapsed. The
        // design_bottom_sheet container only exists after the dialog is shown, which is why this
        // runs in the show listener.
        dialog.setOnShowListener(dialog1 -> {
            FrameLayout bottomSheet = ((BottomSheetDialog) dialog1).findViewById(R.id.design_bottom_sheet);
            if (bottomSheet != null) {
                BottomSheetBehavior.from(bottomSheet).setState(BottomSheetBehavior.STATE_EXPANDED);
            }
        });
        return dialog;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (getArguments() != null) {
            // If there are no arguments, rest_id stays 0 and the slot and booking requests are
            // sent with restaurant 0.
            rest_id = getArguments().getInt("rest_id");
        }
        return inflater.inflate(R.layout.fragment_make_reservation, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initViews(view);
        setListeners();
        updateViews();
    }

    private MyApp myApp = MyApp.getInstance();
    private DatePickerDialog datepicker;
    private TimePickerDialog timePickerDialog;
    private EditText etInstructions;
    private TextView tvChange, tvReservationDate, tvReservationTime, tvEmail, tvName, tvPhone;
    private Button btnConfirm;
    private RadioGroup rgNumberOfPeople;
    private Reservation reservation;
    private User loggedInCustomer;
    private ImageView ivItem, ivBasket, ivMinus, ivPlus;
    private MenuVariantAdapter addOnAdapter;
    private LinearLayout llDate, llTime;
    private AlertDialog progressDialog;
    private ArrayList<Variant> variants = new ArrayList<>();
    private int rest_id = 0;

    /**
     * Builds a fresh Reservation and the two pickers, with defaults taken from the current clock.
     * A logged-in user is optional here, but isValid later reads loggedInCustomer.id without a
     * null check.
     */
    private void initViews(View view) {
        reservation = new Reservation();
        if (myApp.getMyPreferences().getLoggedInUser() != null) {
            loggedInCustomer = myApp.getMyPreferences().getLoggedInUser();
        }
        progressDialog = CommonFunctions.customProgressDialog(getActivity(), "Loading...");
        progressDialog.getWindow().setDimAmount(0.5f);

        tvChange = view.findViewById(R.id.tvChange);
        tvEmail = view.findViewById(R.id.tvEmail);
        tvName = view.findViewById(R.id.tvName);
        tvPhone = view.findViewById(R.id.tvPhone);
        tvReservationDate = view.findViewById(R.id.tvReservationDate);
        tvReservationTime = view.findViewById(R.id.tvReservationTime);
        rgNumberOfPeople = view.findViewById(R.id.rgNumberOfPeople);
        etInstructions = view.findViewById(R.id.etInstructions);
        llDate = view.findViewById(R.id.cvReservationDate);
        llTime = view.findViewById(R.id.cvReservationTime);
        btnConfirm = view.findViewById(R.id.btnConfirm);
        Calendar calendar = Calendar.getInstance();
        final int dd = calendar.get(Calendar.DAY_OF_MONTH);
        final int month = calendar.get(Calendar.MONTH);
        final int year = calendar.get(Calendar.YEAR);
        final int hr = calendar.get(Calendar.HOUR_OF_DAY);
        final int min = calendar.get(Calendar.MINUTE);
        final int secs = calendar.get(Calendar.SECOND);
        // Choosing a date clears any earlier time, because slots depend on the date. It then
        // reloads the slots. Without the reset, a time from a previous date could be submitted.
        datepicker = new DatePickerDialog(getActivity(), (view1, year1, monthOfYear, dayOfMonth) -> {
            // Formats the date as dd-MM-yyyy with a 1-based month. For example, day 5 of
            // monthOfYear 2 becomes "05-03-2024" for that year. The time-slot request receives
            // this same string.
            reservation.booking_date = String.format("%02d", dayOfMonth) + "-" + String.format("%02d", (monthOfYear + 1)) + "-" + year1;
            tvReservationDate.setText(reservation.booking_date);
            tvReservationTime.setText("");
            selectedTimeSlot = null;
            reservation.booking_time = null;
            fetchTimeSlots();
        }, year, month, dd);

        // The last argument, false, gives a 12-hour picker. The stored value is still 24-hour
        // HH:mm, so 2:07 pm is stored as "14:07".
        timePickerDialog = new TimePickerDialog(getActivity(), (view12, hourOfDay, minute) -> {
            reservation.booking_time = String.format("%02d", hourOfDay) + ":" + String.format("%02d", minute);
            tvReservationTime.setText(reservation.booking_time);
        }, hr, min, false);
    }

    private void updateViews() {
        if (loggedInCustomer != null) {
            tvName.setText(loggedInCustomer.first_name + " " + loggedInCustomer.last_name);
            tvEmail.setText(loggedInCustomer.username);
            tvPhone.setText(loggedInCustomer.phone_number);
        }
    }

    /**
     * Wires up the date and time pickers, confirm and change details. Time selection relies on
     * restaurantTimeSlots, which fetchTimeSlots fills after a date is picked.
     */
    private void setListeners() {
        llDate.setOnClickListener(view -> {
            Calendar c = Calendar.getInstance();
            // Bookings are allowed from now up to four months ahead. The limits are recalculated
            // on every click, so a sheet left open for a long time does not use stale bounds.
            c.add(Calendar.MONTH, 4);
            datepicker.getDatePicker().setMinDate(System.currentTimeMillis());
            datepicker.getDatePicker().setMaxDate(c.getTimeInMillis());
            datepicker.show();
        });
        llTime.setOnClickListener(view -> {
            // The slot list is only offered once the server has returned slots for the chosen
            // date. It arrives as the raw "booking" string and is passed through as is.
            if (!isNullOrEmpty(restaurantTimeSlots)) {
                ShowTimeSlotBottomSheetFragment timeSlotBottomSheetFragment = ShowTimeSlotBottomSheetFragment.getInstance(restaurantTimeSlots, true,
                        selectedTimeSlot);
                timeSlotBottomSheetFragment.show(getChildFragmentManager(), "timeslots");
                timeSlotBottomSheetFragment.setDialogDismissListener(o -> {
                    selectedTimeSlot = (TimeSlot) o;
                    // The server time value is submitted, while the slot's display name is what
                    // the user sees.
                    reservation.booking_time = selectedTimeSlot.time;
                    tvReservationTime.setText(selectedTimeSlot.name);
                });
            } else {
                // moveNext makes a fetch that succeeds later open the slot picker automatically.
                // It stays set until a fetch succeeds.
                moveNext = true;
                if (isNullOrEmpty(reservation.booking_date)) {
                    makeToast(getActivity(), "Please select reservation date");
                } else {
                    showRestaurantIsClosed("Restaurant is not providing reservation at the moment", false);
                }
            }
        });
        btnConfirm.setOnClickListener(view -> {
            if (isValid()) {
                bookATable();
            }
        });
        tvChange.setOnClickListener(view -> {
            reservation.booking_email = tvEmail.getText().toString();
            reservation.booking_phone = tvPhone.getText().toString();
            reservation.customer_name = tvName.getText().toString();
            ChangeReservationDetailsFragment changeReservationDetailsFragment = ChangeReservationDetailsFragment.getInstance(reservation);
            changeReservationDetailsFragment.show(getChildFragmentManager(), "change_details");
            // The child sheet returns the edited Reservation through onDialogDismiss, which copies
            // the contact fields back into the text views.
            changeReservationDetailsFragment.setDialogDismissListener(this);
        });
    }

    /**
     * When dismissWithActivity is true, closing the notice also backs out of the host activity.
     */
    private void showRestaurantIsClosed(String reason, boolean dismissWithActivity) {
        RestaurantClosedDialogFragment restaurantClosedDialogFragment = RestaurantClosedDialogFragment.getInstance(reason);
        restaurantClosedDialogFragment.show(getChildFragmentManager(), "restaurant_closed");
        restaurantClosedDialogFragment.setDialogDismissListener((DialogDismissListener) o -> {
            if (dismissWithActivity) {
                if (getActivity() != null) {
                    getActivity().onBackPressed();
                }
            }
        });
    }

    /**
     * Checks the fields in display order and shows a toast for the first one that is missing. It
     * also fills in the rest of the request.
     */
    private boolean isValid() {
        if (isNullOrEmpty(reservation.booking_date)) {
            makeToast(getActivity(), "Please select reservation date");
            return false;
        }
        if (isNullOrEmpty(reservation.booking_time)) {
            makeToast(getActivity(), "Please select reservation time");
            return false;
        }
        if (isNullOrEmpty(tvName.getText().toString())) {
            makeToast(getActivity(), "Please enter name");
            return false;
        }
        if (isNullOrEmpty(tvEmail.getText().toString())) {
            makeToast(getActivity(), "Please enter email");
            return false;
        }
        if (isNullOrEmpty(tvPhone.getText().toString())) {
            makeToast(getActivity(), "Please enter phone number");
            return false;
        }
        // "Six plus" is sent as "6". A guest_count set by an earlier call is kept if nothing is
        // now checked, because the field is never cleared here.
        if (rgNumberOfPeople.getCheckedRadioButtonId() == R.id.rbOne) {
            reservation.guest_count = "1";
        }
        if (rgNumberOfPeople.getCheckedRadioButtonId() == R.id.rbTwo) {
            reservation.guest_count = "2";
        }
        if (rgNumberOfPeople.getCheckedRadioButtonId() == R.id.rbThree) {
            reservation.guest_count = "3";
        }
        if (rgNumberOfPeople.getCheckedRadioButtonId() == R.id.rbFour) {
            reservation.guest_count = "4";
        }
        if (rgNumberOfPeople.getCheckedRadioButtonId() == R.id.rbFive) {
            reservation.guest_count = "5";
        }
        if (rgNumberOfPeople.getCheckedRadioButtonId() == R.id.rbSixPlus) {
            reservation.guest_count = "6";
        }
        if (isNullOrEmpty(reservation.guest_count)) {
            makeToast(getActivity(), "Please select number of guests");
            return false;
        }
        reservation.customer_name = tvName.getText().toString();
        reservation.booking_email = tvEmail.getText().toString();
        reservation.booking_phone = tvPhone.getText().toString();
        reservation.booking_instruction = etInstructions.getText().toString();
        reservation.restaurant_id = rest_id;
        reservation.customer_id = String.valueOf(loggedInCustomer.id);
        reservation.type = "Android";
        // An empty booking_id is sent, so the server assigns the id. That value is read back from
        // the response after booking.
        reservation.booking_id = "";
        // When the site requires booking verification and the phone is not verified, booking stops
        // here. The verification sheet opens, and when it closes the profile is reloaded.
        // fetchProfile then runs isValid again, so this step repeats until phone_verify is no
        // longer "false".
        if (myApp.getMyPreferences().getLoggedInUser().phone_verify.equalsIgnoreCase("false") && myApp.getMyPreferences().getSiteSettings().booking_verify.equalsIgnoreCase("1")) {
            PhoneOrEmailVerificationBottomsheet phoneOrEmailVerificationBottomsheet = PhoneOrEmailVerificationBottomsheet.getInstance(myApp.getMyPreferences().
                    getLoggedInUser().phone_number, myApp.getMyPreferences().getLoggedInUser().id, myApp.getMyPreferences().getLoggedInUser().username, "phone");
            phoneOrEmailVerificationBottomsheet.show(getChildFragmentManager(), "verify phone");
            phoneOrEmailVerificationBottomsheet.setDialogDismissListener(o -> fetchProfile());
            return false;
        }
        return true;
    }

    private TimeSlot selectedTimeSlot;
    private String restaurantTimeSlots = "";
    private boolean moveNext = false;

    private void bookATable() {
        // The progress dialog is closed in both callbacks and again in onDismiss, so it cannot be
        // left showing.
        getActivity().runOnUiThread(() -> progressDialog.show());
        ApiUtils.bookATable(reservation).getAsJSONObject(new JSONObjectRequestListener() {
            @Override
            public void onResponse(JSONObject response) {
                getActivity().runOnUiThread(() -> progressDialog.dismiss());
                makeToast(getActivity(), "Successfully table booked");
                // The response body is parsed as a Reservation, so that the server-assigned id and
                // booking_id can be passed to the tracking screen.
                reservation = new Gson().fromJson(response.toString(), Reservation.class);
                startActivity(new Intent(getActivity(), TransportActivity.class)
                        .putExtra("destination", "trackOrder")
                        .putExtra("reservation_id", reservation.id)
                        .putExtra("booking_id", reservation.booking_id)
                        .putExtra("hideToolbar", true));
                // The host is notified before this sheet closes, so it can refresh. A null payload
                // means the booking succeeded.
                if (dialogDismissListener != null)
                    dialogDismissListener.onDialogDismiss(null);
                dismiss();
            }

            @Override
            public void onError(ANError anError) {
                anError.printStackTrace();
                makeToast(getActivity(), "Error during reserving table");
                getActivity().runOnUiThread(() -> progressDialog.dismiss());
                if (!isConnected(getActivity()))
                    myApp.noInternet(getActivity());
            }
        });
    }

    /**
     * Reloads the account after phone verification and saves it to preferences. Other screens are
     * told the profile changed before booking is retried.
     */
    private void fetchProfile() {
        AndroidNetworking.get(ApiEndPoints.NEW_ACCOUNT)
                .build()
                .getAsJSONObject(new JSONObjectRequestListener() {
                    @Override
                    public void onResponse(JSONObject fromServer) {
                        User fetchedUser = new Gson().fromJson(fromServer.toString(), User.class);
                        myApp.getMyPreferences().saveLoggedInUser(fetchedUser);
                        myApp.profileChanged();
                        if (isValid()) {
                            bookATable();
                        }
                    }

                    @Override
                    public void onError(ANError error) {
                        error.printStackTrace();
                        if (getActivity() != null)
                            getActivity().runOnUiThread(() -> progressDialog.dismiss());

                        if (!isConnected(getActivity()))
                            myApp.noInternet(getActivity());
                    }
                });
    }

    /**
     * Loads the slots for the selected date. On any failure the date is cleared as well, so the
     * user has to pick it again before a time can be chosen or the booking confirmed.
     */
    private void fetchTimeSlots() {
        if (getActivity() != null)
            getActivity().runOnUiThread(() -> progressDialog.show());
        ApiUtils.getBookingTimeSlots(String.valueOf(rest_id), reservation.booking_date)
                .getAsJSONObject(new JSONObjectRequestListener() {

                    @Override
                    public void onResponse(JSONObject fromServer) {
                        if (getActivity() != null)
                            getActivity().runOnUiThread(() -> progressDialog.dismiss());
                        try {
                            // Slots are kept as the raw string value of "booking". If the key is
                            // missing, the JSONException branch resets the date.
                            restaurantTimeSlots = fromServer.getString("booking");
                            if (moveNext) {
                                // Reopens the time picker automatically when the user tapped time
                                // before the slots had arrived.
                                llTime.performClick();
                                moveNext = false;
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            restaurantTimeSlots = null;
                            reservation.booking_date = null;
                            if (getActivity() != null)
                                getActivity().runOnUiThread(() -> tvReservationDate.setText(null));
                        }
                    }

                    @Override
                    public void onError(ANError error) {
                        if (getActivity() != null)
                            getActivity().runOnUiThread(() -> progressDialog.dismiss());
                        restaurantTimeSlots = null;
                        reservation.booking_date = null;
                        tvReservationDate.setText(null);
                        error.printStackTrace();
                        LogUtils.e("time slots error::" + error.getLocalizedMessage());
                    }
                });
    }

    @Override
    public void onDialogDismiss(Object object) {
        if (object instanceof Reservation) {
            Reservation reservation = (Reservation) object;
            tvName.setText(reservation.customer_name);
            tvEmail.setText(reservation.booking_email);
            tvPhone.setText(reservation.booking_phone);
        }
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        // Closes the progress dialog together with the sheet, so its window does not outlive this
        // fragment.
        if (progressDialog != null)
            progressDialog.dismiss();
        super.onDismiss(dialog);
    }
}
