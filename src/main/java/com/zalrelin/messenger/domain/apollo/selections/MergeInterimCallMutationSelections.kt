/*
 * Lists the fields of the mergeInterimCall mutation result for the Apollo normalized cache. The
 * nesting runs from the root field, through the payload, down to the voice call, which reuses the
 * VoiceCall fragment selections. The inner lists are declared above __root because object
 * properties initialize in declaration order.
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
import com.zalrelin.messenger.domain.apollo.type.MergeInterimCallErrorCode
import com.zalrelin.messenger.domain.apollo.type.MergeInterimCallPayload
import com.zalrelin.messenger.domain.apollo.type.VoiceCall

/**
 * Selections of the MergeInterimCallMutation operation, for the normalized cache; they follow OPERATION_DOCUMENT.
 */
object MergeInterimCallMutationSelections {
  /**
   * Holds only __typename and the fragment. The __typename value lets the VoiceCall type condition
   * be matched, so every VoiceCall field comes from the fragment's list.
   */
  private val __voiceCall: List<CompiledSelection> = listOf(
    CompiledField.Builder("__typename", GraphQLString.type.notNull()).build(),
    CompiledFragment.Builder("VoiceCall", listOf("VoiceCall")).selections(VoiceCallSelections.__root).build()
  )

  /**
   * voiceCall is nullable, unlike success, so a payload that carries no call is still a valid
   * shape. errorCode is typed with the MergeInterimCallErrorCode enum rather than a plain string.
   */
  private val __mergeInterimCall: List<CompiledSelection> = listOf(
    CompiledField.Builder("errorCode", MergeInterimCallErrorCode.type).build(),
    CompiledField.Builder("errorMessage", GraphQLString.type).build(),
    CompiledField.Builder("success", GraphQLBoolean.type.notNull()).build(),
    CompiledField.Builder("voiceCall", VoiceCall.type)
      .selections(__voiceCall)
      .build()
  )

  /**
   * input is taken from the operation variable named input at execution time, so callers must
   * supply that variable.
   */
  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder("mergeInterimCall", MergeInterimCallPayload.type.notNull())
      .arguments(listOf(CompiledArgument.Builder("input", CompiledVariable("input")).build()))
      .selections(__mergeInterimCall)
      .build()
  )
}
