/*
 * Supplies a composable body, called as a (Composer, Int) function, that turns the stored
 * exception into a message through ErrorMapper and shows it as LinkableText in the normal text
 * style. When a link in that text is chosen, the link string goes to the ContextUriHandler. invoke
 * only delegates to renderErrorContent, and forwardErrorText is the only place the handler is
 * called.
 */
package com.zalrelin.messenger.billing.compose

import android.content.Context
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerKt
import com.zalrelin.messenger.utils.ContextUriHandler
import com.zalrelin.messenger.utils.ComposeStringUtilsKt
import app.error.display.ErrorMapper

internal class BillingFragmentErrorContent(
  private val context: Context,
  private val exception: Exception,
  private val messageSink: ContextUriHandler,
) : (Composer, Int) -> Unit {
  /**
   * The skip test masks the flags with 0xB and compares the result to 0x2. So flags 0x2 or 0x6
   * give 0x2 and may skip, while 0x3 gives 0x3 and always renders.
   */
  fun renderErrorContent(
    composer: Composer,
    composerFlags: Int,
  ) {
    // Nothing changed since the last composition: skip this group.
    if ((composerFlags and 0xB) == 0x2 && composer.j()) {
      composer.N()
      return
    }
    if (ComposerKt.P()) {

      ComposerKt.Y(-725446961, composerFlags, -1, "com.zalrelin.messenger.billing.compose.BillingFragmentScreen.<anonymous>.<anonymous>.<anonymous> (BillingFragmentScreen.kt:321)")
    }
    // The message is worked out again on every render that is not skipped, and nothing is cached
    // between compositions.
    val errorMessage = ErrorMapper.getErrorMessage(context, exception)
    val normalTextStyle = ComposeStringUtilsKt.getNormalTextStyle(composer, 0)
    // Each link chosen in the message calls forwardErrorText with that link's string.
    ComposeStringUtilsKt.LinkableText(
        errorMessage,
        null,
        normalTextStyle,
        0L,
        { link -> forwardErrorText(messageSink, link) },
        composer,
        0,
        0xA
    )
    if (ComposerKt.P()) {

      ComposerKt.X()
    }
  }

  private fun forwardErrorText(
    messageSink: ContextUriHandler,
    navLink: String,
  ) {
    messageSink.handle(navLink)
  }

  override fun invoke(
    composer: Composer,
    composerFlags: Int,
  ) {
    renderErrorContent(composer, composerFlags)
  }
}
