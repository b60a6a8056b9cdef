/*
 * Renders a phone number configuration screen inside the app theme: a scaffold whose top bar shows
 * the state's toolbar title with a close icon, and whose body comes from
 * PhoneConfigurationContent. Besides the scaffold state, the screen holds only four dialog flags,
 * and it forwards every callback it receives unchanged to the content. The flags are passed down
 * as MutableState objects, so a write to one there shows its dialog here. A small extension reads
 * the send-calls-to-voicemail value out of the settings query result.
 */
package com.zalrelin.messenger.manageNumbers.configuration

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import com.zalrelin.messenger.ui.compose.NavBackIcon
import app.theme.SpruceColorProvider
import app.theme.SpruceTextStyleProvider
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.WindowInsetsSides
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.only
import androidx.compose.foundation.layout.safeDrawing
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.material.AlertDialog
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.material.rememberScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource

import com.zalrelin.messenger.R
import com.zalrelin.messenger.domain.apollo.ProvisionedNumberSettingsScreenQuery
import com.zalrelin.messenger.domain.apollo.fragment.Fragment_contact
import com.zalrelin.messenger.domain.apollo.fragment.SettingValue

import app.theme.SpruceTheme as AppTheme
import app.theme.SpruceTopAppBar as AppTopBar

/**
 * Receives the screen state and all actions from its caller, so what a tap does is decided by
 * whoever supplies the lambdas.
 */
