/*
 * Defines an Apollo GraphQL query that fetches one scheduled deletion by its cancellation token.
 * Apollo calls serializeVariables to write the token through the variables adapter and sends the
 * document text or its id. It then reads the response with the response adapter into Data, whose
 * field tree rootField describes.
 */
package com.zalrelin.messenger.domain.apollo

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query as ApolloQuery
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.zalrelin.messenger.domain.apollo.adapter.ScheduledDeletionQuery_ResponseAdapter
import com.zalrelin.messenger.domain.apollo.adapter.ScheduledDeletionQuery_VariablesAdapter
import com.zalrelin.messenger.domain.apollo.selections.ScheduledDeletionQuerySelections
import com.zalrelin.messenger.domain.apollo.type.Query
import com.zalrelin.messenger.domain.apollo.type.ScheduledDeletionType

data class ScheduledDeletionQuery(
  val cancellationToken: String,
) : ApolloQuery<ScheduledDeletionQuery.Data> {
  override fun id(): String = OPERATION_ID

  override fun name(): String = OPERATION_NAME

  override fun document(): String = OPERATION_DOCUMENT

  /**
   * Writes cancellationToken as the $cancellationToken variable, which the document declares as
   * String!, so every call must send it.
   */
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    ScheduledDeletionQuery_VariablesAdapter.toJson(writer,
        customScalarAdapters, this)
  }

  /**
   * obj() wraps the response adapter to read the JSON object for Data, so its fields must match
   * the selection set in OPERATION_DOCUMENT.
   */
  override fun adapter(): Adapter<Data> = ScheduledDeletionQuery_ResponseAdapter.Data.obj()

  /**
   * Root field "data" of type Query carries the same field selections as the document text.
   */
  override fun rootField(): CompiledField = CompiledField.Builder(
      name = "data",
      type = Query.type
  )
  .selections(ScheduledDeletionQuerySelections.__root)
  .build()

  data class Data(
    val scheduledDeletion: ScheduledDeletion,
  ) : ApolloQuery.Data

  /**
   * requestedAt and scheduledFor are decoded as Double, and the code gives them no unit.
   */
  data class ScheduledDeletion(
    val allowCancel: Boolean,
    val canceled: Boolean,
    val name: String,
    val requestedAt: Double,
    val requestedBy: String,
    val scheduledDeletionType: ScheduledDeletionType,
    val scheduledFor: Double,
  )

  companion object {
    const val OPERATION_ID: String = "164a9bfa949c1bb17752cec8685c381715fba421d95751d9546aa31229e0c522"

    /**
     * The getter builds the string on each access, and the \$ escapes keep $cancellationToken
     * literal instead of a Kotlin template.
     */
    val OPERATION_DOCUMENT: String
      get() = "query scheduledDeletion(\$cancellationToken: String!) { scheduledDeletion(cancellationToken: \$cancellationToken) { allowCancel canceled name requestedAt requestedBy scheduledDeletionType scheduledFor } }"

    const val OPERATION_NAME: String = "scheduledDeletion"
  }
}
