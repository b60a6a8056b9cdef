/*
 * Lists the fields Apollo reads for an audio attachment: duration, MIME type and URL, plus an
 * optional transcription and optional metadata. The transcription list delegates to
 * AITranscriptionSelections.__root, which in turn reaches the summarization and button selections.
 * The metadata list has a single CallRecordingMetadata branch.
 */
package com.zalrelin.messenger.domain.apollo.fragment.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.notNull
import com.zalrelin.messenger.domain.apollo.type.AITranscription
import com.zalrelin.messenger.domain.apollo.type.AudioAttachmentMetadata
import com.zalrelin.messenger.domain.apollo.type.GraphQLFloat
import com.zalrelin.messenger.domain.apollo.type.GraphQLString
import com.zalrelin.messenger.domain.apollo.type.Timestamp

object AudioAttachmentSelections {
    /**
     * Applies the AITranscription fragment when __typename matches. If transcription is null, none
     * of its nested fields are read.
     */
    private val transcription: kotlin.collections.List<CompiledSelection> = listOf(
          CompiledField.Builder(
              name = "__typename",
              type = GraphQLString.type.notNull()
          ).build(),
          CompiledFragment.Builder(
              typeCondition = "AITranscription",
              possibleTypes = listOf("AITranscription")
          ).selections(AITranscriptionSelections.__root)
              .build()
      )
    /**
     * Both leaves are non-null, so a CallRecordingMetadata value must include a timestamp and a
     * title.
     */
    private val onCallRecordingMetadata: kotlin.collections.List<CompiledSelection> = listOf(
          CompiledField.Builder(
              name = "recordingStartedTimestamp",
              type = Timestamp.type.notNull()
          ).build(),
          CompiledField.Builder(
              name = "title",
              type = GraphQLString.type.notNull()
          ).build()
      )
    /**
     * Only CallRecordingMetadata has a branch; metadata of any other type yields just __typename.
     */
    private val metadata: kotlin.collections.List<CompiledSelection> = listOf(
          CompiledField.Builder(
              name = "__typename",
              type = GraphQLString.type.notNull()
          ).build(),
          CompiledFragment.Builder(
              typeCondition = "CallRecordingMetadata",
              possibleTypes = listOf("CallRecordingMetadata")
          ).selections(onCallRecordingMetadata)
              .build()
      )
    /**
     * durationInSeconds is a non-null float, e.g. 12.5 for twelve and a half seconds.
     * transcription and metadata are the only nullable fields and the only ones with
     * sub-selections.
     */
    val __root: kotlin.collections.List<CompiledSelection> = listOf(
            CompiledField.Builder(
                name = "durationInSeconds",
                type = GraphQLFloat.type.notNull()
            ).build(),
            CompiledField.Builder(
                name = "mimetype",
                type = GraphQLString.type.notNull()
            ).build(),
            CompiledField.Builder(
                name = "url",
                type = GraphQLString.type.notNull()
            ).build(),
            CompiledField.Builder(
                name = "transcription",
                type = AITranscription.type
            ).selections(transcription).build(),
            CompiledField.Builder(
                name = "metadata",
                type = AudioAttachmentMetadata.type
            ).selections(metadata).build()
        )
}
