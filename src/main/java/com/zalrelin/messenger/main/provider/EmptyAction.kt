/*
 * A single shared () -> Unit that does nothing when invoked.
 */
package com.zalrelin.messenger.main.provider

internal object EmptyAction : () -> Unit {
    override fun invoke() {}
}
