/*
 * Describes one GraphQL mutation, endInterimCall, for the Apollo Kotlin client. The caller builds
 * it from an EndInterimCallInput, the client sends OPERATION_DOCUMENT with variables written by
 * the variables adapter, and the response adapter parses the reply into Data, guided by the
 * selections from rootField. The nested classes mirror the selected fields.
 */
package com.zalrelin.messenger.domain.apollo

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.zalrelin.messenger.domain.apollo.adapter.EndInterimCallMutation_ResponseAdapter
import com.zalrelin.messenger.domain.apollo.adapter.EndInterimCallMutation_VariablesAdapter
import com.zalrelin.messenger.domain.apollo.selections.EndInterimCallMutationSelections
import com.zalrelin.messenger.domain.apollo.type.EndInterimCallErrorCode
import com.zalrelin.messenger.domain.apollo.type.EndInterimCallInput
import com.zalrelin.messenger.domain.apollo.type.Mutation
import java.io.IOException

data class EndInterimCallMutation(
  val input: EndInterimCallInput,
) : com.apollographql.apollo3.api.Mutation<EndInterimCallMutation.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  @Throws(IOException::class)
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    // Writes the input variable as JSON by delegating to the variables adapter, which reads this
    // mutation's input.
    EndInterimCallMutation_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  override fun adapter(): Adapter<Data> = EndInterimCallMutation_ResponseAdapter.Data.obj()

  /**
   * The client walks this selection tree, rooted at the data field of the Mutation type, when
   * reading the response, so it must match the fields in OPERATION_DOCUMENT.
   */
  override fun rootField(): CompiledField = CompiledField.Builder("data", Mutation.type)
      .selections(EndInterimCallMutationSelections.__root).build()

  data class Data(
    val endInterimCall: EndInterimCall,
  ) : com.apollographql.apollo3.api.Mutation.Data

  /**
   * Only success is non-null, so callers must null-check errorCode, errorMessage and voiceCall.
   */
  data class EndInterimCall(
    val errorCode: EndInterimCallErrorCode?,
    val errorMessage: String?,
    val success: Boolean,
    val voiceCall: VoiceCall?,
  )

  /**
   * Holds __typename beside the fields read through the VoiceCall fragment.
   */
  data class VoiceCall(
    val __typename: String,
    val voiceCall: com.zalrelin.messenger.domain.apollo.fragment.VoiceCall,
  )

  companion object {
    const val OPERATION_ID: String =
        "f7360e29a5db057d9b701d8865dede54321fae4458f3a87d86c9213452d7c5c1"

    /**
     * The dollar signs are escaped so Kotlin does not treat them as string templates. The document
     * also carries the Endpoint and Participant fragments that the VoiceCall fragment spreads.
     */
    val OPERATION_DOCUMENT: String
      get() =
        "mutation endInterimCall(\$input: EndInterimCallInput!) { endInterimCall(input: \$input) { errorCode errorMessage success voiceCall { __typename ...VoiceCall } } }  fragment Endpoint on Endpoint { channel displayValue id label addressableValue isInternal __typename }  fragment Participant on VoiceCallParticipant { active callSID status type }  fragment VoiceCall on VoiceCall { created internalEndpoint { __typename ...Endpoint id addressableValue channel displayValue isInternal } requestingDeviceTypeCallSID participantGroups { id type displayName subtitle participants { __typename ...Participant } phoneTreeInfo created onHold } }"

    const val OPERATION_NAME: String = "endInterimCall"
  }
}
