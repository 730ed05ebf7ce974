package com.alrovik.ui.wallet

/**
 * Marker interface; the screen passes itself to the view model as its navigator.
 */
interface WalletNavigator
