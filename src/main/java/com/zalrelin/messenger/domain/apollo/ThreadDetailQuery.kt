/*
 * Defines the GraphQL query that loads one thread by id, together with the tag list of an
 * organization, for the Apollo client. A query instance holds the three variables.
 * serializeVariables passes them to the variables adapter. adapter() and rootField() give Apollo
 * the response adapter and the selection tree used to parse the reply into Data. equals and
 * hashCode look only at those variables, so two instances with the same arguments compare and hash
 * as equal.
 */
package com.zalrelin.messenger.domain.apollo

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.Query as ApolloQuery
import com.zalrelin.messenger.domain.apollo.adapter.ThreadDetailQuery_ResponseAdapter
import com.zalrelin.messenger.domain.apollo.adapter.ThreadDetailQuery_VariablesAdapter
import com.zalrelin.messenger.domain.apollo.fragment.ThreadDetail
import com.zalrelin.messenger.domain.apollo.selections.ThreadDetailQuerySelections
import com.zalrelin.messenger.domain.apollo.type.Query
import java.io.IOException
import com.apollographql.apollo3.api.json.JsonWriter

@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER", "LocalVariableName",
    "RemoveExplicitTypeArguments", "NestedLambdaShadowedImplicitParameter", "PropertyName",
    "RedundantVisibilityModifier", "RedundantUnitReturnType", "RemoveRedundantQualifierName",
    "UNUSED_PARAMETER", "ElementName", "FunctionName", "PackageDirectoryMismatch", "DEPRECATION")
