/*
 * Wraps the deletePortInContactsRequest GraphQL mutation so the Apollo Kotlin client can send it
 * and decode the reply, holding one DeletePortInContactsRequestInput as its only state. The client
 * reads id(), document() and name() from the companion constants. It calls serializeVariables to
 * write the input as the $input variable, then parses the response with adapter() into Data.
 * Data's single field reports a non-null success flag and an optional errorMessage.
 */
package com.zalrelin.messenger.domain.apollo

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.zalrelin.messenger.domain.apollo.adapter.DeletePortInContactsRequestMutation_ResponseAdapter
import com.zalrelin.messenger.domain.apollo.adapter.DeletePortInContactsRequestMutation_VariablesAdapter
import com.zalrelin.messenger.domain.apollo.selections.DeletePortInContactsRequestMutationSelections
import com.zalrelin.messenger.domain.apollo.type.DeletePortInContactsRequestInput
import com.zalrelin.messenger.domain.apollo.type.Mutation

data class DeletePortInContactsRequestMutation(
  val input: DeletePortInContactsRequestInput,
) : com.apollographql.apollo3.api.Mutation<DeletePortInContactsRequestMutation.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    DeletePortInContactsRequestMutation_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  override fun adapter(): Adapter<Data> = DeletePortInContactsRequestMutation_ResponseAdapter.Data.obj()

  /**
   * Pairs the response key data with the Mutation schema type and the selections object's root
   * selection set, which the client can use when reading the result.
   */
  override fun rootField(): CompiledField = CompiledField.Builder(name = "data", type = Mutation.type).selections(DeletePortInContactsRequestMutationSelections.__root).build()

  data class Data(
    val deletePortInContactsRequest: DeletePortInContactsRequest,
  ) : com.apollographql.apollo3.api.Mutation.Data

  data class DeletePortInContactsRequest(
    val errorMessage: String?,
    val success: Boolean,
  )

  companion object {
    const val OPERATION_ID: String = "8b1c9dd62019d799e8dcf28ba5228bddb6ff1a3d1227cb5940c6f73100fe215e"

    /**
     * The backslash escapes Kotlin's string template, so the text sent keeps the literal $input
     * that serializeVariables fills in.
     */
    val OPERATION_DOCUMENT: String
      get() = "mutation deletePortInContactsRequest(\$input: DeletePortInContactsRequestInput!) { deletePortInContactsRequest(input: \$input) { errorMessage success } }"

    const val OPERATION_NAME: String = "deletePortInContactsRequest"
  }
}
