/*
 * Input for verifying an email update; both fields are required.
 */
package com.zalrelin.messenger.domain.apollo.type

data class VerifyEmailForEmailUpdateInput(
  val email: String,
  val passwordVerificationToken: String,
)
