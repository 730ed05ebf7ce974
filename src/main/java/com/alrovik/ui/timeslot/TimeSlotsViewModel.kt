/*
 * Receives a TimeSlotRepo through Hilt and adds nothing beyond BaseViewModel, which it types with
 * TimeSlotsNavigator.
 */
package com.alrovik.ui.timeslot

import com.alrovik.data.network.repo.TimeSlotRepo
import com.alrovik.ui.base.BaseViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class TimeSlotsViewModel @Inject constructor(private val timeSlotRepo: TimeSlotRepo) :
    BaseViewModel<TimeSlotsNavigator>()
