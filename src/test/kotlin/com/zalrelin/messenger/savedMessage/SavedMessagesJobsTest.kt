package com.zalrelin.messenger.savedMessage

import android.os.Looper
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import org.robolectric.Shadows.shadowOf
import java.time.Duration
import androidx.appcompat.widget.Toolbar
import androidx.test.core.app.ApplicationProvider
import com.zalrelin.messenger.R
import com.zalrelin.messenger.Session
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
import androidx.lifecycle.ViewModelProvider
import com.zalrelin.messenger.stubs.server.ThreadType
import com.zalrelin.messenger.stubs.server.Transcript
import com.zalrelin.messenger.stubs.server.addTranscript
import com.zalrelin.messenger.transcriptionDetail.SummaryTranscriptDetailFragment
import com.zalrelin.messenger.transcriptionDetail.TranscriptsListViewModel
import com.zalrelin.messenger.transcriptionDetail.TranscriptsListFragment
import com.zalrelin.messenger.conversation.messages.MessageActionListener
import com.zalrelin.messenger.conversation.messages.Messages
import com.zalrelin.messenger.conversation.provider.ConversationActivity
import com.zalrelin.messenger.utils.NavigationIntents
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import androidx.core.view.allViews
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.BeforeClass
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowDialog
import com.zalrelin.messenger.composer.Composer
import org.junit.Test
import org.junit.runner.RunWith
import com.zalrelin.messenger.transcriptionDetail.ViewModel as TranscriptViewModel
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

