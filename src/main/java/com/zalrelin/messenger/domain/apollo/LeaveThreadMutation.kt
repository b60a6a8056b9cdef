/*
 * Describes a GraphQL mutation that sends one LeaveThreadInput and reads back a success flag with
 * an optional error code and message. serializeVariables writes the input as $input, document or
 * id identifies the operation, and adapter() parses the reply into Data.
 */
package com.zalrelin.messenger.domain.apollo

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.zalrelin.messenger.domain.apollo.adapter.LeaveThreadMutation_ResponseAdapter
import com.zalrelin.messenger.domain.apollo.adapter.LeaveThreadMutation_VariablesAdapter
import com.zalrelin.messenger.domain.apollo.selections.LeaveThreadMutationSelections
import com.zalrelin.messenger.domain.apollo.type.LeaveThreadErrorCode
import com.zalrelin.messenger.domain.apollo.type.LeaveThreadInput

data class LeaveThreadMutation(
  val input: LeaveThreadInput
) : Mutation<LeaveThreadMutation.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters):
      Unit = LeaveThreadMutation_VariablesAdapter.toJson(writer, customScalarAdapters, this)

  /**
   * Parsing is driven by this adapter rather than by rootField, so a field added to the document
   * also needs matching changes in the response adapter and in LeaveThread.
   */
  override fun adapter(): Adapter<Data> =
      LeaveThreadMutation_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField {
    return CompiledField.Builder(
        name = "data",
        type = com.zalrelin.messenger.domain.apollo.type.Mutation.type
    ).selections(LeaveThreadMutationSelections.__root).build()
  }

  data class Data(
    val leaveThread: LeaveThread
  ) : Mutation.Data

  /**
   * success is always present; errorCode and errorMessage are nullable and need null checks.
   */
  data class LeaveThread(
    val errorCode: LeaveThreadErrorCode?,
    val errorMessage: String?,
    val success: Boolean
  )

  companion object {
    /**
     * Returned by id(); a request that sends only this id depends on the server holding the
     * matching document text.
     */
    const val OPERATION_ID: String =
        "7f70de4d6b70b0d405486c13547d11527d6cdb40a987a4ba839de5edbf1dc903"

    /**
     * The escaped dollar signs keep $input as a literal GraphQL variable reference instead of a
     * Kotlin template.
     */
    val OPERATION_DOCUMENT: String
      get() = "mutation leaveThread(\$input: LeaveThreadInput!) { leaveThread(input: \$input) { errorCode errorMessage success } }"

    const val OPERATION_NAME: String = "leaveThread"
  }
}
