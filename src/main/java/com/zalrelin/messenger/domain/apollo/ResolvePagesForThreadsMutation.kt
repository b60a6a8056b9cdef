/*
 * Wraps the resolvePagesForThreads mutation so the Apollo client can send it and read its reply.
 * The constructor holds the single input value, and the overrides return fixed strings from the
 * companion object and delegate to separate adapters. The variables adapter writes this instance
 * out as request variables. The response adapter builds Data from the JSON reply, whose inner
 * object has the same errorCode, errorMessage and success shape as resolvePage.
 */
package com.zalrelin.messenger.domain.apollo

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation as ApolloMutation
import com.apollographql.apollo3.api.obj
import com.zalrelin.messenger.domain.apollo.adapter.ResolvePagesForThreadsMutation_ResponseAdapter
import com.zalrelin.messenger.domain.apollo.adapter.ResolvePagesForThreadsMutation_VariablesAdapter
import com.zalrelin.messenger.domain.apollo.selections.ResolvePagesForThreadsMutationSelections
import com.zalrelin.messenger.domain.apollo.type.CreatePaymentRequestErrorCode
import com.zalrelin.messenger.domain.apollo.type.Mutation
import com.zalrelin.messenger.domain.apollo.type.ResolvePagesForThreadsInput
import com.apollographql.apollo3.api.json.JsonWriter

data class ResolvePagesForThreadsMutation(
  val input: ResolvePagesForThreadsInput,
) : ApolloMutation<ResolvePagesForThreadsMutation.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    // The variables adapter reads input from this instance and writes it under the name $input
    // used in the document.
    ResolvePagesForThreadsMutation_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  override fun adapter(): Adapter<Data> = ResolvePagesForThreadsMutation_ResponseAdapter.Data.obj()

  /**
   * Names the root "data" after the reply's top-level key and attaches the selection tree starting
   * at the Mutation type, which Apollo can walk when handling the response.
   */
  override fun rootField(): CompiledField = CompiledField.Builder("data", Mutation.type)
      .selections(ResolvePagesForThreadsMutationSelections.__root)
      .build()

  data class Data(
    val resolvePagesForThreads: ResolvePagesForThreads,
  ) : ApolloMutation.Data

  data class ResolvePagesForThreads(
    val errorCode: CreatePaymentRequestErrorCode?,
    val errorMessage: String?,
    val success: Boolean,
  )

  companion object {
    const val OPERATION_ID: String = "7f9055ec393f113b6dbb65a337b79fa6550460885600a6044b664f840cd8c215"

    val OPERATION_DOCUMENT: String
      get() = "mutation resolvePagesForThreads(\$input: ResolvePagesForThreadsInput!) { resolvePagesForThreads(input: \$input) { errorCode errorMessage success } }"

    const val OPERATION_NAME: String = "resolvePagesForThreads"
  }
}
