/*
 * Holds the CompletedActions fragment result: a __typename plus one nullable field for each kind
 * of completed action, each holding that kind's data.
 */
package com.zalrelin.messenger.domain.apollo.fragment

import com.apollographql.apollo3.api.Fragment

data class CompletedActions(
  val __typename: String,
  val onCompletedActionSendMessage: OnCompletedActionSendMessage?,
  val onCompletedActionApplyTags: OnCompletedActionApplyTags?,
  val onCompletedActionAssignConversation: OnCompletedActionAssignConversation?,
  val onCompletedActionArchiveConversation: OnCompletedActionArchiveConversation?,
  val onCompletedActionRemoveTags: OnCompletedActionRemoveTags?,
) : Fragment.Data {
  data class OnCompletedActionSendMessage(
    val placeholder: String?,
  )

  data class OnCompletedActionApplyTags(
    val placeholder: String?,
  )

  /**
   * Only assignedTo and archived are non-null; the other kinds carry just an optional placeholder.
   */
  data class OnCompletedActionAssignConversation(
    val assignedTo: String,
  )

  data class OnCompletedActionArchiveConversation(
    val archived: Boolean,
  )

  data class OnCompletedActionRemoveTags(
    val placeholder: String?,
  )
}
