package com.zalrelin.messenger

import android.content.SharedPreferences
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import androidx.work.impl.WorkManagerImpl
import kotlinx.coroutines.cancelChildren
import com.zalrelin.messenger.stubs.server.AccountType
import com.zalrelin.messenger.stubs.server.Organization
import com.zalrelin.messenger.stubs.server.connect
import com.zalrelin.messenger.stubs.server.StubServer
import com.zalrelin.messenger.utils.SharedPrefs
import org.robolectric.Shadows.shadowOf
import java.time.Duration
import com.zalrelin.messenger.login.ViewModel as LoginViewModel

/**
 * Test helper: seeds a provider (admin of a new clinic) on the stand-in server and signs in through the
 * sign-in screen's own view model, as a user does; returns the clinic.
 */
fun StubServer.signInProvider(email: String = "ada@harbor.test", password: String = "secret-1"): Organization {
    freshInstall()
    val clinic = data.addOrganization("Harbor Clinic")
    data.addAccount(email, password, "Ada", "Lind", clinic, isAdmin = true)
    signIn(email, password)
    return clinic
}

/**
 * Test helper: seeds a patient (in a patient organization of their own, connected with [practice])
 * on the stand-in server and signs in through the sign-in screen's own view model; returns the
 * patient's organization.
 */
fun StubServer.signInPatient(practice: Organization, email: String = "pia@mail.test", password: String = "secret-3"): Organization {
    freshInstall()
    val own = data.addOrganization("Pia Ek", isProvider = false)
    data.addAccount(email, password, "Pia", "Ek", own, AccountType.PATIENT)
    data.connect(own, practice)
    signIn(email, password)
    return own
}

/**
 * Signs in through the sign-in screen's own view model and waits for its answer: a session alone may be an earlier test's,
 * which a refresh (MainNavigator's updateMe) still in flight when that test ended brings back.
 */
fun signIn(email: String, password: String) {
    val login = LoginViewModel(ApplicationProvider.getApplicationContext())
    login.login(email, password)
    within({ "the sign-in answer" }) { login.loggedIn.value ?: null.also { Thread.sleep(25); shadowOf(Looper.getMainLooper()).idle() } }
}

/** Runs the main looper until [done] holds (the server answers on its own threads). */
fun idleUntil(done: () -> Boolean) {
    within { if (done()) Unit else null.also { Thread.sleep(25); shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(25)) } }
}

/** The wait helpers' names, passed over when a timeout names the line that waited. */
private val waits = setOf("within", "idleUntil", "await", "awaitFrames", "signIn")

/**
 * Repeats [attempt] until it gives a value, and gives it. Only a hang reaches the limit, a minute of wall time (machines are
 * shared): the test then fails, naming the line that waited and what [shown] tells.
 */
fun <T : Any> within(shown: () -> String = { "" }, attempt: () -> T?): T {
    val end = System.nanoTime() + Duration.ofMinutes(1).toNanos()
    while (System.nanoTime() < end) attempt()?.let { return it }
    val line = Throwable().stackTrace.firstOrNull { it.methodName.substringBefore('$') !in waits && it.fileName != "SignIn.kt" }
    throw AssertionError("timed out after a minute waiting at $line ${shown()}".trimEnd())
}

/**
 * Gives the next steps a fresh install's state: signed out, SharedPrefs and the sign-up flow's data emptied. SharedPrefs keeps the
 * first Application's preferences for the whole run, so without this their values outlive the test that wrote them.
 */
fun freshInstall() {
    // Robolectric leaves the app's process name unset, so WorkManager took this for a secondary process and ran no work;
    // and WorkManager's instance is static: the next one starts from this test's Application. One this Application already has
    // stays: a second one over the same database ran work whose state the first one's LiveData never saw.
    val app = ApplicationProvider.getApplicationContext<android.content.Context>()
    app.applicationInfo.processName = app.packageName
    if (WorkManagerImpl.getInstance()?.applicationContext !== app)
        for (name in listOf("sDelegatedInstance", "sDefaultInstance")) WorkManagerImpl::class.java.getDeclaredField(name).apply { isAccessible = true }.set(null, null)
    // The application's scope is static too: the refresh each new Application starts goes out with the earlier test's
    // session, and its answer, landing after this sign-in, would bring that session back.
    SpruceApplication.appScope.coroutineContext.cancelChildren()
    Session.logout()
    val prefs = SharedPrefs::class.java.getDeclaredField("preferences\$delegate").apply { isAccessible = true }.get(null) as Lazy<*>
    if (prefs.isInitialized()) (prefs.value as SharedPreferences).edit().clear().commit()
    Session.init()
    com.zalrelin.messenger.nux.FlowDataCache.clear()
}
