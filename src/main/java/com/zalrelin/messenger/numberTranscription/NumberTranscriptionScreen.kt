/*
 * Renders a screen for choosing whether voicemails or call recordings are summarized and
 * transcribed, plus a card that opens the editor for custom summarization instructions.
 * NumberTranscriptionScreen takes a ready ScreenState and turns it into three option rows through
 * buildOptionItems. It hands those rows, the callbacks and three dialog flags to
 * ScreenBodyContent. The flags are remembered state owned by the screen, and each dialog clears
 * its own flag when dismissed. Errors are shown only from screenState.error and are dismissed only
 * through onErrorShown, so the state owner decides when the error dialog goes away.
 */
package com.zalrelin.messenger.numberTranscription

import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.AlertDialog
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.material.rememberScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.zalrelin.messenger.R
import com.zalrelin.messenger.clinic.aiTranscription.NotAllowedToChangeDialogue
import com.zalrelin.messenger.clinic.aiTranscription.TranscriptionDisabledReason.NEED_TO_UPGRADE
import com.zalrelin.messenger.clinic.aiTranscription.TranscriptionDisabledReason.NOT_ALLOWED
import com.zalrelin.messenger.clinic.aiTranscription.TranscriptionDisabledReason.NOT_AVAILABLE
import com.zalrelin.messenger.clinic.aiTranscription.TranscriptionOption
import com.zalrelin.messenger.clinic.aiTranscription.TranscriptionOption.DO_NOT_TRANSCRIBE
import com.zalrelin.messenger.clinic.aiTranscription.TranscriptionOption.SUMMARIZE_AND_TRANSCRIBE
import com.zalrelin.messenger.clinic.aiTranscription.TranscriptionOption.TRANSCRIBE_ONLY
import com.zalrelin.messenger.clinic.aiTranscription.TranscriptionOptionItem
import com.zalrelin.messenger.clinic.aiTranscription.UpgradeDialogue
import app.theme.SpruceColorProvider
import app.theme.SpruceTextStyleProvider
import app.theme.SpruceUriHandlerProvider
import app.theme.SpruceTheme as spruceTheme

/**
 * Emits two sibling Columns with no wrapping container, so the caller's layout decides how they
 * stack: a section heading, then a bordered row that shows an on or off status and calls onClick
 * when tapped anywhere on it.
 */
@Composable
internal fun CustomInstructionsCard(
    enabled: Boolean,
    customInstructions: String,
    onClick: () -> Unit
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = 16.dp, top = 20.dp, end = 16.dp, bottom = 16.dp)
    ) {
        Text(
            text = stringResource(R.string.custom_instructions_for_ai_summarization),
            style = SpruceTextStyleProvider.textStyle.titleMedium.copy(color = SpruceColorProvider.colors.textSecondary)
        )
    }
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp)
            .padding(bottom = 16.dp)
    ) {
        // Modifier order matters here. The border is drawn first, then clip limits the ripple from
        // clickable to the same 8 dp rounded shape. Padding comes last so the 16 by 12 dp inset
        // still belongs to the tap target; moving it before clickable would shrink the touch area
        // to the inner content.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .border(1.dp, SpruceColorProvider.colors.border, RoundedCornerShape(8.dp))
                .clip(RoundedCornerShape(8.dp))
                .clickable { onClick() }
                .padding(horizontal = 16.dp, vertical = 12.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // weight(1f) gives this column all the width left after the spacer and the Edit label,
            // so the label stays at the end instead of being pushed off by long text.
            Column(modifier = Modifier.weight(1f)) {
                Text(
                    text = stringResource(R.string.custom_instructions),
                    style = SpruceTextStyleProvider.textStyle.titleLarge.copy(color = SpruceColorProvider.colors.textPrimary)
                )
                Spacer(modifier = Modifier.height(4.dp))
                // The status is picked from enabled alone; with maxLines = 3, any longer text is
                // cut with an ellipsis.
                Text(
                    text = if (enabled) stringResource(R.string.on) else stringResource(R.string.off),
                    style = SpruceTextStyleProvider.textStyle.bodySmall.copy(color = SpruceColorProvider.colors.textSecondary),
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 3
                )
            }
            Spacer(modifier = Modifier.width(12.dp))
            Text(
                text = stringResource(R.string.edit),
                style = SpruceTextStyleProvider.textStyle.bodySmall.copy(color = SpruceColorProvider.colors.primary)
            )
        }
    }
}

/**
 * Holds no data of its own beyond three dialog flags: everything shown comes from screenState, and
 * user choices leave through the callbacks.
 */
