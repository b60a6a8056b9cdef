/*
 * Watches the deactivation screen state and hands each state that carries a removal result or an
 * error to DeactivateTeammateCollector, along with the navigator and the in-progress and
 * success-dialog flags.
 */
package com.zalrelin.messenger.accountManagement.teammate.deletion

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.snapshotFlow
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import com.zalrelin.messenger.accountManagement.teammate.nav.TeammateAccountDeactivationViewModel.ScreenState
import com.zalrelin.messenger.composeNavigation.ComposeNavigator
import kotlinx.coroutines.CoroutineScope

internal class DeactivateTeammateEffect(
   private val lifecycle: Lifecycle,
   private val screenState: State<ScreenState>,
   private val composeNavigator: ComposeNavigator,
   private val deactivateTeammateInProgress: MutableState<Boolean>,
   private val showSuccessDialog: MutableState<Boolean>,
) : suspend (CoroutineScope) -> Unit {
   override suspend fun invoke(scope: CoroutineScope) {
      // snapshotFlow re-reads screenState.value on every snapshot change, and flowWithLifecycle
      // stops collecting below STARTED and starts again above it, so the current filtered state
      // can be delivered again after a restart.
      ScreenStateFilterFlow(snapshotFlow { screenState.value }).flowWithLifecycle(this.lifecycle).collect(DeactivateTeammateCollector(this.composeNavigator, this.deactivateTeammateInProgress, this.showSuccessDialog))
   }
}
