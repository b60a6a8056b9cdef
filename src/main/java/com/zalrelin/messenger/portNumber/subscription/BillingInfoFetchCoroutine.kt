/*
 * Fetches billing info for the session's default organization and hands each response to a
 * BillingInfoCollector. If the fetch fails, it turns loading off, logs the exception through
 * Timber and posts it as an Event to the view model's error holder.
 */
package com.zalrelin.messenger.portNumber.subscription

import com.zalrelin.messenger.Session
import com.zalrelin.messenger.domain.apollo.BillingInfoQuery
import com.zalrelin.messenger.utils.Event

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update

import timber.log.Timber as a_2

internal class BillingInfoFetchCoroutine(
    private val viewModel: ViewModel
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        try {
            viewModel.billingInfo
                .fetch(BillingInfoQuery(organizationId = Session.defaultOrganizationId()))
                .collect(BillingInfoCollector(viewModel))
        } catch (e: Exception) {
            // Cancellation is rethrown so that it still stops the coroutine instead of being
            // reported as an error.
            if (e is CancellationException) throw e
            viewModel.screenState.update { it.copy(loading = false) }
            a_2.d(e)
            viewModel.error.value = Event(e)
        }
    }
}
