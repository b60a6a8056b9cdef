package com.zalrelin.messenger.inbox

import androidx.lifecycle.ViewModelProvider
import androidx.test.core.app.ApplicationProvider
import com.zalrelin.messenger.inbox.threads.ThreadActionListener
import com.zalrelin.messenger.search.SearchActivity
import com.zalrelin.messenger.search.SearchSelection
import com.zalrelin.messenger.utils.Event
import com.zalrelin.messenger.utils.NavigationIntents
import com.zalrelin.messenger.stubs.server.StubServer
import com.zalrelin.messenger.stubs.server.ThreadType
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Ignore
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Issue 9: the provider's inbox on the signed-in home, against the stand-in server. */
@Ignore("Waits for the signed-in session: after SignIn.kt's sign-in, Session.getOrganizationId() and RealmProvider.getRealm() are null (the start's part)")
@RunWith(RobolectricTestRunner::class)
class InboxJobsTest {
    companion object {
        private lateinit var server: StubServer

        @BeforeClass @JvmStatic fun startServer() {
            server = StubServer.start()
            System.setProperty("messenger.server.url", server.url)
        }

        @AfterClass @JvmStatic fun stopServer() = server.stop()
    }

    /** Job 13: the inbox shows the threads of its first list. */
    @Test fun inboxShowsTheThreadsOfTheFirstList() {
        val me = server.signInWithLists()
        val clinic = server.data.organizations[me.organizationId]!!
        val patient = server.data.addEntity(clinic, "Ben", "Ortiz")
        val thread = server.data.addThread(clinic, ThreadType.SECURE, primaryEntity = patient, members = listOf(me))
        server.data.addMessage(thread, patient, "Is the clinic open on Friday?")

        val (_, threads) = home().threadList()
        assertEquals(listOf(thread.id), await { threads.rows() }.map { it.node.id })
    }

    /** Job 14: swiping a row archives its thread on the server. */
    @Test fun swipeArchivesTheThread() {
        val me = server.signInWithLists()
        val clinic = server.data.organizations[me.organizationId]!!
        val patient = server.data.addEntity(clinic, "Cy", "Moss")
        val thread = server.data.addThread(clinic, ThreadType.SECURE, primaryEntity = patient, members = listOf(me))
        server.data.addMessage(thread, patient, "Please archive me")

        val (list, threads) = home().threadList()
        ThreadActionListener(list).onThreadFlagged(await { threads.rows() }.single { it.node.id == thread.id })
        await { thread.archived.takeIf { it } }
        assertTrue(thread.archived)
    }

    /** Job 16: the inbox's search finds the threads whose patient matches the query. */
    @Test fun searchFindsThreadsByName() {
        val me = server.signInWithLists()
        val clinic = server.data.organizations[me.organizationId]!!
        val match = server.data.addThread(clinic, ThreadType.SECURE, primaryEntity = server.data.addEntity(clinic, "Gus", "Quill"), members = listOf(me))
        server.data.addThread(clinic, ThreadType.SECURE, primaryEntity = server.data.addEntity(clinic, "Hal", "Reed"), members = listOf(me))

        val intent = NavigationIntents.createSearchIntent(ApplicationProvider.getApplicationContext(), SearchSelection.CONVERSATIONS)
        val activity = launch(SearchActivity::class.java, intent)
        activity.fragment<com.zalrelin.messenger.inbox.search.Search>()
        ViewModelProvider(activity)[SearchActivity.SearchViewModel::class.java].getQueryLiveData().value = "quill"
        val results = ViewModelProvider(activity)[com.zalrelin.messenger.inbox.search.ViewModel::class.java].queryResponse
        assertEquals(listOf(match.id), await { results.value }.threadsSearch.threadConnection.edges.map { it.threadEdge.node.id })
    }

    /** Job 18: the list picker's notification switch turns a list's notifications off on the server. */
    @Test fun listPickerTurnsListNotificationsOff() {
        val me = server.signInWithLists()
        val team = server.data.savedThreadQueriesOf(me).single { it.title == "Team" }

        val main = home()
        val (list, _) = main.threadList()
        val picker = ViewModelProvider(main)[list.requireArguments().getString("key")!!, com.zalrelin.messenger.listPicker.ViewModel::class.java]
        picker.modifyNotifications.value = Event(await { picker.itemsData.value?.items?.firstOrNull { it.id == team.id } })
        await { team.takeIf { !it.notificationsEnabled } }
    }
}
