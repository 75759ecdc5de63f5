package com.altevel.core.util

/**
 * A value handed out once through getContentIfNotHandled; peekContent reads it without using it
 * up.
 */
open class Event<out T>(private val content: T) {

    var hasBeenHandled = false
        private set

    fun getContentIfNotHandled(): T? = if (hasBeenHandled) null else {
        hasBeenHandled = true
        content
    }

    fun peekContent(): T = content
}