@Suppress("LongMethod", "LongParameterList")
@Composable
fun PhoneConfigurationFragmentScreen(
    screenState: ViewModel.ScreenState,
    onCopy: (Fragment_contact) -> Unit,
    onTapEditGreeting: (data: ProvisionedNumberSettingsScreenQuery.Data) -> Unit,
    onManageRalriRoList: (phoneNumberId: String) -> Unit,
    onTapSendCallsToVoicemail: (enabled: Boolean, configuredWhenId: Fragment_contact) -> Unit,
    onTapLabel: (currentLabel: String) -> Unit,
    onEditOwner: (contactPoint: Fragment_contact) -> Unit,
    onEditMembers: (contactPoint: Fragment_contact) -> Unit,
    onEditConversationTags: () -> Unit,
    onEditContactTags: () -> Unit,
    onManagePhoneTree: (configuredWhenId: Fragment_contact) -> Unit,
    onOverride: (phoneNumberId: Fragment_contact) -> Unit,
    onManageOverride: (phoneNumberId: Fragment_contact) -> Unit,
    onUpdateSilenceUnknownCallers: (enabled: Boolean) -> Unit,
    onManageCallRecording: () -> Unit,
    onManageVoicemailTranscription: () -> Unit,
    onManageCallRecordingTranscription: () -> Unit,
    onComplete: () -> Unit,
) {
    // Taken from the composition and passed to the content both as the context and as its
    // resources.
    val context = LocalContext.current
    val resources = context.resources
    // Remembered so the scaffold's state survives recomposition of this screen.
    val scaffoldState = rememberScaffoldState()
    // Only the left and right safe-drawing insets pad the scaffold, and top and bottom insets are
    // not applied here.
    val windowInsets = WindowInsets.safeDrawing.only(WindowInsetsSides.Horizontal)

    AppTheme {

        // Each flag is remembered inside AppTheme, so it survives recomposition but not leaving
        // the composition. When a flag turns true, its dialog below is shown: the disabled option,
        // recording off (transcription disabled), non-admin and upgrade dialogs of the voicemail and
        // call recording cards.
        val showDisabledOption = remember { mutableStateOf(false) }
        val showRecordingOff = remember { mutableStateOf(false) }
        val showNonAdmin = remember { mutableStateOf(false) }
        val showUpgrade = remember { mutableStateOf(false) }

        // Both OK and an outside dismissal set the flag back to false, so the dialog stays until
        // the user acts and does not reappear on later recompositions.
        if (showDisabledOption.value) {
            AlertDialog(
                onDismissRequest = { showDisabledOption.value = false },
                confirmButton = {
                    TextButton(onClick = { showDisabledOption.value = false }) { Text(text = stringResource(id = R.string.ok)) }
                },
                title = PhoneConfigurationLambdas.disabledOptionTitleLambda2,
                text = PhoneConfigurationLambdas.disabledOptionMessageLambda3,
            )
        }

        // Unlike the other dialogs, the recording-off one has a title but no body text.
        if (showRecordingOff.value) {
            AlertDialog(
                onDismissRequest = { showRecordingOff.value = false },
                confirmButton = {
                    TextButton(onClick = { showRecordingOff.value = false }) { Text(text = stringResource(id = R.string.ok)) }
                },
                title = PhoneConfigurationLambdas.transcriptionDisabledAdminTitleLambda5,
            )
        }

        if (showNonAdmin.value) {
            // Unlike the other dialogs, this body is not a stored lambda; it calls
            // NonAdminCallRecordingDialogMessage.renderDialog() whenever the text composes.
            AlertDialog(
                onDismissRequest = { showNonAdmin.value = false },
                confirmButton = {
                    TextButton(onClick = { showNonAdmin.value = false }) { Text(text = stringResource(id = R.string.ok)) }
                },
                title = PhoneConfigurationLambdas.callRecordingNonAdminTitleLambda7,
                text = { NonAdminCallRecordingDialogMessage.renderDialog() },
            )
        }

        // The upgrade flag shows the call recording upgrade notice. Closing it
        // clears the same flag that opened it.
        if (showUpgrade.value) {
            // The argument named contactPoint is this dialog's close callback.
            ShowUpgradeDialogBasic(contactPoint = { showUpgrade.value = false })
        }

        // Arguments to PhoneConfigurationContent are positional, and several share a type: three
        // MutableState<Boolean> flags and many () -> Unit callbacks. Swapping two of them would
        // still compile but would route a tap to the wrong action or open the wrong dialog, so
        // their order must follow that function's parameter list. The call returns a lambda, which
        // is then invoked with the scaffold's padding values.
        Scaffold(
            modifier = Modifier
                .fillMaxSize()
                .fillMaxWidth()
                .windowInsetsPadding(windowInsets),
            scaffoldState = scaffoldState,
            topBar = {
                AppTopBar(
                    title = {
                        Column(modifier = Modifier.fillMaxWidth()) {
                            // Uses titleLarge recolored to the primary text color.
                            Text(
                                text = screenState.toolbarTitle,
                                style = SpruceTextStyleProvider.textStyle.titleLarge.copy(color = SpruceColorProvider.colors.textPrimary)
                            )
                        }
                    },
                    modifier = Modifier,
                    navigationIcon = { NavBackIcon(imageVector = Icons.Filled.Close) },
                )
            },
            content = { paddingValues -> PhoneConfigurationContent(
                screenState,
                onCopy,
                onManageOverride,
                onOverride,
                onTapSendCallsToVoicemail,
                onManagePhoneTree,
                onManageRalriRoList,
                onTapEditGreeting,
                onManageVoicemailTranscription,
                showDisabledOption,
                onManageCallRecording,
                showUpgrade,
                showNonAdmin,
                context,
                onManageCallRecordingTranscription,
                showRecordingOff,
                onUpdateSilenceUnknownCallers,
                onTapLabel,
                resources,
                onEditOwner,
                onEditMembers,
                onEditConversationTags,
                onEditContactTags,
                onComplete,
            )(paddingValues) },
        )
    }
}

@Composable
private fun ShowUpgradeDialogBasic(
    contactPoint: () -> Unit,
) {
    // The one callback serves both the OK button and an outside dismissal, so the caller alone
    // decides how closing works.
    AlertDialog(
        onDismissRequest = contactPoint,
        confirmButton = {
            TextButton(onClick = { contactPoint.invoke() }) { Text(text = stringResource(id = R.string.ok)) }
        },
        title = PhoneConfigurationLambdas.callRecordingUpgradeTitleLambda13,
        text = PhoneConfigurationLambdas.callRecordingUpgradeMessageLambda14,
    )
}

/**
 * Walks the query result with safe calls and yields null when the setting is not a boolean setting
 * or when the value, its settingValue or the boolean variant is missing. sendCallsToVoicemail and
 * setting are read without null checks.
 */
fun ProvisionedNumberSettingsScreenQuery.Data.extractSendCallsToVoicemailValue(): SettingValue.OnBooleanSettingValue? =
    sendCallsToVoicemail.setting.onBooleanSetting?.value?.settingValue?.onBooleanSettingValue
