/*
 * Serializable data class holding one alternateEntityId string, with its serial name pinned to an
 * AccountScreen-nested path.
 */
package com.zalrelin.messenger.accountManagement

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.zalrelin.messenger.accountManagement.AccountScreen.DeactivateTeammateScreen2")
data class DeactivateTeammateScreen2(
  public val alternateEntityId: String,
) {
  public companion object
}
