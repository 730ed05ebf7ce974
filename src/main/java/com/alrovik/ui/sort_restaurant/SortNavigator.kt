/*
 * Click actions for the restaurant sort sheet, which SortRestaurant implements.
 */
package com.alrovik.ui.sort_restaurant

interface SortNavigator {
    fun llMostPopular()
    fun llDistance()
    fun llRating()
    fun llOrderValue()
    fun btnConfirm()
    fun btnReset()
}
