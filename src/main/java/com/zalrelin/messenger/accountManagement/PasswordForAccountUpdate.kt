/*
 * Serializable data class that carries an optional two-factor type. It defaults to null, so
 * building it with no argument leaves the type unset. The SerialName fixes its encoded name.
 */
package com.zalrelin.messenger.accountManagement

import com.zalrelin.messenger.domain.apollo.type.TwoFactorAuthType

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.zalrelin.messenger.accountManagement.AccountScreen.PasswordForAccountUpdate")
data class PasswordForAccountUpdate(
    val updatingToTwoFactorAuthType: TwoFactorAuthType? = null,
)
