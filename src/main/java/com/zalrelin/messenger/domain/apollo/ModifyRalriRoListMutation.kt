package com.zalrelin.messenger.domain.apollo

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.zalrelin.messenger.domain.apollo.adapter.ModifyRalriRoListMutation_ResponseAdapter
import com.zalrelin.messenger.domain.apollo.adapter.ModifyRalriRoListMutation_VariablesAdapter
import com.zalrelin.messenger.domain.apollo.selections.ModifyRalriRoListMutationSelections
import com.zalrelin.messenger.domain.apollo.type.ModifyRalriRoListInput
import com.zalrelin.messenger.domain.apollo.type.Mutation
import com.zalrelin.messenger.domain.apollo.type.UpdateRalriRoListErrorCode

/**
 * Apollo operation that replaces a numbers-to-ring list and returns the updated list plus success
 * and error details.
 */
data class ModifyRalriRoListMutation(
    val input: ModifyRalriRoListInput,
) : com.apollographql.apollo3.api.Mutation<ModifyRalriRoListMutation.Data> {
    data class Data(val modifyRalriRoList: ModifyRalriRoList) :
        com.apollographql.apollo3.api.Mutation.Data

    /**
     * ralriRoList is nullable, so a failed call can leave it absent even when errorCode is
     * null; check success first.
     */
    data class ModifyRalriRoList(
        val ralriRoList: RalriRoList?,
        val errorCode: UpdateRalriRoListErrorCode?,
        val errorMessage: String?,
        val success: Boolean,
    )

    /**
     * __typename and id are selected alongside the fragment so the normalized cache can key the
     * list object; the fragment data is nested under ralriRoList.
     */
    data class RalriRoList(
        val __typename: String,
        val id: String,
        val ralriRoList: com.zalrelin.messenger.domain.apollo.fragment.RalriRoList,
    )

    companion object {
        const val OPERATION_ID = "001ccd1b8fc2b19a43956626caaa73376371b5d887f2b971fff6bedcaab9587d"
        const val OPERATION_NAME = "modifyRalriRoList"
        /**
         * The document carries every fragment it spreads (Image, Avatar, Endpoint, EntityDetail,
         * RalriRoEntry, RalriRoList); editing any fragment changes this text and so
         * requires a new OPERATION_ID. RalriRoEntry uses inline fragments per concrete type,
         * so each entry exposes only the fields of its own variant.
         */
        val OPERATION_DOCUMENT: String
            get() = "mutation modifyRalriRoList(\$input: ModifyRalriRoListInput!) { modifyRalriRoList: modifyRalriRoList(input: \$input) { ralriRoList { __typename ...RalriRoList id } errorCode errorMessage success } }  fragment Image on Image { url }  fragment Avatar on Avatar { image { __typename ...Image } imageURL initials isSecure lightModeHexColor darkModeHexColor }  fragment Endpoint on Endpoint { channel displayValue id label addressableValue isInternal __typename }  fragment EntityDetail on Entity { id firstName middleInitial lastName description groupName displayName note shortTitle longTitle initials hasAccount hasProfile allowEdit gender genderDetail pronouns category supportedCommunicationActions dob { day month year } avatarObject { __typename ...Avatar } invitationBanner { hasPendingInvite } isGroup isPhone isInternal isAdmin saved endpoints { __typename ...Endpoint id addressableValue channel displayValue isInternal } allowAddToExistingEntity allowCreateNewEntity __typename }  fragment RalriRoEntry on RalriRoEntry { __typename ... on RalriRoEntryEntity { enabled id entity { __typename ...EntityDetail id } } ... on RalriRoEntryPhoneNumber { displayValue enabled id label number } ... on RalriRoEntrySoftphone { deviceID enabled id label lastSeenTimestamp name softphoneType } }  fragment RalriRoList on RalriRoList { allowTeammateEntries id name enabled entries { __typename ...RalriRoEntry } usage { name resourceID } __typename }"
    }

    override fun id(): String = OPERATION_ID

    override fun document(): String = OPERATION_DOCUMENT

    override fun name(): String = OPERATION_NAME

    /**
     * Selections must match the fragments in OPERATION_DOCUMENT, or cache reads and writes will
     * disagree with the parsed response.
     */
    override fun rootField(): CompiledField =
        CompiledField.Builder("data", Mutation.type)
            .selections(ModifyRalriRoListMutationSelections.__root)
            .build()

    override fun adapter(): Adapter<Data> = ModifyRalriRoListMutation_ResponseAdapter.Data.obj()

    override fun serializeVariables(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
    ) {
        ModifyRalriRoListMutation_VariablesAdapter.toJson(writer, customScalarAdapters, this)
    }
}
