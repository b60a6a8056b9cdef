/*
 * Describes a GraphQL mutation that takes one input object and reports whether unapplying a
 * self-service schedule from a resource succeeded, along with an optional error message. The
 * runtime sends document() with the variables written by serializeVariables(), then parses the
 * reply through adapter() into Data. Because this is a data class over input, two mutations are
 * equal only when their inputs are equal.
 */
package com.zalrelin.messenger.domain.apollo

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.obj
import com.zalrelin.messenger.domain.apollo.adapter.UnapplySelfServiceScheduleToResourceMutation_ResponseAdapter
import com.zalrelin.messenger.domain.apollo.adapter.UnapplySelfServiceScheduleToResourceMutation_VariablesAdapter
import com.zalrelin.messenger.domain.apollo.selections.UnapplySelfServiceScheduleToResourceMutationSelections
import com.zalrelin.messenger.domain.apollo.type.Mutation
import com.zalrelin.messenger.domain.apollo.type.UnapplySelfServiceScheduleToResourceInput
import com.apollographql.apollo3.api.json.JsonWriter

data class UnapplySelfServiceScheduleToResourceMutation(val input: UnapplySelfServiceScheduleToResourceInput) : com.apollographql.apollo3.api.Mutation<UnapplySelfServiceScheduleToResourceMutation.Data> {
    override fun document(): String = OPERATION_DOCUMENT

    override fun name(): String = OPERATION_NAME

    override fun id(): String = OPERATION_ID

    override fun adapter(): Adapter<Data> = UnapplySelfServiceScheduleToResourceMutation_ResponseAdapter.Data.obj()

    override fun rootField(): CompiledField = CompiledField.Builder(
            name = "data",
            type = Mutation.type
        )
        .selections(selections = UnapplySelfServiceScheduleToResourceMutationSelections.__root).build()

    /**
     * Passes this instance to the generated variables adapter, which writes the variables JSON;
     * input is the only value, matching the single $input placeholder in the document.
     */
    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
        (UnapplySelfServiceScheduleToResourceMutation_VariablesAdapter).toJson(writer, customScalarAdapters, this)
    }

    data class Data(val unapplySelfServiceScheduleToResource: UnapplySelfServiceScheduleToResource) : com.apollographql.apollo3.api.Mutation.Data

    /**
     * success and errorMessage are separate fields and the type does not link them, so a caller
     * should read success directly rather than infer it from errorMessage being null.
     */
    data class UnapplySelfServiceScheduleToResource(val errorMessage: String?, val success: Boolean)

    companion object {
        const val OPERATION_ID: String = "cdb96d952e3bcf8c70ed744d82e789a2f832d0c3ed5c174a92b771af0191f7e4"

        const val OPERATION_NAME: String = "unapplySelfServiceScheduleToResource"

        val OPERATION_DOCUMENT: String
            get() = "mutation unapplySelfServiceScheduleToResource(\$input: UnapplySelfServiceScheduleToResourceInput!) { unapplySelfServiceScheduleToResource(input: \$input) { errorMessage success } }"
    }
}
