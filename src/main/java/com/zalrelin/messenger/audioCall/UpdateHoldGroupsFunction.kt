package com.zalrelin.messenger.audioCall

import com.zalrelin.messenger.domain.apollo.type.UpdateCallHoldStatusInput

class UpdateHoldGroupsFunction(private val viewModel: AudioCallViewModel) :
    suspend (UpdateCallHoldStatusInput) -> List<AudioCallViewModel.BackendCallGroup> {
    /**
     * Collects the hold-status mutation and returns the groups gathered from it. An empty list
     * means a cache hit, a failed result or a missing voice call.
     */
    override suspend fun invoke(input: UpdateCallHoldStatusInput): List<AudioCallViewModel.BackendCallGroup> {
        val groups = ArrayList<AudioCallViewModel.BackendCallGroup>()
        viewModel.updateCallHoldStatusUseCase(input).collect(UpdateCallHoldCollector(groups))
        return groups
    }
}
