/*
 * Builds the app status screen. AppStatusScreen collects the view model's state flow and passes
 * each new state, with the navigation callbacks, to appStatusContent. appStatusContent lays out
 * the sections in a scrolling column under a top bar and shows a dialog for any error. Each
 * section function returns a composable lambda that is called on the spot. Rows go through
 * permissionItem, and StatusIcon picks each icon from the check state and severity; statusIconKeys
 * reuses the same icon to explain its three looks. The callbacks only report what the user chose;
 * opening settings screens is left to the caller.
 */
package com.zalrelin.messenger.status

import android.os.Build
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.AlertDialog
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.LinearProgressIndicator
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.CheckCircle
import androidx.compose.material.icons.filled.Error
import androidx.compose.material.icons.filled.Warning
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.error.display.ErrorMapper
import app.theme.ScaffoldWithInsets
import app.theme.SpruceColorProvider
import app.theme.SpruceTextStyleProvider
import app.theme.SpruceTheme
import app.theme.SpruceTopAppBar
import com.zalrelin.messenger.R
import com.zalrelin.messenger.ui.compose.NavBackIcon

/**
 * The app status screen, written back in source form from its pieces: the sections below check
 * notifications, full-screen notifications, permissions and battery settings, and each row that
 * is not OK offers a fix.
 */
@Composable
fun AppStatusScreen(
    viewModel: ViewModel,
    onOpenAppInfo: () -> Unit,
    onOpenNotificationSettings: (String) -> Unit,
    onOpenFullScreenSettings: () -> Unit,
    onOpenBatterySettings: () -> Unit,
    onOpenAppHibernationSettings: () -> Unit,
    onOpenPermissionsSettings: (List<String>, Boolean) -> Unit,
) {
    // collectAsState recomposes the screen each time the flow emits a new state; the delegate
    // reads the current value.
    val screenState by viewModel.screenState.collectAsState()
    SpruceTheme {
        // ErrorShownCallback(viewModel) fills the onErrorShown slot, so dismissing the error
        // dialog goes back to the view model through it.
        appStatusContent(
            screenState,
            ErrorShownCallback(viewModel),
            onOpenAppInfo,
            onOpenNotificationSettings,
            onOpenFullScreenSettings,
            onOpenBatterySettings,
            onOpenAppHibernationSettings,
            onOpenPermissionsSettings,
        )
    }
}

@Composable
fun appStatusContent(
    screenState: ViewModel.ScreenState,
    onErrorShown: () -> Unit,
    onOpenAppInfo: () -> Unit,
    onOpenNotificationSettings: (String) -> Unit,
    onOpenFullScreenSettings: () -> Unit,
    onOpenBatterySettings: () -> Unit,
    onOpenAppHibernationSettings: () -> Unit,
    onOpenPermissionsSettings: (List<String>, Boolean) -> Unit,
) {
    val context = LocalContext.current
    // The dialog is composed before the scaffold and stays for as long as the state holds an
    // error. Both dismissing it and tapping OK only call onErrorShown. ErrorMapper needs the
    // context to turn the error into text.
    screenState.error?.let { error ->
        AlertDialog(
            onDismissRequest = onErrorShown,
            confirmButton = { TextButton(onClick = onErrorShown) { OkButtonLabel() } },
            text = { Text(ErrorMapper.getErrorMessage(context, error)) },
        )
    }
    ScaffoldWithInsets(
        topBar = {
            SpruceTopAppBar(
                title = { AppStatusTitle() },
                navigationIcon = { NavBackIcon() },
            )
        }
    ) { padding ->
        Column(Modifier.padding(padding).verticalScroll(rememberScrollState())) {
            // The bar is the first child of the scrolling column, so it scrolls away with the
            // content.
            if (screenState.loading) {
                LinearProgressIndicator(Modifier.fillMaxWidth())
            }
            // The trailing () invokes the lambda the section function returns; without it the
            // section would be built but never drawn.
            MessageNotificationsContent(screenState, onOpenNotificationSettings, onOpenAppInfo)()
            Divider()
            AudioCallPermissionsContent(
                screenState, onOpenNotificationSettings, onOpenFullScreenSettings, onOpenAppInfo, onOpenPermissionsSettings
            )()
            VideoCallPermissionsContent(
                screenState, onOpenNotificationSettings, onOpenFullScreenSettings, onOpenAppInfo, onOpenPermissionsSettings
            )()
            PhonePermissionContent(screenState, onOpenAppInfo, onOpenPermissionsSettings)()
            Divider()
            // showAppHibernationSettings is passed on its own and again inside the full state, and
            // the fifth argument is always true.
            BatteryOptimizationContent(
                screenState.showAppHibernationSettings,
                screenState,
                onOpenAppHibernationSettings,
                onOpenAppInfo,
                true,
                onOpenBatterySettings,
            )()
            Divider()
            // The key comes last, after a divider, so it explains the icons of every section above
            // it.
            statusIconKeys()
        }
    }
}

