/*
 * Serializable data class holding a token string and two Double values, with a pinned serial name
 * and an empty companion object.
 */
package com.zalrelin.messenger.accountManagement

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.zalrelin.messenger.accountManagement.AccountScreen.RestorePatientScreen1")
data class RestorePatientScreen1(
	val cancellationToken: String,
	val requestedAt: Double,
	val scheduledFor: Double,
) {
	companion object
}
