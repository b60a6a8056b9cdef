/*
 * Describes the GraphQL query that lists practice profiles for a given location, for use by the
 * Apollo runtime. location is its only variable. serializeVariables passes this object to the
 * generated variables adapter, which writes it out as the required LocationInput. The response
 * adapter parses the reply into Data, PracticeProfilesList and Item. Because this is a data class,
 * two queries with equal locations are equal.
 */
package com.zalrelin.messenger.apollo

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.obj
import com.zalrelin.messenger.apollo.adapter.PracticeProfilesListQuery_ResponseAdapter
import com.zalrelin.messenger.apollo.adapter.PracticeProfilesListQuery_VariablesAdapter
import com.zalrelin.messenger.apollo.selections.PracticeProfilesListQuerySelections
import com.zalrelin.messenger.apollo.type.LocationInput
import com.apollographql.apollo3.api.json.JsonWriter

data class PracticeProfilesListQuery(
    val location: LocationInput
) : Query<PracticeProfilesListQuery.Data> {
    override fun id(): String =
        OPERATION_ID

    override fun document(): String =
        OPERATION_DOCUMENT

    override fun name(): String =
        OPERATION_NAME

    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
        PracticeProfilesListQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)
    }

    override fun adapter(): Adapter<Data> =
        PracticeProfilesListQuery_ResponseAdapter.Data.obj()

    override fun rootField(): CompiledField = CompiledField.Builder("data", com.zalrelin.messenger.apollo.type.Query.type)
        .selections(PracticeProfilesListQuerySelections.__root)
        .build()

    data class Data(
        val practiceProfilesList: PracticeProfilesList
    ) : Query.Data

    data class PracticeProfilesList(
        val items: List<Item>
    )

    /**
     * Each property is a non-null String and matches one of the five fields selected under items
     * in the document.
     */
    data class Item(
        val iconURL: String,
        val practiceCode: String,
        val profileURL: String,
        val subtitle: String,
        val title: String
    )

    companion object {
        const val OPERATION_ID: String = "d9253c711174610ace7636181e6f1ef576cc17ca95f6c98bb966c57c34b37771"

        /**
         * The \$ escapes stop Kotlin string templating, so the text keeps the literal $location
         * variable, which the trailing ! marks as non-null.
         */
        val OPERATION_DOCUMENT: String
            get() = "query PracticeProfilesList(\$location: LocationInput!) { practiceProfilesList(location: \$location) { items { iconURL practiceCode profileURL subtitle title } } }"

        const val OPERATION_NAME: String = "PracticeProfilesList"
    }
}
