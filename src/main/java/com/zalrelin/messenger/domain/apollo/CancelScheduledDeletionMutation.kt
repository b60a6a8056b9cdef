/*
 * Describes one GraphQL mutation for the Apollo Kotlin client, which sends the input property as
 * variables along with the operation text or identifier and parses the reply into Data.
 * serializeVariables passes this object to the variables adapter, adapter() supplies the response
 * parser, and rootField() exposes the selection tree under the root name "data". The companion
 * constants back id(), name() and document(), so all three agree on one operation.
 */
package com.zalrelin.messenger.domain.apollo

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.obj
import com.zalrelin.messenger.domain.apollo.adapter.CancelScheduledDeletionMutation_ResponseAdapter
import com.zalrelin.messenger.domain.apollo.adapter.CancelScheduledDeletionMutation_VariablesAdapter
import com.zalrelin.messenger.domain.apollo.selections.CancelScheduledDeletionMutationSelections
import com.zalrelin.messenger.domain.apollo.type.CancelScheduledDeletionErrorCode
import com.zalrelin.messenger.domain.apollo.type.CancelScheduledDeletionInput
import com.apollographql.apollo3.api.json.JsonWriter

data class CancelScheduledDeletionMutation(
    val input: CancelScheduledDeletionInput
) : Mutation<CancelScheduledDeletionMutation.Data> {
    /**
     * obj() wraps the Data adapter so it reads the reply as one JSON object; Data declares its
     * field non-nullable, so the reply must carry it.
     */
    override fun adapter(): Adapter<Data> = CancelScheduledDeletionMutation_ResponseAdapter.Data.obj()

    override fun id(): String = OPERATION_ID

    override fun document(): String = OPERATION_DOCUMENT

    override fun name(): String = OPERATION_NAME

    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) = CancelScheduledDeletionMutation_VariablesAdapter.toJson(writer, customScalarAdapters, this)

    override fun rootField(): CompiledField = CompiledField.Builder("data", com.zalrelin.messenger.domain.apollo.type.Mutation.type)
        .selections(CancelScheduledDeletionMutationSelections.__root)
        .build()

    data class Data(
        val cancelScheduledDeletion: CancelScheduledDeletion
    ) : Mutation.Data

    /**
     * success is always present, while errorCode and errorMessage may be null; errorCode is read
     * as the CancelScheduledDeletionErrorCode type, not raw text.
     */
    data class CancelScheduledDeletion(
        val errorCode: CancelScheduledDeletionErrorCode?,
        val errorMessage: String?,
        val success: Boolean
    )

    companion object {
        const val OPERATION_ID: String = "1ab0f07f80dd110fe4f2e8b8a7f4f41726e69c86447509a5583bdaac0e339a26"

        const val OPERATION_NAME: String = "cancelScheduledDeletion"

        val OPERATION_DOCUMENT: String
            get() = "mutation cancelScheduledDeletion(${'$'}input: CancelScheduledDeletionInput!) { cancelScheduledDeletion(input: ${'$'}input) { errorCode errorMessage success } }"
    }
}
