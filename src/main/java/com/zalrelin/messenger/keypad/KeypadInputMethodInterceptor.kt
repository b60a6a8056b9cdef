package com.zalrelin.messenger.keypad

import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.platform.PlatformTextInputInterceptor
import androidx.compose.ui.platform.PlatformTextInputMethodRequest
import androidx.compose.ui.platform.PlatformTextInputSession
import kotlinx.coroutines.awaitCancellation

@OptIn(ExperimentalComposeUiApi::class)
internal object KeypadInputMethodInterceptor : PlatformTextInputInterceptor {
  /**
   * Suspends until the session is cancelled; returning Nothing means the request is never passed
   * to nextHandler, so the platform input method is not started while this interceptor is
   * installed.
   */
  override suspend fun interceptStartInputMethod(
    request: PlatformTextInputMethodRequest,
    nextHandler: PlatformTextInputSession
  ): Nothing {
    // Never hands the request on, so no soft keyboard is started for the keypad field.
    awaitCancellation()
  }
}
