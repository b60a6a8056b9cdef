/*
 * Renders a lazy-list row with the auto-replies description, a tappable learn-more link on the
 * next line, and a divider below. The annotated text is built once and kept in state. A tap looks
 * up the URL annotation at the tapped character and passes its URL to the themed URI handler, so
 * taps on the description text do nothing.
 */
package com.zalrelin.messenger.normeMex.autoReply

import app.theme.SpruceColorProvider
import app.theme.SpruceTextStyleProvider
import app.theme.SpruceUriHandlerProvider
import android.content.Context
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.text.ClickableText
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import com.zalrelin.messenger.R
import com.zalrelin.messenger.notificationSettings.ListDivider

internal class LearnMoreItem(private val context: Context) : @Composable (LazyItemScope) -> Unit {

    @Composable
    override fun invoke(itemScope: LazyItemScope) {
        val CLICKABLE_TAG = "learnMore"
        val uriHandler = SpruceUriHandlerProvider.uriHandler
        val linkText = SpruceTextStyleProvider.textStyle.bodyMedium
        val colorAccent = SpruceColorProvider.colors.primary
        val colorPrimary = SpruceColorProvider.colors.textPrimary
        // With no keys, remember builds this text only on first composition, so later theme or
        // string changes do not rebuild it.
        val text = remember {
            val clickableText = AnnotatedString.Builder().let { builder ->
                builder.pushStyle(linkText.copy(color = colorPrimary).toSpanStyle())
                builder.append(context.getString(R.string.auto_replies_description))
                builder.append("\n")
                // The URL annotation covers only the learn-more text appended before the first
                // pop, which is how onClick tells link taps from description taps.
                builder.pushStringAnnotation(
                    CLICKABLE_TAG,
                    context.getString(R.string.auto_replies_url)
                )
                builder.withStyle(linkText.copy(color = colorAccent).toSpanStyle()) {
                    builder.append(context.getString(R.string.learn_more))
                }
                // Closes the URL annotation and the outer text style
                builder.pop()
                builder.pop()
                builder.toAnnotatedString()
            }
            mutableStateOf(clickableText)
        }
        // A tap asks for annotations covering the single tapped offset, and firstOrNull turns taps
        // outside the link into a no-op.
        ClickableText(
            text = text.value,
            modifier = Modifier.padding(horizontal = 16.dp, vertical = 16.dp).fillMaxWidth(),
            style = linkText,
            onClick = { offset ->
                text.value.getStringAnnotations(CLICKABLE_TAG, offset, offset)
                    .firstOrNull()?.let { annotation ->
                        uriHandler.openUri(annotation.item)
                    }
            }
        )
        ListDivider()
    }
}
