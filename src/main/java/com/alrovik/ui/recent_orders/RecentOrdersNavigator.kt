package com.alrovik.ui.recent_orders

/**
 * Marker interface; the screen passes itself to the view model as its navigator.
 */
interface RecentOrdersNavigator
