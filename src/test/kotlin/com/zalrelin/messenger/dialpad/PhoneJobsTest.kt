package com.zalrelin.messenger.dialpad

import androidx.test.core.app.ApplicationProvider
import android.Manifest
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.getOrNull
import com.zalrelin.messenger.freshInstall
import com.zalrelin.messenger.signIn
import com.zalrelin.messenger.stubs.server.Organization
import com.zalrelin.messenger.stubs.server.start
import java.time.Duration
import com.zalrelin.messenger.signInProvider
import com.zalrelin.messenger.stubs.server.ContactType
import com.zalrelin.messenger.stubs.server.StubServer
import com.zalrelin.messenger.ui.FrameActivityWithCallBar
import org.junit.AfterClass
import com.zalrelin.messenger.inbox.closeScreens
import com.zalrelin.messenger.inbox.launch
import org.junit.After
import com.zalrelin.messenger.inbox.fragment
import com.zalrelin.messenger.inbox.networkUp
import com.zalrelin.messenger.ui.RateResourceActivity
import android.app.Dialog
import org.robolectric.shadows.ShadowDialog
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Before
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import org.robolectric.shadows.ShadowNetworkCapabilities
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import android.content.Intent
import com.zalrelin.messenger.audioCall.AudioCallService
import com.zalrelin.messenger.audioCall.CallConnectionState
import com.zalrelin.messenger.audioCall.CallCredentials
import com.zalrelin.messenger.audioCall.CallDetails
import com.zalrelin.messenger.audioCall.CallGroup
import com.zalrelin.messenger.audioCall.GlobalCallGroups
import com.zalrelin.messenger.idleUntil
import com.zalrelin.messenger.EndpointUtils
import org.junit.Assert.assertTrue
import org.robolectric.Shadows.shadowOf
import com.zalrelin.messenger.audioCall.AudioCallComposeActivity
import com.zalrelin.messenger.contacts.detail.Detail
import com.zalrelin.messenger.ui.FrameActivity
import com.zalrelin.messenger.contacts.contactCard
import com.zalrelin.messenger.home
import com.leinardi.android.speeddial.FabWithLabelView
import com.leinardi.android.speeddial.SpeedDialView
import android.app.Application
import android.app.Notification
import android.app.NotificationManager
import android.app.PendingIntent
import android.os.Bundle
import com.google.firebase.messaging.RemoteMessage
import com.zalrelin.messenger.R
import com.zalrelin.messenger.audioCall.incoming.IncomingAudioCallService
import com.zalrelin.messenger.notification.FcmListenerService
import org.robolectric.android.controller.ServiceController
import android.app.Activity
import android.content.ComponentName
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.text.AnnotatedString
import androidx.core.view.allViews
import android.media.AudioDeviceInfo
import android.media.AudioManager
import android.widget.TextView
import org.robolectric.shadows.AudioDeviceInfoBuilder

/** Phone calls: placing a call from the dialpad or a contact's number, the call route and the active call, against the stand-in server. */
@RunWith(RobolectricTestRunner::class)
class PhoneJobsTest {
    companion object {
        private lateinit var server: StubServer

        @BeforeClass @JvmStatic fun startServer() {
            server = StubServer.start()
            System.setProperty("messenger.server.url", server.url)
            // Twilio tells the server of each call the app dials (its voice webhook).
            System.setProperty("twilio.voice.webhook", "${server.url}/twilio/voice")
        }

        @AfterClass @JvmStatic fun stopServer() = server.stop()
    }

    @After fun closeTheScreens() = closeScreens()

    /** The incoming call's ringing service a test started (the system's part, which Robolectric leaves to the test). */
    private var ringer: ServiceController<IncomingAudioCallService>? = null

    @After fun stopTheRinging() {
        ringer?.destroy()
        ringer = null
    }

