/*
 * Defines a GraphQL mutation that sends one ModifyBlockedInboundEndpointsInput and reads back a
 * success flag, optional error texts, and the count and IDs of the affected threads. Apollo's
 * runtime calls serializeVariables to write the input as the $input variable and sends either
 * document() or id(). It then parses the reply through adapter() into Data. rootField() supplies
 * the compiled selection tree rooted at the Mutation type.
 */
package com.zalrelin.messenger.domain.apollo

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.zalrelin.messenger.domain.apollo.adapter.ModifyBlockedInboundEndpointsMutation_ResponseAdapter
import com.zalrelin.messenger.domain.apollo.adapter.ModifyBlockedInboundEndpointsMutation_VariablesAdapter
import com.zalrelin.messenger.domain.apollo.selections.ModifyBlockedInboundEndpointsMutationSelections
import com.zalrelin.messenger.domain.apollo.type.ModifyBlockedInboundEndpointsInput
import com.zalrelin.messenger.domain.apollo.type.Mutation
import java.io.IOException

data class ModifyBlockedInboundEndpointsMutation(
    val input: ModifyBlockedInboundEndpointsInput,
) : com.apollographql.apollo3.api.Mutation<ModifyBlockedInboundEndpointsMutation.Data> {
    /**
     * obj() wraps the generated Data adapter so it reads one JSON object. Its fields must line up
     * with the selection written in OPERATION_DOCUMENT.
     */
    override fun adapter(): Adapter<Data> = ModifyBlockedInboundEndpointsMutation_ResponseAdapter.Data.obj()

    @Throws(IOException::class)
    override fun serializeVariables(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
    ) {
        // The generated variables adapter writes this instance's input under $input, and any
        // IOException from the writer reaches the caller.
        ModifyBlockedInboundEndpointsMutation_VariablesAdapter.toJson(writer, customScalarAdapters, this)
    }

    override fun document(): String = OPERATION_DOCUMENT

    override fun id(): String = OPERATION_ID

    override fun name(): String = OPERATION_NAME

    override fun rootField(): CompiledField = CompiledField.Builder("data", Mutation.type)
        .selections(ModifyBlockedInboundEndpointsMutationSelections.__root)
        .build()

    /**
     * success, affectedThreadCount and affectedThreadIDs are non-null, so a reply missing them
     * fails to parse, while the two error strings may be absent.
     */
    data class ModifyBlockedInboundEndpoints(
        val errorMessage: String?,
        val success: Boolean,
        val threadOperationError: String?,
        val affectedThreadCount: Int,
        val affectedThreadIDs: List<String>,
    )

    data class Data(
        val modifyBlockedInboundEndpoints: ModifyBlockedInboundEndpoints,
    ) : com.apollographql.apollo3.api.Mutation.Data

    companion object {
        /**
         * id() returns this fixed value, which has to name the same operation as
         * OPERATION_DOCUMENT.
         */
        const val OPERATION_ID = "f9a115484e248bc7892c09894a34d42fccdd1b40c983a8bad1fee7ae4740451d"
        const val OPERATION_NAME = "modifyBlockedInboundEndpoints"

        /**
         * $input is declared non-null (ModifyBlockedInboundEndpointsInput!), so every request
         * carries it.
         */
        val OPERATION_DOCUMENT: String
            get() = "mutation modifyBlockedInboundEndpoints(\$input: ModifyBlockedInboundEndpointsInput!) { modifyBlockedInboundEndpoints(input: \$input) { errorMessage success threadOperationError affectedThreadCount affectedThreadIDs } }"
    }
}