/**
 * One checked requirement: its status icon, title and description. A row that is not OK shows a
 * fix button that hands the current state to [onChange]; tapping the row runs [onAction].
 */
@Composable
fun permissionItem(
    title: String,
    description: String,
    severity: StatusSeverity,
    checkState: CheckState,
    onChange: (CheckState) -> Unit,
    onAction: () -> Unit,
) {
    // The whole row is clickable and runs onAction. The fix button inside it is a separate target
    // with its own callback.
    Row(
        Modifier.fillMaxWidth().clickable(onClick = onAction).padding(horizontal = 16.dp, vertical = 12.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        StatusIcon(checkState, severity)
        Spacer(Modifier.width(12.dp))
        Column(Modifier.weight(1f)) {
            Text(title, style = SpruceTextStyleProvider.textStyle.bodyLarge, color = SpruceColorProvider.colors.textPrimary)
            Text(description, style = SpruceTextStyleProvider.textStyle.bodySmall, color = SpruceColorProvider.colors.textSecondary)
        }
        // The button exists only for NOT_OK, so onChange always receives NOT_OK.
        if (checkState == CheckState.NOT_OK) {
            TextButton(onClick = { onChange(checkState) }) { FixButtonLabel() }
        }
    }
}

/**
 * The microphone row of the call sections; its fix asks for RECORD_AUDIO.
 */
@Composable
fun microphonePermissionItem(
    description: String,
    isGranted: Boolean,
    onRequest: (List<String>, Boolean) -> Unit,
    onAction: () -> Unit,
) {
    // A missing microphone always counts as an error. The fix passes a one-item list with
    // RECORD_AUDIO together with isGranted, which is false whenever the fix button is shown.
    permissionItem(
        stringResource(R.string.microphone_permission),
        description,
        StatusSeverity.ERROR,
        if (isGranted) CheckState.OK else CheckState.NOT_OK,
        { onRequest(listOf(android.Manifest.permission.RECORD_AUDIO), isGranted) },
        onAction,
    )
}

/**
 * Full-screen notifications need the user's consent from Android 14 on; below that the row is
 * left out.
 */
@Composable
fun fullScreenNotificationsSection(
    fullScreenNotificationEnabled: Boolean,
    onAction: () -> Unit,
    onAccessFullScreenNotificationClick: () -> Unit,
) {
    // UPSIDE_DOWN_CAKE is API 34. Below it, neither the divider nor the row is emitted, so the
    // section takes no space.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
        Divider()
        // The fix ignores the state it is given and only calls
        // onAccessFullScreenNotificationClick.
        permissionItem(
            stringResource(R.string.full_screen_notifications),
            stringResource(R.string.full_screen_notifications_description),
            StatusSeverity.ERROR,
            if (fullScreenNotificationEnabled) CheckState.OK else CheckState.NOT_OK,
            { onAccessFullScreenNotificationClick() },
            onAction,
        )
    }
}

/**
 * The key to the status icons shown under the sections.
 */
@Composable
fun statusIconKeys() {
    // Each key row calls the same StatusIcon as the real rows, so the key can't drift from what
    // the sections show.
    Column(Modifier.fillMaxWidth().padding(16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
        StatusIconKeyLabel()
        StatusKeyRow(CheckState.OK, StatusSeverity.ERROR, stringResource(R.string.status_key_ok))
        StatusKeyRow(CheckState.NOT_OK, StatusSeverity.ERROR, stringResource(R.string.status_key_error))
        // A warning needs NOT_OK and a severity other than ERROR; with OK the check mark would
        // show instead.
        StatusKeyRow(CheckState.NOT_OK, StatusSeverity.WARNING, stringResource(R.string.status_key_warning))
    }
}

@Composable
private fun StatusKeyRow(checkState: CheckState, severity: StatusSeverity, text: String) {
    Row(verticalAlignment = Alignment.CenterVertically) {
        StatusIcon(checkState, severity)
        Spacer(Modifier.width(12.dp))
        Text(text, style = SpruceTextStyleProvider.textStyle.bodyMedium, color = SpruceColorProvider.colors.textPrimary)
    }
}

@Composable
private fun StatusIcon(checkState: CheckState, severity: StatusSeverity) {
    val colors = SpruceColorProvider.colors
    // OK wins over any severity. Otherwise only ERROR maps to the error icon, and every other
    // severity falls through to the warning icon. For example, NOT_OK with WARNING gives Warning
    // tinted with colors.warning.
    val (icon: ImageVector, tint) = when {
        checkState == CheckState.OK -> Icons.Filled.CheckCircle to colors.success
        severity == StatusSeverity.ERROR -> Icons.Filled.Error to colors.error
        else -> Icons.Filled.Warning to colors.warning
    }
    // There is no content description, so accessibility services get the row's meaning from its
    // title and description text.
    Icon(icon, contentDescription = null, tint = tint, modifier = Modifier.size(24.dp))
}
