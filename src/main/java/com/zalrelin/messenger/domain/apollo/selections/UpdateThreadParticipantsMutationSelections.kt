/*
 * Describes the updateThreadParticipants mutation result: an optional thread, filled from the
 * Thread detail fragment selections, plus an error message and a success flag. The root field
 * passes the input variable. Inner lists are declared above __root, because object properties
 * initialize in order.
 */
package com.zalrelin.messenger.domain.apollo.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.notNull
import com.zalrelin.messenger.domain.apollo.fragment.selections.ThreadDetailSelections
import com.zalrelin.messenger.domain.apollo.type.GraphQLBoolean
import com.zalrelin.messenger.domain.apollo.type.GraphQLID
import com.zalrelin.messenger.domain.apollo.type.GraphQLString
import com.zalrelin.messenger.domain.apollo.type.Thread
import com.zalrelin.messenger.domain.apollo.type.UpdateThreadParticipantsPayload

/**
 * Selections of the UpdateThreadParticipantsMutation operation, for the normalized cache; they follow OPERATION_DOCUMENT.
 */
object UpdateThreadParticipantsMutationSelections {
  /**
   * Thread selections: __typename for the fragment's type condition, the detail fragment, and id.
   */
  private val __thread: List<CompiledSelection> = listOf(
    CompiledField.Builder("__typename", GraphQLString.type.notNull()).build(),
    CompiledFragment.Builder("Thread", listOf("Thread")).selections(ThreadDetailSelections.__root).build(),
    CompiledField.Builder("id", GraphQLID.type.notNull()).build()
  )

  /**
   * This payload has no errorCode, so failures surface only through errorMessage and success.
   * thread may be null.
   */
  private val __updateThreadParticipants: List<CompiledSelection> = listOf(
    CompiledField.Builder("thread", Thread.type)
      .selections(__thread)
      .build(),
    CompiledField.Builder("errorMessage", GraphQLString.type).build(),
    CompiledField.Builder("success", GraphQLBoolean.type.notNull()).build()
  )

  /**
   * The payload is non-null, and input resolves from the variable input.
   */
  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder("updateThreadParticipants", UpdateThreadParticipantsPayload.type.notNull())
      .arguments(listOf(CompiledArgument.Builder("input", CompiledVariable("input")).build()))
      .selections(__updateThreadParticipants)
      .build()
  )
}
