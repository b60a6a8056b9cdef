package com.zalrelin.messenger.accountManagement

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import com.zalrelin.messenger.R
import com.zalrelin.messenger.domain.apollo.type.VerifyPasswordReason
import com.zalrelin.messenger.freshInstall
import com.zalrelin.messenger.idleUntil
import com.zalrelin.messenger.signInProvider
import com.zalrelin.messenger.stubs.server.ScheduledDeletion
import com.zalrelin.messenger.stubs.server.StubServer
import com.zalrelin.messenger.stubs.server.accountManagement
import com.zalrelin.messenger.utils.DeepLinkRouter
import com.zalrelin.messenger.utils.NavigationIntents
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The view model [T] of a screen the activity's navigation shows (each destination's store sits in its NavControllerViewModel). */
fun <T> NavHostActivity.findScreenViewModel(type: Class<T>): T? {
    val navStores = viewModelStore.keys().mapNotNull { viewModelStore[it] }.firstOrNull { it.javaClass.simpleName == "NavControllerViewModel" }
        ?: return null
    val stores = navStores.javaClass.getDeclaredField("viewModelStores").apply { isAccessible = true }.get(navStores) as Map<*, *>
    return (stores.values.filterIsInstance<ViewModelStore>() + viewModelStore).flatMap { s -> s.keys().mapNotNull { s[it] } }.filterIsInstance(type).firstOrNull()
}

inline fun <reified T> NavHostActivity.screenViewModel(): T {
    idleUntil { findScreenViewModel(T::class.java) != null }
    return checkNotNull(findScreenViewModel(T::class.java)) { "no ${T::class.java.simpleName}" }
}

/** Issue 17: account management, in the account screens (NavHostActivity) as settings and links open them. */
@RunWith(RobolectricTestRunner::class)
class AccountJobsTest {
    companion object {
        private lateinit var server: StubServer

        @BeforeClass @JvmStatic fun startServer() {
            server = StubServer.start()
            System.setProperty("messenger.server.url", server.url)
        }

        @AfterClass @JvmStatic fun stopServer() = server.stop()
    }

    @Before fun signOut() = freshInstall()

    private val app get() = RuntimeEnvironment.getApplication()

    private fun open(intent: android.content.Intent) = Robolectric.buildActivity(NavHostActivity::class.java, intent).setup().get()

    /** The organization deletion flow, past its password screen with [password]. */
    private fun verifyPasswordToDeleteOrganization(password: String): Pair<NavHostActivity, AccountVerificationViewModel> {
        val screen = open(NavigationIntents.createAlternateAccountFlowIntent(app))
        val verification = screen.screenViewModel<AccountVerificationViewModel>()
        verification.verifyPassword(password, VerifyPasswordReason.DELETE_ORGANIZATION)
        idleUntil { verification.screenState.value.verifyPasswordResponse != null }
        return screen to verification
    }

    @Test fun wrongPasswordDoesNotLetTheOrganizationGo() {
        server.signInProvider("max@harbor.test", "secret-1")
        val verification = verifyPasswordToDeleteOrganization("secret-9").second
        assertEquals("The password is incorrect", verification.screenState.value.verifyPasswordResponse!!.verifyPasswordError?.message)
        assertTrue(server.data.accountManagement.passwordTokens.isEmpty())
    }

    @Test fun restoreLinkCancelsTheOrganizationDeletion() {
        val clinic = server.signInProvider("liv@harbor.test")
        val now = server.data.clock()
        val deletion = ScheduledDeletion(server.data.newToken(), "ORGANIZATION", null, clinic.id, clinic.name, "Liv", now, now + 86_400)
            .also { server.data.accountManagement.deletions[it.token] = it }
        val link = android.net.Uri.parse("https://${app.getString(R.string.deeplink_domain)}/cancel-deletion?token=${deletion.token}")
        val screen = open(DeepLinkRouter.of(link).createIntent(app))
        val viewModel = ViewModelProvider(screen)[CancelDeletionViewModel::class.java]
        idleUntil { viewModel.screenState.value.initialized }
        viewModel.cancelScheduledDeletion(deletion.token)
        idleUntil { deletion.canceled }
        assertTrue(deletion.canceled)
    }
}
