/*
 * Robolectric tests that act on the signed-in app's screens or call its push service directly,
 * then poll with await until a stub server's recorded data or the next started activity shows the
 * result. Each test seeds the server's data as needed, opens a screen through a helper, and drives
 * it by tapping views, Compose semantics nodes or toolbar menu items. The push tests build a
 * RemoteMessage from a Bundle and pass it to FcmListenerService, which has no screen in front of
 * it. Several waits call networkUp() on each poll before reading the server's data.
 */
package com.zalrelin.messenger.numberBlocking

import androidx.lifecycle.ViewModelProvider
import com.zalrelin.messenger.SignedInScreen
import android.widget.TextView
import androidx.compose.ui.semantics.SemanticsActions
import com.zalrelin.messenger.billing.nodes
import com.zalrelin.messenger.billing.phoneSmsScreen
import com.zalrelin.messenger.billing.settingsScreen
import com.zalrelin.messenger.billing.scrollDown
import com.zalrelin.messenger.billing.shows
import com.zalrelin.messenger.billing.tap
import com.zalrelin.messenger.billing.type
import com.zalrelin.messenger.stubs.server.addPracticeLink
import com.zalrelin.messenger.ui.FrameActivity
import android.app.Notification
import android.app.NotificationManager
import android.content.Intent
import android.os.Bundle
import com.google.firebase.messaging.RemoteMessage
import com.zalrelin.messenger.conversation.provider.ConversationActivity
import com.zalrelin.messenger.notification.FcmListenerService
import com.zalrelin.messenger.stubs.server.ThreadType
import com.zalrelin.messenger.stubs.server.start
import com.zalrelin.messenger.stubs.server.addVideoCall
import com.zalrelin.messenger.videoCall.IncomingVideoCallActivity
import com.zalrelin.messenger.inbox.networkUp
import org.robolectric.Robolectric
import android.view.View
import com.zalrelin.messenger.ui.MainActivity
import com.zalrelin.messenger.R
import com.zalrelin.messenger.Session
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import androidx.appcompat.widget.Toolbar
import androidx.core.view.allViews
import com.zalrelin.messenger.practiceLinks.PracticeLinksFragment
import com.zalrelin.messenger.practiceLinks.configuration.PracticeLinkConfiguration
import com.zalrelin.messenger.practiceLinks.configuration.ViewModel as LinkConfigurationViewModel

/** Notifications, number blocking and practice links, from the screens the settings open. */
@RunWith(RobolectricTestRunner::class)
@org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE) // the blocked numbers screen draws vector icons, which need real bitmaps
class NotificationsBlockingLinksJobsTest : SignedInScreen() {
    /**
     * Adds a practice link on the clinic, owned by the first entity that belongs to it; the third
     * argument ends in the clinic's id, and practiceLinksListed looks for that ending in the shown
     * address, while clinicLinkShared checks that the shared text ends in the returned link's
     * token.
     */
    private fun addFrontDeskLink() =
        server.data.addPracticeLink(clinic, server.data.entities.values.first { it.organizationId == clinic.id }, "harbor-${clinic.id}", "Front desk")

    @Test fun practiceLinksListed() {
        addFrontDeskLink()
        val screen = settingsScreen(R.string.secure_messaging)
        await { screen.window.decorView.allViews.any { it is TextView && it.text.toString() == "Front desk" } }
        // Under the label, the link's address as it is, not the row's list key.
        val address = screen.window.decorView.allViews.filterIsInstance<TextView>().map { it.text.toString() }.first { it.endsWith("/harbor-${clinic.id}") }
        // The address is passed as the failure message, so a failing run shows what text was
        // found.
        assertTrue(address, address.startsWith("http"))
    }

    @Test fun deviceNotificationStateReported() {
        // Only MainActivity is opened; the test then waits until the server holds true under the
        // signed-in entity's id for the key areNotificationsEnabled.
        open<MainActivity>(Intent(context, MainActivity::class.java))
        await { server.data.settingsData.notificationReports[Session.getEntityId()]?.get("areNotificationsEnabled") == true }
    }

    /** The blocked numbers' add button, the number typed, and the block button. */
    @Test fun numberBlocked() {
        val screen = phoneSmsScreen(R.string.blocked_numbers)
        val root = screen.window.decorView
        tap(root, context.getString(R.string.add_blocked_phone_number))
        type(root, context.getString(R.string.phone_number), "4155550123")
        tap(root, context.getString(R.string.block_phone_number))
        // The check uses endsWith, so it passes whatever the stored value holds before the ten
        // typed digits, and it only counts blocked numbers on the clinic.
        await { server.data.contacts.blocked.any { it.organizationId == clinic.id && it.value.endsWith("4155550123") } }
    }

    /** The internal notes' switch, at the end of the notification settings. */
    @Test fun internalNoteAlertsTurnedOff() {
        val root = settingsScreen(R.string.notifications).window.decorView
        // Scrolling needs a node that supports ScrollBy and the loading text gone, so that
        // scrollDown acts on the loaded settings list.
        await { nodes(root).any { SemanticsActions.ScrollBy in it.config } && !shows(root, context.getString(R.string.loading)) }
        scrollDown(root)
        tap(root, context.getString(R.string.notify_internal_message_title))
        // The test waits for false, the value the switch's tap should leave on the server.
        await { server.data.setting(Session.getEntityId(), "notify_of_internal_message", "") == false }
    }

