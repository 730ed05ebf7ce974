package com.alrovik.ui.no_internet

import com.alrovik.ui.base.BaseViewModel
import javax.inject.Inject

/**
 * Has no state of its own; it only carries the navigator.
 */
class NoInternetViewModel @Inject constructor() : BaseViewModel<NoInternetNavigator>()
