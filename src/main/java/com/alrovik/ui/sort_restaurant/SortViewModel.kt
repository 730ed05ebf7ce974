/*
 * Stateless Hilt-injected ViewModel whose BaseViewModel type parameter is the nullable
 * SortNavigator.
 */
package com.alrovik.ui.sort_restaurant

import com.alrovik.ui.base.BaseViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class SortViewModel @Inject constructor() : BaseViewModel<SortNavigator?>()
