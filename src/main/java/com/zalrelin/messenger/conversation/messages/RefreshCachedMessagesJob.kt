/*
 * Looks up the cached messages of the view model's thread in Realm and takes the one with the
 * highest index. If that message's thread item id and the thread id are both non-empty, it sends a
 * cached-messages query anchored at that item and hands each response to CachedMessagesCollector.
 * Any failure other than cancellation is only logged.
 */
package com.zalrelin.messenger.conversation.messages

import com.apollographql.apollo3.api.Optional
import com.zalrelin.messenger.conversation.messages.repository.Message
import com.zalrelin.messenger.domain.apollo.CachedMessagesQuery
import io.realm.Sort
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import timber.log.Timber

internal class RefreshCachedMessagesJob(private val viewModel: ViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        try {
            val result = viewModel.getRealm()
                    .where(Message::class.java)
                    .equalTo("threadId", viewModel.threadId)
                    .findAll()
                    .sort("index", Sort.DESCENDING)
            // Fetch the messages that precede the newest cached one
            result.firstOrNull()?.threadItemId?.takeIf { it.isNotEmpty() && viewModel.threadId.isNotEmpty() }?.let { threadItemId ->
                viewModel.refreshCachedMessages.fetchCachedMessages(CachedMessagesQuery(threadItemId,
                        viewModel.threadId,
                        Optional.Absent,
                        Optional.Absent,
                        Optional.Absent,
                        Optional.presentIfNotNull(threadItemId),
                        Optional.presentIfNotNull(90)))
                        .collect(CachedMessagesCollector(viewModel))
            }
        } catch (e: Exception) {
            // Cancellation is rethrown so the coroutine still stops. Every other failure is
            // swallowed, which leaves the cache as it was.
            if (e is CancellationException) throw e
            Timber.d(e)
        }
    }
}
