/*
 * Wraps an optional string list, and Absent omits it while Optional.Present(null) sends null.
 */
package com.zalrelin.messenger.domain.apollo.type

import com.apollographql.apollo3.api.Optional

data class StringListInput(
  val list: Optional<List<String>?> = Optional.Absent,
)
