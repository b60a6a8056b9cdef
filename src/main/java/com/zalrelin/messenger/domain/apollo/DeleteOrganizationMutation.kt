/*
 * Describes a GraphQL mutation that deletes an organization, taking a single required
 * DeleteOrganizationInput. It follows the same pattern as the other mutations: the companion
 * constants give the id, name and document, and variables are written by the generated variables
 * adapter. The response is read by the generated response adapter into Data, then
 * DeleteOrganization, whose four fields match the selection in the document.
 */
package com.zalrelin.messenger.domain.apollo

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.obj
import com.zalrelin.messenger.domain.apollo.adapter.DeleteOrganizationMutation_ResponseAdapter
import com.zalrelin.messenger.domain.apollo.adapter.DeleteOrganizationMutation_VariablesAdapter
import com.zalrelin.messenger.domain.apollo.selections.DeleteOrganizationMutationSelections
import com.zalrelin.messenger.domain.apollo.type.DeleteOrganizationInput
import com.zalrelin.messenger.domain.apollo.type.Mutation
import com.apollographql.apollo3.api.json.JsonWriter

data class DeleteOrganizationMutation(
  val input: DeleteOrganizationInput,
) : com.apollographql.apollo3.api.Mutation<DeleteOrganizationMutation.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  /**
   * Writes input through the generated adapter; there are no optional variables to omit here.
   */
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    DeleteOrganizationMutation_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  override fun adapter(): Adapter<Data> = DeleteOrganizationMutation_ResponseAdapter.Data.obj()

  /**
   * The root field is named "data" and typed Mutation, with the operation's root selections as its
   * children, mirroring the response's top level.
   */
  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = Mutation.type
  )
    .selections(DeleteOrganizationMutationSelections.__root)
    .build()

  data class Data(
    val deleteOrganization: DeleteOrganization,
  ) : com.apollographql.apollo3.api.Mutation.Data

  /**
   * Only success is non-nullable; errorMessage, cancellationToken and scheduledFor may each be
   * null. scheduledFor is read as a Double, so any conversion to a time value is left to the
   * caller.
   */
  data class DeleteOrganization(
    val errorMessage: String?,
    val success: Boolean,
    val cancellationToken: String?,
    val scheduledFor: Double?,
  )

  companion object {
    const val OPERATION_ID: String =
        "98d1da9c41064d2ef8b8d54f8e559bb8492c1d1039d0a528740d8a23e73225b5"

    const val OPERATION_NAME: String = "deleteOrganization"

    /**
     * ${'$'} produces a literal dollar sign in the variable declaration. The four selected fields
     * must stay in the same set as the DeleteOrganization properties and the response adapter.
     */
    val OPERATION_DOCUMENT: String
      get() = "mutation deleteOrganization(${'$'}input: DeleteOrganizationInput!) { deleteOrganization(input: ${'$'}input) { errorMessage success cancellationToken scheduledFor } }"
  }
}
