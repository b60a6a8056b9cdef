/*
 * Declares a field-less serializable singleton whose encoded name places it under AccountScreen.
 */
package com.zalrelin.messenger.accountManagement

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.zalrelin.messenger.accountManagement.AccountScreen.DeleteOrgNotAdminScreen")
object DeleteOrgNotAdminScreen
