/*
 * Shows a bottom sheet where the logged-in customer picks a date, a time slot and a guest count to
 * book a table at the restaurant whose id arrives in the fragment arguments. setupUI reads that id
 * and the stored user, creates an empty Reservation, wires the click listeners and builds a date
 * picker. Picking a date clears any chosen time and asks the view model for slots; setupObserver
 * keeps the result as raw text for the time slot sheet. Confirm runs isValid, which both checks
 * the inputs and fills the Reservation, then hands it to the view model; a successful booking
 * notifies the dismiss listener and closes the sheet. The reservation, restaurantTimeSlots and
 * moveNext fields are shared between listeners and observers, and their resets on a date change or
 * a failed fetch keep the time choice tied to the current date.
 */
package com.alrovik.ui.reservation_history

import android.app.DatePickerDialog
import android.app.Dialog
import android.os.Bundle
import android.widget.FrameLayout
import androidx.fragment.app.viewModels
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.alrovik.R
import com.alrovik.data.Status
import com.alrovik.data.model.Reservation
import com.alrovik.data.model.TimeSlot
import com.alrovik.data.model.User
import com.alrovik.databinding.FragmentMakeReservationBottomSheetBinding
import com.alrovik.interface_.DialogDismissListener
import com.alrovik.ui.base.Application
import com.alrovik.ui.base.BaseBottomSheetDialogFragment
import com.alrovik.ui.utils.EventObserver
import com.alrovik.ui.utils.customProgressDialog
import com.alrovik.ui.utils.showToast
import com.alrovik.ui.utils.toNonNullString
import dagger.hilt.android.AndroidEntryPoint
import java.util.Calendar
import org.json.JSONException

/**
 * Acts as its own navigator: getViewModel registers this fragment with the view model before
 * returning it.
 */
