/*
 * Describes the field tree of an AI transcription for Apollo. The public __root lists the
 * transcription's own leaf fields and points five object-typed fields at the private sub-lists
 * declared above it. Each sub-list either hands off to another fragment's __root through an inline
 * fragment gated on __typename, or lists leaf fields directly. Kotlin object properties initialize
 * in declaration order, so the private lists must stay above __root. If they were moved below it,
 * __root would capture them before they are set.
 */
package com.zalrelin.messenger.domain.apollo.fragment.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.notNull
import com.zalrelin.messenger.domain.apollo.type.AISummarization
import com.zalrelin.messenger.domain.apollo.type.ConfirmableButtonMetadata
import com.zalrelin.messenger.domain.apollo.type.FeatureGate
import com.zalrelin.messenger.domain.apollo.type.GraphQLBoolean
import com.zalrelin.messenger.domain.apollo.type.GraphQLString
import com.zalrelin.messenger.domain.apollo.type.Markup
import com.zalrelin.messenger.domain.apollo.type.TranscriptionError

/**
 * AudioAttachmentSelections nests this object's __root under its transcription field, so any
 * change here also changes what is read for audio attachments.
 */
object AITranscriptionSelections {
    /**
     * __typename is selected first so the runtime can match the ConfirmableButtonMetadata
     * fragment. The fields of ConfirmableButtonMetadataSelections.__root apply only when the
     * typename equals that single possible type.
     */
    private val deleteButtonMetadata: kotlin.collections.List<CompiledSelection> = listOf(
          CompiledField.Builder(
              name = "__typename",
              type = GraphQLString.type.notNull()
          ).build(),
          CompiledFragment.Builder(
              typeCondition = "ConfirmableButtonMetadata",
              possibleTypes = listOf("ConfirmableButtonMetadata")
          ).selections(ConfirmableButtonMetadataSelections.__root)
              .build()
      )
    /**
     * This has the same contents as deleteButtonMetadata but is a separate list, so editing one
     * leaves the other button's selection unchanged. Both lists feed nullable fields in __root.
     */
    private val restoreButtonMetadata: kotlin.collections.List<CompiledSelection> = listOf(
          CompiledField.Builder(
              name = "__typename",
              type = GraphQLString.type.notNull()
          ).build(),
          CompiledFragment.Builder(
              typeCondition = "ConfirmableButtonMetadata",
              possibleTypes = listOf("ConfirmableButtonMetadata")
          ).selections(ConfirmableButtonMetadataSelections.__root)
              .build()
      )
    /**
     * Wraps AISummarizationSelections.__root in an AISummarization fragment. If summarization
     * comes back null, none of these nested fields are read.
     */
    private val summarization: kotlin.collections.List<CompiledSelection> = listOf(
          CompiledField.Builder(
              name = "__typename",
              type = GraphQLString.type.notNull()
          ).build(),
          CompiledFragment.Builder(
              typeCondition = "AISummarization",
              possibleTypes = listOf("AISummarization")
          ).selections(AISummarizationSelections.__root)
              .build()
      )
    /**
     * Leaf fields of this gate object: buttonTitle and message are required, while buttonURL,
     * messageMarkup and title may be null.
     */
    private val allowDeleteFeatureGate: kotlin.collections.List<CompiledSelection> = listOf(
          CompiledField.Builder(
              name = "buttonTitle",
              type = GraphQLString.type.notNull()
          ).build(),
          CompiledField.Builder(
              name = "buttonURL",
              type = GraphQLString.type
          ).build(),
          CompiledField.Builder(
              name = "message",
              type = GraphQLString.type.notNull()
          ).build(),
          CompiledField.Builder(
              name = "messageMarkup",
              type = Markup.type
          ).build(),
          CompiledField.Builder(
              name = "title",
              type = GraphQLString.type
          ).build()
      )
    /**
     * Same field list as allowDeleteFeatureGate, kept as its own list so each gate's selection can
     * be changed independently.
     */
    private val allowRestoreFeatureGate: kotlin.collections.List<CompiledSelection> = listOf(
          CompiledField.Builder(
              name = "buttonTitle",
              type = GraphQLString.type.notNull()
          ).build(),
          CompiledField.Builder(
              name = "buttonURL",
              type = GraphQLString.type
          ).build(),
          CompiledField.Builder(
              name = "message",
              type = GraphQLString.type.notNull()
          ).build(),
          CompiledField.Builder(
              name = "messageMarkup",
              type = Markup.type
          ).build(),
          CompiledField.Builder(
              name = "title",
              type = GraphQLString.type
          ).build()
      )
    /**
     * Sixteen fields in all: nine non-null leaves, two nullable leaves (detectedLanguage and
     * error), and five nullable object fields that each pull in one of the private lists above.
     * The delete side and the restore side each have two booleans plus a gate object and a button
     * metadata field. Adding a field to one side does not add it to the other.
     */
    val __root: kotlin.collections.List<CompiledSelection> = listOf(
            CompiledField.Builder(
                name = "deleteButtonMetadata",
                type = ConfirmableButtonMetadata.type
            ).selections(deleteButtonMetadata).build(),
            CompiledField.Builder(
                name = "deleted",
                type = GraphQLBoolean.type.notNull()
            ).build(),
            CompiledField.Builder(
                name = "detectedLanguage",
                type = GraphQLString.type
            ).build(),
            CompiledField.Builder(
                name = "error",
                type = TranscriptionError.type
            ).build(),
            CompiledField.Builder(
                name = "pendingCompletion",
                type = GraphQLBoolean.type.notNull()
            ).build(),
            CompiledField.Builder(
                name = "previewMarkup",
                type = Markup.type.notNull()
            ).build(),
            CompiledField.Builder(
                name = "previewTrimmed",
                type = GraphQLBoolean.type.notNull()
            ).build(),
            CompiledField.Builder(
                name = "restoreButtonMetadata",
                type = ConfirmableButtonMetadata.type
            ).selections(restoreButtonMetadata).build(),
            CompiledField.Builder(
                name = "summarization",
                type = AISummarization.type
            ).selections(summarization).build(),
            CompiledField.Builder(
                name = "transcriptionJobID",
                type = GraphQLString.type.notNull()
            ).build(),
            CompiledField.Builder(
                name = "allowDelete",
                type = GraphQLBoolean.type.notNull()
            ).build(),
            CompiledField.Builder(
                name = "allowShowDelete",
                type = GraphQLBoolean.type.notNull()
            ).build(),
            CompiledField.Builder(
                name = "allowDeleteFeatureGate",
                type = FeatureGate.type
            ).selections(allowDeleteFeatureGate).build(),
            CompiledField.Builder(
                name = "allowRestore",
                type = GraphQLBoolean.type.notNull()
            ).build(),
            CompiledField.Builder(
                name = "allowShowRestore",
                type = GraphQLBoolean.type.notNull()
            ).build(),
            CompiledField.Builder(
                name = "allowRestoreFeatureGate",
                type = FeatureGate.type
            ).selections(allowRestoreFeatureGate).build()
        )
}
