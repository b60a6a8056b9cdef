/*
 * Defines the deleteAITranscription GraphQL mutation for the Apollo Kotlin client. The caller
 * builds it from a DeleteAITranscriptionInput, and Apollo writes that input through the variables
 * adapter. The request carries the companion's document text or ID, and the reply is parsed
 * through the response adapter into Data. id(), document() and name() return the companion
 * constants unchanged, so editing the query means editing those constants.
 */
package com.zalrelin.messenger.domain.apollo

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.zalrelin.messenger.domain.apollo.adapter.DeleteAITranscriptionMutation_ResponseAdapter
import com.zalrelin.messenger.domain.apollo.adapter.DeleteAITranscriptionMutation_VariablesAdapter
import com.zalrelin.messenger.domain.apollo.selections.DeleteAITranscriptionMutationSelections
import com.zalrelin.messenger.domain.apollo.type.DeleteAITranscriptionInput

/**
 * As a data class, two mutations built from equal inputs compare equal.
 */
data class DeleteAITranscriptionMutation(
    val input: DeleteAITranscriptionInput
) : Mutation<DeleteAITranscriptionMutation.Data> {
    override fun id(): String = OPERATION_ID

    override fun document(): String = OPERATION_DOCUMENT

    override fun name(): String = OPERATION_NAME

    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
        DeleteAITranscriptionMutation_VariablesAdapter.toJson(writer, customScalarAdapters, this)
    }

    override fun adapter(): Adapter<Data> = DeleteAITranscriptionMutation_ResponseAdapter.Data.obj()

    override fun rootField(): CompiledField =
        CompiledField.Builder("data", com.zalrelin.messenger.domain.apollo.type.Mutation.type)
            .selections(DeleteAITranscriptionMutationSelections.__root)
            .build()

    data class Data(
        val deleteAITranscription: DeleteAITranscription
    ) : Mutation.Data

    /**
     * success is declared non-null while errorMessage is nullable, so a reply can carry a result
     * flag with no message.
     */
    data class DeleteAITranscription(
        val errorMessage: String?,
        val success: Boolean
    )

    companion object {
        const val OPERATION_ID: String = "d3e5d92a28ee4aa00f5b1144ba59bf5b74fdbf209852295e606b4319069f8105"
        const val OPERATION_NAME: String = "deleteAITranscription"
        /**
         * A getter that rebuilds the string on each read; ${'$'} yields a literal dollar sign, so
         * the sent text declares the variable $input.
         */
        val OPERATION_DOCUMENT: String
            get() = "mutation deleteAITranscription(${'$'}input: DeleteAITranscriptionInput!) { deleteAITranscription(input: ${'$'}input) { errorMessage success } }"
    }
}
