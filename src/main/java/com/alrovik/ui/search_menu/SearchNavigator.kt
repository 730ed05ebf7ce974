/*
 * Navigator contract for the search menu; it declares no callbacks.
 */
package com.alrovik.ui.search_menu

interface SearchNavigator {

}
