/*
 * Deletes a NormeMexGroup through MessengerRepository, which already reduces the outcome to a
 * Boolean flow.
 */
package com.zalrelin.messenger.domain.interactor

import app.data.MessengerRepository
import com.zalrelin.messenger.domain.apollo.type.DeleteNormeMexGroupInput
import kotlinx.coroutines.flow.Flow
import javax.inject.Inject

class DeleteNormeMexGroupInteractor @Inject constructor(
  private val repository: MessengerRepository
) {
  /**
   * Unlike most interactors here, no ApolloResponse reaches the caller, only the repository's
   * Boolean.
   */
  fun deleteNormeMexGroup(params: DeleteNormeMexGroupInput): Flow<Boolean> =
      repository.deleteNormeMexGroup(params)
}
