/*
 * Creates the action from card selection to the add-card screen, passing one boolean under
 * "from_credit". Only the companion factory builds it, and the Bundle is rebuilt from the stored
 * flag on each read.
 */
package com.alrovik.ui.select_card

import android.os.Bundle

import androidx.navigation.NavDirections

import com.alrovik.R

class SelectCardDirections private constructor() {
    private data class ActionSelectCardToAddcard(
        val fromCredit: Boolean
    ) : NavDirections {
        override val actionId: Int = R.id.action_select_card_to_addcard

        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putBoolean("from_credit", this.fromCredit)
                return result
            }
    }

    companion object {
        fun actionSelectCardToAddcard(fromCredit: Boolean): NavDirections =
            ActionSelectCardToAddcard(fromCredit)
    }
}
