/*
 * Describes the full GraphQL query for one contact, selected by id and organizationID, returning
 * everything in fragment_contact. That covers voicemail media, the RalriRoList with its entries,
 * phone tree, schedules, owner, member entities with their endpoints, tags and AI transcription
 * settings. The Apollo runtime reads document(), id() and name() to identify the operation, calls
 * serializeVariables to write the two ID variables, and parses the reply with adapter() into Data.
 * The parsed fragment sits beside __typename in Contact, since spread fields are read from the
 * same JSON object as the type name.
 */
package com.zalrelin.messenger.domain.apollo

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.obj
import com.zalrelin.messenger.domain.apollo.adapter.ContactQuery_ResponseAdapter
import com.zalrelin.messenger.domain.apollo.adapter.ContactQuery_VariablesAdapter
import com.zalrelin.messenger.domain.apollo.fragment.Fragment_contact
import com.zalrelin.messenger.domain.apollo.selections.ContactQuerySelections
import java.io.IOException
import com.apollographql.apollo3.api.json.JsonWriter

/**
 * Both values fill the required ID! variables $id and $organizationID declared at the top of the
 * document.
 */
data class ContactQuery(
    val id: String,
    val organizationID: String,
) : Query<ContactQuery.Data> {
    companion object {
        const val OPERATION_ID: String = "72f66c05daa5299bf54b729aae5ee02c15af32bc1440c1ef06803647a1550bd7"

        /**
         * Carries every fragment reachable from fragment_contact, including the nested ones such
         * as EntityDetail inside RalriRoEntry and Endpoint inside EntityDetail. Removing a
         * definition that is still spread anywhere makes the document invalid. The getter
         * concatenates a new string on each access.
         */
        val OPERATION_DOCUMENT: String
            get() = "query Contact(\$id: ID!, \$organizationID: ID!) { " +
              "contact(id: \$id, organizationID: \$organizationID) { __typename " +
              "...fragment_contact } }  fragment UserMedia on UserMedia { description durationInSeconds id name " +
              "url usage { title } usageType }  fragment Image on Image { url }  fragment Avatar on Avatar { image { __typename " +
              "...Image } imageURL initials isSecure lightModeHexColor darkModeHexColor }  fragment Endpoint on Endpoint { channel " +
              "displayValue id label addressableValue isInternal __typename }  fragment EntityDetail on Entity { id firstName " +
              "middleInitial lastName description groupName displayName note shortTitle longTitle initials hasAccount hasProfile " +
              "allowEdit gender genderDetail pronouns category supportedCommunicationActions dob { day month year } avatarObject { __typename " +
              "...Avatar } invitationBanner { hasPendingInvite } isGroup isPhone isInternal isAdmin " +
              "saved endpoints { __typename ...Endpoint id addressableValue channel displayValue isInternal } " +
              "allowAddToExistingEntity allowCreateNewEntity __typename }  fragment RalriRoEntry on RalriRoEntry " +
              "{ __typename ... on RalriRoEntryEntity { enabled id entity { __typename ...EntityDetail id } } ... on RalriRoEntryPhoneNumber " +
              "{ displayValue enabled id label number } ... on RalriRoEntrySoftphone { deviceID enabled id label lastSeenTimestamp name " +
              "softphoneType } }  fragment RalriRoList on RalriRoList { allowTeammateEntries id name enabled entries " +
              "{ __typename ...RalriRoEntry } usage { name resourceID } __typename }  fragment PhoneTree " +
              "on PhoneTree { id groupKey name created }  fragment Schedule on Schedule { enabled id name }  " +
              "fragment PlainEntity on Entity { id displayName avatarObject { __typename ...Avatar } isGroup isInternal __typename }  " +
              "fragment fragment_contact on ContactInfo { id type value displayValue provisioned label allowEditMembers allowEditOwner " +
              "voicemailMedia { id url userMedia { __typename ...UserMedia } __typename } ralriRoList { __typename " +
              "...RalriRoList id } phoneTree { __typename ...PhoneTree } schedules { __typename ...Schedule } owner " +
              "{ __typename ...PlainEntity id } memberEntities { __typename ...EntityDetail id } tags entityTags autoAssignConversations silenceUnknownCallers " +
              "aiTranscriptionConfiguration { voicemail { transcriptionMode customInstructions customInstructionsEnabled allowModifyTranscriptionModes allowTranscriptionModeSummarizeAndTranscribe " +
              "allowModifyCustomInstructions allowModifyCustomInstructionsEnabled } callRecording { transcriptionMode customInstructions customInstructionsEnabled allowModifyTranscriptionModes " +
              "allowTranscriptionModeSummarizeAndTranscribe allowModifyCustomInstructions allowModifyCustomInstructionsEnabled } } }"

        /**
         * Must equal the name after the query keyword in OPERATION_DOCUMENT, since GraphQL rejects
         * an operation name that the document does not declare.
         */
        const val OPERATION_NAME: String = "Contact"
    }

    /**
     * __typename carries the concrete type the server returned for the contact field, and
     * fragment_contact holds the fields of the spread, read from that same object.
     */
    data class Contact(
        val __typename: String,
        val fragment_contact: Fragment_contact,
    )

    data class Data(val contact: Contact) : Query.Data

    /**
     * Only response parsing goes through this adapter; obj() adapts the generated field-by-field
     * response adapter to read a whole JSON object, while variables take the separate path in
     * serializeVariables.
     */
    override fun adapter(): Adapter<ContactQuery.Data> =
        ContactQuery_ResponseAdapter.Data.obj()

    /**
     * These three supply the text, id and name that the runtime uses to send and identify the
     * request.
     */
    override fun document(): String = OPERATION_DOCUMENT
    override fun id(): String = OPERATION_ID
    override fun name(): String = OPERATION_NAME

    /**
     * Builds the compiled selection tree rooted at the schema's Query type under the field name
     * data. The suppression is needed because the overridden member is deprecated in the Query
     * interface.
     */
    @Suppress("OVERRIDE_DEPRECATION")
    override fun rootField(): CompiledField = CompiledField.Builder(
        "data",
        com.zalrelin.messenger.domain.apollo.type.Query.type
    ).selections(ContactQuerySelections.__root).build()

    @Throws(IOException::class)
    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
        // Delegates to the generated variables adapter with this instance as the value; any
        // IOException raised by the writer propagates to the caller.
        ContactQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)
    }
}
