/*
 * Builds a suspend block that passes each screen state that is neither deleted nor loading to
 * RestoreCollector, along with the restore callback and progress flag.
 */
package com.zalrelin.messenger.transcriptionDetail

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshotFlow
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.filter

internal fun RestoreTranscriptEffect(
	lifecycle: Lifecycle,
	screenState: ViewModel.ScreenState,
	onRestored: () -> Unit,
	restoreTranscriptInProgress: MutableState<Boolean>
): suspend CoroutineScope.() -> Unit = {
	snapshotFlow { screenState }
		// Only react once the transcript is no longer deleted and nothing is loading
		.filter { !it.deleted && !it.loading }
		.flowWithLifecycle(lifecycle)
		.collect(RestoreCollector(onRestored, restoreTranscriptInProgress))
}
