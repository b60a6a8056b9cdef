package com.zalrelin.messenger.inbox

import android.content.Intent
import android.os.Looper
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.zalrelin.messenger.signInProvider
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
fun <T : Any> await(read: () -> T?): T {
    repeat(400) {
        shadowOf(Looper.getMainLooper()).idle()
        read()?.let { return it }
        Thread.sleep(15)
    }
    throw AssertionError("timed out")
}

fun <A : FragmentActivity> launch(type: Class<A>, intent: Intent): A = control(type, intent).get()

/** [launch] that hands back the screen's controller, for tests that pause and resume it. */
fun <A : FragmentActivity> control(type: Class<A>, intent: Intent): ActivityController<A> =
    Robolectric.buildActivity(type, intent).setup().also { launched += it }

private val launched = mutableListOf<ActivityController<*>>()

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
