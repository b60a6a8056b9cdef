package com.zalrelin.messenger.composer

import android.widget.EditText
import com.zalrelin.messenger.R
import com.zalrelin.messenger.conversation.provider.ConversationActivity
import com.zalrelin.messenger.inbox.await
import com.zalrelin.messenger.inbox.fragment
import com.zalrelin.messenger.inbox.launch
import com.zalrelin.messenger.inbox.signInWithLists
import com.zalrelin.messenger.stubs.server.StubServer
import com.zalrelin.messenger.stubs.server.ThreadType
import com.zalrelin.messenger.utils.IntentFactory
import androidx.test.core.app.ApplicationProvider
import org.junit.AfterClass
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Ignore
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Issue 11: the composer of a conversation, against the stand-in server. */
@Ignore("Waits for the signed-in session: after SignIn.kt's sign-in, Session.getOrganizationId() and RealmProvider.getRealm() are null (the start's part)")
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

    /** Job 37: text typed in the conversation's composer and sent reaches the thread on the server. */
    @Test fun sendPostsTheMessageToTheThread() {
        val me = server.signInWithLists()
        val clinic = server.data.organizations.getValue(me.organizationId)
        val patient = server.data.addEntity(clinic, "Fay", "Lund")
        val thread = server.data.addThread(clinic, ThreadType.SECURE, primaryEntity = patient, members = listOf(me))
        server.data.addMessage(thread, patient, "Can I come in today?")

        val intent = IntentFactory.threadIntent(ApplicationProvider.getApplicationContext(), "Fay Lund", clinic.id, thread.id)
        val composer = launch(ConversationActivity::class.java, intent).fragment<Composer>()
        val view = await { composer.view?.takeIf { composer.viewModel.currentDraft() != null } }
        view.findViewById<EditText>(R.id.text).setText("Yes, at 3 pm")
        view.findViewById<android.view.View>(R.id.send).performClick()

        val sent = await { server.data.messagesOf(thread).firstOrNull { it.authorEntityId == me.id } }
        assertTrue(sent.text, "Yes, at 3 pm" in sent.text)
    }
}
