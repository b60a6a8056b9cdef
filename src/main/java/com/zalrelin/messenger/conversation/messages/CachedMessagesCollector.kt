/*
 * Refreshes locally stored messages from a network response to the cached-messages query.
 * Responses served from the Apollo cache are skipped. For a network response, the thread items of
 * the earlier page and the last cached message are gathered. Then, inside a Realm transaction when
 * Realm is available, each item whose id matches an existing Message row is converted using that
 * row's index and the view model's thread id, and upserted.
 */
package com.zalrelin.messenger.conversation.messages

import com.apollographql.apollo3.api.ApolloResponse
import com.apollographql.apollo3.cache.normalized.isFromCache
import com.zalrelin.messenger.conversation.messages.repository.Message
import com.zalrelin.messenger.conversation.messages.repository.threadItemToMessage
import com.zalrelin.messenger.domain.apollo.CachedMessagesQuery
import com.zalrelin.messenger.domain.apollo.fragment.ThreadItem
import com.zalrelin.messenger.utils.executeTransactionIfRealmPresent
import io.realm.Realm
import io.realm.RealmList
import kotlinx.coroutines.flow.FlowCollector

internal class CachedMessagesCollector(private val model: ViewModel) :
    FlowCollector<ApolloResponse<CachedMessagesQuery.Data>> {

    override suspend fun emit(value: ApolloResponse<CachedMessagesQuery.Data>) {
        handleCachedMessagesResponse(value)
    }

    private suspend fun handleCachedMessagesResponse(response: ApolloResponse<CachedMessagesQuery.Data>) {
        // Results read from the cache are not written back; only network results are.
        if (response.isFromCache) {
            return
        }

        val messages = response.data ?: return

        val threadItems = mutableListOf<ThreadItem>()

        val isSecure = messages.thread.isSecure

        // Items from the earlier page come first. The last cached message is appended after them,
        // but only when the result resolves to a thread item.
        threadItems.addAll(messages.before.threadBefore.items.edges.map { it.node.threadItem })

        messages.lastCachedMessage.onThreadItem?.threadItem?.also {
            threadItems.add(it)
        }

        // No transaction is opened when there is nothing to match.
        if (threadItems.isNotEmpty()) {
            executeTransactionIfRealmPresent {
                saveCachedMessages(threadItems, model, isSecure, it)
            }
        }
    }

    // Only thread items already stored locally are converted and written back.
    private fun saveCachedMessages(
        threadItems: List<ThreadItem>,
        model: ViewModel,
        isSecure: Boolean,
        it: Realm
    ) {
        // The stored row's index is reused, so the updated message keeps its position; an item
        // with no stored row gives null and is dropped.
        val results = threadItems.mapNotNull { threadItem ->
            it.where(Message::class.java).equalTo("threadItemId", threadItem.id).findFirst()?.let {
                threadItem.threadItemToMessage(it.index, model.threadId, isSecure)
            }
        }

        // All matches are written in one batched upsert, and nothing is written when no item
        // matched.
        if (results.isNotEmpty()) {
            it.insertOrUpdate(RealmList<Message>().apply {
                addAll(results)
            })
        }
    }

}
