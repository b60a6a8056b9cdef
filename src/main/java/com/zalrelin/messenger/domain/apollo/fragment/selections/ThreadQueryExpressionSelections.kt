/*
 * Describes the compiled selection for a thread query expression, a value whose concrete type is
 * one of nine variants. __root selects __typename plus one fragment per variant, and each fragment
 * carries that variant's private list. Every variant list pairs its own payload, such as tags, a
 * flag, a token or entity lists, with a non-null not Boolean. The two entity-list variants reuse
 * MembershipEntitySelections.__root. All lists are declared before __root because object
 * properties initialise top to bottom.
 */
package com.zalrelin.messenger.domain.apollo.fragment.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import com.zalrelin.messenger.domain.apollo.type.Entity
import com.zalrelin.messenger.domain.apollo.type.GraphQLBoolean
import com.zalrelin.messenger.domain.apollo.type.GraphQLID
import com.zalrelin.messenger.domain.apollo.type.GraphQLString
import com.zalrelin.messenger.domain.apollo.type.ThreadQueryChannelEndpoints
import com.zalrelin.messenger.domain.apollo.type.ThreadQueryChannelType
import com.zalrelin.messenger.domain.apollo.type.ThreadQueryFlag
import com.zalrelin.messenger.domain.apollo.type.ThreadQueryThreadType

object ThreadQueryExpressionSelections {
  /**
   * Each assigned entity selects __typename, the membership entity fields through a fragment on
   * Entity, and its non-null id. Its content is identical to __groupEntities.
   */
  private val __assignedToEntities: List<CompiledSelection> = listOf(
    CompiledField.Builder(
        name = "__typename", 
        type = GraphQLString.type.notNull()
    ).build(), 
    CompiledFragment.Builder(
        typeCondition = "Entity", 
        possibleTypes = listOf(
          "Entity"
        )
    ).selections(MembershipEntitySelections.__root)
        .build(), 
    CompiledField.Builder(
        name = "id", 
        type = GraphQLID.type.notNull()
    ).build()
  )

  /**
   * The type Entity.type.notNull().list().notNull() means a non-null list whose items are also
   * non-null, so an empty list is allowed but neither the list nor any item may be null.
   */
  private val __onThreadQueryExpressionAssignedTo: List<CompiledSelection> = listOf(
    CompiledField.Builder(
        name = "assignedToEntities", 
        type = Entity.type.notNull().list().notNull()
    ).selections(__assignedToEntities)
        .build(), 
    CompiledField.Builder(
        name = "not", 
        type = GraphQLBoolean.type.notNull()
    ).build()
  )

  /**
   * Per-channel element: one channel type and a non-null list of non-null endpoint strings.
   */
  private val __channels: List<CompiledSelection> = listOf(
    CompiledField.Builder(
        name = "channel", 
        type = ThreadQueryChannelType.type.notNull()
    ).build(), 
    CompiledField.Builder(
        name = "endpoints", 
        type = GraphQLString.type.notNull().list().notNull()
    ).build()
  )

  /**
   * channels is a list of objects rather than scalars, so each element is read through __channels.
   */
  private val __onThreadQueryExpressionChannelTypes: List<CompiledSelection> = listOf(
    CompiledField.Builder(
        name = "channels", 
        type = ThreadQueryChannelEndpoints.type.notNull().list().notNull()
    ).selections(__channels)
        .build(), 
    CompiledField.Builder(
        name = "not", 
        type = GraphQLBoolean.type.notNull()
    ).build()
  )

  /**
   * Scalar-only variant: a single non-null flag value and the not Boolean.
   */
  private val __onThreadQueryExpressionFlag: List<CompiledSelection> = listOf(
    CompiledField.Builder(
        name = "flag", 
        type = ThreadQueryFlag.type.notNull()
    ).build(), 
    CompiledField.Builder(
        name = "not", 
        type = GraphQLBoolean.type.notNull()
    ).build()
  )

  /**
   * Endpoint values are plain strings here, unlike the channel variant, which groups endpoints
   * under a channel type.
   */
  private val __onThreadQueryExpressionInternalEndpoints: List<CompiledSelection> = listOf(
    CompiledField.Builder(
        name = "endpointValues", 
        type = GraphQLString.type.notNull().list().notNull()
    ).build(), 
    CompiledField.Builder(
        name = "not", 
        type = GraphQLBoolean.type.notNull()
    ).build()
  )

  /**
   * Thread tags and contact tags share field names and types. They are told apart only by the
   * __typename and the fragment they sit under.
   */
  private val __onThreadQueryExpressionTags: List<CompiledSelection> = listOf(
    CompiledField.Builder(
        name = "tags", 
        type = GraphQLString.type.notNull().list().notNull()
    ).build(), 
    CompiledField.Builder(
        name = "not", 
        type = GraphQLBoolean.type.notNull()
    ).build()
  )

