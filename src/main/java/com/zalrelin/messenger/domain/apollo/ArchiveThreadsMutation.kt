/*
 * Describes the archiveThreads GraphQL mutation for Apollo Kotlin: it holds the variables, exposes
 * the operation text, id and name, and hands JSON work to generated adapters. serializeVariables
 * writes this object's fields through the variables adapter, and adapter() parses the reply into
 * the nested Data, ArchiveThreads and Thread classes. rootField gives the same selection tree in
 * compiled form against the schema's Mutation type. The response carries a non-null success flag
 * next to an optional error code, error message and thread list.
 */
package com.zalrelin.messenger.domain.apollo

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.obj
import com.zalrelin.messenger.domain.apollo.adapter.ArchiveThreadsMutation_ResponseAdapter
import com.zalrelin.messenger.domain.apollo.adapter.ArchiveThreadsMutation_VariablesAdapter
import com.zalrelin.messenger.domain.apollo.fragment.ThreadDetail
import com.zalrelin.messenger.domain.apollo.selections.ArchiveThreadsMutationSelections
import com.zalrelin.messenger.domain.apollo.type.ArchiveThreadsErrorCode
import com.zalrelin.messenger.domain.apollo.type.ArchiveThreadsInput
import com.apollographql.apollo3.api.json.JsonWriter

data class ArchiveThreadsMutation(
    val input: ArchiveThreadsInput,
    val includeMembers: Optional<Boolean?> = Optional.Absent,
) : Mutation<ArchiveThreadsMutation.Data> {
    /**
     * obj() wraps the generated Data adapter so it reads a JSON object for the data root.
     */
    override fun adapter(): Adapter<Data> = ArchiveThreadsMutation_ResponseAdapter.Data.obj()

    override fun document(): String = OPERATION_DOCUMENT

    override fun id(): String = OPERATION_ID

    override fun name(): String = OPERATION_NAME

    /**
     * The root field is named "data" and typed as the schema's Mutation type, so it mirrors the
     * response's top-level object; its children come from the generated selections.
     */
    override fun rootField(): CompiledField = CompiledField.Builder("data", com.zalrelin.messenger.domain.apollo.type.Mutation.type).selections(ArchiveThreadsMutationSelections.__root).build()

    override fun serializeVariables(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
    ) {
        // Both input and includeMembers are read from this instance, so copies made with data
        // class copy() send their own values.
        ArchiveThreadsMutation_VariablesAdapter.toJson(writer, customScalarAdapters, this)
    }

    data class Data(
        val archiveThreads: ArchiveThreads,
    ) : Mutation.Data

    /**
     * success is the only non-null field; errorCode, errorMessage and threads can each be null.
     */
    data class ArchiveThreads(
        val errorCode: ArchiveThreadsErrorCode?,
        val errorMessage: String?,
        val success: Boolean,
        val threads: List<Thread>?,
    )

    /**
     * id is read alongside threadDetail because the document selects it next to the ThreadDetail
     * spread; threadDetail is parsed from the same JSON object as __typename and id.
     */
    data class Thread(
        val __typename: String,
        val id: String,
        val threadDetail: ThreadDetail,
    )

    companion object {
        /**
         * This is the value id() returns for the operation.
         */
        const val OPERATION_ID: String = "cd41769faea4c2b14c561ae1941079945c9ed2f0e71c0aeb16ba2a4cdb79ab15"
        /**
         * The text holds the mutation and every fragment that ThreadDetail pulls in through nested
         * spreads, such as Avatar, Image and EndpointWithOwner. A fragment used by the text must
         * be defined in it for the server to accept it.
         */
        val OPERATION_DOCUMENT: String =
            "mutation archiveThreads(${'$'}input: ArchiveThreadsInput!, ${'$'}includeMembers: Boolean = false ) { archiveThreads(input: ${'$'}input) { errorCode errorMessage success threads { __typename ...ThreadDetail id } } }  fragment Image on Image { url }  fragment Avatar on Avatar { image { __typename ...Image } imageURL initials isSecure lightModeHexColor darkModeHexColor }  fragment Endpoint on Endpoint { channel displayValue id label addressableValue isInternal __typename }  fragment DuplicateEntity on Entity { id displayName allowDelete deleteDisallowedReason tags avatarObject { __typename ...Avatar } isGroup isInternal members { id __typename } __typename }  fragment ThreadEntityDetail on Entity { id firstName middleInitial lastName description groupName displayName note shortTitle longTitle initials hasAccount hasProfile allowEdit gender genderDetail pronouns category supportedCommunicationActions dob { day month year } avatarObject { __typename ...Avatar } invitationBanner { hasPendingInvite } isGroup isPhone isInternal isAdmin saved endpoints { __typename ...Endpoint id addressableValue channel displayValue isInternal } tags hasPotentialDuplicateContacts potentialDuplicateContacts { __typename ...DuplicateEntity id } __typename }  fragment PlainEntity on Entity { id displayName avatarObject { __typename ...Avatar } isGroup isInternal __typename }  fragment EndpointWithOwner on Endpoint { channel displayValue id label addressableValue isInternal owner { __typename ...PlainEntity id } members @include(if: ${'$'}includeMembers) { id __typename } __typename }  fragment ThreadDetail on Thread { id subject subtitle allowAddMembers allowDelete allowInvitePatientToSecureThread allowAssignToEntity allowAssociateWithEntity allowLeave allowRemoveMembers allowArchive allowMarkReadOnly allowComposeBar allowUpdateSubject allowUpdateSubjectAsTitle isPatientThread isTeamThread archived starred readOnly alwaysAllowOutboundCommunication shareableDeeplink typeIndicator tags unread lastMessageTimestamp associatedEntities { __typename ...ThreadEntityDetail id } primaryEntity { __typename ...ThreadEntityDetail id } assignedToEntity { id initials displayName description isGroup isInternal isPhone saved category hasAccount supportedCommunicationActions avatarObject { __typename ...Avatar } __typename } participants { allowEditParticipants allowEditTeammates participants { avatar { __typename ...Avatar } internal endpoint { __typename ...EndpointWithOwner members { __typename ...ThreadEntityDetail id } id addressableValue channel displayValue isInternal } entity { __typename ...ThreadEntityDetail id } } teamMembers { allowModify defaultMemberViaEndpoint entity { __typename ...ThreadEntityDetail id } } } internalEndpoint { channel id addressableValue displayValue isInternal __typename } currentOutboundEndpoints { __typename ...Endpoint id addressableValue channel displayValue isInternal } __typename }"
        /**
         * This must equal the operation name in OPERATION_DOCUMENT, which is archiveThreads.
         */
        const val OPERATION_NAME: String = "archiveThreads"
    }
}
