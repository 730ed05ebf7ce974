/*
 * Zero-argument function object that passes each call to the wrapped producer and returns the
 * ViewModelStoreOwner it yields, with no caching here.
 */
package com.alrovik.ui.restaurant_menu

import androidx.lifecycle.ViewModelStoreOwner
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

class RestaurantMenuViewModelsDefault2(
    private val ownerProducer: Function0<ViewModelStoreOwner>
) : Lambda<ViewModelStoreOwner>(0), Function0<ViewModelStoreOwner> {
    override fun invoke(): ViewModelStoreOwner {
        return ownerProducer()
    }
}
