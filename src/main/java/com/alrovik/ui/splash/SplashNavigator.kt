package com.alrovik.ui.splash

/**
 * Marker interface; the screen passes itself to the view model as its navigator.
 */
interface SplashNavigator
