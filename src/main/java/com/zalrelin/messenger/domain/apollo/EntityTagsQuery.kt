/*
 * Describes an Apollo Kotlin GraphQL query that fetches the tag strings of one organization,
 * passed in as organizationID. Apollo gets the query text, name and id from the companion
 * constants. It writes the variable through serializeVariables and parses the reply with the
 * response adapter into Data, then EntityTags, then items. rootField ties the generated selection
 * tree to the Query root type.
 */
package com.zalrelin.messenger.domain.apollo

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.zalrelin.messenger.domain.apollo.adapter.EntityTagsQuery_ResponseAdapter
import com.zalrelin.messenger.domain.apollo.adapter.EntityTagsQuery_VariablesAdapter
import com.zalrelin.messenger.domain.apollo.selections.EntityTagsQuerySelections
import com.zalrelin.messenger.domain.apollo.type.Query
import java.io.IOException

/**
 * Being a data class, equals and hashCode compare organizationID, so two queries for the same
 * organization are equal.
 */
data class EntityTagsQuery(
    val organizationID: String,
) : com.apollographql.apollo3.api.Query<EntityTagsQuery.Data> {
    data class Data(
        val entityTags: EntityTags,
    ) : com.apollographql.apollo3.api.Query.Data

    data class EntityTags(
        val items: List<String>,
    )

    override fun adapter(): Adapter<Data> = EntityTagsQuery_ResponseAdapter.Data.obj()

    override fun document(): String = OPERATION_DOCUMENT

    override fun id(): String = OPERATION_ID

    override fun name(): String = OPERATION_NAME

    override fun rootField(): CompiledField =
        CompiledField.Builder("data", Query.type).selections(EntityTagsQuerySelections.__root).build()

    @Suppress("OVERRIDE_DEPRECATION")
    @Throws(IOException::class)
    override fun serializeVariables(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
    ) {
        // Hands this query to the variables adapter, which writes the organizationID value; any
        // IOException from the writer passes through.
        EntityTagsQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)
    }

    companion object {
        const val OPERATION_ID: String = "df00e43f30fccf77b2da40892e01b862ea1521ba224ffd202ac8cc9e36bdaab4"
        const val OPERATION_NAME: String = "entityTags"
        /**
         * The getter builds the string on each access; ${'$'} puts a literal dollar sign in the
         * text, so $organizationID reaches the server as a GraphQL variable and is not read as a
         * Kotlin template.
         */
        val OPERATION_DOCUMENT: String
            get() =
                "query entityTags(${'$'}organizationID: ID!) { entityTags(organizationID: ${'$'}organizationID) { items } }"
    }
}
