/*
 * Describes the portInContacts GraphQL mutation for the Apollo client. An instance carries one
 * PortInContactsInput, which serializeVariables writes through the variables adapter, and
 * adapter() parses the reply into Data. rootField links the Mutation root type to the prebuilt
 * selection set. id, document and name return the constants in the companion object, and the
 * nested classes mirror the selection in OPERATION_DOCUMENT field for field.
 */
package com.zalrelin.messenger.domain.apollo

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.obj
import com.zalrelin.messenger.domain.apollo.adapter.PortInContactsMutation_ResponseAdapter
import com.zalrelin.messenger.domain.apollo.adapter.PortInContactsMutation_VariablesAdapter
import com.zalrelin.messenger.domain.apollo.selections.PortInContactsMutationSelections
import com.zalrelin.messenger.domain.apollo.type.Mutation
import com.zalrelin.messenger.domain.apollo.type.PortInContactsInput
import com.apollographql.apollo3.api.json.JsonWriter

data class PortInContactsMutation(
  val input: PortInContactsInput,
) : com.apollographql.apollo3.api.Mutation<PortInContactsMutation.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun adapter(): Adapter<Data> = PortInContactsMutation_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField =
    CompiledField
      .Builder(name = "data", type = Mutation.type)
      .selections(selections = PortInContactsMutationSelections.__root)
      .build()

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    PortInContactsMutation_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  data class Data(
    val portInContacts: PortInContacts,
  ) : com.apollographql.apollo3.api.Mutation.Data

  /**
   * success is non-null but the form URL and error message are nullable, so callers must
   * null-check both whatever success says.
   */
  data class PortInContacts(
    val portInContactsFormURL: String?,
    val errorMessage: String?,
    val success: Boolean,
  )

  companion object {
    const val OPERATION_ID: String = "318d3c696205124fbb980f635c31379777007707a2dbd11cfbbf04f7d806eb0d"

    val OPERATION_DOCUMENT: String
      get() = "mutation portInContacts(${'$'}input: PortInContactsInput!) { portInContacts(input: ${'$'}input) { portInContactsFormURL errorMessage success } }"

    const val OPERATION_NAME: String = "portInContacts"
  }
}
