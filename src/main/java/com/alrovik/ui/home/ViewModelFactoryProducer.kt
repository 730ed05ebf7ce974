/*
 * Chooses the view model factory. It takes the owner's default factory when the owner provides
 * one, and otherwise the fragment's own default factory.
 */
package com.alrovik.ui.home

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

class ViewModelFactoryProducer(
    val thisViewModels: Fragment, val ownerDelegate: Lazy<ViewModelStoreOwner>
) : Function0<ViewModelProvider.Factory> {
    override fun invoke(): ViewModelProvider.Factory {
        // Reading the lazy owner resolves it on the first call, and later calls reuse that same
        // owner.
        val owner = ownerDelegate.value
        val factoryPromise = if (owner is HasDefaultViewModelProviderFactory) {
            owner.defaultViewModelProviderFactory
        } else {
            null
        }

        return factoryPromise ?: thisViewModels.defaultViewModelProviderFactory
    }
}
