/*
 * Collects entity detail updates, posting each one as a contactUpdated event on the view model and
 * then passing it to the view model's updateDatabase.
 */
package com.zalrelin.messenger.conversation.detail.matching

import com.zalrelin.messenger.domain.apollo.fragment.EntityDetail
import com.zalrelin.messenger.utils.Event
import kotlinx.coroutines.flow.FlowCollector

internal class EntityDetailCollector(
    private val viewModel: ViewModel,
) : FlowCollector<EntityDetail> {

    override suspend fun emit(value: EntityDetail) {
        viewModel.contactUpdated.value = Event(value)
        viewModel.updateDatabase(value)
    }
}
