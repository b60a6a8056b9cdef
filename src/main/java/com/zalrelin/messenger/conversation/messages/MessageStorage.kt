package com.zalrelin.messenger.conversation.messages

import com.zalrelin.messenger.conversation.messages.repository.Message
import com.zalrelin.messenger.domain.apollo.type.ChannelType
import com.zalrelin.messenger.domain.apollo.type.MessageStyle
import com.zalrelin.messenger.utils.BoundaryPager.Direction
import com.zalrelin.messenger.utils.executeTransactionIfRealmPresent
import io.realm.Realm
import io.realm.RealmList
import io.realm.kotlin.where

/*
  Inserts the list of messages from the fetch request into the caching realm, setting [breaksChain]
  on every inserted message.

  msgIndex is used by the cache to order the messages of a thread: messages of an initial or a
  BEFORE request are placed below the lowest cached index, messages of an AFTER request above
  the highest one.
 */
internal fun <T> insertMessages(
    threadId: String,
    requestType: Direction,
    breaksChain: Boolean,
    items: List<T>,
    map: (item: T, msgIndex: Int, threadId: String) -> Message?
) {
    executeTransactionIfRealmPresent { realm ->
        insertMessagesInRealm(threadId, requestType, items, map, breaksChain, realm)
    }
}

private fun <T> insertMessagesInRealm(
    threadId: String,
    requestType: Direction,
    items: List<T>,
    map: (item: T, msgIndex: Int, threadId: String) -> Message?,
    breaksChain: Boolean,
    realm: Realm
) {
    // An empty thread yields 0 for both the max and the min, so the first insert counts from 0.
    val currentMax = realm.where<Message>().equalTo("threadId", threadId).max("index")?.toInt() ?: 0
    val currentMin = realm.where<Message>().equalTo("threadId", threadId).min("index")?.toInt() ?: 0
    val baseIndex = when (requestType) {
        // INITIAL behaves like BEFORE and places the new page below everything already cached.
        Direction.BEFORE, Direction.INITIAL -> currentMin - 1
        Direction.AFTER -> currentMax + 1
    }
    // Items that map to null are dropped but still use up their index, which leaves gaps in the
    // sequence.
    val cacheMessages = items.mapIndexedNotNull { index, messageNodesLike ->
        map(messageNodesLike, computeMessageIndex(requestType, baseIndex, index, items.size), threadId)?.apply {
            this.breaksChain = breaksChain
        }
    }
    val realmList = RealmList<Message>()
    realmList.addAll(cacheMessages)

    realm.insertOrUpdate(realmList)
}

/**
 * With BEFORE or INITIAL, base -1 and size 3 give -3, -2, -1, so the last item sits just below the
 * old minimum and the order is kept. With AFTER, base 6 gives 6, 7, 8.
 */
private fun computeMessageIndex(requestType: Direction, baseIndex: Int, index: Int, size: Int) =
    when (requestType) {
        Direction.BEFORE, Direction.INITIAL -> baseIndex - size + 1 + index
        Direction.AFTER -> baseIndex + index
    }

/**
 * Email and fax share one style. Any other channel maps to UNKNOWN__.
 */
fun ChannelType.toMessageStyle(): MessageStyle = when (this) {
    ChannelType.APP -> MessageStyle.SECURE
    ChannelType.SMS -> MessageStyle.SMS
    ChannelType.EMAIL, ChannelType.FAX -> MessageStyle.OTHER
    else -> MessageStyle.UNKNOWN__
}
