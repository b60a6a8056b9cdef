/*
 * Describes the PracticeProfilesList GraphQL query for the Apollo Kotlin runtime, which takes a
 * location and returns practice profile items. Apollo reads the operation identity and text from
 * the companion constants and writes the LocationInput through serializeVariables. It parses the
 * reply through adapter() into Data, then PracticeProfilesList, then its Item list. The only state
 * is the one immutable location variable.
 */
package com.zalrelin.messenger.domain.apollo

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.obj
import com.zalrelin.messenger.domain.apollo.adapter.PracticeProfilesListQuery_ResponseAdapter
import com.zalrelin.messenger.domain.apollo.adapter.PracticeProfilesListQuery_VariablesAdapter
import com.zalrelin.messenger.domain.apollo.selections.PracticeProfilesListQuerySelections
import com.zalrelin.messenger.domain.apollo.type.LocationInput

data class PracticeProfilesListQuery(
    val location: LocationInput,
) : com.apollographql.apollo3.api.Query<PracticeProfilesListQuery.Data> {
    override fun id(): String = OPERATION_ID
    override fun name(): String = OPERATION_NAME
    override fun document(): String = OPERATION_DOCUMENT
    /**
     * The variables adapter writes the location input object as the query's only variable, which
     * matches the non-null $location declared in the document.
     */
    override fun serializeVariables(
        writer: com.apollographql.apollo3.api.json.JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
    ) = PracticeProfilesListQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)
    override fun adapter(): Adapter<Data> = PracticeProfilesListQuery_ResponseAdapter.Data.obj()
    /**
     * rootField builds the selection tree rooted at the Query type from the generated selections.
     */
    override fun rootField(): CompiledField =
        CompiledField.Builder(
            name = "data",
            type = com.zalrelin.messenger.domain.apollo.type.Query.type
        ).selections(PracticeProfilesListQuerySelections.__root).build()

    companion object {
        const val OPERATION_ID: String = "d9253c711174610ace7636181e6f1ef576cc17ca95f6c98bb966c57c34b37771"
        const val OPERATION_NAME: String = "PracticeProfilesList"
        val OPERATION_DOCUMENT: String
            get() =
                "query PracticeProfilesList(${'$'}location: LocationInput!) { practiceProfilesList(location: ${'$'}location) { items { iconURL practiceCode profileURL subtitle title } } }"
    }

    data class Data(
        val practiceProfilesList: PracticeProfilesList,
    ) : com.apollographql.apollo3.api.Query.Data

    data class PracticeProfilesList(
        val items: List<Item>,
    )

    /**
     * Each property mirrors one field in the items selection, and all five are non-null Strings.
     */
    data class Item(
        val iconURL: String,
        val practiceCode: String,
        val profileURL: String,
        val subtitle: String,
        val title: String,
    )
}
