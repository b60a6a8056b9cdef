/*
 * Wraps the deleteSavedThreadQuery GraphQL mutation for the Apollo Kotlin client, holding a single
 * DeleteSavedThreadQueryInput. The overridden getters return the companion constants, and
 * serializeVariables hands the whole instance to the variables adapter to write $input. adapter()
 * turns the reply into Data, whose field carries success plus optional errorCode and errorMessage.
 * rootField() binds that selection to the Mutation root type under the key data.
 */
package com.zalrelin.messenger.domain.apollo

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.zalrelin.messenger.domain.apollo.adapter.DeleteSavedThreadQueryMutation_ResponseAdapter
import com.zalrelin.messenger.domain.apollo.adapter.DeleteSavedThreadQueryMutation_VariablesAdapter
import com.zalrelin.messenger.domain.apollo.selections.DeleteSavedThreadQueryMutationSelections
import com.zalrelin.messenger.domain.apollo.type.DeleteSavedThreadQueryInput
import com.zalrelin.messenger.domain.apollo.type.Mutation

data class DeleteSavedThreadQueryMutation(
  val input: DeleteSavedThreadQueryInput,
) : com.apollographql.apollo3.api.Mutation<DeleteSavedThreadQueryMutation.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    DeleteSavedThreadQueryMutation_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  override fun adapter(): Adapter<Data> = DeleteSavedThreadQueryMutation_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField = CompiledField.Builder(name = "data", type = Mutation.type).selections(DeleteSavedThreadQueryMutationSelections.__root).build()

  data class Data(
    val deleteSavedThreadQuery: DeleteSavedThreadQuery,
  ) : com.apollographql.apollo3.api.Mutation.Data

  data class DeleteSavedThreadQuery(
    val errorCode: String?,
    val errorMessage: String?,
    val success: Boolean,
  )

  /**
   * OPERATION_NAME matches the operation name written inside OPERATION_DOCUMENT, and id() returns
   * OPERATION_ID unchanged.
   */
  companion object {
    const val OPERATION_ID: String = "06bc090468fc2d18b33e76a5bae54b6b13efb2219996585f0efeef67113c019f"

    val OPERATION_DOCUMENT: String
      get() = "mutation deleteSavedThreadQuery(\$input: DeleteSavedThreadQueryInput!) { deleteSavedThreadQuery(input: \$input) { errorCode errorMessage success } }"

    const val OPERATION_NAME: String = "deleteSavedThreadQuery"
  }
}
