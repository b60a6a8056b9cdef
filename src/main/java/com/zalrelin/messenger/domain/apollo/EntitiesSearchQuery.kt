/*
 * Defines the entitiesSearch GraphQL query as an Apollo Kotlin operation. The constructor
 * properties are the query variables, which serializeVariables passes to a separate variables
 * adapter. adapter() decodes the response into the nested Data, EntitiesSearch and Entity classes.
 * The document text, name and ID come from the companion constants, and the compiled selections
 * and adapters must describe that same operation, so all of them change together.
 */
package com.zalrelin.messenger.domain.apollo

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query as ApolloQuery
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.zalrelin.messenger.domain.apollo.adapter.EntitiesSearchQuery_ResponseAdapter
import com.zalrelin.messenger.domain.apollo.adapter.EntitiesSearchQuery_VariablesAdapter
import com.zalrelin.messenger.domain.apollo.fragment.ContactEntity
import com.zalrelin.messenger.domain.apollo.selections.EntitiesSearchQuerySelections
import com.zalrelin.messenger.domain.apollo.type.EntityCategory
import com.zalrelin.messenger.domain.apollo.type.EntitySearchField
import com.zalrelin.messenger.domain.apollo.type.Query

/**
 * Each property maps to the variable of the same name in the document. Only $categories is
 * declared without a trailing !, so categories alone is Optional and can be left Absent, while
 * organizationID, query and searchFields must always be given.
 */
data class EntitiesSearchQuery(
    val categories: Optional<List<EntityCategory>?> = Optional.Absent,
    val organizationID: String,
    val query: String,
    val searchFields: List<EntitySearchField>,
) : ApolloQuery<EntitiesSearchQuery.Data> {
    override fun document(): String = OPERATION_DOCUMENT

    /**
     * Builds the root field under the Query type from the generated selection tree, so the client
     * walks compiled selections instead of re-reading the document string.
     */
    override fun rootField(): CompiledField = CompiledField.Builder(
        name = "data",
        type = Query.type
    )
        .selections(EntitiesSearchQuerySelections.__root)
        .build()

    override fun name(): String = OPERATION_NAME

    override fun id(): String = OPERATION_ID

    override fun serializeVariables(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters
    ) = EntitiesSearchQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)

    override fun adapter(): Adapter<Data> = EntitiesSearchQuery_ResponseAdapter.Data.obj()

    data class Data(
        val entitiesSearch: List<EntitiesSearch>,
    ) : ApolloQuery.Data

    data class EntitiesSearch(
        val entity: Entity,
        val titleMarkup: String,
        val subtitleMarkup: String,
    )

    /**
     * The ContactEntity fragment's fields are grouped in contactEntity. id and __typename also sit
     * at this level because the query selects them directly beside the spread.
     */
    data class Entity(
        val __typename: String,
        val id: String,
        val contactEntity: ContactEntity,
    )

    companion object {
        const val OPERATION_ID: String =
            "189139345adfed04f27a198971c5ff91f7055ef30a4a44554664de873bfb8676"

        const val OPERATION_NAME: String = "entitiesSearch"

        /**
         * The fragment definitions follow the query because ContactEntity spreads Avatar and
         * Endpoint, and Avatar in turn spreads Image.
         */
        val OPERATION_DOCUMENT: String =
            "query entitiesSearch(\$categories: [EntityCategory!], \$organizationID: ID!, \$query: String!, \$searchFields: [EntitySearchField!]!) { entitiesSearch(categories: \$categories, organizationID: \$organizationID, query: \$query, searchFields: \$searchFields) { entity { __typename ...ContactEntity id } titleMarkup subtitleMarkup } }  fragment Image on Image { url }  fragment Avatar on Avatar { image { __typename ...Image } imageURL initials isSecure lightModeHexColor darkModeHexColor }  fragment Endpoint on Endpoint { channel displayValue id label addressableValue isInternal __typename }  fragment ContactEntity on Entity { id displayName initials avatarObject { __typename ...Avatar } saved endpoints { __typename ...Endpoint id addressableValue channel displayValue isInternal } __typename }"
    }
}
