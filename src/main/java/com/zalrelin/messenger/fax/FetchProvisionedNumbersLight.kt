/*
 * Runs one fetch of fax provisioned numbers and port-in drafts through the use case. Each emitted
 * result goes to a ProvisionedNumbersLightCollector bound to the same view model. Because the
 * class is a suspend function type, callers invoke it directly; the scope argument is not read.
 */
package com.zalrelin.messenger.fax

import com.zalrelin.messenger.Session
import com.zalrelin.messenger.domain.apollo.ProvisionedNumbersLightQuery
import com.zalrelin.messenger.domain.apollo.type.BrandRegistrationContext
import com.zalrelin.messenger.domain.apollo.type.PortInContactsRequestType
import com.zalrelin.messenger.domain.interactor.FetchProvisionedNumbersAndPortDraftInput
import com.zalrelin.messenger.domain.interactor.FetchProvisionedNumbersAndPortDraftUseCase
import com.zalrelin.messenger.utils.Event
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import timber.log.Timber

// Loads the fax numbers of the default organization; any failure is logged and reported as an error event.
internal class FetchProvisionedNumbersLight(
    private val fetchData: FetchProvisionedNumbersAndPortDraftUseCase,
    private val viewModel: ViewModel,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        try {
            // With no organization in the session, the ID becomes an empty string and the query is
            // still built and sent.
            fetchData.execute(
                FetchProvisionedNumbersAndPortDraftInput(
                    provisionedNumbersQuery = ProvisionedNumbersLightQuery(nodeID = Session.getOrganizationId().orEmpty()),
                    type = PortInContactsRequestType.FAX,
                    brandRegistrationContext = BrandRegistrationContext.PHONE_PROVISIONING,
                )
            ).collect(
                ProvisionedNumbersLightCollector(viewModel)
            )
        } catch (error: Exception) {
            // Cancellation is rethrown so a cancelled coroutine still stops; only other exceptions
            // become an error event.
            if (error is CancellationException) throw error
            Timber.d(error)
            // Exceptions thrown by the collector while handling results end up here too.
            viewModel.error.value = Event(error)
        }
    }
}
