/*
 * Sends a GraphQL mutation with an UpdateSelfServiceScheduledActionsInput and decodes a success
 * flag plus an optional error message. Apollo writes the variables through serializeVariables,
 * sends the document text or its id, and then reads the reply through adapter() into Data,
 * following the selection tree from rootField().
 */
package com.zalrelin.messenger.domain.apollo

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.Mutation as ApolloMutation
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.zalrelin.messenger.domain.apollo.adapter.UpdateSelfServiceScheduledActionsMutation_ResponseAdapter
import com.zalrelin.messenger.domain.apollo.adapter.UpdateSelfServiceScheduledActionsMutation_VariablesAdapter
import com.zalrelin.messenger.domain.apollo.selections.UpdateSelfServiceScheduledActionsMutationSelections
import com.zalrelin.messenger.domain.apollo.type.Mutation
import com.apollographql.apollo3.api.json.JsonWriter
import com.zalrelin.messenger.domain.apollo.type.UpdateSelfServiceScheduledActionsInput
import java.io.IOException

data class UpdateSelfServiceScheduledActionsMutation(
    val input: UpdateSelfServiceScheduledActionsInput,
) : ApolloMutation<UpdateSelfServiceScheduledActionsMutation.Data> {

    /**
     * Wraps the generated response adapter as an object adapter; false means Data is read straight
     * from the JSON stream without buffering it first.
     */
    override fun adapter(): Adapter<Data> = UpdateSelfServiceScheduledActionsMutation_ResponseAdapter.Data.obj(false)

    override fun document(): String = OPERATION_DOCUMENT

    override fun id(): String = OPERATION_ID

    override fun name(): String = OPERATION_NAME

    override fun rootField(): CompiledField = CompiledField.Builder("data",Mutation.type)
        .selections(UpdateSelfServiceScheduledActionsMutationSelections.`__root`)
        .build()

    /**
     * Hands this whole instance to the generated variables adapter, which reads input from it; an
     * IOException from the writer goes to the caller.
     */
    @Throws(IOException::class)
    override fun serializeVariables(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
    ) = UpdateSelfServiceScheduledActionsMutation_VariablesAdapter.toJson(writer, customScalarAdapters, this)

    override fun toString(): String = "UpdateSelfServiceScheduledActionsMutation(input=$input)"

    /**
     * success is never null, but errorMessage can be, so callers must handle a missing message.
     */
    data class UpdateSelfServiceScheduledActions(
        val errorMessage: String?,
        val success: Boolean,
    )

    data class Data(
        val updateSelfServiceScheduledActions: UpdateSelfServiceScheduledActions,
    ) : ApolloMutation.Data

    companion object {
        const val OPERATION_ID = "b0182e96425c64974902576744f2d99fdc183fdb2d802e013e6c4db1acf444ac"

        const val OPERATION_NAME = "updateSelfServiceScheduledActions"

        /**
         * ${'$'} puts a literal dollar sign in the text, so it reads $input instead of inserting a
         * Kotlin variable.
         */
        val OPERATION_DOCUMENT: String get() = "mutation updateSelfServiceScheduledActions(${'$'}input: UpdateSelfServiceScheduledActionsInput!) { updateSelfServiceScheduledActions(input: ${'$'}input) { errorMessage success } }"
    }
}
