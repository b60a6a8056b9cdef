/*
 * Describes an endpoint together with its owning entity and, depending on a variable, a list of
 * members. The owner sub-list spreads the plain entity fragment under an Entity condition and also
 * names id directly beside that spread. The members sub-list is cut down to id and __typename. The
 * endpoint's own scalar fields are written out in __root rather than spread from the endpoint
 * fragment.
 */
package com.zalrelin.messenger.domain.apollo.fragment.selections

import com.apollographql.apollo3.api.CompiledCondition
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import com.zalrelin.messenger.domain.apollo.type.AddressableValue
import com.zalrelin.messenger.domain.apollo.type.ChannelType
import com.zalrelin.messenger.domain.apollo.type.Entity
import com.zalrelin.messenger.domain.apollo.type.GraphQLBoolean
import com.zalrelin.messenger.domain.apollo.type.GraphQLID
import com.zalrelin.messenger.domain.apollo.type.GraphQLString

/**
 * Because __root lists the endpoint fields in place instead of spreading EndpointSelections, a
 * field added there does not show up here on its own.
 */
public object EndpointWithOwnerSelections {
  /**
   * Declared before __root, whose initializer reads it; if it were placed after __root, __root
   * would capture it uninitialized. The direct id entry is a GraphQLID, matching the entity id
   * type used in the other entity lists.
   */
  private val __owner: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "Entity",
      possibleTypes = listOf("Entity", )
    ).selections(PlainEntitySelections.__root).build(),
    CompiledField.Builder(
      name = "id",
      type = GraphQLID.type.notNull()
    ).build()
  )

  /**
   * Read only when the includeMembers variable is true, through the condition in __root. When the
   * variable is false, members is left out of the data altogether rather than returned as an empty
   * list.
   */
  private val __members: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "id",
      type = GraphQLID.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build()
  )

  /**
   * owner is the only nullable field; members is selected only when includeMembers is true. An
   * endpoint with no owner parses with owner = null.
   */
  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "channel",
      type = ChannelType.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "displayValue",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "id",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "label",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "addressableValue",
      type = AddressableValue.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "isInternal",
      type = GraphQLBoolean.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "owner",
      type = Entity.type
    ).selections(__owner).build(),
    CompiledField.Builder(
      name = "members",
      type = Entity.type.notNull().list().notNull()
    ).condition(listOf(
        CompiledCondition("includeMembers", false)
      ))
      .selections(__members).build(),
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build()
  )
}
