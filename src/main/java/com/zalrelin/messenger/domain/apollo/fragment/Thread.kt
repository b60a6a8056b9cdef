package com.zalrelin.messenger.domain.apollo.fragment

import com.apollographql.apollo3.api.Fragment
import com.zalrelin.messenger.domain.apollo.type.ThreadTypeIndicator

/**
 * The Thread fragment: a conversation's summary, what the viewer may do with it, its post options
 * and its primary entity. subject, emptyStateTextMarkup and primaryEntity may be null; every other
 * field is required.
 */
data class Thread(
  val id: String,
  val lastMessageTimestamp: Int,
  val title: String,
  val subtitle: String,
  val unread: Boolean,
  val subject: String?,
  val unreadReference: Boolean,
  val allowAddMembers: Boolean,
  val allowDelete: Boolean,
  val allowInvitePatientToSecureThread: Boolean,
  val allowLeave: Boolean,
  val allowRemoveMembers: Boolean,
  val allowUpdateSubject: Boolean,
  val isPatientThread: Boolean,
  val isTeamThread: Boolean,
  val shareableDeeplink: String,
  val emptyStateTextMarkup: String?,
  val typeIndicator: ThreadTypeIndicator,
  val tags: List<String>,
  val postOptions: PostOptions,
  val primaryEntity: PrimaryEntity?,
  val __typename: String,
) : Fragment.Data {
  /**
   * The thread's post options, read through the PostOptions fragment from the same JSON object.
   */
  data class PostOptions(
    val __typename: String,
    val postOptions: com.zalrelin.messenger.domain.apollo.fragment.PostOptions,
  )

  /**
   * The entity the thread is about, with its EntityDetail fragment.
   */
  data class PrimaryEntity(
    val __typename: String,
    val id: String,
    val entityDetail: EntityDetail,
  )
}
