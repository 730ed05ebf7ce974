package com.alrovik.ui.reservation

/**
 * Marker interface; the screen passes itself to the view model as its navigator.
 */
interface ReservationNavigator
