/*
 * Composes the verification code screen with a new navigator, a loading screen state, a fixed
 * code, prompt text and a remembered no-op callback. It skips the whole group when recomposition
 * allows.
 */
package com.zalrelin.messenger.accountManagement

import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import com.zalrelin.messenger.composeNavigation.DefaultComposeNavigator

internal object CodeScreenLambda : Function2<Composer, Int, Unit> {
  override fun invoke(composer: Composer, i: Int): Unit {
    // The body is skipped only when the masked flags equal 2 and the composer is skipping. For
    // example, i = 2 while skipping jumps to the group end, but i = 3 runs because 3 and 11 is 3.
    if ((i and 11) != 2 || !composer.skipping) {
      if (isTraceInProgress()) {
        traceEventStart(
          -1959736264,
          i,
          -1,
          "com.zalrelin.messenger.accountManagement.ComposableSingletons\$AccountVerificationCodeKt.lambda-1.<anonymous> (AccountVerificationCode.kt:48)",
        )
      }

      val navigator = DefaultComposeNavigator()
      val screenState = AccountVerificationViewModel.ScreenState(loading = true)
      // Remember a no-op callback so the same instance is reused across recompositions.
      composer.startReplaceableGroup(1994376348)
      var rememberedCallback = composer.rememberedValue()
      // Composer.Empty means nothing is stored in this slot yet, so only the first composition
      // creates the lambda and stores it.
      if (rememberedCallback == Composer.Empty) {
        rememberedCallback = { _: String, _: String -> }
        composer.updateRememberedValue(rememberedCallback)
      }
      composer.endReplaceableGroup()
      accountVerificationCodeMain(
        navigator,
        screenState,
        "123456",
        "Enter the verification code sent to your xx xx xx.",
        rememberedCallback as (String, String) -> Unit,
        composer,
        28096,
      )
      if (isTraceInProgress()) {
        traceEventEnd()
      }
    } else {
      composer.skipToGroupEnd()
    }
  }
}
