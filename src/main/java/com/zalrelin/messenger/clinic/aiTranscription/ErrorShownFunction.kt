/*
 * Wraps the view model's errorShown as a plain no-argument function.
 */
package com.zalrelin.messenger.clinic.aiTranscription

class ErrorShownFunction(
  private val viewModel: AiTranscriptionViewModel,
) : () -> Unit {
  override fun invoke() {
    viewModel.errorShown()
  }
}
