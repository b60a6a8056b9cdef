/*
 * Describes an Apollo Kotlin GraphQL query with no variables that reads the marketplace flag from
 * features. Apollo gets the text, name and id from companion constants and parses the reply with
 * the response adapter into Data, then Features. The class has no state, so equality and hashing
 * rest on its class alone.
 */
package com.zalrelin.messenger.domain.apollo

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.zalrelin.messenger.domain.apollo.adapter.FeaturesQuery_ResponseAdapter
import com.zalrelin.messenger.domain.apollo.selections.FeaturesQuerySelections
import com.zalrelin.messenger.domain.apollo.type.Query

class FeaturesQuery : com.apollographql.apollo3.api.Query<FeaturesQuery.Data> {
    data class Data(
        val features: Features,
    ) : com.apollographql.apollo3.api.Query.Data

    data class Features(
        val marketplace: Boolean,
    )

    override fun adapter(): Adapter<Data> = FeaturesQuery_ResponseAdapter.Data.obj()

    override fun document(): String = OPERATION_DOCUMENT

    /**
     * Every FeaturesQuery instance equals every other, since there are no fields to compare; the
     * exact ::class match keeps out other types.
     */
    override fun equals(other: Any?): Boolean = other != null && other::class == FeaturesQuery::class

    /**
     * Kept in line with equals: every instance returns the same hash, the one of the class object.
     */
    override fun hashCode(): Int = FeaturesQuery::class.hashCode()

    override fun id(): String = OPERATION_ID

    override fun name(): String = OPERATION_NAME

    override fun rootField(): CompiledField =
        CompiledField.Builder("data", Query.type).selections(FeaturesQuerySelections.__root).build()

    @Suppress("OVERRIDE_DEPRECATION")
    override fun serializeVariables(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
    ) {
        // This operation has no variables.
    }

    companion object {
        const val OPERATION_ID: String = "6760470e94fd616f75fb8fa8bf95e11b9a09f3ffb624559eb54c04b4850c7539"
        const val OPERATION_NAME: String = "features"
        /**
         * The text has no variables, so unlike queries that take arguments it needs no ${'$'}
         * escape.
         */
        val OPERATION_DOCUMENT: String
            get() = "query features { features { marketplace } }"
    }
}
