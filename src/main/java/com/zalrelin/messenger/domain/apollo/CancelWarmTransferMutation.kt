/*
 * Defines the GraphQL mutation that cancels a warm transfer, for use with Apollo Kotlin. The
 * client asks this object for its operation text, name and id. It writes the `input` variable
 * through the generated variables adapter. It then parses the reply through the response adapter
 * into the nested `Data`, `CancelWarmTransfer` and `VoiceCall` classes. `rootField` supplies the
 * compiled selection tree that Apollo walks over that same reply.
 */
package com.zalrelin.messenger.domain.apollo

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.obj
import com.zalrelin.messenger.domain.apollo.adapter.CancelWarmTransferMutation_ResponseAdapter
import com.zalrelin.messenger.domain.apollo.adapter.CancelWarmTransferMutation_VariablesAdapter
import com.zalrelin.messenger.domain.apollo.selections.CancelWarmTransferMutationSelections
import com.zalrelin.messenger.domain.apollo.type.CancelWarmTransferErrorCode
import com.zalrelin.messenger.domain.apollo.type.CancelWarmTransferInput
import com.apollographql.apollo3.api.json.JsonWriter

data class CancelWarmTransferMutation(
    val input: CancelWarmTransferInput
) : Mutation<CancelWarmTransferMutation.Data> {
    override fun document(): String = OPERATION_DOCUMENT

    override fun name(): String = OPERATION_NAME

    override fun id(): String = OPERATION_ID

    /**
     * Writes this instance's `input` as the `$input` variable that the document declares as
     * non-null.
     */
    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
        CancelWarmTransferMutation_VariablesAdapter.toJson(writer, customScalarAdapters, this)
    }

    /**
     * `obj()` turns the field-level `Data` adapter into one that reads and writes a whole JSON
     * object.
     */
    override fun adapter(): Adapter<Data> = CancelWarmTransferMutation_ResponseAdapter.Data.obj()

    /**
     * The root is named "data" and typed as the schema's Mutation, so the selections match the
     * `data` object of the reply.
     */
    override fun rootField(): CompiledField = CompiledField.Builder(
        name = "data",
        type = com.zalrelin.messenger.domain.apollo.type.Mutation.type
    ).selections(CancelWarmTransferMutationSelections.__root).build()

    companion object {
        const val OPERATION_ID: String = "f25ec8f2c4a895b0aa78255c0aedbda68485148f76dd5bea20a26283237089dd"

        // The text includes the Endpoint, Participant and VoiceCall fragments because the
        // selection spreads them.
        val OPERATION_DOCUMENT: String
            get() =
                "mutation cancelWarmTransfer(\$input: CancelWarmTransferInput!) { cancelWarmTransfer(input: \$input) { errorCode errorMessage success hideCancelTransferButton voiceCall { __typename ...VoiceCall } } }  fragment Endpoint on Endpoint { channel displayValue id label addressableValue isInternal __typename }  fragment Participant on VoiceCallParticipant { active callSID status type }  fragment VoiceCall on VoiceCall { created internalEndpoint { __typename ...Endpoint id addressableValue channel displayValue isInternal } requestingDeviceTypeCallSID participantGroups { id type displayName subtitle participants { __typename ...Participant } phoneTreeInfo created onHold } }"

        const val OPERATION_NAME: String = "cancelWarmTransfer"
    }

    data class Data(val cancelWarmTransfer: CancelWarmTransfer) : Mutation.Data

    /**
     * Only `errorCode`, `errorMessage` and `voiceCall` may be null. A reply missing `success` or
     * `hideCancelTransferButton` fails to parse.
     */
    data class CancelWarmTransfer(
        val errorCode: CancelWarmTransferErrorCode?,
        val errorMessage: String?,
        val success: Boolean,
        val hideCancelTransferButton: Boolean,
        val voiceCall: VoiceCall?
    )

    /**
     * `__typename` is kept beside the fragment data read from the same object.
     */
    data class VoiceCall(val __typename: String, val voiceCall: com.zalrelin.messenger.domain.apollo.fragment.VoiceCall)
}
