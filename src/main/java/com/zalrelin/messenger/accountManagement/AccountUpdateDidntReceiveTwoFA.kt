/*
 * Holds an optional two-factor auth type, null by default, in a serializable form.
 */
package com.zalrelin.messenger.accountManagement

import com.zalrelin.messenger.domain.apollo.type.TwoFactorAuthType
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * This value is encoded under this fixed name, not under its real class path.
 */
@Serializable
@SerialName("com.zalrelin.messenger.accountManagement.AccountScreen.AccountUpdateDidntReceiveTwoFA")
data class AccountUpdateDidntReceiveTwoFA(val updatingToTwoFactorAuthType: TwoFactorAuthType? = null)
