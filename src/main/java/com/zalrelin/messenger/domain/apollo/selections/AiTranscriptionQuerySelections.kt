/*
 * Describes the aiTranscription query, which looks up an audio attachment by the
 * "transcriptionJobID" variable. The field is nullable, so a lookup with no result yields null for
 * the field rather than a parse error. The selection has two levels. __aiTranscription applies
 * __onAudioAttachment under an AudioAttachment condition, and that list spreads
 * AudioAttachmentSelections, with each level repeating __typename.
 */
package com.zalrelin.messenger.domain.apollo.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.notNull
import com.zalrelin.messenger.domain.apollo.fragment.selections.AudioAttachmentSelections
import com.zalrelin.messenger.domain.apollo.type.AudioAttachment
import com.zalrelin.messenger.domain.apollo.type.GraphQLString

object AiTranscriptionQuerySelections {
  /**
   * This inner level is where the attachment's actual fields come from, through
   * AudioAttachmentSelections, once __typename matches "AudioAttachment".
   */
  private val __onAudioAttachment: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "__typename",
          type = GraphQLString.type.notNull()
      ).build(),
      CompiledFragment.Builder(
          typeCondition = "AudioAttachment",
          possibleTypes = listOf(
              "AudioAttachment"
          )
      ).selections(
          selections = AudioAttachmentSelections.__root
      ).build()
  )

  /**
   * The field is already typed AudioAttachment, so this type condition matches whenever data is
   * present, and the inner list is always applied.
   */
  private val __aiTranscription: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "__typename",
          type = GraphQLString.type.notNull()
      ).build(),
      CompiledFragment.Builder(
          typeCondition = "AudioAttachment",
          possibleTypes = listOf(
              "AudioAttachment"
          )
      ).selections(
          selections = __onAudioAttachment
      ).build()
  )

  /**
   * The job ID is passed as a variable, so the cache stores results for different IDs separately.
   */
  val __root: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "aiTranscription",
          type = AudioAttachment.type
      ).arguments(listOf(
        CompiledArgument.Builder("transcriptionJobID", CompiledVariable("transcriptionJobID")).build())
      ).selections(
          selections = __aiTranscription
      ).build()
  )
}
