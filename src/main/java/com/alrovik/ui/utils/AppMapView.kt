/*
 * MapView that, on touch down, tells its parent not to intercept touch events and allows it again
 * on touch up, so drags inside a scrolling parent move the map.
 */
package com.alrovik.ui.utils

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import com.google.android.gms.maps.MapView

class AppMapView : MapView {
    constructor(context: Context?, attrs: AttributeSet?) : super(context!!, attrs) {}

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        when (ev.action) {
            MotionEvent.ACTION_DOWN -> {
                println("locked")
                // Disallow parent to intercept touch-event.
                parent.requestDisallowInterceptTouchEvent(true)
            }
            MotionEvent.ACTION_UP -> {
                // Allow parent to intercept touch-event.
                println("unlocked")
                parent.requestDisallowInterceptTouchEvent(false)
            }
        }
        // The event always continues to MapView's normal handling.
        return super.dispatchTouchEvent(ev)
    }
}
