package com.zalrelin.messenger.inbox

import android.content.Intent
import android.view.MotionEvent
import android.view.View
import android.view.WindowManagerGlobal
import android.widget.ListView
import android.widget.TextView
import androidx.core.view.allViews
import androidx.recyclerview.widget.RecyclerView
import app.binding.ExpandedEditTextFragmentBinding
import app.binding.ListRowBinding
import com.zalrelin.messenger.listPicker.ListPicker
import com.zalrelin.messenger.listPicker.ViewModel as ListPickerViewModel
import android.os.Looper
import android.widget.EditText
import androidx.appcompat.widget.Toolbar
import androidx.databinding.DataBindingUtil
import app.binding.InboxBinding
import com.zalrelin.messenger.R
import com.zalrelin.messenger.freshInstall
import com.zalrelin.messenger.inbox.lists.create.CreateOrEditSavedThreadQuery
import com.zalrelin.messenger.signIn
import com.zalrelin.messenger.stubs.server.start
import com.zalrelin.messenger.windowViews
import com.zalrelin.messenger.stubs.server.Announcement
import com.zalrelin.messenger.search.SearchActivity
import androidx.lifecycle.ViewModelProvider
import com.zalrelin.messenger.domain.apollo.fragment.ThreadEdge
import com.zalrelin.messenger.inbox.threads.ThreadList
import com.zalrelin.messenger.stubs.server.StubServer
import com.zalrelin.messenger.stubs.server.Thread
import com.zalrelin.messenger.stubs.server.ThreadType
import com.zalrelin.messenger.stubs.server.addPage
import com.zalrelin.messenger.ui.FrameActivity
import com.zalrelin.messenger.ui.MainActivity
import com.zalrelin.messenger.ui.fragments.EditTextExpanded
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

