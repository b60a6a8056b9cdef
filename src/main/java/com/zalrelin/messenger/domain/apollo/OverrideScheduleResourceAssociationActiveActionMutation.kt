/*
 * Defines a GraphQL mutation that sends one `OverrideScheduleResourceAssociationActiveActionInput`
 * and reads back an error message and a success flag. Apollo takes the operation text, name and id
 * from the companion constants, writes `input` through the variables adapter, and parses the reply
 * through the response adapter into the nested `Data` classes.
 */
package com.zalrelin.messenger.domain.apollo

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.zalrelin.messenger.domain.apollo.adapter.OverrideScheduleResourceAssociationActiveActionMutation_ResponseAdapter
import com.zalrelin.messenger.domain.apollo.adapter.OverrideScheduleResourceAssociationActiveActionMutation_VariablesAdapter
import com.zalrelin.messenger.domain.apollo.selections.OverrideScheduleResourceAssociationActiveActionMutationSelections
import com.zalrelin.messenger.domain.apollo.type.Mutation
import com.zalrelin.messenger.domain.apollo.type.OverrideScheduleResourceAssociationActiveActionInput
import java.io.IOException

data class OverrideScheduleResourceAssociationActiveActionMutation(
    val input: OverrideScheduleResourceAssociationActiveActionInput
) : com.apollographql.apollo3.api.Mutation<OverrideScheduleResourceAssociationActiveActionMutation.Data> {
    /**
     * `obj()` wraps the generated `Data` adapter so it reads the JSON object under `data` and
     * builds a `Data` from it.
     */
    override fun adapter():Adapter<Data> = OverrideScheduleResourceAssociationActiveActionMutation_ResponseAdapter.Data.obj()

    override fun document(): String {
        return OPERATION_DOCUMENT
    }

    override fun id(): String {
        return OPERATION_ID
    }

    override fun name(): String {
        return OPERATION_NAME
    }

    /**
     * Builds the field tree from a root named `data` of type `Mutation`, using the generated
     * selections, so Apollo knows which fields the response holds.
     */
    override fun rootField(): CompiledField {
        return CompiledField.Builder(
            name = "data",
            type = Mutation.type
        ).selections(OverrideScheduleResourceAssociationActiveActionMutationSelections.__root).build()
    }

    @Throws(IOException::class)
    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
        // Writes the `input` property as the `$input` variable; any `IOException` from the writer
        // passes to the caller.
        OverrideScheduleResourceAssociationActiveActionMutation_VariablesAdapter.toJson(writer, customScalarAdapters, this)
    }

    data class Data(
        val overrideScheduleResourceAssociationActiveAction: OverrideScheduleResourceAssociationActiveAction
    ) : com.apollographql.apollo3.api.Mutation.Data

    /**
     * `errorMessage` is nullable and `success` is not, matching the `{ errorMessage success }`
     * selection in the operation text.
     */
    data class OverrideScheduleResourceAssociationActiveAction(
        val errorMessage: String?,
        val success: Boolean
    )

    companion object {
        const val OPERATION_ID = "b906aa1db3f2af49027e611c63ecbe7e2dad16757321438b4f77fd631723aade"
        const val OPERATION_NAME = "overrideScheduleResourceAssociationActiveAction"
        /**
         * The getter returns a fresh string on each read, and `${'$'}` emits a literal dollar
         * sign, because a bare `$input` would be read as a Kotlin string template.
         */
        val OPERATION_DOCUMENT: String
            get() = "mutation overrideScheduleResourceAssociationActiveAction(${'$'}input: OverrideScheduleResourceAssociationActiveActionInput!) { overrideScheduleResourceAssociationActiveAction(input: ${'$'}input) { errorMessage success } }"
    }
}
