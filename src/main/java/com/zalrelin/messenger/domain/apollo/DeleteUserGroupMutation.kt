/*
 * Models the GraphQL mutation deleteUserGroup for the Apollo Kotlin runtime. The runtime takes the
 * id, document and name from the companion constants, writes input through the variables adapter,
 * and decodes the reply into Data, whose single field holds the result payload.
 */
package com.zalrelin.messenger.domain.apollo

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.obj
import com.zalrelin.messenger.domain.apollo.adapter.DeleteUserGroupMutation_ResponseAdapter
import com.zalrelin.messenger.domain.apollo.adapter.DeleteUserGroupMutation_VariablesAdapter
import com.zalrelin.messenger.domain.apollo.selections.DeleteUserGroupMutationSelections
import com.zalrelin.messenger.domain.apollo.type.DeleteUserGroupInput
import com.apollographql.apollo3.api.json.JsonWriter

/**
 ** Delete a UserGroup
 */
data class DeleteUserGroupMutation(
  val input: DeleteUserGroupInput,
) : Mutation<DeleteUserGroupMutation.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  /**
   * Writes this instance's input as the $input variable of the document.
   */
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters): Unit =
      DeleteUserGroupMutation_VariablesAdapter.toJson(writer, customScalarAdapters, this)

  override fun adapter(): Adapter<Data> = DeleteUserGroupMutation_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField = CompiledField.Builder("data",
      com.zalrelin.messenger.domain.apollo.type.Mutation.type)
      .selections(DeleteUserGroupMutationSelections.__root).build()

  data class Data(
    val deleteUserGroup: DeleteUserGroup,
  ) : Mutation.Data

  /**
   * Unlike the other delete payloads, this one carries no error code, so callers have only the
   * success flag and an optional message.
   */
  data class DeleteUserGroup(
    val errorMessage: String?,
    val success: Boolean,
  )

  companion object {
    const val OPERATION_ID: String =
        "aff5da6ceccc5a4f257652496351990f8d117739fbe760f15a7d25edba53030e"

    /**
     * The requested fields here must stay in step with the DeleteUserGroup class and with the
     * selections used by rootField.
     */
    val OPERATION_DOCUMENT: String
      get() = "mutation deleteUserGroup(\$input: DeleteUserGroupInput!) { deleteUserGroup(input: \$input) { errorMessage success } }"

    const val OPERATION_NAME: String = "deleteUserGroup"
  }
}
