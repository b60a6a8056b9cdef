/*
 * Drives biometric unlock through the app's own screens under Robolectric, with the shadow prompt
 * and in-memory key store from Biometrics.kt. Each test begins by enrolling a strong sensor and
 * clearing the security state, and ends by removing the key store provider. One test flips the
 * security screen's Compose switch on and off. The other stores an encrypted key first, then
 * starts the app locked. In both, a step that asks for a finger is answered only once
 * Biometrics.prompting() is true, because touch() fails when no prompt is pending.
 */
package com.zalrelin.messenger.login

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.state.ToggleableState
import app.biometric.BiometricAuthManager
import app.biometric.EncryptedKeyWithIV
import app.biometric.KeystoreCipher
import com.zalrelin.messenger.Session
import com.zalrelin.messenger.SignedInScreen
import com.zalrelin.messenger.security.SecurityState
import com.zalrelin.messenger.ui.FrameActivity
import com.zalrelin.messenger.ui.MainActivity
import com.zalrelin.messenger.ui.fragments.FetchAuthorizedEncryptionKeyFragment
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.zalrelin.messenger.R
import com.zalrelin.messenger.clinic.Clinic
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** Biometric unlock, turned on and off in the security settings and unlocking the app, on an enrolled sensor. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [CryptoBiometricPrompt::class])
class BiometricJobsTest : SignedInScreen() {
    /**
     * Enrolling comes first, so that any key store call the app makes later reaches the fresh
     * in-memory provider rather than one left over from another sandbox.
     */
    @Before fun enrolledSensor() {
        Biometrics.enroll()
        SecurityState.enabled = false
        SecurityState.reset()
    }

    /**
     * Removes the provider enrolledSensor registered, because its classes belong to this test's
     * sandbox.
     */
    @After fun noKeyStore() = Biometrics.forget()

    /**
     * Collects the semantics nodes of every Compose root under the window's decor view. It looks
     * at no dialogs and does not lay the roots out first.
     */
    private fun semanticsNodes(activity: Activity): List<SemanticsNode> {
        fun roots(view: View): List<ViewRootForTest> = when (view) {
            is ViewRootForTest -> listOf(view)
            is ViewGroup -> (0 until view.childCount).flatMap { roots(view.getChildAt(it)) }
            else -> emptyList()
        }
        // Passing true reads the merged tree, so a switch's toggle state and its click action sit
        // on a single node.
        return roots(activity.window.decorView).flatMap { it.semanticsOwner.getAllSemanticsNodes(true) }
    }

    /** Settings' Security row, and the security screen's switch turns biometric unlock on (the finger is recognised) and off again. */
    @Test fun biometricUnlockTurnsOnAndOff() {
        val main = open<MainActivity>(Intent(context, MainActivity::class.java))
        main.findViewById<BottomNavigationView>(R.id.bottom_navigation).findViewById<View>(R.id.settings).performClick()
        await { (main.supportFragmentManager.findFragmentById(R.id.content) as? Clinic)?.view != null }
        // Clears the starts made so far, so that nextStartedActivity below returns the screen the
        // Security row opens.
        shadowOf(main).clearNextStartedActivities()
        main.supportFragmentManager.findFragmentById(R.id.content)!!.requireView().findViewById<RecyclerView>(R.id.recyclerView)
            .row(context.getString(R.string.security)).performClick()
        val activity = open<FrameActivity>(shadowOf(main).nextStartedActivity)
        // Reads the switch again on each call, because recomposition can replace its node.
        val switch = { semanticsNodes(activity).firstOrNull { SemanticsProperties.ToggleableState in it.config } }
        await { switch() != null }
        assertEquals(ToggleableState.Off, switch()!!.config[SemanticsProperties.ToggleableState])

        // Runs the click action directly. Turning the switch on asks for the finger, and touch()
        // answers with the crypto object the prompt was given.
        switch()!!.config[SemanticsActions.OnClick].action!!()
        await { Biometrics.prompting() }
        Biometrics.touch()
        await { BiometricAuthManager.isBiometricEnabled() }
        assertEquals(ToggleableState.On, switch()!!.config[SemanticsProperties.ToggleableState])

        // Turning the switch off also waits for a finger. Once it is off, no encrypted key remains
        // stored.
        switch()!!.config[SemanticsActions.OnClick].action!!()
        await { Biometrics.prompting() }
        Biometrics.touch()
        await { !BiometricAuthManager.isBiometricEnabled() }
        assertNull(EncryptedKeyWithIV.load())
        assertEquals(ToggleableState.Off, switch()!!.config[SemanticsProperties.ToggleableState])
    }

    /** With biometric unlock on, starting the app asks for the finger first; once recognised, the app opens. */
    @Test fun biometricsUnlockTheApp() {
        // Biometric unlock as the security screen leaves it: the database key, encrypted under a key of the key store.
        KeystoreCipher.encrypt(KeystoreCipher.createEncryptCipher(KeystoreCipher.generateSecretKey()), Session.getLoginEmail())
        BiometricAuthManager.enableBiometricKey()

        val start = Intent(context, MainActivity::class.java)
        // A locked start hands over to FrameActivity. The intent names the key-fetching fragment's
        // class in its "fragment_class" extra.
        val locked = open<MainActivity>(start)
        val lock = shadowOf(locked).nextStartedActivity
        assertEquals(FetchAuthorizedEncryptionKeyFragment::class.java.name, lock.getStringExtra("fragment_class"))
        val frame = open<FrameActivity>(lock)
        await { Biometrics.prompting() }
        assertFalse(SecurityState.isUnlocked())
        Biometrics.touch()
        // A recognised finger unlocks the security state, finishes the lock screen and starts
        // MainActivity.
        await { frame.isFinishing }

        assertTrue(SecurityState.isUnlocked())
        val next = shadowOf(frame).nextStartedActivity
        assertEquals(MainActivity::class.java.name, next.component?.className)
        val home = open<MainActivity>(next)
        assertFalse(home.isFinishing)
        // The unlocked home does not open the lock screen again. Because of the null-safe call,
        // starting nothing also passes.
        assertTrue(shadowOf(home).nextStartedActivity?.getStringExtra("fragment_class") != lock.getStringExtra("fragment_class"))
    }
}
