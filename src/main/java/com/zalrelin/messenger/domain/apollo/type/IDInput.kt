package com.zalrelin.messenger.domain.apollo.type

import com.apollographql.apollo3.api.Optional

/**
 * An ID
 */
data class IDInput(
  val value: Optional<String?> = Optional.Absent
)
