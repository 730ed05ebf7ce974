/*
 * View model typed on RestaurantClosedNavigation; it keeps the injected LoginRepo but adds no
 * behavior of its own.
 */
package com.alrovik.ui.restaurant_close_dialog

import com.alrovik.data.network.repo.LoginRepo
import com.alrovik.ui.base.BaseViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class RestaurantClosedViewModel @Inject constructor(private val loginRepo: LoginRepo) :
    BaseViewModel<RestaurantClosedNavigation>() {


}
