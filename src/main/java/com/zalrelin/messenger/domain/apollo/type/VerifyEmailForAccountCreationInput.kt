/*
 * Input for verifying an email at account creation; only email is required.
 */
package com.zalrelin.messenger.domain.apollo.type

import com.apollographql.apollo3.api.Optional

data class VerifyEmailForAccountCreationInput(
  val accountCreationIntent: Optional<AccountCreationIntent?> = Optional.Absent,
  val accountInviteClientID: Optional<String?> = Optional.Absent,
  val email: String,
)
