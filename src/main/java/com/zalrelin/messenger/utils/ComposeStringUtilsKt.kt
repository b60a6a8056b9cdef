/*
 * Converts HTML strings into Compose AnnotatedStrings with styled, clickable links and draws them.
 * LinkableText chooses a link listener: either a wrapper that forwards URL links to the caller's
 * callback, or the shared default from SpruceLinkInteractionProvider. It hands that listener and
 * the color-adjusted style to parseAsHtmlAndLinkify, which caches the result of parseHtml for each
 * set of inputs. parseHtml then cuts the parsed text down to a line limit.
 */
package com.zalrelin.messenger.utils

import androidx.compose.foundation.text.BasicText
import androidx.compose.material.LocalContentAlpha
import androidx.compose.material.LocalContentColor
import androidx.compose.material.LocalTextStyle
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.LinkAnnotation
import androidx.compose.ui.text.LinkInteractionListener
import androidx.compose.ui.text.TextLinkStyles
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.fromHtml
import app.theme.SpruceColorProvider
import app.theme.SpruceLinkInteractionProvider

/**
 * Any annotation that is not a LinkAnnotation.Url is ignored, so the callback only ever receives
 * URL strings.
 */
private fun handleLinkClick(onLinkClick: (String) -> Unit, link: LinkAnnotation) {
    if (link is LinkAnnotation.Url) {
        onLinkClick.invoke(link.url)
    }
}

@Composable
fun LinkableText(
    text: String,
    modifier: Modifier = Modifier,
    textStyle: TextStyle = TextStyle.Default,
    color: Color = SpruceColorProvider.colors.textPrimary,
    onLinkClick: ((String) -> Unit)? = null,
) {
    val defaultListener = SpruceLinkInteractionProvider.listener
    // Keyed on onLinkClick, so a lambda that is recreated on each recomposition builds a new
    // listener, and that in turn invalidates the parse cache further down.
    val linkListener = remember(onLinkClick) {
        if (onLinkClick != null) {
            LinkInteractionListener { link -> handleLinkClick(onLinkClick, link) }
        } else {
            defaultListener
        }
    }
    // Only the link style receives the overridden color; the body text is drawn with textStyle
    // unchanged.
    BasicText(
        text = parseAsHtmlAndLinkify(text, linkListener = linkListener, textStyle = textStyle.copy(color = color)),
        modifier = modifier,
        style = textStyle,
    )
}

@Composable
fun getNormalTextStyle(): TextStyle {
    return LocalTextStyle.current.copy(
        color = LocalContentColor.current.copy(alpha = LocalContentAlpha.current),
    )
}

@Composable
fun parseAsHtmlAndLinkify(
    htmlString: String,
    maxLines: Int = 15,
    linkListener: LinkInteractionListener = SpruceLinkInteractionProvider.listener,
    textStyle: TextStyle = LocalTextStyle.current.copy(color = SpruceColorProvider.colors.textPrimary)
): AnnotatedString {
    // All four inputs are keys, so a change to the style or the listener triggers a full re-parse.
    return remember(htmlString, maxLines, textStyle, linkListener) {
        parseHtml(htmlString, TextLinkStyles(style = textStyle.toSpanStyle()), maxLines, linkListener)
    }
}

/**
 * Parses the HTML into an AnnotatedString whose links carry [linkStyles] and report clicks to
 * [linkListener], keeping at most [maxLines] lines of the result.
 */
private fun parseHtml(
    htmlString: String,
    linkStyles: TextLinkStyles,
    maxLines: Int,
    linkListener: LinkInteractionListener
): AnnotatedString {
    val parsed = AnnotatedString.fromHtml(htmlString, linkStyles, linkListener)
    var end = -1
    // Each pass finds the next newline. For example, with maxLines 2 and "a\nb\nc", end becomes 1
    // and then 3, so the result is "a\nb". If there are fewer newlines than maxLines, the whole
    // text is returned.
    repeat(maxLines) {
        end = parsed.text.indexOf('\n', end + 1)
        if (end == -1) return parsed
    }
    return parsed.subSequence(0, end)
}
