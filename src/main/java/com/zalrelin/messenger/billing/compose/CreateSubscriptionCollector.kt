/*
 * Collects the result of a create-subscription mutation. When the result reports success, it
 * writes three things into the view model's screen state: the new subscription, its plan display
 * name, and a resource that bundles the request inputs. Failed results leave the state untouched.
 */
package com.zalrelin.messenger.billing.compose

import com.zalrelin.messenger.domain.apollo.CreateSpruceSubscriptionMutation
import com.zalrelin.messenger.domain.apollo.UpdateBusinessAddressMutation
import com.zalrelin.messenger.domain.apollo.fragment.BusinessAddress
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update

internal class CreateSubscriptionCollector(
    private val subscriptionData: SubscriptionData,
    private val businessAddress: BusinessAddress,
    private val updateBusinessAddressRes: UpdateBusinessAddressMutation.UpdateBusinessAddress?,
    private val viewModel: ViewModel,
) : FlowCollector<CreateSpruceSubscriptionMutation.CreateSpruceSubscription> {
    override suspend fun emit(
        value: CreateSpruceSubscriptionMutation.CreateSpruceSubscription
    ) {
        // An emission whose success flag is false is dropped, so nothing in screen state records
        // the failure here.
        if (value.success) {
            val subscription = value.subscription
            val response = ViewModel.CreateSubscriptionResource(
                createSubscriptionSuccess = true,
                subscriptionData = subscriptionData,
                businessAddress = businessAddress,
                updateBusinessAddress = updateBusinessAddressRes
            )
            // Inside this lambda, value is the current screen state and shadows the emitted value.
            // A null subscription sets both the created subscription and the display name to null.
            viewModel.screenState.update { value ->
                value.copy(
                    createdSpruceSubscription = subscription?.spruceSubscription,
                    updatingSpruceSubscriptionResource = response,
                    subscriptionPlanDisplayName = subscription?.spruceSubscription?.planDisplayName
                )
            }
        }
    }
}
