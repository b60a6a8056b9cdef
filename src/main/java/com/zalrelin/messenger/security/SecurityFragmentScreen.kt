/*
 * Renders the security settings screen as a stateless composable: the caller supplies the screen
 * state, the view model, the biometric flag and two callbacks, and each user action goes back out
 * through one of them. While screenState.error is non-null, an alert dialog shows its mapped
 * message with clickable links. Dismissing that dialog only calls viewModel.errorShown(), so it
 * closes once a later state arrives without the error. The biometric section appears only when the
 * state reports support, and the password reset row is always shown.
 */
package com.zalrelin.messenger.security

import app.theme.SpruceColorProvider
import app.theme.SpruceTextStyleProvider
import android.content.Context
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.WindowInsetsSides
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.only
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.selection.toggleable
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.AlertDialog
import androidx.compose.material.Divider
import androidx.compose.material.ScaffoldState
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.material.rememberScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.unit.dp
import app.biometric.BiometricAuthManager
import com.zalrelin.messenger.R
import com.zalrelin.messenger.notificationSettings.SectionHeader
import com.zalrelin.messenger.utils.LinkableText as ErrorSnackbar
import com.zalrelin.messenger.utils.getNormalTextStyle as normalTextStyle
import app.theme.ScaffoldWithInsets as SpruceScaffold
import app.theme.SpruceTopAppBar
import app.theme.SpruceUriHandlerProvider
import app.theme.SpruceSwitch as spruceSwitch
import app.theme.SpruceTheme as spruceTheme
import app.error.display.ErrorMapper

/**
 * biometricsEnabled comes in separately from screenState, so the switch shows only what the caller
 * passes; a toggle reports the new value through onChangeBiometrics and appears on screen after
 * the caller recomposes with it.
 */
@Composable
fun SecurityFragmentScreen(
    screenState: ViewModel.ScreenState,
    viewModel: ViewModel,
    onResetPassword: () -> Unit,
    biometricsEnabled: Boolean,
    onChangeBiometrics: (Boolean) -> Unit
) {
    // Remembered so the scaffold keeps the same state across recompositions instead of getting a
    // fresh one each time.
    val scaffoldState: ScaffoldState = rememberScaffoldState()
    // Needed by ErrorMapper to turn the error object into displayable text.
    val context: Context = LocalContext.current
    spruceTheme {
        // No local visibility flag exists, so the dialog's presence depends entirely on the state
        // handed in.
        screenState.error?.let { error ->
            val onDismiss: () -> Unit = { viewModel.errorShown() }
            // Captured in composable scope so the link click lambda only has to call openUri on
            // the held handler.
            val linkHandler = SpruceUriHandlerProvider.uriHandler
            AlertDialog(
                onDismissRequest = onDismiss,
                confirmButton = {
                    TextButton(onClick = onDismiss) {
                        // Uses the platform's built-in OK string rather than an app resource.
                        Text(stringResource(android.R.string.ok))
                    }
                },
                text = {
                    ErrorSnackbar(
                        ErrorMapper.getErrorMessage(context, error),
                        textStyle = normalTextStyle(),
                        onLinkClick = { linkHandler.openUri(it) }
                    )
                },
            )
        }
        // paddingValues is applied to the inner Box so content starts below the top bar.
        SpruceScaffold(
            Modifier.fillMaxHeight().fillMaxWidth(),
            scaffoldState = scaffoldState,
            topBar = { SpruceTopAppBar(title = { Text(stringResource(R.string.security)) }) }
        ) { paddingValues ->
            Box(Modifier.padding(paddingValues)) {
                // Because the inset padding comes after verticalScroll, it pads the scrolled
                // content, so the last row can scroll clear of the bottom navigation bar.
                Column(
                    Modifier
                        .fillMaxWidth()
                        .fillMaxHeight()
                        .verticalScroll(rememberScrollState())
                        .windowInsetsPadding(WindowInsets.navigationBars.only(WindowInsetsSides.Bottom))
                ) {
                    // When biometrics are unsupported, the header and row are omitted entirely
                    // rather than disabled.
                    if (screenState.biometricsSupported) {
                        SectionHeader(stringResource(R.string.biometrics))
                        // toggleable sits before padding, so the whole row including its padding
                        // is one touch target. Role.Switch exposes the row as a single switch, and
                        // onValueChange receives the inverse of biometricsEnabled.
                        Row(
                            Modifier
                                .heightIn(min = 56.dp)
                                .fillMaxWidth()
                                .toggleable(
                                    value = biometricsEnabled,
                                    enabled = true,
                                    role = Role.Switch,
                                    onValueChange = onChangeBiometrics
                                )
                                .padding(horizontal = 16.dp, vertical = 12.dp),
                            horizontalArrangement = Arrangement.SpaceBetween,
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            // The label text comes from the biometric manager's prompt strings,
                            // not from this app's resources.
                            Text(
                                BiometricAuthManager.getPromptStrings().settingName.toString(),
                                style = SpruceTextStyleProvider.textStyle.bodyLarge.copy(color = SpruceColorProvider.colors.textPrimary)
                            )
                            // The whole row handles the toggle, so the switch itself has no callback.
                            spruceSwitch(checked = biometricsEnabled, onCheckedChange = null, enabled = true)
                        }
                    }
                    SectionHeader(stringResource(R.string.password))
                    // clickable precedes padding so the full padded row is tappable, and a tap
                    // only invokes onResetPassword.
                    Row(
                        Modifier
                            .heightIn(min = 56.dp)
                            .fillMaxWidth()
                            .clickable(onClick = onResetPassword)
                            .padding(horizontal = 16.dp, vertical = 12.dp),
                        horizontalArrangement = Arrangement.SpaceBetween,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // Drawn in the primary colour, unlike the biometric label's textPrimary.
                        Text(
                            stringResource(R.string.reset_password),
                            style = SpruceTextStyleProvider.textStyle.bodyLarge.copy(color = SpruceColorProvider.colors.primary)
                        )
                    }
                    // Closes the list after the last row.
                    Divider()
                }
            }
        }
    }
}
