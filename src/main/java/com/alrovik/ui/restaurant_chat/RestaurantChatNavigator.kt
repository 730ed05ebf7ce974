package com.alrovik.ui.restaurant_chat

/**
 * Marker interface; the screen passes itself to the view model as its navigator.
 */
interface RestaurantChatNavigator
