/*
 * Turns URLs found in an AnnotatedString into clickable link annotations that share one style and
 * listener, leaving the text itself unchanged.
 */
package com.zalrelin.messenger.utils

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.LinkAnnotation
import androidx.compose.ui.text.LinkInteractionListener
import androidx.compose.ui.text.TextLinkStyles
import androidx.compose.ui.text.buildAnnotatedString

fun AnnotatedString.linkify(
    linkifyMask: Int,
    linkStyles: TextLinkStyles,
    linkInteractionListener: LinkInteractionListener
): AnnotatedString {
    val urls = AccessibilityUtils.findUrls(text, linkifyMask)
    // Returns the same instance when nothing matches, avoiding a rebuild.
    if (urls.isEmpty()) return this
    return buildAnnotatedString {
        // Copying the receiver keeps its existing spans; each found range then gets a Url
        // annotation from its start to its end.
        append(this@linkify)
        urls.forEach {
            addLink(
                LinkAnnotation.Url(
                    url = it.url,
                    styles = linkStyles,
                    linkInteractionListener = linkInteractionListener
                ),
                start = it.start,
                end = it.end
            )
        }
    }
}
