/*
 * Defines a GraphQL mutation that sends one UpdatePatientEntityInfoInput and reads back a success
 * flag and an optional error message. Apollo calls id, document and name to identify the
 * operation. It calls serializeVariables to write input through the generated variables adapter,
 * and adapter to parse the reply into Data. rootField describes the same selections, taken from
 * the generated selections object, for Apollo's cache.
 */
package com.zalrelin.messenger.domain.apollo

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation as ApolloMutation
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.zalrelin.messenger.domain.apollo.adapter.UpdatePatientEntityInfoMutation_ResponseAdapter
import com.zalrelin.messenger.domain.apollo.adapter.UpdatePatientEntityInfoMutation_VariablesAdapter
import com.zalrelin.messenger.domain.apollo.selections.UpdatePatientEntityInfoMutationSelections
import com.zalrelin.messenger.domain.apollo.type.Mutation
import com.zalrelin.messenger.domain.apollo.type.UpdatePatientEntityInfoInput

data class UpdatePatientEntityInfoMutation(
  val input: UpdatePatientEntityInfoInput
) : ApolloMutation<UpdatePatientEntityInfoMutation.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  /**
   * Delegates to the generated variables adapter, passing this whole mutation so that adapter can
   * read input; nothing is written here directly.
   */
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters):
      Unit = UpdatePatientEntityInfoMutation_VariablesAdapter.toJson(writer, customScalarAdapters,
      this)

  override fun adapter(): Adapter<Data> =
      UpdatePatientEntityInfoMutation_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField = CompiledField.Builder(name = "data", type =
      Mutation.type)
      .selections(UpdatePatientEntityInfoMutationSelections.__root)
      .build()

  data class Data(
    val updatePatientEntityInfo: UpdatePatientEntityInfo
  ) : ApolloMutation.Data

  /**
   * Only success is declared non-null, so errorMessage may be null even when success is false.
   */
  data class UpdatePatientEntityInfo(
    val errorMessage: String?,
    val success: Boolean
  )

  companion object {
    const val OPERATION_ID: String =
        "ceb01928ef8c9a7ec76eff83b5017fd672767097ee56f8617657c143d0b13beb"

    /**
     * ${'$'} inserts a literal dollar sign, so the GraphQL variable $input is not read as a Kotlin
     * string template.
     */
    val OPERATION_DOCUMENT: String
      get() =
        "mutation updatePatientEntityInfo(${'$'}input: UpdatePatientEntityInfoInput!) { updatePatientEntityInfo(input: ${'$'}input) { errorMessage success } }"

    const val OPERATION_NAME: String = "updatePatientEntityInfo"
  }
}
