/*
 * Supplies the top bar's action content: a single icon button. Its click hands every captured
 * state holder, callback and counter to submitInviteAction. The button's content comes from the
 * shared InviteTeammateComposables instance.
 */
package com.zalrelin.messenger.inviteTeammate

import android.content.Context
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.IconButton
import androidx.compose.material.ScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState as b2_2
import androidx.compose.runtime.State as h5_2
import kotlinx.coroutines.CoroutineScope

internal class InviteTeammateTopBarContent(
	private val context: Context,
	private val onResult: (Boolean) -> Unit,
	private val screenState: h5_2<ViewModel.ScreenState>,
	private val scope: CoroutineScope,
	private val inviteInProgress: b2_2<Boolean>,
	private val scaffoldState: ScaffoldState,
	private val inviteRetryCount: Int,
	private val phoneInvalid: b2_2<Boolean>,
	private val emailInvalid: b2_2<Boolean>,
	private val clearInOpenRaceOwner: Int,
) : @Composable (RowScope) -> Unit {

	@Composable
	override fun invoke(rowScope: RowScope) {
		// The two Int arguments are fixed when this object is built. The state holders are passed
		// as objects, not as their current values.
		IconButton(
			onClick = {
				submitInviteAction(
					context,
					onResult,
					screenState,
					scope,
					inviteInProgress,
					scaffoldState,
					inviteRetryCount,
					phoneInvalid,
					emailInvalid,
					clearInOpenRaceOwner
				)
			},
			content = InviteTeammateComposables.instance.inviteButtonText,
		)
	}
}
