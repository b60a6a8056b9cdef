package com.zalrelin.messenger.status

import com.zalrelin.messenger.freshInstall
import android.Manifest
import android.content.Intent
import androidx.lifecycle.ViewModelProvider
import com.zalrelin.messenger.R
import com.zalrelin.messenger.Session
import com.zalrelin.messenger.idleUntil
import com.zalrelin.messenger.signInProvider
import com.zalrelin.messenger.stubs.server.StubServer
import com.zalrelin.messenger.ui.FrameActivity
import com.zalrelin.messenger.utils.IntentFactory
import com.zalrelin.messenger.utils.NavigationIntents
import com.zalrelin.messenger.inbox.closeScreens
import com.zalrelin.messenger.inbox.control
import com.zalrelin.messenger.inbox.launch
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
import com.zalrelin.messenger.referral.ViewModel as ReferralViewModel

/** Issue 25: the app's status screen, the referral link and the agreements, opened as the settings rows open them. */
@RunWith(RobolectricTestRunner::class)
class StatusJobsTest {
    companion object {
        private lateinit var server: StubServer

        @BeforeClass @JvmStatic fun startServer() {
            server = StubServer.start()
            System.setProperty("messenger.server.url", server.url)
        }

        @AfterClass @JvmStatic fun stopServer() = server.stop()
    }

    /** The session of an earlier test outlives its Application; each test starts signed out. */
    @Before fun signOut() = freshInstall()

    @After fun closeTheScreens() = closeScreens()

    @Test fun statusShowsAPermissionGrantedInSystemSettings() {
        server.signInProvider("una@harbor.test")
        val app = RuntimeEnvironment.getApplication()
        val screen = control(FrameActivity::class.java, NavigationIntents.createAppStatusIntent(app))
        val viewModel = ViewModelProvider(screen.get())[ViewModel::class.java]
        assertFalse(viewModel.screenState.value.microphonePermissionsGranted)

        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO, Manifest.permission.FOREGROUND_SERVICE_MICROPHONE)
        screen.pause().resume()
        assertTrue(viewModel.screenState.value.microphonePermissionsGranted)
    }

    @Test fun referralScreenShowsMyLink() {
        server.signInProvider("ron@harbor.test")
        val account = server.data.accountByEmail("ron@harbor.test")!!.apply { allowReferrals = true }
        val screen = launch(FrameActivity::class.java,
            NavigationIntents.createReferralProgramIntent(RuntimeEnvironment.getApplication()))
        val viewModel = ViewModelProvider(screen)[ReferralViewModel::class.java]
        idleUntil { viewModel.screenState.value.initialized }
        assertEquals("${server.url}/referral/${account.id}", viewModel.screenState.value.referralMetadata.referralURL)
        assertTrue(viewModel.screenState.value.referralMetadata.allowReferrals)
    }

    @Test fun agreementsOpenTheProvidersTerms() {
        server.signInProvider("amy@harbor.test")
        val app = RuntimeEnvironment.getApplication()
        val screen = launch(FrameActivity::class.java, IntentFactory.agreementsIntent(app))
        screen.findViewById<android.view.View>(R.id.subtitle).performClick()
        val opened = shadowOf(screen).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, opened.action)
        assertEquals(app.getString(R.string.terms_conditions_providers_url), opened.dataString)
    }
}
