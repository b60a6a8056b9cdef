/*
 * Labels the phone field, adding an asterisk while phoneInvalid is true; reading the state lets
 * Compose redraw it on change.
 */
package com.zalrelin.messenger.inviteTeammate

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState

internal class MobileNumberLabel(
	private val phoneInvalid: MutableState<Boolean>,
) : @Composable () -> Unit {

	@Composable
	override fun invoke() {
		Text(
			text = if (phoneInvalid.value) {
				"Mobile Number*"
			} else {
				"Mobile Number"
			}
		)
	}
}
