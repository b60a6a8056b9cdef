/*
 * Describes the createManagedCustomField GraphQL mutation for Apollo. serializeVariables writes
 * the input through its variables adapter, and adapter() decodes the reply into Data. In Data, the
 * nested ManagedCustomField keeps both its own directly selected fields and the model read through
 * the ManagedCustomField fragment. The document string carries the fragment definition after the
 * operation, so both are sent as one text. rootField exposes the matching selection tree under the
 * Mutation root type.
 */
package com.zalrelin.messenger.domain.apollo

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation as ApolloMutation
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.zalrelin.messenger.domain.apollo.adapter.CreateManagedCustomFieldMutation_ResponseAdapter
import com.zalrelin.messenger.domain.apollo.adapter.CreateManagedCustomFieldMutation_VariablesAdapter
import com.zalrelin.messenger.domain.apollo.selections.CreateManagedCustomFieldMutationSelections
import com.zalrelin.messenger.domain.apollo.type.CreateManagedCustomFieldErrorCode
import com.zalrelin.messenger.domain.apollo.type.CreateManagedCustomFieldInput
import com.zalrelin.messenger.domain.apollo.type.Mutation

data class CreateManagedCustomFieldMutation(
  val input: CreateManagedCustomFieldInput,
) : ApolloMutation<CreateManagedCustomFieldMutation.Data> {
  companion object {
    const val OPERATION_ID: String = "96569f2ed03c471dcc8f8d81666c19f3b18e1260b83af9f94cb7502ac1a019c2"

    val OPERATION_DOCUMENT: String
      get() = "mutation createManagedCustomField(${'$'}input: CreateManagedCustomFieldInput!) { createManagedCustomField(input: ${'$'}input) { errorCode errorMessage success managedCustomField { __typename ...ManagedCustomField id } } }  fragment ManagedCustomField on ManagedCustomField { id name __typename }"

    const val OPERATION_NAME: String = "createManagedCustomField"
  }

  override fun adapter(): Adapter<Data> = CreateManagedCustomFieldMutation_ResponseAdapter.Data.obj()

  override fun document(): String = OPERATION_DOCUMENT

  override fun id(): String = OPERATION_ID

  override fun name(): String = OPERATION_NAME

  override fun rootField(): CompiledField = CompiledField.Builder(
      name = "data",
      type = Mutation.type
    ).selections(CreateManagedCustomFieldMutationSelections.__root).build()

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    CreateManagedCustomFieldMutation_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  data class Data(
    val createManagedCustomField: CreateManagedCustomField,
  ) : ApolloMutation.Data

  data class CreateManagedCustomField(
    val errorCode: CreateManagedCustomFieldErrorCode?,
    val errorMessage: String?,
    val success: Boolean,
    val managedCustomField: ManagedCustomField?,
  )

  /**
   * Pairs the directly selected __typename and id with the fragment model, which holds its own id,
   * name and __typename from the fragment's selection.
   */
  data class ManagedCustomField(
    val __typename: String,
    val id: String,
    val managedCustomField: com.zalrelin.messenger.domain.apollo.fragment.ManagedCustomField,
  )
}
