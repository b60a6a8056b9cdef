/*
 * Input for verifying a password; password and reason are required, while callWithCode and the
 * auth type may be omitted.
 */
package com.zalrelin.messenger.domain.apollo.type

import com.apollographql.apollo3.api.Optional

data class VerifyPasswordInput(
  val callWithCode: Optional<Boolean?> = Optional.Absent,
  val password: String,
  val reason: VerifyPasswordReason,
  val updatingToTwoFactorAuthType: Optional<TwoFactorAuthType?> = Optional.Absent,
)
