/*
 * Adapts the view model's errorShown call into a plain no-argument function.
 */
package com.zalrelin.messenger.normeMex.autoReply.view.override

internal class ErrorShownFunction(
  private val receiver: OverrideAutoReplyViewModel
) : () -> Unit {
  override fun invoke() {
    receiver.errorShown()
  }
}
