/*
 * Wraps a screen-state flow so that collectors only receive states whose removeTeammate or error
 * is set, and all other states are dropped.
 */
package com.zalrelin.messenger.accountManagement.teammate.deletion

import com.zalrelin.messenger.accountManagement.teammate.nav.TeammateAccountDeactivationViewModel.ScreenState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ScreenStateFilterFlow(private val upstream: Flow<ScreenState>) : Flow<ScreenState> {
   override suspend fun collect(collector: FlowCollector<ScreenState>) {
      this.upstream.collect(FilteredStateCollector(collector))
   }
}
