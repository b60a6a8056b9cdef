package com.zalrelin.messenger.inbox

import android.content.Intent
import android.os.Looper
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.zalrelin.messenger.signInProvider
import com.zalrelin.messenger.within
import com.zalrelin.messenger.stubs.server.Entity
import com.zalrelin.messenger.stubs.server.StubServer
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

// Test helpers of the inbox-area tests (conversations, composer, saved messages): the screens the app opens.

/**
 * Signs a new provider in (SignIn.kt; an address of its own, as the server outlives each test); returns the
 * provider's teammate entity.
 */
fun StubServer.signInTeammate(): Entity {
    val email = "ada${data.newId("")}@harbor.test"
    val clinic = signInProvider(email)
    return data.entityOf(data.accountByEmail(email)!!, clinic.id)!!
}

/** Runs the main looper until [read] gives a value (its clock stands: Compose's endless animations never let it idle on). */
fun <T : Any> await(read: () -> T?): T = within {
    shadowOf(Looper.getMainLooper()).idle()
    read() ?: null.also { Thread.sleep(15) }
}

fun <A : FragmentActivity> launch(type: Class<A>, intent: Intent): A = control(type, intent).get()

/** [launch] that hands back the screen's controller, for tests that pause and resume it. */
fun <A : FragmentActivity> control(type: Class<A>, intent: Intent): ActivityController<A> =
    Robolectric.buildActivity(type, intent).setup().also { launched += it }

private val launched = mutableListOf<ActivityController<*>>()

/** Gives this screen's window the focus a device gives the window shown (Robolectric's setup gives none): a field's suggestions show only then. */
fun FragmentActivity.focusWindow() {
    launched.first { it.get() === this }.windowFocusChanged(true)
}

/** Destroys the screens a test launched, so that an answer arriving late reaches none of them in the next test. */
fun closeScreens() {
    launched.forEach { runCatching { it.pause().stop().destroy() } }
    launched.clear()
    // Lets the closed screens' last work run now: Compose's main dispatcher keeps a dispatch it scheduled as pending, and one the
    // looper's reset drops at the test's end would stop every later composition's effects and frames.
    runCatching { shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100)) }
}

private fun Fragment.all(): List<Fragment> = listOf(this) + childFragmentManager.fragments.flatMap { it.all() }

inline fun <reified F : Fragment> FragmentActivity.fragment(): F = await { fragments().filterIsInstance<F>().firstOrNull() }

fun FragmentActivity.fragments(): List<Fragment> = supportFragmentManager.fragments.flatMap { it.all() }

/**
 * Tells WorkManager's network callbacks that a connection is up: Robolectric's ConnectivityManager never calls them, so
 * work that needs a connection (sending, saving) waits for this. Call it inside the wait for the work's effect.
 */
fun networkUp() {
    val connectivity = androidx.test.core.app.ApplicationProvider.getApplicationContext<android.content.Context>()
        .getSystemService(android.net.ConnectivityManager::class.java)
    val network = connectivity.activeNetwork ?: org.robolectric.shadows.ShadowNetwork.newInstance(1)
    val capabilities = org.robolectric.shadows.ShadowNetworkCapabilities.newInstance().also { caps ->
        shadowOf(caps).addTransportType(android.net.NetworkCapabilities.TRANSPORT_WIFI)
        listOf(android.net.NetworkCapabilities.NET_CAPABILITY_INTERNET, android.net.NetworkCapabilities.NET_CAPABILITY_VALIDATED,
            android.net.NetworkCapabilities.NET_CAPABILITY_NOT_RESTRICTED, android.net.NetworkCapabilities.NET_CAPABILITY_TRUSTED,
            android.net.NetworkCapabilities.NET_CAPABILITY_NOT_VPN, android.net.NetworkCapabilities.NET_CAPABILITY_NOT_METERED,
            android.net.NetworkCapabilities.NET_CAPABILITY_NOT_ROAMING, android.net.NetworkCapabilities.NET_CAPABILITY_NOT_SUSPENDED,
            android.net.NetworkCapabilities.NET_CAPABILITY_NOT_CONGESTED, android.net.NetworkCapabilities.NET_CAPABILITY_FOREGROUND)
            .forEach { shadowOf(caps).addCapability(it) }
    }
    shadowOf(connectivity).networkCallbacks.filter { it.javaClass.name.startsWith("androidx.work") }
        .forEach { it.onCapabilitiesChanged(network, capabilities) }
}
