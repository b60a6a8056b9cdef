/*
 * Defines a GraphQL mutation that provisions a phone number from a ProvisionPhoneNumberInput and
 * reads back the affected organization's contacts, the phone number and success or error fields.
 * The Apollo runtime calls serializeVariables to write the input through the variables adapter. It
 * reads the reply through the response adapter into Data, guided by the compiled root field and
 * its selections. Each contact carries the shared ContactLight fragment alongside its __typename.
 */
package com.zalrelin.messenger.domain.apollo

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.obj
import com.zalrelin.messenger.domain.apollo.adapter.ProvisionPhoneNumberMutation_ResponseAdapter
import com.zalrelin.messenger.domain.apollo.adapter.ProvisionPhoneNumberMutation_VariablesAdapter
import com.zalrelin.messenger.domain.apollo.fragment.ContactLight
import com.zalrelin.messenger.domain.apollo.selections.ProvisionPhoneNumberMutationSelections
import com.zalrelin.messenger.domain.apollo.type.Mutation
import com.zalrelin.messenger.domain.apollo.type.ProvisionPhoneNumberErrorCode
import com.zalrelin.messenger.domain.apollo.type.ProvisionPhoneNumberInput
import java.io.IOException
import com.apollographql.apollo3.api.json.JsonWriter

data class ProvisionPhoneNumberMutation(
    val input: ProvisionPhoneNumberInput
) : com.apollographql.apollo3.api.Mutation<ProvisionPhoneNumberMutation.Data> {
    override fun id(): String = OPERATION_ID

    override fun document(): String = OPERATION_DOCUMENT

    override fun name(): String = OPERATION_NAME

    /**
     * Builds the root field named "data" of the Mutation type from the root selections, so the
     * runtime knows which fields the response contains.
     */
    override fun rootField(): CompiledField = CompiledField.Builder("data", Mutation.type).selections(ProvisionPhoneNumberMutationSelections.__root).build()

    /**
     * obj() wraps the response adapter so Data is read from and written as a JSON object.
     */
    override fun adapter(): Adapter<Data> = ProvisionPhoneNumberMutation_ResponseAdapter.Data.obj()

    @Throws(IOException::class)
    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
        // Delegates writing the input variable to the variables adapter; writer failures surface
        // as IOException.
        ProvisionPhoneNumberMutation_VariablesAdapter.toJson(writer, customScalarAdapters, this)
    }

    data class Data(
        val provisionPhoneNumber: ProvisionPhoneNumber
    ) : com.apollographql.apollo3.api.Mutation.Data

    /**
     * Only success is non-null, so callers must null-check the organization, phone number, error
     * code and message before use.
     */
    data class ProvisionPhoneNumber(
        val organization: Organization?,
        val phoneNumber: String?,
        val errorCode: ProvisionPhoneNumberErrorCode?,
        val errorMessage: String?,
        val success: Boolean
    )

    data class Organization(
        val id: String,
        val contacts: List<Contact>,
        val __typename: String
    )

    /**
     * __typename is kept next to the fragment because the query selects it right before
     * ...ContactLight.
     */
    data class Contact(
        val __typename: String,
        val contactLight: ContactLight
    )

    companion object {
        const val OPERATION_ID: String = "6b81a2251d14ff7e0b33bfa85faad45d04671db895fab47f6a292668c9b67212"

        /**
         * The text must stay in step with the selections and response adapter, which read exactly
         * these fields; it also inlines the Image, Avatar and PlainEntity fragments that
         * ContactLight reaches.
         */
        val OPERATION_DOCUMENT: String
            get() = "mutation provisionPhoneNumber(\$input: ProvisionPhoneNumberInput!) { provisionPhoneNumber(input: \$input) { organization { id contacts { __typename ...ContactLight } __typename } phoneNumber errorCode errorMessage success } }  fragment Image on Image { url }  fragment Avatar on Avatar { image { __typename ...Image } imageURL initials isSecure lightModeHexColor darkModeHexColor }  fragment PlainEntity on Entity { id displayName avatarObject { __typename ...Avatar } isGroup isInternal __typename }  fragment ContactLight on ContactInfo { id type value displayValue provisioned label owner { __typename ...PlainEntity id } callRecordingConfiguration aiTranscriptionConfiguration { voicemail { transcriptionMode customInstructions customInstructionsEnabled allowModifyTranscriptionModes allowTranscriptionModeSummarizeAndTranscribe allowModifyCustomInstructions allowModifyCustomInstructionsEnabled } callRecording { transcriptionMode customInstructions customInstructionsEnabled allowModifyTranscriptionModes allowTranscriptionModeSummarizeAndTranscribe allowModifyCustomInstructions allowModifyCustomInstructionsEnabled } } }"

        /**
         * Matches the operation name written in OPERATION_DOCUMENT.
         */
        const val OPERATION_NAME: String = "provisionPhoneNumber"
    }
}
