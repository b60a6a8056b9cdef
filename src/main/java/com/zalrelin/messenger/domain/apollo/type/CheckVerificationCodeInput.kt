/*
 * Carries the input for checking a verification code, and only code and token have no default.
 */
package com.zalrelin.messenger.domain.apollo.type

import com.apollographql.apollo3.api.Optional

data class CheckVerificationCodeInput(
  val accountCreationIntent: Optional<AccountCreationIntent?> = Optional.Absent,
  val accountInviteClientID: Optional<String?> = Optional.Absent,
  val clientMutationId: Optional<String?> = Optional.Absent,
  val code: String,
  val token: String,
  val uuid: Optional<String?> = Optional.Absent,
)
