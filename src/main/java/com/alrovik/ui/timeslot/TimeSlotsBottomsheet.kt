/*
 * Shows a bottom sheet listing selectable time slots, built from JSON strings and flags passed in
 * the fragment arguments. setupUI decodes the arguments and fills timeslots. Day slots come from
 * comma-separated today, tomorrow and day-after-tomorrow strings, preceded by an "ASAP" entry when
 * the restaurant is open. Reservation slots come from a separate comma-separated times string. The
 * list goes to ShowTimeAdapter. Tapping an item serializes the chosen TimeSlot to JSON, posts it
 * as the "time_slots" fragment result on the activity's fragment manager, and dismisses the sheet.
 */
package com.alrovik.ui.timeslot

import android.os.Bundle
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.gson.Gson
import com.alrovik.R
import com.alrovik.adapter.ShowTimeAdapter
import com.alrovik.data.model.Restaurant
import com.alrovik.data.model.TimeSlot
import com.alrovik.data.model.TimeSlots
import com.alrovik.databinding.FragmentShowTimeBinding
import com.alrovik.interface_.RecyclerViewItemClickListener
import com.alrovik.ui.base.BaseBottomSheetDialogFragment
import com.alrovik.ui.utils.formatMili
import com.alrovik.ui.utils.toNonNullString
import dagger.hilt.android.AndroidEntryPoint
import java.text.DateFormat
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

