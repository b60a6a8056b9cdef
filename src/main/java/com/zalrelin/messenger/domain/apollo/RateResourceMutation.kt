/*
 * Defines the rateResource GraphQL mutation for Apollo Kotlin, whose only variable is a non-null
 * RateResourceInput. serializeVariables hands the instance to the variables adapter to write that
 * input, and adapter() parses the reply into Data holding a RateResource. The reply carries only
 * status fields, with no returned entity. rootField() gives the compiled selection tree that has
 * to match OPERATION_DOCUMENT.
 */
package com.zalrelin.messenger.domain.apollo

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.zalrelin.messenger.domain.apollo.adapter.RateResourceMutation_ResponseAdapter
import com.zalrelin.messenger.domain.apollo.adapter.RateResourceMutation_VariablesAdapter
import com.zalrelin.messenger.domain.apollo.selections.RateResourceMutationSelections
import com.zalrelin.messenger.domain.apollo.type.Mutation
import com.zalrelin.messenger.domain.apollo.type.RateResourceErrorCode
import com.zalrelin.messenger.domain.apollo.type.RateResourceInput
import java.io.IOException

data class RateResourceMutation(
  val input: RateResourceInput,
) : com.apollographql.apollo3.api.Mutation<RateResourceMutation.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  @Throws(IOException::class)
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    // The adapter writes input under the $input variable named in the document.
    RateResourceMutation_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  /**
   * obj() makes the generated adapter read Data as a JSON object.
   */
  override fun adapter(): Adapter<Data> = RateResourceMutation_ResponseAdapter.Data.obj()

  data class Data(
    val rateResource: RateResource
  ) : com.apollographql.apollo3.api.Mutation.Data

  override fun rootField(): CompiledField {
    return CompiledField.Builder("data", Mutation.type)
    .selections(RateResourceMutationSelections.__root)
    .build()
  }

  /**
   * success is always present, while errorCode and errorMessage are nullable and may be absent on
   * a successful rating.
   */
  data class RateResource(
    val errorCode: RateResourceErrorCode?,
    val errorMessage: String?,
    val success: Boolean
  )

  companion object {
    /**
     * id() returns this fixed value for the operation.
     */
    const val OPERATION_ID: String = "2699a7bd87cce1c496b86c27af884d53b86006ff628892c66cf4125db43d303f"

    const val OPERATION_NAME: String = "rateResource"

    val OPERATION_DOCUMENT: String
      get() = "mutation rateResource(\$input: RateResourceInput!) { rateResource(input: \$input) { errorCode errorMessage success } }"
  }
}
