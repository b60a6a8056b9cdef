/*
 * Describes the updateThreadAssignments mutation result. The payload splits the affected threads
 * into threadsUpdated and threadsNotUpdated, and each side is filled through the same Thread
 * detail fragment selections. The two per-thread lists hold identical content but are kept as
 * separate values, one per field. Every nested list sits above the list that uses it, because
 * object properties initialize in declaration order.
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
import com.zalrelin.messenger.domain.apollo.type.Thread
import com.zalrelin.messenger.domain.apollo.type.UpdateThreadAssignmentsErrorCode
import com.zalrelin.messenger.domain.apollo.type.UpdateThreadAssignmentsPayload

/**
 * Selections of the UpdateThreadAssignmentsMutation operation, for the normalized cache; they follow OPERATION_DOCUMENT.
 */
object UpdateThreadAssignmentsMutationSelections {
  /**
   * Threads that were not updated: __typename for the Thread type condition, the shared detail
   * fragment, and the id.
   */
  private val __threadsNotUpdated: List<CompiledSelection> = listOf(
    CompiledField.Builder("__typename", GraphQLString.type.notNull()).build(),
    CompiledFragment.Builder("Thread", listOf("Thread")).selections(ThreadDetailSelections.__root).build(),
    CompiledField.Builder("id", GraphQLID.type.notNull()).build()
  )

  /**
   * Same selections as __threadsNotUpdated, applied to the threads that were updated. A change
   * here without the matching change there would make the two sides differ in shape.
   */
  private val __threadsUpdated: List<CompiledSelection> = listOf(
    CompiledField.Builder("__typename", GraphQLString.type.notNull()).build(),
    CompiledFragment.Builder("Thread", listOf("Thread")).selections(ThreadDetailSelections.__root).build(),
    CompiledField.Builder("id", GraphQLID.type.notNull()).build()
  )

  /**
   * Both thread lists are nullable lists of non-null items, so either list may be missing
   * entirely. errorCode is typed by UpdateThreadAssignmentsErrorCode, and only success is
   * non-null.
   */
  private val __updateThreadAssignments: List<CompiledSelection> = listOf(
    CompiledField.Builder("errorCode", UpdateThreadAssignmentsErrorCode.type).build(),
    CompiledField.Builder("errorMessage", GraphQLString.type).build(),
    CompiledField.Builder("success", GraphQLBoolean.type.notNull()).build(),
    CompiledField.Builder("threadsNotUpdated", Thread.type.notNull().list())
      .selections(__threadsNotUpdated)
      .build(),
    CompiledField.Builder("threadsUpdated", Thread.type.notNull().list())
      .selections(__threadsUpdated)
      .build()
  )

  /**
   * The payload is non-null, and input comes from the variable input.
   */
  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder("updateThreadAssignments", UpdateThreadAssignmentsPayload.type.notNull())
      .arguments(listOf(CompiledArgument.Builder("input", CompiledVariable("input")).build()))
      .selections(__updateThreadAssignments)
      .build()
  )
}
