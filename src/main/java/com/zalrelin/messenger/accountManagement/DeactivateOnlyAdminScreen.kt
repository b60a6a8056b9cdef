/*
 * Serializable object with no fields; the explicit SerialName keeps its encoded name fixed.
 */
package com.zalrelin.messenger.accountManagement

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.zalrelin.messenger.accountManagement.AccountScreen.DeactivateOnlyAdminScreen")
object DeactivateOnlyAdminScreen
