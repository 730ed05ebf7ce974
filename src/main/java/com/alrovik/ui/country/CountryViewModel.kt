package com.alrovik.ui.country

import com.alrovik.ui.base.BaseViewModel
import javax.inject.Inject

/**
 * No state of its own; it only carries a CountryNavigator for the base class.
 */
class CountryViewModel @Inject constructor() :
    BaseViewModel<CountryNavigator?>() {

}
