package com.norvara.app.components.events

/**
 * Wraps data that should be handed out only once.
 */
class Event<out T>(private val data: T) {

    /**
     * Set on the first read and never reset, so at most one caller receives the data.
     */
    private var isProcessed = false

    /**
     * Returns the content and prevents its use again.
     */
    fun getData(): T? {
        // Later calls return null, which callers cannot tell apart from data that is itself null.
        return if (isProcessed) {
            null
        } else {
            isProcessed = true
            data
        }
    }
}