@Composable
fun NumberTranscriptionScreen(
    screenState: NumberTranscriptionViewModel.ScreenState,
    onErrorShown: () -> Unit,
    onSelectOption: (option: TranscriptionOption, audioType: AudioType) -> Unit,
    onEditCustomInstructions: () -> Unit
) {
    spruceTheme {
        val context = LocalContext.current
        val scaffoldState = rememberScaffoldState()
        // Rebuilt on every recomposition from four state fields, so a new ScreenState at once
        // changes the rows' titles, enabled flags and disabled reasons.
        val options = buildOptionItems(
            screenState.audioType,
            screenState.summarizationFeatureAvailableForOrg,
            screenState.allowedOrgMaxTranscriptionLevel,
            screenState.enableSummarizeOption
        )
        // Each flag is a MutableState rather than a plain Boolean, so ScreenBodyContent can set it
        // to true and trigger recomposition here. remember keeps the values across recompositions
        // but not when the screen leaves composition.
        val showUeDialogue = remember { mutableStateOf(false) }
        val showCannotChangeDialogue = remember { mutableStateOf(false) }
        val showOrganizationDisabledDialogue = remember { mutableStateOf(false) }
        // Taken from the theme provider and passed into the error content together with the
        // context.
        val uriHandler = SpruceUriHandlerProvider.uriHandler

        // Error handling
        screenState.error?.let { error ->
            val dismissError = { onErrorShown() }
            // This dialog is tied to screenState.error, not to local state. Both the OK button and
            // an outside dismissal call onErrorShown, and the dialog stays until a ScreenState
            // with a null error arrives. ErrorSnackbarContent returns a composable lambda, which
            // is invoked at once inside text.
            AlertDialog(
                onDismissRequest = dismissError,
                confirmButton = {
                    TextButton(onClick = dismissError) {
                        Text(text = stringResource(R.string.ok_success))
                    }
                },
                text = { ErrorSnackbarContent(context, error, uriHandler)() }
            )
        }

        // Alerts
        if (showUeDialogue.value) {
            // Clearing the flag in onDismiss is what closes this dialog; nothing else in this file
            // sets it back to false.
            UpgradeDialogue(onDismiss = { showUeDialogue.value = false })
        }
        // Alerts
        if (showCannotChangeDialogue.value) {
            NotAllowedToChangeDialogue(onDismiss = { showCannotChangeDialogue.value = false })
        }
        // Built inline with a title and a description; OK and an outside tap both clear the same
        // flag.
        if (showOrganizationDisabledDialogue.value) {
            AlertDialog(
                onDismissRequest = { showOrganizationDisabledDialogue.value = false },
                confirmButton = {
                    TextButton(onClick = { showOrganizationDisabledDialogue.value = false }) {
                        Text(text = stringResource(R.string.ok_success))
                    }
                },
                title = { Text(text = stringResource(R.string.coming_soon)) },
                text = { Text(text = stringResource(R.string.ai_summarization_coming_soon_description)) }
            )
        }

        // Body content
        spruceTheme(
            content = {
                ScreenBodyContent(
                    scaffoldState,
                    screenState,
                    options,
                    onSelectOption,
                    showUeDialogue,
                    showOrganizationDisabledDialogue,
                    showCannotChangeDialogue,
                    onEditCustomInstructions
                )()
            }
        )
    }
}

