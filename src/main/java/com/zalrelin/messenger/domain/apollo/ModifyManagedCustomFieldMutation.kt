/*
 * Sends a GraphQL mutation that changes a managed custom field. It reads back a success flag, an
 * optional error code and message, and the changed field when the server returns one. The client
 * labels the request with id, document and name, and writes input through the variables adapter.
 * It then decodes the reply with the response adapter and the root selections into Data. The
 * returned field is selected twice: its own __typename and id are read directly, and the
 * ManagedCustomField fragment parses name, id and __typename.
 */
package com.zalrelin.messenger.domain.apollo

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.obj
import com.zalrelin.messenger.domain.apollo.adapter.ModifyManagedCustomFieldMutation_ResponseAdapter
import com.zalrelin.messenger.domain.apollo.adapter.ModifyManagedCustomFieldMutation_VariablesAdapter
import com.zalrelin.messenger.domain.apollo.selections.ModifyManagedCustomFieldMutationSelections
import com.zalrelin.messenger.domain.apollo.type.ModifyManagedCustomFieldErrorCode
import com.zalrelin.messenger.domain.apollo.type.ModifyManagedCustomFieldInput
import com.zalrelin.messenger.domain.apollo.type.Mutation
import com.apollographql.apollo3.api.json.JsonWriter

data class ModifyManagedCustomFieldMutation(
    val input: ModifyManagedCustomFieldInput,
) : com.apollographql.apollo3.api.Mutation<ModifyManagedCustomFieldMutation.Data> {
    override fun id(): String = OPERATION_ID

    override fun document(): String = OPERATION_DOCUMENT

    override fun name(): String = OPERATION_NAME

    override fun serializeVariables(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
    ) {
        // Hands this object to the generated adapter. input is the single non-null variable
        // declared in the document.
        ModifyManagedCustomFieldMutation_VariablesAdapter.toJson(writer, customScalarAdapters, this)
    }

    override fun adapter(): Adapter<Data> = ModifyManagedCustomFieldMutation_ResponseAdapter.Data.obj()

    override fun rootField(): CompiledField =
        CompiledField
            .Builder("data", Mutation.type)
            .selections(ModifyManagedCustomFieldMutationSelections.__root)
            .build()

    companion object {
        const val OPERATION_ID: String = "cc679f7714a447cab07d0b5e22944493091eeb50328348c24d1ded080e27f634"
        const val OPERATION_NAME: String = "modifyManagedCustomField"

        val OPERATION_DOCUMENT: String
            get() = "mutation modifyManagedCustomField(${'$'}input: ModifyManagedCustomFieldInput!) { modifyManagedCustomField(input: ${'$'}input) { errorCode errorMessage success managedCustomField { __typename ...ManagedCustomField id } } }  fragment ManagedCustomField on ManagedCustomField { id name __typename }"
    }

    data class Data(
        val modifyManagedCustomField: ModifyManagedCustomField,
    ) : com.apollographql.apollo3.api.Mutation.Data

    /**
     * managedCustomField is nullable, so code that reads it must handle null even when success is
     * true.
     */
    data class ModifyManagedCustomField(
        val errorCode: ModifyManagedCustomFieldErrorCode?,
        val errorMessage: String?,
        val success: Boolean,
        val managedCustomField: ManagedCustomField?,
    )

    /**
     * __typename and id come from the direct selection. The nested managedCustomField holds the
     * same object parsed as the fragment, which is the only place name is read.
     */
    data class ManagedCustomField(
        val __typename: String,
        val id: String,
        val managedCustomField: com.zalrelin.messenger.domain.apollo.fragment.ManagedCustomField,
    )
}
