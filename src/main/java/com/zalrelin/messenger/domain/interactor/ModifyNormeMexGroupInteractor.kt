package com.zalrelin.messenger.domain.interactor

import app.data.MessengerRepository
import com.zalrelin.messenger.domain.apollo.ModifyNormeMexMutation
import com.zalrelin.messenger.domain.apollo.type.ModifyNormeMexGroupInput
import kotlinx.coroutines.flow.Flow
import javax.inject.Inject

/**
 * The input type is for a group while the result type comes from ModifyNormeMexMutation; both
 * follow the repository's signature.
 */
class ModifyNormeMexGroupInteractor @Inject constructor(private val repository: MessengerRepository) {

    fun modifyNormeMexGroup(params: ModifyNormeMexGroupInput): Flow<ModifyNormeMexMutation.NormeMexGroup> =
        repository.modifyNormeMexGroup(params)

}
