/*
 * Input for phone-number verification in which only phoneNumber is required, and every other field
 * defaults to Optional.Absent. An Absent field is left out of the request, while
 * Optional.Present(null) sends an explicit null.
 */
package com.zalrelin.messenger.domain.apollo.type

import com.apollographql.apollo3.api.Optional

data class VerifyPhoneNumberInput(
  val accountCreationIntent: Optional<AccountCreationIntent?> = Optional.Absent,
  val accountInviteClientID: Optional<String?> = Optional.Absent,
  val callWithCode: Optional<Boolean?> = Optional.Absent,
  val checkIfAccountExists: Optional<Boolean?> = Optional.Absent,
  val clientMutationId: Optional<String?> = Optional.Absent,
  val phoneNumber: String,
  val uuid: Optional<String?> = Optional.Absent,
)
