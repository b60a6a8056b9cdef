package com.zalrelin.messenger.inbox

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

/**
 * Wraps a lambda as a LiveData observer whose equality follows the wrapped function, so removing
 * an observer built from the same lambda finds the registered one.
 */
internal class LiveDataFunctionObserver(private val function: (Any?) -> Unit) : Observer<Any?>, FunctionAdapter {

    override fun equals(other: Any?): Boolean {
        // Equal only to other observers that are also function adapters delegating to an equal
        // function.
        return if (other is Observer<*> && other is FunctionAdapter) {
            functionDelegate == other.functionDelegate
        } else {
            false
        }
    }

    override val functionDelegate: Function<*>
        get() = function

    override fun hashCode() =
        functionDelegate.hashCode()

    override fun onChanged(it: Any?) {
        function(it)
    }
}
