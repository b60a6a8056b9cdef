/*
 * Holds a thread query expression fragment as Apollo Fragment.Data. Its __typename names the
 * expression's kind, and one nullable field is declared for each expression variant, each backed
 * by a nested payload class. Every variant payload pairs its values with a not flag.
 * AssignedToEntity and GroupEntity share one shape: an id and a MembershipEntity.
 */
package com.zalrelin.messenger.domain.apollo.fragment

import com.apollographql.apollo3.api.Fragment
import com.zalrelin.messenger.domain.apollo.type.ThreadQueryChannelType
import com.zalrelin.messenger.domain.apollo.type.ThreadQueryFlag
import com.zalrelin.messenger.domain.apollo.type.ThreadQueryThreadType

/**
 * Every variant field is nullable, so code that reads one must handle null when the expression is
 * of another kind.
 */
data class ThreadQueryExpression(
    val __typename: String,
    val onThreadQueryExpressionAssignedTo: OnThreadQueryExpressionAssignedTo?,
    val onThreadQueryExpressionChannelTypes: OnThreadQueryExpressionChannelTypes?,
    val onThreadQueryExpressionFlag: OnThreadQueryExpressionFlag?,
    val onThreadQueryExpressionInternalEndpoints: OnThreadQueryExpressionInternalEndpoints?,
    val onThreadQueryExpressionTags: OnThreadQueryExpressionTags?,
    val onThreadQueryExpressionContactTags: OnThreadQueryExpressionContactTags?,
    val onThreadQueryExpressionThreadType: OnThreadQueryExpressionThreadType?,
    val onThreadQueryExpressionToken: OnThreadQueryExpressionToken?,
    val onThreadQueryExpressionGroups: OnThreadQueryExpressionGroups?,
) : Fragment.Data {
  /**
   * Each assigned entity carries its own __typename, so this list can mix entity kinds.
   */
  data class OnThreadQueryExpressionAssignedTo(
      val assignedToEntities: List<AssignedToEntity>,
      val not: Boolean,
  )

  /**
   * This has the same shape as OnThreadQueryExpressionTags but is a separate type, which keeps
   * contact tag conditions apart from thread tag conditions.
   */
  data class OnThreadQueryExpressionContactTags(
      val tags: List<String>,
      val not: Boolean,
  )

  data class OnThreadQueryExpressionTags(
      val tags: List<String>,
      val not: Boolean,
  )

  data class OnThreadQueryExpressionInternalEndpoints(
      val endpointValues: List<String>,
      val not: Boolean,
  )

  /**
   * One condition can list several channel types, and each of them carries its own endpoint list.
   */
  data class OnThreadQueryExpressionChannelTypes(
      val channels: List<Channel>,
      val not: Boolean,
  )

  data class OnThreadQueryExpressionThreadType(
      val threadType: ThreadQueryThreadType,
      val not: Boolean,
  )

  data class OnThreadQueryExpressionFlag(
      val flag: ThreadQueryFlag,
      val not: Boolean,
  )

  data class OnThreadQueryExpressionGroups(
      val groupEntities: List<GroupEntity>,
      val not: Boolean,
  )

  /**
   * Unlike the list-based variants, this one holds a single string value.
   */
  data class OnThreadQueryExpressionToken(
      val token: String,
      val not: Boolean,
  )

  data class AssignedToEntity(
      val __typename: String,
      val id: String,
      val membershipEntity: MembershipEntity,
  )

  data class Channel(
      val channel: ThreadQueryChannelType,
      val endpoints: List<String>,
  )

  /**
   * GroupEntity matches AssignedToEntity field for field but stays a distinct type.
   */
  data class GroupEntity(
      val __typename: String,
      val id: String,
      val membershipEntity: MembershipEntity,
  )
}
