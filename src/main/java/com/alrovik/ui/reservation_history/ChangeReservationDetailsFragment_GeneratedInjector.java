package com.alrovik.ui.reservation_history;

/**
 * Declares the method through which Dagger injects a ChangeReservationDetailsFragment.
 */
public interface ChangeReservationDetailsFragment_GeneratedInjector {
  void injectChangeReservationDetailsFragment(
      ChangeReservationDetailsFragment changeReservationDetailsFragment);
}
