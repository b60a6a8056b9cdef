/*
 * Sends a single GraphQL mutation that reorders contact lists. It reads back a success flag, plus
 * an optional error code and error message. The Apollo client calls id, document and name to label
 * the request, and serializeVariables to write the input. It then parses the reply with adapter
 * and rootField into Data. The query text in the companion and the Data classes select the same
 * three fields, errorCode, errorMessage and success, so a change to one needs the same change in
 * the other.
 */
package com.zalrelin.messenger.domain.apollo

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.obj
import com.zalrelin.messenger.domain.apollo.adapter.ModifyContactListsOrderMutation_ResponseAdapter
import com.zalrelin.messenger.domain.apollo.adapter.ModifyContactListsOrderMutation_VariablesAdapter
import com.zalrelin.messenger.domain.apollo.selections.ModifyContactListsOrderMutationSelections
import com.zalrelin.messenger.domain.apollo.type.ModifyContactListsOrderErrorCode
import com.zalrelin.messenger.domain.apollo.type.ModifyContactListsOrderInput
import com.zalrelin.messenger.domain.apollo.type.Mutation
import com.apollographql.apollo3.api.json.JsonWriter

data class ModifyContactListsOrderMutation(
    val input: ModifyContactListsOrderInput,
) : com.apollographql.apollo3.api.Mutation<ModifyContactListsOrderMutation.Data> {
    override fun id(): String = OPERATION_ID

    override fun document(): String = OPERATION_DOCUMENT

    override fun name(): String = OPERATION_NAME

    override fun serializeVariables(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
    ) {
        // Passes the whole operation object to the generated variables adapter. input is the only
        // variable, and the document declares $input as non-null, so it is always sent.
        ModifyContactListsOrderMutation_VariablesAdapter.toJson(writer, customScalarAdapters, this)
    }

    override fun adapter(): Adapter<Data> = ModifyContactListsOrderMutation_ResponseAdapter.Data.obj()

    /**
     * Builds the root field named data on the Mutation type. Its selections give the set of fields
     * that the response must contain.
     */
    override fun rootField(): CompiledField =
        CompiledField
            .Builder("data", Mutation.type)
            .selections(ModifyContactListsOrderMutationSelections.__root)
            .build()

    companion object {
        const val OPERATION_ID: String = "577361f731eae3be05439965ed8cf9f6fbb66aa4b06c113b900d622a036f878b"
        const val OPERATION_NAME: String = "modifyContactListsOrder"

        val OPERATION_DOCUMENT: String
            get() = "mutation modifyContactListsOrder(${'$'}input: ModifyContactListsOrderInput!) { modifyContactListsOrder(input: ${'$'}input) { errorCode errorMessage success } }"
    }

    data class Data(
        val modifyContactListsOrder: ModifyContactListsOrder,
    ) : com.apollographql.apollo3.api.Mutation.Data

    /**
     * success is non-null, while errorCode and errorMessage are nullable and may be absent when
     * nothing went wrong.
     */
    data class ModifyContactListsOrder(
        val errorCode: ModifyContactListsOrderErrorCode?,
        val errorMessage: String?,
        val success: Boolean,
    )
}
