/*
 * Drives the signed-in app under Robolectric, taps Settings rows and checks the screen, intent,
 * permission request or server record that each tap produces. The companion starts one StubServer
 * for the whole class and sets its url in the messenger.server.url system property before any test
 * runs. Each test resets the session, signs a provider in on the server, builds the home with
 * home(), and has its screens closed afterwards. The server's data lasts across tests, so each
 * test signs in with its own email and looks up only its own account.
 */
package com.zalrelin.messenger.status

import com.zalrelin.messenger.freshInstall
import android.Manifest
import android.content.Intent
import androidx.lifecycle.ViewModelProvider
import android.widget.TextView
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import android.content.pm.PackageManager
import androidx.core.view.allViews
import com.zalrelin.messenger.R
import com.zalrelin.messenger.composeNode
import com.zalrelin.messenger.home
import com.zalrelin.messenger.nextScreen
import com.zalrelin.messenger.settingsRow
import com.zalrelin.messenger.signInProvider
import com.zalrelin.messenger.stubs.server.StubServer
import com.zalrelin.messenger.inbox.closeScreens
import com.zalrelin.messenger.inbox.launch
import com.zalrelin.messenger.inbox.await
import com.zalrelin.messenger.inbox.networkUp
import org.rm3l.maoni.ui.MaoniActivity
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The app's status screen, the referral link, the agreements, help and feedback, opened as the settings rows open them. */
@RunWith(RobolectricTestRunner::class)
class StatusJobsTest {
    companion object {
        /**
         * Shared by every test in the class and assigned in startServer, so it must not be read
         * before the class setup has run.
         */
        private lateinit var server: StubServer

        @BeforeClass @JvmStatic fun startServer() {
            server = StubServer.start()
            // This is a JVM-wide property. The support test clears it around one tap and then sets
            // it back to this url.
            System.setProperty("messenger.server.url", server.url)
        }

        /**
         * Runs once, after the last test, so every test talks to the same running server.
         */
        @AfterClass @JvmStatic fun stopServer() = server.stop()
    }

    /** The session of an earlier test outlives its Application; each test starts signed out. */
    @Before fun signOut() = freshInstall()

    /**
     * Runs after each test, even a failed one, so a screen left open cannot affect the next test.
     */
    @After fun closeTheScreens() = closeScreens()

