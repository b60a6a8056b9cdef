/*
 * Adapts the view model's errorShown call to a plain no-argument callback.
 */
package com.zalrelin.messenger.status

internal class ErrorShownCallback(private val dataSource: ViewModel) : () -> Unit {
    override fun invoke() {
        dataSource.errorShown()
    }
}
