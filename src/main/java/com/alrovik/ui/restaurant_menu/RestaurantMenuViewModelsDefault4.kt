/*
 * Resolves CreationExtras for a ViewModel in priority order: a caller-supplied producer first,
 * then the owner's default extras, and finally CreationExtras.Empty.
 */
package com.alrovik.ui.restaurant_menu

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

class RestaurantMenuViewModelsDefault4(
    private val extrasProducer: Function0<CreationExtras>?,
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : Lambda<CreationExtras>(0), Function0<CreationExtras> {
    override fun invoke(): CreationExtras {
        var defaultViewModelCreationExtras: CreationExtras?
        if (extrasProducer != null) {
            defaultViewModelCreationExtras = extrasProducer.invoke()
            // If the producer is absent or returns null, resolution falls through to the owner.
            if (defaultViewModelCreationExtras != null) {
                return defaultViewModelCreationExtras
            }
        }
        val owner = ownerDelegate.value
        var factory: HasDefaultViewModelProviderFactory? = null
        if (owner is HasDefaultViewModelProviderFactory) {
            factory = owner as HasDefaultViewModelProviderFactory?
        }
        // An owner that doesn't implement HasDefaultViewModelProviderFactory, such as a bare
        // ViewModelStoreOwner, gets empty extras here.
        defaultViewModelCreationExtras =
            if (factory != null) factory.defaultViewModelCreationExtras else CreationExtras.Empty
        return defaultViewModelCreationExtras
    }
}
