/*
 * Describes the GraphQL query, which takes no arguments, that fetches the marketplace feature flag
 * for the Apollo runtime. The runtime reads the operation text, name and id from the companion
 * constants. It writes no variables and parses the response through the generated response adapter
 * into Data and Features.
 */
package com.zalrelin.messenger.apollo

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.obj
import com.zalrelin.messenger.apollo.adapter.FeaturesQuery_ResponseAdapter
import com.zalrelin.messenger.apollo.selections.FeaturesQuerySelections
import com.apollographql.apollo3.api.json.JsonWriter

class FeaturesQuery : Query<FeaturesQuery.Data> {
    /**
     * With no properties, every instance stands for the same query, so equality and hash depend
     * only on the class and any two FeaturesQuery objects compare equal.
     */
    override fun equals(other: Any?): Boolean = other != null && other::class == FeaturesQuery::class

    override fun hashCode(): Int = FeaturesQuery::class.hashCode()

    override fun id(): String =
        OPERATION_ID

    override fun document(): String =
        OPERATION_DOCUMENT

    override fun name(): String =
        OPERATION_NAME

    /**
     * Left empty because the query declares no variables.
     */
    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    }

    override fun adapter(): Adapter<Data> =
        FeaturesQuery_ResponseAdapter.Data.obj()

    override fun rootField(): CompiledField = CompiledField.Builder("data", com.zalrelin.messenger.apollo.type.Query.type)
        .selections(FeaturesQuerySelections.__root)
        .build()

    data class Data(
        val features: FeaturesQuery.Features
    ) : Query.Data

    data class Features(
        val marketplace: Boolean
    )

    companion object {
        /**
         * Fixed identifier that id() returns for this operation.
         */
        const val OPERATION_ID: String = "6760470e94fd616f75fb8fa8bf95e11b9a09f3ffb624559eb54c04b4850c7539"

        val OPERATION_DOCUMENT: String
            get() = "query features { features { marketplace } }"

        const val OPERATION_NAME: String = "features"
    }
}
