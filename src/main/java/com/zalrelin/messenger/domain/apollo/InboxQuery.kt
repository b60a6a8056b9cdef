/*
 * Describes one GraphQL query that fetches a saved thread query with a page of its threads, the
 * account's organizations with their alert banners, and the user's saved thread queries, all in
 * one request. The class holds the query variables, and its Query overrides give the library the
 * query text, name, id, response adapter and root field. serializeVariables hands this instance to
 * the variables adapter to write JSON, and adapter() reads the response into the nested Data
 * classes. Fields typed as ThreadConnection or SavedThreadQueries carry data selected through the
 * named fragments in the document text.
 */
package com.zalrelin.messenger.domain.apollo

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.obj
import com.zalrelin.messenger.domain.apollo.adapter.InboxQuery_ResponseAdapter
import com.zalrelin.messenger.domain.apollo.adapter.InboxQuery_VariablesAdapter
import com.zalrelin.messenger.domain.apollo.fragment.SavedThreadQueries
import com.zalrelin.messenger.domain.apollo.fragment.ThreadConnection
import com.zalrelin.messenger.domain.apollo.selections.InboxQuerySelections
import com.zalrelin.messenger.domain.apollo.type.AlertBannerStyle
import com.zalrelin.messenger.domain.apollo.type.ThreadAction
import java.io.IOException
import com.apollographql.apollo3.api.json.JsonWriter

/**
 * id is the only required variable. Each Optional field separates Absent, meaning no value given,
 * from Present(null), an explicit null. The four paging values feed threads(before, after, first,
 * last), and excludes and includes feed savedThreadQueries.
 */
