/*
 * Serializable data class carrying a cancellation token, two Double timestamps, a name and a
 * requester, serialized under an AccountScreen-nested name.
 */
package com.zalrelin.messenger.accountManagement

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.zalrelin.messenger.accountManagement.AccountScreen.RestoreOrganizationScreen1")
data class RestoreOrganizationScreen1(
  public val cancellationToken: String,
  public val requestedAt: Double,
  public val scheduledFor: Double,
  public val name: String,
  public val requestedBy: String,
) {
  public companion object
}
