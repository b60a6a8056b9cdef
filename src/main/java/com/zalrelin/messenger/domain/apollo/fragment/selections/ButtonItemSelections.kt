/*
 * Lists the fields read for a button item. Each of the six is wrapped as non-null, so none may be
 * missing or null for a complete button.
 */
package com.zalrelin.messenger.domain.apollo.fragment.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledNotNullType
import com.apollographql.apollo3.api.CompiledSelection
import com.zalrelin.messenger.domain.apollo.type.ButtonState
import com.zalrelin.messenger.domain.apollo.type.GraphQLBoolean
import com.zalrelin.messenger.domain.apollo.type.GraphQLID
import com.zalrelin.messenger.domain.apollo.type.GraphQLString

object ButtonItemSelections {
  /**
   * id uses the ID scalar, while buttonID and eventID are plain strings. state is read as a leaf
   * of type ButtonState with no sub-fields, and allowPress is a required Boolean.
   */
  val __root: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "allowPress",
          type = CompiledNotNullType(GraphQLBoolean.type)
        ).build(),
      CompiledField.Builder(
          name = "buttonID",
          type = CompiledNotNullType(GraphQLString.type)
        ).build(),
      CompiledField.Builder(
          name = "eventID",
          type = CompiledNotNullType(GraphQLString.type)
        ).build(),
      CompiledField.Builder(
          name = "id",
          type = CompiledNotNullType(GraphQLID.type)
        ).build(),
      CompiledField.Builder(
          name = "state",
          type = CompiledNotNullType(ButtonState.type)
        ).build(),
      CompiledField.Builder(
          name = "text",
          type = CompiledNotNullType(GraphQLString.type)
        ).build()
    )
}
