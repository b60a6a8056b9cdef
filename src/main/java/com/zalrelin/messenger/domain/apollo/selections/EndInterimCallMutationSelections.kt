/*
 * Describes the result shape of the endInterimCall mutation: one root field whose input argument
 * comes from the input variable. It returns a payload whose voice call, when present, is read
 * through the VoiceCall fragment.
 */
package com.zalrelin.messenger.domain.apollo.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.notNull
import com.zalrelin.messenger.domain.apollo.fragment.selections.VoiceCallSelections
import com.zalrelin.messenger.domain.apollo.type.EndInterimCallErrorCode
import com.zalrelin.messenger.domain.apollo.type.EndInterimCallPayload
import com.zalrelin.messenger.domain.apollo.type.GraphQLBoolean
import com.zalrelin.messenger.domain.apollo.type.GraphQLString
import com.zalrelin.messenger.domain.apollo.type.VoiceCall

object EndInterimCallMutationSelections {
  /**
   * __typename lets the returned call be matched against VoiceCall, the fragment's single possible
   * type.
   */
  private val __voiceCall: List<CompiledSelection> = listOf(
    CompiledField.Builder("__typename", GraphQLString.type.notNull()).build(),
    CompiledFragment.Builder("VoiceCall", listOf("VoiceCall")).selections(VoiceCallSelections.__root).build()
  )

  /**
   * Only success is non-null. errorCode, errorMessage and voiceCall may each be null, so a payload
   * can hold success alone.
   */
  private val __endInterimCall: List<CompiledSelection> = listOf(
    CompiledField.Builder("errorCode", EndInterimCallErrorCode.type).build(),
    CompiledField.Builder("errorMessage", GraphQLString.type).build(),
    CompiledField.Builder("success", GraphQLBoolean.type.notNull()).build(),
    CompiledField.Builder("voiceCall", VoiceCall.type).selections(__voiceCall).build()
  )

  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder("endInterimCall", EndInterimCallPayload.type.notNull()).arguments(listOf(CompiledArgument.Builder("input", CompiledVariable("input")).build())).selections(__endInterimCall).build()
  )
}
