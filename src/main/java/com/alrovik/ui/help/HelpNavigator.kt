package com.alrovik.ui.help

/**
 * Marker interface; the screen passes itself to the view model as its navigator.
 */
interface HelpNavigator
