/*
 * Describes the setPresence GraphQL mutation for the Apollo runtime, and each instance holds the
 * single input. serializeVariables writes that input through the variables adapter, adapter()
 * parses the reply into Data and SetPresence, and rootField binds the selections to the Mutation
 * type.
 */
package com.zalrelin.messenger.domain.apollo

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation as ApolloMutation
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.zalrelin.messenger.domain.apollo.adapter.SetPresenceMutation_ResponseAdapter
import com.zalrelin.messenger.domain.apollo.adapter.SetPresenceMutation_VariablesAdapter
import com.zalrelin.messenger.domain.apollo.selections.SetPresenceMutationSelections
import com.zalrelin.messenger.domain.apollo.type.Mutation
import com.zalrelin.messenger.domain.apollo.type.SetPresenceInput

data class SetPresenceMutation(
  val input: SetPresenceInput,
) : ApolloMutation<SetPresenceMutation.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    // The adapter writes the input property as the $input variable declared in OPERATION_DOCUMENT.
    SetPresenceMutation_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  override fun adapter(): Adapter<Data> = SetPresenceMutation_ResponseAdapter.Data.obj()

  /**
   * The selection tree starts at a field named data of type Mutation, which Apollo's cache uses to
   * store the result.
   */
  override fun rootField(): CompiledField = CompiledField.Builder("data", Mutation.type)
      .selections(SetPresenceMutationSelections.__root)
      .build()

  data class Data(
    val setPresence: SetPresence,
  ) : ApolloMutation.Data

  /**
   * Only success is non-null, so errorMessage must be checked for null before use.
   */
  data class SetPresence(
    val errorMessage: String?,
    val success: Boolean,
  )

  companion object {
    const val OPERATION_ID: String =
        "072546f9c114dd5e9677d6b015272e3babeb3855ade873cd871526e4318af2fa"

    /**
     * This document spreads no fragments, so it holds only the operation itself, and ${'$'} gives
     * the literal dollar sign for $input.
     */
    val OPERATION_DOCUMENT: String
      get() =
          "mutation setPresence(${'$'}input: SetPresenceInput!) { setPresence(input: ${'$'}input) { errorMessage success } }"

    const val OPERATION_NAME: String = "setPresence"
  }
}
