/*
 * Builds a description paragraph that ends in a clickable "learn more" phrase: body text in the
 * theme's secondary color, then the phrase in its primary color, then a period. On a tap, the
 * handler looks up the link annotation at the tapped offset and opens its URL through the theme's
 * URI handler. Taps outside the phrase match no annotation and do nothing.
 */
package com.zalrelin.messenger.manageNumbers.configuration

import app.theme.SpruceColorProvider
import app.theme.SpruceTextStyleProvider
import app.theme.SpruceUriHandlerProvider
import android.content.Context

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.text.ClickableText
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withStyle

import com.zalrelin.messenger.R


/**
 * Returns the composable instead of drawing it, and the given context resolves all three strings.
 */
internal fun ConversationMembershipDescription(
    context: Context
): @Composable () -> Unit = {
    val descriptionColor = SpruceColorProvider.colors.textSecondary
    val linkColor = SpruceColorProvider.colors.primary
    val textStyle = SpruceTextStyleProvider.textStyle.bodyLarge
    val urlOpener = SpruceUriHandlerProvider.uriHandler

    val contactPoint by remember {
        // The remember call has no keys, so the text, colors and strings from the first
        // composition are kept while it stays composed.
        mutableStateOf(
            buildAnnotatedString {
                // Styles and the annotation nest as a stack, and each pop() ends the latest one
                // still open: the three pops below close the annotation, then the paragraph style,
                // then this base style.
                pushStyle(textStyle.copy(color = descriptionColor).toSpanStyle())
                pushStyle(textStyle.toParagraphStyle())
                append(context.getString(R.string.conversation_membership_description))
                append(" ")
                // The "learn more" span carries the help URL as its annotation
                pushStringAnnotation(
                    tag = "learnMoreConversationMembership",
                    annotation = context.getString(R.string.conversation_membership_help_url)
                )
                withStyle(style = textStyle.copy(color = linkColor).toSpanStyle()) {
                    append(context.getString(R.string.learn_more))
                }
                pop()
                // Added after the annotation is closed, so the period is neither clickable nor
                // link-colored.
                append(".")
                pop()
                pop()
            }
        )
    }

    ClickableText(
        text = contactPoint,
        modifier = Modifier.fillMaxWidth(),
        onClick = { offset ->
            contactPoint.getStringAnnotations(tag = "learnMoreConversationMembership", start = offset, end = offset)
                .firstOrNull()?.let { range ->
                    urlOpener.openUri(range.item)
                }
        },
    )
}
