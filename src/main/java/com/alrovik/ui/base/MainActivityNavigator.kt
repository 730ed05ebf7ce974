/*
 * Declares two click callbacks, user and back, for an implementer.
 */
package com.alrovik.ui.base

interface MainActivityNavigator {
    fun userClick()
    fun backClick()
}
