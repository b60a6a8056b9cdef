/*
 * Defines the deleteManagedCustomField GraphQL mutation for the Apollo Kotlin client. The client
 * builds a request from id, document and name, uses serializeVariables to write the
 * DeleteManagedCustomFieldInput, and turns the JSON reply into Data through adapter(). The single
 * result reports success, plus an optional error code and message when the server supplies them.
 * rootField builds the compiled field tree from the generated selections, which the runtime uses
 * to traverse the response.
 */
package com.zalrelin.messenger.domain.apollo

import com.apollographql.apollo3.api.obj
import com.zalrelin.messenger.domain.apollo.adapter.DeleteManagedCustomFieldMutation_ResponseAdapter
import com.zalrelin.messenger.domain.apollo.adapter.DeleteManagedCustomFieldMutation_VariablesAdapter
import com.zalrelin.messenger.domain.apollo.selections.DeleteManagedCustomFieldMutationSelections
import com.zalrelin.messenger.domain.apollo.type.DeleteManagedCustomFieldErrorCode
import com.zalrelin.messenger.domain.apollo.type.DeleteManagedCustomFieldInput
import com.zalrelin.messenger.domain.apollo.type.Mutation
import com.apollographql.apollo3.api.json.JsonWriter

public data class DeleteManagedCustomFieldMutation(
  public val input: DeleteManagedCustomFieldInput,
) : com.apollographql.apollo3.api.Mutation<DeleteManagedCustomFieldMutation.Data> {
  /**
   * Returns the fixed hash in OPERATION_ID, which Apollo can send in place of the document text
   * when persisted queries are used.
   */
  public override fun id(): String = OPERATION_ID

  public override fun document(): String = OPERATION_DOCUMENT

  public override fun name(): String = OPERATION_NAME

  public override fun serializeVariables(writer: JsonWriter,
      customScalarAdapters: com.apollographql.apollo3.api.CustomScalarAdapters) {
    // Serializes input as the non-null $input variable declared in the document.
    DeleteManagedCustomFieldMutation_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  public override fun adapter(): com.apollographql.apollo3.api.Adapter<Data> =
      DeleteManagedCustomFieldMutation_ResponseAdapter.Data.obj()

  public override fun rootField(): com.apollographql.apollo3.api.CompiledField =
      com.apollographql.apollo3.api.CompiledField.Builder(
    name = "data",
    type = Mutation.type
  ).selections(DeleteManagedCustomFieldMutationSelections.__root).build()

  /**
   * Data is non-null at the root. Within it, only success is guaranteed, while errorCode and
   * errorMessage may be null.
   */
  public data class Data(
    public val deleteManagedCustomField: DeleteManagedCustomField,
  ) : com.apollographql.apollo3.api.Mutation.Data

  /**
   * Response type for the deleteManagedCustomField operation.
   */
  public data class DeleteManagedCustomField(
    public val errorCode: DeleteManagedCustomFieldErrorCode?,
    public val errorMessage: String?,
    public val success: Boolean,
  )

  public companion object {
    public const val OPERATION_ID: String =
        "07ef6f151b703e1b68df529e3423bd269f3584ae07ccef5f42b370bd5a6f932b"

    /**
     * The getter rebuilds the string on each read. The ${'$'} form inserts a literal dollar sign
     * for the $input variable.
     */
    public val OPERATION_DOCUMENT: String
      get() =
        "mutation deleteManagedCustomField(${'$'}input: DeleteManagedCustomFieldInput!) { deleteManagedCustomField(input: ${'$'}input) { errorCode errorMessage success } }"

    public const val OPERATION_NAME: String = "deleteManagedCustomField"
  }
}
