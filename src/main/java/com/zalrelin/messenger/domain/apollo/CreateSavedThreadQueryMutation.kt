/*
 * Describes one GraphQL mutation that creates a saved thread query from a
 * CreateSavedThreadQueryInput, in the form the Apollo Kotlin client consumes. The client takes the
 * operation text, name and id from the companion constants and writes the input variable through
 * the variables adapter. It parses the reply into Data through the response adapter, while
 * rootField supplies the selection tree for the mutation root. The nested data classes mirror the
 * selection set in OPERATION_DOCUMENT field for field, so the two must stay in step.
 */
package com.zalrelin.messenger.domain.apollo

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation as ApolloMutation
import com.apollographql.apollo3.api.obj
import com.zalrelin.messenger.domain.apollo.adapter.CreateSavedThreadQueryMutation_ResponseAdapter
import com.zalrelin.messenger.domain.apollo.adapter.CreateSavedThreadQueryMutation_VariablesAdapter
import com.zalrelin.messenger.domain.apollo.selections.CreateSavedThreadQueryMutationSelections
import com.zalrelin.messenger.domain.apollo.type.CreateSavedThreadQueryErrorCode
import com.zalrelin.messenger.domain.apollo.type.CreateSavedThreadQueryInput
import com.zalrelin.messenger.domain.apollo.type.Mutation
import java.io.IOException
import com.apollographql.apollo3.api.json.JsonWriter

data class CreateSavedThreadQueryMutation(
    val input: CreateSavedThreadQueryInput,
) : ApolloMutation<CreateSavedThreadQueryMutation.Data> {
    override fun document(): String = OPERATION_DOCUMENT

    override fun name(): String = OPERATION_NAME

    override fun id(): String = OPERATION_ID

    /**
     * obj() wraps the generated Data adapter so the response's data value is read as a JSON object
     * into Data.
     */
    override fun adapter(): Adapter<Data> = CreateSavedThreadQueryMutation_ResponseAdapter.Data.obj()

    /**
     * The root field is named data and typed as Mutation, and its selections must match the fields
     * listed in OPERATION_DOCUMENT.
     */
    override fun rootField(): CompiledField = CompiledField.Builder(
        name = "data",
        type = Mutation.type
    ).selections(CreateSavedThreadQueryMutationSelections.__root).build()

    @Throws(IOException::class)
    override fun serializeVariables(writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters): Unit =
            CreateSavedThreadQueryMutation_VariablesAdapter.toJson(writer,
            customScalarAdapters, this)

    data class Data(
        val createSavedThreadQuery: CreateSavedThreadQuery,
    ) : ApolloMutation.Data

    /**
     * Only success is non-null; savedThreadQuery, errorCode and errorMessage are nullable, so
     * callers check them rather than assume a saved query came back.
     */
    data class CreateSavedThreadQuery(
        val savedThreadQuery: SavedThreadQuery?,
        val errorCode: CreateSavedThreadQueryErrorCode?,
        val errorMessage: String?,
        val success: Boolean,
    )

    /**
     * __typename is non-null here because the document selects it explicitly alongside id and
     * title.
     */
    data class SavedThreadQuery(
        val id: String,
        val title: String,
        val __typename: String,
    )

    companion object {
        const val OPERATION_ID: String =
                "62eb89e8c6e65586636a496d6891a60cf68e215401af0f66890d7ae17d0634e2"

        const val OPERATION_NAME: String = "createSavedThreadQuery"

        /**
         * This is a getter rather than a const because it uses a string template: ${'$'} yields a
         * literal dollar sign, giving the GraphQL variable $input.
         */
        val OPERATION_DOCUMENT: String
            get() =
                "mutation createSavedThreadQuery(${'$'}input: CreateSavedThreadQueryInput!) { createSavedThreadQuery(input: ${'$'}input) { savedThreadQuery { id title __typename } errorCode errorMessage success } }"
    }
}
