/*
 * Click callbacks for the country screen, typed as CountryViewModel's navigator.
 */
package com.alrovik.ui.country

interface CountryNavigator {

    fun indiaClick()
    fun ukClick()
    fun nextClick()
    fun cvCountryClick()

}
