/*
 * Smooth scroller that aligns the target item with the list's top edge during vertical scrolls.
 */
package com.alrovik.ui.restaurant_menu

import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearSmoothScroller

class RestaurantMenuSetAdapters2 internal constructor(activity: FragmentActivity?) :
    LinearSmoothScroller(activity) {
    override fun getVerticalSnapPreference(): Int {
        return SNAP_TO_START
    }
}
