/*
 * Fetches phone number data through the repository using a caller-built FetchPhoneNumbersDataQuery
 * and returns the Apollo response flow.
 */
package com.zalrelin.messenger.domain.interactor

import com.apollographql.apollo3.api.ApolloResponse
import com.zalrelin.messenger.domain.apollo.FetchPhoneNumbersDataQuery
import app.data.MessengerRepository
import kotlinx.coroutines.flow.Flow
import javax.inject.Inject

class FetchPhoneNumbersDataUseCase @Inject constructor(private val repository: MessengerRepository) {
    /**
     * The query object is passed through unchanged, and so is the returned flow.
     */
    fun fetchPhoneNumbersData(params: FetchPhoneNumbersDataQuery): Flow<ApolloResponse<FetchPhoneNumbersDataQuery.Data>> =
        repository.fetchPhoneNumbersData(params)
}
