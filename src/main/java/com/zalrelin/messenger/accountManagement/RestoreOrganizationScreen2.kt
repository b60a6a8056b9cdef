/*
 * Serializable data class holding one name string, with a pinned serial name and an empty
 * companion object.
 */
package com.zalrelin.messenger.accountManagement

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.zalrelin.messenger.accountManagement.AccountScreen.RestoreOrganizationScreen2")
data class RestoreOrganizationScreen2(
	val name: String,
) {
	companion object
}
