/*
 * Defines the GraphQL mutation that submits voice call quality statistics and reports whether they
 * were accepted. serializeVariables writes the single input variable, and the request carries
 * OPERATION_DOCUMENT or OPERATION_ID under OPERATION_NAME. adapter() turns the reply into Data,
 * which holds one VoiceCallQualityStats result.
 */
package com.zalrelin.messenger.domain.apollo

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation as ApolloMutation
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.zalrelin.messenger.domain.apollo.adapter.VoiceCallQualityStatsMutation_ResponseAdapter
import com.zalrelin.messenger.domain.apollo.adapter.VoiceCallQualityStatsMutation_VariablesAdapter
import com.zalrelin.messenger.domain.apollo.selections.VoiceCallQualityStatsMutationSelections
import com.zalrelin.messenger.domain.apollo.type.CallStatsErrorCode
import com.zalrelin.messenger.domain.apollo.type.Mutation
import com.zalrelin.messenger.domain.apollo.type.VoiceCallQualityStatsInput
import java.io.IOException

data class VoiceCallQualityStatsMutation(val input: VoiceCallQualityStatsInput) : ApolloMutation<VoiceCallQualityStatsMutation.Data> {
    override fun document(): String = OPERATION_DOCUMENT

    override fun name(): String = OPERATION_NAME

    override fun id(): String = OPERATION_ID

    override fun adapter(): com.apollographql.apollo3.api.Adapter<Data> = VoiceCallQualityStatsMutation_ResponseAdapter.Data.obj()

    /**
     * The root field is named data and typed as the schema Mutation type, and its selections list
     * the three result fields.
     */
    override fun rootField(): CompiledField {
        return CompiledField.Builder(
            name = "data",
            type = Mutation.type
        ).selections(VoiceCallQualityStatsMutationSelections.__root).build()
    }

    @Throws(IOException::class)
    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
        VoiceCallQualityStatsMutation_VariablesAdapter.toJson(writer, customScalarAdapters, this)
    }

    data class Data(val voiceCallQualityStats: VoiceCallQualityStats) : ApolloMutation.Data

    /**
     * success is non-null, while errorMessage and errorCode are nullable, so either may be absent
     * whether or not the call succeeded.
     */
    data class VoiceCallQualityStats(
        val success: Boolean,
        val errorMessage: String?,
        val errorCode: CallStatsErrorCode?
    )

    companion object {
        const val OPERATION_ID: String = "11296ea9047dea960e5d8050bae21f515156d91c1570e84c634c20f7192d343d"

        /**
         * The operation inside the text is named voiceCallQualityStats, the same string that
         * OPERATION_NAME holds and name() returns.
         */
        val OPERATION_DOCUMENT: String
            get() = "mutation voiceCallQualityStats(${'$'}input: VoiceCallQualityStatsInput!) { voiceCallQualityStats(input: ${'$'}input) { success errorMessage errorCode } }"

        const val OPERATION_NAME: String = "voiceCallQualityStats"
    }
}
