/*
 * Defines the dialInterimCall GraphQL mutation for the Apollo Kotlin client. The instance carries
 * the single input variable, and the nested data classes mirror the response selection. Apollo
 * calls serializeVariables to write that input into the request and sends either the
 * OPERATION_DOCUMENT text or the OPERATION_ID. It then parses the reply with the adapter from
 * adapter(). The data classes, the generated adapters, the selections in rootField() and the query
 * text must all name the same fields, or parsing fails or drops data.
 */
package com.zalrelin.messenger.domain.apollo

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation as ApolloMutation
import com.apollographql.apollo3.api.obj
import com.zalrelin.messenger.domain.apollo.adapter.DialInterimCallMutation_ResponseAdapter
import com.zalrelin.messenger.domain.apollo.adapter.DialInterimCallMutation_VariablesAdapter
import com.zalrelin.messenger.domain.apollo.selections.DialInterimCallMutationSelections
import com.zalrelin.messenger.domain.apollo.type.DialInterimCallErrorCode
import com.zalrelin.messenger.domain.apollo.type.DialInterimCallInput
import com.zalrelin.messenger.domain.apollo.type.Mutation
import java.io.IOException
import com.apollographql.apollo3.api.json.JsonWriter

data class DialInterimCallMutation(
    val input: DialInterimCallInput
) : ApolloMutation<DialInterimCallMutation.Data> {
    data class Data(
        val dialInterimCall: DialInterimCall
    ) : ApolloMutation.Data

    /**
     * Only success is non-null; errorCode, errorMessage and voiceCall may each be absent, so a
     * caller has to check them for null before use.
     */
    data class DialInterimCall(
        val errorCode: DialInterimCallErrorCode?,
        val errorMessage: String?,
        val success: Boolean,
        val voiceCall: VoiceCall?
    )

    data class VoiceCall(
        val __typename: String,
        val voiceCall: com.zalrelin.messenger.domain.apollo.fragment.VoiceCall
    )

    override fun adapter(): Adapter<Data> = DialInterimCallMutation_ResponseAdapter.Data.obj()

    override fun rootField(): CompiledField = CompiledField.Builder(name = "data", type = Mutation.type).selections(DialInterimCallMutationSelections.__root).build()

    @Throws(IOException::class)
    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
        DialInterimCallMutation_VariablesAdapter.toJson(writer, customScalarAdapters, this)
    }

    companion object {
        const val OPERATION_ID = "ac60c30cf420e448115c577428adb5438eb23237afc41e536f9c695ff578e099"
        /**
         * The \$ escapes keep $input as literal GraphQL text rather than Kotlin interpolation. The
         * string also carries the Endpoint, Participant and VoiceCall fragment definitions that
         * the selection spreads refer to.
         */
        val OPERATION_DOCUMENT: String
            get() = "mutation dialInterimCall(\$input: DialInterimCallInput!) { dialInterimCall(input: \$input) { errorCode errorMessage success voiceCall { __typename ...VoiceCall } } }  fragment Endpoint on Endpoint { channel displayValue id label addressableValue isInternal __typename }  fragment Participant on VoiceCallParticipant { active callSID status type }  fragment VoiceCall on VoiceCall { created internalEndpoint { __typename ...Endpoint id addressableValue channel displayValue isInternal } requestingDeviceTypeCallSID participantGroups { id type displayName subtitle participants { __typename ...Participant } phoneTreeInfo created onHold } }"
        const val OPERATION_NAME = "dialInterimCall"
    }

    override fun document(): String = OPERATION_DOCUMENT

    override fun id(): String = OPERATION_ID

    override fun name(): String = OPERATION_NAME
}
