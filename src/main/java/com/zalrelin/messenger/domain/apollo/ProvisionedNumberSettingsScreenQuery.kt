/*
 * Describes one GraphQL read for Apollo Kotlin: a contact's details plus three voicemail-related
 * settings rows for one node. The constructor holds the four operation variables. Apollo writes
 * them out through serializeVariables and parses the JSON reply through adapter() into the nested
 * Data classes, where each aliased root field becomes its own class. id(), document() and name()
 * all come from the companion constants. rootField() gives the normalized cache the selection tree
 * rooted at the Query type.
 */
package com.zalrelin.messenger.domain.apollo

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.obj
import com.zalrelin.messenger.domain.apollo.adapter.ProvisionedNumberSettingsScreenQuery_ResponseAdapter
import com.zalrelin.messenger.domain.apollo.adapter.ProvisionedNumberSettingsScreenQuery_VariablesAdapter
import com.zalrelin.messenger.domain.apollo.fragment.Fragment_contact
import com.zalrelin.messenger.domain.apollo.fragment.Setting
import com.zalrelin.messenger.domain.apollo.selections.ProvisionedNumberSettingsScreenQuerySelections
import com.zalrelin.messenger.domain.apollo.type.Query
import com.apollographql.apollo3.api.json.JsonWriter

/**
 * subkey defaults to Optional.Absent, which is not the same as Optional.Present(null): Absent lets
 * the variable be left out of the variables JSON, while Present(null) sends an explicit null. Both
 * are allowed because the document declares subkey as a nullable String.
 */
