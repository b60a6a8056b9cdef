package com.zalrelin.messenger.inbox

import android.content.Intent
import android.os.Looper
import android.widget.EditText
import androidx.appcompat.widget.Toolbar
import androidx.databinding.DataBindingUtil
import app.binding.InboxBinding
import com.zalrelin.messenger.R
import com.zalrelin.messenger.domain.apollo.type.AnnouncementDismissalType
import com.zalrelin.messenger.freshInstall
import com.zalrelin.messenger.inbox.lists.create.CreateOrEditSavedThreadQuery
import com.zalrelin.messenger.main.provider.AnnouncementCard
import com.zalrelin.messenger.signIn
import com.zalrelin.messenger.stubs.server.Announcement
import com.zalrelin.messenger.search.SearchActivity
import androidx.lifecycle.ViewModelProvider
import com.zalrelin.messenger.domain.apollo.fragment.ThreadEdge
import com.zalrelin.messenger.inbox.threads.ThreadActionListener
import com.zalrelin.messenger.inbox.threads.ThreadList
import com.zalrelin.messenger.stubs.server.StubServer
import com.zalrelin.messenger.stubs.server.Thread
import com.zalrelin.messenger.stubs.server.ThreadType
import com.zalrelin.messenger.stubs.server.addPage
import com.zalrelin.messenger.ui.FrameActivity
import com.zalrelin.messenger.ui.MainActivity
import com.zalrelin.messenger.ui.fragments.EditTextExpanded
import com.zalrelin.messenger.utils.Event
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration
import com.zalrelin.messenger.inbox.threads.ViewModel as ThreadsViewModel
import com.zalrelin.messenger.listPicker.ViewModel as ListPickerViewModel