    /** The status screen's microphone row asks for the permission with its Fix button; allowed, the screen has it granted. */
    @Test fun statusFixesTheMicrophonePermission() {
        server.signInProvider("una@harbor.test")
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(Manifest.permission.FOREGROUND_SERVICE_MICROPHONE) // granted at install: the app declares it
        val main = home()
        main.settingsRow(R.string.app_status).performClick()
        val screen = main.nextScreen()
        // ViewModelProvider on the activity returns the instance stored in that activity's
        // ViewModelStore, so this reads the screen's own state rather than a new copy.
        val viewModel = ViewModelProvider(screen)[ViewModel::class.java]
        // RECORD_AUDIO has not been granted yet, so the state starts as not granted.
        assertFalse(viewModel.screenState.value.microphonePermissionsGranted)

        val row = composeNode(app.getString(R.string.microphone_permission))
        // Nodes without a Text property give an empty list instead of throwing. first throws if no
        // child shows the Fix label. Calling the OnClick action stands in for a tap, and !! fails
        // if the action carries no lambda.
        row.children.first { app.getString(R.string.fix) in it.config.getOrElse(SemanticsProperties.Text) { emptyList() }.map { text -> text.text } }
            .config[SemanticsActions.OnClick].action!!()
        // Robolectric records the activity's most recent requestPermissions call. Comparing the
        // whole list checks that only RECORD_AUDIO was requested.
        val asked = shadowOf(screen).lastRequestedPermission
        assertEquals(listOf(Manifest.permission.RECORD_AUDIO), asked.requestedPermissions.toList())
        // The user allows it in the system's prompt, which answers the screen.
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO)
        // Returns the recorded request code and permissions with a granted result. The grant just
        // above makes a later permission check agree with this answer.
        screen.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, intArrayOf(PackageManager.PERMISSION_GRANTED))
        assertTrue(viewModel.screenState.value.microphonePermissionsGranted)
    }

    /**
     * allowReferrals is set on the server's account before the screen opens, so the screen can
     * offer the link.
     */
    @Test fun referralScreenShowsMyLink() {
        server.signInProvider("ron@harbor.test")
        val account = server.data.accountByEmail("ron@harbor.test")!!.apply { allowReferrals = true }
        val main = home()
        main.settingsRow(R.string.referral_program).performClick()
        main.nextScreen()
        // The link is built from the server url and the account id, so finding a node with exactly
        // this text proves both values came from the server.
        composeNode("${server.url}/referral/${account.id}", SemanticsProperties.Text)
    }

    @Test fun agreementsOpenTheProvidersTerms() {
        server.signInProvider("amy@harbor.test")
        val app = RuntimeEnvironment.getApplication()
        val main = home()
        main.settingsRow(R.string.agreements).performClick()
        val screen = main.nextScreen()
        // The help text names the organization's agreements link.
        val help = app.getString(R.string.agreements_help, "${server.url}/legal/agreements")
        // Walks every view under the window's decor view. The expected string is formatted with
        // this server's url, so a match shows the link text came from the server.
        assertTrue(screen.window.decorView.allViews.any { it is TextView && it.text.toString() == help })
        // The subtitle opens the app's own providers' terms resource, not the server link shown in
        // the help text.
        screen.findViewById<android.view.View>(R.id.subtitle).performClick()
        val opened = shadowOf(screen).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, opened.action)
        assertEquals(app.getString(R.string.terms_conditions_providers_url), opened.dataString)
    }

    @Test fun helpCenterAndSupportOpenFromSettings() {
        val clinic = server.signInProvider("hal@harbor.test")
        val app = RuntimeEnvironment.getApplication()
        val main = home()

        main.settingsRow(R.string.help_center).performClick()
        val help = shadowOf(main).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, help.action)
        assertEquals(app.getString(R.string.knowledge_center_url), help.dataString)

        // Support is the clinic's support thread. The row opens the web host's support link, which routes on the deep-link domain:
        // the tap runs with the web host the app ships with, not the stand-in server that the setting puts there.
        val support = main.settingsRow(R.string.contact_support)
        // Clearing the property makes this one tap use the web host the app ships with.
        System.clearProperty("messenger.server.url")
        // The finally block puts the url back even if the click throws, so later taps and tests
        // still reach the server.
        try { support.performClick() } finally { System.setProperty("messenger.server.url", server.url) }
        val conversation = main.nextScreen()
        // supportThreadId!! requires the clinic to have a support thread, and getValue throws if
        // the server has no thread under that id.
        val title = server.data.title(server.data.threads.getValue(clinic.supportThreadId!!))
        // Polls until the conversation screen shows a TextView whose text equals the thread's
        // title.
        await { conversation.window.decorView.allViews.firstOrNull { it is TextView && it.text.toString() == title } }
    }

    @Test fun feedbackFromSettingsReachesTheServer() {
        server.signInProvider("fay@harbor.test")
        val app = RuntimeEnvironment.getApplication()
        val main = home()

        main.settingsRow(R.string.send_feedback).performClick()
        // Robolectric only records the activity the row started, so launch runs MaoniActivity with
        // that recorded intent.
        val form = launch(MaoniActivity::class.java, shadowOf(main).nextStartedActivity)
        form.findViewById<android.widget.RatingBar>(R.id.ratingBar).rating = 2f
        form.findViewById<android.widget.EditText>(R.id.maoni_content).setText("Calls drop on wifi")
        form.findViewById<android.view.View>(R.id.maoni_fab).performClick()

        val account = server.data.accountByEmail("fay@harbor.test")!!
        // Each retry first calls networkUp, then takes this account's first feedback entry. await
        // keeps trying until the entry exists.
        val sent = await { networkUp(); server.data.feedback.firstOrNull { it.accountId == account.id } }
        // The Float rating of 2f compares as the Double 2.0 with a delta of 0.
        assertEquals(2.0, sent.rating, 0.0)
        assertEquals("Calls drop on wifi", sent.comment)
        assertFalse(sent.fromUser)
    }
}
