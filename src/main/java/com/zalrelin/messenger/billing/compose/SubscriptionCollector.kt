/*
 * Stores each emitted update-subscription result whole in screen state, replacing any earlier one,
 * so the last emission wins.
 */
package com.zalrelin.messenger.billing.compose

import com.zalrelin.messenger.domain.apollo.UpdateSpruceSubscriptionMutation
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update

internal class SubscriptionCollector(
    private val viewModel: ViewModel
) : FlowCollector<UpdateSpruceSubscriptionMutation.UpdateSpruceSubscription> {
    override suspend fun emit(
        value: UpdateSpruceSubscriptionMutation.UpdateSpruceSubscription
    ) {
        // Only updateSpruceSubscriptionResource changes; every other screen state field is copied
        // unchanged.
        viewModel.screenState.update { screenState ->
            screenState.copy(
                updateSpruceSubscriptionResource = value
            )
        }
    }
}
