/*
 * Defines a single GraphQL mutation that sends a ModifySavedThreadQueryListsOrderInput and reads
 * back a success flag with an optional error code and message. Apollo calls serializeVariables to
 * write the input and sends the document or its id. It then parses the reply through adapter()
 * into Data, whose shape the rootField selections also describe.
 */
package com.zalrelin.messenger.domain.apollo

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation as ApolloMutation
import com.apollographql.apollo3.api.obj
import com.zalrelin.messenger.domain.apollo.adapter.ModifySavedThreadQueryListsOrderMutation_ResponseAdapter
import com.zalrelin.messenger.domain.apollo.adapter.ModifySavedThreadQueryListsOrderMutation_VariablesAdapter
import com.zalrelin.messenger.domain.apollo.selections.ModifySavedThreadQueryListsOrderMutationSelections
import com.zalrelin.messenger.domain.apollo.type.ModifySavedThreadQueryListsOrderErrorCode
import com.zalrelin.messenger.domain.apollo.type.ModifySavedThreadQueryListsOrderInput
import com.zalrelin.messenger.domain.apollo.type.Mutation
import java.io.IOException
import com.apollographql.apollo3.api.json.JsonWriter

data class ModifySavedThreadQueryListsOrderMutation(
    val input: ModifySavedThreadQueryListsOrderInput,
) : ApolloMutation<ModifySavedThreadQueryListsOrderMutation.Data> {

  /**
   * Returns the fixed OPERATION_ID constant, which Apollo can send to name the operation in place
   * of the full document text.
   */
  override fun id(): String = OPERATION_ID

  override fun name(): String = OPERATION_NAME

  override fun document(): String = OPERATION_DOCUMENT

  override fun rootField(): CompiledField {
    return CompiledField.Builder(
      name = "data",
      type = Mutation.type
    )
      .selections(ModifySavedThreadQueryListsOrderMutationSelections.__root)
      .build()
  }

  override fun adapter(): Adapter<Data> {
    // obj() wraps the generated adapter so that it handles the enclosing JSON object around Data's
    // fields.
    return ModifySavedThreadQueryListsOrderMutation_ResponseAdapter.Data.obj()
  }

  @Throws(IOException::class)
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    // Writes this instance's input as the $input variable; an IOException from the writer
    // propagates to the caller.
    ModifySavedThreadQueryListsOrderMutation_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  companion object {
    const val OPERATION_ID = "20366a868fe0fc4ca8747c43e0477adc990373be9b6c77d4a9842d33362389fc"
    const val OPERATION_NAME = "modifySavedThreadQueryListsOrder"

    /**
     * This is a getter rather than a const, so the string is built on each access; ${'$'} emits a
     * literal dollar sign so that $input is not read as a Kotlin string template.
     */
    val OPERATION_DOCUMENT: String
      /* language=GraphQL */
      get() = "mutation modifySavedThreadQueryListsOrder(${'$'}input: ModifySavedThreadQueryListsOrderInput!) { modifySavedThreadQueryListsOrder(input: ${'$'}input) { errorCode errorMessage success } }"
  }

  data class Data(
    val modifySavedThreadQueryListsOrder: ModifySavedThreadQueryListsOrder,
  ) : ApolloMutation.Data

  data class ModifySavedThreadQueryListsOrder(
    val errorCode: ModifySavedThreadQueryListsOrderErrorCode?,
    val errorMessage: String?,
    val success: Boolean,
  )
}
