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
 * Screen for one provisioned number's settings. Every user action goes out through a callback, and
 * this composable keeps only dialog-visibility state.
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
    val context = LocalContext.current
    val resources = context.resources
    val scaffoldState = rememberScaffoldState()
    val windowInsets = WindowInsets.safeDrawing.only(WindowInsetsSides.Horizontal)

    AppTheme {

        // Each flag is remembered inside AppTheme, so it survives recomposition but not leaving
        // the composition. When a flag turns true, its dialog below is shown.
        val showOwner = remember { mutableStateOf(false) }
        val showMembers = remember { mutableStateOf(false) }
        val showTags = remember { mutableStateOf(false) }
        val showContactTags = remember { mutableStateOf(false) }

        // The dialogs are composed before the Scaffold. Both the dismiss request and OK reset the
        // flag, which is the only way a dialog closes.
        if (showOwner.value) {
            AlertDialog(
                onDismissRequest = { showOwner.value = false },
                confirmButton = {
                    TextButton(onClick = { showOwner.value = false }) { Text(text = stringResource(id = R.string.ok)) }
                },
                title = { Text(text = stringResource(id = R.string.conversation_owner)) },
                text = { Text(text = stringResource(id = R.string.conversation_owner_description)) },
            )
        }

        // Unlike the owner and tags dialogs, this one has a title but no body text.
        if (showMembers.value) {
            AlertDialog(
                onDismissRequest = { showMembers.value = false },
                confirmButton = {
                    TextButton(onClick = { showMembers.value = false }) { Text(text = stringResource(id = R.string.ok)) }
                },
                title = { Text(text = stringResource(id = R.string.conversation_members)) },
            )
        }

        if (showTags.value) {
            AlertDialog(
                onDismissRequest = { showTags.value = false },
                confirmButton = {
                    TextButton(onClick = { showTags.value = false }) { Text(text = stringResource(id = R.string.ok)) }
                },
                title = { Text(text = stringResource(id = R.string.conversation_tags)) },
                text = { Text(text = stringResource(id = R.string.conversation_tags_description)) },
            )
        }

        // The contact-tags flag shows an upgrade notice instead of an info dialog. Closing it
        // clears the same flag that opened it.
        if (showContactTags.value) {
            ShowUpgradeDialogBasic(contactPoint = { showContactTags.value = false })
        }

        // The Scaffold pads only for horizontal safe-drawing insets. Vertical insets are left to
        // the Scaffold and its bars.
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
            content = PhoneConfigurationContent(
                screenState,
                onCopy,
                onManageOverride,
                onOverride,
                onTapSendCallsToVoicemail,
                onManagePhoneTree,
                onManageRalriRoList,
                onTapEditGreeting,
                onManageVoicemailTranscription,
                showOwner,
                onManageCallRecording,
                showContactTags,
                showTags,
                context,
                onManageCallRecordingTranscription,
                showMembers,
                onUpdateSilenceUnknownCallers,
                onTapLabel,
                resources,
                onEditOwner,
                onEditMembers,
                onEditConversationTags,
                onEditContactTags,
                onComplete,
            ),
        )
    }
}

/**
 * Here contactPoint is the close action. It is run both on a dismiss request and on OK, so the
 * caller decides how the dialog hides.
 */
@Composable
private fun ShowUpgradeDialogBasic(
    contactPoint: () -> Unit,
) {
    AlertDialog(
        onDismissRequest = contactPoint,
        confirmButton = {
            TextButton(onClick = { contactPoint.invoke() }) { Text(text = stringResource(id = R.string.ok)) }
        },
        title = { Text(text = stringResource(id = R.string.upgrade_dialog_tag_title)) },
        text = { Text(text = stringResource(id = R.string.upgrade_dialog_tag_copy)) },
    )
}

/**
 * Returns null if any link in the chain is null, for example when the setting is not a boolean
 * setting. Callers must handle null as "value unknown".
 */
fun ProvisionedNumberSettingsScreenQuery.Data.extractSendCallsToVoicemailValue(): SettingValue.OnBooleanSettingValue? =
    sendCallsToVoicemail.setting.onBooleanSetting?.value?.settingValue?.onBooleanSettingValue
