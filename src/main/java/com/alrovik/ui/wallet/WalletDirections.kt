/*
 * Exposes the wallet screen's single navigation action, to adding a card, as NavDirections with no
 * arguments.
 */
package com.alrovik.ui.wallet

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

import com.alrovik.R

class WalletDirections private constructor() {
    companion object {
        fun actionWalletToAddCard(): NavDirections =
            ActionOnlyNavDirections(R.id.action_wallet_to_addCard)
    }
}
