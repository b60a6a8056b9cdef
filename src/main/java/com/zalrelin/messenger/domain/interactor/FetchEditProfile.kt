/*
 * Takes a ready-built EditProfleQuery rather than loose inputs, hands it to
 * MessengerRepository.editProfile, and returns the resulting response Flow.
 */
package com.zalrelin.messenger.domain.interactor

import app.data.MessengerRepository
import com.apollographql.apollo3.api.ApolloResponse
import com.zalrelin.messenger.domain.apollo.EditProfleQuery
import kotlinx.coroutines.flow.Flow
import javax.inject.Inject

class FetchEditProfile @Inject constructor(
    private val repository: MessengerRepository
) {
    fun fetchEditProfile(params: EditProfleQuery): Flow<ApolloResponse<EditProfleQuery.Data>> =
        repository.editProfile(params)
}
