/*
 * Declares the one callback, ivCloseClicked, that ExploreTab implements as navigator.
 */
package com.alrovik.ui.explore

interface ExploreTabNavigator {
    fun ivCloseClicked()
}
