/*
 * Lists the two root fields that IncallDataQuery fetches in one request: threadForCall, chosen by
 * the callSID variable, and entity, chosen by the id variable. Each root field points at its own
 * private child list, and every child field is non-null.
 */
package com.zalrelin.messenger.domain.apollo.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.notNull
import com.zalrelin.messenger.domain.apollo.type.Entity
import com.zalrelin.messenger.domain.apollo.type.GraphQLID
import com.zalrelin.messenger.domain.apollo.type.GraphQLString

@Suppress(
  "RedundantExplicitType",
  "LocalVariableName",
  "RedundantVisibilityModifier",
  "RedundantUnitReturnType",
  "RemoveRedundantQualifierName",
  "UnusedImport",
  "ObjectPropertyName"
)
public object IncallDataQuerySelections {
  /**
   * Only the id and __typename of the thread are requested.
   */
  private val __threadForCall: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "id",
      type = GraphQLID.type.notNull()
    )
    .build(),
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    )
    .build()
  )

  /**
   * This list must stay above __root, which captures it while the object initializes.
   */
  private val __entity: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "id",
      type = GraphQLID.type.notNull()
    )
    .build(),
    CompiledField.Builder(
      name = "displayName",
      type = GraphQLString.type.notNull()
    )
    .build(),
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    )
    .build()
  )

  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "threadForCall",
      type = com.zalrelin.messenger.domain.apollo.type.Thread.type.notNull()
    )
    .arguments(listOf(
      CompiledArgument.Builder(
        name = "callSID",
        value = CompiledVariable("callSID")
      ).build()))
    .selections(__threadForCall)
    .build(),
    CompiledField.Builder(
      name = "entity",
      type = Entity.type.notNull()
    )
    .arguments(listOf(
      CompiledArgument.Builder(
        name = "id",
        value = CompiledVariable("id")
      ).build()))
    .selections(__entity)
    .build()
  )
}
