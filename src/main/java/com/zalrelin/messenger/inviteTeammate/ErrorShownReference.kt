/*
 * Casts the receiver to ViewModel and calls errorShown on each invocation.
 */
package com.zalrelin.messenger.inviteTeammate

internal class ErrorShownReference(
	private val receiver: Any,
) : () -> Unit {

	override fun invoke() {
		(receiver as ViewModel).errorShown()
	}
}
