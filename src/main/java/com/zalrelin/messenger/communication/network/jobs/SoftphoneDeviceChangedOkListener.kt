/*
 * Click handler for the OK button that ignores the dialog it receives and runs the stored
 * callback.
 */
package com.zalrelin.messenger.communication.network.jobs

import kotlin.Function0
import com.afollestad.materialdialogs.MaterialDialog

internal class SoftphoneDeviceChangedOkListener(
	private val onPositiveButton: Function0<Unit>,
) : (MaterialDialog) -> Unit {
	override fun invoke(it: MaterialDialog) {
		onPositiveButton.invoke()
	}
}
