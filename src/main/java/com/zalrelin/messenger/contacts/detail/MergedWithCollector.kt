/*
 * Turns each EntityDetail a flow emits into a SimpleEntity and posts it, wrapped in an Event, to
 * the view model's mergedWith LiveData.
 */
package com.zalrelin.messenger.contacts.detail

import com.zalrelin.messenger.conversation.fromDetail as toSimpleEntityFromDetail
import com.zalrelin.messenger.domain.apollo.fragment.EntityDetail
import com.zalrelin.messenger.utils.Event
import kotlinx.coroutines.flow.FlowCollector

internal class MergedWithCollector(
  private val model: ViewModel
) : FlowCollector<EntityDetail> {

  override suspend fun emit(value: EntityDetail) {
    // setValue is LiveData's main-thread setter, so this collector must be run on the main thread.
    model.mergedWith.setValue(Event(value.toSimpleEntityFromDetail()))
  }
}
