/*
 * Selects a date-time as required integer parts from year down to minute, with no seconds and no
 * __typename. Other selection lists reach it by spreading it under a DateTime type condition, as
 * the custom exception period does for both of its ends.
 */
package com.zalrelin.messenger.domain.apollo.fragment.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.notNull
import com.zalrelin.messenger.domain.apollo.type.GraphQLInt

public object DateTimeSelections {
  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "day",
      type = GraphQLInt.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "hour",
      type = GraphQLInt.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "minute",
      type = GraphQLInt.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "month",
      type = GraphQLInt.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "year",
      type = GraphQLInt.type.notNull()
    ).build()
  )
}
