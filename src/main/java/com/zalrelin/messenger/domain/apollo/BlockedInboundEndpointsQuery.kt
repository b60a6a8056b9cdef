/*
 * Describes a GraphQL query that fetches blocked inbound endpoints, filtered by a list of endpoint
 * types. The query object holds the types variable, and serializeVariables writes it to JSON
 * through the variables adapter. The response adapter parses the reply into Data, which holds the
 * list of BlockedInboundEndpoint entries. rootField attaches the root selections to the Query
 * type, and the companion constants supply the id, document text and name that the client sends.
 */
package com.zalrelin.messenger.domain.apollo

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query as ApolloQuery
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.zalrelin.messenger.domain.apollo.adapter.BlockedInboundEndpointsQuery_ResponseAdapter
import com.zalrelin.messenger.domain.apollo.adapter.BlockedInboundEndpointsQuery_VariablesAdapter
import com.zalrelin.messenger.domain.apollo.selections.BlockedInboundEndpointsQuerySelections
import com.zalrelin.messenger.domain.apollo.type.BlockedInboundEndpointType
import com.zalrelin.messenger.domain.apollo.type.Query
import java.io.IOException

/**
 * types is the only variable and is sent as $types; the document declares it as a non-null list of
 * non-null items.
 */
data class BlockedInboundEndpointsQuery(
    val types: List<BlockedInboundEndpointType>,
) : ApolloQuery<BlockedInboundEndpointsQuery.Data> {
    override fun id(): String = OPERATION_ID
    override fun document(): String = OPERATION_DOCUMENT
    override fun name(): String = OPERATION_NAME
    /**
     * obj() wraps the field adapter so that it reads the enclosing JSON object around the fields.
     */
    override fun adapter(): Adapter<Data> = BlockedInboundEndpointsQuery_ResponseAdapter.Data.obj()
    override fun rootField(): CompiledField = CompiledField.Builder("data", Query.type).selections(
        BlockedInboundEndpointsQuerySelections.__root,
    ).build()

    @Throws(IOException::class)
    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
        BlockedInboundEndpointsQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)
    }

    data class Data(
        val blockedInboundEndpoints: List<BlockedInboundEndpoint>,
    ) : ApolloQuery.Data

    data class BlockedInboundEndpoint(
        val blockedAt: Double,
        val id: String,
        val type: BlockedInboundEndpointType,
        val `value`: String,
    )

    companion object {
        const val OPERATION_ID: String = "d4f764618a4650237cfc933e55d239c8682ba1c13472d6e50138375fa953b5c7"
        /**
         * This is a getter, so the string is built on each access; ${'$'} inserts a literal dollar
         * sign for GraphQL variable syntax.
         */
        val OPERATION_DOCUMENT: String
            get() = "query blockedInboundEndpoints(${'$'}types: [BlockedInboundEndpointType!]!) { blockedInboundEndpoints(types: ${'$'}types) { blockedAt id type value } }"
        const val OPERATION_NAME: String = "blockedInboundEndpoints"
    }
}
