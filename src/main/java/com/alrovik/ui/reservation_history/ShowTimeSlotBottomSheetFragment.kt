/*
 * Shows a bottom sheet that lists pickable time slots and hands the picked one back to a listener.
 * One of two factory methods packs the inputs into the fragment arguments. On setup, `setUp` reads
 * them back and fills `timeslots` in display order, then `setListner` binds that list to the
 * RecyclerView. A row click passes the row's data to `dialogDismissListener` and closes the sheet.
 * The listener is held only in a field, not in the arguments, so callers set it with
 * `setDialogDismissListener` after creating the fragment.
 */
package com.alrovik.ui.reservation_history

import android.os.Bundle
import android.util.Log
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.alrovik.R
import com.alrovik.adapter.ShowTimeAdapter
import com.alrovik.data.model.TimeSlot
import com.alrovik.data.model.TimeSlots
import com.alrovik.databinding.FragmentShowTimeSlotBottomSheetBinding
import com.alrovik.interface_.DialogDismissListener
import com.alrovik.interface_.RecyclerViewItemClickListener
import com.alrovik.ui.base.BaseBottomSheetDialogFragment
import com.alrovik.ui.utils.convertStringDateToDate
import com.alrovik.ui.utils.formatMili
import com.alrovik.ui.utils.toNonNullString
import dagger.hilt.android.AndroidEntryPoint
import java.text.DateFormat
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * Bottom sheet bound to `FragmentShowTimeSlotBottomSheetBinding` whose screen title and rows
 * depend on which factory method built it.
 */