    /** The device is online (Robolectric's default network has no capabilities; the app checks for internet). */
    @Before fun online() {
        val connectivity = ApplicationProvider.getApplicationContext<Context>().getSystemService(ConnectivityManager::class.java)
        val capabilities = ShadowNetworkCapabilities.newInstance()
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, capabilities)
    }

    /**
     * Signs in the admin of a new clinic with a phone line, who has seen the prompt to choose how calls go (the dialpad and the dialer
     * open it before a first call; unless [prompted]) and may place calls (microphone and phone permissions granted); returns the clinic.
     */
    private fun signInWithALine(email: String, mobile: String = "", routeChange: Boolean = false, secondLine: String? = null, prompted: Boolean = false): Organization {
        freshInstall()
        val clinic = server.data.addOrganization("Harbor Clinic")
        if (routeChange) clinic.flags["allowModifyCallRouteMobile"] = true
        server.data.addEndpoint(clinic, ContactType.PHONE, "+15550001111")
        secondLine?.let { server.data.addEndpoint(clinic, ContactType.PHONE, it) }
        val me = server.data.entityOf(server.data.addAccount(email, "secret-1", "Ada", "Lind", clinic, isAdmin = true), clinic.id)!!
        if (!prompted) server.data.start.shownEducation[me.id] = mutableSetOf("MobileSoftphonesCallingPreferencePromptBeforeCall")
        server.data.settingsData.preferences(me).originatingPhoneNumber = mobile
        shadowOf(ApplicationProvider.getApplicationContext<Application>())
            .grantPermissions(Manifest.permission.RECORD_AUDIO, Manifest.permission.CALL_PHONE, Manifest.permission.READ_PHONE_STATE)
        signIn(email, "secret-1")
        return clinic
    }

    /**
     * The dialpad (as the home's dialpad button opens it), a number typed on its keys and its call button pressed: the call
     * goes over the softphone, from the practice's second line, picked by tapping the caller-ID line.
     */
    @Config(qualifiers = "h1400dp")
    @Test fun dialpadPlacesASoftphoneCall() {
        val clinic = signInWithALine("pho1@harbor.test", secondLine = "+15550002222")
        val frame = dialpad(clinic)
        frame.pressKeys("5552223333")
        frame.tap("+15550001111")
        frame.tap("+15550002222")
        // The line picker has slid away (below the screen).
        waitFor { frame.nodes().none { it.says(frame.getString(R.string.number_to_call_from)) && it.boundsInRoot.top < frame.window.decorView.height }.takeIf { it } }
        waitFor { frame.nodes().buttonAbove(frame.getString(R.string.place_call)) }.config[SemanticsActions.OnClick].action!!()

        val opened = waitFor { generateSequence { shadowOf(frame).nextStartedActivity }.firstOrNull { it.component?.className == AudioCallComposeActivity::class.java.name } }
        val call = server.data.calls.voiceCalls.single { it.organizationId == clinic.id }
        assertEquals(listOf("5552223333"), call.toAddresses)
        assertEquals("+15550002222", call.fromAddress)
        assertEquals(call.uuid, (opened.getParcelableExtra<CallGroup>("call_group")!!.twilioType as CallCredentials.TwilioSid).uuid)
    }

    /**
     * The dialpad, as the home's new-conversation button's dialpad item opens it, once the app holds the [clinic]'s phone lines: the
     * home loads them, and the dialpad takes the lines the app holds as it opens (an earlier clinic's, when opened before the load answered).
     */
    private fun dialpad(clinic: Organization): FrameActivityWithCallBar {
        val home = home()
        val lines = server.data.endpoints.values.filter { it.organizationId == clinic.id && it.isInternal && it.type == ContactType.PHONE }.map { it.id }
        waitFor { EndpointUtils.currentEndpoints.availableOutboundEndpoints.map { it.id }.takeIf { it.containsAll(lines) } }
        home.window.decorView.allViews.filterIsInstance<SpeedDialView>().first().mainFab.performClick()
        waitFor { home.findViewById<FabWithLabelView>(R.id.fab_dialpad) }.fab.performClick()
        return launch(FrameActivityWithCallBar::class.java, waitFor { shadowOf(home).nextStartedActivity })
    }

    /** Calls Bea's number from her card: its call button opens the dialer, whose place-call button places the call; returns the call screen's intent. */
    private fun callBeaFromHerCard(email: String): Intent {
        val clinic = signInWithALine(email)
        val bea = server.data.addEntity(clinic, "Bea", "Holm")
        server.data.addEndpoint(clinic, ContactType.PHONE, "+15552223333", bea)
        val frame = contactCard("Bea Holm")
        val detail = frame.fragment<Detail>()
        waitFor { detail.view?.findViewById<View>(R.id.call)?.takeIf { it.isEnabled && it.hasOnClickListeners() } }.performClick()
        waitFor { shownDialogNodes().buttonAbove(frame.getString(R.string.place_call)) }.config[SemanticsActions.OnClick].action!!()

        val opened = waitFor { generateSequence { shadowOf(frame).nextStartedActivity }.firstOrNull { it.component?.className == AudioCallComposeActivity::class.java.name } }
        assertEquals(listOf("+15552223333"), server.data.calls.voiceCalls.single { it.organizationId == clinic.id }.toAddresses)
        return opened
    }

    @Test fun callingAContactsNumberOpensTheCallScreen() {
        val group = callBeaFromHerCard("pho2@harbor.test").getParcelableExtra<CallGroup>("call_group")!!
        assertEquals("Bea Holm", group.displayName)
    }

    /**
     * The dialpad's route bar opens the call-route screen: Cellular network, made the default, is saved as the route of all
     * calls, and the dialpad's next call goes over the cellular network.
     */
    @Config(qualifiers = "h1400dp")
    @Test fun choosingToRouteCallsOverTheCellularNetwork() {
        val clinic = signInWithALine("pho3@harbor.test", mobile = "+15557770000", routeChange = true)
        val dialpad = dialpad(clinic)
        chooseTheRoute(dialpad, R.string.make_default)
        val me = server.data.entities.values.single { it.organizationId == clinic.id && it.accountId != null }
        assertEquals("CELLULAR", server.data.settingsData.preferences(me).callRouteMobile)

        dialpad.pressKeys("5552223333")
        waitFor { dialpad.nodes().buttonAbove(dialpad.getString(R.string.continue_)) }.config[SemanticsActions.OnClick].action!!()
        assertEquals("CELLULAR", waitFor { server.data.calls.voiceCalls.firstOrNull { it.organizationId == clinic.id } }.route)
    }

    /**
     * The dialpad's route bar names the saved route (the softphone); Cellular network chosen on the call-route screen for this
     * call only: the bar names it, and the next call goes over the cellular network (the app forces the route), the saved route staying
     * the softphone.
     */
    @Config(qualifiers = "h1400dp")
    @Test fun routingOneCallOverTheCellularNetwork() {
        val clinic = signInWithALine("pho12@harbor.test", mobile = "+15557770000", routeChange = true)
        val dialpad = dialpad(clinic)
        waitFor { dialpad.nodes().firstOrNull { it.says(dialpad.getString(R.string.softphone)) } }
        chooseTheRoute(dialpad, R.string.use_for_this_call_only)
        waitFor { dialpad.nodes().firstOrNull { it.says(dialpad.getString(R.string.cellular_network)) } }
        val me = server.data.entities.values.single { it.organizationId == clinic.id && it.accountId != null }
        assertEquals("SOFTPHONE", server.data.settingsData.preferences(me).callRouteMobile)

        dialpad.pressKeys("5552223333")
        waitFor { dialpad.nodes().buttonAbove(dialpad.getString(R.string.continue_)) }.config[SemanticsActions.OnClick].action!!()
        assertEquals("CELLULAR", waitFor { server.data.calls.voiceCalls.firstOrNull { it.organizationId == clinic.id } }.route)
    }

    /**
     * While the server asks the provider to choose how calls go, the dialpad opens the call-route screen with that prompt (its
     * Save button) as it opens; the server then counts the prompt as shown.
     */
    @Config(qualifiers = "h1400dp")
    @Test fun dialpadPromptsForTheCallRouteWhenTheServerAsks() {
        val clinic = signInWithALine("pho14@harbor.test", prompted = true)
        val prompt = launch(FrameActivity::class.java, waitFor { shadowOf(dialpad(clinic)).nextStartedActivity })
        waitFor { prompt.nodes().firstOrNull { it.says(prompt.getString(R.string.save)) } }
        val me = server.data.entities.values.single { it.organizationId == clinic.id && it.accountId != null }
        waitFor { server.data.start.shownEducation[me.id]?.takeIf { "MobileSoftphonesCallingPreferencePromptBeforeCall" in it } }
    }

    /** Opens the call-route screen from the [dialpad]'s route bar, taps Cellular network and the route dialog's [button]; the dialpad gets the screen's result. */
    private fun chooseTheRoute(dialpad: FrameActivityWithCallBar, button: Int) {
        dialpad.tap(dialpad.getString(R.string.audio_call))
        val routes = waitFor { shadowOf(dialpad).nextStartedActivity }
        val frame = launch(FrameActivity::class.java, routes)
        frame.tap(frame.getString(R.string.cellular_network))
        val pressed = waitFor { shownDialogNodes().firstOrNull { SemanticsActions.OnClick in it.config && it.says(frame.getString(button)) } }
        pressed.config[SemanticsActions.OnClick].action!!()
        waitFor { frame.isFinishing.takeIf { it } }
        shadowOf(dialpad).receiveResult(routes, shadowOf(frame).resultCode, shadowOf(frame).resultIntent)
    }

    /** Twilio's push of an incoming call, handed to the push service: it rings; returns the intent of its notification's [button]. */
    private fun ringAndPress(email: String, sid: String, button: Int): Intent {
        server.signInProvider(email)
        val app = ApplicationProvider.getApplicationContext<Application>()
        val push = Bundle().apply {
            putString("twi_message_type", "twilio.voice.call")
            putString("twi_call_sid", sid)
            putString("twi_from", "+15552223333")
            putString("twi_to", "client:me")
        }
        Robolectric.setupService(FcmListenerService::class.java).onMessageReceived(RemoteMessage(push))
        val ringing = generateSequence { shadowOf(app).nextStartedService }.first { it.component?.className == IncomingAudioCallService::class.java.name }
        ringer = Robolectric.buildService(IncomingAudioCallService::class.java, ringing).create().startCommand(0, 1)
        val notification = shadowOf(app.getSystemService(NotificationManager::class.java)).getNotification(20)
        val key = if (button == R.id.accept_spruce_call) Notification.EXTRA_ANSWER_INTENT else Notification.EXTRA_DECLINE_INTENT
        val pressed = shadowOf(notification.extras.getParcelable(key, PendingIntent::class.java)).savedIntent
        assertEquals(button, pressed.getIntExtra("action", -1))
        return pressed
    }

    @Test fun decliningAnIncomingCallFromItsNotification() {
        val screen = launch(AudioCallComposeActivity::class.java, ringAndPress("pho5@harbor.test", "CAdecline5", R.id.reject_spruce_call))
        assertTrue(screen.isFinishing)
        assertEquals(IncomingAudioCallService::class.java.name, shadowOf(screen).nextStoppedService?.component?.className)
        assertEquals(null, shadowOf(screen.getSystemService(NotificationManager::class.java)).getNotification(20))
        // Nothing is answered: no call handed to the call service, no call.
        assertEquals(null, generateSequence { shadowOf(screen).nextStartedService }.firstOrNull { it.hasExtra("call_group") })
        assertTrue(GlobalCallGroups.currentCallGroups().onGoingGroups.none { it.twilioSid == "CAdecline5" })
    }

    @Test fun answeringAnIncomingCallFromItsNotification() {
        val screen = launch(AudioCallComposeActivity::class.java, ringAndPress("pho6@harbor.test", "CAanswer6", R.id.accept_spruce_call))
        assertEquals(IncomingAudioCallService::class.java.name, shadowOf(screen).nextStoppedService?.component?.className)
        val started = generateSequence { shadowOf(screen).nextStartedService }.first { it.component?.className == AudioCallService::class.java.name }
        val call = Robolectric.buildService(AudioCallService::class.java, started).create().startCommand(0, 1)
        try {
            idleUntil { GlobalCallGroups.currentCallGroups().onGoingGroups.any { it.twilioSid == "CAanswer6" && it.callData.groupSessionState == CallConnectionState.CONNECTED } }
            val group = GlobalCallGroups.currentCallGroups().onGoingGroups.single { it.twilioSid == "CAanswer6" }
            assertEquals(CallConnectionState.CONNECTED, group.callData.groupSessionState)
        } finally {
            call.destroy()
        }
    }

    /** The call screen on a call to Bea, bound to the call service that holds it, as the system binds them; returns the service. */
    private fun callScreenOnACallToBea(email: String): Pair<AudioCallComposeActivity, ServiceController<AudioCallService>> {
        val app = ApplicationProvider.getApplicationContext<Application>()
        // No call an earlier test left is on the screen (the call service clears them when it ends).
        Robolectric.buildService(AudioCallService::class.java).create().destroy()
        val intent = callBeaFromHerCard(email)
        val calls = Robolectric.buildService(AudioCallService::class.java).create()
        shadowOf(app).setComponentNameAndServiceForBindService(ComponentName(app, AudioCallService::class.java), calls.get().onBind(Intent()))
        val screen = launch(AudioCallComposeActivity::class.java, intent)
        val started = shadowOf(screen).nextStartedService
        calls.withIntent(started).startCommand(0, 1)
        val groupId = started.getParcelableExtra<CallGroup>("call_group")!!.localGroupId
        val group = waitFor {
            GlobalCallGroups.currentCallGroups().onGoingGroups
                .firstOrNull { it.localGroupId == groupId && it.twilioSid.isNotEmpty() && it.callData.groupSessionState == CallConnectionState.CONNECTED }
        }
        // Twilio told the server which call the device's leg belongs to (its webhook).
        assertEquals(group.twilioSid, server.data.calls.voiceCalls.single { it.uuid == (group.twilioType as CallCredentials.TwilioSid).uuid }.deviceCallSid)
        // The screen's status poll has answered: the call's own ids, which hold, transfer and rating name, are known.
        waitFor { GlobalCallGroups.currentCallGroups().onGoingGroups.firstOrNull { it.localGroupId == groupId && it.myCallSid != null } }
        return screen to calls
    }

    @OptIn(androidx.compose.ui.ExperimentalComposeUiApi::class)
    private fun Activity.nodes(): List<SemanticsNode> = window.decorView.allViews.filterIsInstance<ViewRootForTest>()
        .onEach { it.measureAndLayoutForTest() }.flatMap { it.semanticsOwner.getAllSemanticsNodes(true) }.toList()

    private fun SemanticsNode.says(text: String) =
        (config.getOrElse(SemanticsProperties.Text) { emptyList() } + config.getOrElse(SemanticsProperties.ContentDescription) { emptyList() }.map(::AnnotatedString))
            .any { it.text == text }

    /** [read]'s value, once it gives one, the clock running (the call screen's sheets slide in and out; a call's first answer may take 20 s). */
    private fun <T : Any> waitFor(read: () -> T?): T {
        var value: T? = null
        repeat(4) { if (value == null) idleUntil { (value ?: read()).also { value = it } != null } }
        return value ?: throw AssertionError("timed out")
    }

    /** Taps the screen's enabled control that says [text] (or, for an icon of the call menu, is labelled [text] below it), once it shows. */
    private fun Activity.tap(text: String) {
        val node = waitFor {
            val nodes = nodes()
            nodes.firstOrNull { SemanticsActions.OnClick in it.config && SemanticsProperties.Disabled !in it.config && it.says(text) }
                ?: nodes.buttonAbove(text)?.takeIf { SemanticsProperties.Disabled !in it.config }
        }
        node.config[SemanticsActions.OnClick].action!!()
    }

    /**
     * Types [number] into the keypad sheet and presses its main button (an icon, labelled below it): the lowest button of the
     * middle column (the tests that dial run on a tall screen, where the sheet shows in full).
     */
    private fun Activity.dial(number: String) {
        val field = waitFor { nodes().firstOrNull { SemanticsActions.SetText in it.config } }
        field.config[SemanticsActions.SetText].action!!(AnnotatedString(number))
        waitFor { nodes().firstOrNull { it.config.getOrElse(SemanticsProperties.EditableText) { AnnotatedString("") }.text.isNotEmpty() } }
        val middle = nodes().first().boundsInRoot.center.x
        val button = nodes().filter { SemanticsActions.OnClick in it.config && it.boundsInRoot.height < 100f && kotlin.math.abs(it.boundsInRoot.center.x - middle) < 8f }.maxBy { it.boundsInRoot.bottom }
        button.config[SemanticsActions.OnClick].action!!()
    }

    @Config(qualifiers = "h1400dp")
    @Test fun transferringTheCallToANumber() {
        val (screen, calls) = callScreenOnACallToBea("pho7@harbor.test")
        try {
            screen.tap("Transfer")
            screen.tap("Cold transfer")
            screen.dial("5554446666")

            val call = waitFor { server.data.calls.voiceCalls.firstOrNull { it.transfers.isNotEmpty() } }
            assertEquals("5554446666" to false, call.transfers.single().let { it.to to it.warm })
            waitFor { screen.nodes().firstOrNull { it.says("Call transferred") } }
        } finally {
            calls.destroy()
        }
    }

    @Config(qualifiers = "h1400dp")
    @Test fun addingASecondCallAndMergingIt() {
        val (screen, calls) = callScreenOnACallToBea("pho8@harbor.test")
        try {
            screen.tap("Add call")
            screen.dial("5557778888")
            waitFor { GlobalCallGroups.currentCallGroups().onGoingGroups.firstOrNull { it.groupState is CallDetails.MergeTarget } }
            val call = server.data.calls.voiceCalls.single { it.deviceCallSid != null && it.groups.any { group -> group.displayName == "5557778888" } }
            assertTrue(call.groups.single { it.type == "MAIN" }.onHold)

            screen.tap("Merge calls")
            waitFor { screen.nodes().firstOrNull { it.says("Call merged") } }
            assertEquals(listOf("+15552223333", "5557778888"), call.groups.single().legs.filter { it.type == "PHONE" && it.active }.map { it.number })
            assertTrue(GlobalCallGroups.currentCallGroups().onGoingGroups.none { it.groupState is CallDetails.MergeTarget && it.callData.groupSessionState != CallConnectionState.FINISHED })
            // The merged call's card stays, ended: its Merge calls and End this call take no tap.
            waitFor { listOf("Merge calls", "End this call").map { screen.nodes().buttonAbove(it) }.takeIf { buttons -> buttons.all { it != null && SemanticsProperties.Disabled in it.config } } }
            // Nor do its Hold, Mute and End call (its card's come first); the live call's do.
            waitFor { screen.nodes().takeIf { nodes -> listOf("Hold", "Mute", "End call").all { label -> nodes.filter { SemanticsActions.OnClick in it.config && it.says(label) }.map { SemanticsProperties.Disabled in it.config } == listOf(true, false) } } }
        } finally {
            calls.destroy()
        }
    }

    @Config(qualifiers = "h1400dp")
    @Test fun transferringTheCallAfterTalkingToTheNumberFirst() {
        val (screen, calls) = callScreenOnACallToBea("pho9@harbor.test")
        try {
            screen.tap("Transfer")
            screen.tap("Warm transfer")
            screen.dial("5553335555")
            waitFor { GlobalCallGroups.currentCallGroups().onGoingGroups.firstOrNull { it.groupState is CallDetails.CallIdentity } }
            val transfer = server.data.calls.voiceCalls.single { it.transfers.any { transfer -> transfer.to == "5553335555" } }.transfers.single()
            assertEquals("PENDING", transfer.state)

            screen.tap("Complete transfer")
            waitFor { screen.nodes().firstOrNull { it.says("Call transferred") } }
            assertEquals("COMPLETED", transfer.state)
            assertTrue(GlobalCallGroups.currentCallGroups().onGoingGroups.none { it.groupState is CallDetails.CallIdentity && it.callData.groupSessionState != CallConnectionState.FINISHED })
        } finally {
            calls.destroy()
        }
    }

    /** Completing a warm transfer the server no longer holds (ended elsewhere) shows the server's reason. */
    @Config(qualifiers = "h1400dp")
    @Test fun completingAWarmTransferTheServerRefusesShowsWhy() {
        val (screen, calls) = callScreenOnACallToBea("pho15@harbor.test")
        try {
            screen.tap("Transfer")
            screen.tap("Warm transfer")
            screen.dial("5553337777")
            val transfer = waitFor { server.data.calls.voiceCalls.firstOrNull { it.transfers.any { transfer -> transfer.to == "5553337777" } } }.transfers.single()
            waitFor { screen.nodes().firstOrNull { it.says("Complete transfer") } }
            transfer.state = "CANCELED"

            screen.tap("Complete transfer")
            waitFor { screen.nodes().firstOrNull { it.says("The call is not being transferred") } }
        } finally {
            calls.destroy()
        }
    }

    /** After a warm transfer is cancelled, a second one (number typed, Place call) reaches the server. */
    @Config(qualifiers = "h1400dp")
    @Test fun transferringAgainAfterCancellingAWarmTransfer() {
        val (screen, calls) = callScreenOnACallToBea("pho13@harbor.test")
        try {
            screen.tap("Transfer")
            screen.tap("Warm transfer")
            screen.dial("5553336666")
            val call = waitFor { server.data.calls.voiceCalls.firstOrNull { it.transfers.any { transfer -> transfer.to == "5553336666" } } }
            // The transfer's call shows and the keypad sheet has closed (its scrim gone).
            waitFor { screen.nodes().takeIf { nodes -> nodes.any { it.says("Cancel transfer") } && nodes.none { it.says("Close sheet") } } }
            screen.tap("Cancel transfer")
            waitFor { screen.nodes().firstOrNull { it.says("Transfer canceled") } }

            // The cancelled transfer's call stays shown, ended, under the live one; Transfer is the live call's. Its
            // sheet replaces the closed keypad's (whose title also says Warm transfer).
            screen.tap("Transfer")
            waitFor { screen.nodes().firstOrNull { it.says("Cold transfer") } }
            screen.tap("Warm transfer")
            screen.dial("5556660000")
            assertEquals("CANCELED" to "PENDING", call.transfers.first().state to waitFor { call.transfers.firstOrNull { it.to == "5556660000" } }.state)
        } finally {
            calls.destroy()
        }
    }

    /**
     * Taps the signal bars (their description tells the level) of the newest of the call screen's [groups] expanded groups, once
     * all show; they open its call-quality sheet.
     */
    private fun Activity.tapTheSignal(groups: Int = 1) {
        val signal = waitFor {
            nodes().filter { node ->
                SemanticsActions.OnClick in node.config && node.config.getOrElse(SemanticsProperties.ContentDescription) { emptyList() }.any { it.startsWith("Signal strength") }
            }.takeIf { it.size >= groups }?.last()
        }
        signal.config[SemanticsActions.OnClick].action!!()
    }

    @Config(qualifiers = "h1400dp")
    @Test fun checkingTheCallsQualityWhileItsStatsReachTheServer() {
        val (screen, calls) = callScreenOnACallToBea("pho10@harbor.test")
        try {
            screen.tapTheSignal()
            waitFor { screen.nodes().firstOrNull { it.says("Good connection") } }
            waitFor { screen.nodes().firstOrNull { it.says("Your connection is good, so the other person should hear you clearly.") } }

            // The call's stats (its audio tracks, every 2 s) go to the server while it lasts.
            val call = server.data.calls.voiceCalls.last()
            val stats = waitFor { networkUp(); call.qualityStats.firstOrNull { it.inputs("localAudioTrackStats").isNotEmpty() } }
            assertEquals(call.deviceCallSid, stats.string("callSID"))

            // The sheet's Rate call opens the rating of this device's leg of the call.
            screen.tap("Rate call")
            val rate = waitFor { generateSequence { shadowOf(screen).nextStartedActivity }.firstOrNull { it.component?.className == RateResourceActivity::class.java.name } }
            assertEquals(call.deviceCallSid, rate.getStringExtra("resourceId"))
        } finally {
            calls.destroy()
        }
    }

    /**
     * The call screen shows the call active (as the server has it), its Mute mutes the call, its keypad sends the keys
     * pressed as digits, its audio item routes the call to the speaker, its Hold holds the call on the server, and its End call ends it.
     */
    @Config(qualifiers = "h1400dp")
    @Test fun mutingAndEndingTheCall() {
        val (screen, calls) = callScreenOnACallToBea("pho4@harbor.test")
        try {
            val call = server.data.calls.voiceCalls.last()
            fun group() = GlobalCallGroups.currentCallGroups().onGoingGroups.firstOrNull { it.twilioSid == call.deviceCallSid }
            waitFor { screen.nodes().firstOrNull { it.says("Active") } }
            screen.tap("Mute")
            waitFor { screen.nodes().firstOrNull { it.says("Unmute") } }
            assertTrue(group()!!.callData.isMuted)

            screen.tap("Keypad")
            screen.pressKeys("42")
            assertEquals("42", com.twilio.voice.Voice.callsForTest().single { it.sid == call.deviceCallSid }.sentDigits)
            // The audio item lists the outputs (the device offers its earpiece and speaker for calls); Speaker, tapped, takes the audio.
            val audio = calls.get().getSystemService(AudioManager::class.java)
            shadowOf(audio).setAvailableCommunicationDevices(
                listOf(AudioDeviceInfo.TYPE_BUILTIN_EARPIECE, AudioDeviceInfo.TYPE_BUILTIN_SPEAKER).map { AudioDeviceInfoBuilder.newBuilder().setType(it).build() },
            )
            screen.tap("Audio")
            waitFor { ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.window?.decorView?.allViews?.filterIsInstance<TextView>()?.firstOrNull { it.text == "Speaker" } }.performClick()
            waitFor { screen.nodes().firstOrNull { it.says("Speaker") } }
            assertTrue(audio.isSpeakerphoneOn)
            assertEquals(AudioDeviceInfo.TYPE_BUILTIN_SPEAKER, audio.communicationDevice?.type)

            screen.tap("Hold")
            waitFor { call.groups.single().onHold.takeIf { it } }
            waitFor { screen.nodes().firstOrNull { it.says("On hold") } }
            screen.tap("End call")
            waitFor { (group()?.callData?.groupSessionState != CallConnectionState.CONNECTED).takeIf { it } }
        } finally {
            calls.destroy()
        }
    }

    @OptIn(androidx.compose.ui.ExperimentalComposeUiApi::class)
    private fun Dialog.nodes(): List<SemanticsNode> = window!!.decorView.allViews.filterIsInstance<ViewRootForTest>()
        .onEach { it.measureAndLayoutForTest() }.flatMap { it.semanticsOwner.getAllSemanticsNodes(true) }.toList()

    /** The Compose nodes of the dialogs and sheets that show. */
    private fun shownDialogNodes() = ShadowDialog.getShownDialogs().filter { it.isShowing }.flatMap { it.nodes() }

    /** The button right above the label [text] (a keypad's main button is an icon with its label under it). */
    private fun List<SemanticsNode>.buttonAbove(text: String): SemanticsNode? {
        val index = indexOfFirst { it.says(text) }.takeIf { it >= 0 } ?: return null
        val label = this[index].boundsInWindow
        // Of buttons in the same place (the call screen's cards lie over each other), the label's own: the nearest before it.
        return withIndex().filter { (_, it) -> SemanticsActions.OnClick in it.config && it.boundsInWindow.bottom <= label.top + 1f && label.center.x in it.boundsInWindow.left..it.boundsInWindow.right }
            .maxWithOrNull(compareBy({ it.value.boundsInWindow.bottom }, { if (it.index < index) it.index else -1 }))?.value
    }

    /** Presses the keypad's keys for [digits] as a finger does: each key down, held a moment (a key types as it is pressed), then up. */
    @OptIn(androidx.compose.ui.ExperimentalComposeUiApi::class)
    private fun Activity.pressKeys(digits: String) {
        for (digit in digits) {
            val (root, key) = waitFor {
                window.decorView.allViews.filterIsInstance<ViewRootForTest>().onEach { it.measureAndLayoutForTest() }.firstNotNullOfOrNull { root ->
                    root.semanticsOwner.getAllSemanticsNodes(true).firstOrNull { it.config.getOrNull(SemanticsProperties.Role) == Role.Button && it.says("$digit") }?.let { root to it }
                }
            }
            val at = key.boundsInRoot.center
            val down = SystemClock.uptimeMillis()
            root.view.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, at.x, at.y, 0))
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
            root.view.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, at.x, at.y, 0))
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        }
        waitFor { nodes().firstOrNull { it.config.getOrNull(SemanticsProperties.EditableText)?.text?.filter(Char::isDigit) == digits } }
    }

    /** A call is rated by its SID, which the screen has once the server answered for the call: here a second call the device dials, then hangs up. */
    @Config(qualifiers = "h1400dp")
    @Test fun ratingACallAfterHangingUp() {
        val (screen, calls) = callScreenOnACallToBea("pho11@harbor.test")
        try {
            screen.tap("Add call")
            screen.dial("5556667777")
            waitFor { GlobalCallGroups.currentCallGroups().onGoingGroups.firstOrNull { it.groupState is CallDetails.MergeTarget } }
            // The call waits on hold as a bar (as the server has it), the second call in full.
            waitFor { GlobalCallGroups.currentCallGroups().onGoingGroups.firstOrNull { it.groupState !is CallDetails.MergeTarget && it.callData.groupViewMode == com.zalrelin.messenger.audioCall.ExpansionState.MINIMIZED } }
            screen.tapTheSignal()
            screen.tap("End this call")
            waitFor { GlobalCallGroups.currentCallGroups().onGoingGroups.firstOrNull { it.groupState is CallDetails.MergeTarget && it.callData.groupSessionState == CallConnectionState.FINISHED } }
            screen.tap("Rate call")

            // The screens started so far (each read of the shadow takes the next one).
            val started = mutableListOf<Intent>()
            val rate = waitFor {
                started += generateSequence { shadowOf(screen).nextStartedActivity }
                started.firstOrNull { it.component?.className == RateResourceActivity::class.java.name }
            }
            launch(RateResourceActivity::class.java, rate)
            val dialog = waitFor { ShadowDialog.getLatestDialog()?.takeIf { it.isShowing } }
            for (text in listOf("4 stars", "Submit")) {
                val node = waitFor { dialog.nodes().firstOrNull { SemanticsActions.OnClick in it.config && SemanticsProperties.Disabled !in it.config && it.says(text) } }
                node.config[SemanticsActions.OnClick].action!!()
            }
            val call = server.data.calls.voiceCalls.last()
            val rating = waitFor { networkUp(); server.data.calls.ratings.firstOrNull { it.resourceId == call.deviceCallSid } }
            assertEquals(4 to "VOIP_CALL", rating.rating to rating.resourceType)
        } finally {
            ShadowDialog.getLatestDialog()?.dismiss()
            calls.destroy()
        }
    }
}
