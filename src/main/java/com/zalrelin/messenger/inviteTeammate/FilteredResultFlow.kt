/*
 * Wraps a ScreenState flow so each collection receives only finished states that carry an invite
 * result or an error.
 */
package com.zalrelin.messenger.inviteTeammate

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class FilteredResultFlow(
	private val source: Flow<ViewModel.ScreenState>,
) : Flow<ViewModel.ScreenState> {

	override suspend fun collect(collector: FlowCollector<ViewModel.ScreenState>) {
		source.collect(ResultFilterCollector(collector))
	}
}
