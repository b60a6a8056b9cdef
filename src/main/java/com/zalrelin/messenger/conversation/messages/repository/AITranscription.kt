/*
 * Realm-persisted record of one transcription job, keyed by job ID. It holds the detected
 * language, preview, error text and an optional nested AISummarization. It also holds delete and
 * restore permissions, each paired with button and feature-gate metadata.
 */
package com.zalrelin.messenger.conversation.messages.repository

import com.zalrelin.messenger.domain.apollo.type.TranscriptionError
import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

open class AITranscription(
    @PrimaryKey
    var transcriptionJobID: String? = null,
    var deleted: Boolean = false,
    var detectedLanguage: String? = null,
    var error: String? = null,
    var pendingCompletion: Boolean = false,
    var previewMarkup: String? = null,
    var previewTrimmed: Boolean = false,
    var deleteButtonMetadata: ConfirmableButtonMetadata? = null,
    var restoreButtonMetadata: ConfirmableButtonMetadata? = null,
    var summarization: AISummarization? = null,
    var allowDelete: Boolean = false,
    var allowShowDelete: Boolean = false,
    var allowDeleteFeatureGate: FeatureGateMetadata? = null,
    var allowRestore: Boolean = false,
    var allowShowRestore: Boolean = false,
    var allowRestoreFeatureGate: FeatureGateMetadata? = null,
) : RealmObject() {
    /**
     * valueOf's failure is caught, so an unknown error name yields null.
     */
    fun getErrorEnum(): TranscriptionError? = error?.let { runCatching { TranscriptionError.valueOf(it) }.getOrNull() }
}
