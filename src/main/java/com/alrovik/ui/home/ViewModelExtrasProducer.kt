/*
 * Supplies CreationExtras for a view model. It uses the caller's extras when they are given,
 * otherwise the owner's default extras, and otherwise an empty set.
 */
package com.alrovik.ui.home

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

class ViewModelExtrasProducer(
    val extrasProducer: Function0<CreationExtras?>?, val ownerDelegate: Lazy<ViewModelStoreOwner>
) : Function0<CreationExtras> {
    override fun invoke(): CreationExtras {
        // A missing producer and a producer that returns null both fall through to the owner.
        var extras = when {
            extrasProducer != null -> extrasProducer.invoke()
            else -> null
        }
        if (extras != null) {
            return extras
        } else {
            // The lazy owner is resolved only on this fallback path.
            val owner = ownerDelegate.value
            return if (owner is HasDefaultViewModelProviderFactory) {
                owner.defaultViewModelCreationExtras
            } else {
                CreationExtras.Empty
            }
        }
    }
}
