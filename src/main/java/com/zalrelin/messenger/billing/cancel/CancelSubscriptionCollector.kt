/*
 * Receives each cancel-subscription mutation response and writes its outcome into the shared
 * screen state, clearing the loading flag that ViewModel.cancelSubscription set before collecting.
 */
package com.zalrelin.messenger.billing.cancel

import com.apollographql.apollo3.api.ApolloResponse
import com.zalrelin.messenger.domain.apollo.CancelSpruceSubscriptionMutation
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update

internal class CancelSubscriptionCollector(
  private val model: ViewModel,
) : FlowCollector<ApolloResponse<CancelSpruceSubscriptionMutation.Data>> {
  override suspend fun emit(value: ApolloResponse<CancelSpruceSubscriptionMutation.Data>) {
    updateCancelResult(value)
  }

  private fun updateCancelResult(response: ApolloResponse<CancelSpruceSubscriptionMutation.Data>) {
    model.screenState.update {
      // A missing data payload, missing field or null success flag all count as failure, so a
      // response carrying only errors still ends loading with success = false.
      val success = response
        .data
        ?.cancelSpruceSubscription
        ?.success
        ?: false
      it.copy(
        cancelSubscriptionResponse = ViewModel.CancelSubscriptionResponse(
          success = success,
        ),
        loading = false,
      )
    }
  }
}