data class InboxQuery(
    val id: String,
    val before: Optional<String?> = Optional.Absent,
    val after: Optional<String?> = Optional.Absent,
    val first: Optional<Int?> = Optional.Absent,
    val last: Optional<Int?> = Optional.Absent,
    val excludes: Optional<String?> = Optional.Absent,
    val includes: Optional<String?> = Optional.Absent,
    val includeComposerOverlay: Optional<Boolean?> = Optional.Absent
) : Query<InboxQuery.Data> {

    /**
     * Both banners and me are aliases of the same me root field, so the response holds two
     * differently shaped views of the same user.
     */
    data class Data(
        val savedThreadQuery: SavedThreadQuery,
        val banners: Banners,
        val me: Me
    ) : Query.Data

    /**
     * threads is nullable, so the saved query's id, title and swipe actions can arrive even when
     * no thread page comes back.
     */
    data class SavedThreadQuery(
        val id: String,
        val title: String,
        val availableSwipeActions: List<ThreadAction>,
        val threads: Threads?,
        val __typename: String
    )

    /**
     * __typename is read alongside the ThreadConnection fragment, whose fields include the page
     * info, the edges and the total counts.
     */
    data class Threads(
        val __typename: String,
        val threadConnection: ThreadConnection
    )

    data class Banners(
        val account: Account
    )

    data class Account(
        val organizations: List<Organization>?
    )

    /**
     * onProviderOrganization comes from the inline fragment on ProviderOrganization. For example,
     * if __typename names another type, that field is null, and alertBanners is read only through
     * it.
     */
    data class Organization(
        val __typename: String,
        val allowAppRatingPrompt: Boolean,
        val id: String,
        val onProviderOrganization: OnProviderOrganization?
    )

    /**
     * alertBanners is a non-null list, and within each banner buttonText and buttonURL may be null
     * while message and style are always present.
     */
    data class OnProviderOrganization(
        val alertBanners: List<AlertBanner>
    )

    data class AlertBanner(
        val buttonText: String?,
        val buttonURL: String?,
        val message: String,
        val style: AlertBannerStyle
    )

    /**
     * savedThreadQueries is filled from the SavedThreadQueries fragment, which walks account, then
     * organizations, then each organization's saved queries filtered by the excludes and includes
     * variables.
     */
    data class Me(
        val __typename: String,
        val savedThreadQueries: SavedThreadQueries
    )

    companion object {
        /**
         * The id identifies this operation by a fixed value instead of the full text, and it is
         * returned unchanged by id().
         */
        const val OPERATION_ID: String = "d6bbc6f8b67f3178c7427019fedd08ceec34a8572d05612981f910535f4fd574"

        val OPERATION_DOCUMENT: String
            get() = "query inbox(\$id: ID!, \$before: String, \$after: String, \$first: Int, \$last: Int, \$excludes: String, \$includes: String, \$includeComposerOverlay: Boolean = false ) { savedThreadQuery: savedThreadQuery(id: \$id) { id title availableSwipeActions threads(before: \$before, after: \$after, first: \$first, last: \$last) { __typename ...ThreadConnection } __typename } banners: me { account { organizations { __typename allowAppRatingPrompt ... on ProviderOrganization { alertBanners { buttonText buttonURL message style } } id } } } me: me { __typename ...SavedThreadQueries } }  fragment PageInfo on PageInfo { hasPreviousPage hasNextPage }  fragment Image on Image { url }  fragment Avatar on Avatar { image { __typename ...Image } imageURL initials isSecure lightModeHexColor darkModeHexColor }  fragment SimplePostOptions on PostOptions { allowCarePlanAttachments allowInternalMessages allowNonInternalMessages allowPagingForNonInternalMessages allowPatientInitiatedVisits allowPaymentRequestAttachments allowScheduledMessages allowVideoAttachments allowVisitAttachments allowedAttachmentMIMETypes allowProfileAttachments }  fragment Endpoint on Endpoint { channel displayValue id label addressableValue isInternal __typename }  fragment ThreadEdge on ThreadEdge { node { id lastMessageTimestamp subject subtitle tags allowArchive unread isSecure archived starred readOnly alwaysAllowOutboundCommunication typeIndicator isTeamThread avatar { __typename ...Avatar } postOptions { __typename ...SimplePostOptions } externalMessageBlockingOverlay @include(if: \$includeComposerOverlay) { message } availableEndpoints { __typename ...Endpoint id addressableValue channel displayValue isInternal } unresolvedPageCount organizationID assignedToEntity { id avatarObject { __typename ...Avatar } __typename } __typename } titleMarkup subtitleMarkup bodyMarkup displayTimestamp pageID focusedMessageID displayInternalEndpoint { __typename ...Endpoint id addressableValue channel displayValue isInternal } }  fragment ThreadConnection on ThreadConnection { total totalText endOfResultsText emptyState pageInfo { __typename ...PageInfo } edges { __typename ...ThreadEdge } }  fragment InboxThreadQueryExpression on ThreadQueryExpression { __typename ... on ThreadQueryExpressionAssignedTo { not } ... on ThreadQueryExpressionChannelTypes { types not } ... on ThreadQueryExpressionThreadType { threadType not } ... on ThreadQueryExpressionFlag { flag not } }  fragment SavedThreadQueries on Me { account { id __typename organizations { id __typename savedThreadQueries(excludes: \$excludes, includes: \$includes) { id title unread notificationsEnabled allowEdit deeplink ordinal query structuredQuery { expressions { __typename ...InboxThreadQueryExpression } } __typename } } } }"

        const val OPERATION_NAME: String = "inbox"
    }

    override fun document(): String = OPERATION_DOCUMENT

    override fun name(): String = OPERATION_NAME

    override fun id(): String = OPERATION_ID

    /**
     * obj() wraps the Data adapter so it reads and writes a JSON object.
     */
    override fun adapter(): Adapter<Data> = InboxQuery_ResponseAdapter.Data.obj()

    @Throws(IOException::class)
    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
        // The variables adapter reads this instance's fields, so the Optional values decide what
        // it writes.
        InboxQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)
    }

    /**
     * The root field is named data with the schema's Query type, and InboxQuerySelections.__root
     * gives the library the same selection tree as the document text.
     */
    override fun rootField(): CompiledField = CompiledField.Builder("data", com.zalrelin.messenger.domain.apollo.type.Query.type)
        .selections(InboxQuerySelections.__root)
        .build()
}