data class ProvisionedNumberSettingsScreenQuery(
    val id: String,
    val organizationID: String,
    val nodeID: String,
    val subkey: Optional<String?> = Optional.Absent,
) : com.apollographql.apollo3.api.Query<ProvisionedNumberSettingsScreenQuery.Data> {
    /**
     * Apollo can send this hash in place of the full document for persisted queries, so it has to
     * stay matched to OPERATION_DOCUMENT whenever that text changes.
     */
    override fun id() = OPERATION_ID

    override fun document() = OPERATION_DOCUMENT

    override fun name() = OPERATION_NAME

    /**
     * Delegates to the generated variables adapter, which decides how the Absent versus Present
     * subkey is written.
     */
    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
        ProvisionedNumberSettingsScreenQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)
    }

    /**
     * obj() wraps the object adapter so it reads one JSON object into a Data instance. Custom
     * scalars are resolved through the CustomScalarAdapters passed at parse time.
     */
    override fun adapter(): Adapter<Data> = ProvisionedNumberSettingsScreenQuery_ResponseAdapter.Data.obj()

    /**
     * The root field is named "data" and typed as Query, so the normalized cache can walk the same
     * selections the response adapter reads.
     */
    override fun rootField(): CompiledField =
        CompiledField.Builder("data", Query.type)
            .selections(ProvisionedNumberSettingsScreenQuerySelections.__root)
            .build()

    /**
     * Each property matches an alias in the document. The three settings rows all query the same
     * setting field with different keys, so the aliases are what keep them apart.
     */
    data class Data(
        val contact: Contact,
        val sendCallsToVoicemail: SendCallsToVoicemail,
        val transcribeVoicemail: TranscribeVoicemail,
        val voicemailOption: VoicemailOption,
    ) : com.apollographql.apollo3.api.Query.Data

    /**
     * __typename is kept next to the fragment data so the fragment's type conditions can be
     * checked against the concrete ContactInfo type.
     */
    data class Contact(
        val __typename: String,
        val fragment_contact: Fragment_contact,
    )

    /**
     * Fetched with key send_calls_to_voicemail, using the caller's subkey variable.
     */
    data class SendCallsToVoicemail(
        val __typename: String,
        val key: String,
        val subkey: String?,
        val description: String?,
        val title: String,
        val setting: Setting,
    )

    /**
     * Same shape as the other settings rows, but its subkey is a literal written into the document
     * rather than the subkey variable. Changing the constructor's subkey therefore does not change
     * which transcribe_voicemail row is returned.
     */
    data class TranscribeVoicemail(
        val __typename: String,
        val key: String,
        val subkey: String?,
        val description: String?,
        val title: String,
        val setting: Setting,
    )

    /**
     * Fetched with key voicemail_option, using the caller's subkey variable like
     * SendCallsToVoicemail.
     */
    data class VoicemailOption(
        val __typename: String,
        val key: String,
        val subkey: String?,
        val description: String?,
        val title: String,
        val setting: Setting,
    )

    companion object {
        const val OPERATION_ID = "2254450d89d37d62195c57811f230905638d639250c5c76f6f3f107a64e6a6c9"

        /**
         * Returned by name() and must equal the operation name inside OPERATION_DOCUMENT.
         */
        const val OPERATION_NAME = "ProvisionedNumberSettingsScreen"

        /**
         * ${"$"} puts a literal dollar sign into the Kotlin string for each GraphQL variable
         * reference. The text includes every fragment reached from fragment_contact and Setting,
         * so the server gets a self-contained query.
         */
        val OPERATION_DOCUMENT: String
            get() =
                "query ProvisionedNumberSettingsScreen(${"$"}id: ID!, ${"$"}organizationID: ID!, ${"$"}nodeID: String!, ${"$"}subkey: String) { contact: contact(id: ${"$"}id, organizationID: ${"$"}organizationID) { __typename ...fragment_contact } sendCallsToVoicemail: setting(key: \"send_calls_to_voicemail\", nodeID: ${"$"}nodeID, subkey: ${"$"}subkey) { __typename ...Setting key subkey description title } transcribeVoicemail: setting(key: \"transcribe_voicemail\", nodeID: ${"$"}nodeID, subkey: \"\") { __typename ...Setting key subkey description title } voicemailOption: setting(key: \"voicemail_option\", nodeID: ${"$"}nodeID, subkey: ${"$"}subkey) { __typename ...Setting key subkey description title } }  fragment UserMedia on UserMedia { description durationInSeconds id name url usage { title } usageType }  fragment Image on Image { url }  fragment Avatar on Avatar { image { __typename ...Image } imageURL initials isSecure lightModeHexColor darkModeHexColor }  fragment Endpoint on Endpoint { channel displayValue id label addressableValue isInternal __typename }  fragment EntityDetail on Entity { id firstName middleInitial lastName description groupName displayName note shortTitle longTitle initials hasAccount hasProfile allowEdit gender genderDetail pronouns category supportedCommunicationActions dob { day month year } avatarObject { __typename ...Avatar } invitationBanner { hasPendingInvite } isGroup isPhone isInternal isAdmin saved endpoints { __typename ...Endpoint id addressableValue channel displayValue isInternal } allowAddToExistingEntity allowCreateNewEntity __typename }  fragment RalriRoEntry on RalriRoEntry { __typename ... on RalriRoEntryEntity { enabled id entity { __typename ...EntityDetail id } } ... on RalriRoEntryPhoneNumber { displayValue enabled id label number } ... on RalriRoEntrySoftphone { deviceID enabled id label lastSeenTimestamp name softphoneType } }  fragment RalriRoList on RalriRoList { allowTeammateEntries id name enabled entries { __typename ...RalriRoEntry } usage { name resourceID } __typename }  fragment PhoneTree on PhoneTree { id groupKey name created }  fragment Schedule on Schedule { enabled id name }  fragment PlainEntity on Entity { id displayName avatarObject { __typename ...Avatar } isGroup isInternal __typename }  fragment fragment_contact on ContactInfo { id type value displayValue provisioned label allowEditMembers allowEditOwner voicemailMedia { id url userMedia { __typename ...UserMedia } __typename } ralriRoList { __typename ...RalriRoList id } phoneTree { __typename ...PhoneTree } schedules { __typename ...Schedule } owner { __typename ...PlainEntity id } memberEntities { __typename ...EntityDetail id } tags entityTags autoAssignConversations silenceUnknownCallers aiTranscriptionConfiguration { voicemail { transcriptionMode customInstructions customInstructionsEnabled allowModifyTranscriptionModes allowTranscriptionModeSummarizeAndTranscribe allowModifyCustomInstructions allowModifyCustomInstructionsEnabled } callRecording { transcriptionMode customInstructions customInstructionsEnabled allowModifyTranscriptionModes allowTranscriptionModeSummarizeAndTranscribe allowModifyCustomInstructions allowModifyCustomInstructionsEnabled } } }  fragment SettingValue on SettingValue { __typename key subkey ... on BooleanSettingValue { set } ... on SelectableSettingValue { items { __typename id text } } ... on StringListSettingValue { list } ... on TextSettingValue { textValue: set } ... on TypedStringListSettingValue { items { displayValue type value } } }  fragment Setting on Setting { __typename ... on SelectSetting { options { __typename allowFreeText id label } allowsMultipleSelection value { __typename ...SettingValue } } ... on BooleanSetting { value { __typename ...SettingValue } } ... on StringListSetting { value { __typename ...SettingValue } } ... on TextSetting { value { __typename ...SettingValue } } ... on TypedStringListSetting { value { __typename ...SettingValue } } key subkey description title }"
    }
}
