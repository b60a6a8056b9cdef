/*
 * Describes the threadsSearch GraphQL operation to the Apollo runtime. An instance holds the
 * operation variables, and the overrides supply its identifier, text and name. They also write the
 * variables as JSON through the variables adapter and return the response adapter and root field
 * used to read results. A parsed response arrives as Data, whose ThreadsSearch carries the
 * typename and the ThreadConnection fragment with paging info and thread edges.
 */
package com.zalrelin.messenger.domain.apollo

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query as ApolloQuery
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.obj
import com.zalrelin.messenger.domain.apollo.adapter.ThreadsSearchQuery_ResponseAdapter
import com.zalrelin.messenger.domain.apollo.adapter.ThreadsSearchQuery_VariablesAdapter
import com.zalrelin.messenger.domain.apollo.fragment.ThreadConnection
import com.zalrelin.messenger.domain.apollo.selections.ThreadsSearchQuerySelections
import com.zalrelin.messenger.domain.apollo.type.Query
import com.zalrelin.messenger.domain.apollo.type.ThreadsSearchSortBy
import com.apollographql.apollo3.api.json.JsonWriter

data class ThreadsSearchQuery(
    val entityID: Optional<String?> = Optional.Absent,
    val query: String,
    val organizationID: String,
    val sortBy: Optional<ThreadsSearchSortBy?> = Optional.Absent,
    val includeComposerOverlay: Optional<Boolean?> = Optional.Absent,
) : ApolloQuery<ThreadsSearchQuery.Data> {
    override fun id(): String = OPERATION_ID

    override fun document(): String = OPERATION_DOCUMENT

    override fun name(): String = OPERATION_NAME

    override fun serializeVariables(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
    ) {
        ThreadsSearchQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)
    }

    override fun adapter(): Adapter<Data> =
        ThreadsSearchQuery_ResponseAdapter.Data.obj()

    /**
     * Root of the selection tree, typed as the schema Query type, with its field selections taken
     * from ThreadsSearchQuerySelections.__root; it describes the same response shape that
     * adapter() parses.
     */
    override fun rootField(): CompiledField = CompiledField.Builder(
        "data",
        Query.type,
    ).selections(ThreadsSearchQuerySelections.__root).build()

    data class Data(
        val threadsSearch: ThreadsSearch,
    ) : ApolloQuery.Data

    /**
     * Mirrors the selection __typename ...ThreadConnection in the document, so total, page info
     * and edges are reached through threadConnection rather than directly.
     */
    data class ThreadsSearch(
        val __typename: String,
        val threadConnection: ThreadConnection,
    )

    companion object {
        const val OPERATION_ID: String = "e282f49308d4400e85ef0d2f10d0e42914d985efb74597b5ff6a26378d59b82e"

        /**
         * A getter, so the string is produced on each read; every fragment after the operation is
         * reached from ThreadConnection, and the escaped dollar signs keep Kotlin from reading the
         * variable names as string templates.
         */
        val OPERATION_DOCUMENT: String
            get() = "query threadsSearch(\$entityID: ID, \$query: String!, \$organizationID: ID!, \$sortBy: ThreadsSearchSortBy, \$includeComposerOverlay: Boolean = false ) { threadsSearch(entityID: \$entityID, query: \$query, organizationID: \$organizationID, sortBy: \$sortBy) { __typename ...ThreadConnection } }  fragment PageInfo on PageInfo { hasPreviousPage hasNextPage }  fragment Image on Image { url }  fragment Avatar on Avatar { image { __typename ...Image } imageURL initials isSecure lightModeHexColor darkModeHexColor }  fragment SimplePostOptions on PostOptions { allowCarePlanAttachments allowInternalMessages allowNonInternalMessages allowPagingForNonInternalMessages allowPatientInitiatedVisits allowPaymentRequestAttachments allowScheduledMessages allowVideoAttachments allowVisitAttachments allowedAttachmentMIMETypes allowProfileAttachments }  fragment Endpoint on Endpoint { channel displayValue id label addressableValue isInternal __typename }  fragment ThreadEdge on ThreadEdge { node { id lastMessageTimestamp subject subtitle tags allowArchive unread isSecure archived starred readOnly alwaysAllowOutboundCommunication typeIndicator isTeamThread avatar { __typename ...Avatar } postOptions { __typename ...SimplePostOptions } externalMessageBlockingOverlay @include(if: \$includeComposerOverlay) { message } availableEndpoints { __typename ...Endpoint id addressableValue channel displayValue isInternal } unresolvedPageCount organizationID assignedToEntity { id avatarObject { __typename ...Avatar } __typename } __typename } titleMarkup subtitleMarkup bodyMarkup displayTimestamp pageID focusedMessageID displayInternalEndpoint { __typename ...Endpoint id addressableValue channel displayValue isInternal } }  fragment ThreadConnection on ThreadConnection { total totalText endOfResultsText emptyState pageInfo { __typename ...PageInfo } edges { __typename ...ThreadEdge } }"

        const val OPERATION_NAME: String = "threadsSearch"
    }
}
