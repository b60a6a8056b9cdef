package com.zalrelin.messenger.domain.apollo

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.zalrelin.messenger.domain.apollo.adapter.TransferVOIPCallMutation_ResponseAdapter
import com.zalrelin.messenger.domain.apollo.adapter.TransferVOIPCallMutation_VariablesAdapter
import com.zalrelin.messenger.domain.apollo.type.Mutation
import com.zalrelin.messenger.domain.apollo.type.TransferVOIPCallErrorCode
import com.zalrelin.messenger.domain.apollo.type.TransferVOIPCallInput

data class TransferVOIPCallMutation(
    val input: TransferVOIPCallInput
) : com.apollographql.apollo3.api.Mutation<TransferVOIPCallMutation.Data> {
    data class Data(
        val transferVOIPCall: TransferVOIPCall
    ) : com.apollographql.apollo3.api.Mutation.Data

    /**
     * The outcome is read from success; errorCode, errorMessage and voiceCall may all be null, so
     * callers must not assume a call is returned.
     */
    data class TransferVOIPCall(
        val errorCode: TransferVOIPCallErrorCode?,
        val errorMessage: String?,
        val success: Boolean,
        val voiceCall: VoiceCall?
    )

    /**
     * __typename is kept next to the fragment data so the response adapter can tell which concrete
     * type it parsed.
     */
    data class VoiceCall(
        val __typename: String,
        val voiceCall: com.zalrelin.messenger.domain.apollo.fragment.VoiceCall
    )

    override fun id(): String = OPERATION_ID

    override fun document(): String = OPERATION_DOCUMENT

    override fun name(): String = OPERATION_NAME

    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
        TransferVOIPCallMutation_VariablesAdapter.toJson(writer, customScalarAdapters, this)
    }

    override fun adapter(): Adapter<TransferVOIPCallMutation.Data> = TransferVOIPCallMutation_ResponseAdapter.Data.obj()

    /**
     * Roots the selections at "data" on the Mutation type, matching the shape the response adapter
     * reads.
     */
    override fun rootField(): CompiledField = CompiledField.Builder("data",
            Mutation.type).selections(com.zalrelin.messenger.domain.apollo.selections.TransferVOIPCallMutationSelections.__root).build()

    companion object {
        // Identifies this exact document text, so it must be regenerated whenever
        // OPERATION_DOCUMENT changes, or the server may match the wrong operation.
        const val OPERATION_ID: String = "9236a47ea5fe77f98a09caa2996f0a1a7b01cc16df40c873ceec2a5ed5d9b985"
        // The document must carry the Endpoint and Participant fragments too, because the
        // VoiceCall fragment spreads them and the server rejects undefined fragments.
        val OPERATION_DOCUMENT: String
            get() = "mutation transferVOIPCall(\$input: TransferVOIPCallInput!) { transferVOIPCall(input: \$input) { errorCode errorMessage success voiceCall { __typename ...VoiceCall } } }  fragment Endpoint on Endpoint { channel displayValue id label addressableValue isInternal __typename }  fragment Participant on VoiceCallParticipant { active callSID status type }  fragment VoiceCall on VoiceCall { created internalEndpoint { __typename ...Endpoint id addressableValue channel displayValue isInternal } requestingDeviceTypeCallSID participantGroups { id type displayName subtitle participants { __typename ...Participant } phoneTreeInfo created onHold } }"
        const val OPERATION_NAME: String = "transferVOIPCall"
    }
}
