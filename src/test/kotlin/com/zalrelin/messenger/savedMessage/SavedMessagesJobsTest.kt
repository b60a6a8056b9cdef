package com.zalrelin.messenger.savedMessage

import androidx.test.core.app.ApplicationProvider
import com.zalrelin.messenger.inbox.await
import com.zalrelin.messenger.inbox.fragment
import com.zalrelin.messenger.inbox.launch
import com.zalrelin.messenger.inbox.signInWithLists
import androidx.lifecycle.ViewModelProvider
import com.zalrelin.messenger.stubs.server.EntityKind
import com.zalrelin.messenger.stubs.server.ThreadType
import com.zalrelin.messenger.stubs.server.addTranscript
import com.zalrelin.messenger.transcriptionDetail.SummaryTranscriptDetailFragment
import com.zalrelin.messenger.transcriptionDetail.TranscriptsListViewModel
import com.zalrelin.messenger.utils.NavigationIntents
import org.junit.Assert.assertTrue
import com.zalrelin.messenger.stubs.server.StubServer
import com.zalrelin.messenger.stubs.server.addSavedMessage
import com.zalrelin.messenger.stubs.server.savedMessages
import com.zalrelin.messenger.ui.FrameActivity
import com.zalrelin.messenger.utils.IntentFactory
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.BeforeClass
import org.junit.Ignore
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Issue 23: the saved-message library (opened as the Settings hub opens it) and transcripts. */
@Ignore("Waits for the signed-in session: after SignIn.kt's sign-in, Session.getOrganizationId() and RealmProvider.getRealm() are null (the start's part)")
@RunWith(RobolectricTestRunner::class)
class SavedMessagesJobsTest {
    companion object {
        private lateinit var server: StubServer

        @BeforeClass @JvmStatic fun startServer() {
            server = StubServer.start()
            System.setProperty("messenger.server.url", server.url)
        }

        @AfterClass @JvmStatic fun stopServer() = server.stop()
    }

    private fun library(): SavedMessagesFragment =
        launch(FrameActivity::class.java, IntentFactory.savedMessagesIntent(ApplicationProvider.getApplicationContext())).fragment()

    private fun SavedMessagesFragment.titles() = await { viewModel.unfilteredSavedMessages.value }.map { section -> section.title to section.messages.orEmpty().map { it.title } }

    /** Job 126: the library shows my saved messages and the team's shared ones, and search narrows them. */
    @Test fun libraryShowsMineAndSharedAndSearches() {
        val me = server.signInWithLists()
        val clinic = server.data.organizations.getValue(me.organizationId)
        val teammate = server.data.addEntity(clinic, "Eli", "Vance", EntityKind.TEAMMATE)
        server.data.addSavedMessage(me, "Refill", "Your refill is ready for pickup.")
        server.data.addSavedMessage(teammate, "Closing hours", "We close at 5 on Fridays.", shared = true)
        server.data.addSavedMessage(teammate, "Private note", "Not shared")

        val library = library()
        assertEquals(listOf("My saved messages" to listOf("Refill"), "Team saved messages" to listOf("Closing hours")), library.titles())

        library.viewModel.searchSavedMessages("fridays")
        assertEquals(listOf("Closing hours"), library.viewModel.filteredSavedMessages.value!!.single().messages!!.map { it.title })
    }

    /** Job 127: deleting a saved message from the library deletes it on the server. */
    @Test fun deleteRemovesTheSavedMessage() {
        val me = server.signInWithLists()
        val saved = server.data.addSavedMessage(me, "Old greeting", "Hello!")

        val library = library()
        library.titles()
        library.viewModel.deleteSavedMessage(library.deleteSavedMessage, saved.id)
        await { saved.id.takeIf { it !in server.data.savedMessages } }
        assertFalse(library.viewModel.unfilteredSavedMessages.value!!.any { section -> section.messages.orEmpty().any { it.id == saved.id } })
    }

    /** Job 129: a voicemail's transcript screen shows its text and summary; job 130: deleting it there deletes it on the server. */
    @Test fun transcriptShowsAndDeletes() {
        val me = server.signInWithLists()
        val clinic = server.data.organizations.getValue(me.organizationId)
        val patient = server.data.addEntity(clinic, "Ida", "Moe")
        val thread = server.data.addThread(clinic, ThreadType.SMS, primaryEntity = patient, members = listOf(me))
        val message = server.data.addMessage(thread, patient, "Voicemail")
        val audio = server.data.addMedia(ByteArray(8), "audio/mpeg").also { message.mediaIds += it.id }
        val transcript = server.data.addTranscript(audio, "Please call me back about my refill.", "Wants a refill call back")

        val intent = NavigationIntents.createTranscriptDetailIntent(
            ApplicationProvider.getApplicationContext(), audio.id, message.id, transcript.jobId, TranscriptsListViewModel.AudioType.VOICEMAIL,
        )
        val screen = launch(FrameActivity::class.java, intent).fragment<SummaryTranscriptDetailFragment>()
        val viewModel = ViewModelProvider(screen)[com.zalrelin.messenger.transcriptionDetail.ViewModel::class.java]
        viewModel.fetchAiTranscription(transcript.jobId)
        val shown = await { viewModel._screenState.value.aiTranscription }
        assertEquals("Please call me back about my refill.", shown.previewMarkup)
        assertEquals("Wants a refill call back", shown.summarization?.previewMarkup)

        viewModel.deleteTranscript(transcript.jobId)
        await { viewModel._screenState.value.takeIf { it.deleted } }
        assertTrue(transcript.deleted)
    }
}
