/*
 * Defines the GraphQL mutation `completeWarmTransfer` for the Apollo client, which sends one
 * `CompleteWarmTransferInput` and reads back a result with error details, a success flag, a
 * button-visibility flag and an optional voice call. The client uses `serializeVariables` to write
 * `input` as JSON and `adapter()` to parse the response into `Data`. `rootField()` gives it the
 * field tree to match against the response. `id()`, `document()` and `name()` expose the companion
 * constants.
 */
package com.zalrelin.messenger.domain.apollo

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation as ApolloMutation
import com.apollographql.apollo3.api.obj
import com.zalrelin.messenger.domain.apollo.adapter.CompleteWarmTransferMutation_ResponseAdapter
import com.zalrelin.messenger.domain.apollo.adapter.CompleteWarmTransferMutation_VariablesAdapter
import com.zalrelin.messenger.domain.apollo.selections.CompleteWarmTransferMutationSelections
import com.zalrelin.messenger.domain.apollo.type.CompleteWarmTransferErrorCode
import com.zalrelin.messenger.domain.apollo.type.CompleteWarmTransferInput
import com.zalrelin.messenger.domain.apollo.type.Mutation
import java.io.IOException
import com.apollographql.apollo3.api.json.JsonWriter

data class CompleteWarmTransferMutation(
    val input: CompleteWarmTransferInput
) : ApolloMutation<CompleteWarmTransferMutation.Data> {
    /**
     * Mirrors the selection set in `OPERATION_DOCUMENT` field for field. `errorCode` and
     * `errorMessage` are nullable, so a result can carry `success` without any error details.
     */
    data class CompleteWarmTransfer(
        val errorCode: CompleteWarmTransferErrorCode?,
        val errorMessage: String?,
        val success: Boolean,
        val hideCompleteTransferButton: Boolean,
        val voiceCall: VoiceCall?
    )

    data class Data(
        val completeWarmTransfer: CompleteWarmTransfer
    ) : ApolloMutation.Data

    /**
     * Holds the `__typename` that the server returns together with the data read through the
     * `VoiceCall` fragment. The fragment class is named in full because this nested class has the
     * same short name.
     */
    data class VoiceCall(
        val __typename: String,
        val voiceCall: com.zalrelin.messenger.domain.apollo.fragment.VoiceCall
    )

    override fun id(): String = OPERATION_ID

    override fun document(): String = OPERATION_DOCUMENT

    override fun name(): String = OPERATION_NAME

    /**
     * Writing `input` is left to the variables adapter, which receives this whole operation, so a
     * new constructor property is only sent if that adapter writes it.
     */
    @Throws(IOException::class)
    override fun serializeVariables(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters
    ) = CompleteWarmTransferMutation_VariablesAdapter.toJson(writer, customScalarAdapters, this)

    /**
     * `obj()` turns the field-level `Data` adapter into one that reads and writes a whole JSON
     * object.
     */
    override fun adapter(): Adapter<Data> =
        CompleteWarmTransferMutation_ResponseAdapter.Data.obj()

    /**
     * The root is named "data" and typed as the schema's `Mutation`, which matches the top-level
     * key of a GraphQL response; the selections must stay in line with `OPERATION_DOCUMENT`.
     */
    override fun rootField(): CompiledField =
        CompiledField.Builder(name = "data", type = Mutation.type)
            .selections(CompleteWarmTransferMutationSelections.__root)
            .build()

    companion object {
        const val OPERATION_ID = "0436a06aa435a5e6908877f10e16a9c56abe6c361e1db6a9455065a0d3a6aac4"

        const val OPERATION_NAME: String = "completeWarmTransfer"

        // The `${'$'}` form puts a literal dollar sign in the string, so `$input` stays a GraphQL
        // variable and is not a Kotlin template. The `Endpoint` and `Participant` fragments come
        // after the operation because the `VoiceCall` fragment spreads them, and a document that
        // uses a fragment must also define it.
        val OPERATION_DOCUMENT: String
            get() =
                "mutation completeWarmTransfer(${'$'}input: CompleteWarmTransferInput!) { completeWarmTransfer(input: ${'$'}input) { errorCode errorMessage success hideCompleteTransferButton voiceCall { __typename ...VoiceCall } } } " +
                    " fragment Endpoint on Endpoint { channel displayValue id label addressableValue isInternal __typename } " +
                    " fragment Participant on VoiceCallParticipant { active callSID status type } " +
                    " fragment VoiceCall on VoiceCall { created internalEndpoint { __typename ...Endpoint id addressableValue channel displayValue isInternal } requestingDeviceTypeCallSID participantGroups { id type displayName subtitle participants { __typename ...Participant } phoneTreeInfo created onHold } }"
    }
}
