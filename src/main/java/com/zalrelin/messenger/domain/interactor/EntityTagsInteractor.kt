/*
 * Fetches entity tags by handing a single String argument to MessengerRepository and returning the
 * query's ApolloResponse flow unchanged.
 */
package com.zalrelin.messenger.domain.interactor

import com.apollographql.apollo3.api.ApolloResponse
import app.data.MessengerRepository
import com.zalrelin.messenger.domain.apollo.EntityTagsQuery
import kotlinx.coroutines.flow.Flow
import javax.inject.Inject

class EntityTagsInteractor @Inject constructor(
  private val repository: MessengerRepository
) {
  /**
   * The String is forwarded as is; no trimming or empty check is done here.
   */
  fun fetchEntityTags(params: String): Flow<ApolloResponse<EntityTagsQuery.Data>> =
      repository.entityTags(params)
}
