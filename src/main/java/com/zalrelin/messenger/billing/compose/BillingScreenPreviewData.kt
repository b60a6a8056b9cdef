/*
 * Builds fixed sample billing values once per instance and packs them into a one-element sequence
 * of ScreenState. Every call to createSampleSubscriptions reuses the same plans, subscription and
 * address fields.
 */
package com.zalrelin.messenger.billing.compose

import com.zalrelin.messenger.billing.Plan
import com.zalrelin.messenger.domain.apollo.fragment.BusinessAddress
import com.zalrelin.messenger.domain.apollo.fragment.SpruceSubscription
import com.stripe.android.model.CardParams
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import kotlinx.collections.immutable.toImmutableList
import com.zalrelin.messenger.billing.compose.AddPaymentViewModel.ScreenState

class BillingScreenPreviewData {
    /**
     * Thirty days in milliseconds, 2,592,000,000, later added to the current time.
     */
    private val trialDuration: Long = 30.toDuration(DurationUnit.DAYS).inWholeMilliseconds
    private val plans: List<Plan> = PlanCatalog().plansState.first()
    private val subscription: SpruceSubscription = SpruceSubscription("billing@company.example", "Visa ending in 4242", com.zalrelin.messenger.domain.apollo.type.Plan.BASIC, "Custom", 1)
    private val businessAddress: BusinessAddress = BusinessAddress("New York", "US", "1234 Madison Avenue", "Apt 12B", "NY", "10010")

    fun createSampleSubscriptions(): Sequence<ScreenState> {
        // The trial end is passed in seconds as (now + 2,592,000,000 ms) / 1000.0, so a now of
        // 1,700,000,000,000 ms gives 1,702,592,000.0. plans.first() throws if the plan list is
        // empty.
        return sequenceOf(ScreenState(false, true, PaymentCard2(CardParams("4242424242424242", 12, 2023, "123")), subscription.billingEmail, plans.toImmutableList(), plans.first(), "Spruce2024", null, (System.currentTimeMillis() + trialDuration) / 1000.0, null, false, null, subscription, true, true, true, null, null, businessAddress, businessAddress, null, 2))
    }
}
