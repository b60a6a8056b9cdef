/*
 * Wraps one optional string, and Absent omits it while Optional.Present(null) sends an explicit
 * null.
 */
package com.zalrelin.messenger.domain.apollo.type

import com.apollographql.apollo3.api.Optional

data class StringInput(
  val `value`: Optional<String?> = Optional.Absent,
)
