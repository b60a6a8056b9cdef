/*
 * Reads one scheduled deletion, found by the cancellationToken variable, with its flat set of
 * fields: who requested it and when, its name and type, when it is due, and whether it is canceled
 * or may be canceled. There are no fragments or nested objects below the root.
 */
package com.zalrelin.messenger.domain.apollo.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.notNull
import com.zalrelin.messenger.domain.apollo.type.GraphQLBoolean
import com.zalrelin.messenger.domain.apollo.type.GraphQLString
import com.zalrelin.messenger.domain.apollo.type.ScheduledDeletion
import com.zalrelin.messenger.domain.apollo.type.ScheduledDeletionType
import com.zalrelin.messenger.domain.apollo.type.Timestamp

/**
 * Selections of the ScheduledDeletionQuery operation, for the normalized cache; they follow OPERATION_DOCUMENT.
 */
object ScheduledDeletionQuerySelections {
  /**
   * All seven fields are non-null. requestedAt and scheduledFor use the Timestamp scalar, and
   * scheduledDeletionType uses the ScheduledDeletionType enum.
   */
  private val __scheduledDeletion: List<CompiledSelection> = listOf(
    CompiledField.Builder("allowCancel", GraphQLBoolean.type.notNull()).build(),
    CompiledField.Builder("canceled", GraphQLBoolean.type.notNull()).build(),
    CompiledField.Builder("name", GraphQLString.type.notNull()).build(),
    CompiledField.Builder("requestedAt", Timestamp.type.notNull()).build(),
    CompiledField.Builder("requestedBy", GraphQLString.type.notNull()).build(),
    CompiledField.Builder("scheduledDeletionType", ScheduledDeletionType.type.notNull()).build(),
    CompiledField.Builder("scheduledFor", Timestamp.type.notNull()).build()
  )

  /**
   * The scheduledDeletion result is non-null, and it is looked up by cancellationToken rather than
   * by an id.
   */
  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder("scheduledDeletion", ScheduledDeletion.type.notNull())
      .arguments(listOf(CompiledArgument.Builder("cancellationToken", CompiledVariable("cancellationToken")).build()))
      .selections(__scheduledDeletion)
      .build()
  )
}