  /**
   * Same fields as __onThreadQueryExpressionTags, used under the ThreadQueryExpressionContactTags
   * fragment.
   */
  private val __onThreadQueryExpressionContactTags: List<CompiledSelection> = listOf(
    CompiledField.Builder(
        name = "tags", 
        type = GraphQLString.type.notNull().list().notNull()
    ).build(), 
    CompiledField.Builder(
        name = "not", 
        type = GraphQLBoolean.type.notNull()
    ).build()
  )

  /**
   * Thread-type variant: one required ThreadQueryThreadType value and the not Boolean.
   */
  private val __onThreadQueryExpressionThreadType: List<CompiledSelection> = listOf(
    CompiledField.Builder(
        name = "threadType", 
        type = ThreadQueryThreadType.type.notNull()
    ).build(), 
    CompiledField.Builder(
        name = "not", 
        type = GraphQLBoolean.type.notNull()
    ).build()
  )

  /**
   * Token variant: a single non-null string token and the not Boolean.
   */
  private val __onThreadQueryExpressionToken: List<CompiledSelection> = listOf(
    CompiledField.Builder(
        name = "token", 
        type = GraphQLString.type.notNull()
    ).build(), 
    CompiledField.Builder(
        name = "not", 
        type = GraphQLBoolean.type.notNull()
    ).build()
  )

  /**
   * Group entities use the same membership fields and id as __assignedToEntities.
   */
  private val __groupEntities: List<CompiledSelection> = listOf(
    CompiledField.Builder(
        name = "__typename", 
        type = GraphQLString.type.notNull()
    ).build(), 
    CompiledFragment.Builder(
        typeCondition = "Entity", 
        possibleTypes = listOf(
          "Entity"
        )
    ).selections(MembershipEntitySelections.__root)
        .build(), 
    CompiledField.Builder(
        name = "id", 
        type = GraphQLID.type.notNull()
    ).build()
  )

  /**
   * Groups variant: a required list of group entities, each read through __groupEntities, plus the
   * not Boolean.
   */
  private val __onThreadQueryExpressionGroups: List<CompiledSelection> = listOf(
    CompiledField.Builder(
        name = "groupEntities", 
        type = Entity.type.notNull().list().notNull()
    ).selections(__groupEntities)
        .build(), 
    CompiledField.Builder(
        name = "not", 
        type = GraphQLBoolean.type.notNull()
    ).build()
  )

  /**
   * The root selects no shared fields besides __typename. Each possibleTypes list holds one
   * distinct name, so an expression matches at most one of the nine fragments. For example, an
   * object with __typename ThreadQueryExpressionFlag reads only flag and not.
   */
  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
        name = "__typename", 
        type = GraphQLString.type.notNull()
    ).build(), 
    CompiledFragment.Builder(
        typeCondition = "ThreadQueryExpressionAssignedTo", 
        possibleTypes = listOf(
          "ThreadQueryExpressionAssignedTo"
        )
    ).selections(__onThreadQueryExpressionAssignedTo)
        .build(), 
    CompiledFragment.Builder(
        typeCondition = "ThreadQueryExpressionChannelTypes", 
        possibleTypes = listOf(
          "ThreadQueryExpressionChannelTypes"
        )
    ).selections(__onThreadQueryExpressionChannelTypes)
        .build(), 
    CompiledFragment.Builder(
        typeCondition = "ThreadQueryExpressionFlag", 
        possibleTypes = listOf(
          "ThreadQueryExpressionFlag"
        )
    ).selections(__onThreadQueryExpressionFlag)
        .build(), 
    CompiledFragment.Builder(
        typeCondition = "ThreadQueryExpressionInternalEndpoints", 
        possibleTypes = listOf(
          "ThreadQueryExpressionInternalEndpoints"
        )
    ).selections(__onThreadQueryExpressionInternalEndpoints)
        .build(), 
    CompiledFragment.Builder(
        typeCondition = "ThreadQueryExpressionTags", 
        possibleTypes = listOf(
          "ThreadQueryExpressionTags"
        )
    ).selections(__onThreadQueryExpressionTags)
        .build(), 
    CompiledFragment.Builder(
        typeCondition = "ThreadQueryExpressionContactTags", 
        possibleTypes = listOf(
          "ThreadQueryExpressionContactTags"
        )
    ).selections(__onThreadQueryExpressionContactTags)
        .build(), 
    CompiledFragment.Builder(
        typeCondition = "ThreadQueryExpressionThreadType", 
        possibleTypes = listOf(
          "ThreadQueryExpressionThreadType"
        )
    ).selections(__onThreadQueryExpressionThreadType)
        .build(), 
    CompiledFragment.Builder(
        typeCondition = "ThreadQueryExpressionToken", 
        possibleTypes = listOf(
          "ThreadQueryExpressionToken"
        )
    ).selections(__onThreadQueryExpressionToken)
        .build(), 
    CompiledFragment.Builder(
        typeCondition = "ThreadQueryExpressionGroups", 
        possibleTypes = listOf(
          "ThreadQueryExpressionGroups"
        )
    ).selections(__onThreadQueryExpressionGroups)
        .build()
  )
}
