/*
 * Runs an archive or unarchive request for one thread as a coroutine body. It builds an
 * ArchiveThreadsInput from the single watermark, the model's organization and isArchive, then
 * streams each response into ArchiveThreadsCollector. Any failure is logged, published as an error
 * event and followed by model.undo().
 */
package com.zalrelin.messenger.conversation.detail

import com.apollographql.apollo3.api.Optional
import com.zalrelin.messenger.domain.apollo.type.ArchiveThreadsInput
import com.zalrelin.messenger.domain.apollo.type.ThreadWatermark
import com.zalrelin.messenger.utils.Event
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import timber.log.Timber

internal class SyncArchiveCoroutine(
    private val threadWatermark: ThreadWatermark,
    private val model: ViewModel,
    private val isArchive: Boolean
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        try {
            // Optional.present wraps a one-element list, so each call affects exactly this one
            // watermark.
            val threadWatermarks = Optional.present(listOf(threadWatermark))
            model.archiveThreads.archiveThreads(
                ArchiveThreadsInput(
                    archive = isArchive,
                    organizationID = model.organizationId,
                    threadWatermarks = threadWatermarks
                )
            ).collect(ArchiveThreadsCollector(model))
        } catch (e: Exception) {
            // Rethrowing cancellation keeps the coroutine cancellable. A cancelled job would
            // otherwise show an error and undo.
            if (e is CancellationException) throw e
            Timber.d(e)
            model.error.value = Event(e)
            model.undo()
        }
    }
}
