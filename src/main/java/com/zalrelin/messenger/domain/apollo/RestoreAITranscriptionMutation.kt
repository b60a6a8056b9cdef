/*
 * Sends a restoreAITranscription mutation through Apollo and maps its reply to Kotlin types. The
 * operation holds a RestoreAITranscriptionInput and writes it as $input via the variables adapter.
 * The fixed id, document and name come from the companion object. The reply is read by the
 * response adapter into Data, whose inner object carries success and an optional errorMessage.
 */
package com.zalrelin.messenger.domain.apollo

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation as ApolloMutation
import com.apollographql.apollo3.api.obj
import com.zalrelin.messenger.domain.apollo.adapter.RestoreAITranscriptionMutation_ResponseAdapter
import com.zalrelin.messenger.domain.apollo.adapter.RestoreAITranscriptionMutation_VariablesAdapter
import com.zalrelin.messenger.domain.apollo.selections.RestoreAITranscriptionMutationSelections
import com.zalrelin.messenger.domain.apollo.type.Mutation
import com.zalrelin.messenger.domain.apollo.type.RestoreAITranscriptionInput
import com.apollographql.apollo3.api.json.JsonWriter

data class RestoreAITranscriptionMutation(
  val input: RestoreAITranscriptionInput,
) : ApolloMutation<RestoreAITranscriptionMutation.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    RestoreAITranscriptionMutation_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  /**
   * obj() wraps the Data object adapter so it can serve as the adapter for the whole response
   * object.
   */
  override fun adapter(): Adapter<Data> = RestoreAITranscriptionMutation_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField = CompiledField.Builder("data", Mutation.type)
      .selections(RestoreAITranscriptionMutationSelections.__root)
      .build()

  data class Data(
    val restoreAITranscription: RestoreAITranscription,
  ) : ApolloMutation.Data

  /**
   * Unlike the resolve-page replies, this result has no errorCode field, so a failure can only be
   * explained through errorMessage, which may also be null.
   */
  data class RestoreAITranscription(
    val errorMessage: String?,
    val success: Boolean,
  )

  companion object {
    const val OPERATION_ID: String = "b7e9609b4c657be99e81ca6042a5109007c1417a49567e87d102e18082e445c5"

    val OPERATION_DOCUMENT: String
      get() = "mutation restoreAITranscription(\$input: RestoreAITranscriptionInput!) { restoreAITranscription(input: \$input) { errorMessage success } }"

    const val OPERATION_NAME: String = "restoreAITranscription"
  }
}
