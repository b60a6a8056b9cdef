/*
 * Defines the deleteAccount GraphQL mutation for the Apollo Kotlin client. A DeleteAccountInput is
 * serialized through the variables adapter, and the selected fields come back through the response
 * adapter as Data.deleteAccount. id(), document() and name() only return the companion constants.
 * rootField() hands Apollo the same selection tree that the document text requests.
 */
package com.zalrelin.messenger.domain.apollo

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.zalrelin.messenger.domain.apollo.adapter.DeleteAccountMutation_ResponseAdapter
import com.zalrelin.messenger.domain.apollo.adapter.DeleteAccountMutation_VariablesAdapter
import com.zalrelin.messenger.domain.apollo.selections.DeleteAccountMutationSelections
import com.zalrelin.messenger.domain.apollo.type.DeleteAccountInput

data class DeleteAccountMutation(
    val input: DeleteAccountInput
) : Mutation<DeleteAccountMutation.Data> {
    override fun id(): String = OPERATION_ID

    override fun document(): String = OPERATION_DOCUMENT

    override fun name(): String = OPERATION_NAME

    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
        DeleteAccountMutation_VariablesAdapter.toJson(writer, customScalarAdapters, this)
    }

    override fun adapter(): Adapter<Data> = DeleteAccountMutation_ResponseAdapter.Data.obj()

    /**
     * Roots the selection tree at a field named data of the schema's Mutation type, taking its
     * children from DeleteAccountMutationSelections.
     */
    override fun rootField(): CompiledField =
        CompiledField.Builder("data", com.zalrelin.messenger.domain.apollo.type.Mutation.type)
            .selections(DeleteAccountMutationSelections.__root)
            .build()

    data class Data(
        val deleteAccount: DeleteAccount
    ) : Mutation.Data

    /**
     * Every field except success is nullable, so code reading errorMessage, cancellationToken or
     * scheduledFor must handle null.
     */
    data class DeleteAccount(
        val errorMessage: String?,
        val success: Boolean,
        val cancellationToken: String?,
        val scheduledFor: Double?
    )

    companion object {
        const val OPERATION_ID: String = "4cc1b6c9953e0a8c23889199b5e5fa46644a8a2d27c744f35447b9b7c1cd594a"
        const val OPERATION_NAME: String = "deleteAccount"
        /**
         * Selects the same four fields that DeleteAccount declares; adding a field here without
         * adding it to DeleteAccount, or the reverse, leaves the two out of step.
         */
        val OPERATION_DOCUMENT: String
            get() = "mutation deleteAccount(${'$'}input: DeleteAccountInput!) { deleteAccount(input: ${'$'}input) { errorMessage success cancellationToken scheduledFor } }"
    }
}
