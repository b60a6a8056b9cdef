/*
 * Builds a suspend block that watches the screen state and passes each deleted, non-loading state
 * to DeleteCollector, along with the progress flag and deletion callback.
 */
package com.zalrelin.messenger.transcriptionDetail

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.snapshotFlow
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.filter

internal fun DeleteTranscriptEffect(
	lifecycle: Lifecycle,
	screenState: ViewModel.ScreenState,
	deleteTranscriptInProgress: MutableState<Boolean>,
	onDeleted: State<() -> Unit>
): suspend CoroutineScope.() -> Unit = {
	snapshotFlow { screenState }
		// Only react once the transcript is deleted and nothing is loading
		.filter { it.deleted && !it.loading }
		.flowWithLifecycle(lifecycle)
		.collect(DeleteCollector(deleteTranscriptInProgress, onDeleted))
}
