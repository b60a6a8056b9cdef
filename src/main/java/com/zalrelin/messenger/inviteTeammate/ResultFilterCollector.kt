package com.zalrelin.messenger.inviteTeammate

import kotlinx.coroutines.flow.FlowCollector

class ResultFilterCollector(
	private val collector: FlowCollector<ViewModel.ScreenState>,
) : FlowCollector<ViewModel.ScreenState> {

	// Passes on only finished states that carry an invite result or an error.
	override suspend fun emit(value: ViewModel.ScreenState) {
		// Loading states are dropped even when they already carry a result or an error.
		if (!value.loading && (value.inviteColleaguesRes != null || value.inviteColleaguesError != null)) {
			collector.emit(value)
		}
	}
}
