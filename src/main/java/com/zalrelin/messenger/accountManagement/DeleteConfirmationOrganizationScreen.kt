/*
 * Stateless serializable object encoded under a fixed serial name rather than its Kotlin name.
 */
package com.zalrelin.messenger.accountManagement

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.zalrelin.messenger.accountManagement.AccountScreen.DeleteConfirmationOrganizationScreen")
object DeleteConfirmationOrganizationScreen
