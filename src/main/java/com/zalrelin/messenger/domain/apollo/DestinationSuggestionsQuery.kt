/*
 * Describes a GraphQL query that asks for destination suggestions for one thread-creation method,
 * organization ID and search text. serializeVariables sends the three constructor values as
 * variables through the variables adapter. The response adapter returned by adapter() reads the
 * reply into nested Data, DestinationSuggestion and Destination objects. rootField, document, name
 * and id give the Apollo client the selection tree and query text, both built from the companion
 * object's values.
 */
package com.zalrelin.messenger.domain.apollo

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.obj
import com.zalrelin.messenger.domain.apollo.adapter.DestinationSuggestionsQuery_ResponseAdapter
import com.zalrelin.messenger.domain.apollo.adapter.DestinationSuggestionsQuery_VariablesAdapter
import com.zalrelin.messenger.domain.apollo.fragment.Endpoint
import com.zalrelin.messenger.domain.apollo.selections.DestinationSuggestionsQuerySelections
import com.zalrelin.messenger.domain.apollo.type.ChannelType
import com.zalrelin.messenger.domain.apollo.type.CreateThreadMethod
import com.zalrelin.messenger.domain.apollo.type.MatchStyle
import com.apollographql.apollo3.api.json.JsonWriter

import java.io.IOException

data class DestinationSuggestionsQuery(
    val createThreadMethod: CreateThreadMethod,
    val organizationID: String,
    val query: String,
) : Query<DestinationSuggestionsQuery.Data> {
    /**
     * The root is a field named "data" of the schema's Query type, and its children come from the
     * generated selections, so it must stay in step with OPERATION_DOCUMENT.
     */
    override fun rootField(): CompiledField = CompiledField
        .Builder("data", com.zalrelin.messenger.domain.apollo.type.Query.type)
        .selections(DestinationSuggestionsQuerySelections.__root)
        .build()

    override fun document(): String = OPERATION_DOCUMENT

    override fun name(): String = OPERATION_NAME

    override fun id(): String = OPERATION_ID

    /**
     * obj() wraps the generated Data adapter so that it reads a whole JSON object.
     */
    override fun adapter(): Adapter<Data> = DestinationSuggestionsQuery_ResponseAdapter.Data.obj()

    @Throws(IOException::class)
    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
        // Writes createThreadMethod, organizationID and query under the variable names the
        // document declares, and passes on any IOException from the writer.
        DestinationSuggestionsQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)
    }

    /**
     * Suggestions arrive as groups: each has an optional title and its own list of destinations.
     */
    data class Data(
        val destinationSuggestions: List<DestinationSuggestion>,
    ) : Query.Data

    data class DestinationSuggestion(
        val title: String?,
        val destinations: List<Destination>,
    )

    data class Destination(
        val entityID: String?,
        val name: String,
        val titleMarkup: String,
        val subtitleMarkup: String,
        val isEntityInternal: Boolean,
        val matchStyle: MatchStyle,
        val destinationEndpoint: DestinationEndpoint,
        val avatar: Avatar,
        val tokenForEntityProfile: String?,
    )

    /**
     * Holds __typename and the fields of the Endpoint fragment. endpoint is read from the same
     * JSON object, so its values overlap the top-level fields here.
     */
    data class DestinationEndpoint(
        val __typename: String,
        val id: String,
        val addressableValue: String,
        val channel: ChannelType,
        val displayValue: String,
        val isInternal: Boolean,
        val endpoint: Endpoint,
    )

    /**
     * Only __typename is stored directly. Every other avatar field lives in the Avatar fragment
     * object.
     */
    data class Avatar(
        val __typename: String,
        val avatar: com.zalrelin.messenger.domain.apollo.fragment.Avatar,
    )

    companion object {
        const val OPERATION_ID = "b89a0fe9cab7b13217a9e7138e71f2def52fdf80519eb6ebf84880c4508b46fd"
        const val OPERATION_NAME = "destinationSuggestions"
        /**
         * A getter builds the string on each access. ${'$'} puts in a literal dollar sign, because
         * a bare $ would start a Kotlin string template. The Endpoint, Image and Avatar fragment
         * definitions come after the query so its fragment spreads resolve.
         */
        val OPERATION_DOCUMENT: String
            get() =
                "query destinationSuggestions(${'$'}createThreadMethod: CreateThreadMethod!, ${'$'}organizationID: ID!, ${'$'}query: String!) { destinationSuggestions(createThreadMethod: ${'$'}createThreadMethod, organizationID: ${'$'}organizationID, query: ${'$'}query) { title destinations { entityID name titleMarkup subtitleMarkup isEntityInternal matchStyle destinationEndpoint { __typename ...Endpoint id addressableValue channel displayValue isInternal } avatar { __typename ...Avatar } tokenForEntityProfile } } }  fragment Endpoint on Endpoint { channel displayValue id label addressableValue isInternal __typename }  fragment Image on Image { url }  fragment Avatar on Avatar { image { __typename ...Image } imageURL initials isSecure lightModeHexColor darkModeHexColor }"
    }
}
