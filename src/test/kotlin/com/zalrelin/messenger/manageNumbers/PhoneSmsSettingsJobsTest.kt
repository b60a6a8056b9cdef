package com.zalrelin.messenger.manageNumbers

import androidx.lifecycle.ViewModelProvider
import com.zalrelin.messenger.SignedInScreen
import com.zalrelin.messenger.ui.FrameActivity
import com.zalrelin.messenger.utils.NavigationIntents
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import com.zalrelin.messenger.manageNumbers.settings.ViewModel as SettingsViewModel

/** Issue 19: phone and SMS settings, from the settings tab's "Phone system" row. */
@RunWith(RobolectricTestRunner::class)
class PhoneSmsSettingsJobsTest : SignedInScreen() {
    @Test fun hubShowsCallFlowsWhenAllowed() {
        server.data.settingsData.selfServiceEvviVia[clinic.id] = "ALLOWED"
        val screen = open<FrameActivity>(NavigationIntents.createPhoneSmsSettingsIntent(context))
        val viewModel = ViewModelProvider(screen)[SettingsViewModel::class.java]
        await { viewModel.screenState.value.initialized }
        assertTrue(viewModel.screenState.value.showSelfServiceEvviVia)
    }
}