@Composable
internal fun buildOptionItems(
    audioType: AudioType,
    summarizationFeatureAvailableForOrg: Boolean,
    allowedOrgMaxTranscriptionLevel: TranscriptionOption,
    enableSummarizeOption: Boolean
): List<TranscriptionOptionItem> {
    // Because this when is the return value, the compiler requires it to cover every AudioType.
    // The two branches differ only in their string resources.
    return when (audioType) {
        AudioType.VOICEMAIL -> {
            // Used as the row title. When summarization is unavailable for the org, a space and
            // the coming_soon_parenthesized string are appended to the same base text.
            val subtitle = if (summarizationFeatureAvailableForOrg) stringResource(R.string.summarize_and_transcribe_voicemails) else stringResource(R.string.summarize_and_transcribe_voicemails) + " " + stringResource(
                R.string.coming_soon_parenthesized
            )
            // All three conditions must hold. For example, if the feature is available and
            // enableSummarizeOption is true but the org level sorts after
            // SUMMARIZE_AND_TRANSCRIBE, the result is false and the row is disabled with
            // NOT_ALLOWED.
            val actuallyEnabled =
                enableSummarizeOption && summarizationFeatureAvailableForOrg && allowedOrgMaxTranscriptionLevel <= SUMMARIZE_AND_TRANSCRIBE

            // Rows are listed as summarize, transcribe only, then do not transcribe. The last row
            // sets no enabled or disabledReason, so it keeps TranscriptionOptionItem's defaults.
            listOf(
                TranscriptionOptionItem(
                    option = SUMMARIZE_AND_TRANSCRIBE,
                    title = subtitle,
                    description = stringResource(R.string.summarize_and_transcribe_voicemails_description_contact),
                    enabled = actuallyEnabled,
                    disabledReason = when {
                        // These branches mirror the three conditions of actuallyEnabled, so the
                        // reason is null exactly when the row is enabled. Order sets precedence:
                        // an org lacking both the feature and the upgrade flag reports
                        // NOT_AVAILABLE, not NEED_TO_UPGRADE.
                        !summarizationFeatureAvailableForOrg -> NOT_AVAILABLE
                        !enableSummarizeOption -> NEED_TO_UPGRADE
                        allowedOrgMaxTranscriptionLevel > SUMMARIZE_AND_TRANSCRIBE -> NOT_ALLOWED
                        else -> null
                    }
                ),
                TranscriptionOptionItem(
                    option = TRANSCRIBE_ONLY,
                    title = stringResource(R.string.transcribe_voicemails),
                    description = stringResource(R.string.transcribe_voicemails_description_contact),
                    enabled = allowedOrgMaxTranscriptionLevel <= TRANSCRIBE_ONLY,
                    disabledReason = when {
                        // Transcribe only depends on the org level alone; summarization
                        // availability and enableSummarizeOption do not affect this row.
                        allowedOrgMaxTranscriptionLevel > TRANSCRIBE_ONLY -> NOT_ALLOWED
                        else -> null
                    }
                ),
                TranscriptionOptionItem(
                    option = DO_NOT_TRANSCRIBE,
                    title = stringResource(R.string.do_not_summarize_or_transcribe_voicemails),
                    description = stringResource(R.string.do_not_summarize_or_transcribe_voicemails_description_contact)
                )
            )
        }
        // Follows the same rules as the voicemail branch, so a change to enabling or reasons must
        // be made in both branches to keep them consistent.
        AudioType.CALL_RECORDING -> {
            val subtitle = if (summarizationFeatureAvailableForOrg) stringResource(R.string.summarize_and_transcribe_call_recordings) else stringResource(R.string.summarize_and_transcribe_call_recordings) + " " + stringResource(
                R.string.coming_soon_parenthesized
            )
            val actuallyEnabled =
                enableSummarizeOption && summarizationFeatureAvailableForOrg && allowedOrgMaxTranscriptionLevel <= SUMMARIZE_AND_TRANSCRIBE

            listOf(
                TranscriptionOptionItem(
                    option = SUMMARIZE_AND_TRANSCRIBE,
                    title = subtitle,
                    description = stringResource(R.string.summarize_and_transcribe_call_recordings_contact),
                    enabled = actuallyEnabled,
                    disabledReason = when {
                        // Same precedence as the voicemail branch: NOT_AVAILABLE wins over
                        // NEED_TO_UPGRADE, which wins over NOT_ALLOWED.
                        !summarizationFeatureAvailableForOrg -> NOT_AVAILABLE
                        !enableSummarizeOption -> NEED_TO_UPGRADE
                        allowedOrgMaxTranscriptionLevel > SUMMARIZE_AND_TRANSCRIBE -> NOT_ALLOWED
                        else -> null
                    }
                ),
                TranscriptionOptionItem(
                    option = TRANSCRIBE_ONLY,
                    title = stringResource(R.string.transcribe_call_recordings),
                    description = stringResource(R.string.transcribe_call_recordings_description_contact),
                    enabled = allowedOrgMaxTranscriptionLevel <= TRANSCRIBE_ONLY,
                    disabledReason = when {
                        // If allowedOrgMaxTranscriptionLevel is TRANSCRIBE_ONLY, this comparison
                        // is false, so the row is enabled and its reason is null.
                        allowedOrgMaxTranscriptionLevel > TRANSCRIBE_ONLY -> NOT_ALLOWED
                        else -> null
                    }
                ),
                TranscriptionOptionItem(
                    option = DO_NOT_TRANSCRIBE,
                    title = stringResource(R.string.do_not_summarize_or_transcribe_call_recordings),
                    description = stringResource(R.string.do_not_summarize_or_transcribe_call_recordings_description_contact)
                )
            )
        }
    }
}
