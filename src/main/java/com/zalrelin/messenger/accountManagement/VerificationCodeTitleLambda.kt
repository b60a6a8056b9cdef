/*
 * Composes a Text showing the verification code title, read from string resources, and skips the
 * whole body when the composer has no changes to apply.
 */
package com.zalrelin.messenger.accountManagement

import androidx.compose.material.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.res.stringResource
import com.zalrelin.messenger.R

internal object VerificationCodeTitleLambda : Function2<Composer, Int, Unit> {
  override fun invoke(composer: Composer, i: Int): Unit {
    // The body runs unless the flags masked by 11 equal 2 while the composer is skipping. In that
    // case the else branch jumps straight to the group end.
    if ((i and 11) != 2 || !composer.skipping) {
      if (isTraceInProgress()) {
        // The trace event is opened only while tracing runs, and the closing traceEventEnd below
        // is guarded by the same check.
        traceEventStart(
          1071170022,
          i,
          -1,
          "com.zalrelin.messenger.accountManagement.ComposableSingletons\$AccountVerificationCodeKt.lambda-3.<anonymous> (AccountVerificationCode.kt:162)",
        )
      }

      // Only the text gets a real value. Every styling argument is null, 0, 0L or false, and
      // stringResource resolves the label during composition.
      Text(
        text = stringResource(
          id = R.string.verification_code,
          composer,
          6
        ),
        modifier = null,
        color = 0L,
        fontSize = 0L,
        fontStyle = null,
        fontWeight = null,
        fontFamily = null,
        letterSpacing = 0L,
        textDecoration = null,
        textAlign = null,
        lineHeight = 0L,
        overflow = 0,
        softWrap = false,
        maxLines = 0,
        minLines = 0,
        onTextLayout = null,
        style = null,
        composer,
        0,
        0,
        131070,
      )
      if (isTraceInProgress()) {
        traceEventEnd()
      }
    } else {
      composer.skipToGroupEnd()
    }
  }
}
