/*
 * Serves a thread's locally stored messages to the paging library, keyed by each message's index.
 * Each source opens its own default Realm when it is constructed and watches every message of the
 * thread. The first change delivered after the results are loaded invalidates the source and
 * closes that Realm, so a fresh source must come from Factory. Every load runs through
 * executeTransactionIfRealmPresent with the Realm it supplies, reads only visible messages and
 * copies them out of Realm before returning them.
 */
package com.zalrelin.messenger.conversation.messages.repository

import androidx.lifecycle.MutableLiveData
import androidx.paging.DataSource
import androidx.paging.ItemKeyedDataSource
import com.zalrelin.messenger.utils.executeTransactionIfRealmPresent
import io.realm.Realm
import io.realm.RealmChangeListener
import io.realm.RealmResults
import io.realm.Sort
import timber.log.Timber

class MessageDataSource(
    private val threadId: String,
    private val threadItemId: String?
) :
    ItemKeyedDataSource<Int, Message>() {

    class Factory(private val threadId: String, private val threadItemId: String?) :
        DataSource.Factory<Int, Message>() {

        /**
         * Receives every source that create builds, so observers can follow the source currently
         * backing the list; postValue delivers it asynchronously.
         */
        val sourceLiveData = MutableLiveData<MessageDataSource>()
        override fun create(): DataSource<Int, Message> {
            val source = MessageDataSource(threadId, threadItemId)
            sourceLiveData.postValue(source)
            return source
        }
    }

    private val realm = Realm.getDefaultInstance()

    /**
     * Covers all messages of the thread, visible or not, so a change to a hidden message also
     * triggers invalidation.
     */
    private val results = realm
        .where(Message::class.java)
        .equalTo("threadId", threadId)
        .findAll()

    private val listener = RealmChangeListener<RealmResults<Message>> {
        onResultsChanged(it)
    }

    init {
        results.addChangeListener(listener)
    }

    override fun loadInitial(params: LoadInitialParams<Int>, callback: LoadInitialCallback<Message>) {
        executeTransactionIfRealmPresent { loadInitial(callback, params, it) }
    }

    override fun loadBefore(params: LoadParams<Int>, callback: LoadCallback<Message>) {
        executeTransactionIfRealmPresent { loadBefore(params, callback, it) }
    }

    override fun loadAfter(params: LoadParams<Int>, callback: LoadCallback<Message>) {
        executeTransactionIfRealmPresent { loadAfter(params, callback, it) }
    }

    override fun getKey(item: Message): Int = item.index

    private fun onResultsChanged(it: RealmResults<Message>) {
        if (it.isLoaded) {
            Timber.d(">>>>>invalidate()")
            // The listener is removed before invalidate and the Realm is closed after it, so this
            // source reacts to only one loaded change.
            results.removeChangeListener(listener)
            invalidate()
            realm.close()
        }
    }

    /**
     * Fetches visible messages before the key (lower indexes) in ascending index order, capped at
     * the requested size.
     */
    private fun loadBefore(params: LoadParams<Int>, callback: LoadCallback<Message>, r: Realm) {
        // Sorting in descending order under the limit picks the nearest lower indexes, and
        // reversing the list restores ascending order. Example: key 10, size 3, visible indexes 1
        // to 9 gives 9, 8, 7, which is returned as 7, 8, 9.
        val list = r.where(Message::class.java)
            .equalTo("threadId", threadId)
            .equalTo("visible", true)
            .lessThan("index", params.key)
            .sort("index", Sort.DESCENDING)
            .limit(params.requestedLoadSize.toLong())
            .findAll()
            .map { r.copyFromRealm(it) }
            .reversed()

        Timber.d(">>>>>>load before ${params.key}, size: ${list.size}, requestedLoadSize: ${params.requestedLoadSize}")
        callback.onResult(list)
    }

    private fun loadInitial(
        callback: LoadInitialCallback<Message>,
        params: LoadInitialParams<Int>,
        r: Realm
    ) {
        // A non-empty threadItemId requires that message to be stored for this thread before
        // anything is shown.
        if (!threadItemId.isNullOrEmpty()) {
            // Check that the message with threadItemId is stored
            val messageExist = r.where(Message::class.java)
                .equalTo("threadId", threadId)
                .equalTo("threadItemId", threadItemId)
                .findFirst() != null

            if (!messageExist) {
                // Message is missing: return an empty list
                callback.onResult(listOf())
                return
            }
        }

        // Returns every visible message of the thread in ascending index order; requestedLoadSize
        // is only logged and not applied.
        val list = r.where(Message::class.java)
            .equalTo("threadId", threadId)
            .equalTo("visible", true)
            .sort("index")
            .findAll()
            .map { r.copyFromRealm(it) }
        Timber.d(">>>>>>load initial, size: ${list.size}, requestedLoadSize: ${params.requestedLoadSize}")
        callback.onResult(list)
    }

    /**
     * Mirror of loadBefore, fetching visible messages on the opposite side of the key in
     * ascending index order.
     */
    private fun loadAfter(params: LoadParams<Int>, callback: LoadCallback<Message>, r: Realm) {
        // Example: key 10, size 3, visible indexes 8 to 20 gives 11, 12, 13.
        val list = r.where(Message::class.java)
            .equalTo("threadId", threadId)
            .equalTo("visible", true)
            .greaterThan("index", params.key)
            .sort("index", Sort.ASCENDING)
            .limit(params.requestedLoadSize.toLong())
            .findAll()
            .map { r.copyFromRealm(it) }

        Timber.d(">>>>>>load after ${params.key}, size: ${list.size}, requestedLoadSize: ${params.requestedLoadSize}")
        callback.onResult(list)
    }
}
