package com.alrovik.ui.about_web_view

/**
 * Marker interface; the screen passes itself to the view model as its navigator.
 */
interface AboutWebViewNavigator
