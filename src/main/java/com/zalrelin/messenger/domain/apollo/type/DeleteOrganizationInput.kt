/*
 * Arguments for deleting an organization; both Optional fields default to Absent and are left out
 * unless given.
 */
package com.zalrelin.messenger.domain.apollo.type

import com.apollographql.apollo3.api.Optional

data class DeleteOrganizationInput(
  val cancellationReason: Optional<String?> = Optional.Absent,
  val id: String,
  val passwordVerificationToken: String,
  val twoFactorVerificationToken: Optional<String?> = Optional.Absent,
)
