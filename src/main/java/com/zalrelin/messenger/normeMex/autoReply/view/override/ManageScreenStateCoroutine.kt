/*
 * Runs the screen's completion step when the given screen state shows success and is not loading,
 * collecting only while the lifecycle is at least started. On a match it clears the
 * cancel-in-progress flag, then calls the onDone currently held in the State, so the latest
 * callback runs.
 */
package com.zalrelin.messenger.normeMex.autoReply.view.override

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.snapshotFlow
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.filter

internal class ManageScreenStateCoroutine(
  private val lifecycle: Lifecycle,
  private val screenState: OverrideAutoReplyViewModel.ScreenState,
  private val cancelOverrideCallInProgress: MutableState<Boolean>,
  private val currentOnDone: State<() -> Unit>
) : suspend (CoroutineScope) -> Unit {
  override suspend fun invoke(scope: CoroutineScope) {
    snapshotFlow { screenState }
      .filter { it.success && !it.loading }
      .flowWithLifecycle(lifecycle)
      .collect {
        cancelOverrideCallInProgress.value = false
        currentOnDone.value.invoke()
      }
  }
}
