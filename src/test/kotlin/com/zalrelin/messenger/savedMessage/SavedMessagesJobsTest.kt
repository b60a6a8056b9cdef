package com.zalrelin.messenger.savedMessage

import android.os.Looper
import android.graphics.Bitmap
import android.graphics.Canvas
import android.content.Intent
import android.view.MenuItem
import android.view.View
import android.widget.ListView
import androidx.recyclerview.widget.RecyclerView
import com.zalrelin.messenger.conversation.messages.repository.Message
import com.zalrelin.messenger.savedMessage.search.Search
import com.zalrelin.messenger.stubs.server.Entity
import com.zalrelin.messenger.stubs.server.Thread
import android.widget.EditText
import android.widget.TextView
import org.robolectric.Shadows.shadowOf
import java.time.Duration
import androidx.appcompat.widget.Toolbar
import androidx.test.core.app.ApplicationProvider
import com.zalrelin.messenger.R
import com.zalrelin.messenger.inbox.networkUp
import com.zalrelin.messenger.inbox.await
import com.zalrelin.messenger.inbox.closeScreens
import com.zalrelin.messenger.inbox.fragment
import com.zalrelin.messenger.inbox.fragments
import com.zalrelin.messenger.inbox.launch
import com.zalrelin.messenger.inbox.signInTeammate
import com.zalrelin.messenger.stubs.server.EntityKind
import com.zalrelin.messenger.stubs.server.StubServer
import com.zalrelin.messenger.stubs.server.addSavedMessage
import com.zalrelin.messenger.stubs.server.savedMessages
import com.zalrelin.messenger.ui.FrameActivity
import com.zalrelin.messenger.utils.IntentFactory
import com.zalrelin.messenger.home
import com.zalrelin.messenger.nextScreen
import com.zalrelin.messenger.settingsRow
import androidx.lifecycle.ViewModelProvider
import com.zalrelin.messenger.stubs.server.ThreadType
import com.zalrelin.messenger.stubs.server.Transcript
import com.zalrelin.messenger.stubs.server.addTranscript
import com.zalrelin.messenger.transcriptionDetail.SummaryTranscriptDetailFragment
import com.zalrelin.messenger.transcriptionDetail.TranscriptsListViewModel
import com.zalrelin.messenger.transcriptionDetail.TranscriptsListFragment
import com.zalrelin.messenger.conversation.messages.Messages
import com.zalrelin.messenger.conversation.provider.ConversationActivity
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import androidx.core.view.allViews
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowDialog
import com.zalrelin.messenger.composer.Composer
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

