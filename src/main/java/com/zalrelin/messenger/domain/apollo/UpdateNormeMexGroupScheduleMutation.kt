/*
 * Describes the GraphQL mutation that updates a group schedule, for an Apollo Kotlin client, with
 * one input object as its only variable. Apollo takes the id, document text and name from this
 * class, writes the input through the variables adapter, and parses the reply into Data through
 * the response adapter. The reply holds an optional schedule whose fields come from a named
 * fragment. For that reason the document text carries the fragment definition after the operation,
 * and the nested Schedule class holds the fragment's parsed fields.
 */
package com.zalrelin.messenger.domain.apollo

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation as ApolloMutation
import com.apollographql.apollo3.api.obj
import com.zalrelin.messenger.domain.apollo.adapter.UpdateNormeMexGroupScheduleMutation_ResponseAdapter
import com.zalrelin.messenger.domain.apollo.adapter.UpdateNormeMexGroupScheduleMutation_VariablesAdapter
import com.zalrelin.messenger.domain.apollo.selections.UpdateNormeMexGroupScheduleMutationSelections
import com.zalrelin.messenger.domain.apollo.type.Mutation
import com.zalrelin.messenger.domain.apollo.type.UpdateNormeMexGroupScheduleErrorCode
import com.zalrelin.messenger.domain.apollo.type.UpdateNormeMexGroupScheduleInput
import com.apollographql.apollo3.api.json.JsonWriter

data class UpdateNormeMexGroupScheduleMutation(
    val input: UpdateNormeMexGroupScheduleInput,
) : ApolloMutation<UpdateNormeMexGroupScheduleMutation.Data> {
    data class Data(
        val updateNormeMexGroupSchedule: UpdateNormeMexGroupSchedule,
    ) : ApolloMutation.Data

    data class UpdateNormeMexGroupSchedule(
        val schedule: Schedule?,
        val errorCode: UpdateNormeMexGroupScheduleErrorCode?,
        val errorMessage: String?,
        val success: Boolean,
    )

    /**
     * __typename is requested next to ...Schedule so the concrete type comes back. The fragment's
     * fields (enabled, id, name) sit in the fragment Schedule class, named in full here because
     * this nested class has the same simple name.
     */
    data class Schedule(
        val __typename: String,
        val schedule: com.zalrelin.messenger.domain.apollo.fragment.Schedule,
    )

    companion object {
        const val OPERATION_ID: String = "0c48173c6e90f0fc92dfe21e0a996a849a76a5eb87eef12673d1d32c4c865789"

        const val OPERATION_NAME: String = "updateNormeMexGroupSchedule"

        val OPERATION_DOCUMENT: String
            get() =
                "mutation updateNormeMexGroupSchedule(${'$'}input: UpdateNormeMexGroupScheduleInput!) { updateNormeMexGroupSchedule(input: ${'$'}input) { schedule { __typename ...Schedule } errorCode errorMessage success } }  fragment Schedule on Schedule { enabled id name }"
    }

    override fun id(): String = OPERATION_ID

    override fun document(): String = OPERATION_DOCUMENT

    override fun name(): String = OPERATION_NAME

    override fun serializeVariables(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
    ) {
        // Hands this whole instance to the variables adapter, which reads input from it.
        UpdateNormeMexGroupScheduleMutation_VariablesAdapter.toJson(writer, customScalarAdapters, this)
    }

    /**
     * Returns the parser that builds Data.
     */
    override fun adapter(): Adapter<Data> = UpdateNormeMexGroupScheduleMutation_ResponseAdapter.Data.obj()

    /**
     * Rooted at "data", with selections that must match the document, including the fragment
     * fields.
     */
    override fun rootField(): CompiledField =
        CompiledField.Builder(name = "data", type = Mutation.type)
            .selections(UpdateNormeMexGroupScheduleMutationSelections.__root)
            .build()
}
