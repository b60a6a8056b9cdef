package com.zalrelin.messenger.inbox

import android.content.Intent
import android.os.Looper
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import com.zalrelin.messenger.domain.apollo.fragment.ThreadEdge
import com.zalrelin.messenger.inbox.threads.ThreadList
import com.zalrelin.messenger.Session
import com.zalrelin.messenger.signInProvider
import com.zalrelin.messenger.utils.RealmProvider
import com.zalrelin.messenger.stubs.server.Entity
import com.zalrelin.messenger.stubs.server.StubServer
import com.zalrelin.messenger.ui.MainActivity
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import java.time.Duration
import com.zalrelin.messenger.inbox.threads.ViewModel as ThreadsViewModel

// Test helpers of the inbox and conversation tests: the signed-in home and what its inbox shows.

/**
 * Signs a new provider in (SignIn.kt; an address of its own, as the server lives through the test
 * class) with the default lists; returns the provider's teammate entity.
 */
fun StubServer.signInWithLists(): Entity {
    val email = "ada${data.newId("")}@harbor.test"
    val clinic = signInProvider(email)
    await { Session.getOrganizationId()?.takeIf { RealmProvider.getRealm()?.also { it.close() } != null } }
    return data.entityOf(data.accountByEmail(email)!!, clinic.id)!!.also(data::addDefaultSavedThreadQueries)
}

/** Runs the main looper (with its clock) until [read] gives a value. */
fun <T : Any> await(read: () -> T?): T {
    repeat(400) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        read()?.let { return it }
        Thread.sleep(15)
    }
    throw AssertionError("timed out")
}

fun <A : FragmentActivity> launch(type: Class<A>, intent: Intent): A = Robolectric.buildActivity(type, intent).setup().get()

fun home(): MainActivity = launch(MainActivity::class.java, Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER))

private fun Fragment.all(): List<Fragment> = listOf(this) + childFragmentManager.fragments.flatMap { it.all() }

inline fun <reified F : Fragment> FragmentActivity.fragment(): F = await { fragments().filterIsInstance<F>().firstOrNull() }

fun FragmentActivity.fragments(): List<Fragment> = supportFragmentManager.fragments.flatMap { it.all() }

/** The inbox's thread list and its view model, as the home screen made them. */
fun FragmentActivity.threadList(): Pair<ThreadList, ThreadsViewModel> {
    val list = fragment<ThreadList>()
    return list to ViewModelProvider(this)[list.requireArguments().getString("key")!!, ThreadsViewModel::class.java]
}

/** The rows the list shows once loaded, or null while loading or empty. */
fun ThreadsViewModel.rows(): List<ThreadEdge>? = threadItems.value?.takeIf { !it.loading }
    ?.threadEdgeList?.threadEdges?.flatMap { it.edges }?.takeIf { it.isNotEmpty() }