/**
 * The saved-message library, opened as the Settings hub opens it. Native graphics: a screen's exit transition draws the
 * library's education (a Compose vector icon) into a Bitmap, which the legacy Bitmap shadow can't create with a colour space.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class SavedMessagesJobsTest {
    companion object {
        private lateinit var server: StubServer

        @BeforeClass @JvmStatic fun startServer() {
            server = StubServer.start()
            System.setProperty("messenger.server.url", server.url)
        }

        @AfterClass @JvmStatic fun stopServer() = server.stop()
    }

    @After fun closeTheScreens() = closeScreens()

    /** Frames come only as the waits advance the clock: the transcript screen's loading animation never lets the looper idle. */
    @Before fun pauseFrames() = ShadowChoreographer.setPaused(true)

    private fun library(): SavedMessagesFragment =
        launch(FrameActivity::class.java, IntentFactory.savedMessagesIntent(ApplicationProvider.getApplicationContext())).fragment()

    private fun SavedMessagesFragment.titles() = await { viewModel.unfilteredSavedMessages.value }.map { section -> section.title to section.messages.orEmpty().map { it.title } }

    /** The library's row that shows [title], once it shows. */
    private fun SavedMessagesFragment.row(title: String): View = onClock {
        view?.findViewById<RecyclerView>(R.id.recyclerView)?.let { list -> list.withText(title)?.let(list::findContainingItemView) }
    }

    /** The library (the Settings tab's row) shows my saved messages and the team's shared ones, and search narrows them. */
    @Test fun libraryShowsMineAndSharedAndSearches() {
        val me = server.signInTeammate()
        val clinic = server.data.organizations.getValue(me.organizationId)
        val teammate = server.data.addEntity(clinic, "Eli", "Vance", EntityKind.TEAMMATE)
        server.data.addSavedMessage(me, "Refill", "Your refill is ready for pickup.")
        server.data.addSavedMessage(teammate, "Closing hours", "We close at 5 on Fridays.", shared = true)
        server.data.addSavedMessage(teammate, "Private note", "Not shared")

        val library = home().run { settingsRow(R.string.saved_messages).performClick(); nextScreen() }.fragment<SavedMessagesFragment>()
        assertEquals(listOf("My saved messages" to listOf("Refill"), "Team saved messages" to listOf("Closing hours")), library.titles())
        val rows = library.requireView().findViewById<RecyclerView>(R.id.recyclerView)
        onClock { rows.takeIf { it.childCount > 1 && it.childCount == it.adapter!!.itemCount } }

        library.requireView().findViewById<Toolbar>(R.id.topToolbar).menu.performIdentifierAction(R.id.search, 0)
        val search = onClock { library.childFragmentManager.fragments.filterIsInstance<Search>().firstOrNull()?.view?.findViewById<EditText>(R.id.search) }
        search.setText("fridays")
        val list = library.requireView().findViewById<RecyclerView>(R.id.recyclerView)
        onClock { list.takeIf { it.withText("Refill") == null && it.withText("Closing hours") != null } }
    }

    /** Deleting a saved message from the library deletes it on the server. */
    @Test fun deleteRemovesTheSavedMessage() {
        val me = server.signInTeammate()
        val saved = server.data.addSavedMessage(me, "Old greeting", "Hello!")

        val library = library()
        library.row("Old greeting").findViewById<View>(R.id.more).performClick()
        pickInPopupMenu(library.getString(R.string.delete))
        await { ShadowDialog.getLatestDialog()?.takeIf { it.isShowing } }.findViewById<View>(R.id.md_button_positive).performClick()
        await { saved.id.takeIf { it !in server.data.savedMessages } }
        onClock { library.view?.findViewById<RecyclerView>(R.id.recyclerView)?.takeIf { it.withText("Old greeting") == null } }
    }

    /** Picks [title] in the popup menu that shows (a window of its own, beside the screen's). */
    private fun pickInPopupMenu(title: String) {
        val global = Class.forName("android.view.WindowManagerGlobal").getMethod("getInstance").invoke(null)
        @Suppress("UNCHECKED_CAST") val windows = global.javaClass.getDeclaredField("mViews").apply { isAccessible = true }.get(global) as List<View>
        val (list, position) = await {
            windows.toList().flatMap { it.allViews.filterIsInstance<ListView>() }.firstNotNullOfOrNull { list ->
                (0 until list.adapter.count).firstOrNull { (list.adapter.getItem(it) as? MenuItem)?.title == title }?.let { list to it }
            }
        }
        list.performItemClick(list.adapter.getView(position, null, list), position, list.adapter.getItemId(position))
    }

    /** [await] that moves the looper's clock on: screens change and draw only on the frames it lets come. */
    private fun <T : Any> onClock(read: () -> T?): T = await { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); read() }

    /** Types [title] into the saved-message screen and presses its toolbar's save. */
    private fun SavedMessageFragment.save(title: String) {
        requireView().findViewById<EditText>(R.id.title).setText(title)
        requireView().findViewById<Toolbar>(R.id.topToolbar).menu.performIdentifierAction(R.id.save, 0)
    }

    /** The saved message titled [title] once the save work has reached the server (its wait runs on the looper's clock). */
    private fun savedTitled(title: String) = await {
        networkUp()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        server.data.savedMessages.values.firstOrNull { it.title == title }
    }

    /**
     * A saved message created from the library's create button (an untitled save is refused first) joins the library the
     * editor closes back to, and edited from its row it keeps its id with the new title and text.
     */
    @Test fun savedMessageCreatedAndEdited() {
        server.signInTeammate()
        val library = library()
        onClock { library.view?.withText(library.getString(R.string.create_a_saved_message)) }.performClick()
        val editor = onClock { library.requireActivity().fragments().filterIsInstance<SavedMessageFragment>().firstOrNull() }
        onClock { library.requireActivity().fragments().filterIsInstance<Composer>().firstOrNull()?.viewModel?.currentDraft() }
        editor.requireView().findViewById<EditText>(R.id.text).setText("Flu shots are in: walk in any weekday.")
        editor.save("")
        val refusal = await { ShadowDialog.getLatestDialog()?.takeIf { it.isShowing } }
        assertEquals(editor.getString(R.string.error_title_empty_saved_message), refusal.findViewById<TextView>(R.id.md_text_message).text.toString())
        refusal.dismiss()
        editor.save("Flu shots")
        val saved = savedTitled("Flu shots")
        assertEquals("Flu shots are in: walk in any weekday.", saved.message.text)

        library.row("Flu shots").performClick()
        val edit = onClock { library.requireActivity().fragments().filterIsInstance<SavedMessageFragment>().firstOrNull { it !== editor } }
        onClock { edit.view?.findViewById<EditText>(R.id.title)?.text?.toString()?.takeIf { it == "Flu shots" } }
        onClock { edit.requireView().findViewById<EditText>(R.id.text).text.toString().takeIf { it == "Flu shots are in: walk in any weekday." } }
        edit.requireView().findViewById<EditText>(R.id.text).setText("Flu shots are in: walk in weekdays before 5.")
        edit.save("Flu shot hours")
        assertEquals(saved.id, savedTitled("Flu shot hours").id)
        assertEquals("Flu shots are in: walk in weekdays before 5.", saved.message.text)
    }

    /** The conversation the app opens for [thread], once it shows a message that [shows]. */
    private fun conversation(me: Entity, thread: Thread, shows: (Message) -> Boolean): Messages {
        val intent = IntentFactory.threadIntent(ApplicationProvider.getApplicationContext(), "", me.organizationId, thread.id)
        val messages = launch(ConversationActivity::class.java, intent).fragment<Messages>()
        onClock { messages.viewModel.posts.value?.map { it.message }?.firstOrNull(shows) }
        return messages
    }

    /**
     * Long-presses the conversation's message (the thread's only one) and picks [action] in the sheet of its actions; a sheet without
     * it (the message not yet shown as the server has it) is closed and the message pressed again.
     */
    private fun Messages.pickMessageAction(action: String) {
        val item = onClock {
            view?.findViewById<RecyclerView>(R.id.recyclerView)?.allViews?.firstOrNull { it !is RecyclerView && it.isLongClickable }?.performLongClick() ?: return@onClock null
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
            val sheet = ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.window?.decorView ?: return@onClock null
            sheet.withText(action) ?: null.also { ShadowDialog.getLatestDialog()?.dismiss() }
        }
        generateSequence(item) { it.parent as? View }.first { it.hasOnClickListeners() }.performClick()
    }

    /** The screen the conversation's last action opened. */
    private fun Messages.opened(): Intent = onClock { shadowOf(requireActivity()).nextStartedActivity }

    /** A conversation's message saved through its "Save message" action comes into the editor and joins the library as it was. */
    @Test fun messageOfAConversationSaved() {
        val me = server.signInTeammate()
        val clinic = server.data.organizations.getValue(me.organizationId)
        val patient = server.data.addEntity(clinic, "Ida", "Moss")
        val thread = server.data.addThread(clinic, ThreadType.SECURE, primaryEntity = patient, members = listOf(me))
        server.data.addMessage(thread, patient, "Please send my lab results")
        val messages = conversation(me, thread) { it.text.orEmpty().contains("lab results") }
        messages.pickMessageAction(messages.getString(R.string.save_message))
        val editor = launch(FrameActivity::class.java, messages.opened()).fragment<SavedMessageFragment>()
        await { editor.view?.findViewById<EditText>(R.id.text)?.text?.toString()?.takeIf { it.isNotEmpty() } }
        editor.save("Lab results")
        val saved = savedTitled("Lab results")
        assertEquals("Please send my lab results", saved.message.text)
    }

    /** A patient's audio message with its transcript in a thread of the provider who signed in, and the transcript's screen its "View transcript" opens. */
    private fun transcriptScreen(text: String, summary: String? = null): Triple<Transcript, Messages, SummaryTranscriptDetailFragment> {
        val me = server.signInTeammate()
        val clinic = server.data.organizations.getValue(me.organizationId)
        val patient = server.data.addEntity(clinic, "Lou", "Berg")
        val thread = server.data.addThread(clinic, ThreadType.SECURE, primaryEntity = patient, members = listOf(me))
        val audio = server.data.addMedia(ByteArray(16), "audio/mpeg")
        server.data.addMessage(thread, patient, "").also { it.mediaIds += audio.id }
        val transcript = server.data.addTranscript(audio, text, summary)
        val messages = conversation(me, thread) { it.audios.any { audio -> audio.transcription != null } }
        messages.pickMessageAction(messages.getString(R.string.view_transcript))
        val screen = launch(FrameActivity::class.java, messages.opened()).fragment<SummaryTranscriptDetailFragment>()
        return Triple(transcript, messages, screen)
    }

    /** The Compose node under [root] that shows [text] and takes a tap, once it shows. */
    private fun tappable(root: () -> View?, text: String) = onClock {
        root()?.allViews?.filterIsInstance<ViewRootForTest>()?.flatMap { it.semanticsOwner.getAllSemanticsNodes(true) }
            ?.firstOrNull { node -> SemanticsActions.OnClick in node.config && node.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == text } }
    }

    /** The transcript's screen shows the audio message's transcript, and its AI summary once its heading is tapped. */
    @Test fun transcriptAndSummaryRead() {
        val (_, _, screen) = transcriptScreen("Hi, this is Lou, please call me about my refill", "Lou asks for a call back about a refill")
        fun shown(text: String) = onClock {
            screen.requireView().allViews.filterIsInstance<ViewRootForTest>().flatMap { it.semanticsOwner.getAllSemanticsNodes(true) }
                .firstOrNull { node -> node.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == text } }
        }
        shown("Hi, this is Lou, please call me about my refill")
        shown(screen.getString(R.string.ai_summary)).config[SemanticsActions.OnClick].action!!()
        shown("Lou asks for a call back about a refill")
    }

    /** The transcript's audio player draws its seek slider (thumb and track), not an empty strip. */
    @Test fun transcriptPlayerDrawsItsSlider() {
        val (_, _, screen) = transcriptScreen("Please call me back")
        val (compose, slider) = onClock {
            screen.view?.allViews?.filterIsInstance<ViewRootForTest>()?.firstNotNullOfOrNull { root ->
                root.semanticsOwner.getAllSemanticsNodes(true).firstOrNull { SemanticsActions.SetProgress in it.config }?.let { root.view to it }
            }
        }
        val picture = Bitmap.createBitmap(compose.width, compose.height, Bitmap.Config.ARGB_8888).also { compose.draw(Canvas(it)) }
        val bounds = slider.boundsInRoot
        val colours = (bounds.left.toInt() until bounds.right.toInt()).map { picture.getPixel(it, bounds.center.y.toInt()) }.toSet()
        assertTrue("the slider's middle row shows only ${colours.size} colour", colours.size > 1)
    }

    /**
     * The transcript's screen deletes it on the server (its Delete, confirmed), and the conversation, opened again, restores
     * it (the message's "Restore transcript", confirmed).
     */
    @Test fun transcriptDeletedAndRestored() {
        val (transcript, messages, screen) = transcriptScreen("Wrong number, sorry")
        tappable({ screen.view }, "Delete").config[SemanticsActions.OnClick].action!!()
        tappable({ ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.window?.decorView }, "Delete").config[SemanticsActions.OnClick].action!!()
        await { transcript.deleted.takeIf { it } }

        val again = launch(ConversationActivity::class.java, messages.requireActivity().intent).fragment<Messages>()
        onClock { again.viewModel.posts.value?.map { it.message }?.firstOrNull { it.audios.any { audio -> audio.transcription?.deleted == true } } }
        again.pickMessageAction(again.getString(R.string.restore_transcript))
        await { ShadowDialog.getLatestDialog()?.takeIf { it.isShowing } }.findViewById<View>(R.id.md_button_positive).performClick()
        await { transcript.deleted.takeIf { !it } }
    }

    /** A message with two transcribed audios offers "View transcripts", which opens the list of both, fetched again from the server. */
    @Test fun messagesTranscriptsListed() {
        val me = server.signInTeammate()
        val clinic = server.data.organizations.getValue(me.organizationId)
        val patient = server.data.addEntity(clinic, "Ana", "Cruz")
        val thread = server.data.addThread(clinic, ThreadType.SECURE, primaryEntity = patient, members = listOf(me))
        val message = server.data.addMessage(thread, patient, "")
        val transcripts = listOf("Hi, it's Ana about my refill", "Also, my address changed").map { text ->
            server.data.addTranscript(server.data.addMedia(ByteArray(16), "audio/mpeg").also { message.mediaIds += it.id }, text)
        }
        val messages = conversation(me, thread) { it.audios.count { audio -> audio.transcription != null } == 2 }
        messages.pickMessageAction(messages.getString(R.string.view_transcripts))
        val list = launch(FrameActivity::class.java, messages.opened()).fragment<TranscriptsListFragment>()
        val state = onClock { ViewModelProvider(list)[TranscriptsListViewModel::class.java].screenState.value.takeIf { it.initialized } }
        assertEquals(transcripts.map { it.jobId }, state.audios.map { it.transcriptionJobId })
    }

    /** The view under this one that shows [text]. */
    private fun View.withText(text: String): View? = allViews.firstOrNull { it is TextView && it.text.toString() == text }
}
