/*
 * Filter input with four optional fields; any field left at Optional.Absent is omitted when
 * serialized, unlike an explicit null.
 */
package com.zalrelin.messenger.domain.apollo.type

import com.apollographql.apollo3.api.Optional

data class EntityListFilterInput(
  val entityIDs: Optional<List<String>?> = Optional.Absent,
  val savedFilterId: Optional<String?> = Optional.Absent,
  val spqlQueryFilter: Optional<String?> = Optional.Absent,
  val structuredFilter: Optional<StructuredEntityListFilterInput?> = Optional.Absent,
)
