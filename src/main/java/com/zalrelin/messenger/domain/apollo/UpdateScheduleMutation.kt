/*
 * Describes a GraphQL mutation that updates a schedule and maps the reply into Kotlin types. Its
 * input is written by the variables adapter, its document and name come from the companion object,
 * and the response adapter fills Data following the selections in rootField. The returned schedule
 * is read through the Schedule fragment, so its fields live in that fragment class and not here.
 */
package com.zalrelin.messenger.domain.apollo

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.zalrelin.messenger.domain.apollo.adapter.UpdateScheduleMutation_ResponseAdapter
import com.zalrelin.messenger.domain.apollo.adapter.UpdateScheduleMutation_VariablesAdapter
import com.zalrelin.messenger.domain.apollo.selections.UpdateScheduleMutationSelections
import com.zalrelin.messenger.domain.apollo.type.Mutation
import com.zalrelin.messenger.domain.apollo.type.UpdateScheduleErrorCode
import com.zalrelin.messenger.domain.apollo.type.UpdateScheduleInput

data class UpdateScheduleMutation(
    val input: UpdateScheduleInput
) : com.apollographql.apollo3.api.Mutation<UpdateScheduleMutation.Data> {

    data class Data(
        val updateSchedule: UpdateSchedule
    ) : com.apollographql.apollo3.api.Mutation.Data
    data class UpdateSchedule(
        val schedule: Schedule?,
        val errorCode: UpdateScheduleErrorCode?,
        val errorMessage: String?,
        val success: Boolean
    )
    /**
     * Carries __typename beside the fragment data, whose enabled, id and name are the fields
     * selected by the fragment clause at the end of the document.
     */
    data class Schedule(
        val __typename: String,
        val schedule: com.zalrelin.messenger.domain.apollo.fragment.Schedule
    )

    companion object {
        const val OPERATION_ID: String = "9bbb06090be95e01aee66035b2423d1e2eaeae38a64938c7ff69c5a94aff1814"
        /**
         * The fragment definition follows the operation in the same string because the server
         * needs it to resolve the ...Schedule spread.
         */
        val OPERATION_DOCUMENT: String
            get() = "mutation updateSchedule(${'$'}input: UpdateScheduleInput!) { updateSchedule(input: ${'$'}input) { schedule { __typename ...Schedule } errorCode errorMessage success } }  fragment Schedule on Schedule { enabled id name }"
        const val OPERATION_NAME: String = "updateSchedule"
    }

    override fun id(): String { return OPERATION_ID }

    override fun document(): String { return OPERATION_DOCUMENT }

    override fun name(): String { return OPERATION_NAME }

    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
        UpdateScheduleMutation_VariablesAdapter.toJson(writer, customScalarAdapters, this)
    }

    override fun adapter(): Adapter<Data> {
        return UpdateScheduleMutation_ResponseAdapter.Data.obj()
    }

    /**
     * The data root is typed as Mutation and holds the selection tree that the response is read
     * against.
     */
    override fun rootField(): CompiledField {
        return CompiledField.Builder("data", Mutation.type)
            .selections(UpdateScheduleMutationSelections.__root)
            .build()
    }
}
