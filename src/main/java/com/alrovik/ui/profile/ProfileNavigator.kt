package com.alrovik.ui.profile

/**
 * Marker interface; the screen passes itself to the view model as its navigator.
 */
interface ProfileNavigator
