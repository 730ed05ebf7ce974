package com.alrovik.ui.reservation_history

/**
 * Marker interface; the screen passes itself to the view model as its navigator.
 */
interface ReservationHistoryNavigator
