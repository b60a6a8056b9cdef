/*
 * Describes one GraphQL query, structuredEntityListFilter, to the Apollo Kotlin runtime. The
 * companion holds the query's id, text and name, serializeVariables writes its single query
 * variable, and adapter() and rootField() tell the runtime how to read the reply. A parsed reply
 * arrives as Data, which holds a StructuredEntityListFilter. Each entry in its expressions list
 * pairs a __typename with that entry's EntityListFilterExpression fragment data. The only state is
 * the query string.
 */
package com.zalrelin.messenger.domain.apollo

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.zalrelin.messenger.domain.apollo.adapter.StructuredEntityListFilterQuery_ResponseAdapter
import com.zalrelin.messenger.domain.apollo.adapter.StructuredEntityListFilterQuery_VariablesAdapter
import com.zalrelin.messenger.domain.apollo.fragment.EntityListFilterExpression
import com.zalrelin.messenger.domain.apollo.selections.StructuredEntityListFilterQuerySelections
import java.io.IOException

data class StructuredEntityListFilterQuery(val query: String): Query<StructuredEntityListFilterQuery.Data> {
    companion object {
        const val OPERATION_ID: String = "12458b906f386dd612ec727d547b971912965be18ab89c9b3b23973357c0fe05"
        /**
         * The backslash before each dollar sign stops Kotlin from treating $query as string
         * interpolation, so the server receives the GraphQL variable as written. The fragment
         * definition is sent in the same string, after the operation.
         */
        val OPERATION_DOCUMENT: String
            get() = "query structuredEntityListFilter(\$query: String!) { structuredEntityListFilter(query: \$query) { expressions { __typename ...EntityListFilterExpression } } }  fragment EntityListFilterExpression on EntityListFilterExpression { __typename ... on EntityListCategoryFilter { match categories } ... on EntityListEndpointFilter { match endpointStates } ... on EntityListInviteFilter { match inviteStates } ... on EntityListGenderFilter { match genders } ... on EntityListAgeFilter { match ages { age comparison } } ... on EntityListTagFilter { match tags } ... on EntityListSavedFilter { match savedStates } }"

        const val OPERATION_NAME: String = "structuredEntityListFilter"
    }

    override fun id(): String = OPERATION_ID

    override fun document(): String = OPERATION_DOCUMENT

    override fun name(): String = OPERATION_NAME

    @Throws(IOException::class)
    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
        // The generated variables adapter reads query from this instance and writes it. The
        // document declares the variable as String!, which matches the non-null Kotlin type.
        StructuredEntityListFilterQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)
    }

    override fun adapter(): Adapter<Data> {
        // obj() wraps the Data adapter so that it reads the fields from inside a JSON object.
        return StructuredEntityListFilterQuery_ResponseAdapter.Data.obj()
    }

    override fun rootField(): CompiledField {
        // The root is named data and has the schema's Query type. The runtime follows the
        // generated selection set under it to match response fields to the Data classes.
        return CompiledField.Builder("data", com.zalrelin.messenger.domain.apollo.type.Query.type)
            .selections(StructuredEntityListFilterQuerySelections.__root)
            .build()
    }

    data class Data(
        val structuredEntityListFilter: StructuredEntityListFilter
    ) : Query.Data

    data class StructuredEntityListFilter(
        val expressions: List<Expression>
    )

    data class Expression(
        val __typename: String,
        val entityListFilterExpression: EntityListFilterExpression
    )
}
