package com.zalrelin.messenger.contacts.invitePatient

import kotlinx.coroutines.flow.FlowCollector

// Passes on only finished states that carry a send result or a send error.
class FilteringCollector(
    private val downstream: FlowCollector<ViewModel.ScreenState>
) : FlowCollector<ViewModel.ScreenState> {

    /**
     * Loading states and states with neither a result nor an error are dropped, so downstream sees
     * only finished sends.
     */
    override suspend fun emit(value: ViewModel.ScreenState) {
        if (!value.loading && (value.sendInviteData != null || value.sendInviteError != null)) {
            downstream.emit(value)
        }
    }
}
