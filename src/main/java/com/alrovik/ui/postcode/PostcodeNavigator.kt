/*
 * Click callbacks that EnterPostcode implements and registers with PostcodeViewModel through
 * setNavigator.
 */
package com.alrovik.ui.postcode

interface PostcodeNavigator {
    fun btnConfirm()

    fun ivCurrentLocationClick()

    fun ivSearch()
}
