package com.alrovik.ui.feedback

/**
 * Marker interface; the screen passes itself to the view model as its navigator.
 */
interface FeedbackNavigator
