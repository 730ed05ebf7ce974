/*
 * Stand-in for the Stripe Android SDK (its dependencies are not served by any registry; Stripe is
 * a billing service): card brands with their display names, told apart by the card number's
 * leading digits.
 */
package com.stripe.android.model

enum class CardBrand(val code: String, val displayName: String) {
    AmericanExpress("amex", "American Express"),
    Discover("discover", "Discover"),
    JCB("jcb", "JCB"),
    DinersClub("diners", "Diners Club"),
    Visa("visa", "Visa"),
    MasterCard("mastercard", "Mastercard"),
    UnionPay("unionpay", "UnionPay"),
    Unknown("unknown", "Unknown");

    companion object {
        internal fun fromCardNumber(number: String): CardBrand {
            val digits = number.filter { it.isDigit() }
            fun prefixIn(length: Int, range: IntRange): Boolean =
                digits.length >= length && digits.substring(0, length).toInt() in range
            return when {
                prefixIn(2, 34..34) || prefixIn(2, 37..37) -> AmericanExpress
                prefixIn(4, 6011..6011) || prefixIn(2, 64..65) -> Discover
                prefixIn(2, 35..35) -> JCB
                prefixIn(2, 36..36) || prefixIn(2, 38..39) || prefixIn(3, 300..305) -> DinersClub
                prefixIn(1, 4..4) -> Visa
                prefixIn(2, 51..55) || prefixIn(4, 2221..2720) -> MasterCard
                prefixIn(2, 62..62) || prefixIn(2, 81..81) -> UnionPay
                else -> Unknown
            }
        }
    }
}
