/*
 * Wraps the deleteContactList GraphQL mutation for the Apollo Kotlin runtime. The client reads id,
 * document and name to build the request, calls serializeVariables to write input, and decodes the
 * reply through adapter() into Data. Data holds one DeleteContactList result with a required
 * success flag and an optional error code and message. rootField gives the runtime the compiled
 * selection tree it uses to walk the response fields.
 */
package com.zalrelin.messenger.domain.apollo

import com.apollographql.apollo3.api.obj
import com.zalrelin.messenger.domain.apollo.adapter.DeleteContactListMutation_ResponseAdapter
import com.zalrelin.messenger.domain.apollo.adapter.DeleteContactListMutation_VariablesAdapter
import com.zalrelin.messenger.domain.apollo.selections.DeleteContactListMutationSelections
import com.zalrelin.messenger.domain.apollo.type.DeleteContactListErrorCode
import com.zalrelin.messenger.domain.apollo.type.DeleteContactListInput
import com.zalrelin.messenger.domain.apollo.type.Mutation
import com.apollographql.apollo3.api.json.JsonWriter

public data class DeleteContactListMutation(
  public val input: DeleteContactListInput,
) : com.apollographql.apollo3.api.Mutation<DeleteContactListMutation.Data> {
  /**
   * OPERATION_ID is a fixed hash, which Apollo can send in place of the full document when
   * persisted queries are in use.
   */
  public override fun id(): String = OPERATION_ID

  public override fun document(): String = OPERATION_DOCUMENT

  public override fun name(): String = OPERATION_NAME

  public override fun serializeVariables(writer: JsonWriter,
      customScalarAdapters: com.apollographql.apollo3.api.CustomScalarAdapters) {
    // Writes this instance's input as the $input variable, which the document declares non-null.
    DeleteContactListMutation_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  public override fun adapter(): com.apollographql.apollo3.api.Adapter<Data> =
      DeleteContactListMutation_ResponseAdapter.Data.obj()

  public override fun rootField(): com.apollographql.apollo3.api.CompiledField =
      com.apollographql.apollo3.api.CompiledField.Builder(
    name = "data",
    type = Mutation.type
  ).selections(DeleteContactListMutationSelections.__root).build()

  public data class Data(
    public val deleteContactList: DeleteContactList,
  ) : com.apollographql.apollo3.api.Mutation.Data

  /**
   * Response type for the deleteContactList operation.
   */
  public data class DeleteContactList(
    public val errorCode: DeleteContactListErrorCode?,
    public val errorMessage: String?,
    public val success: Boolean,
  )

  public companion object {
    public const val OPERATION_ID: String =
        "b9e1fb41d150016cee61db37107482eba84b79c5f7ba42bf89130e050e025215"

    /**
     * A getter, so the string is rebuilt on each access. ${'$'} emits a literal dollar sign, so
     * the text reads $input instead of starting a Kotlin string template.
     */
    public val OPERATION_DOCUMENT: String
      get() =
        "mutation deleteContactList(${'$'}input: DeleteContactListInput!) { deleteContactList(input: ${'$'}input) { errorCode errorMessage success } }"

    public const val OPERATION_NAME: String = "deleteContactList"
  }
}
