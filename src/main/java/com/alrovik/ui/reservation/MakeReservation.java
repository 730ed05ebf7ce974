/*
 * The booking lives in one Reservation object that the date picker, the slot-picker result, the
 * details sheet and isValid fill in step by step before bookATable sends its fields. Replies
 * arrive through three observed view-model streams: slots for the chosen date, the reloaded user
 * after phone verification, and the booking result. A date must be picked before slots exist, and
 * slots before a time, so the steps run in that order. Child screens answer through activity-level
 * fragment results keyed by strings such as "time_slots" and "res_close".
 */
package com.alrovik.ui.reservation;

import static com.alrovik.ui.utils.ExtensionsKt.showToast;

import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.NavOptions;
import androidx.navigation.fragment.NavHostFragment;

import com.google.gson.Gson;
import com.alrovik.R;
import com.alrovik.adapter.MenuVariantAdapter;
import com.alrovik.data.Status;
import com.alrovik.data.model.Reservation;
import com.alrovik.data.model.TimeSlot;
import com.alrovik.data.model.User;
import com.alrovik.data.model.Variant;
import com.alrovik.databinding.FragmentMakeReservationBinding;
import com.alrovik.interface_.DialogDismissListener;
import com.alrovik.ui.base.BaseFragment;
import com.alrovik.ui.utils.EventObserver;
import com.alrovik.ui.utils.ExtensionsKt;
import com.alrovik.ui.utils.LogUtils;
import com.alrovik.ui.utils.Validators;

import dagger.hilt.android.AndroidEntryPoint;
import kotlin.Unit;

import java.util.ArrayList;
import java.util.Calendar;

/**
 * Screen for booking a table at one restaurant. It collects the date, a time slot from the
 * server, the guest count and contact details, then posts the reservation. It also listens for the
 * contact-details sheet so the edited name and phone come back here.
 */
@AndroidEntryPoint(BaseFragment.class)
public class MakeReservation extends Hilt_MakeReservation<FragmentMakeReservationBinding, ReservationViewModel> implements ReservationNavigator {


    /**
     * Optional host callback, told once when a booking succeeds; it stays null unless the host
     * sets it.
     */
    private DialogDismissListener dialogDismissListener;

    public void setDialogDismissListener(DialogDismissListener dialogDismissListener) {
        this.dialogDismissListener = dialogDismissListener;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_make_reservation;
    }

    @Override
    public int getBindingVariable() {
        return 35;
    }

    @Override
    public ReservationViewModel getViewModel() {
        // The view model is scoped to this fragment, so repeated calls get the same instance and
        // only re-attach this screen as navigator.
        ReservationViewModel reservationViewModel = new ViewModelProvider(this).get(ReservationViewModel.class);
        reservationViewModel.setNavigator(this);
        return reservationViewModel;
    }

    @Override
    public void setupUI() {
        // The restaurant id arrives as a string and is parsed to an int; with no arguments or no
        // "rest_id" key it stays 0.
        if (getArguments() != null) {
            rest_id = Integer.parseInt(getArguments().getString("rest_id", "0"));
        }
        // initViews runs first because the listeners and updateViews use the views and the
        // Reservation it creates.
        initViews();
        setListeners();
        updateViews();
    }

    private DatePickerDialog datepicker;
    private TimePickerDialog timePickerDialog;
    private EditText etInstructions;
    private TextView tvChange, tvReservationDate, tvReservationTime, tvEmail, tvName, tvPhone;
    private Button btnConfirm;
    private RadioGroup rgNumberOfPeople;
    /**
     * Starts empty in initViews, is filled by the pickers, the details sheet and isValid, and is
     * replaced by the server's copy after a successful booking.
     */
    private Reservation reservation;
    private User loggedInCustomer;
    private ImageView ivItem, ivBasket, ivMinus, ivPlus;
    private MenuVariantAdapter addOnAdapter;
    private LinearLayout llDate, llTime;
    private ArrayList<Variant> variants = new ArrayList<>();
    private int rest_id = 0;

