/*
 * Composes a Text with the verify account title from string resources. It follows the same skip
 * and trace pattern as the verification code title.
 */
package com.zalrelin.messenger.accountManagement

import androidx.compose.material.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.res.stringResource
import com.zalrelin.messenger.R

internal object VerifyAccountTitleLambda : Function2<Composer, Int, Unit> {
  override fun invoke(composer: Composer, i: Int): Unit {
    // A masked value of 2 combined with a skipping composer means nothing changed, so composition
    // is bypassed through skipToGroupEnd.
    if ((i and 11) != 2 || !composer.skipping) {
      if (isTraceInProgress()) {
        traceEventStart(
          -1645878507,
          i,
          -1,
          "com.zalrelin.messenger.accountManagement.ComposableSingletons\$AccountVerificationCodeKt.lambda-2.<anonymous> (AccountVerificationCode.kt:129)",
        )
      }

      // The title comes from R.string.verify_account, resolved at composition time. The remaining
      // Text arguments are all left as null, zero or false.
      Text(
        text = stringResource(
          id = R.string.verify_account,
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
      // The trace ends here only if tracing is in progress, matching the guarded traceEventStart
      // above.
      if (isTraceInProgress()) {
        traceEventEnd()
      }
    } else {
      composer.skipToGroupEnd()
    }
  }
}
