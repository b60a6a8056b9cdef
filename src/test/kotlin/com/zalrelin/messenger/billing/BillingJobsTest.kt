package com.zalrelin.messenger.billing

import com.zalrelin.messenger.freshInstall
import androidx.lifecycle.ViewModelProvider
import com.stripe.android.Stripe
import com.stripe.android.model.CardParams
import com.zalrelin.messenger.Session
import com.zalrelin.messenger.billing.compose.AddPaymentViewModel
import com.zalrelin.messenger.billing.compose.MessengerPlan
import com.zalrelin.messenger.billing.compose.SubscriptionData
import com.zalrelin.messenger.domain.apollo.fragment.BusinessAddress
import com.zalrelin.messenger.domain.apollo.type.CancelSpruceSubscriptionInput
import com.zalrelin.messenger.domain.apollo.type.Plan
import com.zalrelin.messenger.idleUntil
import com.zalrelin.messenger.signInProvider
import com.zalrelin.messenger.stubs.server.Organization
import com.zalrelin.messenger.stubs.server.StubServer
import com.zalrelin.messenger.stubs.server.Subscription
import com.zalrelin.messenger.stubs.server.billing
import com.zalrelin.messenger.ui.FrameActivity
import com.zalrelin.messenger.utils.NavigationIntents
import com.apollographql.apollo3.api.Optional
import com.zalrelin.messenger.inbox.closeScreens
import com.zalrelin.messenger.inbox.launch
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import com.zalrelin.messenger.billing.cancel.ViewModel as CancelViewModel

/** Issue 18: billing, from the screens the settings row and the billing screen open. */
@RunWith(RobolectricTestRunner::class)
class BillingJobsTest {
    companion object {
        private lateinit var server: StubServer

        @BeforeClass @JvmStatic fun startServer() {
            server = StubServer.start()
            System.setProperty("messenger.server.url", server.url)
        }

        @AfterClass @JvmStatic fun stopServer() = server.stop()
    }

    /** The session of an earlier test outlives its Application; each test starts signed out. */
    @Before fun signOut() = freshInstall()

    @After fun closeTheScreens() = closeScreens()

    private val app get() = RuntimeEnvironment.getApplication()
    private val address = BusinessAddress("Bergen", "US", "1 Harbor Way", null, "WA", "98101")

    private fun subscribed(email: String): Organization = server.signInProvider(email).also {
        server.data.billing.subscriptions[it.id] = Subscription("BASIC", email, "tok_0001", 1)
    }

    /** The billing screen as the settings row opens it, with its view model once it has loaded. */
    private fun billingScreen(): AddPaymentViewModel {
        val screen = launch(FrameActivity::class.java, NavigationIntents.createBillingIntent(app))
        return ViewModelProvider(screen)[AddPaymentViewModel::class.java].also { vm -> idleUntil { vm.screenState.value.initialized } }
    }

    private fun card(email: String) = SubscriptionData(MessengerPlan.COMMUNICATOR, CardParams("4242424242424242", 12, 2030, "123"), email, null, "98101")

    @Test fun billingShowsTheSubscription() {
        subscribed("bo@harbor.test")
        val state = billingScreen().screenState.value
        assertEquals("Basic", state.subscription?.planDisplayName)
        assertEquals("bo@harbor.test", state.subscription?.billingEmail)
    }

    @Test fun subscribingWithAnAcceptedCardStartsThePlan() {
        val clinic = server.signInProvider("cy@harbor.test")
        val viewModel = billingScreen()
        Stripe.acceptCardsForTest(true)
        try {
            viewModel.createSubscription(card("cy@harbor.test"), Stripe(app, "pk_test_1"), address)
            idleUntil { viewModel.screenState.value.createSubscriptionResource?.planSubscribed == true }
        } finally {
            Stripe.acceptCardsForTest(false)
        }
        assertEquals("COMMUNICATOR", server.data.billing.subscriptions.getValue(clinic.id).plan)
        assertEquals("Communicator", viewModel.screenState.value.subscription?.planDisplayName)
    }

    @Test fun declinedCardLeavesThePracticeUnpaid() {
        val clinic = server.signInProvider("di@harbor.test")
        val viewModel = billingScreen()
        viewModel.createSubscription(card("di@harbor.test"), Stripe(app, "pk_test_1"), address)
        idleUntil { viewModel.screenState.value.error != null }
        assertEquals("Your card was declined.", viewModel.screenState.value.error?.message)
        assertFalse(clinic.id in server.data.billing.subscriptions)
    }

    @Test fun upgradeChangesThePlan() {
        val clinic = subscribed("ed@harbor.test")
        val viewModel = billingScreen()
        viewModel.updateSpruceSubscriptionPlan(clinic.id, Plan.COMMUNICATOR, address)
        idleUntil { viewModel.screenState.value.subscription?.plan == Plan.COMMUNICATOR }
        assertEquals("COMMUNICATOR", server.data.billing.subscriptions.getValue(clinic.id).plan)
    }

    @Test fun newCardReplacesTheOneOnFile() {
        val clinic = subscribed("fi@harbor.test")
        val viewModel = billingScreen()
        Stripe.acceptCardsForTest(true)
        try {
            viewModel.updatePaymentCard(CardParams("5555555555554444", 1, 2031, "321"), Stripe(app, "pk_test_1"))
            idleUntil { viewModel.screenState.value.cardUpdated }
        } finally {
            Stripe.acceptCardsForTest(false)
        }
        assertTrue(server.data.billing.subscriptions.getValue(clinic.id).cardToken != "tok_0001")
    }

    @Test fun billingEmailAndAddressAreSaved() {
        val clinic = subscribed("gu@harbor.test")
        val viewModel = billingScreen()
        viewModel.updateBillingInformation("billing@harbor.test", address)
        idleUntil { viewModel.screenState.value.businessAddress != null }
        assertEquals("billing@harbor.test", server.data.billing.subscriptions.getValue(clinic.id).billingEmail)
        assertEquals("1 Harbor Way", server.data.billing.addresses.getValue(clinic.id).line1)
        assertEquals("98101", viewModel.screenState.value.businessAddress?.addressZip)
    }

    @Test fun cancellingEndsTheSubscriptionWithTheReason() {
        val clinic = subscribed("ho@harbor.test")
        val screen = launch(FrameActivity::class.java, NavigationIntents.createCancelSubscriptionIntent(app))
        val viewModel = ViewModelProvider(screen)[CancelViewModel::class.java]
        viewModel.fetchSubscriptionCancellationReasons()
        idleUntil { viewModel.screenState.value.reasons.isNotEmpty() }
        val reason = viewModel.screenState.value.reasons.first().reason

        viewModel.cancelSubscription(CancelSpruceSubscriptionInput(Optional.present(reason), Session.getOrganizationId()))
        idleUntil { viewModel.screenState.value.cancelSubscriptionResponse != null }
        assertTrue(viewModel.screenState.value.cancelSubscriptionResponse!!.success)
        assertFalse(clinic.id in server.data.billing.subscriptions)
        assertEquals(reason, server.data.billing.cancelled.getValue(clinic.id).cancellationReason)
    }
}
