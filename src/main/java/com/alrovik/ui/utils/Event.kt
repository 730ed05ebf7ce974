package com.alrovik.ui.utils

/**
 * Wrapper for data that represents a one-time event.
 */
class Event<out T>(private val content: T) {

    // State to track if this event has been handled
    var isHandled = false
        private set

    // Returns the content if it hasn't been handled yet, and null if it has been handled
    fun getContentIfNotHandled(): T? {
        return if (isHandled) {
            null
        } else {
            // The first read marks the event as handled, so later calls and observers get null.
            isHandled = true
            content
        }
    }
}
