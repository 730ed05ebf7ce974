/*
 * Function object that returns the ViewModelStore of the lazily resolved owner. The first call
 * forces the Lazy, and later calls reuse that owner.
 */
package com.alrovik.ui.restaurant_menu

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

class RestaurantMenuViewModelsDefault3(private val ownerDelegate: Lazy<ViewModelStoreOwner>) :
    Lambda<ViewModelStore>(0), Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore {
        return ownerDelegate.value.viewModelStore
    }
}
