/*
 * Holds input for updating one user media record; userMediaID is required and every other field
 * may be omitted.
 */
package com.zalrelin.messenger.domain.apollo.type

import com.apollographql.apollo3.api.Optional

data class UpdateUserMediaInput(
  val description: Optional<String?> = Optional.Absent,
  val mediaID: Optional<String?> = Optional.Absent,
  val name: Optional<String?> = Optional.Absent,
  val ownerEntityID: Optional<String?> = Optional.Absent,
  val shared: Optional<Boolean?> = Optional.Absent,
  val userMediaID: String,
)
