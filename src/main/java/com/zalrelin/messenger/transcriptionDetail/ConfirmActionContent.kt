package com.zalrelin.messenger.transcriptionDetail

import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import com.zalrelin.messenger.conversation.messages.repository.ConfirmableButtonMetadata

/**
 * Confirm button of the delete or restore dialog, labelled [buttonText]: it closes the dialog,
 * raises the pending flag that starts the matching effect ([showConfirmForDelete] or
 * [showConfirmForRestore]) and sends the request for the screen's transcription job. Without a job
 * id only the dialog closes.
 */
internal fun ConfirmActionContent(
	screenState: ViewModel.ScreenState,
	isDeleteAction: Boolean,
	viewModel: ViewModel,
	showConfirmAction: MutableState<Pair<ConfirmableButtonMetadata, Boolean>?>,
	showConfirmForDelete: MutableState<Boolean>,
	showConfirmForRestore: MutableState<Boolean>,
	buttonText: String,
): @Composable () -> Unit = {
	TextButton(onClick = {
		showConfirmAction.value = null
		screenState.aiTranscription?.transcriptionJobID?.let { jobId ->
			if (isDeleteAction) {
				showConfirmForDelete.value = true
				viewModel.deleteTranscript(jobId)
			} else {
				showConfirmForRestore.value = true
				viewModel.restoreTranscript(jobId)
			}
		}
	}) {
		Text(buttonText)
	}
}

/** Dismiss button of the same dialog: it only closes the dialog. */
internal fun ConfirmDismissContent(
	showConfirmAction: MutableState<Pair<ConfirmableButtonMetadata, Boolean>?>,
): @Composable () -> Unit = {
	TextButton(onClick = { showConfirmAction.value = null }) { CancelButtonLabel(this) }
}
