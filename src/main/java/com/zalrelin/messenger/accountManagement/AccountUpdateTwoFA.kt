package com.zalrelin.messenger.accountManagement

import com.zalrelin.messenger.domain.apollo.type.TwoFactorAuthType
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** TwoFA flow for updating the users account information */
@Serializable
@SerialName("com.zalrelin.messenger.accountManagement.AccountScreen.AccountUpdateTwoFA")
data class AccountUpdateTwoFA(
    val token: String,
    val message: String,
    val updatingToTwoFactorAuthType: TwoFactorAuthType? = null,
)
