/*
 * Describes, for Apollo's runtime, what a custom exception period fragment selects: a required
 * name and a required start and end date-time. Each date-time field points to its own small list,
 * which asks for __typename and spreads the shared date-time fragment. Both ends of the period
 * therefore resolve to the same five required integer parts.
 */
package com.zalrelin.messenger.domain.apollo.fragment.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.notNull
import com.zalrelin.messenger.domain.apollo.type.DateTime
import com.zalrelin.messenger.domain.apollo.type.GraphQLString

public object CustomExceptionPeriodSelections {
  /**
   * Kept above __root because object properties initialize in declaration order, and __root reads
   * this list while it is built. If this list were moved below __root, __root would see it
   * uninitialized. The same applies to the start list.
   */
  private val __endDateTime: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "DateTime",
      possibleTypes = listOf("DateTime", )
    ).selections(DateTimeSelections.__root).build()
  )

  private val __startDateTime: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "DateTime",
      possibleTypes = listOf("DateTime", )
    ).selections(DateTimeSelections.__root).build()
  )

  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "name",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "endDateTime",
      type = DateTime.type.notNull()
    ).selections(__endDateTime).build(),
    CompiledField.Builder(
      name = "startDateTime",
      type = DateTime.type.notNull()
    ).selections(__startDateTime).build()
  )
}
