/*
 * Wraps the deleteSavedMessage GraphQL mutation for the Apollo Kotlin client, carrying one
 * DeleteSavedMessageInput as its only state. The client takes id(), document() and name() from the
 * companion constants and writes the input as the $input variable through serializeVariables. It
 * then decodes the reply with adapter() into Data, which reports success together with an optional
 * errorCode and errorMessage.
 */
package com.zalrelin.messenger.domain.apollo

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.zalrelin.messenger.domain.apollo.adapter.DeleteSavedMessageMutation_ResponseAdapter
import com.zalrelin.messenger.domain.apollo.adapter.DeleteSavedMessageMutation_VariablesAdapter
import com.zalrelin.messenger.domain.apollo.selections.DeleteSavedMessageMutationSelections
import com.zalrelin.messenger.domain.apollo.type.DeleteSavedMessageErrorCode
import com.zalrelin.messenger.domain.apollo.type.DeleteSavedMessageInput
import com.zalrelin.messenger.domain.apollo.type.Mutation

data class DeleteSavedMessageMutation(
  val input: DeleteSavedMessageInput,
) : com.apollographql.apollo3.api.Mutation<DeleteSavedMessageMutation.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    DeleteSavedMessageMutation_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  /**
   * obj() wraps the Data adapter as an object adapter, so the opening and closing of the response
   * JSON object are consumed around the field parsing.
   */
  override fun adapter(): Adapter<Data> = DeleteSavedMessageMutation_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField = CompiledField.Builder(name = "data", type = Mutation.type).selections(DeleteSavedMessageMutationSelections.__root).build()

  data class Data(
    val deleteSavedMessage: DeleteSavedMessage,
  ) : com.apollographql.apollo3.api.Mutation.Data

  data class DeleteSavedMessage(
    val success: Boolean,
    val errorCode: DeleteSavedMessageErrorCode?,
    val errorMessage: String?,
  )

  companion object {
    const val OPERATION_ID: String = "bb21cbf8be3135cefa5b33bc2e1c7524b9beade9b46f4138ede88af0a7adde2a"

    val OPERATION_DOCUMENT: String
      get() = "mutation deleteSavedMessage(\$input: DeleteSavedMessageInput!) { deleteSavedMessage(input: \$input) { success errorCode errorMessage } }"

    const val OPERATION_NAME: String = "deleteSavedMessage"
  }
}
