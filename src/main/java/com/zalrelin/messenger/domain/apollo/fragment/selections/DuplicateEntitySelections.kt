/*
 * Describes, for Apollo's runtime, what a duplicate-entity fragment reads. Scalar fields sit
 * directly in __root, while the two object fields, avatarObject and members, each point to a
 * private sub-list declared above __root. The avatar list defers to the shared avatar fragment.
 * The members list stops at id and __typename, so members arrive as bare references rather than
 * full entities.
 */
package com.zalrelin.messenger.domain.apollo.fragment.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import com.zalrelin.messenger.domain.apollo.type.Avatar
import com.zalrelin.messenger.domain.apollo.type.Entity
import com.zalrelin.messenger.domain.apollo.type.GraphQLBoolean
import com.zalrelin.messenger.domain.apollo.type.GraphQLID
import com.zalrelin.messenger.domain.apollo.type.GraphQLString

public object DuplicateEntitySelections {
  /**
   * Pairs __typename with a spread limited to Avatar, so the shared avatar fields apply only when
   * the returned type name is Avatar, the single possible type listed.
   */
  private val __avatarObject: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "Avatar",
      possibleTypes = listOf("Avatar", )
    ).selections(AvatarSelections.__root).build()
  )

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
   * tags is a non-null list of non-null strings: an empty list fits, but a null list or a null
   * element does not, and members follows the same rule for entities. deleteDisallowedReason is
   * required even when allowDelete is true, so a string is always expected there.
   */
  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "id",
      type = GraphQLID.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "displayName",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "allowDelete",
      type = GraphQLBoolean.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "deleteDisallowedReason",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "tags",
      type = GraphQLString.type.notNull().list().notNull()
    ).build(),
    CompiledField.Builder(
      name = "avatarObject",
      type = Avatar.type.notNull()
    ).selections(__avatarObject).build(),
    CompiledField.Builder(
      name = "isGroup",
      type = GraphQLBoolean.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "isInternal",
      type = GraphQLBoolean.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "members",
      type = Entity.type.notNull().list().notNull()
    ).selections(__members).build(),
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build()
  )
}
