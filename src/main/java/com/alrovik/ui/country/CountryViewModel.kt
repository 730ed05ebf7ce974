/*
 * Hilt-injectable view model with no logic of its own, typing its base navigator as a nullable
 * CountryNavigator.
 */
package com.alrovik.ui.country

import com.alrovik.ui.base.BaseViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class CountryViewModel @Inject constructor() :
    BaseViewModel<CountryNavigator?>() {

}
