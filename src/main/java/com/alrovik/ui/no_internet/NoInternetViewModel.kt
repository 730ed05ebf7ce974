/*
 * View model for the no-internet screen that adds no state beyond its base class, typed to
 * NoInternetNavigator.
 */
package com.alrovik.ui.no_internet

import com.alrovik.ui.base.BaseViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class NoInternetViewModel @Inject constructor() : BaseViewModel<NoInternetNavigator>()
