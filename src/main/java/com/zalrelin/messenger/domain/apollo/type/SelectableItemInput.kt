/*
 * Requires an id; text stays Optional.Absent unless it is set, possibly to null.
 */
package com.zalrelin.messenger.domain.apollo.type

import com.apollographql.apollo3.api.Optional

data class SelectableItemInput(
  val id: String,
  val text: Optional<String?> = Optional.Absent
)
