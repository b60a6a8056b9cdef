/*
 * Defines the GraphQL mutation that sends one AssociateInviteInput as the variable $inviteInput
 * and parses the reply into Data. Apollo writes the variables through serializeVariables, sends
 * the document text, then reads the response with adapter() against the selection tree from
 * rootField(). The reply's fields come only through the AssociateInvite fragment, so the nested
 * model keeps that fragment's object rather than its own fields.
 */
package com.zalrelin.messenger.domain.apollo

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.zalrelin.messenger.domain.apollo.adapter.AssociateInviteMutation_ResponseAdapter
import com.zalrelin.messenger.domain.apollo.adapter.AssociateInviteMutation_VariablesAdapter
import com.zalrelin.messenger.domain.apollo.selections.AssociateInviteMutationSelections
import com.zalrelin.messenger.domain.apollo.type.AssociateInviteInput
import java.io.IOException

data class AssociateInviteMutation(
  val inviteInput: AssociateInviteInput
) : Mutation<AssociateInviteMutation.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  @Throws(IOException::class)
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    // The generated variables adapter writes inviteInput under the name the document declares;
    // IOException comes from the writer.
    AssociateInviteMutation_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  /**
   * obj() wraps the field adapter so the whole Data value is read from one JSON object.
   */
  override fun adapter(): Adapter<Data> = AssociateInviteMutation_ResponseAdapter.Data.obj()

  /**
   * The selections mirror the fields in OPERATION_DOCUMENT, so a change to one must be matched in
   * the other.
   */
  override fun rootField(): CompiledField = CompiledField.Builder(
      name = "data", 
      type = com.zalrelin.messenger.domain.apollo.type.Mutation.type
  )
  .selections(selections = AssociateInviteMutationSelections.__root)
  .build()

  data class Data(
    val associateInvite: AssociateInvite
  ) : Mutation.Data

  /**
   * Payload fields are reached as associateInvite.associateInvite, because the mutation selects
   * only __typename plus the fragment spread.
   */
  data class AssociateInvite(
    val __typename: String,
    val associateInvite: com.zalrelin.messenger.domain.apollo.fragment.AssociateInvite
  )

  companion object {
    const val OPERATION_ID: String = "0178f3485f40c84d3b57616c90ae127f9251dd2bf230d677d0968dda4d82566d"
    const val OPERATION_NAME: String = "associateInvite"
    /**
     * ${'$'} yields a literal dollar sign so Kotlin does not read $inviteInput as a template;
     * ConfirmationScreen is included because AssociateInvite spreads it.
     */
    val OPERATION_DOCUMENT: String
      get() = "mutation associateInvite(${'$'}inviteInput: AssociateInviteInput!) { associateInvite(input: ${'$'}inviteInput) { __typename ...AssociateInvite } }  fragment ConfirmationScreen on AssociateInviteConfirmationScreen { body buttonText imageURL photoStyle title }  fragment AssociateInvite on AssociateInvitePayload { errorMessage errorCode success inviteType verifyPhoneNumber inviteEmail phoneNumberVerificationText accountCreationIntent confirmationScreen { __typename ...ConfirmationScreen } values { key value } }"
  }
}
