/*
 * Defines a GraphQL mutation that calls the server field deleteNormeMexGroup under the alias
 * deleteNormeMex for the Apollo Kotlin client. A DeleteNormeMexGroupInput is serialized through
 * the variables adapter. The response adapter turns the reply into Data, which holds an error
 * code, a message and a success flag. The operation name, the alias and the Kotlin property all
 * use deleteNormeMex, while the input, the server field and the error code type use the Group
 * names.
 */
package com.zalrelin.messenger.domain.apollo

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.zalrelin.messenger.domain.apollo.adapter.DeleteNormeMexMutation_ResponseAdapter
import com.zalrelin.messenger.domain.apollo.adapter.DeleteNormeMexMutation_VariablesAdapter
import com.zalrelin.messenger.domain.apollo.selections.DeleteNormeMexMutationSelections
import com.zalrelin.messenger.domain.apollo.type.DeleteNormeMexGroupErrorCode
import com.zalrelin.messenger.domain.apollo.type.DeleteNormeMexGroupInput

/**
 * The input type is DeleteNormeMexGroupInput, matching the declared variable type in the document.
 */
data class DeleteNormeMexMutation(
    val input: DeleteNormeMexGroupInput
) : Mutation<DeleteNormeMexMutation.Data> {
    override fun id(): String = OPERATION_ID

    override fun document(): String = OPERATION_DOCUMENT

    override fun name(): String = OPERATION_NAME

    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
        DeleteNormeMexMutation_VariablesAdapter.toJson(writer, customScalarAdapters, this)
    }

    /**
     * Parsing goes through the generated response adapter, which reads the aliased key described
     * on Data.
     */
    override fun adapter(): Adapter<Data> = DeleteNormeMexMutation_ResponseAdapter.Data.obj()

    override fun rootField(): CompiledField =
        CompiledField.Builder("data", com.zalrelin.messenger.domain.apollo.type.Mutation.type)
            .selections(DeleteNormeMexMutationSelections.__root)
            .build()

    /**
     * The property is named deleteNormeMex because the document aliases the
     * deleteNormeMexGroup field; the response adapter reads that alias key.
     */
    data class Data(
        val deleteNormeMex: DeleteNormeMex
    ) : Mutation.Data

    /**
     * errorCode is a nullable DeleteNormeMexGroupErrorCode, alongside a nullable message, so a
     * failed reply may supply either, both or neither.
     */
    data class DeleteNormeMex(
        val errorCode: DeleteNormeMexGroupErrorCode?,
        val errorMessage: String?,
        val success: Boolean
    )

    companion object {
        const val OPERATION_ID: String = "baa7077b2a6373182cfa251df8db108db2ef5d96040d12f33213c40437f195b3"
        /**
         * Matches the operation name in the document text, not the server field
         * deleteNormeMexGroup.
         */
        const val OPERATION_NAME: String = "deleteNormeMex"
        /**
         * Removing the alias would make the response key deleteNormeMexGroup, which Data
         * would no longer match.
         */
        val OPERATION_DOCUMENT: String
            get() = "mutation deleteNormeMex(${'$'}input: DeleteNormeMexGroupInput!) { deleteNormeMex: deleteNormeMexGroup(input: ${'$'}input) { errorCode errorMessage success } }"
    }
}
