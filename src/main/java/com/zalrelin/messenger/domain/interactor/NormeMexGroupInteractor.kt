/*
 * Fetches a NormeMex group by a string argument. It returns a flow of the group object itself, as
 * the repository supplies it, rather than a full Apollo response.
 */
package com.zalrelin.messenger.domain.interactor

import app.data.MessengerRepository
import com.zalrelin.messenger.domain.apollo.NormeMexGroupQuery
import kotlinx.coroutines.flow.Flow
import javax.inject.Inject

class NormeMexGroupInteractor @Inject constructor(private val repository: MessengerRepository) {

    fun fetchNormeMexGroup(params: String): Flow<NormeMexGroupQuery.NormeMexGroup> =
        repository.normeMexGroup(params)

}
