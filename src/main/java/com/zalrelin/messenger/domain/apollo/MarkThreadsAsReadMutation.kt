/*
 * Defines a GraphQL mutation that marks message threads as read. The variables adapter writes the
 * input as the operation's variables, and the response adapter parses the server reply into the
 * nested data classes below. The root field ties the selection set to the Mutation type, and id,
 * name and document identify the operation to the client.
 */
package com.zalrelin.messenger.domain.apollo

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.zalrelin.messenger.domain.apollo.adapter.MarkThreadsAsReadMutation_ResponseAdapter
import com.zalrelin.messenger.domain.apollo.adapter.MarkThreadsAsReadMutation_VariablesAdapter
import com.zalrelin.messenger.domain.apollo.selections.MarkThreadsAsReadMutationSelections
import com.zalrelin.messenger.domain.apollo.type.MarkThreadsAsReadInput
import com.zalrelin.messenger.domain.apollo.type.Mutation

data class MarkThreadsAsReadMutation(
  val input: MarkThreadsAsReadInput,
) : com.apollographql.apollo3.api.Mutation<MarkThreadsAsReadMutation.Data> {
  override fun id() = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  /**
   * Delegates to the generated variables adapter, which writes this instance's input under the
   * $input variable declared in the document.
   */
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    MarkThreadsAsReadMutation_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  /**
   * obj() wraps the Data adapter so that it reads its fields from a JSON object.
   */
  override fun adapter(): Adapter<Data> = MarkThreadsAsReadMutation_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField = CompiledField.Builder("data", Mutation.type)
      .selections(MarkThreadsAsReadMutationSelections.__root)
      .build()

  data class Data(
    val markThreadsAsRead: MarkThreadsAsRead,
  ) : com.apollographql.apollo3.api.Mutation.Data

  /**
   * Only success is non-null; errorCode, errorMessage, organization and threads may each be null
   * in a reply.
   */
  data class MarkThreadsAsRead(
    val errorCode: String?,
    val errorMessage: String?,
    val success: Boolean,
    val organization: Organization?,
    val threads: List<Thread>?,
  )

  data class Organization(
    val __typename: String,
    val id: String,
  )

  data class Thread(
    val id: String,
    val __typename: String,
  )

  companion object {
    const val OPERATION_ID: String = "b8e13188dfbb6e27281865115c0d98e06d44434b82a2a3d70b5852ef17723fa5"

    const val OPERATION_NAME: String = "markThreadsAsRead"

    /**
     * The ${'$'} escapes yield a literal dollar sign, so the text declares $input as a GraphQL
     * variable, the name the variables adapter writes.
     */
    val OPERATION_DOCUMENT: String
      get() = "mutation markThreadsAsRead(${'$'}input: MarkThreadsAsReadInput!) { markThreadsAsRead(input: ${'$'}input) { errorCode errorMessage success organization { __typename id } threads { id __typename } } }"
  }
}