    @Test fun practiceLinkCreated() {
        val screen = settingsScreen(R.string.secure_messaging)
        // The first Toolbar in a fragment's view; its menu actions run through
        // performIdentifierAction instead of clicking a view.
        val toolbar = { fragment: androidx.fragment.app.Fragment -> fragment.requireView().allViews.filterIsInstance<Toolbar>().first() }
        toolbar(screen.fragment<PracticeLinksFragment>()).menu.performIdentifierAction(R.id.plus, 0)
        val configuration = screen.fragment<PracticeLinkConfiguration>()
        // A new link is owned by the organization itself, whose entity the organization lists.
        await { configuration.view != null && ViewModelProvider(configuration.requireParentFragment())[LinkConfigurationViewModel::class.java].editedPracticeLink.value != null }
        toolbar(configuration).menu.performIdentifierAction(R.id.save, 0)
        await { server.data.settingsData.practiceLinks.values.any { it.organizationId == clinic.id && it.ownerEntityId == clinic.id } }
    }

    @Test fun clinicLinkShared() {
        val link = addFrontDeskLink()
        val screen = settingsScreen(R.string.share_your_spruce_link)
        val share = ArrayList<View>()
        // findViewsWithText fills the list in place, and the await ends once it holds at least one
        // view.
        await { screen.window.decorView.findViewsWithText(share, context.getString(R.string.share_link), View.FIND_VIEWS_WITH_TEXT).let { share.isNotEmpty() } }
        // The text view need not be clickable itself, so the walk climbs from it through its
        // parents to the first view with a click listener and clicks that one.
        generateSequence(share.first()) { it.parent as? View }.first { it.hasOnClickListeners() }.performClick()
        val chooser = shadowOf(screen).nextStartedActivity
        // The started activity is a chooser whose EXTRA_INTENT is the share intent; its text must
        // end in the link's token.
        assertTrue(chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.getStringExtra(Intent.EXTRA_TEXT)!!.endsWith(link.token))
    }

    /** The push messages: a new message's push updates the organization's badge count and shows a notification, which opens its conversation. */
    @Test fun messagePushOpensTheConversation() {
        val me = server.data.entities.values.first { it.id == Session.getEntityId() }
        // The signed-in entity is a member of the thread, so the push concerns a thread it is in.
        val thread = server.data.addThread(clinic, ThreadType.SECURE, members = listOf(me))
        val message = server.data.addMessage(thread, server.data.addEntity(clinic, "Dee", "Park"), "Lab results are in")
        val push = Bundle().apply {
            mapOf("sender" to "baymax", "message" to message.text, "thread_id" to thread.id, "message_id" to message.id,
                "url" to "https://${context.getString(R.string.deeplink_domain)}/org/${clinic.id}/thread/${thread.id}/message/${message.id}")
                .forEach { (key, value) -> putString(key, value) }
        }
        Robolectric.setupService(FcmListenerService::class.java).onMessageReceived(RemoteMessage(push))
        // The badge count on the clinic goes from zero to one for this single message.
        await { networkUp(); Session.findOrganization(clinic.id)?.badgeCount == 1 }
        val notification = shadowOf(context.getSystemService(NotificationManager::class.java)).allNotifications
            .first { it.extras.getCharSequence(Notification.EXTRA_TEXT) == "Lab results are in" }
        // The notification's content intent is opened as the home screen would be opened by a tap.
        val home = open<MainActivity>(shadowOf(notification.contentIntent).savedIntent)
        // With no seed, the sequence reads started activities until one is null, and the wait ends
        // when one of them is the conversation screen.
        await { generateSequence { shadowOf(home).nextStartedActivity }.any { it.component?.className == ConversationActivity::class.java.name } }
    }

    /** The push messages: a new token from the push service is registered with the server for the account. */
    @Test fun newPushTokenRegistered() {
        Robolectric.setupService(FcmListenerService::class.java).onNewToken("token-${clinic.id}")
        // The token is registered under the signed-in account's id among the server's push
        // devices.
        await { networkUp(); server.data.start.pushDevices[Session.getAccountId()].orEmpty().any { it.token == "token-${clinic.id}" } }
    }

    /** The push messages: a call's push starts it ringing, on the incoming video call screen. */
    @Test fun callPushRings() {
        val me = server.data.entities.values.first { it.id == Session.getEntityId() }
        val call = server.data.addVideoCall(me, listOf(me))
        val push = Bundle().apply { putString("sender", "baymax"); putString("call_id", call.id) }
        Robolectric.setupService(FcmListenerService::class.java).onMessageReceived(RemoteMessage(push))
        // This is read with no await, so the ringing screen must be started within
        // onMessageReceived itself, from the application context.
        val ringing = shadowOf(context as android.app.Application).nextStartedActivity
        assertTrue(ringing.component?.className == IncomingVideoCallActivity::class.java.name && ringing.getStringExtra("call") == call.id)
    }
}
