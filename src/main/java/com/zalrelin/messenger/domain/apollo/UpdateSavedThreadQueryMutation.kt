/*
 * Describes a GraphQL mutation that changes a saved thread query, and decodes the server's reply
 * into Kotlin types. The caller builds it from an UpdateSavedThreadQueryInput. The Apollo runtime
 * then asks it for the document text, name and id, and calls serializeVariables to write that
 * input through the variables adapter. It reads the response JSON into Data through the response
 * adapter, following the selections given by rootField.
 */
package com.zalrelin.messenger.domain.apollo

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.zalrelin.messenger.domain.apollo.adapter.UpdateSavedThreadQueryMutation_ResponseAdapter
import com.zalrelin.messenger.domain.apollo.adapter.UpdateSavedThreadQueryMutation_VariablesAdapter
import com.zalrelin.messenger.domain.apollo.selections.UpdateSavedThreadQueryMutationSelections
import com.zalrelin.messenger.domain.apollo.type.Mutation
import com.zalrelin.messenger.domain.apollo.type.UpdateSavedThreadQueryErrorCode
import com.zalrelin.messenger.domain.apollo.type.UpdateSavedThreadQueryInput

data class UpdateSavedThreadQueryMutation(
    val input: UpdateSavedThreadQueryInput
) : com.apollographql.apollo3.api.Mutation<UpdateSavedThreadQueryMutation.Data> {

    data class Data(
        val updateSavedThreadQuery: UpdateSavedThreadQuery
    ) : com.apollographql.apollo3.api.Mutation.Data
    /**
     * success is the only non-null outcome field, so savedThreadQuery, errorCode and errorMessage
     * can each be absent in a reply and readers must handle null for all three.
     */
    data class UpdateSavedThreadQuery(
        val savedThreadQuery: SavedThreadQuery?,
        val errorCode: UpdateSavedThreadQueryErrorCode?,
        val errorMessage: String?,
        val success: Boolean
    )
    /**
     * These fields match the savedThreadQuery selection in OPERATION_DOCUMENT one for one,
     * __typename included, so the document, the selections and the response adapter must change
     * together with this class.
     */
    data class SavedThreadQuery(
        val id: String,
        val title: String,
        val notificationsEnabled: Boolean,
        val allowUpdateNotificationsEnabled: Boolean,
        val __typename: String
    )

    companion object {
        const val OPERATION_ID: String = "2ef5923ab97b19da5d2adf20bda7bf9a1a5fe4c7e1cde0efb2db354ad5113840"
        /**
         * The ${'$'} sequences produce literal dollar signs, so $input stays a GraphQL variable
         * instead of becoming Kotlin string interpolation.
         */
        val OPERATION_DOCUMENT: String
            get() = "mutation updateSavedThreadQuery(${'$'}input: UpdateSavedThreadQueryInput!) { updateSavedThreadQuery(input: ${'$'}input) { savedThreadQuery { id title notificationsEnabled allowUpdateNotificationsEnabled __typename } errorCode errorMessage success } }"
        const val OPERATION_NAME: String = "updateSavedThreadQuery"
    }

    override fun id(): String { return OPERATION_ID }

    override fun document(): String { return OPERATION_DOCUMENT }

    override fun name(): String { return OPERATION_NAME }

    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
        UpdateSavedThreadQueryMutation_VariablesAdapter.toJson(writer, customScalarAdapters, this)
    }

    override fun adapter(): Adapter<Data> {
        // obj() turns the Data field adapter into an adapter for the JSON object under data.
        return UpdateSavedThreadQueryMutation_ResponseAdapter.Data.obj()
    }

    override fun rootField(): CompiledField {
        return CompiledField.Builder("data", Mutation.type)
            .selections(UpdateSavedThreadQueryMutationSelections.__root)
            .build()
    }
}
