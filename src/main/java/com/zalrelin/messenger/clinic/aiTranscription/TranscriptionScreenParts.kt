package com.zalrelin.messenger.clinic.aiTranscription

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.BasicText
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.LinkAnnotation
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextLinkStyles
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.text.withLink
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.theme.SpruceColorProvider
import app.theme.SpruceTextStyleProvider
import com.zalrelin.messenger.R
import com.zalrelin.messenger.audioCall.ui.GeneralRadioButtonNew
import com.zalrelin.messenger.clinic.aiTranscription.AiTranscriptionViewModel.ScreenState
import com.zalrelin.messenger.domain.apollo.type.PermissionStatus
import com.zalrelin.messenger.utils.ContextUriHandler
import kotlinx.collections.immutable.ImmutableList

/**
 * Source form of the transcription screen's pieces (TranscriptionTitleContent.kt,
 * TranscriptionNoteContent.kt, RadioOptionContent.kt and IndexedItemsContent.kt hold their
 * compiled form).
 */

/** The screen title for the transcription source, on one line at 20 sp. */
@Composable
fun TranscriptionTitleContent(source: TranscriptionSource) {
    Column(modifier = Modifier.fillMaxWidth()) {
        val title = when (source) {
            TranscriptionSource.CALL_RECORDING -> stringResource(R.string.call_recordings)
            TranscriptionSource.VOICEMAIL -> stringResource(R.string.voicemails)
            TranscriptionSource.AUDIO_MESSAGE -> stringResource(R.string.audio_messages)
        }
        Text(
            text = title,
            color = SpruceColorProvider.colors.textPrimary,
            fontSize = 20.sp,
            fontWeight = FontWeight.Medium,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
        )
    }
}

/**
 * The source's note followed by a "Learn more" link that opens the source's URL; voicemail has no
 * note of its own, so its text is the empty string and its link carries an empty URL.
 */
@Composable
fun TranscriptionNoteContent(screenType: TranscriptionSource, uriHandler: ContextUriHandler) {
    Spacer(modifier = Modifier.height(16.dp))
    val noteText = when (screenType) {
        TranscriptionSource.CALL_RECORDING -> stringResource(R.string.call_recordings_note)
        TranscriptionSource.VOICEMAIL -> stringResource(R.string.empty_string)
        TranscriptionSource.AUDIO_MESSAGE -> stringResource(R.string.audio_messages_note)
    }
    val url = when (screenType) {
        TranscriptionSource.CALL_RECORDING -> stringResource(R.string.call_recording_url)
        TranscriptionSource.VOICEMAIL -> stringResource(R.string.empty_string)
        TranscriptionSource.AUDIO_MESSAGE -> stringResource(R.string.audio_message_url)
    }
    val learnMore = stringResource(R.string.learn_more)
    val linkColor = SpruceColorProvider.colors.primary
    val content = buildAnnotatedString {
        append(noteText)
        append(" ")
        val link = LinkAnnotation.Url(url, TextLinkStyles(SpanStyle(color = linkColor))) {
            uriHandler.openUri((it as LinkAnnotation.Url).url)
        }
        withLink(link) { append(learnMore) }
    }
    BasicText(
        text = content,
        modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp),
        style = SpruceTextStyleProvider.textStyle.bodyMedium.copy(color = SpruceColorProvider.colors.textSecondary),
    )
    Spacer(modifier = Modifier.height(16.dp))
    Divider()
}

/**
 * One radio row: title above description, coloured by the option's enabled state. A disabled
 * option acts only when an admin needs to upgrade; an enabled one is ignored while the source's
 * permissions say not admin or not allowed.
 */
@Composable
fun RadioOptionContent(
    option: TranscriptionOptionItem,
    isSelected: Boolean,
    screenState: ScreenState,
    permission: ImmutableList<PermissionStatus>,
    onClick: () -> Unit,
) {
    val colors = SpruceColorProvider.colors
    GeneralRadioButtonNew(
        Modifier.padding(horizontal = 16.dp, vertical = 12.dp),
        isSelected,
        option.enabled,
        {
            val acts = if (option.enabled) {
                !permission.contains(PermissionStatus.NOT_ADMIN) && !permission.contains(PermissionStatus.NOT_ALLOWED)
            } else {
                option.disabledReason == TranscriptionDisabledReason.NEED_TO_UPGRADE && screenState.isAdmin
            }
            if (acts) onClick()
        },
    ) {
        Text(
            text = option.title,
            style = SpruceTextStyleProvider.textStyle.titleMedium.copy(
                color = if (option.enabled) colors.textPrimary else colors.inactive
            ),
        )
        Spacer(modifier = Modifier.height(4.dp))
        Text(
            text = option.description,
            style = SpruceTextStyleProvider.textStyle.bodyMedium.copy(
                color = if (option.enabled) colors.textSecondary else colors.inactive
            ),
        )
    }
}
