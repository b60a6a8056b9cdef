/*
 * Defines a GraphQL mutation that sends one UpdateCallHoldStatusInput and reads back a success
 * flag, an optional error code and message, and an optional voice call. serializeVariables writes
 * the input, and the runtime sends document() or id(). The reply is parsed by the response adapter
 * into Data, then UpdateCallHoldStatus, then the VoiceCall wrapper, which holds the shared
 * VoiceCall fragment.
 */
package com.zalrelin.messenger.domain.apollo

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.zalrelin.messenger.domain.apollo.adapter.UpdateCallHoldStatusMutation_ResponseAdapter
import com.zalrelin.messenger.domain.apollo.adapter.UpdateCallHoldStatusMutation_VariablesAdapter
import com.zalrelin.messenger.domain.apollo.selections.UpdateCallHoldStatusMutationSelections
import com.zalrelin.messenger.domain.apollo.type.UpdateCallHoldStatusErrorCode
import com.zalrelin.messenger.domain.apollo.type.UpdateCallHoldStatusInput

data class UpdateCallHoldStatusMutation(
    val input: UpdateCallHoldStatusInput
) : Mutation<UpdateCallHoldStatusMutation.Data> {
    companion object {
        const val OPERATION_ID: String = "9279464bfb42f32373ee19154ca359fe86436b51c9957266183d57fb8e2b39f8"
        const val OPERATION_NAME: String = "updateCallHoldStatus"
        val OPERATION_DOCUMENT: String
            get() {
                // The VoiceCall fragment spreads Endpoint and Participant, so all three fragment
                // definitions must stay in this string. GraphQL rejects a document that spreads a
                // fragment it never defines.
                return "mutation $OPERATION_NAME(${'$'}input: UpdateCallHoldStatusInput!) { updateCallHoldStatus(input: ${'$'}input) { errorCode errorMessage success voiceCall { __typename ...VoiceCall } } }  fragment Endpoint on Endpoint { channel displayValue id label addressableValue isInternal __typename }  fragment Participant on VoiceCallParticipant { active callSID status type }  fragment VoiceCall on VoiceCall { created internalEndpoint { __typename ...Endpoint id addressableValue channel displayValue isInternal } requestingDeviceTypeCallSID participantGroups { id type displayName subtitle participants { __typename ...Participant } phoneTreeInfo created onHold } }"
            }
    }
    override fun adapter(): Adapter<Data> = UpdateCallHoldStatusMutation_ResponseAdapter.Data.obj()

    override fun document(): String = OPERATION_DOCUMENT

    override fun id(): String = OPERATION_ID

    override fun name(): String = OPERATION_NAME

    override fun rootField(): CompiledField = CompiledField.Builder("data", com.zalrelin.messenger.domain.apollo.type.Mutation.type)
        .selections(UpdateCallHoldStatusMutationSelections.__root).build()

    /**
     * The whole mutation instance is passed, and the variables adapter reads input from it.
     */
    override fun serializeVariables(writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters) = UpdateCallHoldStatusMutation_VariablesAdapter.toJson(writer, customScalarAdapters, this)


    data class Data(
        val updateCallHoldStatus: UpdateCallHoldStatus
    ) : Mutation.Data

    /**
     * errorCode is a nullable schema enum shown next to the free-text errorMessage. Neither field
     * is tied to the non-null success flag by type.
     */
    data class UpdateCallHoldStatus(
        val errorCode: UpdateCallHoldStatusErrorCode?,
        val errorMessage: String?,
        val success: Boolean,
        val voiceCall: VoiceCall?
    )

    /**
     * This wrapper has the same simple name as the fragment class. The field therefore names the
     * fragment by its full package path, because the plain name VoiceCall would resolve to this
     * nested class.
     */
    data class VoiceCall(
        val __typename: String,
        val voiceCall: com.zalrelin.messenger.domain.apollo.fragment.VoiceCall
    )
}
