/*
 * Draws a full-width block of body text, padded 16dp: the custom-instructions description, a
 * space, then a phrase in the theme's primary color. Tapping that phrase reads the URL stored as
 * the link's tag and passes it to the injected handler's openUri. The instance is itself the
 * composable content, so it can be given where a LazyItemScope content lambda is expected.
 */
package com.zalrelin.messenger.numberTranscription

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.text.BasicText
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
 * Holds only the URI handler; all text comes from string resources, so the item keeps no state of
 * its own.
 */
class CustomInstructionsDescriptionItem(
    private val messageSink: MessageSink,
) : @Composable (LazyItemScope) -> Unit {
    @Composable
    override fun invoke(scope: LazyItemScope) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(16.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            BasicText(
                text =
                    buildAnnotatedString {
                        // buildAnnotatedString is inline, so stringResource can be called inside
                        // its block during composition.
                        append(
                            stringResource(
                                id = R.string.custom_instructions_description,
                            ),
                        )
                        // Keeps the description and the link text from running together.
                        append(" ")
                        // Only text appended inside this block gets the link, so the clickable
                        // range is exactly the see-examples phrase; the examples URL goes in as
                        // the tag and is never shown.
                        withLink(
                            link =
                                LinkAnnotation.Clickable(
                                    stringResource(
                                        id = R.string.examples_custom_ai_instructions_url,
                                    ),
                                    styles =
                                        TextLinkStyles(
                                            style =
                                                SpanStyle(
                                                    color = SpruceColorProvider.colors.primary,
                                                ),
                                        ),
                                ) {
                                    openUrl(messageSink = messageSink, it = it)
                                },
                        ) {
                            append(
                                stringResource(
                                    id = R.string.see_examples_here,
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
    }

    /**
     * The cast holds because the only caller is the listener of a LinkAnnotation.Clickable, which
     * receives that same annotation.
     */
    private fun openUrl(
        messageSink: MessageSink,
        it: LinkAnnotation,
    ) {
        // The link's tag holds the URL to open
        messageSink.openUri((it as LinkAnnotation.Clickable).tag)
    }
}
