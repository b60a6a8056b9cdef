package com.zalrelin.messenger.accountManagement.teammate.deletion

import com.zalrelin.messenger.accountManagement.teammate.nav.TeammateAccountDeactivationViewModel.ScreenState
import kotlinx.coroutines.flow.FlowCollector

// Passes on only states that carry a removal result or an error.
class FilteredStateCollector<T>(private val downstream: FlowCollector<T>) : FlowCollector<T> {
   override suspend fun emit(value: T) {
      val state: ScreenState = value as ScreenState;
      // A state with both removeTeammate and error null is dropped silently; anything else reaches
      // downstream unchanged.
      return if (state.removeTeammate == null && state.error == null) Unit else this.downstream.emit(value);
   }
}
