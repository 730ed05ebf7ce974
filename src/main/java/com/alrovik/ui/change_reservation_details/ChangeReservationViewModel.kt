/*
 * Hilt-created view model that holds the change-reservation screen as weak navigator for its
 * confirm tap; Hilt injects a ReservationRepo.
 */
package com.alrovik.ui.change_reservation_details

import com.alrovik.data.network.repo.ReservationRepo
import com.alrovik.ui.base.BaseViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class ChangeReservationViewModel @Inject constructor(private val reservationRepo: ReservationRepo) :
    BaseViewModel<ChangeReservationNavigator>()
