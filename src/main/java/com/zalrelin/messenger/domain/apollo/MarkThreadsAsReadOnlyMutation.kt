/*
 * Defines the GraphQL mutation that marks threads read-only, as an Apollo Kotlin Mutation. Each
 * instance holds the input and an optional includeMembers flag. The variables adapter writes those
 * values out, and the response adapter parses the reply into Data, then MarkThreadsAsReadOnly,
 * then Thread. The companion object supplies the document text, name and id that the interface
 * methods return. The nested data classes only hold parsed values and contain no logic.
 */
package com.zalrelin.messenger.domain.apollo

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.zalrelin.messenger.domain.apollo.adapter.MarkThreadsAsReadOnlyMutation_ResponseAdapter
import com.zalrelin.messenger.domain.apollo.adapter.MarkThreadsAsReadOnlyMutation_VariablesAdapter
import com.zalrelin.messenger.domain.apollo.fragment.ThreadDetail
import com.zalrelin.messenger.domain.apollo.selections.MarkThreadsAsReadOnlyMutationSelections
import com.zalrelin.messenger.domain.apollo.type.MarkThreadsAsReadOnlyInput

data class MarkThreadsAsReadOnlyMutation(
    val input: MarkThreadsAsReadOnlyInput,
    val includeMembers: Optional<Boolean?> = Optional.Absent,
) : Mutation<MarkThreadsAsReadOnlyMutation.Data> {

    override fun id() = OPERATION_ID
    override fun document() = OPERATION_DOCUMENT
    override fun name() = OPERATION_NAME

    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
        // Passes this whole instance to the generated variables adapter, which writes both input
        // and includeMembers.
        MarkThreadsAsReadOnlyMutation_VariablesAdapter.toJson(writer, customScalarAdapters, this)
    }

    /**
     * obj() wraps the generated Data adapter so that it reads Data from a JSON object.
     */
    override fun adapter(): Adapter<Data> = MarkThreadsAsReadOnlyMutation_ResponseAdapter.Data.obj()

    /**
     * Builds the root field named "data", typed as the schema's Mutation type, using the root
     * selections generated for this operation.
     */
    override fun rootField(): CompiledField = CompiledField.Builder(name = "data", type = com.zalrelin.messenger.domain.apollo.type.Mutation.type)
        .selections(selections = MarkThreadsAsReadOnlyMutationSelections.__root)
        .build()

    data class Data(
        val markThreadsAsReadOnly: MarkThreadsAsReadOnly,
    ) : Mutation.Data

    /**
     * Only success is non-null. errorCode, errorMessage and threads may all be null, so callers
     * must handle a result that has no threads list.
     */
    data class MarkThreadsAsReadOnly(
        val errorCode: String?,
        val errorMessage: String?,
        val success: Boolean,
        val threads: List<Thread>?,
    )

    /**
     * The fields match the document's selection "__typename ...ThreadDetail id", with the
     * fragment's fields held in threadDetail.
     */
    data class Thread(
        val __typename: String,
        val id: String,
        val threadDetail: ThreadDetail,
    )

    companion object {
        /**
         * The getter rebuilds this string on every access. ${'$'} puts a literal dollar sign into
         * the Kotlin string, so $input and $includeMembers reach the server as variable
         * references. The document must carry every fragment that ThreadDetail reaches, directly
         * or through other fragments.
         */
        val OPERATION_DOCUMENT: String
            get() = "mutation markThreadsAsReadOnly(${'$'}input: MarkThreadsAsReadOnlyInput!, ${'$'}includeMembers: Boolean = false ) { markThreadsAsReadOnly(input: ${'$'}input) { errorCode errorMessage success threads { __typename ...ThreadDetail id } } }  fragment Image on Image { url }  fragment Avatar on Avatar { image { __typename ...Image } imageURL initials isSecure lightModeHexColor darkModeHexColor }  fragment Endpoint on Endpoint { channel displayValue id label addressableValue isInternal __typename }  fragment DuplicateEntity on Entity { id displayName allowDelete deleteDisallowedReason tags avatarObject { __typename ...Avatar } isGroup isInternal members { id __typename } __typename }  fragment ThreadEntityDetail on Entity { id firstName middleInitial lastName description groupName displayName note shortTitle longTitle initials hasAccount hasProfile allowEdit gender genderDetail pronouns category supportedCommunicationActions dob { day month year } avatarObject { __typename ...Avatar } invitationBanner { hasPendingInvite } isGroup isPhone isInternal isAdmin saved endpoints { __typename ...Endpoint id addressableValue channel displayValue isInternal } tags hasPotentialDuplicateContacts potentialDuplicateContacts { __typename ...DuplicateEntity id } __typename }  fragment PlainEntity on Entity { id displayName avatarObject { __typename ...Avatar } isGroup isInternal __typename }  fragment EndpointWithOwner on Endpoint { channel displayValue id label addressableValue isInternal owner { __typename ...PlainEntity id } members @include(if: ${'$'}includeMembers) { id __typename } __typename }  fragment ThreadDetail on Thread { id subject subtitle allowAddMembers allowDelete allowInvitePatientToSecureThread allowAssignToEntity allowAssociateWithEntity allowLeave allowRemoveMembers allowArchive allowMarkReadOnly allowComposeBar allowUpdateSubject allowUpdateSubjectAsTitle isPatientThread isTeamThread archived starred readOnly alwaysAllowOutboundCommunication shareableDeeplink typeIndicator tags unread lastMessageTimestamp associatedEntities { __typename ...ThreadEntityDetail id } primaryEntity { __typename ...ThreadEntityDetail id } assignedToEntity { id initials displayName description isGroup isInternal isPhone saved category hasAccount supportedCommunicationActions avatarObject { __typename ...Avatar } __typename } participants { allowEditParticipants allowEditTeammates participants { avatar { __typename ...Avatar } internal endpoint { __typename ...EndpointWithOwner members { __typename ...ThreadEntityDetail id } id addressableValue channel displayValue isInternal } entity { __typename ...ThreadEntityDetail id } } teamMembers { allowModify defaultMemberViaEndpoint entity { __typename ...ThreadEntityDetail id } } } internalEndpoint { channel id addressableValue displayValue isInternal __typename } currentOutboundEndpoints { __typename ...Endpoint id addressableValue channel displayValue isInternal } __typename }"
        const val OPERATION_ID = "15f72cbe7f880fdd492594473adf4bc6ad4d6b9d26e9b2ae09548700015eda62"
        /**
         * Matches the operation name written in OPERATION_DOCUMENT and is returned by name().
         */
        const val OPERATION_NAME = "markThreadsAsReadOnly"
    }
}
