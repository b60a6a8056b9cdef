/*
 * Hands callers the repository's flow of Apollo responses for the desk-phone permission query. It
 * adds no arguments, mapping or error handling of its own.
 */
package com.zalrelin.messenger.domain.interactor

import app.data.MessengerRepository
import com.apollographql.apollo3.api.ApolloResponse
import com.zalrelin.messenger.domain.apollo.AllowVoipDeskPhonesQuery
import kotlinx.coroutines.flow.Flow
import javax.inject.Inject

class AllowVoipDeskPhonesInteractor @Inject constructor(private val repository: MessengerRepository) {

    fun fetchAllowVoipDeskPhones(): Flow<ApolloResponse<AllowVoipDeskPhonesQuery.Data>> =
        repository.allowVoipDeskPhones()

}
