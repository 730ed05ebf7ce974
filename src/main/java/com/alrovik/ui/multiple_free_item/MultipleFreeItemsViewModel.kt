/*
 * Hilt-injected view model for the free-items sheet; it holds a HomeRepo and adds no behaviour of
 * its own.
 */
package com.alrovik.ui.multiple_free_item

import com.alrovik.data.network.repo.HomeRepo
import com.alrovik.ui.base.BaseViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class MultipleFreeItemsViewModel @Inject constructor(private val homeRepo: HomeRepo) : BaseViewModel<MultipleFreeItemsNavigator>()
