/*
 * Chooses the ViewModelProvider.Factory. The lazily resolved owner's default factory is used when
 * the owner supplies one. Otherwise the fragment's own default factory is used.
 */
package com.alrovik.ui.restaurant_menu

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

class RestaurantMenuViewModelsDefault5(
    private val fragment: Fragment,
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : Lambda<ViewModelProvider.Factory>(0), Function0<ViewModelProvider.Factory> {
    override fun invoke(): ViewModelProvider.Factory {
        val owner = ownerDelegate.value
        var factory: HasDefaultViewModelProviderFactory? = null
        if (owner is HasDefaultViewModelProviderFactory) {
            factory = owner as HasDefaultViewModelProviderFactory?
        }
        val defaultViewModelProviderFactory: ViewModelProvider.Factory?
        if (factory != null) {
            defaultViewModelProviderFactory = factory.defaultViewModelProviderFactory
            // A null factory from the owner falls through to the fragment.
            if (defaultViewModelProviderFactory != null) {
                return defaultViewModelProviderFactory
            }
        }
        // This is reached both when the owner isn't a HasDefaultViewModelProviderFactory and when
        // it supplied no factory.
        return fragment.defaultViewModelProviderFactory
    }
}
