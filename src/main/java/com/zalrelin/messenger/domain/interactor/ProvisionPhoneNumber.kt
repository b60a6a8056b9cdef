/*
 * Forwards a ProvisionPhoneNumberInput to the repository's provision-phone-number mutation and
 * returns the Flow of Apollo responses it gives, with no mapping or error handling of its own.
 */
package com.zalrelin.messenger.domain.interactor

import com.apollographql.apollo3.api.ApolloResponse
import com.zalrelin.messenger.domain.apollo.ProvisionPhoneNumberMutation
import com.zalrelin.messenger.domain.apollo.type.ProvisionPhoneNumberInput
import app.data.MessengerRepository
import kotlinx.coroutines.flow.Flow
import javax.inject.Inject

class ProvisionPhoneNumber @Inject constructor(
    private val repository: MessengerRepository
) {

    operator fun invoke(params: ProvisionPhoneNumberInput): Flow<ApolloResponse<ProvisionPhoneNumberMutation.Data>> {
        return repository.provisionPhoneNumber(params)
    }
}
