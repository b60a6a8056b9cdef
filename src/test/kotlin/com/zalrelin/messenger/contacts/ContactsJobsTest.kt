package com.zalrelin.messenger.contacts

import android.os.Looper
import androidx.lifecycle.ViewModelProvider
import com.zalrelin.messenger.contacts.detail.Detail
import androidx.test.core.app.ApplicationProvider
import com.zalrelin.messenger.domain.apollo.type.BlockedInboundEndpointType
import com.zalrelin.messenger.domain.apollo.type.InboundEndpointInput
import com.zalrelin.messenger.signInProvider
import com.zalrelin.messenger.stubs.server.StubServer
import com.zalrelin.messenger.ui.FrameActivity
import com.zalrelin.messenger.utils.IntentFactory
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import com.zalrelin.messenger.contacts.detail.ViewModel as DetailViewModel

/** Runs the main looper until [done] holds (the app's network calls run on other threads). */
fun awaitMain(done: () -> Boolean) {
    for (i in 1..200) {
        shadowOf(Looper.getMainLooper()).idle()
        if (done()) return
        Thread.sleep(25)
    }
    assertTrue("timed out", done())
}

/** Contacts (issue 14): a contact's card, against the stand-in server. */
@RunWith(RobolectricTestRunner::class)
class ContactsJobsTest {
    companion object {
        private lateinit var server: StubServer

        @BeforeClass @JvmStatic fun startServer() {
            server = StubServer.start()
            System.setProperty("messenger.server.url", server.url)
        }

        @AfterClass @JvmStatic fun stopServer() = server.stop()
    }

    private fun card(entityId: String): Pair<FrameActivity, Detail> {
        val intent = IntentFactory.entityDetailByIdIntent(ApplicationProvider.getApplicationContext(), entityId)
        val frame = Robolectric.buildActivity(FrameActivity::class.java, intent).setup().get()
        awaitMain { frame.supportFragmentManager.fragments.any { it is Detail } }
        return frame to frame.supportFragmentManager.fragments.first { it is Detail } as Detail
    }

    @Test fun blockingAndUnblockingANumber() {
        val clinic = server.signInProvider()
        val bea = server.data.addEntity(clinic, "Bea", "Holm")
        val (frame, detail) = card(bea.id)
        val vm = ViewModelProvider(frame)[DetailViewModel::class.java]
        val number = listOf(InboundEndpointInput(BlockedInboundEndpointType.PHONE, "+15551234567"))

        vm.blockEndpoints(number, detail.modifyBlockedInboundEndpoints, detail.blockedInboundEndpoints)
        awaitMain { vm.blockedEndpoints.value?.size == 1 }
        assertEquals(listOf("+15551234567"), server.data.contacts.blocked.map { it.value })

        vm.unblockEndpoints(number, detail.modifyBlockedInboundEndpoints, detail.blockedInboundEndpoints)
        awaitMain { vm.blockedEndpoints.value?.isEmpty() == true }
        assertTrue(server.data.contacts.blocked.isEmpty())
    }
}
