/*
 * Asks the repository whether a phone number is in use by an account and returns the raw flow of
 * Apollo query responses.
 */
package com.zalrelin.messenger.domain.interactor

import com.apollographql.apollo3.api.ApolloResponse
import com.zalrelin.messenger.domain.apollo.PhoneNumberInUseByAccountQuery
import app.data.MessengerRepository
import kotlinx.coroutines.flow.Flow
import javax.inject.Inject

class CheckPhoneNumberInUseUseCase @Inject constructor(private val repository: MessengerRepository) {

    /**
     * The String goes straight to phoneNumberInUseByAccount, with no formatting or validation
     * here.
     */
    fun checkPhoneNumberInUse(params: String): Flow<ApolloResponse<PhoneNumberInUseByAccountQuery.Data>> = repository.phoneNumberInUseByAccount(params)

}
