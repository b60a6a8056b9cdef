/*
 * Fetches a thread item's detail through MessengerRepository, which yields the ThreadItemDetail
 * object directly.
 */
package com.zalrelin.messenger.domain.interactor

import app.data.MessengerRepository
import com.zalrelin.messenger.domain.apollo.ThreadItemDetailQuery
import kotlinx.coroutines.flow.Flow
import javax.inject.Inject

class ThreadItemDetailInteractor @Inject constructor(
  private val repository: MessengerRepository
) {
  /**
   * No ApolloResponse reaches the caller; response handling happens inside the repository.
   */
  fun fetchThreadItemDetail(params: String): Flow<ThreadItemDetailQuery.ThreadItemDetail> =
      repository.threadItemDetail(params)
}
