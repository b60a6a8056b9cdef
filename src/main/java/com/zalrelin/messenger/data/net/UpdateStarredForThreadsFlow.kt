/*
 * Exposes an untyped upstream flow as a flow of starred-threads results, possibly null, by
 * collecting upstream through a validating emitter that unwraps each response.
 */
package com.zalrelin.messenger.data.net

import com.zalrelin.messenger.domain.apollo.UpdateStarredForThreadsMutation
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class UpdateStarredForThreadsFlow(
  private val upstream: Flow<Any?>
): Flow<UpdateStarredForThreadsMutation.UpdateStarredForThreads?> {

  override suspend fun collect(collector: FlowCollector<UpdateStarredForThreadsMutation.UpdateStarredForThreads?>) {
    upstream.collect(collector = UpdateStarredForThreadsEmitter(collector))
  }
}
