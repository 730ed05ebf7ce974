package com.alrovik.ui.reservation_history;

/**
 * Declares the method through which Dagger injects a MakeReservationBottomSheetFragment.
 */
public interface MakeReservationBottomSheetFragment_GeneratedInjector {
  void injectMakeReservationBottomSheetFragment(
      MakeReservationBottomSheetFragment makeReservationBottomSheetFragment);
}
