package com.zalrelin.messenger.contacts.list

import android.os.Handler
import android.os.Looper
import androidx.paging.PagingSource
import androidx.paging.PagingSource.LoadParams
import androidx.paging.PagingSource.LoadResult
import androidx.paging.PagingState
import com.zalrelin.messenger.contacts.list.realm.RealmContactList
import com.zalrelin.messenger.conversation.SimpleEntity
import com.zalrelin.messenger.utils.RealmProvider
import io.realm.Realm
import io.realm.RealmResults
import timber.log.Timber
import java.util.Locale
import java.util.concurrent.TimeUnit

class ContactsPagingSource(val contactList: ViewModel.SelectedList) :
    PagingSource<PageKey, ContactsPagedController.ControllerEntity>() {

    private val mainHandler = Handler(Looper.getMainLooper())
    private fun onRealmChanged(data: RealmResults<RealmContactList>) {
        if (data.isLoaded && data.isValid) {
            // The change listener fires on Realm's thread, so invalidation is posted to the main
            // looper.
            mainHandler.post { invalidateOnMain() }
        }
    }

    /**
     * This instance stays open until removeListener(); it must stay open for the change listener on
     * these results to keep firing.
     */
    private val realm: Realm = Realm.getDefaultInstance()
    private var realmClosed = false

    private val realmResults = realm.run {
        this.where(RealmContactList::class.java)
            .equalTo("id", contactList.id)
            .findAll().apply {
                addChangeListener(::onRealmChanged)
            }
    }

    /**
     * Computed once per paging source; later Realm changes are picked up only by invalidating and
     * creating a new source.
     */
    val entities: List<SimpleEntity>? by lazy {
        val realm = RealmProvider.getRealm()
        val result = realm.where(RealmContactList::class.java).equalTo("id", contactList.id)
            .findFirst()?.entities
            ?.sortedWith(compareBy(comparator) { it.name.uppercase(Locale.ENGLISH) })
        realm.close()
        result
    }

    // Names starting with a letter sort before all others; within each group the order is plain string order
    private val comparator: Comparator<String?> by lazy {
        Comparator<String?> { name1, name2 ->
            if (name1 == name2) {
                0
            } else {
                // A null name sorts before every non-null name.
                if (name1 == null) -1 else if (name2 == null) 1 else {
                    val isLetter1 = name1.firstOrNull()?.isLetter() ?: false
                    val isLetter2 = name2.firstOrNull()?.isLetter() ?: false
                    // For example, "Bob" sorts before "7eleven" because only the first starts with
                    // a letter.
                    if (isLetter1 && isLetter2 || !isLetter1 && !isLetter2) name1.compareTo(name2) else if (isLetter1) -1 else 1

                }
            }
        }
    }

    companion object {
        /**
         * Cached list data older than 24 hours (86,400,000 ms) forces a remote refresh on
         * initialize.
         */
        val cacheTtl: Long by lazy {
            TimeUnit.HOURS.toMillis(24)
        }
    }

    override val jumpingSupported: Boolean
        get() = true

    override val keyReuseSupported: Boolean
        get() = true

    override suspend fun load(params: LoadParams<PageKey>): LoadResult<PageKey, ContactsPagedController.ControllerEntity> {
        val contactListId = contactList.id
        val totalSize = entities?.size ?: 0

        if (totalSize == 0) {
            return LoadResult.Page(emptyList(), null, null)
        }

        val key = params.key
        // A key built for another contact list is ignored, and loading restarts from index 0.
        val requestedStart = if (key?.contactListId == contactListId) key?.from ?: 0 else 0
        val startIndex = requestedStart
            .coerceAtMost(totalSize)
            .coerceAtLeast(0)
        // A refresh key from getRefreshKey carries a "to" index, so one load can cover the anchor
        // plus 40 items on each side.
        val jump = key?.contactListId == contactListId && key?.to != null

        // read up to the requested end index when the key carries one, else the default 40 items
        var endIndex = if (jump) {
            key?.to!!.coerceAtMost(totalSize)
        } else {
            (startIndex + 40).coerceAtMost(totalSize)
        }

        val data = mutableListOf<ContactsPagedController.ControllerEntity>().apply {
            for (i in startIndex until endIndex) {
                // Indices stay below totalSize because endIndex is capped at the entity count.
                val entity = entities?.get(i)
                entity?.let {
                    add(
                        ContactsPagedController.ControllerEntity(
                            it,
                            it.name,
                            it.subtitle,
                            i
                        )
                    )
                }
            }
        }

        // When endIndex equals totalSize, there is no next key, so appending stops.
        val nextPage = if (endIndex < totalSize) PageKey(
            endIndex,
            contactListId = contactListId
        ) else null
        // The previous key covers up to 40 items before the clamped start and ends at it.
        val prevPage =
            if (startIndex <= 0) null else PageKey(
                (startIndex - 40).coerceAtLeast(0),
                startIndex,
                contactListId
            )

        return LoadResult.Page(data, prevPage, nextPage)
    }

    override fun getRefreshKey(state: PagingState<PageKey, ContactsPagedController.ControllerEntity>): PageKey? {
        val anchor = state.anchorPosition ?: return null
        val page = state.closestPageToPosition(anchor)
        val item = state.closestItemToPosition(anchor)
        // With no item at the anchor, the page is rebuilt around index 0.
        val anchorStart = item?.actualIndex ?: 0
        // Note: We fetch more than the page size for prefetching (40 items before
        // and after the item at the anchor)
        val from = (anchorStart - 40).coerceAtLeast(0)
        val to = (anchorStart + 40).coerceAtMost(entities?.size ?: 0)
        // using the next or the prev page to get the contactListId is not 100% optimal but good enough here
        val contactListId = page?.nextKey?.contactListId ?: page?.prevKey?.contactListId ?: ""
        return PageKey(from, to, contactListId)
    }

    fun removeListener() {
        // The instance is shared and counted per thread, so this source closes its own open once.
        if (realmClosed) return
        realmClosed = true
        realmResults.removeAllChangeListeners()
        realm.close()
    }

    private fun invalidateOnMain() {
        Timber.d(">>>>>invalidate() contact List ${contactList.name} - $this")
        refreshData()
    }

    private fun refreshData() {
        invalidate()
        // One invalidation per source is enough; the listener is dropped so a dead source does not
        // invalidate again.
        removeListener()
    }

}
