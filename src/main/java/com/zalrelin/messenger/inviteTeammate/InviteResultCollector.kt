/*
 * Reacts to each filtered ScreenState after an invite. It clears the in-progress flag and resets
 * the ViewModel's stored result. On success, it launches a coroutine that notifies the caller,
 * resets the ViewModel and shows a snackbar.
 */
package com.zalrelin.messenger.inviteTeammate

import android.content.Context
import androidx.compose.material.ScaffoldState
import androidx.compose.runtime.MutableState
import com.zalrelin.messenger.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

internal class InviteResultCollector(
	private val viewModel: ViewModel,
	private val scope: CoroutineScope,
	private val inviteInProgress: MutableState<Boolean>,
	private val onInviteSent: () -> Unit,
	private val scaffoldState: ScaffoldState,
	private val context: Context,
) : FlowCollector<ViewModel.ScreenState> {

	private suspend fun handleResult(screenState: ViewModel.ScreenState) {
		changeInviteInProgress(inviteInProgress, false)
		viewModel.resetInviteColleaguesRes()
		val inviteResult = screenState.inviteColleaguesRes
			?: return
		if (inviteResult.success) {
			// The work is launched in scope so the snackbar's suspension does not hold up emit.
			scope.launch {
				onInviteSent()
				viewModel.reset()
				scaffoldState.snackbarHostState
					.showSnackbar(context.getString(R.string.invite_sent))
			}
		}
	}

	override suspend fun emit(value: ViewModel.ScreenState) {
		handleResult(value)
	}
}

private fun changeInviteInProgress(inviteInProgress: MutableState<Boolean>, inProgress: Boolean) {
	inviteInProgress.value = inProgress
}
