/*
 * Shows an error in an alert dialog. `ErrorDialog` wraps `ErrorDialogMain` in the theme and
 * extends the caller's callback with a navigate-up. Either way of closing the dialog therefore
 * reports the error as shown and then leaves the screen. The message text comes from
 * `ErrorMapper`, and links in it open through the provided URI handler.
 */
package com.zalrelin.messenger.accountManagement

import android.content.Context
import androidx.compose.material.AlertDialog
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import com.zalrelin.messenger.composeNavigation.ComposeNavigator
import com.zalrelin.messenger.utils.LinkableText
import com.zalrelin.messenger.utils.ContextUriHandler as SpruceUriHandler
import com.zalrelin.messenger.utils.getNormalTextStyle
import app.error.display.ErrorMapper
import app.theme.SpruceUriHandlerProvider
import app.theme.SpruceTheme as spruceTheme

@Composable
fun ErrorDialog(
    composeNavigator: ComposeNavigator,
    error: Exception?,
    onErrorShown: () -> Unit,
) {
  spruceTheme {
    // The caller's callback runs first, then `sendNavigateUp` is called.
    ErrorDialogMain(
        error = error,
        onErrorShown = {
          onErrorShown()
          composeNavigator.sendNavigateUp()
        },
    )
  }
}

@Composable
fun ErrorDialogMain(
    error: Exception?,
    onErrorShown: () -> Unit,
) {
  val context: Context = LocalContext.current
  // Tapping outside the dialog and pressing OK both use this one lambda, so they behave the same.
  val dismissError = { onErrorShown() }
  val uriHandler: SpruceUriHandler = SpruceUriHandlerProvider.uriHandler
  // A null error is replaced by a new `Exception`, so `ErrorMapper` always gets a non-null value.
  AlertDialog(
      onDismissRequest = dismissError,
      text = {
        LinkableText(
            text = ErrorMapper.getErrorMessage(context, error ?: Exception("")),
            textStyle = getNormalTextStyle(),
            onLinkClick = { uriHandler.openUri(it) },
        )
      },
      confirmButton = {
        TextButton(onClick = dismissError) {
          // Uses the platform's localized OK label.
          Text(text = stringResource(android.R.string.ok))
        }
      },
  )
}
