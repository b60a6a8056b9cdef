package com.zalrelin.messenger.provisionNumber

import android.app.Activity
import android.view.View
import android.widget.EditText
import com.zalrelin.messenger.R
import com.zalrelin.messenger.SignedInScreen
import com.zalrelin.messenger.utils.IntentFactory
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Issue 20: getting numbers, from the screens the app opens to claim one. */
@RunWith(RobolectricTestRunner::class)
class GettingNumbersJobsTest : SignedInScreen() {
    private fun claimScreen() = open<ProvisionNumberActivity>(IntentFactory.veltaVoIntent(context))

    @Test fun phoneNumberClaimedByAreaCode() {
        val screen = claimScreen()
        screen.findViewById<EditText>(R.id.searchField).setText("415")
        screen.findViewById<View>(R.id.submitButton).performClick()
        await { shadowOf(screen).resultCode == Activity.RESULT_OK }
        assertEquals(1, server.data.endpoints.values.count { it.organizationId == clinic.id && it.address.startsWith("+1415555") })
    }

    @Test fun shortAreaCodeCannotBeSubmitted() {
        val screen = claimScreen()
        screen.findViewById<EditText>(R.id.searchField).setText("41")
        assertFalse(screen.findViewById<View>(R.id.submitButton).isEnabled)
    }
}
