/*
 * Items default to Optional.Absent, which differs from a present but null list.
 */
package com.zalrelin.messenger.domain.apollo.type

import com.apollographql.apollo3.api.Optional

data class SelectableItemArrayInput(
  val items: Optional<List<SelectableItemInput>?> = Optional.Absent
)
