/*
 * Describes a GraphQL query that looks up one organization by id and, when that organization is a
 * ProviderOrganization, lists its entities with their contacts and PlainEntity fragment fields.
 * The id property is written out as the $id request variable by TeammatesQuery_VariablesAdapter.
 * The JSON response is read by TeammatesQuery_ResponseAdapter into the nested Data, Organization,
 * Entity and Contact classes. rootField links the selection tree to the schema's Query type.
 */
package com.zalrelin.messenger.domain.apollo

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.zalrelin.messenger.domain.apollo.adapter.TeammatesQuery_ResponseAdapter
import com.zalrelin.messenger.domain.apollo.adapter.TeammatesQuery_VariablesAdapter
import com.zalrelin.messenger.domain.apollo.fragment.PlainEntity
import com.zalrelin.messenger.domain.apollo.selections.TeammatesQuerySelections
import com.zalrelin.messenger.domain.apollo.type.ContactType
import java.io.IOException

data class TeammatesQuery(
    val id: String,
) : Query<TeammatesQuery.Data> {
    override fun id(): String = OPERATION_ID

    override fun document(): String = OPERATION_DOCUMENT

    override fun name(): String = OPERATION_NAME

    /**
     * The root is named "data" and typed as the schema Query type, with its selection tree taken
     * from TeammatesQuerySelections.__root.
     */
    override fun rootField(): CompiledField = CompiledField.Builder("data", com.zalrelin.messenger.domain.apollo.type.Query.type)
        .selections(TeammatesQuerySelections.__root)
        .build()

    @Throws(IOException::class)
    override fun serializeVariables(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
    ) {
        // Passes this whole instance to the variables adapter, so the id property supplies the
        // non-null $id declared in OPERATION_DOCUMENT.
        TeammatesQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)
    }

    override fun adapter(): Adapter<Data> = TeammatesQuery_ResponseAdapter.Data.obj()

    data class Data(
        val organization: Organization,
    ) : Query.Data

    /**
     * onProviderOrganization comes from the inline fragment "... on ProviderOrganization", so it
     * is nullable: those fields apply only when __typename names that type.
     */
    data class Organization(
        val __typename: String,
        val id: String,
        val onProviderOrganization: OnProviderOrganization?,
    )

    data class OnProviderOrganization(
        val entities: List<Entity>,
    )

    /**
     * plainEntity carries the fields selected by the PlainEntity fragment that the document
     * spreads into each entity.
     */
    data class Entity(
        val __typename: String,
        val contacts: List<Contact>,
        val id: String,
        val plainEntity: PlainEntity,
    )

    data class Contact(
        val id: String,
        val type: ContactType,
        val value: String,
        val displayValue: String,
        val label: String?,
    )

    companion object {
        const val OPERATION_ID: String = "f3691861f5ae77c7b9d3693a242d23616cfa60ec565c2d895a43e10112d03af8"

        /**
         * This is a getter, so the string is returned on every access; ${'$'} writes a literal
         * dollar sign for the $id variable in the query text.
         */
        val OPERATION_DOCUMENT: String
            get() = "query teammates(${'$'}id: ID!) { organization(id: ${'$'}id) { __typename ... on ProviderOrganization { entities { __typename ...PlainEntity contacts { id type value displayValue label } id } } id } }  fragment Image on Image { url }  fragment Avatar on Avatar { image { __typename ...Image } imageURL initials isSecure lightModeHexColor darkModeHexColor }  fragment PlainEntity on Entity { id displayName avatarObject { __typename ...Avatar } isGroup isInternal __typename }"

        const val OPERATION_NAME: String = "teammates"
    }
}
