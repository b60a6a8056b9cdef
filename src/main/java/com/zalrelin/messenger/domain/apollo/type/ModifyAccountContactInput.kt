/*
 * Describes a contact change in which every field defaults to Absent, so only the fields that are
 * set are sent.
 */
package com.zalrelin.messenger.domain.apollo.type

import com.apollographql.apollo3.api.Optional

data class ModifyAccountContactInput(
  val email: Optional<String?> = Optional.Absent,
  val passwordVerificationToken: Optional<String?> = Optional.Absent,
  val phoneNumber: Optional<String?> = Optional.Absent,
  val removePhoneNumber: Optional<Boolean?> = Optional.Absent,
  val twoFactorVerificationToken: Optional<String?> = Optional.Absent
)
