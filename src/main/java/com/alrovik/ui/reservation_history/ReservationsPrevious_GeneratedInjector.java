package com.alrovik.ui.reservation_history;

/**
 * Declares the method through which Dagger injects a ReservationsPrevious instance.
 */
public interface ReservationsPrevious_GeneratedInjector {
  void injectReservationsPrevious(ReservationsPrevious reservationsPrevious);
}
