/*
 * Describes a GraphQL mutation that sends one AssociateAttributionInput to associateAttribution
 * and reads back errorCode, errorMessage and success. The Apollo runtime writes input as the
 * $input variable through serializeVariables, then parses the response with adapter() into Data,
 * whose single field holds the result. It asks for the same three fields as the attribution half
 * of AssociateAttributionAndInviteMutation. It declares its own nested types, so results of the
 * two operations are distinct Kotlin types.
 */
package com.zalrelin.messenger.domain.apollo

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation as ApolloMutation
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.zalrelin.messenger.domain.apollo.adapter.AssociateAttributionMutation_ResponseAdapter
import com.zalrelin.messenger.domain.apollo.adapter.AssociateAttributionMutation_VariablesAdapter
import com.zalrelin.messenger.domain.apollo.selections.AssociateAttributionMutationSelections
import com.zalrelin.messenger.domain.apollo.type.AssociateAttributionErrorCode
import com.zalrelin.messenger.domain.apollo.type.AssociateAttributionInput
import com.zalrelin.messenger.domain.apollo.type.Mutation
import java.io.IOException

data class AssociateAttributionMutation(
  val input: AssociateAttributionInput,
) : ApolloMutation<AssociateAttributionMutation.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  @Throws(IOException::class)
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    // Passes this instance so the adapter writes input under the name $input used in
    // OPERATION_DOCUMENT.
    AssociateAttributionMutation_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  override fun adapter(): Adapter<Data> = AssociateAttributionMutation_ResponseAdapter.Data.obj()

  /**
   * Builds the field tree from the generated selections, rooted at the Mutation type under the
   * name data, matching the shape that Data parses.
   */
  override fun rootField(): CompiledField =
      CompiledField.Builder(
        name = "data",
        type = Mutation.type
      ).selections(AssociateAttributionMutationSelections.__root).build()

  data class Data(
    val associateAttribution: AssociateAttribution,
  ) : ApolloMutation.Data

  data class AssociateAttribution(
    val errorCode: AssociateAttributionErrorCode?,
    val errorMessage: String?,
    val success: Boolean,
  )

  companion object {
    const val OPERATION_ID: String =
        "980ee34279df61fccf1f1acccac4df5c1f6870510aaa2374acd3fc352b262fdd"

    val OPERATION_DOCUMENT: String
      get() = "mutation associateAttribution(\$input: AssociateAttributionInput!) { associateAttribution(input: \$input) { errorCode errorMessage success } }"

    const val OPERATION_NAME: String = "associateAttribution"
  }
}
