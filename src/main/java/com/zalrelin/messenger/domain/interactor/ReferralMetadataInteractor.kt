/*
 * Fetches referral metadata without arguments by delegating to the repository. Callers receive its
 * flow of Apollo responses exactly as produced.
 */
package com.zalrelin.messenger.domain.interactor

import app.data.MessengerRepository
import com.apollographql.apollo3.api.ApolloResponse
import com.zalrelin.messenger.domain.apollo.ReferralMetadataQuery
import kotlinx.coroutines.flow.Flow
import javax.inject.Inject

class ReferralMetadataInteractor @Inject constructor(private val repository: MessengerRepository) {

    fun fetchReferralMetadata(): Flow<ApolloResponse<ReferralMetadataQuery.Data>> =
        repository.referralMetadata()

}
