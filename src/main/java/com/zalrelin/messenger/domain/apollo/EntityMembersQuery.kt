/*
 * Wraps the entityMembers GraphQL query as an Apollo Kotlin operation. The query looks up one
 * entity by id and returns its display name, edit permission and members. The single id property
 * is written out as the query variable by the variables adapter, and adapter() decodes the
 * response into Data, Entity and Member. The constant document, name and ID, the compiled
 * selections and the adapters all describe one operation, so changing one needs matching changes
 * in the others.
 */
package com.zalrelin.messenger.domain.apollo

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query as ApolloQuery
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.zalrelin.messenger.domain.apollo.adapter.EntityMembersQuery_ResponseAdapter
import com.zalrelin.messenger.domain.apollo.adapter.EntityMembersQuery_VariablesAdapter
import com.zalrelin.messenger.domain.apollo.fragment.EntityDetail
import com.zalrelin.messenger.domain.apollo.selections.EntityMembersQuerySelections
import com.zalrelin.messenger.domain.apollo.type.Query

/**
 * id is sent as $id, which the document declares as ID!, so it is required and has no default.
 */
data class EntityMembersQuery(
    val id: String,
) : ApolloQuery<EntityMembersQuery.Data> {
    override fun document(): String = OPERATION_DOCUMENT

    override fun rootField(): CompiledField = CompiledField.Builder(
        name = "data",
        type = Query.type
    )
        .selections(EntityMembersQuerySelections.__root)
        .build()

    override fun name(): String = OPERATION_NAME

    override fun id(): String = OPERATION_ID

    override fun serializeVariables(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters
    ) = EntityMembersQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)

    override fun adapter(): Adapter<Data> = EntityMembersQuery_ResponseAdapter.Data.obj()

    data class Data(
        val entity: Entity,
    ) : ApolloQuery.Data

    data class Entity(
        val id: String,
        val displayName: String,
        val allowEdit: Boolean,
        val members: List<Member>,
        val __typename: String,
    )

    /**
     * Each member's EntityDetail fragment fields are grouped in entityDetail. id and __typename
     * are also selected directly beside the spread, so they repeat at this level.
     */
    data class Member(
        val __typename: String,
        val id: String,
        val entityDetail: EntityDetail,
    )

    companion object {
        const val OPERATION_ID: String =
            "a0c241ac80bcc7616410d1d7e2ea92fe969c7af9ff0046fb50b4ac75fde47d55"

        const val OPERATION_NAME: String = "entityMembers"

        /**
         * EntityDetail spreads Avatar and Endpoint, and Avatar spreads Image, so all four fragment
         * definitions must follow the query in this text.
         */
        val OPERATION_DOCUMENT: String =
            "query entityMembers(\$id: ID!) { entity(id: \$id) { id displayName allowEdit members { __typename ...EntityDetail id } __typename } }  fragment Image on Image { url }  fragment Avatar on Avatar { image { __typename ...Image } imageURL initials isSecure lightModeHexColor darkModeHexColor }  fragment Endpoint on Endpoint { channel displayValue id label addressableValue isInternal __typename }  fragment EntityDetail on Entity { id firstName middleInitial lastName description groupName displayName note shortTitle longTitle initials hasAccount hasProfile allowEdit gender genderDetail pronouns category supportedCommunicationActions dob { day month year } avatarObject { __typename ...Avatar } invitationBanner { hasPendingInvite } isGroup isPhone isInternal isAdmin saved endpoints { __typename ...Endpoint id addressableValue channel displayValue isInternal } allowAddToExistingEntity allowCreateNewEntity __typename }"
    }
}
