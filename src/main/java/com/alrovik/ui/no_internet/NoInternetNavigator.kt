/*
 * Callback for the no-internet screen's refresh action, implemented by NoInternet.
 */
package com.alrovik.ui.no_internet

interface NoInternetNavigator  {

    fun btnRefresh()

}
