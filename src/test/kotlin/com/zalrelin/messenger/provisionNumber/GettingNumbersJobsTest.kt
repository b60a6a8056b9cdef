package com.zalrelin.messenger.provisionNumber

import android.app.Activity
import android.view.View
import android.widget.EditText
import com.zalrelin.messenger.R
import com.zalrelin.messenger.SignedInScreen
import androidx.lifecycle.ViewModelProvider
import com.zalrelin.messenger.stubs.server.ContactType
import com.zalrelin.messenger.ui.FrameActivity
import com.zalrelin.messenger.utils.IntentFactory
import com.zalrelin.messenger.utils.NavigationIntents
import com.zalrelin.messenger.fax.ViewModel as FaxViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Issue 20: getting numbers, from the screens the app opens to claim one. */
@RunWith(RobolectricTestRunner::class)
class GettingNumbersJobsTest : SignedInScreen() {
    private fun claimScreen(): Activity = open<ProvisionNumberActivity>(IntentFactory.veltaVoIntent(context))

    @Test fun phoneNumberClaimedByAreaCode() {
        val screen = claimScreen()
        screen.findViewById<EditText>(R.id.searchField).setText("415")
        screen.findViewById<View>(R.id.submitButton).performClick()
        await { shadowOf(screen).resultCode == Activity.RESULT_OK }
        assertEquals(1, server.data.endpoints.values.count { it.organizationId == clinic.id && it.address.startsWith("+1415555") })
    }

    @Test fun faxNumbersListed() {
        server.data.addEndpoint(clinic, ContactType.FAX, "+14155550177", label = "Fax")
        val screen = open<FrameActivity>(NavigationIntents.createFaxNumbersIntent(context))
        val viewModel = ViewModelProvider(screen)[FaxViewModel::class.java]
        await { viewModel.contactsData.value?.contacts?.any { it.value == "+14155550177" } == true }
    }

    @Test fun shortAreaCodeCannotBeSubmitted() {
        val screen = claimScreen()
        screen.findViewById<EditText>(R.id.searchField).setText("41")
        assertFalse(screen.findViewById<View>(R.id.submitButton).isEnabled)
    }
}
