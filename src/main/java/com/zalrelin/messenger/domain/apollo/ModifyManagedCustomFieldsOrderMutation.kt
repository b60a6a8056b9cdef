/*
 * Describes one GraphQL mutation that reorders managed custom fields, for the Apollo Kotlin
 * runtime. The runtime takes id, document and name to send the request and writes the input
 * variable through serializeVariables. It then parses the reply into Data with the adapter from
 * adapter(), guided by the selections in rootField(). The result reports success plus an optional
 * error code and message.
 */
package com.zalrelin.messenger.domain.apollo

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.zalrelin.messenger.domain.apollo.adapter.ModifyManagedCustomFieldsOrderMutation_ResponseAdapter
import com.zalrelin.messenger.domain.apollo.adapter.ModifyManagedCustomFieldsOrderMutation_VariablesAdapter
import com.zalrelin.messenger.domain.apollo.selections.ModifyManagedCustomFieldsOrderMutationSelections
import com.zalrelin.messenger.domain.apollo.type.ModifyManagedCustomFieldsOrderErrorCode
import com.zalrelin.messenger.domain.apollo.type.ModifyManagedCustomFieldsOrderInput
import com.zalrelin.messenger.domain.apollo.type.Mutation

data class ModifyManagedCustomFieldsOrderMutation(
    val input: ModifyManagedCustomFieldsOrderInput,
) : com.apollographql.apollo3.api.Mutation<ModifyManagedCustomFieldsOrderMutation.Data> {
    data class Data(val modifyManagedCustomFieldsOrder: ModifyManagedCustomFieldsOrder) :
        com.apollographql.apollo3.api.Mutation.Data

    /**
     * errorCode and errorMessage are nullable, so check success to learn whether the reorder took
     * effect.
     */
    data class ModifyManagedCustomFieldsOrder(
        val errorCode: ModifyManagedCustomFieldsOrderErrorCode?,
        val errorMessage: String?,
        val success: Boolean,
    )

    companion object {
        /**
         * Must stay paired with OPERATION_DOCUMENT, so editing the document text requires a new
         * OPERATION_ID.
         */
        const val OPERATION_ID = "4bf66ab05ef9127e825f19fe323b48a54cc9e55aa43a423696b7e68cba81502f"
        const val OPERATION_NAME = "modifyManagedCustomFieldsOrder"
        /**
         * \$input is escaped so Kotlin does not read it as a string template. The selected fields
         * must match what the response adapter reads.
         */
        val OPERATION_DOCUMENT: String
            get() = "mutation modifyManagedCustomFieldsOrder(\$input: ModifyManagedCustomFieldsOrderInput!) { modifyManagedCustomFieldsOrder(input: \$input) { errorCode errorMessage success } }"
    }

    override fun id(): String = OPERATION_ID

    override fun document(): String = OPERATION_DOCUMENT

    override fun name(): String = OPERATION_NAME

    override fun rootField(): CompiledField =
        CompiledField.Builder("data", Mutation.type)
            .selections(ModifyManagedCustomFieldsOrderMutationSelections.__root)
            .build()

    override fun adapter(): Adapter<Data> = ModifyManagedCustomFieldsOrderMutation_ResponseAdapter.Data.obj()

    override fun serializeVariables(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
    ) {
        // Writes this instance's input as the JSON variables object, and passes
        // customScalarAdapters along for any custom scalars inside it.
        ModifyManagedCustomFieldsOrderMutation_VariablesAdapter.toJson(writer, customScalarAdapters, this)
    }
}
