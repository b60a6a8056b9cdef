/*
 * Wraps the hold-status update as a suspend function. It collects the use case's flow into a fresh
 * list through UpdateCallHoldCollector and returns the appended groups, or an empty list if
 * nothing succeeded.
 */
package com.zalrelin.messenger.audioCall

import com.zalrelin.messenger.domain.apollo.type.UpdateCallHoldStatusInput

class UpdateHoldGroupsFunction(private val viewModel: AudioCallViewModel) :
    suspend (UpdateCallHoldStatusInput) -> List<AudioCallViewModel.Group> {
    override suspend fun invoke(input: UpdateCallHoldStatusInput): List<AudioCallViewModel.Group> {
        val groups = ArrayList<AudioCallViewModel.Group>()
        viewModel.getUpdateCallHoldStatusUseCase().updateCallHoldStatus(input).collect(UpdateCallHoldCollector(groups))
        return groups
    }
}
