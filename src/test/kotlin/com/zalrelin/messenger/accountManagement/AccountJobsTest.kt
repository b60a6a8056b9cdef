package com.zalrelin.messenger.accountManagement

import android.content.Intent
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.widget.TextView
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.platform.ViewRootForTest
import androidx.core.view.allViews
import androidx.navigation.NavGraph
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.zalrelin.messenger.R
import com.zalrelin.messenger.Session
import com.zalrelin.messenger.freshInstall
import com.zalrelin.messenger.idleUntil
import com.zalrelin.messenger.inbox.await
import com.zalrelin.messenger.inbox.closeScreens
import com.zalrelin.messenger.inbox.launch
import com.zalrelin.messenger.login.composeNodes
import com.zalrelin.messenger.login.row
import com.zalrelin.messenger.login.shows
import com.zalrelin.messenger.login.tap
import com.zalrelin.messenger.login.texts
import com.zalrelin.messenger.login.type
import com.zalrelin.messenger.nextScreen
import com.zalrelin.messenger.signIn
import com.zalrelin.messenger.signInPatient
import com.zalrelin.messenger.signInProvider
import com.zalrelin.messenger.stubs.server.ScheduledDeletion
import com.zalrelin.messenger.stubs.server.StubServer
import com.zalrelin.messenger.stubs.server.accountManagement
import com.zalrelin.messenger.ui.MainActivity
import com.zalrelin.messenger.utils.DateFormatter
import com.zalrelin.messenger.utils.DeepLinkRouter
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The view model [T] of a screen the activity's navigation shows (each destination's store sits in its NavControllerViewModel). */
fun <T> NavHostActivity.findScreenViewModel(type: Class<T>): T? {
    val navStores = viewModelStore.keys().mapNotNull { viewModelStore[it] }.firstOrNull { it.javaClass.simpleName == "NavControllerViewModel" }
        ?: return null
    val stores = navStores.javaClass.getDeclaredField("viewModelStores").apply { isAccessible = true }.get(navStores) as Map<*, *>
    return (stores.values.filterIsInstance<androidx.lifecycle.ViewModelStore>() + viewModelStore).flatMap { s -> s.keys().mapNotNull { s[it] } }.filterIsInstance(type).firstOrNull()
}

inline fun <reified T> NavHostActivity.screenViewModel(): T {
    idleUntil { findScreenViewModel(T::class.java) != null }
    return checkNotNull(findScreenViewModel(T::class.java)) { "no ${T::class.java.simpleName}" }
}

