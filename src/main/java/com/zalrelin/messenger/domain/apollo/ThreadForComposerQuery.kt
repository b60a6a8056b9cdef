/*
 * Describes one GraphQL query that loads a single thread by its id, with its flags, post options
 * and primary entity, and ties it to the Apollo runtime. The runtime reads document(), name() and
 * id() to build the request and calls serializeVariables to write the id variable. It then decodes
 * the reply through adapter() into Data, which holds a Thread whose nested PostOptions and
 * PrimaryEntity wrap fragment models. rootField() exposes the selection tree that Apollo's
 * normalized cache walks.
 */
package com.zalrelin.messenger.domain.apollo

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.obj
import com.zalrelin.messenger.domain.apollo.adapter.ThreadForComposerQuery_ResponseAdapter
import com.zalrelin.messenger.domain.apollo.adapter.ThreadForComposerQuery_VariablesAdapter
import com.zalrelin.messenger.domain.apollo.fragment.EntityDetail
import com.zalrelin.messenger.domain.apollo.selections.ThreadForComposerQuerySelections
import com.zalrelin.messenger.domain.apollo.type.Query
import com.zalrelin.messenger.domain.apollo.type.ThreadTypeIndicator
import com.apollographql.apollo3.api.json.JsonWriter
import java.io.IOException

/**
 * Each instance is one request, and id is its only variable, declared ID! in the document.
 */
data class ThreadForComposerQuery(
    val id: String,
) : com.apollographql.apollo3.api.Query<ThreadForComposerQuery.Data> {
    /**
     * The text returns the operation together with every fragment it spreads, so the server gets
     * all the definitions it needs in one string.
     */
    override fun document(): String = OPERATION_DOCUMENT

    override fun name(): String = OPERATION_NAME

    override fun id(): String = OPERATION_ID

    /**
     * Roots the generated selections at the schema's Query type under the "data" key.
     */
    override fun rootField(): CompiledField = CompiledField.Builder("data", Query.type).selections(ThreadForComposerQuerySelections.__root).build()

    /**
     * Wraps the generated Data adapter as an object adapter, passing false so that it does not
     * buffer the JSON reader.
     */
    override fun adapter(): Adapter<Data> = ThreadForComposerQuery_ResponseAdapter.Data.obj(false)

    /**
     * Delegates to the generated variables adapter, which writes the id field of this instance.
     */
    @Throws(IOException::class)
    override fun serializeVariables(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
    ) = ThreadForComposerQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)

    /**
     * The query selects only thread, so a successful response always carries exactly one Thread.
     */
    data class Data(
        val thread: Thread,
    ) : com.apollographql.apollo3.api.Query.Data

    /**
     * Only emptyStateTextMarkup and primaryEntity are nullable, so a null in any other field fails
     * parsing instead of yielding a partial Thread.
     */
    data class Thread(
        val id: String,
        val lastMessageTimestamp: Int,
        val title: String,
        val subtitle: String,
        val unread: Boolean,
        val unreadReference: Boolean,
        val allowAddMembers: Boolean,
        val allowDelete: Boolean,
        val allowInvitePatientToSecureThread: Boolean,
        val allowLeave: Boolean,
        val allowRemoveMembers: Boolean,
        val allowUpdateSubject: Boolean,
        val isPatientThread: Boolean,
        val isTeamThread: Boolean,
        val emptyStateTextMarkup: String?,
        val typeIndicator: ThreadTypeIndicator,
        val postOptions: PostOptions,
        val primaryEntity: PrimaryEntity?,
        val __typename: String,
    )

    /**
     * Pairs the selected __typename with the PostOptions fragment model, matching the document's
     * `postOptions { __typename ...PostOptions }`.
     */
    data class PostOptions(
        val __typename: String,
        val postOptions: com.zalrelin.messenger.domain.apollo.fragment.PostOptions,
    )

    /**
     * Keeps id beside the EntityDetail fragment because the document selects id at this level as
     * well as inside the fragment.
     */
    data class PrimaryEntity(
        val __typename: String,
        val id: String,
        val entityDetail: EntityDetail,
    )

    companion object {
        const val OPERATION_ID: String = "2042b21d607ef72f5aa77ba7d7e19f4966771f82493079edb5cc87746eed6379"

        /**
         * Written as ${'$'} so that Kotlin emits a literal dollar sign for the GraphQL variable
         * instead of interpolating a Kotlin value named id.
         */
        val OPERATION_DOCUMENT: String
            get() =
                "query threadForComposer(${'$'}id: ID!) { thread(id: ${'$'}id) { id lastMessageTimestamp title subtitle unread unreadReference allowAddMembers allowDelete allowInvitePatientToSecureThread allowLeave allowRemoveMembers allowUpdateSubject isPatientThread isTeamThread emptyStateTextMarkup typeIndicator postOptions { __typename ...PostOptions } primaryEntity { __typename ...EntityDetail id } __typename } }  fragment Image on Image { url }  fragment Avatar on Avatar { image { __typename ...Image } imageURL initials isSecure lightModeHexColor darkModeHexColor }  fragment AddressableEntity on AddressableEntity { isMemberOfThread entity { id displayName initials avatarObject { __typename ...Avatar } __typename } }  fragment PostOptions on PostOptions { allowCarePlanAttachments allowInternalMessages allowNonInternalMessages allowPagingForNonInternalMessages allowPatientInitiatedVisits allowPaymentRequestAttachments allowScheduledMessages allowVideoAttachments allowVisitAttachments allowedAttachmentMIMETypes allowProfileAttachments addressableEntities { __typename ...AddressableEntity } }  fragment Endpoint on Endpoint { channel displayValue id label addressableValue isInternal __typename }  fragment EntityDetail on Entity { id firstName middleInitial lastName description groupName displayName note shortTitle longTitle initials hasAccount hasProfile allowEdit gender genderDetail pronouns category supportedCommunicationActions dob { day month year } avatarObject { __typename ...Avatar } invitationBanner { hasPendingInvite } isGroup isPhone isInternal isAdmin saved endpoints { __typename ...Endpoint id addressableValue channel displayValue isInternal } allowAddToExistingEntity allowCreateNewEntity __typename }"

        /**
         * Matches the operation name in the document text.
         */
        const val OPERATION_NAME: String = "threadForComposer"
    }
}
