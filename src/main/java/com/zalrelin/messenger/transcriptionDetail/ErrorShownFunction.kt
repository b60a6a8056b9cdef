/*
 * Wraps the view model's errorShown call as a plain no-argument function object.
 */
package com.zalrelin.messenger.transcriptionDetail

internal class ErrorShownFunction(
	private val receiver: ViewModel
) : Function0<Unit> {
	override fun invoke() {
		receiver.errorShown()
	}
}