/** The provider's inbox on the signed-in home, against the stand-in server. */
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

    /**
     * A provider with the default lists (after [firstList], when given) signs in, with one patient thread that says [text] (paged
     * if [urgent]); the home screen the launcher opens.
     */
    private fun homeWithThread(text: String, urgent: Boolean = false, firstList: Pair<String, String>? = null): Pair<Thread, MainActivity> {
        val me = server.signInTeammate()
        firstList?.let { (title, query) -> server.data.addSavedThreadQuery(me, title, query) }
        server.data.addDefaultSavedThreadQueries(me)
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

    /** The inbox shows the threads of its first list. */
    @Test fun inboxShowsTheThreadsOfItsFirstList() {
        val (thread, home) = homeWithThread("Is the clinic open on Friday?")
        val support = server.data.organizations.getValue(thread.organizationId).supportThreadId // the practice's own, below
        assertEquals(listOf(thread.id, support), home.threadList().second.rows().map { it.node.id })
    }

    /** The row's archive action archives the thread on the server once the undo window has passed. */
    @Test fun rowArchivedFromTheList() {
        val (thread, home) = homeWithThread("Please archive me")
        val (list, threads) = home.threadList()
        threads.rows()
        await { list.view?.laidOut()?.findViewById<View>(R.id.archive)?.takeIf { it.hasOnClickListeners() } }.performClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5))
        await { thread.archived.takeIf { it } }
    }

    /** The row's resolve action, in the urgent pages list, resolves the thread's page on the server once the undo window has passed. */
    @Test fun urgentPageResolvedFromTheList() {
        val (thread, home) = homeWithThread("Call me back, urgent", urgent = true, firstList = "Pages" to "has:unresolvedpage")
        val page = server.data.pages.values.single { it.threadId == thread.id }
        val (list, threads) = home.threadList()
        threads.rows()
        await { list.view?.laidOut()?.findViewById<View>(R.id.resolve)?.takeIf { it.hasOnClickListeners() && it.visibility == View.VISIBLE } }.performClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5))
        await { page.resolved.takeIf { it } }
    }

    /**
     * The inbox toolbar's search opens the search screen; typing a word shows the rows of the threads that match it, and a
     * word that matches none shows no rows but "No results".
     */
    @Test fun searchFindsTheMatchingThread() {
        val (thread, home) = homeWithThread("The lab results arrived")
        val clinic = server.data.organizations.getValue(thread.organizationId)
        server.data.addThread(clinic, ThreadType.SECURE, primaryEntity = server.data.addEntity(clinic, "Cy", "Dunn"))
        home.threadList()
        DataBindingUtil.getBinding<InboxBinding>(home.fragment<Inbox>().requireView())!!.emptyStateView.toolbar.menu.performIdentifierAction(R.id.search, 0)
        val search = launch(SearchActivity::class.java, shadowOf(home).nextStartedActivity)
        val list = search.fragment<ThreadList>().requireView()
        val hint = search.findViewById<TextView>(R.id.emptyViewTitle)
        /** Types [word] in the search field and waits out the field's pause before it searches. */
        fun type(word: String) {
            search.findViewById<EditText>(R.id.editText).setText(word)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        }
        type("lab")
        await { list.withText("Ben Ortiz")?.takeIf { it.isShown } }
        assertEquals(null, list.withText("Cy Dunn"))
        assertEquals(false, hint.isShown)
        type("zebra")
        // The list's rows go through a background diff, so they may leave a frame after the hint shows.
        await { hint.takeIf { it.isShown && it.text.toString() == search.getString(R.string.no_results) && list.withText("Ben Ortiz") == null } }
    }

    /** The list picker the inbox header's drop-down opens, once its rows show. */
    private fun MainActivity.openListPicker(): View {
        threadList().second.rows()
        fragment<Inbox>().requireView().findViewById<View>(R.id.dropDown).performClick()
        return await { fragments().filterIsInstance<ListPicker>().firstOrNull()?.view?.takeIf { it.withText(getString(R.string.new_filter)) != null } }
    }

    /** The list picker's new-list row opens the list editor; a list named there and saved is created on the server. */
    @Test fun newListCreatedFromTheListPicker() {
        val (thread, home) = homeWithThread("Follow up next week")
        val me = server.data.entities.getValue(thread.memberEntityIds.single())
        home.openListPicker().tap(home.getString(R.string.new_filter))
        val editor = launch(FrameActivity::class.java, await { shadowOf(home).nextStartedActivity })
        editor.fragment<CreateOrEditSavedThreadQuery>()
        editor.window.decorView.tap(editor.getString(R.string.hint_give_filter_name))
        val name = DataBindingUtil.getBinding<ExpandedEditTextFragmentBinding>(editor.fragment<EditTextExpanded>().requireView())!!
        name.input.setText("Follow-ups")
        name.saveButton.performClick()
        val screen = await { editor.fragments().filterIsInstance<CreateOrEditSavedThreadQuery>().firstOrNull()?.view }
        screen.findViewById<Toolbar>(R.id.topToolbar).menu.performIdentifierAction(R.id.save, 0)
        await { server.data.savedThreadQueriesOf(me).firstOrNull { it.title == "Follow-ups" } }
    }

    /** Picks [text] in the menu of the row of the list [title] in the list picker [picker]. */
    private fun pickInListMenu(picker: View, title: String, text: String) {
        // A row that the list's refresh rebinds between finding and tapping it opens no menu: it is found and tapped again, as a user would.
        val menu = await {
            WindowManagerGlobal.getInstance().windowViews.flatMap { it.allViews.filterIsInstance<ListView>() }.firstOrNull { it.withText(text) != null }
                ?: null.also {
                    val row = picker.withText(title)?.let { title -> generateSequence(title) { it.parent as? View }.first { it.findViewById<View>(R.id.more) != null } }
                    row?.findViewById<View>(R.id.more)?.also { assertEquals(View.VISIBLE, it.visibility) }?.performClick()
                }
        }
        val item = (0 until menu.childCount).first { menu.getChildAt(it).withText(text) != null }
        menu.performItemClick(menu.getChildAt(item), item, menu.adapter.getItemId(item))
    }

    /** A list's menu in the list picker, Edit: the editor shows the list; renamed there and saved, the list is renamed on the server and keeps its filter. */
    @Test fun listEditedFromItsMenu() {
        val (thread, home) = homeWithThread("Put this away")
        val list = server.data.addSavedThreadQuery(server.data.entities.getValue(thread.memberEntityIds.single()), "Urgent", "-type:team is:unarchived tag:urgent")
        pickInListMenu(home.openListPicker(), "Urgent", "Edit")
        val editor = launch(FrameActivity::class.java, await { shadowOf(home).nextStartedActivity })
        editor.fragment<CreateOrEditSavedThreadQuery>()
        await { editor.window.decorView.withText("urgent") } // the editor's filter load is in: the list's tag shows
        editor.window.decorView.tap("Urgent")
        val name = DataBindingUtil.getBinding<ExpandedEditTextFragmentBinding>(editor.fragment<EditTextExpanded>().requireView())!!
        name.input.setText("Put away")
        name.saveButton.performClick()
        val screen = await { editor.fragments().filterIsInstance<CreateOrEditSavedThreadQuery>().firstOrNull()?.view }
        screen.findViewById<Toolbar>(R.id.topToolbar).menu.performIdentifierAction(R.id.save, 0)
        await { list.takeIf { it.title == "Put away" } }
        assertEquals("-type:team is:unarchived tag:urgent", list.query)
    }

    /** A list's menu in the list picker turns the list's notifications off on the server, and back on. */
    @Test fun listPickerTurnsListNotificationsOff() {
        val (thread, home) = homeWithThread("Hello")
        val all = server.data.savedThreadQueriesOf(server.data.entities.getValue(thread.memberEntityIds.single())).first()
        val picker = home.openListPicker()
        val items = ViewModelProvider(home)[home.threadList().first.requireArguments().getString("key") + ".lists", ListPickerViewModel::class.java].itemsData
        /** Picks [label] in the menu of the list's row, once the row shows the list with notifications [enabled]. */
        fun pick(label: Int, enabled: Boolean) {
            await { items.value?.items?.firstOrNull { it.id == all.id && it.notificationEnabled == enabled } }
            pickInListMenu(picker, all.title, home.getString(label))
        }
        pick(R.string.disable_notifications, enabled = true)
        await { all.takeIf { !it.notificationsEnabled } }
        pick(R.string.enable_notifications, enabled = false)
        await { all.takeIf { it.notificationsEnabled } }
    }

    /** The inbox shows the practice's announcement card; its dismiss button dismisses it on the server. */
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
        val title = await { home.fragment<ThreadList>().view?.withText(card.title) }
        generateSequence(title) { it.parent as? View }.firstNotNullOf { DataBindingUtil.getBinding<ListRowBinding>(it) }.dismiss.performClick()
        await { card.dismissedBy.takeIf { it.isNotEmpty() } }
    }

    /** The what's-new dialog a new teammate's home shows tells what it is about; a tap on its "See what's new" link opens its page. */
    @Test fun whatsNewDialogLinkOpensItsPage() {
        val (_, home) = homeWithThread("Hello")
        val dialog = await { windowViews().firstOrNull { it.withText(home.getString(R.string.whats_new_title)) != null } }
        val link = dialog.findViewById<TextView>(R.id.learnMoreWhatsNew)
        val x = link.totalPaddingLeft + link.layout.getPrimaryHorizontal(link.text.indexOf("new"))
        val y = link.totalPaddingTop + link.layout.getLineBaseline(0) - 2f
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) link.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, y, 0))
        val page = await { generateSequence { shadowOf(home).nextStartedActivity }.firstOrNull { it.action == Intent.ACTION_VIEW } }
        assertEquals(home.getString(R.string.whats_new_url), page.dataString)
    }

    /** The inbox tooltip shows on a new teammate's inbox; dismissed by a tap outside it, it shows no more, nor after signing in again. */
    @Test fun dismissedInboxTooltipStaysAway() {
        val (thread, home) = homeWithThread("Hello")
        val me = server.data.entities.getValue(thread.memberEntityIds.single())
        val tooltip = { windowViews().firstOrNull { it.withText(home.getString(R.string.inbox_tool_tip_text)) != null } }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2)) // the inbox shows it a moment after it opens
        await { tooltip() }.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_OUTSIDE, 0f, 0f, 0))
        assertEquals(null, tooltip())
        await { server.data.start.shownEducation[me.id]?.takeIf { "InboxTooltip" in it } }
        closeScreens()
        freshInstall()
        signIn(server.data.accounts.single { it.id == me.accountId }.email, "secret-1")
        launch(MainActivity::class.java, Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)).threadList().second.rows()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        assertEquals(null, tooltip())
    }
}

