/*
 * Serializable data class with one string field, encoded under the fixed serial name given below
 * rather than its class path.
 */
package com.zalrelin.messenger.accountManagement

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.zalrelin.messenger.accountManagement.AccountScreen.DeactivateAccountAdminScreen2")
data class DeactivateAccountAdminScreen2(val transferOwnershipToEntityID: String)
