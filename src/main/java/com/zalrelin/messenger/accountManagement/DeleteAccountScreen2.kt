/*
 * Serializable value holding an integer deletion grace period, encoded under a fixed serial name.
 */
package com.zalrelin.messenger.accountManagement

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.zalrelin.messenger.accountManagement.AccountScreen.DeleteAccountScreen2")
data class DeleteAccountScreen2(
    val deletionGracePeriod: Int,
)
