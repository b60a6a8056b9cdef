/*
 * A zero-argument callback that casts its receiver to ViewModel and calls errorShown.
 */
package com.zalrelin.messenger.clinic.myCallSettings

internal class ErrorShownReference(private val receiver: Any) : () -> Unit {
    override fun invoke() {
        (receiver as ViewModel).errorShown()
    }
}
