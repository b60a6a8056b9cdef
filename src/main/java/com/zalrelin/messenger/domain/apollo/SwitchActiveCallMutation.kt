/*
 * Wraps the switchActiveCall GraphQL mutation, which sends one SwitchActiveCallInput and reads
 * back a success flag, an optional error code and message, and the resulting voice call. The
 * operation text embeds the fragment definitions its selection relies on. The generated response
 * adapter parses replies, and the generated variables adapter writes the input when
 * serializeVariables is called. As a data class, two mutations are equal only when their inputs
 * are equal.
 */
package com.zalrelin.messenger.domain.apollo

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.obj
import com.zalrelin.messenger.domain.apollo.adapter.SwitchActiveCallMutation_ResponseAdapter
import com.zalrelin.messenger.domain.apollo.adapter.SwitchActiveCallMutation_VariablesAdapter
import com.zalrelin.messenger.domain.apollo.selections.SwitchActiveCallMutationSelections
import com.zalrelin.messenger.domain.apollo.type.Mutation
import com.zalrelin.messenger.domain.apollo.type.SwitchActiveCallErrorCode
import com.zalrelin.messenger.domain.apollo.type.SwitchActiveCallInput

import java.io.IOException

import com.apollographql.apollo3.api.json.JsonWriter

data class SwitchActiveCallMutation(val input: SwitchActiveCallInput) :
    com.apollographql.apollo3.api.Mutation<SwitchActiveCallMutation.Data> {
    data class Data(val switchActiveCall: SwitchActiveCall) : com.apollographql.apollo3.api.Mutation.Data

    /**
     * success is the only non-null field here, so errorCode, errorMessage and voiceCall may each
     * be absent in a response.
     */
    data class SwitchActiveCall(
        val errorCode: SwitchActiveCallErrorCode?,
        val errorMessage: String?,
        val success: Boolean,
        val voiceCall: VoiceCall?,
    )

    /**
     * Pairs the __typename with the shared VoiceCall fragment type, which holds the fields brought
     * in by the ...VoiceCall spread in the document.
     */
    data class VoiceCall(
        val __typename: String,
        val voiceCall: com.zalrelin.messenger.domain.apollo.fragment.VoiceCall,
    )

    companion object {
        const val OPERATION_ID =
            "f6273cca0c3f3c95e58207beda0089ee77a6b34808f5a7618523632cedbdd337"
        const val OPERATION_NAME = "switchActiveCall"
        /**
         * The Endpoint, Participant and VoiceCall fragment definitions follow the mutation because
         * the selection spreads VoiceCall, which in turn spreads Endpoint and Participant; leaving
         * any one out would reference an undefined fragment. The dollar signs are escaped so
         * Kotlin keeps $input literally rather than treating it as a string template.
         */
        val OPERATION_DOCUMENT: String
            get() =
                "mutation switchActiveCall(\$input: SwitchActiveCallInput!) { switchActiveCall(input: \$input) { errorCode errorMessage success voiceCall { __typename ...VoiceCall } } }  fragment Endpoint on Endpoint { channel displayValue id label addressableValue isInternal __typename }  fragment Participant on VoiceCallParticipant { active callSID status type }  fragment VoiceCall on VoiceCall { created internalEndpoint { __typename ...Endpoint id addressableValue channel displayValue isInternal } requestingDeviceTypeCallSID participantGroups { id type displayName subtitle participants { __typename ...Participant } phoneTreeInfo created onHold } }"
    }

    override fun adapter(): Adapter<Data> = SwitchActiveCallMutation_ResponseAdapter.Data.obj()

    override fun document(): String = OPERATION_DOCUMENT

    override fun id(): String = OPERATION_ID

    override fun name(): String = OPERATION_NAME

    /**
     * Roots the compiled selection tree at the Mutation type, using the generated selections for
     * this operation.
     */
    override fun rootField(): CompiledField = CompiledField.Builder("data", Mutation.type).selections(SwitchActiveCallMutationSelections.__root).build()

    /**
     * Declared to throw IOException because writing to the JsonWriter can fail; all the work goes
     * to the generated variables adapter, which writes this instance's input.
     */
    @Throws(IOException::class)
    override fun serializeVariables(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
    ) {
        SwitchActiveCallMutation_VariablesAdapter.toJson(writer, customScalarAdapters, this)
    }
}
