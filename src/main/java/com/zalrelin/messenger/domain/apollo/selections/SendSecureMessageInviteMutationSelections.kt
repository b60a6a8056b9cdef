/*
 * Describes the result fields of the send-secure-message-invite mutation, whose single argument
 * comes from the input variable. __root points to __sendSecureMessageInvite. That list reads
 * success, an optional error code, message and details, and an optional thread. The details and
 * the thread are filled through the shared DisplayDetailsSelections and ThreadSelections fragment
 * trees.
 */
package com.zalrelin.messenger.domain.apollo.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.notNull
import com.zalrelin.messenger.domain.apollo.fragment.selections.DisplayDetailsSelections
import com.zalrelin.messenger.domain.apollo.fragment.selections.ThreadSelections
import com.zalrelin.messenger.domain.apollo.type.DisplayDetails
import com.zalrelin.messenger.domain.apollo.type.GraphQLBoolean
import com.zalrelin.messenger.domain.apollo.type.GraphQLID
import com.zalrelin.messenger.domain.apollo.type.GraphQLString
import com.zalrelin.messenger.domain.apollo.type.SendSecureMessageInviteErrorCode
import com.zalrelin.messenger.domain.apollo.type.SendSecureMessageInvitePayload

object SendSecureMessageInviteMutationSelections {
  /**
   * DisplayDetailsSelections applies only when the details object's __typename is DisplayDetails.
   */
  private val __errorMessageDetails : List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "DisplayDetails",
      possibleTypes = listOf("DisplayDetails")
    ).selections(DisplayDetailsSelections.__root).build()
  )

  /**
   * id is selected outside the Thread fragment as well, so it is part of the thread's selection
   * whatever ThreadSelections holds.
   */
  private val __thread : List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "Thread",
      possibleTypes = listOf("Thread")
    ).selections(ThreadSelections.__root).build(),
    CompiledField.Builder(
      name = "id",
      type = GraphQLID.type.notNull()
    ).build()
  )

  /**
   * success is the only non-null field, and thread and every error field are nullable, so a
   * consumer must not assume a thread comes back. Thread is fully qualified because
   * java.lang.Thread is imported by default on the JVM.
   */
  private val __sendSecureMessageInvite : List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "errorCode",
      type = SendSecureMessageInviteErrorCode.type
    ).build(),
    CompiledField.Builder(
      name = "errorMessage",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "errorMessageDetails",
      type = DisplayDetails.type
    ).selections(__errorMessageDetails).build(),
    CompiledField.Builder(
      name = "success",
      type = GraphQLBoolean.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "thread",
      type = com.zalrelin.messenger.domain.apollo.type.Thread.type
    ).selections(__thread).build()
  )

  /**
   * The input argument is bound to the operation's input variable, so the whole request body is
   * supplied per call rather than written into the tree.
   */
  val __root : List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "sendSecureMessageInvite",
      type = SendSecureMessageInvitePayload.type.notNull()
    ).arguments(listOf(
      CompiledArgument.Builder(
        name = "input",
        value = CompiledVariable("input")
      ).build()
    )).selections(__sendSecureMessageInvite).build()
  )
}
