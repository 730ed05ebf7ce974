package com.alrovik.ui.multiple_free_item

import com.alrovik.data.network.repo.HomeRepo
import com.alrovik.ui.base.BaseViewModel
import javax.inject.Inject

/**
 * Declares no members of its own; the screen's click handling is exposed through the navigator.
 */
class MultipleFreeItemsViewModel @Inject constructor(private val homeRepo: HomeRepo) : BaseViewModel<MultipleFreeItemsNavigator>()
