/*
 * Casts the receiver to ViewModel and passes raw numbers to onRawNumberUpdate.
 */
package com.zalrelin.messenger.inviteTeammate

internal class RawNumberUpdateReference(
	private val receiver: Any,
) : (String) -> Unit {

	override fun invoke(rawNumber: String) {
		(receiver as ViewModel).onRawNumberUpdate(rawNumber)
	}
}
