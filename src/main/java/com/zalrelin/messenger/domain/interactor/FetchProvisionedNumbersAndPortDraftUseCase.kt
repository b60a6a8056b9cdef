package com.zalrelin.messenger.domain.interactor

import app.data.MessengerRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import javax.inject.Inject

/**
 * Fetches the provisioned numbers, the open port-in draft of the given address type, the brand
 * registration and the phone trees together. Emits once every source has emitted, then again
 * whenever one of them emits, paired with the others' latest values.
 */
class FetchProvisionedNumbersAndPortDraftUseCase @Inject constructor(
    private val repository: MessengerRepository,
) {
    fun execute(params: FetchProvisionedNumbersAndPortDraftInput): Flow<ProvisionedNumbersAndPortDraft> =
        combine(
            repository.provisionedNumbersLight(params.provisionedNumbersQuery),
            repository.portInRequestDraft(params.type),
            repository.brandRegistration(params.brandRegistrationContext),
            repository.phoneTrees(),
        ) { provisionedNumbers, portInRequestDraft, brandRegistration, phoneTrees ->
            ProvisionedNumbersAndPortDraft(provisionedNumbers, portInRequestDraft, brandRegistration, phoneTrees)
        }
}
