/*
 * Holds the audio call screen's composable content lambdas as values of a single object, so the
 * same instances are reused wherever a button label, dialog title or message, or animated
 * call-state label is needed. Button lambdas run in RowScope. The dialog text lambdas take no
 * receiver and use the normal text style. The call-state lambda reads its text from the resource
 * id being animated.
 */
package com.zalrelin.messenger.audioCall.ui

import app.theme.SpruceTextStyleProvider
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.zalrelin.messenger.R
import com.zalrelin.messenger.utils.getNormalTextStyle
import java.util.Locale
import app.theme.GRAY_400 as callStateTextColor

internal object AudioCallScreenSingletons {
  /**
   * Upper-casing with Locale.ROOT keeps the label the same whatever the device locale, avoiding
   * locale-specific rules such as the Turkish dotted i.
   */
  val okButtonTextLambda: @Composable RowScope.() -> Unit = {
    val text = stringResource(R.string.ok)
      .uppercase(Locale.ROOT)
    Text(text = text)
  }
  /**
   * Renders the same text as okButtonTextLambda but is a separate instance.
   */
  val okDialogButtonTextLambda: @Composable RowScope.() -> Unit = {
    val text = stringResource(R.string.ok)
      .uppercase(Locale.ROOT)
    Text(text = text)
  }
  val mergeCallsButtonLambda: @Composable RowScope.() -> Unit = {
    Text(text = stringResource(R.string.merge_calls))
  }
  val cancelButtonLambda: @Composable RowScope.() -> Unit = {
    Text(text = stringResource(R.string.cancel))
  }
  val mergeCallsTitleLambda: @Composable () -> Unit = {
    Text(
        text = stringResource(R.string.merge_calls_),
        style = getNormalTextStyle()
    )
  }
  val mergeCallsMessageLambda: @Composable () -> Unit = {
    Text(
        text = stringResource(R.string.merge_calls_message),
        style = getNormalTextStyle()
    )
  }
  // The animated target state is the string resource id of the label to show.
  val callStateLambda: @Composable AnimatedContentScope.(Int) -> Unit = { state ->
    Text(
        text = stringResource(state),
        style = SpruceTextStyleProvider.textStyle
          .bodyLarge
          .copy(color = callStateTextColor)
    )
  }
}