/** Issue 9: the provider's inbox on the signed-in home, against the stand-in server. */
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

    @After fun closeTheScreens() = closeScreens()

    /** A provider with the default lists signs in, with one patient thread that says [text] (paged if [urgent]); the home screen the launcher opens. */
    private fun homeWithThread(text: String, urgent: Boolean = false): Pair<Thread, MainActivity> {
        val me = server.signInTeammate().also(server.data::addDefaultSavedThreadQueries)
        val clinic = server.data.organizations.getValue(me.organizationId)
        val patient = server.data.addEntity(clinic, "Ben", "Ortiz")
        val thread = server.data.addThread(clinic, ThreadType.SECURE, primaryEntity = patient, members = listOf(me))
        server.data.addMessage(thread, patient, text)
        if (urgent) server.data.addPage(thread)
        return thread to launch(MainActivity::class.java, Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER))
    }

    /** The inbox tab's thread list, and the view model it shares with the tab under its key. */
    private fun MainActivity.threadList(): Pair<ThreadList, ThreadsViewModel> {
        val list = fragment<ThreadList>()
        return list to ViewModelProvider(this)[list.requireArguments().getString("key")!!, ThreadsViewModel::class.java]
    }

    /** The rows the list shows once loaded. */
    private fun ThreadsViewModel.rows(): List<ThreadEdge> = await {
        threadItems.value?.takeIf { !it.loading }?.threadEdgeList?.threadEdges?.flatMap { it.edges }?.takeIf { it.isNotEmpty() }
    }

    /** Job 13: the inbox shows the threads of its first list. */
    @Test fun inboxShowsTheThreadsOfItsFirstList() {
        val (thread, home) = homeWithThread("Is the clinic open on Friday?")
        assertEquals(listOf(thread.id), home.threadList().second.rows().map { it.node.id })
    }

    /** Job 14: archiving a row from the list (its swipe action) archives the thread on the server once the undo window has passed. */
    @Test fun rowArchivedFromTheList() {
        val (thread, home) = homeWithThread("Please archive me")
        val (list, threads) = home.threadList()
        ThreadActionListener(list).onThreadFlagged(threads.rows().single())
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5))
        await { thread.archived.takeIf { it } }
    }

    /** Job 15: the row's resolve action resolves the thread's urgent page on the server once the undo window has passed. */
    @Test fun urgentPageResolvedFromTheList() {
        val (thread, home) = homeWithThread("Call me back, urgent", urgent = true)
        val page = server.data.pages.values.single { it.threadId == thread.id }
        val (list, threads) = home.threadList()
        ThreadActionListener(list).onThreadMarkedRead(threads.rows().single())
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5))
        await { page.resolved.takeIf { it } }
    }

    /** Job 16: the inbox toolbar's search opens the search screen; typing a word shows the threads that match it. */
    @Test fun searchFindsTheMatchingThread() {
        val (thread, home) = homeWithThread("The lab results arrived")
        val clinic = server.data.organizations.getValue(thread.organizationId)
        server.data.addThread(clinic, ThreadType.SECURE, primaryEntity = server.data.addEntity(clinic, "Cy", "Dunn"))
        home.threadList()
        DataBindingUtil.getBinding<InboxBinding>(home.fragment<Inbox>().requireView())!!.emptyStateView.toolbar.menu.performIdentifierAction(R.id.search, 0)
        val search = launch(SearchActivity::class.java, shadowOf(home).nextStartedActivity)
        search.findViewById<EditText>(R.id.editText).setText("lab")
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        val found = ViewModelProvider(search)[ThreadsViewModel::class.java].rows()
        assertEquals(listOf(thread.id), found.map { it.node.id })
    }

    /** Job 17: the list picker's new-list item opens the list editor; a named list saved there is created on the server. */
    @Test fun newListCreatedFromTheListPicker() {
        val (thread, home) = homeWithThread("Follow up next week")
        val me = server.data.entities.getValue(thread.memberEntityIds.single())
        ViewModelProvider(home)[home.threadList().first.requireArguments().getString("key") + ".lists", ListPickerViewModel::class.java].createItem.value = Event(Unit)
        val editor = launch(FrameActivity::class.java, shadowOf(home).nextStartedActivity)
        val screen = editor.fragment<CreateOrEditSavedThreadQuery>()
        ViewModelProvider(editor)[EditTextExpanded.EditTextViewModel::class.java].publish(EditTextExpanded.EditTextViewModel.Text(0, "Follow-ups"))
        screen.requireView().findViewById<Toolbar>(R.id.topToolbar).menu.performIdentifierAction(R.id.save, 0)
        await { server.data.savedThreadQueriesOf(me).firstOrNull { it.title == "Follow-ups" } }
    }

    /** Job 18: the list picker's notification switch turns a list's notifications off on the server. */
    @Test fun listPickerTurnsListNotificationsOff() {
        val (thread, home) = homeWithThread("Hello")
        val all = server.data.savedThreadQueriesOf(server.data.entities.getValue(thread.memberEntityIds.single())).first()
        val picker = ViewModelProvider(home)[home.threadList().first.requireArguments().getString("key") + ".lists", ListPickerViewModel::class.java]
        picker.modifyNotifications.value = Event(await { picker.itemsData.value?.items?.firstOrNull { it.id == all.id } })
        await { all.takeIf { !it.notificationsEnabled } }
    }

    /** Job 19: the inbox shows the practice's announcement card; its dismiss button dismisses it on the server. */
    @Test fun announcementCardDismissedFromTheInbox() {
        freshInstall()
        val clinic = server.data.addOrganization("Harbor Clinic")
        val card = Announcement("fax-launch", "Faxes are here", "Send a fax from any thread", "Try it", "https://example.test/fax")
        clinic.announcements += card
        val email = "cy${server.data.newId("")}@harbor.test"
        server.data.addAccount(email, "secret-1", "Cy", "Lind", clinic, isAdmin = true)
        signIn(email, "secret-1")
        server.data.addDefaultSavedThreadQueries(server.data.entityOf(server.data.accountByEmail(email)!!, clinic.id)!!)
        val home = launch(MainActivity::class.java, Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER))
        val list = home.fragment<ThreadList>()
        val shown = list.requireArguments().getParcelable<AnnouncementCard>("announcement_card")!!
        assertEquals(card.key, shown.key)
        ThreadActionListener(list).onAnnouncementDismissed(shown, AnnouncementDismissalType.DISMISS_BUTTON_PRESSED)
        await { card.dismissedBy.takeIf { it.isNotEmpty() } }
    }
}
