/*
 * Describes the createLead GraphQL mutation for the Apollo client. The instance holds the single
 * input variable, which serializeVariables writes through the variables adapter. adapter() decodes
 * the response JSON into Data. rootField attaches CreateLeadMutationSelections under the Mutation
 * root type, and the companion constants supply the document text, name and id that the overrides
 * return.
 */
package com.zalrelin.messenger.domain.apollo

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation as ApolloMutation
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.zalrelin.messenger.domain.apollo.adapter.CreateLeadMutation_ResponseAdapter
import com.zalrelin.messenger.domain.apollo.adapter.CreateLeadMutation_VariablesAdapter
import com.zalrelin.messenger.domain.apollo.selections.CreateLeadMutationSelections
import com.zalrelin.messenger.domain.apollo.type.CreateLeadErrorCode
import com.zalrelin.messenger.domain.apollo.type.CreateLeadInput
import com.zalrelin.messenger.domain.apollo.type.Mutation

data class CreateLeadMutation(
  val input: CreateLeadInput,
) : ApolloMutation<CreateLeadMutation.Data> {
  companion object {
    const val OPERATION_ID: String = "8b70eb6a11320706c4dc7d76c869e58ceda2048df60ed6d2bb6a40465578c98c"

    val OPERATION_DOCUMENT: String
      get() = "mutation createLead(${'$'}input: CreateLeadInput!) { createLead(input: ${'$'}input) { errorCode errorMessage success } }"

    const val OPERATION_NAME: String = "createLead"
  }

  /**
   * obj() wraps the generated Data adapter so it reads the response as a JSON object.
   */
  override fun adapter(): Adapter<Data> = CreateLeadMutation_ResponseAdapter.Data.obj()

  override fun document(): String = OPERATION_DOCUMENT

  override fun id(): String = OPERATION_ID

  override fun name(): String = OPERATION_NAME

  override fun rootField(): CompiledField = CompiledField.Builder(
      name = "data",
      type = Mutation.type
    ).selections(CreateLeadMutationSelections.__root).build()

  /**
   * Delegates to the generated variables adapter, passing this instance so its input becomes the
   * operation's variables.
   */
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    CreateLeadMutation_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  data class Data(
    val createLead: CreateLead,
  ) : ApolloMutation.Data

  /**
   * Only success is non-null; errorCode and errorMessage are nullable, so code reading this result
   * must cope with their absence.
   */
  data class CreateLead(
    val errorCode: CreateLeadErrorCode?,
    val errorMessage: String?,
    val success: Boolean,
  )
}
