/*
 * Checks that the toRealmResultsLiveData and toRealmObjectLiveData extensions deliver fresh values
 * after each Realm transaction. Before the test, a named Realm is deleted and reopened, and after
 * it the Realm is closed. The test observes a query of unresolved pages sorted by resolvedAt
 * descending. It then commits inserts, an in-place update and a delete. After each commit it
 * drains the Robolectric main looper so that queued change notifications reach the observers
 * before the asserts run.
 */
package realm.livedata

import android.content.Context
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.zalrelin.messenger.conversation.messages.repository.Page
import io.realm.Realm
import io.realm.RealmConfiguration
import io.realm.Sort
import io.realm.kotlin.where
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * Pages stored through Realm (the Realm stand-in) reach the app's LiveData readers: a sorted query's
 * RealmResultsLiveData and a page's RealmObjectLiveData emit again after each commit.
 */
@RunWith(RobolectricTestRunner::class)
class RealmLiveDataTest {
    private lateinit var realm: Realm

    @Before fun open() {
        Realm.init(ApplicationProvider.getApplicationContext<Context>())
        val config = RealmConfiguration.Builder().name("pages.realm").allowWritesOnUiThread(true).build()
        // Deleting the file first means each run starts with no pages, so the first emission is an
        // empty list.
        Realm.deleteRealm(config)
        realm = Realm.getInstance(config)
    }

    @After fun close() = realm.close()

    @Test fun unresolvedPagesFollowEachCommit() {
        val emitted = mutableListOf<List<String>>()
        val unresolved = realm.where<Page>().equalTo("resolved", false)
            .sort("resolvedAt", Sort.DESCENDING).findAllAsync().toRealmResultsLiveData()
        unresolved.observeForever { results -> emitted.add(results.map { it.id }) }
        idle()
        assertEquals(listOf(emptyList<String>()), emitted)

        realm.executeTransaction {
            it.copyToRealmOrUpdate(Page(id = "p1", resolvedAt = 10L))
            it.copyToRealmOrUpdate(Page(id = "p2", resolvedAt = 20L))
            it.copyToRealmOrUpdate(Page(id = "p3", resolved = true))
        }
        idle()
        // p3 is resolved, so the query leaves it out; p2 (resolvedAt 20) comes before p1
        // (resolvedAt 10) under the descending sort.
        assertEquals(listOf("p2", "p1"), emitted.last())

        val first = realm.where<Page>().equalTo("id", "p1").findFirst()!!
        val resolvedBy = mutableListOf<String>()
        first.toRealmObjectLiveData().observeForever { resolvedBy.add(it.resolvedByEntityDisplayName) }
        idle()

        // Same primary key: the stored page is updated in place, and leaves the unresolved list.
        realm.executeTransaction {
            it.copyToRealmOrUpdate(Page(id = "p1", resolved = true, resolvedByEntityDisplayName = "Dr. Ames"))
        }
        idle()
        assertEquals(listOf("p2"), emitted.last())
        // The object LiveData emits once on observe, with the default empty name, and once more
        // after the update commits.
        assertEquals(listOf("", "Dr. Ames"), resolvedBy)
        assertTrue(first.resolved)
        assertEquals(3L, realm.where<Page>().count())

        realm.executeTransaction { first.deleteFromRealm() }
        idle()
        assertFalse(first.isValid)
        assertEquals(listOf("p2", "p3"), realm.where<Page>().sort("id").findAll().map { it.id })
    }

    /**
     * Runs every message queued on the main looper, which is where the async query result and the
     * change notifications arrive.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()
}