@AndroidEntryPoint(BaseBottomSheetDialogFragment::class)
class MakeReservationBottomSheetFragment :
    Hilt_MakeReservationBottomSheetFragment<FragmentMakeReservationBottomSheetBinding, ReservationHistoryViewModel>(),
    ReservationHistoryNavigator {

    /**
     * Scoped to this fragment through viewModels(), so the book-table and time-slot data observed
     * in setupObserver belong to this sheet.
     */
    private val reservationHistoryViewModel: ReservationHistoryViewModel by viewModels()

    /**
     * Created in setupUI and filled step by step: the date picker sets booking_date, the slot
     * sheet sets booking_time, and isValid sets the rest just before booking. On success it is
     * replaced with the reservation from the result.
     */
    var reservation: Reservation? = null
    /**
     * The slot picked in the time slot sheet; it is passed back to that sheet on the next open and
     * cleared whenever a new date is picked.
     */
    var selectedTimeSlot: TimeSlot? = null

    private var datepicker: DatePickerDialog? = null
    private var loggedInCustomer: User? = null
    /**
     * Booking text from the last successful slot fetch; while it is null or empty, tapping the
     * time card takes the no-slots branch instead of opening the slot sheet.
     */
    private var restaurantTimeSlots: String? = null
    /**
     * Restaurant id from the arguments, 0 when absent; it is sent when fetching slots and as
     * restaurant_id on the booking.
     */
    private var rest_id = 0
    /**
     * Set when the time card is tapped with no slots loaded; the next successful fetch then clicks
     * the time card itself and clears the flag, so the slot sheet opens without a second tap.
     */
    private var moveNext = false
    /**
     * Called with null after a successful booking, just before the sheet dismisses itself.
     */
    private var dialogDismissListener: DialogDismissListener? = null

    /**
     * Sets this fragment as navigator every time the view model is requested.
     */
    override fun getViewModel(): ReservationHistoryViewModel {
        reservationHistoryViewModel.setNavigator(this)
        return reservationHistoryViewModel
    }

    /**
     * Expands the sheet fully each time it is shown rather than leaving it at the collapsed
     * height.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val bottomSheetDialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        bottomSheetDialog.setOnShowListener {
            val bottomSheetDialog = it as BottomSheetDialog
            val parentLayout =
                bottomSheetDialog.findViewById<FrameLayout>(com.google.android.material.R.id.design_bottom_sheet)
            // If the sheet container is not found, the dialog keeps its default state.
            parentLayout?.run {
                BottomSheetBehavior.from(this).apply {
                    state = BottomSheetBehavior.STATE_EXPANDED
                }
            }
        }
        return bottomSheetDialog
    }

    override fun getTheme(): Int {
        return R.style.BottomSheetDialogTheme
    }

    fun setDialogDismissListener(dialogDismissListener: DialogDismissListener) {
        this.dialogDismissListener = dialogDismissListener
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_make_reservation_bottom_sheet
    }

    override fun getBindingVariable(): Int {
        return 34
    }

    override fun setupUI() {
        // Without arguments rest_id stays 0.
        if (arguments != null) {
            rest_id = requireArguments().getInt("rest_id", 0)
        }

        // loggedInCustomer may be null; updateViews then leaves the contact fields as they are.
        loggedInCustomer = Application.myPreferences!!.loggedInUser
        reservation = Reservation()

        progressDialog = customProgressDialog(requireActivity())!!

        // The listeners only touch datepicker when clicked, by which time it has been created
        // below.
        setListeners()
        updateViews()

        // The picker opens on today's date.
        val calendar = Calendar.getInstance()
        val currentDay = calendar[Calendar.DAY_OF_MONTH]
        val currentMonth = calendar[Calendar.MONTH]
        val currentYear = calendar[Calendar.YEAR]
        val hour = calendar[Calendar.HOUR_OF_DAY]
        val minut = calendar[Calendar.MINUTE]
        val seconds = calendar[Calendar.SECOND]
        datepicker = DatePickerDialog(requireActivity(),
            { view, year, monthOfYear, dayOfMonth ->
                with(reservation!!) {
                    // Picker months are zero-based, so dayOfMonth 5 with monthOfYear 2 gives
                    // booking_date "05-03-" followed by the year.
                    booking_date = String.format("%02d", dayOfMonth) + "-" +
                        String.format("%02d", monthOfYear + 1) + "-" + year
                    viewDataBinding!!.apply {
                        tvReservationDate.text = booking_date
                        tvReservationTime.text = ""
                    }
                    // Slots depend on the date, so the previous time choice is dropped before new
                    // slots are fetched.
                    selectedTimeSlot = null
                    booking_time = null

                    // The result arrives in the lvFetchTimeSlot observer.
                    fetchTimeSlots()
                }
            }, currentYear, currentMonth, currentDay
        )
    }

    private fun updateViews() {
        loggedInCustomer?.run {
            viewDataBinding!!.apply {
                tvName.text = "$first_name $last_name"
                tvEmail.text = username
                tvPhone.text = phone_number
            }
        }
    }

    private fun setListeners() {
        viewDataBinding!!.apply {
            // Limits the choice to now through four months ahead; the bounds are recomputed on
            // each tap so they follow the current time.
            cvReservationDate.setOnClickListener {
                val calendar = Calendar.getInstance()
                calendar.add(Calendar.MONTH, 4)
                val minDate2 = calendar.timeInMillis
                datepicker!!.datePicker.minDate = System.currentTimeMillis()
                datepicker!!.datePicker.maxDate = minDate2
                datepicker!!.show()
            }
        }

        viewDataBinding!!.cvReservationTime.setOnClickListener {
            // With slots loaded, the slot sheet opens with the current choice passed in.
            if (toNonNullString(restaurantTimeSlots) != "") {
                val bookingsDialog =
                    ShowTimeSlotBottomSheetFragment.getInstance(
                        restaurantTimeSlots,
                        true,
                        selectedTimeSlot
                    )
                bookingsDialog.show(
                    childFragmentManager,
                    "timeslots"
                )
                // The slot's time value goes into the booking, while its name is what the user
                // sees.
                bookingsDialog.setDialogDismissListener(object : DialogDismissListener {
                    override fun onDialogDismiss(data: Any?) {
                        selectedTimeSlot = data as TimeSlot

                        reservation!!.run {
                            booking_time = selectedTimeSlot!!.time
                            viewDataBinding!!.apply {
                                tvReservationTime.text = selectedTimeSlot!!.name
                            }
                        }
                    }
                })
            } else {
                // No slots yet: remember the tap so the next successful fetch reopens the slot
                // sheet, and tell the user whether the date is missing or no slots came back for
                // it.
                moveNext = true
                if (toNonNullString(reservation!!.booking_date) == "") {
                    showToast("Please select reservation date", requireActivity())
                } else {
                    showRestaurantIsClosed(
                        "Restaurant is not providing reservation at the moment",
                        false
                    )
                }
            }
        }

        viewDataBinding!!.btnConfirm.setOnClickListener {
            if (isValid()) {
                bookATable()
            }
        }

        // Copies the shown contact details into the reservation so the edit sheet starts from what
        // is displayed; on return only the labels change, and isValid later reads them back into
        // the reservation.
        viewDataBinding!!.tvChange.setOnClickListener {
            with(reservation!!) {
                booking_email = viewDataBinding!!.tvEmail.text.toString()
                booking_phone = viewDataBinding!!.tvPhone.text.toString()
                customer_name = viewDataBinding!!.tvName.text.toString()

                val editDetailsDialog =
                    ChangeReservationDetailsFragment.getInstance(reservation!!)
                editDetailsDialog.show(
                    childFragmentManager,
                    "change_details"
                )
                editDetailsDialog.setDialogDismissListener(object : DialogDismissListener {
                    override fun onDialogDismiss(any: Any?) {
                        if (any is Reservation) {
                            val refreshedReservation = any
                            viewDataBinding!!.apply {
                                tvName.text = refreshedReservation.customer_name
                                tvEmail.text = refreshedReservation.booking_email
                                tvPhone.text = refreshedReservation.booking_phone
                            }
                        }
                    }
                })
            }
        }
    }

    /**
     * With shouldGoBack true the screen is also left after the dialog closes; the only call here
     * passes false.
     */
    private fun showRestaurantIsClosed(message: String, shouldGoBack: Boolean) {
        val closeDialog =
            RestaurantClosedDialogFragment.getInstance(
                message
            )
        closeDialog.show(
            childFragmentManager,
            "restaurant_closed"
        )
        closeDialog.setDialogDismissListener(object : DialogDismissListener {
            override fun onDialogDismiss(any: Any?) {
                if (shouldGoBack) {
                    requireActivity().onBackPressed()
                }
            }
        })
    }

    /**
     * Stops at the first failing check with a toast, in the order date, time, name, email, phone,
     * guests. Name, email, phone, instructions and the ids are written into the reservation only
     * after all those checks pass.
     */
    private fun isValid(): Boolean {
        with(reservation!!) {
            if (toNonNullString(booking_date) == "") {
                showToast("Please select reservation date", requireActivity())
                return false
            }
            if (toNonNullString(booking_time) == "") {
                showToast("Please select reservation time", requireActivity())
                return false
            }

            viewDataBinding!!.apply {
                if (toNonNullString(tvName.text.toString()) == "") {
                    showToast("Please enter name", requireActivity())
                    return false
                }
                if (toNonNullString(tvEmail.text.toString()) == "") {
                    showToast("Please enter email", requireActivity())
                    return false
                }
                if (toNonNullString(tvPhone.text.toString()) == "") {
                    showToast("Please enter phone number", requireActivity())
                    return false
                }

                // Maps the checked radio button to a count; the six-plus option sends "6". With
                // nothing checked, guest_count keeps its earlier value.
                if (rgNumberOfPeople.checkedRadioButtonId == R.id.rbOne) {
                    guest_count = "1"
                }
                if (rgNumberOfPeople.checkedRadioButtonId == R.id.rbTwo) {
                    guest_count = "2"
                }
                if (rgNumberOfPeople.checkedRadioButtonId == R.id.rbThree) {
                    guest_count = "3"
                }
                if (rgNumberOfPeople.checkedRadioButtonId == R.id.rbFour) {
                    guest_count = "4"
                }
                if (rgNumberOfPeople.checkedRadioButtonId == R.id.rbFive) {
                    guest_count = "5"
                }
                if (rgNumberOfPeople.checkedRadioButtonId == R.id.rbSixPlus) {
                    guest_count = "6"
                }
                if (toNonNullString(guest_count) == "") {
                    showToast("Please select number of guests", requireActivity())
                    return false
                }
                customer_name = tvName.text.toString()
                booking_email = tvEmail.text.toString()
                booking_phone = tvPhone.text.toString()
                booking_instruction = etInstructions.text.toString()

                restaurant_id = rest_id.toString()
                customer_id = loggedInCustomer?.id.toString()
                // Marks the booking as coming from this platform.
                type = "Android"
                booking_id = ""

                // Booking is refused while the phone is unverified and the site requires verification
                val loggedInUser = Application.myPreferences!!.loggedInUser
                // A null user or a missing setting makes these comparisons false, so booking is
                // not blocked; when blocked, false is returned with no toast.
                if (loggedInUser?.phone_verify.equals("false", ignoreCase = true)) {
                    val siteSettings = Application.myPreferences!!.siteSettings
                    if (siteSettings?.booking_verify.equals("1", ignoreCase = true)) {
                        return false
                    }
                }
            }
        }
        return true
    }

    /**
     * Progress and outcome come back through lvBookTable.
     */
    private fun bookATable() {
        reservationHistoryViewModel.executeBookTable(reservation!!)
    }

    private fun fetchTimeSlots() {
        reservationHistoryViewModel.executeFetchTimeSlot(
            rest_id.toString(),
            toNonNullString(reservation?.booking_date)
        )
    }

    /**
     * Both observers first dismiss the progress dialog and show it again only for LOADING, so the
     * dialog stays up while a request is loading.
     */
    override fun setupObserver() {
        reservationHistoryViewModel.lvBookTable?.observe(
            viewLifecycleOwner,
            EventObserver { resource ->
                progressDialog!!.dismiss()
                when (resource.status) {
                    Status.LOADING -> {
                        progressDialog!!.show()
                    }
                    Status.SUCCESS -> {
                        showToast("Successfully table booked", requireActivity())
                        // The reservation from the result replaces the local one before the sheet
                        // closes.
                        reservation = resource.data

                        dialogDismissListener?.onDialogDismiss(null)
                        dismiss()
                    }
                    else -> {
                        showToast("Error during reserving table", requireActivity())
                    }
                }
            })

        reservationHistoryViewModel.lvFetchTimeSlot?.observe(
            viewLifecycleOwner,
            EventObserver { resource ->
                progressDialog!!.dismiss()
                when (resource.status) {
                    Status.LOADING -> {
                        progressDialog!!.show()
                    }
                    Status.SUCCESS -> {
                        try {
                            val data = resource.data
                            // Only the booking field of the result is kept, as text.
                            restaurantTimeSlots = toNonNullString(data?.booking)
                            // Finishes a time card tap made before slots were available.
                            if (moveNext) {
                                viewDataBinding!!.cvReservationTime.performClick()
                                moveNext = false
                            }
                        } catch (e: JSONException) {
                            e.printStackTrace()
                            // A parse failure clears the slots and the date, so the user must pick
                            // a date again, which triggers a new fetch.
                            restaurantTimeSlots = null
                            reservation!!.booking_date = null
                            viewDataBinding!!.tvReservationDate.text = null
                        }
                    }
                    else -> {
                        // Any other status gets the same reset as a parse failure.
                        restaurantTimeSlots = null
                        reservation!!.booking_date = null
                        viewDataBinding!!.tvReservationDate.text = null
                    }
                }
            })
    }

    companion object {
        /**
         * Stores rest_id under the key that setupUI reads back.
         */
        fun getInstance(rest_id: Int): MakeReservationBottomSheetFragment {
            val fragment = MakeReservationBottomSheetFragment()
            val args = Bundle()
            args.putInt("rest_id", rest_id)
            fragment.arguments = args
            return fragment
        }
    }
}
