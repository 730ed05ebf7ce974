package com.alrovik.ui.track_order

/**
 * Clicks of the track-order screen: add review and back to home.
 */
interface TrackOrderNavigator {
    /**
     * Implemented by the track-order screen, with one method per click.
     */
    fun addReviewClick()
    fun backHomeClick()
}
