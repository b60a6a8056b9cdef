/*
 * Joins four sources into one ProvisionedNumbersAndPortDraft stream: light provisioned numbers,
 * the port-in request draft, brand registration and phone trees. Each source is fed from one field
 * of FetchProvisionedNumbersAndPortDraftInput, except phone trees, which take no argument.
 */
package com.zalrelin.messenger.domain.interactor

import app.data.MessengerRepository
import app.error.GraphQlErrorsException as RequestException
import app.error.DetailedException as ResponseException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import javax.inject.Inject

class FetchProvisionedNumbersAndPortDraftRequests @Inject constructor(
    private val repository: MessengerRepository,
    private val fetchProvisionedNumbersLight: FetchProvisionedNumbersLight,
    private val portInRequestDraft: PortInRequestDraftUseCase,
    private val brandRegistration: BrandRegistrationInteractor,
    private val phoneTrees: PhoneTreesUseCase,
) {
    @Throws(RequestException::class, ResponseException::class)
    operator fun invoke(params: FetchProvisionedNumbersAndPortDraftInput): Flow<ProvisionedNumbersAndPortDraft> {
        // combine emits only once all four flows have emitted, then emits again with the latest
        // values whenever any one of them emits. An error in any of them fails the whole flow.
        return combine(
            fetchProvisionedNumbersLight(params.provisionedNumbersQuery),
            portInRequestDraft.execute(params.type),
            brandRegistration.fetchBrandRegistration(params.brandRegistrationContext),
            phoneTrees.execute()
        ) { provisionedNumbers, portInDraft, brandRegistration, phoneTrees ->
            ProvisionedNumbersAndPortDraft(
                provisionedNumbers, portInDraft, brandRegistration, phoneTrees)
        }
    }
}
