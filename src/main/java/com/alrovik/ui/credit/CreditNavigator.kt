package com.alrovik.ui.credit

/**
 * Marker interface; the screen passes itself to the view model as its navigator.
 */
interface CreditNavigator
