/*
 * Describes one GraphQL mutation that sends two inputs in a single request, one to
 * associateAttribution and one to associateInvite, for the Apollo Kotlin runtime. The runtime
 * takes the identifier, query text and name from the companion constants. It calls
 * serializeVariables to write both inputs as JSON variables through the generated variables
 * adapter, and uses adapter() to parse the response into Data. Data holds one nested result per
 * root field, and the invite result carries its __typename plus the fields of the AssociateInvite
 * fragment. rootField() gives the field tree used when normalizing the result.
 */
package com.zalrelin.messenger.domain.apollo

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation as ApolloMutation
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.zalrelin.messenger.domain.apollo.adapter.AssociateAttributionAndInviteMutation_ResponseAdapter
import com.zalrelin.messenger.domain.apollo.adapter.AssociateAttributionAndInviteMutation_VariablesAdapter
import com.zalrelin.messenger.domain.apollo.selections.AssociateAttributionAndInviteMutationSelections
import com.zalrelin.messenger.domain.apollo.type.AssociateAttributionErrorCode
import com.zalrelin.messenger.domain.apollo.type.AssociateAttributionInput
import com.zalrelin.messenger.domain.apollo.type.AssociateInviteInput
import com.zalrelin.messenger.domain.apollo.type.Mutation
import java.io.IOException

data class AssociateAttributionAndInviteMutation(
  val attributionInput: AssociateAttributionInput,
  val inviteInput: AssociateInviteInput,
) : ApolloMutation<AssociateAttributionAndInviteMutation.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  @Throws(IOException::class)
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    // The adapter receives this instance and reads attributionInput and inviteInput from it, and
    // these must match the $attributionInput and $inviteInput variables declared in
    // OPERATION_DOCUMENT.
    AssociateAttributionAndInviteMutation_VariablesAdapter.toJson(writer, customScalarAdapters, this
        )
  }

  override fun adapter(): Adapter<Data> =
      AssociateAttributionAndInviteMutation_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField =
      CompiledField.Builder(
        name = "data",
        type = Mutation.type
      ).selections(AssociateAttributionAndInviteMutationSelections.__root).build()

  data class Data(
    val associateAttribution: AssociateAttribution,
    val associateInvite: AssociateInvite,
  ) : ApolloMutation.Data

  /**
   * Mirrors the errorCode errorMessage success selection, where only the two error fields are
   * nullable.
   */
  data class AssociateAttribution(
    val errorCode: AssociateAttributionErrorCode?,
    val errorMessage: String?,
    val success: Boolean,
  )

  data class AssociateInvite(
    val __typename: String,
    val associateInvite: com.zalrelin.messenger.domain.apollo.fragment.AssociateInvite,
  )

  companion object {
    const val OPERATION_ID: String =
        "c290ca78fc2697c3e43e283889e10b00ef3ddc3f2f8fe6b2dd9a60b6b26f857e"

    /**
     * The text defines both fragments, ConfirmationScreen and AssociateInvite, because the
     * selection spreads AssociateInvite and that fragment in turn spreads ConfirmationScreen.
     */
    val OPERATION_DOCUMENT: String
      get() = "mutation associateAttributionAndInvite(\$attributionInput: AssociateAttributionInput!, \$inviteInput: AssociateInviteInput!) { associateAttribution(input: \$attributionInput) { errorCode errorMessage success } associateInvite(input: \$inviteInput) { __typename ...AssociateInvite } }  fragment ConfirmationScreen on AssociateInviteConfirmationScreen { body buttonText imageURL photoStyle title }  fragment AssociateInvite on AssociateInvitePayload { errorMessage errorCode success inviteType verifyPhoneNumber inviteEmail phoneNumberVerificationText accountCreationIntent confirmationScreen { __typename ...ConfirmationScreen } values { key value } }"

    const val OPERATION_NAME: String = "associateAttributionAndInvite"
  }
}
