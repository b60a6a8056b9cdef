/*
 * Turns each cancellation-reasons query response into selectable reason options in the shared
 * screen state. Only the first organization of the account is read, and each reason gets its list
 * index as id, except the first "Other" entry.
 */
package com.zalrelin.messenger.billing.cancel

import com.apollographql.apollo3.api.ApolloResponse
import com.zalrelin.messenger.R
import com.zalrelin.messenger.domain.apollo.SubscriptionCancellationReasonsQuery
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update

internal class CancellationReasonsCollector(
  private val model: ViewModel,
  ) : FlowCollector<ApolloResponse<SubscriptionCancellationReasonsQuery.Data>> {
  override suspend fun emit(value: ApolloResponse<SubscriptionCancellationReasonsQuery.Data>) {
    updateReasons(value)
  }

  private fun updateReasons(response: ApolloResponse<SubscriptionCancellationReasonsQuery.Data>) {
    // If any link in this chain is null, nothing is updated, so loading stays true as set by
    // fetchSubscriptionCancellationReasons.
    response
    .data
    ?.me
    ?.account
    ?.onProviderAccount
    ?.organizations
    ?.firstOrNull()
    ?.onProviderOrganization
    ?.subscriptionCancellationReasons
    ?.let { reasons ->
      var otherId = 0
      // Example: ["Price", "Other", "Other"] gives ids 0, R.id.other_reason, 2, because once
      // otherId is set, later "Other" entries keep their index.
      val reasonsList =
        reasons.mapIndexed { index, reason ->
          // The first "Other" reason gets a fixed id instead of its index
          val id = if (reason == "Other" && otherId == 0) {
            otherId = R.id.other_reason
            otherId
          } else {
            index
          }
          ViewModel.ReasonOption(
            id = id,
            reason = reason,
          )
        }

      model.screenState.update {
        it.copy(
          reasons = reasonsList.toImmutableList(),
          loading = false,
        )
      }
    }
  }
}