/** The view under this one that shows [text] (as its text or its hint). */
private fun View.withText(text: String): View? =
    laidOut().allViews.firstOrNull { it is TextView && (it.text.toString() == text || it.hint?.toString() == text) }

/**
 * This view, its window (the screen's, a dialog's or a menu's) laid out on the screen as its next frame would lay it out: the
 * tests' looper clock stands, so no frame comes.
 */
private fun View.laidOut(): View = apply {
    rootView.run {
        val screen = resources.displayMetrics
        /** The window's [size] as a measure spec on a screen [room] wide or high. */
        fun spec(size: Int?, room: Int) = when (size) {
            null, -1 -> View.MeasureSpec.makeMeasureSpec(room, View.MeasureSpec.EXACTLY)
            -2 -> View.MeasureSpec.makeMeasureSpec(room, View.MeasureSpec.AT_MOST)
            else -> View.MeasureSpec.makeMeasureSpec(size, View.MeasureSpec.EXACTLY)
        }
        measure(spec(layoutParams?.width, screen.widthPixels), spec(layoutParams?.height, screen.heightPixels))
        layout(0, 0, measuredWidth, measuredHeight)
    }
}

/**
 * Taps what shows [text] under this view, once shown: the nearest view holding it that takes a tap. A list under this view is
 * scrolled a row further on each look, as a user scrolls to a row below the screen's end.
 */
private fun View.tap(text: String) {
    var row = 0
    val shown = await { withText(text) ?: null.also { allViews.filterIsInstance<RecyclerView>().forEach { list -> list.adapter?.itemCount?.takeIf { it > 0 }?.let { list.scrollToPosition(row % it) } }; row++ } }
    generateSequence(shown) { it.parent as? View }.first { it.hasOnClickListeners() }.performClick()
}
