package com.zalrelin.messenger.utils

/**
 * Used as a wrapper for data that is exposed via a LiveData that represents an event.
 */
data class Event<out T>(private val content: T) {
    /**
     * Not part of equals or hashCode, so two events with equal content compare equal regardless of
     * handled state.
     */
    private var handled = false

    fun markAsHandled() {
        handled = true
    }

    /**
     * Returns the content and prevents its use again.
     */
    fun getContentIfNotHandled(): T? = if (handled) {
        null
    } else {
        // Not synchronized; intended for single-thread (main) delivery.
        handled = true
        content
    }

    /**
     * Returns the content, even if it's already been handled.
     */
    fun peekContent(): T {
        return content
    }

}
