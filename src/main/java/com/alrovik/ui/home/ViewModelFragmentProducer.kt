/*
 * Always returns the fragment it was built with, unchanged.
 */
package com.alrovik.ui.home

import androidx.fragment.app.Fragment

class ViewModelFragmentProducer(val thisViewModels: Fragment) : Function0<Fragment>{
    override fun invoke(): Fragment {
        return thisViewModels
    }
}
