package com.alrovik.ui.order_history_tabs

/**
 * Marker interface; the screen passes itself to the view model as its navigator.
 */
interface OrderHistoryNavigator
