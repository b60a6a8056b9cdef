/*
 * The confirm button for the interim-call merge dialog. A click sets showFlag to true, asks the
 * view model to merge the call group held in the dialog's content, and then dismisses the dialog.
 */
package com.zalrelin.messenger.audioCall.ui

import androidx.compose.material.Button
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import com.zalrelin.messenger.audioCall.AudioCallViewModel

internal class DialogButtonComposable(
    private val viewModel: AudioCallViewModel,
    private val state: AudioCallViewModel.ScreenState,
    private val onDismiss: () -> Unit,
    private val showFlag: MutableState<Boolean>
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        Button(onClick = {
            onConfirm(
                viewModel,
                state,
                onDismiss,
                showFlag
            )
        }, content = AudioCallScreenSingletons.mergeCallsButtonLambda)
    }

    private fun onConfirm(
        viewModel: AudioCallViewModel,
        state: AudioCallViewModel.ScreenState,
        onDismiss: () -> Unit,
        showFlag: MutableState<Boolean>
    ) {
        // This is set before the merge is requested, so anything reading showFlag already sees
        // true when mergeInterimCall runs.
        showFlag.value = true
        val callGroup = state.mergeInterimCallDialog.content
        viewModel.mergeInterimCall(callGroup)
        // Dismissing comes last, after the merge request has been handed to the view model.
        onDismiss.invoke()

    }
}
