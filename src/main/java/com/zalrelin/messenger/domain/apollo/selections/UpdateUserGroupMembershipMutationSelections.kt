/*
 * Describes the updateUserGroupMembership mutation result. The payload may return the group entity
 * with its id, display name, edit flag and members. Each member is filled from the Entity detail
 * fragment selections. Both the group and its members are typed as Entity, so one type appears at
 * two nesting levels with different selections. Inner lists come first, because object properties
 * initialize in declaration order.
 */
package com.zalrelin.messenger.domain.apollo.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import com.zalrelin.messenger.domain.apollo.fragment.selections.EntityDetailSelections
import com.zalrelin.messenger.domain.apollo.type.Entity
import com.zalrelin.messenger.domain.apollo.type.GraphQLBoolean
import com.zalrelin.messenger.domain.apollo.type.GraphQLID
import com.zalrelin.messenger.domain.apollo.type.GraphQLString
import com.zalrelin.messenger.domain.apollo.type.UpdateUserGroupMembershipPayload

/**
 * Selections of the UpdateUserGroupMembershipMutation operation, for the normalized cache; they follow OPERATION_DOCUMENT.
 */
object UpdateUserGroupMembershipMutationSelections {
  /**
   * Per member: __typename for the Entity type condition, the detail fragment, and id.
   */
  private val __members: List<CompiledSelection> = listOf(
    CompiledField.Builder("__typename", GraphQLString.type.notNull()).build(),
    CompiledFragment.Builder("Entity", listOf("Entity")).selections(EntityDetailSelections.__root).build(),
    CompiledField.Builder("id", GraphQLID.type.notNull()).build()
  )

  /**
   * The group level reads plain fields and does not apply the fragment. members is a non-null list
   * of non-null entities, so a group with no members returns an empty list.
   */
  private val __entity: List<CompiledSelection> = listOf(
    CompiledField.Builder("id", GraphQLID.type.notNull()).build(),
    CompiledField.Builder("displayName", GraphQLString.type.notNull()).build(),
    CompiledField.Builder("allowEdit", GraphQLBoolean.type.notNull()).build(),
    CompiledField.Builder("members", Entity.type.notNull().list().notNull())
      .selections(__members)
      .build(),
    CompiledField.Builder("__typename", GraphQLString.type.notNull()).build()
  )

  /**
   * entity is nullable, and only success is non-null. No errorCode is selected.
   */
  private val __updateUserGroupMembership: List<CompiledSelection> = listOf(
    CompiledField.Builder("errorMessage", GraphQLString.type).build(),
    CompiledField.Builder("success", GraphQLBoolean.type.notNull()).build(),
    CompiledField.Builder("entity", Entity.type)
      .selections(__entity)
      .build()
  )

  /**
   * The payload is non-null, and the input argument comes from the variable input.
   */
  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder("updateUserGroupMembership", UpdateUserGroupMembershipPayload.type.notNull())
      .arguments(listOf(CompiledArgument.Builder("input", CompiledVariable("input")).build()))
      .selections(__updateUserGroupMembership)
      .build()
  )
}
