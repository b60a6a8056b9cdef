/*
 * Bundles a password-verification reason and an editing flag into a serializable value.
 */
package com.zalrelin.messenger.accountManagement

import com.zalrelin.messenger.domain.apollo.type.VerifyPasswordReason
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Neither field has a default, so any decoded form must supply both.
 */
@Serializable
@SerialName("com.zalrelin.messenger.accountManagement.Route.AccountUpdateRoute")
data class AccountUpdateRoute(val verifyPasswordReason: VerifyPasswordReason, val editing: Boolean)
