/*
 * Recomputes the end-side icon on every text change from the digits only, so spaces do not change
 * the brand, and shows a generic card icon for unknown prefixes.
 */
package com.alrovik.ui.ccwatchers

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatEditText
import com.alrovik.R

/**
 * Card number field that shows the logo of the card brand the typed number belongs to.
 */
class CreditCardEditText @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.editTextStyle
) : AppCompatEditText(context, attrs, defStyleAttr) {

    override fun onTextChanged(text: CharSequence?, start: Int, lengthBefore: Int, lengthAfter: Int) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter)
        setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, brandLogo(text?.filter { it.isDigit() }?.toString() ?: ""), 0)
    }

    private fun brandLogo(number: String): Int {
        return when {
            // Resource 0 removes the icon, so an empty field shows none.
            number.isEmpty() -> 0
            number.startsWith("4") -> R.drawable.ic_card_visa
            number.startsWith("34") || number.startsWith("37") -> R.drawable.ic_card_american
            // Accepts prefixes 51 to 55 and 22 to 27; e.g. "2221" matches 22, while "21" gets the
            // generic icon.
            Regex("^(5[1-5]|2[2-7])").containsMatchIn(number) -> R.drawable.ic_card_master
            else -> R.drawable.ic_outline_credit_card_24
        }
    }
}
