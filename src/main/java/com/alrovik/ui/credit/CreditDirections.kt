/*
 * Builds the navigation from the credit screen to card selection: the factory wraps the flag in a
 * NavDirections whose action id is fixed and whose bundle, rebuilt on each read, holds it as
 * "from_credit".
 */
package com.alrovik.ui.credit

import android.os.Bundle

import androidx.navigation.NavDirections

import com.alrovik.R

class CreditDirections private constructor() {
    private data class ActionCreditToSelectCard(
        val fromCredit: Boolean
    ) : NavDirections {
        override val actionId: Int = R.id.action_credit_to_select_card

        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putBoolean("from_credit", this.fromCredit)
                return result
            }
    }

    companion object {
        fun actionCreditToSelectCard(fromCredit: Boolean): NavDirections =
            ActionCreditToSelectCard(fromCredit)
    }
}
