/*
 * Zero-argument function object that returns the fragment given at construction on every call.
 */
package com.alrovik.ui.restaurant_menu

import androidx.fragment.app.Fragment
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

class RestaurantMenuViewModelsDefault1(private val fragment: Fragment) :
    Lambda<Fragment>(0), Function0<Fragment> {
    override fun invoke(): Fragment {
        return fragment
    }
}
