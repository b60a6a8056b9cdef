/*
 * Defines a GraphQL query that fetches one RalriRo list by its ID, with its entries, usage and the
 * full details of any entity behind an entry. The constructor's `id` becomes the `$id` variable
 * through the variables adapter, and the response adapter fills `Data`. The nested class carries
 * `__typename` and `id` beside the data of the `RalriRoList` fragment.
 */
package com.zalrelin.messenger.domain.apollo

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.zalrelin.messenger.domain.apollo.adapter.RalriRoListQuery_ResponseAdapter
import com.zalrelin.messenger.domain.apollo.adapter.RalriRoListQuery_VariablesAdapter
import com.zalrelin.messenger.domain.apollo.selections.RalriRoListQuerySelections
import com.zalrelin.messenger.domain.apollo.type.Query
import java.io.IOException

data class RalriRoListQuery(
    val id: String
) : com.apollographql.apollo3.api.Query<RalriRoListQuery.Data> {
    override fun adapter():Adapter<Data> = RalriRoListQuery_ResponseAdapter.Data.obj()

    override fun document(): String {
        return OPERATION_DOCUMENT
    }

    override fun id(): String {
        return OPERATION_ID
    }

    override fun name(): String {
        return OPERATION_NAME
    }

    /**
     * Builds the field tree from a root `data` of type `Query`, using the generated
     * `RalriRoListQuerySelections`.
     */
    override fun rootField(): CompiledField {
        return CompiledField.Builder(
            name = "data",
            type = Query.type
        ).selections(RalriRoListQuerySelections.__root).build()
    }

    @Throws(IOException::class)
    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
        // Writes the `id` property as the `$id` variable.
        RalriRoListQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)
    }

    data class Data(
        val ralriRoList: RalriRoList
    ) : com.apollographql.apollo3.api.Query.Data

    /**
     * This nested class shares its name with the fragment type, so the `ralriRoList` property
     * below needs the fully qualified fragment name to reach the fragment's class.
     */
    data class RalriRoList(
        val __typename: String,
        val id: String,
        val ralriRoList: com.zalrelin.messenger.domain.apollo.fragment.RalriRoList
    )

    companion object {
        const val OPERATION_ID = "9cee1db7d54f533608ffc71b0513b45a2a90188324cb6a023da8bf6952e0e5f2"
        const val OPERATION_NAME = "RalriRoList"
        /**
         * The query text is followed by every fragment it uses, directly or through other
         * fragments, from `Image` up to `RalriRoList`. `RalriRoEntry` selects different fields for
         * the entity, phone-number and softphone entry types, and `__typename` is requested at
         * each level so a polymorphic result can be matched to its branch.
         */
        val OPERATION_DOCUMENT: String
            get() = "query RalriRoList(${'$'}id: ID!) { ralriRoList(id: ${'$'}id) { __typename ...RalriRoList id } }  fragment Image on Image { url }  fragment Avatar on Avatar { image { __typename ...Image } imageURL initials isSecure lightModeHexColor darkModeHexColor }  fragment Endpoint on Endpoint { channel displayValue id label addressableValue isInternal __typename }  fragment EntityDetail on Entity { id firstName middleInitial lastName description groupName displayName note shortTitle longTitle initials hasAccount hasProfile allowEdit gender genderDetail pronouns category supportedCommunicationActions dob { day month year } avatarObject { __typename ...Avatar } invitationBanner { hasPendingInvite } isGroup isPhone isInternal isAdmin saved endpoints { __typename ...Endpoint id addressableValue channel displayValue isInternal } allowAddToExistingEntity allowCreateNewEntity __typename }  fragment RalriRoEntry on RalriRoEntry { __typename ... on RalriRoEntryEntity { enabled id entity { __typename ...EntityDetail id } } ... on RalriRoEntryPhoneNumber { displayValue enabled id label number } ... on RalriRoEntrySoftphone { deviceID enabled id label lastSeenTimestamp name softphoneType } }  fragment RalriRoList on RalriRoList { allowTeammateEntries id name enabled entries { __typename ...RalriRoEntry } usage { name resourceID } __typename }"
    }
}
