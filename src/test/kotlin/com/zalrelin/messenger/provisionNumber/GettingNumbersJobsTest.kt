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
import androidx.core.view.allViews
import com.zalrelin.messenger.fax.FaxNumbersFragment
import com.zalrelin.messenger.SessionUtils
import com.zalrelin.messenger.fax.configuration.FaxConfiguration
import com.zalrelin.messenger.ui.fragments.EditTextExpanded
import kotlinx.coroutines.runBlocking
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

    /** Job 114: a fax number's label changed from its configuration, opened from its row in the fax numbers. */
    @Test fun faxNumberLabelChanged() {
        val number = server.data.addEndpoint(clinic, ContactType.FAX, "+14155550178", label = "Fax")
        runBlocking { SessionUtils.updateMeSilent() } // as the home screen does when it starts (MainNavigator)
        val screen = open<FrameActivity>(NavigationIntents.createFaxNumbersIntent(context))
        val list = screen.fragment<FaxNumbersFragment>().binding.recyclerView
        val row = { (0 until list.childCount).map(list::getChildAt)
            .firstOrNull { row -> row.transitionName?.filter(Char::isDigit)?.endsWith("4155550178") == true } } // a number's row is named by its display value
        await { row() != null }
        row()!!.performClick()
        screen.fragment<FaxConfiguration>()
        val viewModel = ViewModelProvider(screen)[FaxViewModel::class.java]
        await { viewModel.provisionedNumberSettings.value?.get(number.id) != null }
        // What the label editor the screen opens publishes when the user saves.
        ViewModelProvider(screen)[EditTextExpanded.EditTextViewModel::class.java].publish(EditTextExpanded.EditTextViewModel.Text(0, "Front fax"))
        await { number.label == "Front fax" }
    }

    @Test fun shortAreaCodeCannotBeSubmitted() {
        val screen = claimScreen()
        screen.findViewById<EditText>(R.id.searchField).setText("41")
        assertFalse(screen.findViewById<View>(R.id.submitButton).isEnabled)
    }
}
