package com.zalrelin.messenger.ralriRo

import androidx.lifecycle.ViewModelProvider
import com.zalrelin.messenger.SignedInScreen
import com.zalrelin.messenger.savedRingLists.SavedRingListsViewModel
import com.zalrelin.messenger.stubs.server.addRingList
import com.zalrelin.messenger.ui.FrameActivity
import com.zalrelin.messenger.utils.NavigationIntents
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Issue 21: numbers to ring, saved ring lists and contact groups. */
@RunWith(RobolectricTestRunner::class)
class RingListsJobsTest : SignedInScreen() {
    @Test fun savedRingListsShown() {
        server.data.addRingList(clinic, "Front desk")
        val screen = open<FrameActivity>(NavigationIntents.createSavedRingListsIntent(context))
        val viewModel = ViewModelProvider(screen)[SavedRingListsViewModel::class.java]
        await { viewModel.screenState.value.savedNTRLists.map { it.name } == listOf("Front desk") }
    }
}
