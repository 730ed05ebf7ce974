package com.alrovik.ui.cards

/**
 * Clicks of the add-card sheet: save, scan and country picker.
 */
interface AddCardNavigator {
    /**
     * Takes no arguments; the implementing screen reads its own fields.
     */
    fun btnsaveCard()
    fun scanCard()
    fun selectCountry()
}
