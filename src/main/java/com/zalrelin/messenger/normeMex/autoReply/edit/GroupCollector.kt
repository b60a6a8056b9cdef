/*
 * Takes a fetched auto responder group and builds its filter rules and endpoint list. It hands
 * them to applyNormeMexGroup, then posts the group for injection unless a saved bundle was given.
 */
package com.zalrelin.messenger.normeMex.autoReply.edit

import android.os.Bundle
import com.zalrelin.messenger.normeMex.autoReply.edit.NormeMexEditViewModel.InjectData
import com.zalrelin.messenger.communication.network.responses.Endpoint
import com.zalrelin.messenger.conversation.toEndpoint
import com.zalrelin.messenger.domain.apollo.NormeMexGroupQuery
import com.zalrelin.messenger.utils.Event
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.flow.FlowCollector

/** Applies a fetched auto responder group to the view model. */
internal class GroupCollector(
    private val viewModel: NormeMexEditViewModel,
    private val bundle: Bundle?,
) : FlowCollector<NormeMexGroupQuery.NormeMexGroup> {
    override suspend fun emit(value: NormeMexGroupQuery.NormeMexGroup) {
        val group = value.normeMexGroup
        // Filter rules come from the first trigger only; the value is null when there are no
        // triggers or the first is not an away-message trigger.
        val expressions = group.triggers.firstOrNull()
            ?.onAwayMessageNormeMexTrigger?.filter?.expressions
            ?.toExpressions()
            ?.toImmutableList()
        val endpoints: MutableList<Endpoint> = ArrayList()
        // Endpoints come from every trigger, skipping those that are not away-message triggers or
        // have no endpoint.
        for (trigger in group.triggers) {
            val endpoint = trigger.onAwayMessageNormeMexTrigger?.endpoint
                ?.endpoint?.toEndpoint()
            if (endpoint != null) {
                endpoints.add(endpoint)
            }
        }
        viewModel.applyNormeMexGroup(group, expressions, endpoints.toImmutableList())
        // Only inject the loaded group when there is no restored state
        if (bundle == null) {
            // Uses the LiveData value setter, so this collector must run on the main thread.
            viewModel.injectDataLiveData.value = Event(InjectData(group))
        }
    }
}
