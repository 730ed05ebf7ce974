package com.alrovik.ui.timeslot

/**
 * Marker interface; the screen passes itself to the view model as its navigator.
 */
interface TimeSlotsNavigator
