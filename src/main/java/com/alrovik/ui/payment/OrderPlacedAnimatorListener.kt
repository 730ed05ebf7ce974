/*
 * Closes the order-placed dialog when its animation ends and moves from the Payment screen to
 * order tracking, passing the order id with fromPayment set to true. The start, cancel and repeat
 * callbacks do nothing.
 */
package com.alrovik.ui.payment

import android.animation.Animator
import android.os.Handler
import android.os.Looper
import androidx.appcompat.app.AlertDialog
import androidx.navigation.fragment.findNavController

class OrderPlacedAnimatorListener(
    private val alertDialog: AlertDialog,
    private val payment: Payment
) : Animator.AnimatorListener {
    override fun onAnimationStart(animator: Animator) {}

    override fun onAnimationEnd(animator: Animator) {
        // Posts to the calling thread's Looper, which must exist or the !! throws. The 10 ms delay
        // lets the end callback return before the dialog is dismissed.
        Handler(Looper.myLooper()!!).postDelayed({
            alertDialog.dismiss()
            // payment.orderId!! throws if the order id was never set before the animation ends.
            payment.findNavController().navigate(
                PaymentDirections.actionPaymentToTrackorder(payment.orderId!!, true)
            )
        }, 10)
    }

    override fun onAnimationCancel(animator: Animator) {}

    override fun onAnimationRepeat(animator: Animator) {}

}
