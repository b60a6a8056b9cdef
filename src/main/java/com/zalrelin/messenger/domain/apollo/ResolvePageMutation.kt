/*
 * Describes one resolvePage GraphQL mutation for the Apollo client. The instance carries only the
 * input. Apollo takes id(), document() and name() from the companion constants, writes variables
 * through the variables adapter and parses the reply into Data through the response adapter. The
 * reply reports success plus an optional error code and message, so callers should check success
 * first.
 */
package com.zalrelin.messenger.domain.apollo

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation as ApolloMutation
import com.apollographql.apollo3.api.obj
import com.zalrelin.messenger.domain.apollo.adapter.ResolvePageMutation_ResponseAdapter
import com.zalrelin.messenger.domain.apollo.adapter.ResolvePageMutation_VariablesAdapter
import com.zalrelin.messenger.domain.apollo.selections.ResolvePageMutationSelections
import com.zalrelin.messenger.domain.apollo.type.CreatePaymentRequestErrorCode
import com.zalrelin.messenger.domain.apollo.type.Mutation
import com.zalrelin.messenger.domain.apollo.type.ResolvePageInput
import com.apollographql.apollo3.api.json.JsonWriter

data class ResolvePageMutation(
  val input: ResolvePageInput,
) : ApolloMutation<ResolvePageMutation.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    // Passes the whole operation, so the adapter writes the input property as the $input variable
    // that the document declares.
    ResolvePageMutation_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  override fun adapter(): Adapter<Data> = ResolvePageMutation_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField = CompiledField.Builder("data", Mutation.type)
      .selections(ResolvePageMutationSelections.__root)
      .build()

  /**
   * The non-null resolvePage field matches the document's top-level selection, and the three
   * ResolvePage fields mirror its inner selection.
   */
  data class Data(
    val resolvePage: ResolvePage,
  ) : ApolloMutation.Data

  data class ResolvePage(
    val errorCode: CreatePaymentRequestErrorCode?,
    val errorMessage: String?,
    val success: Boolean,
  )

  companion object {
    const val OPERATION_ID: String = "6978fdf86579adbb9f8a4bd793c12378cce418963225fdbfb43cf638cf7d99df"

    val OPERATION_DOCUMENT: String
      get() = "mutation resolvePage(\$input: ResolvePageInput!) { resolvePage(input: \$input) { errorCode errorMessage success } }"

    const val OPERATION_NAME: String = "resolvePage"
  }
}
