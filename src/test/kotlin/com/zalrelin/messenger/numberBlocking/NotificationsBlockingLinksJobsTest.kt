package com.zalrelin.messenger.numberBlocking

import androidx.lifecycle.ViewModelProvider
import com.zalrelin.messenger.SignedInScreen
import com.zalrelin.messenger.stubs.server.addPracticeLink
import com.zalrelin.messenger.domain.apollo.type.BlockedInboundEndpointType
import com.zalrelin.messenger.ui.FrameActivity
import com.zalrelin.messenger.numberBlocking.ViewModel as BlockedNumbersViewModel
import com.zalrelin.messenger.utils.IntentFactory
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import com.zalrelin.messenger.practiceLinks.ViewModel as PracticeLinksViewModel

/** Issue 24: notifications, number blocking and practice links, from the screens the settings open. */
@RunWith(RobolectricTestRunner::class)
class NotificationsBlockingLinksJobsTest : SignedInScreen() {
    private fun addFrontDeskLink() =
        server.data.addPracticeLink(clinic, server.data.entities.values.first { it.organizationId == clinic.id }, "harbor-${clinic.id}", "Front desk")

    @Test fun practiceLinksListed() {
        addFrontDeskLink()
        val screen = open<FrameActivity>(IntentFactory.practiceLinksIntent(context))
        val viewModel = ViewModelProvider(screen)[PracticeLinksViewModel::class.java]
        await { viewModel.practiceLinks.value?.map { it.label } == listOf("Front desk") }
    }

    @Test fun numberBlocked() {
        val screen = open<FrameActivity>(IntentFactory.blockedNumbersIntent(context, BlockedInboundEndpointType.PHONE))
        val viewModel = ViewModelProvider(screen)[BlockedNumbersViewModel::class.java]
        viewModel.blockFunction("+14155550123", BlockedInboundEndpointType.PHONE)
        await { server.data.contacts.blocked.any { it.organizationId == clinic.id && it.value == "+14155550123" } }
    }
}
