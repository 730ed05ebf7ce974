/*
 * Builds the navigation actions that lead away from the reservation screen. Each private data
 * class pairs one action id from R.id with a Bundle of its arguments, and builds that Bundle anew
 * on each read of arguments. The companion's factory functions are the only way to create these
 * actions, and they return them as plain NavDirections, so callers hand the result to navigation
 * without seeing the concrete type. The Bundle keys must match the argument names the destinations
 * read; some keys are snake_case and others camelCase.
 */
package com.alrovik.ui.reservation

import android.os.Bundle
import androidx.navigation.NavDirections
import com.alrovik.R

/**
 * The private constructor keeps the outer class from being instantiated; it serves only as a
 * namespace for the companion factories.
 */
class MakeReservationDirections private constructor() {
  private data class ActionReservationToSelectCard(
    val payableAmount: String
  ) : NavDirections {
    override val actionId: Int = R.id.action_reservation_to_select_card

    /**
     * A getter rather than a stored value, so each read builds a new Bundle from the current
     * properties; with payableAmount "12.50" it holds one string under payable_amount.
     */
    override val arguments: Bundle get() {
      val result = Bundle()
      result.putString("payable_amount", this.payableAmount)
      return result
    }
  }

  private data class ActionReservationToVerifyfragment(
    val customerPhone: String,
    val customerId: String,
    val customerEmail: String,
    val type: String,
    val fromAuth: Boolean
  ) : NavDirections {
    override val actionId: Int = R.id.action_reservation_to_verifyfragment

    /**
     * Booleans go in with putBoolean and strings with putString, so the receiving side must read
     * fromAuth as a boolean and the other four as strings.
     */
    override val arguments: Bundle get() {
      val result = Bundle()
      result.putString("customerPhone", this.customerPhone)
      result.putString("customerId", this.customerId)
      result.putString("customerEmail", this.customerEmail)
      result.putString("type", this.type)
      result.putBoolean("fromAuth", this.fromAuth)
      return result
    }
  }

  private data class ActionReservationToTimeslot(
    val times: String,
    val fromReservation: Boolean,
    val selectedSlot: String
  ) : NavDirections {
    override val actionId: Int = R.id.action_reservation_to_timeslot

    override val arguments: Bundle get() {
      val result = Bundle()
      result.putString("times", this.times)
      result.putBoolean("fromReservation", this.fromReservation)
      result.putString("selectedSlot", this.selectedSlot)
      return result
    }
  }

  private data class ActionReservationToResclose(
    val message: String,
    val shouldGoBack: Boolean
  ) : NavDirections {
    override val actionId: Int = R.id.action_reservation_to_resclose

    override val arguments: Bundle get() {
      val result = Bundle()
      result.putString("message", this.message)
      result.putBoolean("shouldGoBack", this.shouldGoBack)
      return result
    }
  }

  private data class ActionReservationToTrackorder(
    val reservationId: String,
    val bookingId: String
  ) : NavDirections {
    override val actionId: Int = R.id.action_reservation_to_trackorder

    override val arguments: Bundle get() {
      val result = Bundle()
      // Keys here are snake_case although the properties are camelCase, so the destination must
      // read reservation_id and booking_id.
      result.putString("reservation_id", this.reservationId)
      result.putString("booking_id", this.bookingId)
      return result
    }
  }

  private data class ActionReservationToChangeReservationDetail(
    val name: String,
    val email: String,
    val phone: String
  ) : NavDirections {
    override val actionId: Int = R.id.action_reservation_to_change_reservation_detail

    override val arguments: Bundle get() {
      val result = Bundle()
      result.putString("name", this.name)
      result.putString("email", this.email)
      result.putString("phone", this.phone)
      return result
    }
  }

  /**
   * Each factory returns the NavDirections interface; as data classes, two actions built with
   * equal arguments compare equal.
   */
  companion object {
    fun actionReservationToSelectCard(payableAmount: String): NavDirections =
        ActionReservationToSelectCard(payableAmount)

    fun actionReservationToVerifyfragment(
      customerPhone: String,
      customerId: String,
      customerEmail: String,
      type: String,
      fromAuth: Boolean
    ): NavDirections = ActionReservationToVerifyfragment(customerPhone, customerId, customerEmail,
        type, fromAuth)

    fun actionReservationToTimeslot(
      times: String,
      fromReservation: Boolean,
      selectedSlot: String
    ): NavDirections = ActionReservationToTimeslot(times, fromReservation, selectedSlot)

    fun actionReservationToResclose(message: String, shouldGoBack: Boolean): NavDirections =
        ActionReservationToResclose(message, shouldGoBack)

    fun actionReservationToTrackorder(reservationId: String, bookingId: String): NavDirections =
        ActionReservationToTrackorder(reservationId, bookingId)

    fun actionReservationToChangeReservationDetail(
      name: String,
      email: String,
      phone: String
    ): NavDirections = ActionReservationToChangeReservationDetail(name, email, phone)
  }
}