@AndroidEntryPoint(BaseBottomSheetDialogFragment::class)
class ShowTimeSlotBottomSheetFragment :
    Hilt_ShowTimeSlotBottomSheetFragment<FragmentShowTimeSlotBottomSheetBinding, ReservationHistoryViewModel>(),
    ReservationHistoryNavigator{
    private val reservationHistoryViewModel: ReservationHistoryViewModel by viewModels()
    /**
     * Slot data parsed from `slotTimes`; each of its day fields is a comma-separated list of
     * times.
     */
    private var timeSlot: TimeSlots? = null
    private var adapter: ShowTimeAdapter? = null
    private var dialogDismissListener: DialogDismissListener? = null
    private var slotTimes: String? = null
    /**
     * Slot selected before the sheet opened, passed unchanged to the adapter; null when the caller
     * passed none.
     */
    private var selectedSlot: TimeSlot? = null
    /**
     * Rows in display order: ASAP first, then today, tomorrow, the day after, and last the
     * reservation times. Never cleared, so each `setUp` call appends to it.
     */
    private val timeslots = arrayListOf<TimeSlot>()
    private val times = arrayListOf<String>()
    /**
     * The server writes its slots with English AM/PM markers, so they are parsed in English
     * whatever the device locale.
     */
    var timeSlotFormat: DateFormat = SimpleDateFormat("hh:mm a", Locale.ENGLISH)
    /**
     * Turns a parsed slot into its 24-hour label, for example "02:30 PM" becomes "14:30".
     */
    var timeSlot24HFormat: DateFormat = SimpleDateFormat("HH:mm", Locale.getDefault())
    /**
     * Stays false for the first factory, since `getBoolean` returns false for a missing key.
     */
    private var forReservation: Boolean = false
    /**
     * Registers this fragment as the navigator on every call before returning the view model.
     */
    override fun getViewModel(): ReservationHistoryViewModel {
            reservationHistoryViewModel.setNavigator(this)
            return reservationHistoryViewModel
    }
    override fun getLayoutId(): Int {
        return R.layout.fragment_show_time_slot_bottom_sheet
    }
    /**
     * The list must be built before the adapter is created, because the adapter takes `timeslots`
     * at construction.
     */
    override fun setupUI() {
        setUp()
        setListner()
        if (forReservation){
            viewDataBinding!!.tvScreenTitle.text = "Select time"
        } else {
            viewDataBinding!!.tvScreenTitle.text = "Select date & time"
        }
    }

    fun setDialogDismissListener(dialogDismissListener: DialogDismissListener?) {
        this.dialogDismissListener = dialogDismissListener
    }

    override fun getTheme(): Int {
        return R.style.BottomSheetDialogTheme
    }
    override fun getBindingVariable(): Int {
        return 34
    }
    override fun setupObserver() {
    }


    private fun setUp() {
        if (arguments != null) {
            // Null for the reservation factory, which stores no "slotTimes", so all the day-based
            // rows are skipped.
            slotTimes = requireArguments().getString("slotTimes")
            forReservation = requireArguments().getBoolean("forReservation")
            // `times` must be present when `forReservation` is true. Trailing empty pieces are
            // dropped, so "Mon 10:00 AM,Tue 11:00 AM," yields two entries.
            if (forReservation) times.addAll(requireArguments().getString("times")!!.split(",".toRegex()).dropLastWhile { it.isEmpty() })
            // A null slot is stored as the JSON "null", which Gson reads back as null.
            selectedSlot = Gson().fromJson(requireArguments().getString("selectedTimeSlot"), TimeSlot::class.java)
        }
        if (slotTimes != null) {
            timeSlot = Gson().fromJson(slotTimes, TimeSlots::class.java)
            if (timeSlot != null) {
                if (toNonNullString(timeSlot!!.today) != "") {
                    val todaySlots = timeSlot!!.today!!.split(",")
                    // Offer an ASAP slot once any of today's slots has already passed
                    for (slot in todaySlots) {
                        // Prefixes today's date to the slot, such as "09:30 AM", and parses the
                        // result as a full date-time so it can be compared with now. The loop
                        // stops at the first past slot, so at most one ASAP row is added.
                        val time = convertStringDateToDate(formatMili(System.currentTimeMillis(), "dd-MM-yyyy") + " " + slot, "dd-MM-yyyy hh:mm a")
                        if (time!!.before(Date())) {
                            val timeSlot1 = TimeSlot()
                            timeSlot1.name = "ASAP"
                            timeSlot1.time = "asap"
                            // The ASAP row is dated today and carries no `plusDay`.
                            timeSlot1.date =  formatMili(System.currentTimeMillis(),"yyyy-MM-dd")
                            timeslots.add(timeSlot1)
                            break
                        }
                    }
                    // Every today slot gets a row, including ones already passed.
                    for (slot in todaySlots) {

                        val newDate = formatMili(Calendar.getInstance().timeInMillis, "yyyy-MM-dd")
                        val timeSlot1 = TimeSlot()
                        // Raw label kept as a fallback; it is replaced only when the slot parses
                        // as "hh:mm a".
                        timeSlot1.name = "Today: $slot"
                        try {
                            timeSlot1.name =
                                "Today: " + timeSlot24HFormat.format(timeSlotFormat.parse(slot))
                        } catch (e: ParseException) {
                            e.printStackTrace()
                        }

                        timeSlot1.time = slot
                        timeSlot1.date = newDate
                        // `plusDay` records the day offset from today: 0, 1 or 2.
                        timeSlot1.plusDay = 0
                        timeslots.add(timeSlot1)
                    }
                }
            }
            if (toNonNullString(timeSlot?.tomorrow) != "") {
                val todaySlots = timeSlot!!.tomorrow!!.split(",")
                for (slot in todaySlots) {
                    val c = Calendar.getInstance()
                    // Moves the date one day forward, so `date` holds tomorrow as yyyy-MM-dd.
                    c.add(Calendar.DATE, 1)
                    val newDate = formatMili(c.timeInMillis, "yyyy-MM-dd")
                    val timeSlot1 = TimeSlot()
                    timeSlot1.name = "Tomorrow: $slot"
                    try {
                        timeSlot1.name =
                            "Tomorrow: " + timeSlot24HFormat.format(timeSlotFormat.parse(slot))
                    } catch (e: ParseException) {
                        e.printStackTrace()
                    }

                    timeSlot1.time = slot
                    timeSlot1.date = newDate
                    timeSlot1.plusDay = 1
                    timeslots.add(timeSlot1)
                }
            }
            if (toNonNullString(timeSlot?.dayaftertomorrow) != "") {
                val todaySlots = timeSlot!!.dayaftertomorrow!!.split(",")
                for (slot in todaySlots) {
                    val c = Calendar.getInstance()
                    c.add(Calendar.DATE, 2)
                    val newDate = formatMili(c.timeInMillis, "yyyy-MM-dd")
                    // Rows after tomorrow are labelled with their dd/MM/yyyy date rather than a
                    // word.
                    val withDate = formatMili(c.timeInMillis, "dd/MM/yyyy")
                    val timeSlot1 = TimeSlot()
                    timeSlot1.name = withDate + ": " + slot
                    try {
                        timeSlot1.name =
                            withDate + ": " + timeSlot24HFormat.format(timeSlotFormat.parse(slot))
                    } catch (e: ParseException) {
                        e.printStackTrace()
                    }

                    timeSlot1.time = slot
                    timeSlot1.date = newDate
                    timeSlot1.plusDay = 2
                    timeslots.add(timeSlot1)
                }
            }
        }
        if (forReservation) {
            // Reservation entries include a weekday, for example "Mon 02:30 PM". Only "14:30" is
            // shown, while `time` keeps the full raw string. `date` and `plusDay` are left unset.
            val fm = SimpleDateFormat("EEE hh:mm a", Locale.ENGLISH)
            val settimingFormat: DateFormat = SimpleDateFormat("HH:mm", Locale.getDefault())
            for (day in times) {
                val slot = TimeSlot()
                slot.name = day
                try {
                    slot.name = settimingFormat.format(fm.parse(day))
                } catch (e: ParseException) {
                    e.printStackTrace()
                }
                slot.time = day
                timeslots.add(slot)
            }
        }
    }

    private fun setListner() {
        // A click forwards the row data to the listener if one is set, and dismisses the sheet in
        // either case.
        adapter = ShowTimeAdapter(selectedSlot,timeslots, object : RecyclerViewItemClickListener {
            override fun onItemClick(position: Int, data: Any) {
                if (dialogDismissListener != null) {
                    dialogDismissListener!!.onDialogDismiss(data)
                }
                dismiss()
            }
        })
        viewDataBinding!!.rvTime.layoutManager = LinearLayoutManager(activity, RecyclerView.VERTICAL, false)
        viewDataBinding!!.rvTime.adapter = adapter
        // Logs the row count as the tag, with an empty message.
        Log.e(adapter!!.itemCount.toString(), "")
    }

    companion object {
        /**
         * Builds the day-based sheet. No "forReservation" is stored, so the title reads "Select
         * date & time".
         */
        fun getInstance(timeSlots: TimeSlots?,selectedTimeSlot: TimeSlot?): ShowTimeSlotBottomSheetFragment {
            val fragment = ShowTimeSlotBottomSheetFragment()
            val bundle = Bundle()
            bundle.putString("slotTimes", Gson().toJson(timeSlots))
            bundle.putString("selectedTimeSlot", Gson().toJson(selectedTimeSlot))


            fragment.arguments = bundle
            return fragment
        }

        /**
         * Builds the reservation sheet. No "slotTimes" is stored, so when `forReservation` is true
         * the rows come only from `times`.
         */
        fun getInstance(times: String?,forReservation: Boolean,selectedSlot: TimeSlot?): ShowTimeSlotBottomSheetFragment {
            val fragment = ShowTimeSlotBottomSheetFragment()
            val bundle = Bundle()
            bundle.putString("times", times)
            bundle.putBoolean("forReservation", forReservation)
            bundle.putString("selectedTimeSlot", Gson().toJson(selectedSlot))

            fragment.arguments = bundle
            return fragment
        }
    }

}
