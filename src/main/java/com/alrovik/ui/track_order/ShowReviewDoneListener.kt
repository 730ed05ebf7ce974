/*
 * When an animation ends, waits 10 ms on the calling thread's looper, dismisses the dialog, then
 * runs order.fetchData() on a new thread; the other callbacks do nothing.
 */
package com.alrovik.ui.track_order

import android.animation.Animator
import android.os.Handler
import android.os.Looper
import androidx.appcompat.app.AlertDialog

internal class ShowReviewDoneListener(private val alertDialog: AlertDialog, private val order: TrackOrder) :
    Animator.AnimatorListener {
    override fun onAnimationStart(animation: Animator) {}
    override fun onAnimationEnd(animation: Animator) {
        // This must run on a looper thread, because myLooper() returns null elsewhere.
        Handler(Looper.myLooper()!!).postDelayed({
            alertDialog.dismiss()
            Thread { order.fetchData() }.start()
        }, 10L)
    }

    override fun onAnimationCancel(animation: Animator) {}
    override fun onAnimationRepeat(animation: Animator) {}

}
