package com.alrovik.data.model

data class CardViewModel(
    var id: Int = 0,
    var card_number: String? = null,
    var card_brand: String? = null,
    var exp_month: Int = 0,
    var exp_year: Int = 0
)
