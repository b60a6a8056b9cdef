/*
 * Adapts a plain function into a LiveData Observer that forwards each value to it. Two adapters
 * around the same function compare equal.
 */
package com.zalrelin.messenger.normeMex.autoWelcome.edit

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

internal class FunctionObserver<T>(
	private val function: (Any?) -> Unit,
) : Observer<T>, FunctionAdapter {

	override val functionDelegate: Function<*> get() = function

	override fun onChanged(value: T) {
		function.invoke(value)
	}

	override fun equals(other: Any?): Boolean {
		// A match must be both an Observer and a FunctionAdapter.
		if (other !is Observer<*> || other !is FunctionAdapter) return false
		return functionDelegate == (other as? FunctionAdapter)?.functionDelegate
	}

	/**
	 * Uses the delegate's hash, matching equals.
	 */
	override fun hashCode(): Int = functionDelegate.hashCode()
}
