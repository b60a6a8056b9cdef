package com.zalrelin.messenger.normeMex

import androidx.lifecycle.ViewModelProvider
import com.zalrelin.messenger.SignedInScreen
import com.zalrelin.messenger.normeMex.autoReply.AutoRepliesViewModel
import com.zalrelin.messenger.stubs.server.addAutoReply
import com.zalrelin.messenger.ui.FrameActivity
import com.zalrelin.messenger.utils.IntentFactory
import org.junit.Test
import com.zalrelin.messenger.normeMex.autoWelcome.ViewModel as AutoWelcomeViewModel
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Issue 22: auto-replies and auto-welcome messages, from the screens the settings open. */
@RunWith(RobolectricTestRunner::class)
class AutoRepliesJobsTest : SignedInScreen() {
    private fun addLunchReply() =
        server.data.addAutoReply(clinic, server.data.entities.values.first { it.organizationId == clinic.id }, "Lunch", "Back at one")

    @Test fun autoRepliesListed() {
        addLunchReply()
        val screen = open<FrameActivity>(IntentFactory.autoRepliesIntent(context))
        val viewModel = ViewModelProvider(screen)[AutoRepliesViewModel::class.java]
        await { viewModel.screenState.value.autoRespondersData?.autoResponders?.map { it.title } == listOf("Lunch") }
    }

    @Test fun autoWelcomeMessagesListed() {
        addLunchReply().apply { title = "Welcome"; newPatient = true }
        val screen = open<FrameActivity>(IntentFactory.autoRespondersIntent(context))
        val viewModel = ViewModelProvider(screen)[AutoWelcomeViewModel::class.java]
        await { viewModel.autoRespondersData.value?.autoResponders?.map { it.normeMexGroup.title } == listOf("Welcome") }
    }
}
