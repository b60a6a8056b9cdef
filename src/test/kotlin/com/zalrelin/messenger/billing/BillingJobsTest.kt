package com.zalrelin.messenger.billing

import android.app.Activity
import androidx.compose.ui.semantics.SemanticsProperties
import com.stripe.android.Stripe
import com.zalrelin.messenger.R
import com.zalrelin.messenger.SignedInScreen
import com.zalrelin.messenger.stubs.server.BillingAddress
import com.zalrelin.messenger.stubs.server.Subscription
import com.zalrelin.messenger.stubs.server.billing
import com.zalrelin.messenger.ui.FrameActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Billing, from the billing screen the settings row opens, through its rows and buttons. */
@RunWith(RobolectricTestRunner::class)
@org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE) // the billing screens draw vector icons, which need real bitmaps
class BillingJobsTest : SignedInScreen() {
    private fun subscribed(address: Boolean = false) {
        server.data.billing.subscriptions[clinic.id] = Subscription("BASIC", "bo@harbor.test", "tok_0001", 1)
        if (address) server.data.billing.addresses[clinic.id] = BillingAddress("1 Harbor Way", null, "Bergen", "WA", "98101", "US")
    }

    /** The billing screen, from the Settings tab's Billing row. */
    private fun billingScreen(): FrameActivity = settingsScreen(R.string.billing)

    /** Billing's first plan (Basic), selected, and signed up for on the plan screen it opens with the card [number]. */
    private fun signUp(number: String): FrameActivity {
        val billing = billingScreen()
        tap(billing.window.decorView, context.getString(R.string.select_plan))
        return next<FrameActivity>(billing).also { signUpForPlan(it, number, "Choose Basic") }
    }

    @Test fun billingShowsTheSubscription() {
        subscribed()
        val root = billingScreen().window.decorView
        await { shows(root, "Basic") && shows(root, "bo@harbor.test") && shows(root, "Card ending 0001") }
    }

    @Test fun subscribingWithAnAcceptedCardStartsThePlan() {
        Stripe.acceptCardsForTest(true)
        val (plans, started) = try {
            signUp("4242424242424242").let { it to dialog(context.getString(R.string.plan_subscribed, "Basic")) }
        } finally {
            Stripe.acceptCardsForTest(false)
        }
        tap(started, context.getString(R.string.ok))
        await { plans.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(plans).resultCode)
        val subscription = server.data.billing.subscriptions.getValue(clinic.id)
        assertEquals("BASIC" to "billing@harbor.test", subscription.plan to subscription.billingEmail)
        assertEquals("1 Harbor Way", server.data.billing.addresses.getValue(clinic.id).line1)
    }

    /** The payment stand-in declines the card, and the practice stays without a plan. */
    @Test fun declinedCardLeavesThePracticeUnpaid() {
        signUp("4000000000000002")
        dialog("Your card was declined.")
        assertFalse(clinic.id in server.data.billing.subscriptions)
    }

    @Test fun upgradeChangesThePlan() {
        subscribed(address = true)
        val billing = billingScreen()
        tap(billing.window.decorView, context.getString(R.string.upgrade_to_communicator))
        val upgrade = next<FrameActivity>(billing)
        // Its Upgrade button takes taps from the start, but until the screen's own load has ended (the progress indicator gone,
        // the practice's address shown) a tap only asks to try again in a moment.
        val root = upgrade.window.decorView
        await { nodes(root).none { SemanticsProperties.ProgressBarRangeInfo in it.config } && nodes(root).any { node -> node.texts().any { it.startsWith("1 Harbor Way") } } }
        tap(root, context.getString(R.string.upgrade))
        tap(dialog("Your plan has been upgraded."), context.getString(R.string.ok))
        await { upgrade.isFinishing }
        assertEquals("COMMUNICATOR", server.data.billing.subscriptions.getValue(clinic.id).plan)
    }

    /** The card row's edit, a new card, and the row shows the new card's last four digits. */
    @Test fun newCardReplacesTheOneOnFile() {
        subscribed()
        val root = billingScreen().window.decorView
        tap(root, context.getString(R.string.payment_information))
        typeCard(root, "5555555555554444")
        Stripe.acceptCardsForTest(true)
        try {
            tap(root, context.getString(R.string.update_payment_information))
            await { shows(root, "Card ending 4444") }
        } finally {
            Stripe.acceptCardsForTest(false)
        }
        assertTrue(server.data.billing.subscriptions.getValue(clinic.id).cardToken.endsWith("4444"))
    }

    @Test fun billingEmailAndAddressAreSaved() {
        subscribed()
        val root = billingScreen().window.decorView
        tap(root, context.getString(R.string.email))
        fillBillingForm(root, "billing@harbor.test")
        tap(root, context.getString(R.string.add_billing_information))
        await { shows(root, "billing@harbor.test") && server.data.billing.addresses[clinic.id]?.line1 == "1 Harbor Way" }
        assertEquals("billing@harbor.test", server.data.billing.subscriptions.getValue(clinic.id).billingEmail)
    }

    /** What to do with the numbers, then the reason, acknowledged. */
    @Test fun cancellingEndsTheSubscriptionWithTheReason() {
        subscribed()
        val billing = billingScreen()
        tap(billing.window.decorView, context.getString(R.string.cancel_subscription))
        val cancel = next<FrameActivity>(billing)
        val root = cancel.window.decorView
        tap(root, context.getString(R.string.transfer_number_option_1))
        tap(root, context.getString(R.string.continue_with_cancellation))
        tap(root, "Too expensive")
        tap(root, context.getString(R.string.cancel_subscription_acknowledgment_text))
        tap(root, context.getString(R.string.cancel_subscription))
        tap(dialog(context.getString(R.string.subscription_cancelled)), context.getString(android.R.string.ok))
        assertFalse(clinic.id in server.data.billing.subscriptions)
        assertEquals("Too expensive", server.data.billing.cancelled.getValue(clinic.id).cancellationReason)
    }
}
