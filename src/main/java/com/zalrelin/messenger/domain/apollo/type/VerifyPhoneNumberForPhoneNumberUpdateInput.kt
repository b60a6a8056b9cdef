/*
 * Input for verifying a replacement phone number, where only callWithCode may be omitted through
 * Optional.Absent.
 */
package com.zalrelin.messenger.domain.apollo.type

import com.apollographql.apollo3.api.Optional

data class VerifyPhoneNumberForPhoneNumberUpdateInput(
  val callWithCode: Optional<Boolean?> = Optional.Absent,
  val passwordVerificationToken: String,
  val phoneNumber: String,
)
