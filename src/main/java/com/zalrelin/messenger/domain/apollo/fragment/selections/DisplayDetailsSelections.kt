/*
 * Selects a message and a title as plain strings, both nullable and without __typename, so either
 * may come back null.
 */
package com.zalrelin.messenger.domain.apollo.fragment.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.zalrelin.messenger.domain.apollo.type.GraphQLString

public object DisplayDetailsSelections {
  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "message",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "title",
      type = GraphQLString.type
    ).build()
  )
}
