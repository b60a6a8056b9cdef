/*
 * Wraps a required list of thread assignments and an optional behavior that is omitted while
 * Absent.
 */
package com.zalrelin.messenger.domain.apollo.type

import com.apollographql.apollo3.api.Optional

data class UpdateThreadAssignmentsInput(
  val assignmentBehavior: Optional<UpdateThreadAssignmentsBehavior?> = Optional.Absent,
  val assignments: List<ThreadAssignmentInput>,
)
