/*
 * Stand-in for the Stripe Android SDK (its dependencies are not served by any registry; Stripe is
 * a billing service): card entry with three fields, card number, expiry (MM/YY) and CVC.
 * cardParams and paymentMethodCreateParams are made from what was typed, and are null while the
 * entry does not pass the card checks of CardParams.
 */
package com.stripe.android.view

import android.content.Context
import android.text.InputFilter
import android.text.InputType
import android.util.AttributeSet
import android.widget.EditText
import android.widget.LinearLayout
import com.stripe.android.model.CardParams
import com.stripe.android.model.PaymentMethodCreateParams

class CardMultilineWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private val cardNumberEditText = EditText(context).apply {
        hint = "Card number"
        inputType = InputType.TYPE_CLASS_NUMBER
        filters = arrayOf(InputFilter.LengthFilter(23))
    }
    private val expiryDateEditText = EditText(context).apply {
        hint = "MM/YY"
        inputType = InputType.TYPE_CLASS_DATETIME or InputType.TYPE_DATETIME_VARIATION_DATE
        filters = arrayOf(InputFilter.LengthFilter(7))
    }
    private val cvcEditText = EditText(context).apply {
        hint = "CVC"
        inputType = InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_VARIATION_PASSWORD
        filters = arrayOf(InputFilter.LengthFilter(4))
    }

    init {
        orientation = VERTICAL
        addView(cardNumberEditText, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        val row = LinearLayout(context).apply { orientation = HORIZONTAL }
        row.addView(expiryDateEditText, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        row.addView(cvcEditText, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        addView(row, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
    }

    val cardParams: CardParams?
        get() {
            val expiry = expiryDateEditText.text.toString().split("/").map { it.trim() }
            if (expiry.size != 2) return null
            val month = expiry[0].toIntOrNull() ?: return null
            val year = expiry[1].toIntOrNull() ?: return null
            val params = CardParams(
                cardNumberEditText.text.toString(),
                month,
                year,
                cvcEditText.text.toString()
            )
            return if (params.validationError() == null) params else null
        }

    val paymentMethodCreateParams: PaymentMethodCreateParams?
        get() = cardParams?.let { PaymentMethodCreateParams.createCard(it) }
}
