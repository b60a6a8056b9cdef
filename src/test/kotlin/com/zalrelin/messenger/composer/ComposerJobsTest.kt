package com.zalrelin.messenger.composer

import android.widget.EditText
import androidx.test.core.app.ApplicationProvider
import com.zalrelin.messenger.R
import com.zalrelin.messenger.conversation.provider.ConversationActivity
import com.zalrelin.messenger.inbox.await
import com.zalrelin.messenger.inbox.closeScreens
import com.zalrelin.messenger.inbox.fragment
import com.zalrelin.messenger.inbox.launch
import com.zalrelin.messenger.inbox.signInTeammate
import com.zalrelin.messenger.stubs.server.ContactType
import com.zalrelin.messenger.stubs.server.StubServer
import com.zalrelin.messenger.stubs.server.ThreadType
import com.zalrelin.messenger.utils.IntentFactory
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** Issue 11 (and issue 5's acceptance test): the composer of a conversation, against the stand-in server. */
@RunWith(RobolectricTestRunner::class)
class ComposerJobsTest {
    companion object {
        private lateinit var server: StubServer

        @BeforeClass @JvmStatic fun startServer() {
            server = StubServer.start()
            System.setProperty("messenger.server.url", server.url)
        }

        @AfterClass @JvmStatic fun stopServer() = server.stop()
    }

    @After fun closeTheScreens() = closeScreens()

    /** The conversation screen the app opens for a new patient thread of the signed-in provider. */
    private fun conversationIntent(): android.content.Intent {
        val me = server.signInTeammate()
        val clinic = server.data.organizations.getValue(me.organizationId)
        val patient = server.data.addEntity(clinic, "Fay", "Lund").also { server.data.addEndpoint(clinic, ContactType.EMAIL, "fay@mail.test", it) }
        val thread = server.data.addThread(clinic, ThreadType.SECURE, primaryEntity = patient, members = listOf(me))
        server.data.addMessage(thread, patient, "Can I come in today?")
        return IntentFactory.threadIntent(ApplicationProvider.getApplicationContext(), "Fay Lund", clinic.id, thread.id)
    }

    /** Issue 5: text typed in a conversation's composer is kept as the thread's draft and comes back when it reopens. */
    @Test fun draftComesBackWhenTheConversationReopens() {
        val intent = conversationIntent()
        val first = Robolectric.buildActivity(ConversationActivity::class.java, intent).setup()
        val composer = first.get().fragment<Composer>()
        await { composer.viewModel.currentDraft() }
        composer.requireView().findViewById<EditText>(R.id.text).setText("See you at 3")
        first.pause().stop().destroy()

        val again = launch(ConversationActivity::class.java, intent).fragment<Composer>()
        val text = await { again.viewModel.draft.value?.text }
        assertTrue(text, "See you at 3" in text)
    }
}