    private void initViews() {
        reservation = new Reservation();
        if (getMyPreferences().getLoggedInUser() != null) {
            loggedInCustomer = getMyPreferences().getLoggedInUser();
        }
        progressDialog.getWindow().setDimAmount(0.5f);

        tvChange = getViewDataBinding().tvChange;
        tvEmail = getViewDataBinding().tvEmail;
        tvName = getViewDataBinding().tvName;
        tvPhone = getViewDataBinding().tvPhone;
        tvReservationDate = getViewDataBinding().tvReservationDate;
        tvReservationTime = getViewDataBinding().tvReservationTime;
        rgNumberOfPeople = getViewDataBinding().rgNumberOfPeople;
        etInstructions = getViewDataBinding().etInstructions;
        llDate = getViewDataBinding().cvReservationDate;
        llTime = getViewDataBinding().cvReservationTime;
        btnConfirm = getViewDataBinding().btnConfirm;
        Calendar calendar = Calendar.getInstance();
        final int dd = calendar.get(Calendar.DAY_OF_MONTH);
        final int month = calendar.get(Calendar.MONTH);
        final int year = calendar.get(Calendar.YEAR);
        final int hr = calendar.get(Calendar.HOUR_OF_DAY);
        final int min = calendar.get(Calendar.MINUTE);
        final int secs = calendar.get(Calendar.SECOND);
        datepicker = new DatePickerDialog(getActivity(), (view1, year1, monthOfYear, dayOfMonth) -> {
            // The picker's month is zero-based, so day 5 with monthOfYear 2 becomes "05-03-"
            // followed by the year; this dd-MM-yyyy string is sent both for slots and for the
            // booking.
            reservation.setBooking_date(String.format("%02d", dayOfMonth) + "-" + String.format("%02d", (monthOfYear + 1)) + "-" + year1);
            tvReservationDate.setText(reservation.getBooking_date());
            // A new date makes the old slot meaningless, so time text, selected slot and booking
            // time are cleared before slots for the new date are requested.
            tvReservationTime.setText("");
            selectedTimeSlot = null;
            reservation.setBooking_time(null);
            fetchTimeSlots();
        }, year, month, dd);

        timePickerDialog = new TimePickerDialog(getActivity(), (view12, hourOfDay, minute) -> {
            reservation.setBooking_time(String.format("%02d", hourOfDay) + ":" + String.format("%02d", minute));
            tvReservationTime.setText(reservation.getBooking_time());
        }, hr, min, false);
    }

    private void updateViews() {
        if (loggedInCustomer != null) {
            tvName.setText(loggedInCustomer.first_name + " " + loggedInCustomer.last_name);
            // The email row shows the account's username, and isValid later sends that text as the
            // booking email.
            tvEmail.setText(loggedInCustomer.username);
            tvPhone.setText(loggedInCustomer.phone_number);
        }
    }

