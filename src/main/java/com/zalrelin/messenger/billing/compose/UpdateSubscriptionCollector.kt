/*
 * Keeps the latest update-subscription result in a mutable reference, so the caller can read it
 * once the flow finishes collecting.
 */
package com.zalrelin.messenger.billing.compose

import com.zalrelin.messenger.domain.apollo.UpdateSpruceSubscriptionMutation
import kotlinx.coroutines.flow.FlowCollector

internal class UpdateSubscriptionCollector(
    private val target: kotlin.jvm.internal.Ref.ObjectRef<UpdateSpruceSubscriptionMutation.UpdateSpruceSubscription?>,
) : FlowCollector<UpdateSpruceSubscriptionMutation.UpdateSpruceSubscription> {
    override suspend fun emit(
        value: UpdateSpruceSubscriptionMutation.UpdateSpruceSubscription
    ) {
        // Every emission replaces the previous value.
        target.element = value
    }
}
