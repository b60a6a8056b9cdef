/*
 * Defines a GraphQL mutation that sends one MergeInterimCallInput and reads back the
 * mergeInterimCall result. Apollo writes the input as JSON through serializeVariables, sends the
 * operation id or document text, and parses the response through adapter() into Data. The nested
 * data classes mirror the document's selection shape.
 */
package com.zalrelin.messenger.domain.apollo

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.zalrelin.messenger.domain.apollo.selections.MergeInterimCallMutationSelections
import com.zalrelin.messenger.domain.apollo.type.MergeInterimCallErrorCode
import com.zalrelin.messenger.domain.apollo.type.MergeInterimCallInput
import com.zalrelin.messenger.domain.apollo.type.Mutation

data class MergeInterimCallMutation(
  val `input`: MergeInterimCallInput,
) : com.apollographql.apollo3.api.Mutation<MergeInterimCallMutation.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  /**
   * Writing the variables is delegated to MergeInterimCallMutation_VariablesAdapter, which
   * receives this whole operation and takes the input from it.
   */
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters): Unit = 
      com.zalrelin.messenger.domain.apollo.adapter.MergeInterimCallMutation_VariablesAdapter.toJson(writer, customScalarAdapters, this)

  override fun adapter(): Adapter<Data> =
      com.zalrelin.messenger.domain.apollo.adapter.MergeInterimCallMutation_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField = CompiledField.Builder("data", Mutation.type).selections(MergeInterimCallMutationSelections.__root).build()

  data class Data(
    val mergeInterimCall: MergeInterimCall,
  ) : com.apollographql.apollo3.api.Mutation.Data

  /**
   * Only success is non-null, so a response can report failure with an errorCode and errorMessage
   * and no voiceCall.
   */
  data class MergeInterimCall(
    val errorCode: MergeInterimCallErrorCode?,
    val errorMessage: String?,
    val success: Boolean,
    val voiceCall: VoiceCall?,
  )

  /**
   * __typename is kept beside the fragment data because the document requests it before spreading
   * VoiceCall.
   */
  data class VoiceCall(
    val __typename: String,
    val voiceCall: com.zalrelin.messenger.domain.apollo.fragment.VoiceCall,
  )

  companion object {
    const val OPERATION_ID: String =
        "1060b2792fa205f57a6ec6cf5a448e4fe2f229c1ea1bf5b42f6c1efcb1cdabbd"

    /**
     * The dollar signs are escaped so Kotlin does not interpolate input; this text must match the
     * fields the response adapter expects.
     */
    val OPERATION_DOCUMENT: String
      get() = "mutation mergeInterimCall(\$input: MergeInterimCallInput!) { mergeInterimCall(input: \$input) { errorCode errorMessage success voiceCall { __typename ...VoiceCall } } }  fragment Endpoint on Endpoint { channel displayValue id label addressableValue isInternal __typename }  fragment Participant on VoiceCallParticipant { active callSID status type }  fragment VoiceCall on VoiceCall { created internalEndpoint { __typename ...Endpoint id addressableValue channel displayValue isInternal } requestingDeviceTypeCallSID participantGroups { id type displayName subtitle participants { __typename ...Participant } phoneTreeInfo created onHold } }"

    /**
     * Must equal the operation name written in the document.
     */
    const val OPERATION_NAME: String = "mergeInterimCall"
  }
}
