package com.zalrelin.messenger

import android.content.Context
import android.content.Intent
import android.os.Looper
import android.view.View
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.core.view.allViews
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.zalrelin.messenger.inbox.fragments
import androidx.test.core.app.ApplicationProvider
import com.zalrelin.messenger.inbox.closeScreens
import com.zalrelin.messenger.inbox.launch
import com.zalrelin.messenger.stubs.server.Organization
import com.zalrelin.messenger.stubs.server.StubServer
import org.junit.After
import org.junit.Before
import org.junit.BeforeClass
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import java.time.Duration

/**
 * Test base for screens a signed-in provider opens: one stand-in server, and each test
 * signs the admin of a new clinic in (SignIn.kt) before it opens its screen from the intent the app builds.
 */
abstract class SignedInScreen {
    companion object {
        /** One server for all these tests (the app's clients may outlive a test class). */
        val server: StubServer by lazy { StubServer.start() }
        private var signIns = 0

        /** Before the application starts: its clients read the server's address when they are built. */
        @BeforeClass @JvmStatic fun pointAppAtServer() {
            System.setProperty("messenger.server.url", server.url)
        }
    }

    lateinit var clinic: Organization
    val context: Context get() = ApplicationProvider.getApplicationContext()

    /** Frames come only as the tests' waits advance the clock (a running animation would otherwise keep the looper busy). */
    @Before fun pauseFrames() = ShadowChoreographer.setPaused(true)

    @Before fun signIn() {
        val email = "admin${++signIns}@harbor.test"
        clinic = server.signInProvider(email)
        await { Session.getAccountId() == server.data.accounts.first { it.email == email }.id }
    }

    @After fun closeTheScreens() = closeScreens()

    inline fun <reified A : FragmentActivity> open(intent: Intent): A = launch(A::class.java, intent)

    /**
     * The screen's fragment of type [F], once shown: waits as [await] does, letting frames run (with frames paused, a
     * fragment a screen replaces itself with, on a transition, never came with Screens.kt's wait, which stands the clock).
     */
    inline fun <reified F : Fragment> FragmentActivity.fragment(): F {
        await { fragments().any { it is F } }
        return fragments().filterIsInstance<F>().first()
    }

    /**
     * The Compose node under [root] whose texts include [text] and that takes a tap, once the roots have measured and laid out
     * what changed (as Compose's own test rule has them do: a screen shown after the first one left its lazy list unmeasured here).
     */
    @OptIn(androidx.compose.ui.ExperimentalComposeUiApi::class)
    fun tappable(root: View, text: String): SemanticsNode? = root.allViews.filterIsInstance<ViewRootForTest>()
        .onEach { it.measureAndLayoutForTest() }.flatMap { it.semanticsOwner.getAllSemanticsNodes(true) }
        .firstOrNull { node -> SemanticsActions.OnClick in node.config && node.config.getOrElse(SemanticsProperties.Text) { emptyList() }.any { it.text == text } }

    /** Runs the main looper until [done] holds (the server answers on its own threads). */
    fun await(done: () -> Boolean) {
        within {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16))
            if (done()) Unit else null.also { Thread.sleep(25) }
        }
    }
}