    private void setListeners() {
        llDate.setOnClickListener(view -> {
            Calendar c = Calendar.getInstance();
            // Bookings are allowed from now up to four months ahead. The limits are recalculated
            // on every click, so a screen left open for a long time does not use stale bounds.
            c.add(Calendar.MONTH, 4);
            datepicker.getDatePicker().setMinDate(System.currentTimeMillis());
            datepicker.getDatePicker().setMaxDate(c.getTimeInMillis());
            datepicker.show();
        });
        llTime.setOnClickListener(view -> {
            // The slot picker opens only once slots have arrived; the current selection goes along
            // as JSON, and Gson writes a null slot as "null".
            if (!Validators.INSTANCE.isNullOrEmpty(restaurantTimeSlots)) {
                NavHostFragment.findNavController(this).navigate(MakeReservationDirections.Companion.actionReservationToTimeslot(restaurantTimeSlots, true,
                        new Gson().toJson(selectedTimeSlot)));
                // Registering again under "time_slots" replaces the earlier listener. The slot's
                // time is what gets booked, while its name is what the user sees.
                requireActivity().getSupportFragmentManager().setFragmentResultListener("time_slots", getViewLifecycleOwner(), (requestKey, result) -> {
                    selectedTimeSlot = new Gson().fromJson(result.getString("data"), TimeSlot.class);
                    reservation.setBooking_time(selectedTimeSlot.getTime());
                    tvReservationTime.setText(selectedTimeSlot.getName());
                });
            } else {
                // moveNext remembers this tap, so the slot observer replays it once slots arrive.
                // Without a date the user is asked for one; with a date but no slots the closed
                // dialog appears.
                moveNext = true;
                if (Validators.INSTANCE.isNullOrEmpty(reservation.getBooking_date())) {
                    showToast("Please select reservation date", getActivity());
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
            // The on-screen values are saved first so the details sheet opens with them.
            reservation.setBooking_email(tvEmail.getText().toString());
            reservation.setBooking_phone(tvPhone.getText().toString());
            reservation.setCustomer_name(tvName.getText().toString());
            NavHostFragment.findNavController(this).navigate(MakeReservationDirections.Companion.actionReservationToChangeReservationDetail(
                    reservation.getCustomer_name(), reservation.getBooking_email(), reservation.getBooking_phone()));
            // The details sheet returns the edited name and phone, which are copied back into
            // the text views.
            requireActivity().getSupportFragmentManager().setFragmentResultListener("change_reservation_detail", getViewLifecycleOwner(), (requestKey, result) -> {
                // Only name and phone come back; the email text is left unchanged.
                tvName.setText(result.getString("name"));
                tvPhone.setText(result.getString("phone"));
            });
        });
    }

    /**
     * When dismissWithActivity is true, the "res_close" result leaves the screen. The one call
     * here passes false, so closing the dialog keeps the user on the form.
     */
    private void showRestaurantIsClosed(String reason, boolean dismissWithActivity) {
        NavHostFragment.findNavController(this).navigate(MakeReservationDirections.Companion.actionReservationToResclose(reason, dismissWithActivity));
        requireActivity().getSupportFragmentManager().setFragmentResultListener("res_close", getViewLifecycleOwner(), (requestKey, result) -> {
            if (dismissWithActivity) {
                if (getActivity() != null) {
                    getActivity().onBackPressed();
                }
            }
        });
    }

    /**
     * Checks date, time, name, email, phone and guests in that order and toasts the first gap. It
     * also writes the guest count, contact details and ids into the reservation and may open
     * verification.
     */
    private boolean isValid() {
        if (Validators.INSTANCE.isNullOrEmpty(reservation.getBooking_date())) {
            showToast("Please select reservation date", getActivity());
            return false;
        }
        if (Validators.INSTANCE.isNullOrEmpty(reservation.getBooking_time())) {
            showToast("Please select reservation time", getActivity());
            return false;
        }
        if (Validators.INSTANCE.isNullOrEmpty(tvName.getText().toString())) {
            showToast("Please enter name", getActivity());
            return false;
        }
        if (Validators.INSTANCE.isNullOrEmpty(tvEmail.getText().toString())) {
            showToast("Please enter email", getActivity());
            return false;
        }
        if (Validators.INSTANCE.isNullOrEmpty(tvPhone.getText().toString())) {
            showToast("Please enter phone number", getActivity());
            return false;
        }
        // Each button maps to a count string, six-plus sending "6"; with none checked nothing is
        // written, and whatever the reservation already held is checked below.
        if (rgNumberOfPeople.getCheckedRadioButtonId() == R.id.rbOne) {
            reservation.setGuest_count("1");
        }
        if (rgNumberOfPeople.getCheckedRadioButtonId() == R.id.rbTwo) {
            reservation.setGuest_count("2");
        }
        if (rgNumberOfPeople.getCheckedRadioButtonId() == R.id.rbThree) {
            reservation.setGuest_count("3");
        }
        if (rgNumberOfPeople.getCheckedRadioButtonId() == R.id.rbFour) {
            reservation.setGuest_count("4");
        }
        if (rgNumberOfPeople.getCheckedRadioButtonId() == R.id.rbFive) {
            reservation.setGuest_count("5");
        }
        if (rgNumberOfPeople.getCheckedRadioButtonId() == R.id.rbSixPlus) {
            reservation.setGuest_count("6");
        }
        if (Validators.INSTANCE.isNullOrEmpty(reservation.getGuest_count())) {
            showToast("Please select number of guests", getActivity());
            return false;
        }
        reservation.setCustomer_name(tvName.getText().toString());
        reservation.setBooking_email(tvEmail.getText().toString());
        reservation.setBooking_phone(tvPhone.getText().toString());
        reservation.setBooking_instruction(etInstructions.getText().toString());
        reservation.setRestaurant_id(String.valueOf(rest_id));
        // This step and the verification check below read the logged-in user, so the form expects
        // a signed-in user.
        reservation.setCustomer_id(String.valueOf(loggedInCustomer.id));
        // The booking id is sent empty; the id used afterwards comes from the server's reply.
        reservation.setType("Android");
        reservation.setBooking_id("");
        // When the site requires booking verification and the phone is not verified, booking stops
        // here. The verification sheet opens, and once it reports the phone verified the profile
        // is reloaded. fetchProfile then runs isValid again, so this step repeats until
        // phone_verify is no longer "false".
        if (getMyPreferences().getLoggedInUser().phone_verify.equalsIgnoreCase("false") && getMyPreferences().getSiteSettings().booking_verify.equalsIgnoreCase("1")) {
            NavHostFragment.findNavController(this).navigate(MakeReservationDirections.Companion.actionReservationToVerifyfragment(ExtensionsKt.toNonNullString(getMyPreferences().
                    getLoggedInUser().phone_number), String.valueOf(getMyPreferences().getLoggedInUser().id), ExtensionsKt.toNonNullString(getMyPreferences().getLoggedInUser().username), "phone", false));
            requireActivity().getSupportFragmentManager().setFragmentResultListener("phone_email_verify", getViewLifecycleOwner(), (requestKey, result) -> fetchProfile());
            return false;
        }
        return true;
    }

    /**
     * Kept so reopening the picker can show the current choice; cleared whenever the date changes.
     */
    private TimeSlot selectedTimeSlot;
    /**
     * Raw slot data for the current date; null after a failed fetch or a reply without "booking".
     */
    private String restaurantTimeSlots = "";
    private boolean moveNext = false;

    private void bookATable() {
        // The progress dialog is closed on either result and again in onDestroyView, so it cannot
        // be left showing.
        getActivity().runOnUiThread(() -> progressDialog.show());
        // Arguments are positional, so their order must match executeBookTable's parameters.
        getViewModel().executeBookTable(reservation.getCustomer_id(), reservation.getRestaurant_id(), reservation.getBooking_id(),
                reservation.getCustomer_name(), reservation.getGuest_count(), reservation.getBooking_email(), reservation.getBooking_phone(),
                reservation.getBooking_instruction(), reservation.getBooking_date(), reservation.getBooking_time(), reservation.getType(), "");
    }

    @Override
    public void setupObserver() {
        // Only SUCCESS and ERROR are handled; other statuses leave the progress dialog as it is.
        getViewModel().getLvBookTable().observe(getViewLifecycleOwner(), new EventObserver<>(resource -> {
            if (resource.getStatus() == Status.SUCCESS) {
                getActivity().runOnUiThread(() -> progressDialog.dismiss());
                showToast("Successfully table booked", getActivity());
                reservation = resource.getData();
                // The host is notified before this screen closes, so it can refresh. A null
                // payload means the booking succeeded.
                if (dialogDismissListener != null)
                    dialogDismissListener.onDialogDismiss(null);
                // Popping the reservation destination inclusively removes this form, so back from
                // tracking does not return to a submitted booking.
                NavHostFragment.findNavController(this).navigate(MakeReservationDirections.Companion.actionReservationToTrackorder(
                        reservation.getId(), reservation.getBooking_id()), new NavOptions.Builder().setPopUpTo(R.id.reservation, true).build());
            } else if (resource.getStatus() == Status.ERROR) {
                showToast("Error during reserving table", getActivity());
                getActivity().runOnUiThread(() -> progressDialog.dismiss());
            }
            return Unit.INSTANCE;
        }));

        // Answers fetchProfile. The user is saved first because isValid reads phone_verify from
        // preferences; validation and booking then rerun and may reopen verification.
        getViewModel().getLvGetUserDetails().observe(getViewLifecycleOwner(), new EventObserver<>(resource -> {
            if (resource.getStatus() == Status.SUCCESS) {
                User fetchedUser = resource.getData();
                getMyPreferences().saveLoggedInUser(fetchedUser);
                if (isValid()) {
                    bookATable();
                }
            } else if (resource.getStatus() == Status.ERROR) {
                if (getActivity() != null)
                    getActivity().runOnUiThread(() -> progressDialog.dismiss());
            }
            return Unit.INSTANCE;
        }));

        getViewModel().getLvGetBookingTimeSlots().observe(getViewLifecycleOwner(), new EventObserver<>(resource -> {
            if (resource.getStatus() == Status.SUCCESS) {
                if (getActivity() != null)
                    getActivity().runOnUiThread(() -> progressDialog.dismiss());
                // Slots are kept as the raw string value of "booking". If it is missing, the
                // date is reset.
                restaurantTimeSlots = resource.getData().getBooking();
                // Only null clears the date. Otherwise a tap made while waiting is replayed, and
                // moveNext is reset afterwards so later replies do not reopen the picker.
                if (restaurantTimeSlots != null) {
                    if (moveNext) {
                        llTime.performClick();
                        moveNext = false;
                    }
                } else {
                    reservation.setBooking_date(null);
                    if (getActivity() != null)
                        getActivity().runOnUiThread(() -> tvReservationDate.setText(null));
                }
            } else if (resource.getStatus() == Status.ERROR) {
                if (getActivity() != null)
                    getActivity().runOnUiThread(() -> progressDialog.dismiss());
                // Both slots and date are cleared, so picking a date again fetches slots anew.
                restaurantTimeSlots = null;
                reservation.setBooking_date(null);
                tvReservationDate.setText(null);
                LogUtils.e("time slots error::" + resource.getMessage());
            }
            return Unit.INSTANCE;
        }));
    }

    /**
     * Reloads the account after phone verification and saves it to preferences before booking is
     * retried.
     */
    private void fetchProfile() {
        getViewModel().executeGetUser();
    }

    /**
     * Shows the progress dialog, which the slot observer closes on either result, and requests
     * slots for this restaurant and date string.
     */
    private void fetchTimeSlots() {
        if (getActivity() != null)
            getActivity().runOnUiThread(() -> progressDialog.show());
        getViewModel().executeBookingTimeSlots(String.valueOf(rest_id), reservation.getBooking_date());
    }

    @Override
    public void onDestroyView() {
        // Closes the progress dialog together with the screen, so its window does not outlive this
        // fragment's view.
        if (progressDialog != null)
            progressDialog.dismiss();
        super.onDestroyView();
    }
}
