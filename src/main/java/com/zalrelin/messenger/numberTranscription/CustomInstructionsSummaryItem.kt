/*
 * Draws a list item for the custom summarization instructions: a title, a description chosen by
 * the screen state's audio type, a learn-more phrase that opens a URL, then a divider. The title
 * and body use the theme's titleLarge and bodyLarge styles in the primary text color, while the
 * link phrase uses the primary color. Tapping the phrase passes the URL held in the link's tag to
 * the injected handler's openUri.
 */
package com.zalrelin.messenger.numberTranscription

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.text.BasicText
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.LinkAnnotation
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextLinkStyles
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withLink
import androidx.compose.ui.unit.dp
import com.zalrelin.messenger.R
import com.zalrelin.messenger.utils.ContextUriHandler as MessageSink
import app.theme.SpruceColorProvider
import app.theme.SpruceTextStyleProvider

/**
 * Reads screenState only for its audioType; the handler is used only when the link is tapped.
 */
class CustomInstructionsSummaryItem(
    private val screenState: NumberTranscriptionViewModel.ScreenState,
    private val messageSink: MessageSink,
) : @Composable (LazyItemScope) -> Unit {
    @Composable
    override fun invoke(scope: LazyItemScope) {
        // The top padding is 20dp against 16dp on the other sides, giving the title more room
        // above it.
        Column(
            modifier =
                Modifier
                    .fillMaxWidth()
                    .padding(
                        start = 16.dp,
                        top = 20.dp,
                        end = 16.dp,
                        bottom = 16.dp,
                    ),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            Text(
                text =
                    stringResource(
                        id = R.string.custom_ai_summarization_instructions,
                    ),
                style =
                    SpruceTextStyleProvider.textStyle
                        .titleLarge
                        .copy(
                            color = SpruceColorProvider.colors.textPrimary,
                        ),
            )

            // Leaves a 2dp gap between the title and the description.
            Spacer(modifier = Modifier.size(2.dp))
            // This when is an expression with no else, so it must cover every AudioType; adding a
            // value means adding a branch here, or the file will not compile.
            val descriptionText =
                when (screenState.audioType) {
                    AudioType.VOICEMAIL -> {
                        stringResource(
                            id = R.string.custom_instructions_voicemail_description,
                        )
                    }
                    AudioType.CALL_RECORDING -> {
                        stringResource(
                            id = R.string.custom_instructions_call_recording_description,
                        )
                    }
                }
            BasicText(
                text =
                    buildAnnotatedString {
                        append(descriptionText)
                        append(" ")
                        // The link covers only the learn-more text appended inside this block; the
                        // URL string resource is the tag, carried with the annotation but never
                        // displayed.
                        withLink(
                            link =
                                LinkAnnotation.Clickable(
                                    stringResource(
                                        id = R.string.ai_transcription_and_summarization_url,
                                    ),
                                    styles =
                                        TextLinkStyles(
                                            style =
                                                SpanStyle(
                                                    color = SpruceColorProvider.colors.primary,
                                                ),
                                        ),
                                ) {
                                    // The listener receives the clicked annotation, which openUrl
                                    // unwraps to get the URL.
                                    openUrl(messageSink = messageSink, it = it)
                                },
                        ) {
                            append(
                                stringResource(
                                    id = R.string.learn_more,
                                ),
                            )
                        }
                    },
                style =
                    SpruceTextStyleProvider.textStyle
                        .bodyLarge
                        .copy(
                            color = SpruceColorProvider.colors.textPrimary,
                        ),
            )
        }

        // Placed outside the Column, so the divider does not get the Column's padding.
        Divider()
    }

    /**
     * The cast holds because this is only called from a LinkAnnotation.Clickable listener.
     */
    private fun openUrl(
        messageSink: MessageSink,
        it: LinkAnnotation,
    ) {
        // The link's tag holds the URL to open
        messageSink.openUri((it as LinkAnnotation.Clickable).tag)
    }
}
