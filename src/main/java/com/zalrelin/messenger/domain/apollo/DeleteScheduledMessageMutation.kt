/*
 * Models one GraphQL mutation that deletes a scheduled message, for the Apollo Kotlin runtime. The
 * runtime reads id, document and name to build the request, calls serializeVariables to write
 * input as the $input variable, and decodes the reply through adapter() into Data. rootField
 * describes the same reply as a field tree, starting from the data field of the Mutation type.
 */
package com.zalrelin.messenger.domain.apollo

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.obj
import com.zalrelin.messenger.domain.apollo.adapter.DeleteScheduledMessageMutation_ResponseAdapter
import com.zalrelin.messenger.domain.apollo.adapter.DeleteScheduledMessageMutation_VariablesAdapter
import com.zalrelin.messenger.domain.apollo.selections.DeleteScheduledMessageMutationSelections
import com.zalrelin.messenger.domain.apollo.type.DeleteScheduledMessageErrorCode
import com.zalrelin.messenger.domain.apollo.type.DeleteScheduledMessageInput
import com.apollographql.apollo3.api.json.JsonWriter

/**
 ** Delete a scheduled message
 */
data class DeleteScheduledMessageMutation(
  val input: DeleteScheduledMessageInput,
) : Mutation<DeleteScheduledMessageMutation.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters): Unit =
      DeleteScheduledMessageMutation_VariablesAdapter.toJson(writer, customScalarAdapters, this)

  override fun adapter(): Adapter<Data> =
      DeleteScheduledMessageMutation_ResponseAdapter.Data.obj()

  /**
   * The selections under this root must match the fields named in OPERATION_DOCUMENT (errorCode,
   * errorMessage and success), or the tree and the sent query disagree.
   */
  override fun rootField(): CompiledField = CompiledField.Builder("data",
      com.zalrelin.messenger.domain.apollo.type.Mutation.type)
      .selections(DeleteScheduledMessageMutationSelections.__root).build()

  data class Data(
    val deleteScheduledMessage: DeleteScheduledMessage,
  ) : Mutation.Data

  /**
   * The outcome is reported in this payload: success is a non-null flag, while errorCode and
   * errorMessage are nullable.
   */
  data class DeleteScheduledMessage(
    val errorCode: DeleteScheduledMessageErrorCode?,
    val errorMessage: String?,
    val success: Boolean,
  )

  companion object {
    const val OPERATION_ID: String =
        "8d73078bde9f9dbad5f021e14c398eb55e376bfbd60e08cd5214693b9ddcd423"

    /**
     * The backslashes keep $input as literal text instead of a Kotlin string template.
     */
    val OPERATION_DOCUMENT: String
      get() = "mutation deleteScheduledMessage(\$input: DeleteScheduledMessageInput!) { deleteScheduledMessage(input: \$input) { errorCode errorMessage success } }"

    const val OPERATION_NAME: String = "deleteScheduledMessage"
  }
}