@AndroidEntryPoint(BaseBottomSheetDialogFragment::class)
class TimeSlotsBottomsheet :
    Hilt_TimeSlotsBottomsheet<FragmentShowTimeBinding, TimeSlotsViewModel>(),
    TimeSlotsNavigator {
    private var adapter: ShowTimeAdapter? = null
    /**
     * Hilt-created and scoped to this fragment. getViewModel hands it to the base class after
     * wiring this sheet in as its navigator.
     */
    private val timeSlotsViewModel: TimeSlotsViewModel by viewModels()
    private var selectedSlot: TimeSlot? = null
    private var timeSlot: TimeSlots? = null
    private var forReservation: Boolean = false
    private var restaurant: Restaurant? = null
    /**
     * Raw reservation time strings, filled only when fromReservation is true.
     */
    private val times = ArrayList<String>()

    override fun getViewModel(): TimeSlotsViewModel {
        timeSlotsViewModel.setNavigator(this)
        return timeSlotsViewModel
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_show_time
    }

    override fun getTheme(): Int {
        return R.style.BottomSheetDialogTheme
    }

    override fun setupUI() {
        // The string getters can return null, which Gson parses to a null object rather than
        // throwing.
        timeSlot = Gson().fromJson(
            requireArguments().getString("slotTimes"),
            TimeSlots::class.java
        )
        selectedSlot = Gson().fromJson(
            requireArguments().getString("selectedSlot"),
            TimeSlot::class.java
        )
        restaurant = Gson().fromJson(
            requireArguments().getString("restaurant"),
            Restaurant::class.java
        )
        // Bundle.getBoolean yields false when the key is absent, so a missing flag means the
        // day-slot mode.
        forReservation = requireArguments().getBoolean("fromReservation")
        if (forReservation) {
            // Throws when fromReservation is true but no "times" string was passed.
            val times = requireArguments().getString("times")!!
            this.times.addAll(times.split(",".toRegex()))
        }

        if (forReservation)
            viewDataBinding!!.tvScreenTitle.text = "Select time"
        else
            viewDataBinding!!.tvScreenTitle.text = "Select date & time"

        if (timeSlot != null) {
            if (toNonNullString(timeSlot!!.today) != "") {
                val today: String = timeSlot!!.today!!
                // This local list shadows the field times. It holds only today's entries.
                val times: ArrayList<String> = ArrayList()
                times.addAll(today.split(","))
                // String?.equals returns false for a null receiver, so a null restaurant or status
                // never gets the ASAP entry.
                if (restaurant?.currentStatus.equals("Open", ignoreCase = true)) {
                    val timeSlot: TimeSlot = TimeSlot()
                    timeSlot.name = "ASAP"
                    timeSlot.time = "asap"
                    timeSlot.date = formatMili(
                        System.currentTimeMillis(),
                        "yyyy-MM-dd"
                    )
                    // Added before the timed slots so ASAP heads the list.
                    timeslots.add(timeSlot)
                }
                times.forEach {
                    val date = formatMili(
                        Calendar.getInstance().timeInMillis,
                        "yyyy-MM-dd"
                    )
                    val time = TimeSlot()
                    // Empty segments, for example from a trailing comma, are skipped.
                    if (toNonNullString(it) != "") {
                        time.name = "Today at :$it"
                        // An entry is added only after parsing succeeds, so unparseable times are
                        // left out. For example, "09:30 PM" parses as 21:30 and is labelled
                        // "Today: 21:30".
                        try {
                            time.name =
                                ("Today: " + timeSlot24HFormat.format(timeSlotFormat.parse(it)))
                            time.time = it
                            time.date = date
                            // plusDay records the offset from today: 0 here, 1 for tomorrow, 2 for
                            // the day after.
                            time.plusDay = 0
                            timeslots.add(time)
                        } catch (e: ParseException) {
                            e.printStackTrace()
                        }
                    }
                }
            }
            if (toNonNullString(timeSlot?.tomorrow) != "") {
                val tomorrow: String = timeSlot?.tomorrow!!
                val times = ArrayList<String>()
                times.addAll(tomorrow.split(","))
                for (t in times) {
                    // A fresh Calendar for each entry is moved one day ahead of now, giving
                    // tomorrow's yyyy-MM-dd date.
                    val calendar = Calendar.getInstance()
                    calendar.add(Calendar.DATE, 1)
                    val date = formatMili(
                        calendar.timeInMillis,
                        "yyyy-MM-dd"
                    )
                    val time = TimeSlot()
                    if (toNonNullString(t) != "") {
                        time.name = "Tomorrow at : $t"
                        try {
                            time.name =
                                ("Tomorrow: " + timeSlot24HFormat.format(timeSlotFormat.parse(t)))
                            time.time = t
                            time.date = date
                            time.plusDay = 1
                            timeslots.add(time)
                        } catch (e: ParseException) {
                            e.printStackTrace()
                        }
                    }
                }
            }
            if (toNonNullString(timeSlot!!.dayaftertomorrow) != "") {
                val tomorrow: String = timeSlot!!.dayaftertomorrow!!
                val times = ArrayList<String>()
                times.addAll(tomorrow.split(","))
                for (t in times) {
                    val calendar = Calendar.getInstance()
                    // Two days ahead of now. The same instant also gives the dd/MM/yyyy label
                    // prefix.
                    calendar.add(Calendar.DATE, 2)
                    val date = formatMili(
                        calendar.timeInMillis,
                        "yyyy-MM-dd"
                    )
                    val date2 = formatMili(
                        calendar.timeInMillis,
                        "dd/MM/yyyy"
                    )
                    val time = TimeSlot()
                    time.name = "$date2 at : $t"
                    // These entries get no empty-segment check, so an empty piece reaches parse,
                    // throws ParseException and is not added.
                    try {
                        time.name =
                            (date2 + ": " + timeSlot24HFormat.format(timeSlotFormat.parse(t)))
                        time.time = t
                        time.date = date
                        time.plusDay = 2
                        timeslots.add(time)
                    } catch (e: ParseException) {
                        e.printStackTrace()
                    }
                }
            }
        }

        // Reservation entries come after any day slots when both are present, and they carry no
        // date or plusDay.
        if (forReservation) {
            val sdf = SimpleDateFormat("EEE hh:mm a", Locale.ENGLISH)
            val dtf24Hour = SimpleDateFormat("HH:mm", Locale.getDefault())

            times.forEach {
                val timeSlot = TimeSlot()
                timeSlot.name = it
                try {
                    // For example, "Mon 07:15 PM" becomes "19:15". If parsing fails, the raw
                    // string stays as the name and the entry is still added.
                    timeSlot.name = dtf24Hour.format(sdf.parse(it))
                } catch (e: ParseException) {
                    e.printStackTrace()
                }
                timeSlot.time = it
                timeslots.add(timeSlot)
            }
        }

        // The adapter receives the same timeslots list that was filled above, along with the
        // previously selected slot.
        adapter =
            ShowTimeAdapter(selectedSlot, timeslots, object : RecyclerViewItemClickListener {
                override fun onItemClick(position: Int, data: Any?) {
                    val timeSlot = data as TimeSlot
                    val bundle = Bundle()
                    bundle.putString("data", Gson().toJson(timeSlot))
                    // The result is set on the activity's fragment manager under key "time_slots"
                    // with the JSON in "data", so the listener must be registered there.
                    requireActivity().supportFragmentManager.setFragmentResult("time_slots", bundle)
                    dismiss()
                }
            })
        viewDataBinding!!.rvTime.layoutManager =
            LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)
        viewDataBinding!!.rvTime.adapter = adapter
    }

    /**
     * The server writes its slots with English "AM"/"PM" markers, so they are parsed in English
     * whatever the device locale.
     */
    var timeSlotFormat: DateFormat = SimpleDateFormat("hh:mm a", Locale.ENGLISH)
    /**
     * The output uses the device locale, so the 24-hour labels follow its digit conventions.
     */
    var timeSlot24HFormat: DateFormat = SimpleDateFormat("HH:mm", Locale.getDefault())
    private val timeslots: ArrayList<TimeSlot> = ArrayList<TimeSlot>()

    override fun getBindingVariable(): Int {
        return 48
    }

    override fun setupObserver() {

    }
}
