/*
 * Defines the removeTeammate GraphQL mutation, which sends a RemoveTeammateInput as the $input
 * variable. serializeVariables hands this instance to the generated variables adapter. adapter()
 * parses the reply into Data, which carries a success flag and an optional error code and message.
 * This is a data class, so equality and hashing come from input, and two mutations with equal
 * inputs compare equal.
 */
package com.zalrelin.messenger.domain.apollo

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.zalrelin.messenger.domain.apollo.adapter.RemoveTeammateMutation_ResponseAdapter
import com.zalrelin.messenger.domain.apollo.adapter.RemoveTeammateMutation_VariablesAdapter
import com.zalrelin.messenger.domain.apollo.selections.RemoveTeammateMutationSelections
import com.zalrelin.messenger.domain.apollo.type.RemoveTeammateInput

data class RemoveTeammateMutation(
    val input: RemoveTeammateInput,
) : Mutation<RemoveTeammateMutation.Data> {
    companion object {
        const val OPERATION_ID: String = "1493f5066cc902484a7a248097f7c33e2dd8c0cdc1b176b6d487656ac6ec96e4"
        const val OPERATION_NAME: String = "removeTeammate"
        val OPERATION_DOCUMENT: String
            get() = "mutation removeTeammate(\$input: RemoveTeammateInput!) { removeTeammate(input: \$input) { errorCode errorMessage success } }"
    }

    override fun id(): String = OPERATION_ID

    override fun document(): String = OPERATION_DOCUMENT

    override fun name(): String = OPERATION_NAME

    override fun serializeVariables(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
    ) {
        // The generated adapter reads input from this instance and writes it under the variable
        // name that the document declares.
        RemoveTeammateMutation_VariablesAdapter.toJson(writer, customScalarAdapters, this)
    }

    override fun adapter(): Adapter<RemoveTeammateMutation.Data> = RemoveTeammateMutation_ResponseAdapter.Data.obj()

    /**
     * The root field is typed as Mutation, so the selections are resolved against the schema's
     * mutation root.
     */
    override fun rootField(): CompiledField =
        CompiledField.Builder("data", com.zalrelin.messenger.domain.apollo.type.Mutation.type)
            .selections(RemoveTeammateMutationSelections.__root)
            .build()

    data class Data(
        val removeTeammate: RemoveTeammate,
    ) : Mutation.Data

    /**
     * success is always present, while errorCode and errorMessage may be null and are left for the
     * caller to inspect.
     */
    data class RemoveTeammate(
        val errorCode: String?,
        val errorMessage: String?,
        val success: Boolean,
    )
}
