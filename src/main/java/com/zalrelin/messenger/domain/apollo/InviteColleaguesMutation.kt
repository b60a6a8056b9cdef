/*
 * Describes a GraphQL mutation that sends one InviteColleaguesInput and reads back whether the
 * invite worked, plus optional error details. The Apollo runtime calls serializeVariables to write
 * the input as the $input variable and sends the document text or its id. It then parses the
 * response through adapter() into Data, and rootField gives the selection tree that response
 * handling walks.
 */
package com.zalrelin.messenger.domain.apollo

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.zalrelin.messenger.domain.apollo.adapter.InviteColleaguesMutation_ResponseAdapter
import com.zalrelin.messenger.domain.apollo.adapter.InviteColleaguesMutation_VariablesAdapter
import com.zalrelin.messenger.domain.apollo.fragment.DisplayDetails
import com.zalrelin.messenger.domain.apollo.selections.InviteColleaguesMutationSelections
import com.zalrelin.messenger.domain.apollo.type.InviteColleaguesErrorCode
import com.zalrelin.messenger.domain.apollo.type.InviteColleaguesInput

data class InviteColleaguesMutation(
  val input: InviteColleaguesInput
) : Mutation<InviteColleaguesMutation.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters):
      Unit = InviteColleaguesMutation_VariablesAdapter.toJson(writer, customScalarAdapters, this)

  /**
   * obj() wraps the field-by-field adapter so that Data is read from, and written to, a single
   * JSON object.
   */
  override fun adapter(): Adapter<Data> =
      InviteColleaguesMutation_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField {
    return CompiledField.Builder(
        name = "data",
        type = com.zalrelin.messenger.domain.apollo.type.Mutation.type
    ).selections(InviteColleaguesMutationSelections.__root).build()
  }

  data class Data(
    val inviteColleagues: InviteColleagues
  ) : Mutation.Data

  /**
   * Only success is non-null, so callers should check it first; the three error fields can each be
   * null and need their own checks.
   */
  data class InviteColleagues(
    val errorMessageDetails: ErrorMessageDetails?,
    val errorMessage: String?,
    val errorCode: InviteColleaguesErrorCode?,
    val success: Boolean
  )

  /**
   * The document asks for __typename next to the DisplayDetails fragment spread, so this wrapper
   * carries both the concrete type name and the fragment's message and title.
   */
  data class ErrorMessageDetails(
    val __typename: String,
    val displayDetails: DisplayDetails
  )

  companion object {
    const val OPERATION_ID: String =
        "809c899b265235c170fb378347ac88783a1d31078d59cd82bd7af41f572b61ea"

    /**
     * The escaped dollar signs keep $input literal in the GraphQL text instead of starting a
     * Kotlin string template; the getter builds the string again on each read.
     */
    val OPERATION_DOCUMENT: String
      get() =
          "mutation inviteColleagues(\$input: InviteColleaguesInput!) { inviteColleagues(input: \$input) { errorMessageDetails { __typename ...DisplayDetails } errorMessage errorCode success } }  fragment DisplayDetails on DisplayDetails { message title }"

    const val OPERATION_NAME: String = "inviteColleagues"
  }
}
