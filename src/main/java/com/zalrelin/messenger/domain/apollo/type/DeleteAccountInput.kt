/*
 * The password token is required, and the other two fields default to Optional.Absent so callers
 * can leave them out.
 */
package com.zalrelin.messenger.domain.apollo.type

import com.apollographql.apollo3.api.Optional

data class DeleteAccountInput(
  val passwordVerificationToken: String,
  val transferOwnershipToEntityIDs: Optional<List<String?>?> = Optional.Absent,
  val twoFactorVerificationToken: Optional<String?> = Optional.Absent
)
