package com.zalrelin.messenger.domain.apollo.fragment

import com.apollographql.apollo3.api.Fragment
import com.zalrelin.messenger.domain.apollo.type.ThreadQueryChannelType
import com.zalrelin.messenger.domain.apollo.type.ThreadQueryFlag
import com.zalrelin.messenger.domain.apollo.type.ThreadQueryThreadType

/**
 * Holds a thread query expression. At most one of the on* fields is filled, the one matching the
 * concrete type named by __typename; the rest are null.
 */
data class InboxThreadQueryExpression(
  val __typename: String,
  val onThreadQueryExpressionAssignedTo: OnThreadQueryExpressionAssignedTo?,
  val onThreadQueryExpressionChannelTypes: OnThreadQueryExpressionChannelTypes?,
  val onThreadQueryExpressionThreadType: OnThreadQueryExpressionThreadType?,
  val onThreadQueryExpressionFlag: OnThreadQueryExpressionFlag?,
) : Fragment.Data {
  /**
   * ThreadQueryExpressionAssignedTo represents the assignedTo filter for a thread query.
   */
  data class OnThreadQueryExpressionAssignedTo(
    val not: Boolean,
  )

  /**
   * ThreadQueryExpressionChannelTypes represents the channel types filter for a thread query.
   */
  data class OnThreadQueryExpressionChannelTypes(
    /** a list of channel types to filter the result by. */
    val types: List<ThreadQueryChannelType>,
    val not: Boolean,
  )

  /**
   * ThreadQueryExpressionFlag represents the flag filter for a thread query.
   */
  data class OnThreadQueryExpressionFlag(
    /** a flag to filter the result by. */
    val flag: ThreadQueryFlag,
    val not: Boolean,
  )

  /**
   * ThreadQueryExpressionThreadType represents the thread type filter for a thread query.
   */
  data class OnThreadQueryExpressionThreadType(
    /** a thread type to filter the result by. */
    val threadType: ThreadQueryThreadType,
    val not: Boolean,
  )
}
