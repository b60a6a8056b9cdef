/*
 * Models a GraphQL query that sends one id variable and reads back an organization with its lists,
 * list entries and entities. The Apollo runtime reads name, id and document to identify and send
 * the operation, and calls serializeVariables to write the variable. It uses adapter and rootField
 * to turn the response into the nested data classes below. Each inline fragment in the document
 * maps to a nullable on... property beside __typename.
 */
package com.zalrelin.messenger.domain.apollo

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.zalrelin.messenger.domain.apollo.adapter.TeamQuery_ResponseAdapter
import com.zalrelin.messenger.domain.apollo.adapter.TeamQuery_VariablesAdapter
import com.zalrelin.messenger.domain.apollo.fragment.EntityDetail
import com.zalrelin.messenger.domain.apollo.selections.TeamQuerySelections
import java.io.IOException

/**
 * Fetch the Team.
 */
data class TeamQuery(
    val id: String,
) : Query<TeamQuery.Data> {
    override fun name(): String = OPERATION_NAME

    override fun id(): String = OPERATION_ID

    override fun document(): String = OPERATION_DOCUMENT

    /**
     * obj() wraps the generated object adapter so that it yields Data for the whole response.
     */
    override fun adapter(): Adapter<Data> = TeamQuery_ResponseAdapter.Data.obj()

    /**
     * The selections must stay in step with OPERATION_DOCUMENT, because both describe the same
     * response shape.
     */
    override fun rootField(): CompiledField =
        CompiledField
            .Builder("data", com.zalrelin.messenger.domain.apollo.type.Query.type)
            .selections(TeamQuerySelections.__root)
            .build()

    @Throws(IOException::class)
    override fun serializeVariables(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
    ) {
        // The document declares $id as ID!, so the non-null id property is written as that
        // variable.
        TeamQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)
    }

    companion object {
        /**
         * Returned by id() and fixed at compile time, unlike the document, which a getter builds
         * on each read.
         */
        const val OPERATION_ID: String =
            "03dc73551ee5413671eab19dca1aa4d6e4d313008760818b84233d59fbf5fb15"
        /**
         * $ is escaped so that Kotlin does not treat $id as a string template. The fragments
         * Image, Avatar and Endpoint are included because EntityDetail refers to them.
         */
        val OPERATION_DOCUMENT: String
            get() =
                "query team(\$id: ID!) { organization(id: \$id) { __typename ... on ProviderOrganization { ralriRoLists { id name allowTeammateEntries entries { __typename ... on RalriRoEntryPhoneNumber { displayValue enabled label number } ... on RalriRoEntryEntity { enabled entity { __typename ...EntityDetail id } } } __typename } entities { __typename ...EntityDetail id } } id } }  fragment Image on Image { url }  fragment Avatar on Avatar { image { __typename ...Image } imageURL initials isSecure lightModeHexColor darkModeHexColor }  fragment Endpoint on Endpoint { channel displayValue id label addressableValue isInternal __typename }  fragment EntityDetail on Entity { id firstName middleInitial lastName description groupName displayName note shortTitle longTitle initials hasAccount hasProfile allowEdit gender genderDetail pronouns category supportedCommunicationActions dob { day month year } avatarObject { __typename ...Avatar } invitationBanner { hasPendingInvite } isGroup isPhone isInternal isAdmin saved endpoints { __typename ...Endpoint id addressableValue channel displayValue isInternal } allowAddToExistingEntity allowCreateNewEntity __typename }"
        const val OPERATION_NAME: String = "team"
    }

    data class Data(
        val organization: Organization,
    ) : Query.Data

    /**
     * id and __typename are selected outside the ProviderOrganization inline fragment, so they are
     * non-null even when that fragment's data is absent.
     */
    data class Organization(
        val __typename: String,
        val id: String,
        val onProviderOrganization: OnProviderOrganization?,
    )

    data class OnProviderOrganization(
        val ralriRoLists: List<RalriRoList>,
        val entities: List<Entity1>,
    )

    data class RalriRoList(
        val id: String,
        val name: String,
        val allowTeammateEntries: Boolean,
        val entries: List<Entry>,
        val __typename: String,
    )

    /**
     * Entries select two inline fragments, phone number and entity, each with its own nullable
     * property.
     */
    data class Entry(
        val __typename: String,
        val onRalriRoEntryPhoneNumber: OnRalriRoEntryPhoneNumber?,
        val onRalriRoEntryEntity: OnRalriRoEntryEntity?,
    )

    data class OnRalriRoEntryPhoneNumber(
        val displayValue: String,
        val enabled: Boolean,
        val label: String?,
        val number: String,
    )

    data class OnRalriRoEntryEntity(
        val enabled: Boolean,
        val entity: Entity,
    )

    data class Entity(
        val __typename: String,
        val id: String,
        val entityDetail: EntityDetail,
    )

    /**
     * Entity1 has the same shape as Entity because entities are selected in two places, inside
     * list entries and directly on the organization.
     */
    data class Entity1(
        val __typename: String,
        val id: String,
        val entityDetail: EntityDetail,
    )
}
