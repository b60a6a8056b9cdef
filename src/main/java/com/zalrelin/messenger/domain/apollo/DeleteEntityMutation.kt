/*
 * Describes the deleteEntity GraphQL mutation as an Apollo Kotlin operation built from a
 * DeleteEntityInput. Request building uses id, document and name, and serializeVariables writes
 * the input object. The response adapter parses the reply into Data, whose deleteEntity result has
 * a non-null success flag and nullable errorCode and errorMessage. rootField ties the selections
 * object to the Mutation root type, so the runtime can walk the response.
 */
package com.zalrelin.messenger.domain.apollo

import com.apollographql.apollo3.api.obj
import com.zalrelin.messenger.domain.apollo.adapter.DeleteEntityMutation_ResponseAdapter
import com.zalrelin.messenger.domain.apollo.adapter.DeleteEntityMutation_VariablesAdapter
import com.zalrelin.messenger.domain.apollo.selections.DeleteEntityMutationSelections
import com.zalrelin.messenger.domain.apollo.type.DeleteEntityErrorCode
import com.zalrelin.messenger.domain.apollo.type.DeleteEntityInput
import com.zalrelin.messenger.domain.apollo.type.Mutation
import com.apollographql.apollo3.api.json.JsonWriter

public data class DeleteEntityMutation(
  public val input: DeleteEntityInput,
) : com.apollographql.apollo3.api.Mutation<DeleteEntityMutation.Data> {
  public override fun id(): String = OPERATION_ID

  public override fun document(): String = OPERATION_DOCUMENT

  public override fun name(): String = OPERATION_NAME

  public override fun serializeVariables(writer: JsonWriter,
      customScalarAdapters: com.apollographql.apollo3.api.CustomScalarAdapters) {
    // The variables adapter writes input under the $input name, so the property and the document's
    // variable must stay in step.
    DeleteEntityMutation_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  public override fun adapter(): com.apollographql.apollo3.api.Adapter<Data> =
      DeleteEntityMutation_ResponseAdapter.Data.obj()

  public override fun rootField(): com.apollographql.apollo3.api.CompiledField =
      com.apollographql.apollo3.api.CompiledField.Builder(
    name = "data",
    type = Mutation.type
  ).selections(DeleteEntityMutationSelections.__root).build()

  /**
   * Holds one field because the document selects only deleteEntity at the root. Its shape must
   * match the selection set in OPERATION_DOCUMENT for the adapter to parse it.
   */
  public data class Data(
    public val deleteEntity: DeleteEntity,
  ) : com.apollographql.apollo3.api.Mutation.Data

  /**
   * Response type for the deleteEntity operation.
   */
  public data class DeleteEntity(
    public val errorCode: DeleteEntityErrorCode?,
    public val errorMessage: String?,
    public val success: Boolean,
  )

  public companion object {
    public const val OPERATION_ID: String =
        "f4efbaae69b661b2d5027322752a1360bcf3f457ac4546c62978a9b6524aef0b"

    /**
     * ${'$'} yields a literal dollar sign, so the query declares $input instead of starting a
     * Kotlin template.
     */
    public val OPERATION_DOCUMENT: String
      get() =
        "mutation deleteEntity(${'$'}input: DeleteEntityInput!) { deleteEntity(input: ${'$'}input) { errorCode errorMessage success } }"

    public const val OPERATION_NAME: String = "deleteEntity"
  }
}
