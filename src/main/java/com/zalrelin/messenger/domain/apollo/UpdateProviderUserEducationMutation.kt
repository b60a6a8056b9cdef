/*
 * Describes one GraphQL mutation that sends an UpdateProviderUserEducationInput and reads back a
 * nested result. The Apollo runtime calls serializeVariables to write the input, sends the
 * document text or its id under the operation name, then parses the reply with adapter(). The
 * selections attached by rootField() describe the response shape that the data classes below
 * model.
 */
package com.zalrelin.messenger.domain.apollo

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.zalrelin.messenger.domain.apollo.adapter.UpdateProviderUserEducationMutation_ResponseAdapter
import com.zalrelin.messenger.domain.apollo.adapter.UpdateProviderUserEducationMutation_VariablesAdapter
import com.zalrelin.messenger.domain.apollo.selections.UpdateProviderUserEducationMutationSelections
import com.zalrelin.messenger.domain.apollo.type.UpdateProviderUserEducationInput
import java.io.IOException

data class UpdateProviderUserEducationMutation(
  val input: UpdateProviderUserEducationInput
) : Mutation<UpdateProviderUserEducationMutation.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  /**
   * The root field is named "data" and typed as the schema's Mutation type; its selection set
   * comes from the __root selections object.
   */
  override fun rootField(): CompiledField = CompiledField.Builder("data",
      com.zalrelin.messenger.domain.apollo.type.Mutation.type)
      .selections(UpdateProviderUserEducationMutationSelections.__root)
      .build()

  /**
   * obj() wraps the response adapter so that it reads a whole JSON object into Data.
   */
  override fun adapter(): Adapter<Data> =
      UpdateProviderUserEducationMutation_ResponseAdapter.Data.obj()

  /**
   * Passes this to the variables adapter, which reads input from it; an IOException from the
   * writer propagates to the caller.
   */
  @Throws(IOException::class)
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters): Unit =
      UpdateProviderUserEducationMutation_VariablesAdapter.toJson(writer, customScalarAdapters, this)

  data class Data(
    val updateProviderUserEducation: UpdateProviderUserEducation
  ) : Mutation.Data

  /**
   * errorMessage and success are always present, but organization may be null.
   */
  data class UpdateProviderUserEducation(
    val errorMessage: String,
    val success: Boolean,
    val organization: Organization?
  )

  /**
   * onProviderOrganization is nullable because the document requests providerUserEducation only
   * inside an inline fragment on ProviderOrganization.
   */
  data class Organization(
    val __typename: String,
    val id: String,
    val onProviderOrganization: OnProviderOrganization?
  )

  data class OnProviderOrganization(
    val providerUserEducation: ProviderUserEducation
  )

  data class ProviderUserEducation(
    val showInboxTooltip: Boolean,
    val showContactsTooltip: Boolean,
    val showConversationDetailsButtonTooltip: Boolean,
    val showSpruceLinksInterstitial: Boolean,
    val showProfileEditingInterstitial: Boolean,
    val showAboutMeEditingInterstitial: Boolean,
    val showUpdatedToLightningInterstitial: Boolean,
    val showOutboundCallRoutingOptionsInterstitial: Boolean,
    val showMobileSoftphonesCallingPreferencePromptBeforeCall: Boolean
  )

  companion object {
    const val OPERATION_ID: String =
        "3e1c6e7f002458cb32ba3560f5d8eafaa5e794fa148b6bae2678ed892146babc"

    const val OPERATION_NAME: String = "updateProviderUserEducation"

    /**
     * ${'$'} inserts a literal dollar sign, so $input stays a GraphQL variable rather than
     * becoming a Kotlin string template.
     */
    val OPERATION_DOCUMENT: String
      get() =
          "mutation updateProviderUserEducation(${'$'}input: UpdateProviderUserEducationInput!) { updateProviderUserEducation(input: ${'$'}input) { errorMessage success organization { __typename ... on ProviderOrganization { providerUserEducation { showInboxTooltip showContactsTooltip showConversationDetailsButtonTooltip showSpruceLinksInterstitial showProfileEditingInterstitial showAboutMeEditingInterstitial showUpdatedToLightningInterstitial showOutboundCallRoutingOptionsInterstitial showMobileSoftphonesCallingPreferencePromptBeforeCall } } id } } }"
  }
}
