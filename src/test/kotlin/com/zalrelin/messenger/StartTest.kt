package com.zalrelin.messenger

import android.content.Intent
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import app.binding.SignInBinding
import com.zalrelin.messenger.login.LoginActivity
import com.zalrelin.messenger.utils.IntentFactory
import org.robolectric.RuntimeEnvironment
import com.zalrelin.messenger.nux.CreateAccountActivity
import com.zalrelin.messenger.stubs.server.StubServer
import com.zalrelin.messenger.ui.MainActivity
import com.zalrelin.messenger.main.provider.ProviderMainActivityDelegate
import com.zalrelin.messenger.inbox.closeScreens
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
import org.robolectric.Shadows.shadowOf

/**
 * The program's start: the launcher activity sends a first run to the welcome screen, and shows a
 * provider who signed in (through the sign-in screen's own view model) the inbox with the bottom navigation.
 */
@RunWith(RobolectricTestRunner::class)
class StartTest {
    companion object {
        private lateinit var server: StubServer

        @BeforeClass @JvmStatic fun startServer() {
            server = StubServer.start()
            System.setProperty("messenger.server.url", server.url)
        }

        @AfterClass @JvmStatic fun stopServer() = server.stop()
    }

    /** The session of an earlier test outlives its Application; each test starts as a fresh install. */
    @Before fun signOut() = freshInstall()

    @After fun closeTheScreens() = closeScreens()

    private fun launch() = launch(MainActivity::class.java, Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER))

    @Test fun firstRunShowsWelcome() {
        val main = launch()
        assertTrue(main.isFinishing)
        assertEquals(CreateAccountActivity::class.java.name, shadowOf(main).nextStartedActivity.component?.className)
    }

    @Test fun signedInProviderSeesInbox() {
        server.signInProvider()

        val main = launch()
        assertFalse(main.isFinishing)
        assertTrue(Session.createHomeFragment(main) is ProviderMainActivityDelegate)
        assertTrue(main.findViewById<android.view.View>(R.id.bottom_navigation) != null)
    }

    /** The sign-in screen that the welcome screen leads to inflates its layout through the app's data binding. */
    @Test fun signInScreenShowsItsBoundValues() {
        val login = launch(LoginActivity::class.java, IntentFactory.loginIntent(RuntimeEnvironment.getApplication(), false))
        val rememberMe = login.findViewById<TextView>(R.id.rememberMe)
        idleUntil { rememberMe.text.isNotEmpty() }
        assertTrue(DataBindingUtil.findBinding<ViewDataBinding>(rememberMe) is SignInBinding)
        assertEquals(ServerUrls.getApiBaseUrl(), rememberMe.text.toString())
    }
}
