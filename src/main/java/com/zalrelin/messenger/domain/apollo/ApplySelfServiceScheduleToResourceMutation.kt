/*
 * Describes a GraphQL mutation that applies a self-service schedule to a resource. It takes one
 * required input object and returns an optional error message and a success flag. As a data class,
 * it gets equals and hashCode from input, so two instances with equal input compare equal.
 * serializeVariables passes this instance to the variables adapter, which writes the request
 * variables from input. The response adapter from adapter() parses the reply into Data, and
 * rootField() roots the selection tree at the Mutation type.
 */
package com.zalrelin.messenger.domain.apollo

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation as ApolloMutation
import com.apollographql.apollo3.api.obj
import com.zalrelin.messenger.domain.apollo.adapter.ApplySelfServiceScheduleToResourceMutation_ResponseAdapter
import com.zalrelin.messenger.domain.apollo.adapter.ApplySelfServiceScheduleToResourceMutation_VariablesAdapter
import com.zalrelin.messenger.domain.apollo.selections.ApplySelfServiceScheduleToResourceMutationSelections
import com.zalrelin.messenger.domain.apollo.type.ApplySelfServiceScheduleToResourceInput
import com.zalrelin.messenger.domain.apollo.type.Mutation
import com.apollographql.apollo3.api.json.JsonWriter
import java.io.IOException

data class ApplySelfServiceScheduleToResourceMutation(
    val input: ApplySelfServiceScheduleToResourceInput,
) : ApolloMutation<ApplySelfServiceScheduleToResourceMutation.Data> {
    data class Data(
        val applySelfServiceScheduleToResource: ApplySelfServiceScheduleToResource,
    ) : ApolloMutation.Data

    /**
     * A parsed reply always carries success, while errorMessage may be null.
     */
    data class ApplySelfServiceScheduleToResource(
        val errorMessage: String?,
        val success: Boolean,
    )

    companion object {
        const val OPERATION_ID = "34bacde0ae740032d9c496afb2952c529b91d5d52095b54ae1d89406de0d075a"
        const val OPERATION_NAME = "applySelfServiceScheduleToResource"
        /**
         * The dollar signs are escaped so Kotlin does not read $input as string interpolation. The
         * `!` makes the variable required, which matches the non-null input property.
         */
        val OPERATION_DOCUMENT: String
            get() = "mutation applySelfServiceScheduleToResource(\$input: ApplySelfServiceScheduleToResourceInput!) { applySelfServiceScheduleToResource(input: \$input) { errorMessage success } }"
    }

    override fun id(): String = OPERATION_ID

    override fun name(): String = OPERATION_NAME

    override fun adapter(): Adapter<Data> = ApplySelfServiceScheduleToResourceMutation_ResponseAdapter.Data.obj()

    override fun document(): String = OPERATION_DOCUMENT

    override fun rootField(): CompiledField =
        CompiledField.Builder(name = "data", type = Mutation.type)
            .selections(ApplySelfServiceScheduleToResourceMutationSelections.__root)
            .build()

    @Throws(IOException::class)
    override fun serializeVariables(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
    ) {
        ApplySelfServiceScheduleToResourceMutation_VariablesAdapter.toJson(writer, customScalarAdapters, this)
    }
}
