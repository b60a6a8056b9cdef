/*
 * Sends an UpdateBusinessAddressInput to the repository and returns the resulting flow of Apollo
 * mutation responses without change.
 */
package com.zalrelin.messenger.domain.interactor

import com.apollographql.apollo3.api.ApolloResponse
import com.zalrelin.messenger.domain.apollo.UpdateBusinessAddressMutation
import com.zalrelin.messenger.domain.apollo.type.UpdateBusinessAddressInput
import app.data.MessengerRepository
import kotlinx.coroutines.flow.Flow
import javax.inject.Inject

class UpdateBusinessAddressUseCase @Inject constructor(private val repository: MessengerRepository) {

    /**
     * No address validation or formatting happens here, and the input object is passed straight to
     * the repository.
     */
    fun updateBusinessAddress(params: UpdateBusinessAddressInput): Flow<ApolloResponse<UpdateBusinessAddressMutation.Data>> =
        repository.updateBusinessAddress(params)

}
