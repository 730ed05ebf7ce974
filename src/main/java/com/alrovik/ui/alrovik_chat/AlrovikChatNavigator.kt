package com.alrovik.ui.alrovik_chat

/**
 * Marker interface; the screen passes itself to the view model as its navigator.
 */
interface AlrovikChatNavigator
