/*
 * Wraps a function as a LiveData Observer whose equality and hash follow the wrapped function, so
 * wrapping the same function twice gives equal observers.
 */
package com.zalrelin.messenger.contacts.list

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

@Suppress("UNCHECKED_CAST")
internal class LiveDataObserverAdapter(
    private val function: (Any?) -> Unit
) : Observer<Any?>, FunctionAdapter {
    override fun onChanged(value: Any?) {
        function.invoke(value)
    }

    override fun getFunctionDelegate(): Function<*> = function

    /**
     * Matches any Observer that is also a FunctionAdapter with an equal delegate, whatever its
     * concrete class.
     */
    override fun equals(other: Any?): Boolean {
        if (other is Observer<*> && other is FunctionAdapter) {
            return getFunctionDelegate() == other.getFunctionDelegate()
        }
        return false
    }

    override fun hashCode(): Int {
        return getFunctionDelegate().hashCode()
    }
}
