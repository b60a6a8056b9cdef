/*
 * Describes what the conversation-detail variant of the MarkThreadsAsRead mutation reads back: a
 * success flag, an optional error code and message, the organization as id and __typename, and the
 * affected threads. It differs from MarkThreadsAsReadMutationSelections only in __threads, where
 * each thread also pulls in the ThreadDetail fragment, so the response carries each thread's
 * detail fields rather than just its id.
 */
package com.zalrelin.messenger.domain.apollo.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import com.zalrelin.messenger.domain.apollo.fragment.selections.ThreadDetailSelections
import com.zalrelin.messenger.domain.apollo.type.GraphQLBoolean
import com.zalrelin.messenger.domain.apollo.type.GraphQLID
import com.zalrelin.messenger.domain.apollo.type.GraphQLString
import com.zalrelin.messenger.domain.apollo.type.MarkThreadsAsReadPayload
import com.zalrelin.messenger.domain.apollo.type.Organization
import com.zalrelin.messenger.domain.apollo.type.Thread

/**
 * Selections of the MarkThreadsAsReadConversationDetailMutation operation, for the normalized cache; they follow OPERATION_DOCUMENT.
 */
object MarkThreadsAsReadConversationDetailMutationSelections {
  private val __organization: List<CompiledSelection> = listOf(
    CompiledField.Builder("__typename", GraphQLString.type.notNull()).build(),
    CompiledField.Builder("id", GraphQLID.type.notNull()).build()
  )

  /**
   * The fragment's type condition is Thread; __typename is selected before it to match that
   * condition, and id is selected after it as well.
   */
  private val __threads: List<CompiledSelection> = listOf(
    CompiledField.Builder("__typename", GraphQLString.type.notNull()).build(),
    CompiledFragment.Builder("Thread", listOf("Thread")).selections(ThreadDetailSelections.__root).build(),
    CompiledField.Builder("id", GraphQLID.type.notNull()).build()
  )

  /**
   * errorCode is read here as a plain nullable String rather than an enum type; organization and
   * the threads list may both be null, while entries of the list may not.
   */
  private val __markThreadsAsRead: List<CompiledSelection> = listOf(
    CompiledField.Builder("errorCode", GraphQLString.type).build(),
    CompiledField.Builder("errorMessage", GraphQLString.type).build(),
    CompiledField.Builder("success", GraphQLBoolean.type.notNull()).build(),
    CompiledField.Builder("organization", Organization.type)
      .selections(__organization)
      .build(),
    CompiledField.Builder("threads", Thread.type.notNull().list())
      .selections(__threads)
      .build()
  )

  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder("markThreadsAsRead", MarkThreadsAsReadPayload.type.notNull())
      .arguments(listOf(CompiledArgument.Builder("input", CompiledVariable("input")).build()))
      .selections(__markThreadsAsRead)
      .build()
  )
}
