package com.alrovik.ui.menu_detail_bottomsheet

/**
 * Marker interface; the screen passes itself to the view model as its navigator.
 */
interface MenuItemDetailNavigator
