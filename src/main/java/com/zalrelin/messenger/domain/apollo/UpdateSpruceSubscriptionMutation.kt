/*
 * Defines one GraphQL mutation for the Apollo Kotlin runtime, carrying a required input object as
 * its only variable. The runtime reads the operation text, name and id from this object and calls
 * serializeVariables to write input as JSON. It decodes the reply through adapter() into Data.
 * Data has a single field holding the errorCode, errorMessage and success values returned by the
 * server.
 */
package com.zalrelin.messenger.domain.apollo

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation as ApolloMutation
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.zalrelin.messenger.domain.apollo.adapter.UpdateSpruceSubscriptionMutation_ResponseAdapter
import com.zalrelin.messenger.domain.apollo.adapter.UpdateSpruceSubscriptionMutation_VariablesAdapter
import com.zalrelin.messenger.domain.apollo.selections.UpdateSpruceSubscriptionMutationSelections
import com.zalrelin.messenger.domain.apollo.type.Mutation
import com.zalrelin.messenger.domain.apollo.type.UpdateSpruceSubscriptionInput

/**
 * As a data class, two instances with equal input are equal and have the same hash code.
 */
data class UpdateSpruceSubscriptionMutation(
  val input: UpdateSpruceSubscriptionInput,
) : ApolloMutation<UpdateSpruceSubscriptionMutation.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  /**
   * Passes this instance to the variables adapter, which reads input from it; customScalarAdapters
   * is what lets any custom scalar inside the input be written.
   */
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    UpdateSpruceSubscriptionMutation_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  override fun adapter(): Adapter<Data> =
      UpdateSpruceSubscriptionMutation_ResponseAdapter.Data.obj()

  /**
   * Builds the root of the selection tree under the name "data", typed as the schema's Mutation,
   * from the precomputed selections rather than by parsing the document text.
   */
  override fun rootField(): CompiledField = CompiledField.Builder(
      name = "data",
      type = Mutation.type
  )
      .selections(UpdateSpruceSubscriptionMutationSelections.__root)
      .build()

  data class Data(
    val updateSpruceSubscription: UpdateSpruceSubscription,
  ) : ApolloMutation.Data

  /**
   * success is non-null while both error fields are nullable, so a caller can branch on success
   * and treat errorCode and errorMessage as optional detail.
   */
  data class UpdateSpruceSubscription(
    val errorCode: String?,
    val errorMessage: String?,
    val success: Boolean,
  )

  companion object {
    const val OPERATION_ID: String =
        "53c84ebc446316bff7a7eabd55e007ca36d375ecddc5272c153c0a2192f40ce4"

    const val OPERATION_NAME: String = "updateSpruceSubscription"

    /**
     * Uses a getter, so the string is returned on each access rather than held in a backing field;
     * ${'$'} emits a literal dollar sign, since a bare $ would start a Kotlin string template.
     */
    val OPERATION_DOCUMENT: String
      get() =
        "mutation updateSpruceSubscription(${'$'}input: UpdateSpruceSubscriptionInput!) { updateSpruceSubscription(input: ${'$'}input) { errorCode errorMessage success } }"
  }
}
