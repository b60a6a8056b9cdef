/*
 * Adapts a plain Kotlin function to a LiveData Observer, forwarding each value to it unchanged.
 */
package com.zalrelin.messenger.conversation.detail

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

internal class FunctionObserver<T>(private val function: (T) -> Unit) : Observer<T>, FunctionAdapter {
    override fun getFunctionDelegate(): Function<*> = function

    override fun onChanged(value: T) {
        function.invoke(value)
    }

    /**
     * Two observers are equal when both are FunctionAdapter observers wrapping equal functions, so
     * separate wrappers around one function compare equal.
     */
    override fun equals(other: Any?): Boolean {
        return if (other !is Observer<*> || other !is FunctionAdapter) {
            false
        } else getFunctionDelegate() == (other as FunctionAdapter).getFunctionDelegate()
    }

    /**
     * The hash matches equals by using the wrapped function's hash.
     */
    override fun hashCode(): Int {
        return getFunctionDelegate().hashCode()
    }
}
