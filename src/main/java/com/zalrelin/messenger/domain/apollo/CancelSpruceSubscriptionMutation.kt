/*
 * Describes one GraphQL mutation for the Apollo Kotlin client: the input property is written out
 * as variables, the operation is identified by id(), name() and document(), and the reply is
 * parsed into Data. serializeVariables delegates to the variables adapter and adapter() to the
 * response adapter. rootField() supplies the selection tree for the "data" root.
 */
package com.zalrelin.messenger.domain.apollo

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.obj
import com.zalrelin.messenger.domain.apollo.adapter.CancelSpruceSubscriptionMutation_ResponseAdapter
import com.zalrelin.messenger.domain.apollo.adapter.CancelSpruceSubscriptionMutation_VariablesAdapter
import com.zalrelin.messenger.domain.apollo.selections.CancelSpruceSubscriptionMutationSelections
import com.zalrelin.messenger.domain.apollo.type.CancelSpruceSubscriptionInput
import com.apollographql.apollo3.api.json.JsonWriter

data class CancelSpruceSubscriptionMutation(
    val input: CancelSpruceSubscriptionInput
) : Mutation<CancelSpruceSubscriptionMutation.Data> {
    override fun adapter(): Adapter<Data> = CancelSpruceSubscriptionMutation_ResponseAdapter.Data.obj()

    override fun id(): String = OPERATION_ID

    override fun document(): String = OPERATION_DOCUMENT

    override fun name(): String = OPERATION_NAME

    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) = CancelSpruceSubscriptionMutation_VariablesAdapter.toJson(writer, customScalarAdapters, this)

    /**
     * The schema's Mutation type is written with its full package name because the bare name
     * Mutation here means the Apollo interface this class implements.
     */
    override fun rootField(): CompiledField = CompiledField.Builder("data", com.zalrelin.messenger.domain.apollo.type.Mutation.type)
        .selections(CancelSpruceSubscriptionMutationSelections.__root)
        .build()

    data class Data(
        val cancelSpruceSubscription: CancelSpruceSubscription
    ) : Mutation.Data

    /**
     * errorCode is a plain nullable String, so callers compare text instead of enum values;
     * success is never null.
     */
    data class CancelSpruceSubscription(
        val errorCode: String?,
        val errorMessage: String?,
        val success: Boolean
    )

    companion object {
        const val OPERATION_ID: String = "768edd6c9ca613299af04edbeafc6690adee73eddf3cec3922fda6dada4fdb41"

        const val OPERATION_NAME: String = "cancelSpruceSubscription"

        val OPERATION_DOCUMENT: String
            get() = "mutation cancelSpruceSubscription(${'$'}input: CancelSpruceSubscriptionInput!) { cancelSpruceSubscription(input: ${'$'}input) { errorCode errorMessage success } }"
    }
}
