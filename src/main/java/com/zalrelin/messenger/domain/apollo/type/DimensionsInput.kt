/*
 * Carries height and width, each nullable and Optional.Absent unless given.
 */
package com.zalrelin.messenger.domain.apollo.type

import com.apollographql.apollo3.api.Optional

data class DimensionsInput(
  val height: Optional<Int?> = Optional.Absent,
  val width: Optional<Int?> = Optional.Absent,
)
