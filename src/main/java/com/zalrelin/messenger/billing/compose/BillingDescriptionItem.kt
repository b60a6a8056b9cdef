/*
 * Renders the billing information explanation row: a paragraph of body text that ends in a
 * tappable support link, between 24 dp spacers and followed by a divider. The text is built as one
 * annotated string, so the description and the link sit in the same paragraph and wrap together.
 * Tapping the link passes its URL to the URI handler from the theme provider, which decides how
 * the support URI is opened.
 */
package com.zalrelin.messenger.billing.compose

import android.content.Context
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.LinkAnnotation
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextLinkStyles
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withLink
import androidx.compose.ui.unit.dp
import com.zalrelin.messenger.R
import com.zalrelin.messenger.notificationSettings.ListDivider
import com.zalrelin.messenger.utils.DeepLinkRouter
import com.zalrelin.messenger.utils.PhoneUtils
import app.theme.SpruceColorProvider
import app.theme.SpruceTextStyleProvider
import app.theme.SpruceUriHandlerProvider

internal class BillingDescriptionItem(
    private val context: Context,
) : @Composable (LazyItemScope) -> Unit {

    @Composable
    override fun invoke(scope: LazyItemScope) {
        content(scope)
    }

    @Composable
    fun content(scope: LazyItemScope) {
        Spacer(
            modifier = Modifier.height(24.dp)
        )

        // The handler is read during composition because it comes from the theme provider. The
        // click lambda below uses this captured value.
        val uriHandler = SpruceUriHandlerProvider.uriHandler
        BasicText(
            text = buildAnnotatedString {
                append(context.getString(R.string.billing_information_description))
                // This space separates the description from the link text.
                append(" ")
                // Only the text appended inside this block carries the link and the primary color.
                withLink(
                    LinkAnnotation.Url(
                        DeepLinkRouter.supportUri().toString(),
                        TextLinkStyles(style = SpanStyle(SpruceColorProvider.colors.primary))
                    ) {
                        // The cast holds because this listener is attached to this Url annotation.
                        uriHandler.openUri((it as LinkAnnotation.Url).url)
                    }
                ) {
                    append(context.getString(R.string.contact_spruce_support))
                }
            },
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp),
            style = SpruceTextStyleProvider.textStyle.bodyLarge
                .copy(color = SpruceColorProvider.colors.textPrimary)
        )
        Spacer(
            modifier = Modifier.height(24.dp)
        )
        // The divider separates this block from the rows that follow it in the list.
        ListDivider()
    }

}
