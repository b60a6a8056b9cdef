/*
 * Records only the success flag of each update-subscription result in screen state.
 * PaymentInfoUpdater uses it while collecting the payment-method mutation.
 */
package com.zalrelin.messenger.billing.compose

import com.zalrelin.messenger.domain.apollo.UpdateSpruceSubscriptionMutation
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update

internal class SubscriptionSuccessCollector(
    private val viewModel: ViewModel
) : FlowCollector<UpdateSpruceSubscriptionMutation.UpdateSpruceSubscription> {
    override suspend fun emit(
        value: UpdateSpruceSubscriptionMutation.UpdateSpruceSubscription
    ) {
        // A later emission overwrites the flag, so it reflects the final result.
        viewModel.screenState.update { screenState ->
            screenState.copy(
                updateSubscriptionSuccess = value.success
            )
        }
    }
}
