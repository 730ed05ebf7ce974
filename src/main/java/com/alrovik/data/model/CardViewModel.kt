/*
 * Holds only a card number, as a nullable string.
 */
package com.alrovik.data.model

data class CardViewModel(
    var card_number: String? = null
)
