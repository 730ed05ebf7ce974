package com.alrovik.ui.reservation_history;

/**
 * Declares the method through which Dagger injects a ReservationsUpcoming instance.
 */
public interface ReservationsUpcoming_GeneratedInjector {
  void injectReservationsUpcoming(ReservationsUpcoming reservationsUpcoming);
}