/** Account management, in the account screens as Settings and links open them, through their controls. */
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

    @After fun closeTheScreens() = closeScreens()

    private val app get() = RuntimeEnvironment.getApplication()

    /** An address of its own for each test (the server keeps its accounts for the whole class). */
    private fun newEmail() = "acct${server.data.newId("")}@harbor.test"

    private fun open(intent: Intent) = launch(NavHostActivity::class.java, intent)

    /** The home's Settings tab, its row labelled [label] pressed: the account screens that row opens. */
    private fun openFromSettings(label: Int): NavHostActivity {
        val main = launch(MainActivity::class.java, Intent(app, MainActivity::class.java))
        main.findViewById<BottomNavigationView>(R.id.bottom_navigation).findViewById<android.view.View>(R.id.settings).performClick()
        val list = await {
            main.supportFragmentManager.findFragmentById(R.id.content)
                ?.takeIf { it is com.zalrelin.messenger.clinic.Clinic || it is com.zalrelin.messenger.patientSettings.Settings }
                ?.view?.allViews?.filterIsInstance<RecyclerView>()?.firstOrNull()
        }
        list.row(app.getString(label)).performClick()
        return open(shadowOf(main).nextStartedActivity)
    }

    /** Waits until the screen shown (no other still sliding in or out) shows [text]. */
    private fun NavHostActivity.on(text: String) = idleUntil {
        composeNavigator.navController.value?.visibleEntries?.value?.count { it.destination !is NavGraph } == 1 && shows(text)
    }

    /** The password step: [password] typed in and its button pressed (an update's password screen, or with [verify] a deletion's). */
    private fun NavHostActivity.passPassword(password: String = "secret-1", verify: Boolean = false) {
        on(getString(if (verify) R.string.verify_account else R.string.enter_your_password))
        type(password)
        tap(getString(if (verify) R.string.continue_ else R.string.next))
    }

    /** The code step: the code sent to [destination] typed in and Continue pressed; the update's answer awaited. */
    private fun NavHostActivity.enterCode(destination: String, updated: () -> Boolean) {
        on(getString(R.string.verification_code))
        idleUntil { server.data.lastCodeSentTo(destination) != null }
        type(server.data.lastCodeSentTo(destination)!!)
        tap(getString(R.string.continue_))
        idleUntil(updated)
    }

    /** Settings' Account row opens the account's information: its email, phone and two-step method. */
    @Test fun accountInfoShowsTheAccount() {
        val email = newEmail()
        server.signInProvider(email)
        server.data.accountByEmail(email)!!.twoFactorDestination = "+15555550144"
        val screen = openFromSettings(R.string.account)
        idleUntil { screen.shows(email) && screen.shows("SMS") }

        assertTrue(screen.shows(email))
        assertTrue(screen.shows("SMS"))
        assertTrue(screen.shows(app.getString(R.string.none))) // no phone number yet
    }

    /** The email row's Edit, the password, the new address and the code sent there change the login email. */
    @Test fun loginEmailChangesAfterTheCodeSentToTheNewAddress() {
        val account = server.data.accountByEmail(newEmail().also { server.signInProvider(it) })!!
        val screen = openFromSettings(R.string.account)
        screen.tap(account.email)
        screen.passPassword()
        val address = newEmail()
        screen.on(app.getString(R.string.new_email_address))
        screen.type(address)
        screen.tap(app.getString(R.string.next))
        screen.enterCode(address) { account.email == address }
        assertEquals(address, account.email)
    }

    /** The phone row's Edit, the password, the new number and the code texted to it give the account that number. */
    @Test fun phoneNumberChangesAfterTheCodeSentToTheNewNumber() {
        val email = newEmail()
        server.signInProvider(email)
        val me = server.data.entityOf(server.data.accountByEmail(email)!!, Session.getOrganizationId())!!
        val phone = { server.data.endpoints.values.filter { it.ownerEntityId == me.id }.map { it.address } }
        val screen = openFromSettings(R.string.account)
        screen.tap(app.getString(R.string.none))
        screen.passPassword()
        screen.on(app.getString(R.string.phone_number))
        screen.type("4155550188")
        screen.tap(app.getString(R.string.next))
        screen.enterCode("+14155550188") { phone().isNotEmpty() }
        assertEquals(listOf("+14155550188"), phone())
    }

    /** The two-step row's Edit, Email chosen, the password and the code sent to the phone switch codes to email. */
    @Test fun twoStepMethodSwitchesToEmail() {
        val email = newEmail()
        server.signInProvider(email)
        val account = server.data.accountByEmail(email)!!.apply { twoFactorDestination = "+14155550144" }
        val screen = openFromSettings(R.string.account)
        screen.tap("SMS")
        screen.on(app.getString(R.string.two_factor_authentication_description))
        screen.tap("Email")
        screen.tap(app.getString(R.string.next))
        screen.passPassword()
        screen.enterCode("+14155550144") { account.twoFactorDestination == email }
        assertEquals(email, account.twoFactorDestination)
    }

    /** A patient's Settings › Account, its Contact support link (under two-step sign-in, which is off): the support practice's profile. */
    @Config(qualifiers = "h1400dp") // the link's card on screen
    @OptIn(ExperimentalComposeUiApi::class)
    @Test fun patientsContactSupportShowsTheSupportProfile() {
        server.signInPatient(server.data.addOrganization("Harbor Clinic"), newEmail())
        val screen = openFromSettings(R.string.account)
        val link = app.getString(R.string.contact_support)
        idleUntil { screen.composeNodes().any { node -> node.texts().any { it.startsWith(link) } } }
        // The link is the start of a sentence that takes touches, not clicks: a finger on its first letter.
        val root = screen.window.decorView.allViews.filterIsInstance<ViewRootForTest>().single()
        val at = screen.composeNodes().first { node -> node.texts().any { it.startsWith(link) } }.boundsInRoot.topLeft + Offset(2f, 2f)
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) {
            root.view.dispatchTouchEvent(MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), action, at.x, at.y, 0))
            shadowOf(Looper.getMainLooper()).idle()
        }
        val profile = screen.nextScreen()
        idleUntil { profile.window.decorView.allViews.any { it is TextView && it.text.toString() == server.data.supportPractice.name && it.isShown } }
    }

    /** The deletion screens after the password: the steps' [buttons] pressed, then on the last ([step]) the [phrase] typed and [confirm]. */
    private fun NavHostActivity.delete(buttons: List<String>, step: Int, phrase: String, confirm: String) {
        buttons.forEach { tap(it) }
        on(getString(step))
        type(phrase)
        tap(confirm)
    }

    /** A patient's Settings › Account, Delete account, the password and the two steps schedule the account's deletion; the confirmation gives its date. */
    @Test fun patientDeletesTheirAccount() {
        val email = newEmail()
        server.signInPatient(server.data.addOrganization("Harbor Clinic"), email)
        val screen = openFromSettings(R.string.account)
        screen.tap(app.getString(R.string.delete_account))
        screen.passPassword("secret-3", verify = true)
        screen.delete(listOf(app.getString(R.string.continue_with_deletion)), R.string.delete_account_step_2_text, "Delete Account",
            app.getString(R.string.delete_account))
        idleUntil { server.data.accountManagement.deletions.values.any { it.accountId == server.data.accountByEmail(email)!!.id } }
        val deletion = server.data.accountManagement.deletions.values.single { it.accountId == server.data.accountByEmail(email)!!.id }
        screen.on(app.getString(R.string.patient_account_deleted_confirmation_description_2, DateFormatter.formatLongDate(deletion.scheduledFor)))
    }

    /** An admin beside another admin deactivates their account, handing their items to that teammate; the confirmation gives its date. */
    @Test fun adminDeactivatesTheirAccount() {
        val email = newEmail()
        freshInstall()
        val clinic = server.data.addOrganization("Harbor Clinic")
        server.data.addAccount(email, "secret-1", "Ada", "Lind", clinic, isAdmin = true)
        server.data.addAccount(newEmail(), "secret-2", "Bo", "Berg", clinic, isAdmin = true)
        signIn(email, "secret-1") // the session's teammates, Bo among them, decide the button
        val screen = openFromSettings(R.string.account)
        screen.tap(app.getString(R.string.deactivate_account))
        screen.passPassword(verify = true)
        screen.on("You are removed from the organization's teammates and teams.")
        screen.delete(listOf(app.getString(R.string.select_team_teammate), "Bo Berg", app.getString(R.string.next)),
            R.string.deactivate_account_step_2_text, "Deactivate Account", app.getString(R.string.deactivate_account))
        idleUntil { server.data.accountManagement.deletions.values.any { it.accountId == server.data.accountByEmail(email)!!.id } }
        val deletion = server.data.accountManagement.deletions.values.single { it.accountId == server.data.accountByEmail(email)!!.id }
        screen.on(app.getString(R.string.patient_account_deleted_confirmation_description_2, DateFormatter.formatLongDate(deletion.scheduledFor)))
    }

    /** The only member's Settings › Account, Delete account: the organization's deletion, at its password step. */
    private fun openOrganizationDeletion(): NavHostActivity {
        val account = openFromSettings(R.string.account)
        account.tap(app.getString(R.string.delete_account))
        return open(shadowOf(account).nextStartedActivity)
    }

    /** The only admin deletes the organization after the password and the two steps. */
    @Test fun adminDeletesTheOrganization() {
        val clinic = server.signInProvider(newEmail(), "secret-1").apply { flags["allowDelete"] = true }
        val screen = openOrganizationDeletion()
        screen.passPassword(verify = true)
        screen.delete(listOf(app.getString(R.string.continue_with_deletion)), R.string.delete_organizaiton_step_2_text,
            "Delete Organization", app.getString(R.string.delete_organization))
        idleUntil { server.data.accountManagement.deletions.values.any { it.organizationId == clinic.id } }
        assertTrue(server.data.accountManagement.deletions.values.any { it.organizationId == clinic.id && !it.canceled })
    }

    /** The organization's deletion at its password step: a wrong password is refused, and the dialog says why. */
    @Test fun wrongPasswordDoesNotLetTheOrganizationGo() {
        val email = newEmail()
        server.signInProvider(email, "secret-1")
        val screen = openOrganizationDeletion()
        screen.passPassword("secret-9", verify = true)
        idleUntil { screen.shows("The password is incorrect") }
        assertTrue(screen.shows("The password is incorrect"))
        assertTrue(server.data.accountManagement.passwordTokens.values.none { it == server.data.accountByEmail(email)!!.id })
    }

    /** The restore link of a scheduled organization deletion, and its Restore button, cancel the deletion; past its date, the link tells it is deleted. */
    @Test fun restoreLinkCancelsTheOrganizationDeletion() {
        val clinic = server.signInProvider(newEmail())
        val now = server.data.clock()
        val deletion = ScheduledDeletion(server.data.newToken(), "ORGANIZATION", null, clinic.id, clinic.name, "Liv", now, now + 86_400)
            .also { server.data.accountManagement.deletions[it.token] = it }
        val link = android.net.Uri.parse("https://${app.getString(R.string.deeplink_domain)}/cancel-deletion?token=${deletion.token}")
        val screen = open(DeepLinkRouter.of(link).createIntent(app))
        screen.on("${clinic.name} will be permanently deleted on ${DateFormatter.formatLongDate(now + 86_400)}, as Liv asked.")
        screen.tap(app.getString(R.string.restore_organization))
        idleUntil { deletion.canceled }
        assertTrue(deletion.canceled)

        val past = ScheduledDeletion(server.data.newToken(), "ORGANIZATION", null, clinic.id, clinic.name, "Liv", now - 20 * 86_400, now - 86_400)
            .also { server.data.accountManagement.deletions[it.token] = it }
        val deleted = open(DeepLinkRouter.of(link.buildUpon().clearQuery().appendQueryParameter("token", past.token).build()).createIntent(app))
        deleted.on("${clinic.name} was permanently deleted, as Liv asked on ${DateFormatter.formatLongDate(now - 20 * 86_400)}.")
    }
}
