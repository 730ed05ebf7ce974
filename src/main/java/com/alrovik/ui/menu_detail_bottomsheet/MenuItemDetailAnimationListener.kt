/*
 * When the attached animation ends, hides the loading layout in the included binding and shows the
 * data layout; the fragment's binding must still exist then.
 */
package com.alrovik.ui.menu_detail_bottomsheet

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View

class MenuItemDetailAnimationListener(private val fragment: MenuItemDetailBottomsheetFragment) :
    AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        super.onAnimationEnd(animation)
        fragment.viewDataBinding!!.included!!.llLoading.visibility = View.GONE
        fragment.viewDataBinding!!.llData.visibility = View.VISIBLE
    }
}
