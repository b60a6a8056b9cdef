/*
 * Defines the response shape of a mutation that transfers a VOIP call. The root transferVOIPCall
 * field takes a single input argument from the input variable and returns a non-null payload. That
 * payload holds a non-null success flag, a nullable error code and message, and a nullable voice
 * call whose fields come from the VoiceCall fragment.
 */
package com.zalrelin.messenger.domain.apollo.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.notNull
import com.zalrelin.messenger.domain.apollo.fragment.selections.VoiceCallSelections
import com.zalrelin.messenger.domain.apollo.type.GraphQLBoolean
import com.zalrelin.messenger.domain.apollo.type.GraphQLString
import com.zalrelin.messenger.domain.apollo.type.TransferVOIPCallErrorCode
import com.zalrelin.messenger.domain.apollo.type.TransferVOIPCallPayload
import com.zalrelin.messenger.domain.apollo.type.VoiceCall

/**
 *
 * This is a generated file: do not modify directly.
 */
public object TransferVOIPCallMutationSelections {
  /**
   * __typename is fetched so that the VoiceCall fragment's type condition can be checked against
   * the returned object.
   */
  private val __voiceCall: List<CompiledSelection> = listOf(
      CompiledField.Builder("__typename", GraphQLString.type.notNull()).build(), 
      CompiledFragment.Builder(
          "VoiceCall",
          listOf("VoiceCall")
      ).selections(VoiceCallSelections.__root).build()
  )

  /**
   * Only success is guaranteed to be present, so code reading this payload has to handle
   * errorCode, errorMessage and voiceCall being null.
   */
  private val __transferVOIPCall: List<CompiledSelection> = listOf(
      CompiledField.Builder("errorCode", TransferVOIPCallErrorCode.type).build(), 
      CompiledField.Builder("errorMessage", GraphQLString.type).build(), 
      CompiledField.Builder("success", GraphQLBoolean.type.notNull()).build(), 
      CompiledField.Builder("voiceCall", VoiceCall.type).selections(__voiceCall).build()
  )

  public val __root: List<CompiledSelection> = listOf(
      CompiledField.Builder("transferVOIPCall", TransferVOIPCallPayload.type.notNull())
      .arguments(listOf(
        CompiledArgument.Builder("input",
            CompiledVariable("input")).build()
      ))
      .selections(__transferVOIPCall).build()
  )
}