data class ThreadDetailQuery(
    val id: String,
    val organizationID: String,
    val includeMembers: Optional<Boolean?> = Optional.Absent,
) : ApolloQuery<ThreadDetailQuery.Data> {
    companion object {
        /**
         * Returned by id() as the operation's identifier, next to the name from name() and the
         * document text from document().
         */
        const val OPERATION_ID: String =
                "57c53b31a67d701575fff148647fdb3a0ff0e87cbebc7a89d9299b6fa6642e42"

        /**
         * Each "$" is concatenated apart from the variable name that follows it, as in "$" + "id",
         * so that Kotlin does not read $id as a string template and the literal GraphQL variable
         * reaches the server. The getter rebuilds this string on every access. The fields and
         * fragments selected here decide what the server returns and so what the Data types below
         * can hold.
         */
        val OPERATION_DOCUMENT: String
            get() = "query threadDetail($" + "id: ID!, $" + "organizationID: ID!, $" +
                "includeMembers: Boolean = false ) { threadTags(organizationID: $" +
                "organizationID) { items } thread(id: $" + "id) { __typename ...ThreadDetail id } } " +
                " fragment Image on Image { url }  fragment Avatar on Avatar { image { __typename ...Image } imageURL " +
                "initials isSecure lightModeHexColor darkModeHexColor }  fragment Endpoint on Endpoint { channel displayValue " +
                "id label addressableValue isInternal __typename }  fragment DuplicateEntity on Entity { id displayName allowDelete " +
                "deleteDisallowedReason tags avatarObject { __typename ...Avatar } isGroup isInternal members { id __typename } " +
                "__typename }  fragment ThreadEntityDetail on Entity { id firstName middleInitial lastName description groupName " +
                "displayName note shortTitle longTitle initials hasAccount hasProfile allowEdit gender genderDetail pronouns " +
                "category supportedCommunicationActions dob { day month year } avatarObject { __typename ...Avatar } invitationBanner { " +
                "hasPendingInvite } isGroup isPhone isInternal isAdmin saved endpoints { __typename ...Endpoint id " +
                "addressableValue channel displayValue isInternal } tags hasPotentialDuplicateContacts potentialDuplicateContacts " +
                "{ __typename ...DuplicateEntity id } __typename }  fragment PlainEntity on Entity { id displayName avatarObject { " +
                "__typename ...Avatar } isGroup isInternal __typename }  fragment EndpointWithOwner on Endpoint { channel " +
                "displayValue id label addressableValue isInternal owner { __typename ...PlainEntity id } members " +
                "@include(if: $" + "includeMembers) { id __typename } __typename }  fragment ThreadDetail on Thread { id subject " +
                "subtitle allowAddMembers allowDelete allowInvitePatientToSecureThread allowAssignToEntity " +
                "allowAssociateWithEntity allowLeave allowRemoveMembers allowArchive allowMarkReadOnly allowComposeBar " +
                "allowUpdateSubject allowUpdateSubjectAsTitle isPatientThread isTeamThread archived starred readOnly " +
                "alwaysAllowOutboundCommunication shareableDeeplink typeIndicator tags unread lastMessageTimestamp associatedEntities " +
                "{ __typename ...ThreadEntityDetail id } primaryEntity { __typename ...ThreadEntityDetail id } assignedToEntity " +
                "{ id initials displayName description isGroup isInternal isPhone saved category hasAccount " +
                "supportedCommunicationActions avatarObject { __typename ...Avatar } __typename } participants " +
                "{ allowEditParticipants allowEditTeammates participants { avatar { __typename ...Avatar } internal endpoint { __typename " +
                "...EndpointWithOwner members { __typename ...ThreadEntityDetail id } id addressableValue channel displayValue isInternal " +
                "} entity { __typename ...ThreadEntityDetail id } } teamMembers { allowModify defaultMemberViaEndpoint entity { " +
                "__typename ...ThreadEntityDetail id } } } internalEndpoint { channel id addressableValue displayValue isInternal " +
                "__typename } currentOutboundEndpoints { __typename ...Endpoint id addressableValue channel displayValue isInternal } " +
                "__typename }"

        const val OPERATION_NAME: String = "threadDetail"
    }

    override fun id(): String = OPERATION_ID

    override fun document(): String = OPERATION_DOCUMENT

    override fun name(): String = OPERATION_NAME

    override fun adapter(): Adapter<Data> = ThreadDetailQuery_ResponseAdapter.Data.obj()

    /**
     * The root field is named "data" and typed by Query, and its children come from
     * ThreadDetailQuerySelections.__root, which describes the same tree as the document.
     */
    override fun rootField(): CompiledField = CompiledField.Builder("data", Query.type)
            .selections(ThreadDetailQuerySelections.__root)
            .build()

    @Throws(IOException::class)
    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
        // Writing of id, organizationID and includeMembers is left to the variables adapter, which
        // receives this query and the custom scalar adapters.
        ThreadDetailQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // The check compares runtime classes, not uses is, so a subclass instance never equals a
        // ThreadDetailQuery.
        if (other == null || this::class != other::class) return false

        other as ThreadDetailQuery

        if (id != other.id) return false
        if (organizationID != other.organizationID) return false
        // Optional values are compared with their own equals, so Absent and a present value are
        // unequal.
        if (includeMembers != other.includeMembers) return false

        return true
    }

    override fun hashCode(): Int {
        // The fields are combined in the same order and with the same set as equals, using the
        // usual multiplier of 31. That keeps equal queries at equal hash codes, for example two
        // queries built with the same id, organizationID and includeMembers.
        var result = id.hashCode()
        result = 31 * result + organizationID.hashCode()
        result = 31 * result + includeMembers.hashCode()
        return result
    }

    /**
     * Both fields are non-null, so a reply that lacks threadTags or thread cannot be represented
     * by this type.
     */
    data class Data(
        val threadTags: ThreadTags,
        val thread: Thread,
    ) : ApolloQuery.Data

    /**
     * Holds the tag strings from threadTags.items for the organization given by organizationID.
     */
    data class ThreadTags(
        val items: List<String>,
    )

    /**
     * __typename and id sit beside the ThreadDetail fragment data because the document selects
     * them next to ...ThreadDetail on thread.
     */
    data class Thread(
        val __typename: String,
        val id: String,
        val threadDetail: ThreadDetail,
    )
}
