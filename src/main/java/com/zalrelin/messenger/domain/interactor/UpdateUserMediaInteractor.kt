/*
 * Updates user media through MessengerRepository, which yields the mutation's UpdateUserMedia
 * payload instead of a raw ApolloResponse.
 */
package com.zalrelin.messenger.domain.interactor

import app.data.MessengerRepository
import com.zalrelin.messenger.domain.apollo.UpdateUserMediaMutation
import com.zalrelin.messenger.domain.apollo.type.UpdateUserMediaInput
import kotlinx.coroutines.flow.Flow
import javax.inject.Inject

class UpdateUserMediaInteractor @Inject constructor(
  private val repository: MessengerRepository
) {
  /**
   * Response errors are handled in the repository; callers receive only the payload values.
   */
  fun updateUserMedia(params: UpdateUserMediaInput): Flow<UpdateUserMediaMutation.UpdateUserMedia> =
      repository.updateUserMedia(params)
}
