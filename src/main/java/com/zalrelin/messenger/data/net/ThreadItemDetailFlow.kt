/*
 * Exposes a response flow as a flow of threadItemDetail values, possibly null, with each response
 * checked by ThreadItemDetailCollector; GraphQL errors or missing data throw from collect.
 */
package com.zalrelin.messenger.data.net

import com.apollographql.apollo3.api.ApolloResponse
import com.zalrelin.messenger.domain.apollo.ThreadItemDetailQuery
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class ThreadItemDetailFlow(
        private val flow: Flow<ApolloResponse<ThreadItemDetailQuery.Data>>,
) : Flow<ThreadItemDetailQuery.ThreadItemDetail?>{

    override suspend fun collect(collector: FlowCollector<ThreadItemDetailQuery.ThreadItemDetail?>) {
        flow.collect(ThreadItemDetailCollector(collector))
    }

}
