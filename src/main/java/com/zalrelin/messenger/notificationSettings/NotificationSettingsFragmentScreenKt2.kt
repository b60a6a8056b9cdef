/*
 * Builds the notification-settings screen from a view-model ScreenState.
 * NotificationSettingsFragmentScreen only adapts the view model, passing its errorShown as the
 * error callback, to NotificationSettingsMain. That function applies the app theme, overlays an
 * error dialog whenever the state carries an error, and fills a scaffold with
 * NotificationSettingsBody. The two navigation callbacks pass through unchanged to the body.
 */
package com.zalrelin.messenger.notificationSettings

import app.theme.SpruceColorProvider
import app.theme.SpruceTextStyleProvider
import app.theme.SpruceUriHandlerProvider
import androidx.annotation.StringRes
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.AlertDialog
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.material.rememberScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import app.error.display.ErrorMapper
import com.zalrelin.messenger.utils.LinkableText
import com.zalrelin.messenger.utils.getNormalTextStyle
import app.theme.ScaffoldWithInsets as AppScaffold
import app.theme.SpruceTheme as AppTheme

/**
 * Section heading drawn in the theme's titleMedium style, recoloured with the secondary text
 * colour.
 */
@Composable
internal fun CategoryTitle(@StringRes titleRes: Int) {
    Text(
        text = stringResource(titleRes),
        style = SpruceTextStyleProvider.textStyle.titleMedium.copy(color = SpruceColorProvider.colors.textSecondary),
    )
}

@Composable
fun NotificationSettingsFragmentScreen(
    screenState: NotificationSettingsViewModel.ScreenState,
    viewModel: NotificationSettingsViewModel,
    openSystemNotificationSettings: () -> Unit,
    onTapOpenFullScreenIntentSettings: () -> Unit,
) {
    NotificationSettingsMain(
        screenState = screenState,
        onErrorShown = viewModel::errorShown,
        openSystemNotificationSettings = openSystemNotificationSettings,
        onTapOpenFullScreenIntentSettings = onTapOpenFullScreenIntentSettings,
    )
}

@Composable
fun NotificationSettingsMain(
    screenState: NotificationSettingsViewModel.ScreenState,
    onErrorShown: () -> Unit,
    openSystemNotificationSettings: () -> Unit,
    onTapOpenFullScreenIntentSettings: () -> Unit,
) {
    // The scaffold state is remembered across recompositions, and the context is read here so the
    // error mapper inside the dialog can use it.
    val scaffoldState = rememberScaffoldState()
    val context = LocalContext.current
    AppTheme {
        // The dialog is composed only while error is non-null, so it stays until a later
        // ScreenState arrives without an error.
        screenState.error?.let { error ->
            val dismiss = remember(onErrorShown) { { onErrorShown() } }
            // Links in the mapped error message open through the theme-provided URI handler.
            val uriHandler = SpruceUriHandlerProvider.uriHandler
            AlertDialog(
                onDismissRequest = dismiss,
                confirmButton = {
                    TextButton(onClick = dismiss) {
                        Text(text = stringResource(android.R.string.ok))
                    }
                },
                text = {
                    LinkableText(
                        text = ErrorMapper.getErrorMessage(context, error),
                        textStyle = getNormalTextStyle(),
                        onLinkClick = { uriHandler.openUri(it) },
                    )
                },
            )
        }
        // NotificationSettingsBody returns a content function, which is then invoked with the
        // scaffold's padding values; the empty topBar means no top bar is shown.
        AppScaffold(
            modifier = Modifier.fillMaxSize().fillMaxWidth(),
            scaffoldState = scaffoldState,
            topBar = {},
            content = { NotificationSettingsBody(
                screenState,
                openSystemNotificationSettings,
                onTapOpenFullScreenIntentSettings,
            )(it) },
        )
    }
}
