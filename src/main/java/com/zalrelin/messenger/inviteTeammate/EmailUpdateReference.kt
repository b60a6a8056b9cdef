/*
 * Casts the receiver to ViewModel and passes each email to onEmailUpdate.
 */
package com.zalrelin.messenger.inviteTeammate

internal class EmailUpdateReference(
	private val receiver: Any,
) : (String) -> Unit {

	override fun invoke(email: String) {
		(receiver as ViewModel).onEmailUpdate(email)
	}
}
