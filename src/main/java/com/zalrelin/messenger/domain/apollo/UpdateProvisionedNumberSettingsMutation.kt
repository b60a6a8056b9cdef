/*
 * Defines a GraphQL mutation that sends an UpdateProvisionedNumberSettingsInput to the server and
 * parses the reply into nested Kotlin data classes. The Apollo runtime calls serializeVariables to
 * write the input, sends the document text or its id, and reads the JSON reply with the adapter
 * from adapter(). rootField describes the same selection set under the Mutation type, so the
 * normalized cache can store and read the result. The reply carries a success flag, an optional
 * error code and message, and optional contact info.
 */
package com.zalrelin.messenger.domain.apollo

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation as ApolloMutation
import com.zalrelin.messenger.domain.apollo.adapter.UpdateProvisionedNumberSettingsMutation_ResponseAdapter
import com.zalrelin.messenger.domain.apollo.adapter.UpdateProvisionedNumberSettingsMutation_VariablesAdapter
import com.zalrelin.messenger.domain.apollo.fragment.Fragment_contact
import com.zalrelin.messenger.domain.apollo.selections.UpdateProvisionedNumberSettingsMutationSelections
import com.zalrelin.messenger.domain.apollo.type.Mutation
import com.zalrelin.messenger.domain.apollo.type.UpdateProvisionedNumberSettingsErrorCode
import com.zalrelin.messenger.domain.apollo.type.UpdateProvisionedNumberSettingsInput
import java.io.IOException
import com.apollographql.apollo3.api.json.JsonWriter

/**
 * Immutable request value. Because it is a data class, two mutations built from equal input
 * compare equal.
 */
data class UpdateProvisionedNumberSettingsMutation(
    val input: UpdateProvisionedNumberSettingsInput,
) : ApolloMutation<UpdateProvisionedNumberSettingsMutation.Data> {
    /**
     * Root of the parsed reply. Its single field matches the top-level selection
     * updateProvisionedNumberSettings(input: $input), which is declared non-null here.
     */
    data class Data(
        val updateProvisionedNumberSettings: UpdateProvisionedNumberSettings,
    ) : ApolloMutation.Data

    /**
     * Only success is non-null. Callers must handle a null errorCode, errorMessage or contactInfo
     * even when success is true, since no type rule ties them together.
     */
    data class UpdateProvisionedNumberSettings(
        val errorCode: UpdateProvisionedNumberSettingsErrorCode?,
        val errorMessage: String?,
        val success: Boolean,
        val contactInfo: ContactInfo?,
    )

    /**
     * Keeps __typename beside the parsed fragment because the document selects __typename together
     * with ...fragment_contact on contactInfo.
     */
    data class ContactInfo(
        val __typename: String,
        val fragment_contact: Fragment_contact,
    )

    /**
     * Returns the full document, which includes every fragment that fragment_contact reaches
     * through nested spreads.
     */
    override fun document(): String = OPERATION_DOCUMENT

    override fun name(): String = OPERATION_NAME

    override fun id(): String = OPERATION_ID

    @Throws(IOException::class)
    override fun serializeVariables(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
    ) {
        // Delegates to the variables adapter, which writes the input variable. Any IOException
        // from the writer propagates to the caller.
        UpdateProvisionedNumberSettingsMutation_VariablesAdapter.toJson(writer, customScalarAdapters, this)
    }

    /**
     * obj() wraps the Data adapter so it reads and writes Data as a nested JSON object.
     */
    override fun adapter(): Adapter<Data> = UpdateProvisionedNumberSettingsMutation_ResponseAdapter.Data.obj()

    /**
     * Builds the root field named "data" of type Mutation, carrying the generated selections that
     * mirror the document. The cache walks this tree to normalize the reply.
     */
    override fun rootField(): CompiledField = CompiledField.Builder(
        name = "data",
        type = Mutation.type
    )
        .selections(UpdateProvisionedNumberSettingsMutationSelections.__root)
        .build()

    companion object {
        // Sent in place of the document when persisted queries are used. It must stay in sync with
        // OPERATION_DOCUMENT, or the server may not recognize the operation.
        const val OPERATION_ID: String =
            "39b1067c65c9105f11594b3a5d88fb2a00d3ee5bf919943f3f4fc91938aa1ac0"

        // The escaped \$ keeps the GraphQL variable $input from being read as a Kotlin string
        // template. The getter returns the same literal on every access.
        val OPERATION_DOCUMENT: String
            get() = "mutation updateProvisionedNumberSettings(\$input: UpdateProvisionedNumberSettingsInput!) { updateProvisionedNumberSettings(input: \$input) { errorCode errorMessage success contactInfo { __typename ...fragment_contact } } }  fragment UserMedia on UserMedia { description durationInSeconds id name url usage { title } usageType }  fragment Image on Image { url }  fragment Avatar on Avatar { image { __typename ...Image } imageURL initials isSecure lightModeHexColor darkModeHexColor }  fragment Endpoint on Endpoint { channel displayValue id label addressableValue isInternal __typename }  fragment EntityDetail on Entity { id firstName middleInitial lastName description groupName displayName note shortTitle longTitle initials hasAccount hasProfile allowEdit gender genderDetail pronouns category supportedCommunicationActions dob { day month year } avatarObject { __typename ...Avatar } invitationBanner { hasPendingInvite } isGroup isPhone isInternal isAdmin saved endpoints { __typename ...Endpoint id addressableValue channel displayValue isInternal } allowAddToExistingEntity allowCreateNewEntity __typename }  fragment RalriRoEntry on RalriRoEntry { __typename ... on RalriRoEntryEntity { enabled id entity { __typename ...EntityDetail id } } ... on RalriRoEntryPhoneNumber { displayValue enabled id label number } ... on RalriRoEntrySoftphone { deviceID enabled id label lastSeenTimestamp name softphoneType } }  fragment RalriRoList on RalriRoList { allowTeammateEntries id name enabled entries { __typename ...RalriRoEntry } usage { name resourceID } __typename }  fragment PhoneTree on PhoneTree { id groupKey name created }  fragment Schedule on Schedule { enabled id name }  fragment PlainEntity on Entity { id displayName avatarObject { __typename ...Avatar } isGroup isInternal __typename }  fragment fragment_contact on ContactInfo { id type value displayValue provisioned label allowEditMembers allowEditOwner voicemailMedia { id url userMedia { __typename ...UserMedia } __typename } ralriRoList { __typename ...RalriRoList id } phoneTree { __typename ...PhoneTree } schedules { __typename ...Schedule } owner { __typename ...PlainEntity id } memberEntities { __typename ...EntityDetail id } tags entityTags autoAssignConversations silenceUnknownCallers aiTranscriptionConfiguration { voicemail { transcriptionMode customInstructions customInstructionsEnabled allowModifyTranscriptionModes allowTranscriptionModeSummarizeAndTranscribe allowModifyCustomInstructions allowModifyCustomInstructionsEnabled } callRecording { transcriptionMode customInstructions customInstructionsEnabled allowModifyTranscriptionModes allowTranscriptionModeSummarizeAndTranscribe allowModifyCustomInstructions allowModifyCustomInstructionsEnabled } } }"

        // Must equal the operation name declared at the start of OPERATION_DOCUMENT.
        const val OPERATION_NAME: String = "updateProvisionedNumberSettings"
    }
}
