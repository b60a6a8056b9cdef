/*
 * Receives each thread item detail that the fetch flow emits and passes it to the view model,
 * which stores it as the screen's current detail.
 */
package com.zalrelin.messenger.messageDetail

import com.zalrelin.messenger.domain.apollo.ThreadItemDetailQuery
import kotlinx.coroutines.flow.FlowCollector

class MessageDetailCollector(private val model: ViewModel) : FlowCollector<ThreadItemDetailQuery.ThreadItemDetail> {
    override suspend fun emit(value: ThreadItemDetailQuery.ThreadItemDetail) = handleDetail(value)

    private fun handleDetail(data: ThreadItemDetailQuery.ThreadItemDetail) {
        model.storeDetail(data)
    }
}
