/*
 * Describes the updateEntityProfile GraphQL mutation, which sends one UpdateEntityProfileInput and
 * reads back only a success flag with an optional error code and message. The Apollo runtime takes
 * the identifier, text and name from the companion constants. It writes the input through the
 * variables adapter and parses the reply with the response adapter into Data and
 * UpdateEntityProfile. Unlike UpdateEntityMutation, the reply holds no entity, so nothing here
 * returns the updated profile.
 */
package com.zalrelin.messenger.domain.apollo

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.obj
import com.zalrelin.messenger.domain.apollo.adapter.UpdateEntityProfileMutation_ResponseAdapter
import com.zalrelin.messenger.domain.apollo.adapter.UpdateEntityProfileMutation_VariablesAdapter
import com.zalrelin.messenger.domain.apollo.selections.UpdateEntityProfileMutationSelections
import com.zalrelin.messenger.domain.apollo.type.Mutation
import com.zalrelin.messenger.domain.apollo.type.UpdateEntityProfileErrorCode
import com.zalrelin.messenger.domain.apollo.type.UpdateEntityProfileInput
import com.apollographql.apollo3.api.json.JsonWriter

data class UpdateEntityProfileMutation(
  val input: UpdateEntityProfileInput,
) : com.apollographql.apollo3.api.Mutation<UpdateEntityProfileMutation.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    // Hands this whole operation to the variables adapter, which reads the input property from it.
    UpdateEntityProfileMutation_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  override fun adapter(): Adapter<Data> = UpdateEntityProfileMutation_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField = CompiledField.Builder("data",
      Mutation.type).
      selections(UpdateEntityProfileMutationSelections.__root).
      build()

  data class Data(
    val updateEntityProfile: UpdateEntityProfile,
  ) : com.apollographql.apollo3.api.Mutation.Data

  /**
   * success is always present, but errorCode and errorMessage are nullable independently. A false
   * success can therefore come with neither of them set.
   */
  data class UpdateEntityProfile(
    val errorCode: UpdateEntityProfileErrorCode?,
    val errorMessage: String?,
    val success: Boolean,
  )

  companion object {
    const val OPERATION_ID: String =
        "a41e21eb1e8c7b9b3660dfb45f95aec7c12ac3e66e33ccace9478278e8644941"

    /**
     * ${"$"} yields a literal dollar sign so $input survives string templating. No fragments are
     * needed because the selection asks only for leaf fields.
     */
    val OPERATION_DOCUMENT: String =
        "mutation updateEntityProfile(${"$"}input: UpdateEntityProfileInput!) { updateEntityProfile(input: ${"$"}input) { errorCode errorMessage success } }"

    const val OPERATION_NAME: String = "updateEntityProfile"
  }
}