/**
 * Issue 23: the saved-message library, opened as the Settings hub opens it. Native graphics: a screen's exit transition draws the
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

    /** Job 126: the library shows my saved messages and the team's shared ones, and search narrows them. */
    @Test fun libraryShowsMineAndSharedAndSearches() {
        val me = server.signInTeammate()
        val clinic = server.data.organizations.getValue(me.organizationId)
        val teammate = server.data.addEntity(clinic, "Eli", "Vance", EntityKind.TEAMMATE)
        server.data.addSavedMessage(me, "Refill", "Your refill is ready for pickup.")
        server.data.addSavedMessage(teammate, "Closing hours", "We close at 5 on Fridays.", shared = true)
        server.data.addSavedMessage(teammate, "Private note", "Not shared")

        val library = library()
        assertEquals(listOf("My saved messages" to listOf("Refill"), "Team saved messages" to listOf("Closing hours")), library.titles())
        val rows = library.requireView().findViewById<RecyclerView>(R.id.recyclerView)
        onClock { rows.takeIf { it.childCount > 1 && it.childCount == it.adapter!!.itemCount } }

        library.viewModel.searchSavedMessages("fridays")
        assertEquals(listOf("Closing hours"), library.viewModel.filteredSavedMessages.value!!.single().messages!!.map { it.title })
    }

    /** Job 127: deleting a saved message from the library deletes it on the server. */
    @Test fun deleteRemovesTheSavedMessage() {
        val me = server.signInTeammate()
        val saved = server.data.addSavedMessage(me, "Old greeting", "Hello!")

        val library = library()
        library.titles()
        library.viewModel.deleteSavedMessage(library.deleteSavedMessage, saved.id)
        await { saved.id.takeIf { it !in server.data.savedMessages } }
        assertFalse(library.viewModel.unfilteredSavedMessages.value!!.any { section -> section.messages.orEmpty().any { it.id == saved.id } })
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
     * Job 127: a saved message created from the library's create button (an untitled save is refused first) joins the library the
     * editor closes back to, and edited from its row it keeps its id with the new title and text.
     */
    @Test fun savedMessageCreatedAndEdited() {
        server.signInTeammate()
        val library = library()
        library.titles()
        library.openSavedMessages()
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

        library.openSavedMessage(onClock { library.viewModel.unfilteredSavedMessages.value?.flatMap { it.messages.orEmpty() }?.firstOrNull { it.id == saved.id } })
        val edit = onClock { library.requireActivity().fragments().filterIsInstance<SavedMessageFragment>().firstOrNull { it !== editor } }
        onClock { edit.view?.findViewById<EditText>(R.id.title)?.text?.toString()?.takeIf { it == "Flu shots" } }
        onClock { edit.requireView().findViewById<EditText>(R.id.text).text.toString().takeIf { it == "Flu shots are in: walk in any weekday." } }
        edit.requireView().findViewById<EditText>(R.id.text).setText("Flu shots are in: walk in weekdays before 5.")
        edit.save("Flu shot hours")
        assertEquals(saved.id, savedTitled("Flu shot hours").id)
        assertEquals("Flu shots are in: walk in weekdays before 5.", saved.message.text)
    }

    /** Job 128: a conversation's message saved through its "Save message" action comes into the editor and joins the library as it was. */
    @Test fun messageOfAConversationSaved() {
        val me = server.signInTeammate()
        val clinic = server.data.organizations.getValue(me.organizationId)
        val patient = server.data.addEntity(clinic, "Ida", "Moss")
        val thread = server.data.addThread(clinic, ThreadType.SECURE, primaryEntity = patient, members = listOf(me))
        val message = server.data.addMessage(thread, patient, "Please send my lab results")
        val intent = IntentFactory.saveMessage(ApplicationProvider.getApplicationContext(), Session.getOrganizationId(), message.id, thread.id)
        val editor = launch(FrameActivity::class.java, intent).fragment<SavedMessageFragment>()
        await { editor.view?.findViewById<EditText>(R.id.text)?.text?.toString()?.takeIf { it.isNotEmpty() } }
        editor.save("Lab results")
        val saved = savedTitled("Lab results")
        assertEquals("Please send my lab results", saved.message.text)
    }

    /** A patient's audio message with its transcript, in a thread of the provider who signed in; the transcript's screen as a message's "View transcript" opens it. */
    private fun transcriptScreen(text: String, summary: String? = null): Triple<Transcript, TranscriptViewModel, SummaryTranscriptDetailFragment> {
        val me = server.signInTeammate()
        val clinic = server.data.organizations.getValue(me.organizationId)
        val patient = server.data.addEntity(clinic, "Lou", "Berg")
        val thread = server.data.addThread(clinic, ThreadType.SECURE, primaryEntity = patient, members = listOf(me))
        val audio = server.data.addMedia(ByteArray(16), "audio/mpeg")
        val message = server.data.addMessage(thread, patient, "").also { it.mediaIds += audio.id }
        val transcript = server.data.addTranscript(audio, text, summary)
        val intent = NavigationIntents.createTranscriptDetailIntent(ApplicationProvider.getApplicationContext(), audio.id, message.id, transcript.jobId,
            TranscriptsListViewModel.AudioType.AUDIO_MESSAGE)
        val screen = launch(FrameActivity::class.java, intent).fragment<SummaryTranscriptDetailFragment>()
        return Triple(transcript, ViewModelProvider(screen)[TranscriptViewModel::class.java], screen)
    }

    /** Job 129: the transcript's screen shows the audio message's transcript, and its AI summary once its heading is tapped. */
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

    /** Job 130: deleting the transcript from its screen deletes it on the server, and restoring brings it back. */
    @Test fun transcriptDeletedAndRestored() {
        val (transcript, viewModel) = transcriptScreen("Wrong number, sorry")
        viewModel.deleteTranscript(transcript.jobId)
        await { transcript.deleted.takeIf { it } }
        viewModel.restoreTranscript(transcript.jobId)
        await { transcript.deleted.takeIf { !it } }
    }

    /** Job 129: a message with two transcribed audios offers "View transcripts", which opens the list of both, fetched again from the server. */
    @Test fun messagesTranscriptsListed() {
        val me = server.signInTeammate()
        val clinic = server.data.organizations.getValue(me.organizationId)
        val patient = server.data.addEntity(clinic, "Ana", "Cruz")
        val thread = server.data.addThread(clinic, ThreadType.SECURE, primaryEntity = patient, members = listOf(me))
        val message = server.data.addMessage(thread, patient, "")
        val transcripts = listOf("Hi, it's Ana about my refill", "Also, my address changed").map { text ->
            server.data.addTranscript(server.data.addMedia(ByteArray(16), "audio/mpeg").also { message.mediaIds += it.id }, text)
        }
        val intent = IntentFactory.threadIntent(ApplicationProvider.getApplicationContext(), "Ana Cruz", me.organizationId, thread.id)
        val messages = launch(ConversationActivity::class.java, intent).fragment<Messages>()
        val shown = onClock { messages.viewModel.posts.value?.map { it.message }?.firstOrNull { it.audios.count { audio -> audio.transcription != null } == 2 } }
        MessageActionListener(messages).onViewTranscriptsClick(shown)
        val list = launch(FrameActivity::class.java, await { shadowOf(messages.requireActivity()).nextStartedActivity }).fragment<TranscriptsListFragment>()
        val state = onClock { ViewModelProvider(list)[TranscriptsListViewModel::class.java].screenState.value.takeIf { it.initialized } }
        assertEquals(transcripts.map { it.jobId }, state.audios.map { it.transcriptionJobId })
    }
}
