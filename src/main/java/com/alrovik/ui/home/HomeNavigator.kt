/*
 * Declares the home screen's click and close handlers, each a no-argument callback for an
 * implementer to supply.
 */
package com.alrovik.ui.home

interface HomeNavigator {

    fun ivFilterClick()

    fun ivCloseSearchMenu()

    fun ivCloseSearchPostcode()

    fun ivSearchPostcodeClick()

    fun ivCurrentLocationClick()

    fun ivLocationBackClick()

    fun llDineInClick()

    fun llLocationClick()

    fun userNameClick()

}
