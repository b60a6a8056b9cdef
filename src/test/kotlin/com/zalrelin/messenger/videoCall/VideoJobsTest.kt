/*
 * Tests video calls under Robolectric against one StubServer: an outgoing call from a contact's
 * card, and incoming calls that are declined, ended with a key, or answered and used. For incoming
 * calls the server holds a pending call, and launching MainActivity makes the app start
 * IncomingVideoCallActivity and IncomingCallService. Robolectric only records those starts, so
 * each test builds the service from the recorded intent, registers its binder for bindService, and
 * then launches the screen with the recorded intent. Each test waits for the service's callData
 * before any tap, then polls the server's call states. Service controllers are destroyed in
 * finally blocks, so a failed test does not leave a service running.
 */
package com.zalrelin.messenger.videoCall

import androidx.test.core.app.ApplicationProvider
import com.zalrelin.messenger.contacts.detail.Detail
import com.zalrelin.messenger.signInProvider
import com.zalrelin.messenger.stubs.server.AccountType
import com.zalrelin.messenger.stubs.server.ContactType
import com.zalrelin.messenger.stubs.server.StubServer
import com.zalrelin.messenger.stubs.server.start
import com.zalrelin.messenger.ui.FrameActivity
import com.zalrelin.messenger.contacts.contactCard
import org.junit.AfterClass
import android.Manifest
import android.app.Application
import com.zalrelin.messenger.communication.network.responses.Call
import android.content.ComponentName
import android.content.Intent
import com.zalrelin.messenger.R
import com.zalrelin.messenger.inbox.await
import com.zalrelin.messenger.inbox.networkUp
import com.zalrelin.messenger.stubs.server.addVideoCall
import com.zalrelin.messenger.ui.MainActivity
import org.robolectric.Robolectric
import com.zalrelin.messenger.inbox.closeScreens
import com.zalrelin.messenger.inbox.launch
import org.junit.After
import com.zalrelin.messenger.inbox.fragment
import com.zalrelin.messenger.idleUntil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import android.media.AudioManager
import android.view.KeyEvent
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import androidx.core.view.allViews

/** Video calls: starting a video call from a contact's card, and declining or answering and talking in one that rings, against the stand-in server. */
@RunWith(RobolectricTestRunner::class)
class VideoJobsTest {
    companion object {
        /**
         * Shared by every test and assigned in startServer, before any test runs.
         */
        private lateinit var server: StubServer

        @BeforeClass @JvmStatic fun startServer() {
            server = StubServer.start()
            // Points the app at this server for the whole JVM.
            System.setProperty("messenger.server.url", server.url)
        }

        @AfterClass @JvmStatic fun stopServer() = server.stop()
    }

    /**
     * Runs after each test, even a failed one, so open screens do not carry over to the next test.
     */
    @After fun closeTheScreens() = closeScreens()

    /** The video button of a patient's card (the patient uses the app) calls them and opens the video call screen. */
    @Test fun videoCallingAContactFromTheirCard() {
        val clinic = server.signInProvider("vid1@harbor.test")
        // Bea is added as a PATIENT account, and entityOf gives her entity in the clinic.
        val bea = server.data.entityOf(server.data.addAccount("bea@mail.test", "secret-2", "Bea", "Holm", clinic, AccountType.PATIENT), clinic.id)!!
        // The APP endpoint links Bea's entity to the clinic, which is the case the card's video
        // button serves.
        server.data.addEndpoint(clinic, ContactType.APP, "bea-app", bea)
        val frame = contactCard("Bea Holm")
        val detail = frame.fragment<Detail>()
        // Waits until the button is enabled and has a click listener, meaning the card has loaded,
        // and only then taps it.
        await { detail.view?.findViewById<android.view.View>(R.id.video)?.takeIf { it.isEnabled && it.hasOnClickListeners() } }.performClick()

        // peek leaves the recorded start in the queue, so the next line can still take it.
        idleUntil { shadowOf(frame).peekNextStartedActivity()?.component?.className == VideoCallActivity::class.java.name }
        assertEquals(VideoCallActivity::class.java.name, shadowOf(frame).nextStartedActivity?.component?.className)
        // single also checks that the tap created exactly one call for this clinic.
        val call = server.data.start.videoCalls.values.single { it.organizationId == clinic.id }
        assertEquals(listOf(bea.id), call.calleeEntityIds)
    }

