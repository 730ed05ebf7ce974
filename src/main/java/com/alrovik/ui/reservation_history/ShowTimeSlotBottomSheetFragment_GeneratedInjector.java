package com.alrovik.ui.reservation_history;

/**
 * Declares the method through which Dagger injects a ShowTimeSlotBottomSheetFragment.
 */
public interface ShowTimeSlotBottomSheetFragment_GeneratedInjector {
  void injectShowTimeSlotBottomSheetFragment(
      ShowTimeSlotBottomSheetFragment showTimeSlotBottomSheetFragment);
}
