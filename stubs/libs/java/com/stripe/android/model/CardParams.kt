/*
 * Stand-in for the Stripe Android SDK (its dependencies are not served by any registry; Stripe is
 * a billing service): the card details typed in (number, expiry month and year, CVC), with the
 * checks a card must pass before a payment method can be made from it: a 12-19 digit number that
 * passes the Luhn check, an expiry month that has not passed (two-digit years count from 2000)
 * and a CVC of 3 digits, or 4 for American Express.
 */
package com.stripe.android.model

import java.util.Calendar

class CardParams(
    val number: String,
    val expMonth: Int,
    val expYear: Int,
    val cvc: String? = null
) {
    internal val normalizedNumber: String
        get() = number.filterNot { it == ' ' || it == '-' }

    internal val fullExpYear: Int
        get() = if (expYear in 0..99) 2000 + expYear else expYear

    internal val brand: CardBrand
        get() = CardBrand.fromCardNumber(normalizedNumber)

    internal val last4: String
        get() = normalizedNumber.takeLast(4)

    /** The reason the card would be refused, or null when it passes every check. */
    internal fun validationError(): String? {
        val digits = normalizedNumber
        if (digits.length !in 12..19 || !digits.all { it.isDigit() } || !passesLuhn(digits)) {
            return "Your card's number is invalid."
        }
        if (expMonth !in 1..12) {
            return "Your card's expiration month is invalid."
        }
        val now = Calendar.getInstance()
        val currentYear = now.get(Calendar.YEAR)
        val currentMonth = now.get(Calendar.MONTH) + 1
        val year = fullExpYear
        if (year < currentYear || (year == currentYear && expMonth < currentMonth) || year > currentYear + 50) {
            return "Your card's expiration year is invalid."
        }
        val cvcDigits = cvc?.trim().orEmpty()
        val cvcLength = if (brand == CardBrand.AmericanExpress) 4 else 3
        if (cvcDigits.length != cvcLength || !cvcDigits.all { it.isDigit() }) {
            return "Your card's security code is invalid."
        }
        return null
    }

    private fun passesLuhn(digits: String): Boolean {
        var sum = 0
        var double = false
        for (i in digits.indices.reversed()) {
            var d = digits[i] - '0'
            if (double) {
                d *= 2
                if (d > 9) d -= 9
            }
            sum += d
            double = !double
        }
        return sum % 10 == 0
    }
}