    @Test fun decliningAVideoCallThatRings() {
        val clinic = server.signInProvider("vid2@harbor.test")
        val me = server.data.entityOf(server.data.accountByEmail("vid2@harbor.test")!!, clinic.id)!!
        // Bea is the caller and the signed-in user is the only callee, so the home finds this call
        // waiting.
        val call = server.data.addVideoCall(server.data.addEntity(clinic, "Bea", "Holm"), listOf(me))
        val app = ApplicationProvider.getApplicationContext<Application>()
        // The home asks for the calls waiting (pendingCalls) and rings: the incoming-call screen and its service.
        launch(MainActivity::class.java, Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER))
        // generateSequence drains every recorded start until null, and keeps the first one aimed
        // at the incoming screen. await retries until that start appears. Other starts taken along
        // the way are dropped.
        val ringing = await { generateSequence { shadowOf(app).nextStartedActivity }.firstOrNull { it.component?.className == IncomingVideoCallActivity::class.java.name } }
        // Does the same for services, so this finds the start of the ringing service.
        val serviceIntent = await { generateSequence { shadowOf(app).nextStartedService }.firstOrNull { it.component?.className == IncomingCallService::class.java.name } }
        // Creates the service and sends it the recorded intent with flags 0 and start id 1, as the
        // system would.
        val controller = Robolectric.buildService(IncomingCallService::class.java, serviceIntent).create().startCommand(0, 1)
        try {
            val service = controller.get()
            // The screen binds to the service that rings (the system's part, which Robolectric leaves to the test).
            shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(Intent(app, IncomingCallService::class.java),
                ComponentName(app, IncomingCallService::class.java), service.onBind(serviceIntent))
            val screen = launch(IncomingVideoCallActivity::class.java, ringing)
            // Waits until the service holds the call, so the tap below acts on a known call.
            await { service.callData.value }

            screen.findViewById<android.view.View>(R.id.endCall).performClick()
            // Each poll calls networkUp first. The server clears pending once the callee has
            // answered.
            idleUntil { networkUp(); !call.pending }
            // States are stored under each callee's entity id.
            assertEquals("DECLINED", call.states[me.id])
        } finally {
            // Runs even when an assertion fails, so the ringing service does not outlive the test.
            controller.destroy()
        }
    }

    /** The phone's end-call key declines the ringing call too, and the ringing gives the audio focus back. */
    @Test fun theEndCallKeyDeclinesARingingVideoCall() {
        val clinic = server.signInProvider("vid7@harbor.test")
        val me = server.data.entityOf(server.data.accountByEmail("vid7@harbor.test")!!, clinic.id)!!
        val call = server.data.addVideoCall(server.data.addEntity(clinic, "Cai", "Berg"), listOf(me))
        val app = ApplicationProvider.getApplicationContext<Application>()
        launch(MainActivity::class.java, Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER))
        val ringing = await { generateSequence { shadowOf(app).nextStartedActivity }.firstOrNull { it.component?.className == IncomingVideoCallActivity::class.java.name } }
        val serviceIntent = await { generateSequence { shadowOf(app).nextStartedService }.firstOrNull { it.component?.className == IncomingCallService::class.java.name } }
        val controller = Robolectric.buildService(IncomingCallService::class.java, serviceIntent).create().startCommand(0, 1)
        try {
            val service = controller.get()
            shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(Intent(app, IncomingCallService::class.java),
                ComponentName(app, IncomingCallService::class.java), service.onBind(serviceIntent))
            val screen = launch(IncomingVideoCallActivity::class.java, ringing)
            await { service.callData.value }

            // Sends only the key-down of the end-call key, which is enough for the screen to
            // decline.
            screen.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENDCALL))
            idleUntil { networkUp(); !call.pending }
            assertEquals("DECLINED", call.states[me.id])
            // A recorded abandoned listener shows that the ringing released the audio focus it
            // held.
            assertNotNull(shadowOf(app.getSystemService(AudioManager::class.java)).lastAbandonedAudioFocusListener)
        } finally {
            controller.destroy()
        }
    }

    @Test fun talkingInAnAnsweredVideoCall() {
        val clinic = server.signInProvider("vid4@harbor.test")
        val me = server.data.entityOf(server.data.accountByEmail("vid4@harbor.test")!!, clinic.id)!!
        val call = server.data.addVideoCall(server.data.addEntity(clinic, "Dag", "Lund"), listOf(me))
        val app = ApplicationProvider.getApplicationContext<Application>()
        // Granting camera and microphone up front means the answer goes ahead without a permission
        // prompt.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO)
        launch(MainActivity::class.java, Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER))
        val ringing = await { generateSequence { shadowOf(app).nextStartedActivity }.firstOrNull { it.component?.className == IncomingVideoCallActivity::class.java.name } }
        val serviceIntent = await { generateSequence { shadowOf(app).nextStartedService }.firstOrNull { it.component?.className == IncomingCallService::class.java.name } }
        val ringer = Robolectric.buildService(IncomingCallService::class.java, serviceIntent).create().startCommand(0, 1)
        // The call service is created here, before the call screen exists, so its binder can be
        // registered before the screen binds.
        val calling = Robolectric.buildService(VideoCallService::class.java).create()
        try {
            val service = ringer.get()
            shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(Intent(app, IncomingCallService::class.java),
                ComponentName(app, IncomingCallService::class.java), service.onBind(serviceIntent))
            val ringScreen = launch(IncomingVideoCallActivity::class.java, ringing)
            await { service.callData.value }
            ringScreen.findViewById<android.view.View>(R.id.acceptCall).performClick()
            // The server hears the answer, and the app opens the call's video call screen.
            idleUntil { networkUp(); !call.pending }
            assertEquals("ACCEPTED", call.states[me.id])
            val opened = await { generateSequence { shadowOf(app).nextStartedActivity }.firstOrNull { it.component?.className == VideoCallActivity::class.java.name } }
            // The started intent carries the answered Call under the "call" extra, and its id must
            // match the server's call.
            assertEquals(call.id, (opened.extras?.get("call") as Call).id)
            // The call screen starts and binds the call's service (the system's part, which Robolectric leaves to the test).
            shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(Intent(app, VideoCallService::class.java),
                ComponentName(app, VideoCallService::class.java), calling.get().onBind(Intent(app, VideoCallService::class.java)))
            val screen = launch(VideoCallActivity::class.java, opened)
            // Takes the start that the call screen recorded and delivers it to the service created
            // earlier, with start id 2.
            calling.withIntent(await { generateSequence { shadowOf(app).nextStartedService }.firstOrNull { it.component?.className == VideoCallService::class.java.name } }).startCommand(0, 2)

            // The far end joins the same room and sees the app there.
            val far = com.twilio.video.Video.connect(app, com.twilio.video.ConnectOptions.Builder("far").roomName(call.id).build(), object : com.twilio.video.Room.Listener {
                override fun onConnected(room: com.twilio.video.Room) {}
                override fun onConnectFailure(room: com.twilio.video.Room, e: com.twilio.video.TwilioException) {}
                override fun onReconnecting(room: com.twilio.video.Room, e: com.twilio.video.TwilioException) {}
                override fun onReconnected(room: com.twilio.video.Room) {}
                override fun onDisconnected(room: com.twilio.video.Room, e: com.twilio.video.TwilioException?) {}
                override fun onParticipantConnected(room: com.twilio.video.Room, participant: com.twilio.video.RemoteParticipant) {}
                override fun onParticipantDisconnected(room: com.twilio.video.Room, participant: com.twilio.video.RemoteParticipant) {}
                override fun onRecordingStarted(room: com.twilio.video.Room) {}
                override fun onRecordingStopped(room: com.twilio.video.Room) {}
            })
            // Exactly one remote participant means the app has joined the same room.
            await { far.remoteParticipants.singleOrNull() }
            // The app reports the call connected before it is hung up (the reports run as work of their own, in any order).
            idleUntil { call.states[me.id] == "CONNECTED" }
            assertEquals("CONNECTED", call.states[me.id])
            screen.findViewById<android.view.View>(R.id.mute).performClick()
            // The far end sees the app's microphone go off.
            await { far.remoteParticipants.single().remoteAudioTracks.singleOrNull()?.takeIf { !it.isTrackEnabled } }
            // The audio button (the screen bound to the call before its room existed) offers the outputs: the earpiece is chosen.
            val audio = app.getSystemService(android.media.AudioManager::class.java)
            // The speakerphone is on before the user chooses an output.
            assertEquals(true, audio.isSpeakerphoneOn)
            screen.findViewById<android.view.View>(R.id.audio).performClick()
            // Takes the most recent dialog and waits until it is showing.
            val dialog = await { org.robolectric.shadows.ShadowDialog.getLatestDialog()?.takeIf { it.isShowing } }
            await { dialog.window!!.decorView.allViews.filterIsInstance<android.widget.TextView>().firstOrNull { it.text == app.getString(R.string.earpiece) } }.performClick()
            // Picking the earpiece turns the speakerphone off.
            assertEquals(false, audio.isSpeakerphoneOn)

            screen.findViewById<android.view.View>(R.id.endCall).performClick()
            // COMPLETED shows the hang-up reached the server. Each poll calls networkUp first.
            idleUntil { networkUp(); call.states[me.id] == "COMPLETED" }
            assertEquals("COMPLETED", call.states[me.id])
            // takeIf gives null until the room has no remote participants, so await waits until
            // the app has left the room.
            await { far.remoteParticipants.isEmpty().takeIf { it } }
            far.disconnect()
        } finally {
            // Destroys both services even on failure, the call service first and then the ringing
            // one.
            calling.destroy()
            ringer.destroy()
        }
    }
}
