/*
 * Models the GraphQL mutation deleteThread for the Apollo Kotlin runtime, which sends the document
 * with the input variable and maps the reply into Data. Variables go out through the variables
 * adapter and the reply comes back through the response adapter; both are tied to this class and
 * to the field list in OPERATION_DOCUMENT.
 */
package com.zalrelin.messenger.domain.apollo

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.obj
import com.zalrelin.messenger.domain.apollo.adapter.DeleteThreadMutation_ResponseAdapter
import com.zalrelin.messenger.domain.apollo.adapter.DeleteThreadMutation_VariablesAdapter
import com.zalrelin.messenger.domain.apollo.selections.DeleteThreadMutationSelections
import com.zalrelin.messenger.domain.apollo.type.DeleteThreadErrorCode
import com.zalrelin.messenger.domain.apollo.type.DeleteThreadInput
import com.apollographql.apollo3.api.json.JsonWriter

data class DeleteThreadMutation(
  val input: DeleteThreadInput,
) : Mutation<DeleteThreadMutation.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters): Unit =
      DeleteThreadMutation_VariablesAdapter.toJson(writer, customScalarAdapters, this)

  /**
   * obj() wraps the Data adapter so the reply's object braces are read around its fields.
   */
  override fun adapter(): Adapter<Data> = DeleteThreadMutation_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField = CompiledField.Builder("data",
      com.zalrelin.messenger.domain.apollo.type.Mutation.type)
      .selections(DeleteThreadMutationSelections.__root).build()

  data class Data(
    val deleteThread: DeleteThread,
  ) : Mutation.Data

  /**
   * The outcome sits in the payload: success is always a Boolean, while errorCode and errorMessage
   * can be null.
   */
  data class DeleteThread(
    val errorCode: DeleteThreadErrorCode?,
    val errorMessage: String?,
    val success: Boolean,
  )

  companion object {
    const val OPERATION_ID: String =
        "6da8497e20489321a39e01eac0d815e46391e30c0f128c39de7f98a2933fc57e"

    /**
     * The $input variable is declared non-null, so a DeleteThreadInput must always be supplied;
     * the escaped dollar signs keep it out of Kotlin templating.
     */
    val OPERATION_DOCUMENT: String
      get() = "mutation deleteThread(\$input: DeleteThreadInput!) { deleteThread(input: \$input) { errorCode errorMessage success } }"

    const val OPERATION_NAME: String = "deleteThread"
  }
}
