/*
 * Realm-persisted record of one summarization job, keyed by its job ID, with preview and status
 * flags.
 */
package com.zalrelin.messenger.conversation.messages.repository

import com.zalrelin.messenger.domain.apollo.type.SummarizationError
import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

open class AISummarization(
    @PrimaryKey
    var summarizationJobID: String? = null,
    var deleted: Boolean = false,
    var pendingCompletion: Boolean = false,
    var previewMarkup: String? = null,
    var previewTrimmed: Boolean = false,
    var error: String? = null,
) : RealmObject() {
    /**
     * Returns null when the error is absent or names no SummarizationError constant.
     */
    fun getErrorEnum(): SummarizationError? = error?.let { runCatching { SummarizationError.valueOf(it) }.getOrNull() }
}
