/*
 * Holds one AI transcription as immutable values marked as Apollo fragment data: preview markup,
 * detected language, error, summary, job ID and the delete and restore controls. Delete and
 * restore each have the same set of fields: button metadata, an allow flag, a show flag and an
 * optional feature gate.
 */
package com.zalrelin.messenger.domain.apollo.fragment

import com.apollographql.apollo3.api.Fragment
import com.zalrelin.messenger.domain.apollo.type.TranscriptionError

data class AITranscription (
    val deleteButtonMetadata: DeleteButtonMetadata?,
    val deleted: Boolean,
    val detectedLanguage: String?,
    val error: TranscriptionError?,
    val pendingCompletion: Boolean,
    val previewMarkup: String,
    val previewTrimmed: Boolean,
    val restoreButtonMetadata: RestoreButtonMetadata?,
    val summarization: Summarization?,
    val transcriptionJobID: String,
    val allowDelete: Boolean,
    val allowShowDelete: Boolean,
    val allowDeleteFeatureGate: AllowDeleteFeatureGate?,
    val allowRestore: Boolean,
    val allowShowRestore: Boolean,
    val allowRestoreFeatureGate: AllowRestoreFeatureGate?,
) : Fragment.Data {
    /**
     * Pairs a __typename string with confirmable button metadata; RestoreButtonMetadata has the
     * same shape.
     */
    data class DeleteButtonMetadata(
        val __typename: String,
        val confirmableButtonMetadata: ConfirmableButtonMetadata,
    )

    data class RestoreButtonMetadata(
        val __typename: String,
        val confirmableButtonMetadata: ConfirmableButtonMetadata,
    )

    /**
     * Wraps an AISummarization value with its __typename.
     */
    data class Summarization(
        val __typename: String,
        val aISummarization: AISummarization,
    )

    /**
     * Has the same fields as AllowDeleteFeatureGate: buttonTitle and message are non-null, while
     * buttonURL, messageMarkup and title may be null.
     */
    data class AllowRestoreFeatureGate(
        val buttonTitle: String,
        val buttonURL: String?,
        val message: String,
        val messageMarkup: String?,
        val title: String?,
    )

    data class AllowDeleteFeatureGate(
        val buttonTitle: String,
        val buttonURL: String?,
        val message: String,
        val messageMarkup: String?,
        val title: String?,
    )
}
