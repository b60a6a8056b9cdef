/*
 * Renders the heading of the business address section: a title, then a description paragraph that
 * ends in a link, with 24 dp above and 4 dp between the two. The title uses a composable string
 * lookup. The paragraph is built with buildAnnotatedString from the given Context, so the link can
 * cover only its last part. The help URL comes from a string resource, so it is set in resources
 * and not in code.
 */
package com.zalrelin.messenger.billing.compose

import android.content.Context
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.text.BasicText
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.LinkAnnotation
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextLinkStyles
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withLink
import androidx.compose.ui.unit.dp
import com.zalrelin.messenger.R
import app.theme.SpruceColorProvider
import app.theme.SpruceTextStyleProvider
import app.theme.SpruceUriHandlerProvider

internal class BusinessAddressItem(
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
        Text(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp),
            text = stringResource(R.string.business_address),
            style = SpruceTextStyleProvider.textStyle.headlineSmall
                .copy(color = SpruceColorProvider.colors.textPrimary)
        )
        // The small gap keeps the description visually tied to the heading.
        Spacer(
            modifier = Modifier.height(4.dp)
        )

        // The handler is captured during composition so the click lambda can use it later, when
        // the link is tapped.
        val uriHandler = SpruceUriHandlerProvider.uriHandler
        BasicText(
            text = buildAnnotatedString {
                append(context.getString(R.string.business_address_description))
                append(" ")
                // The link covers only the appended label, not the description before it.
                withLink(
                    LinkAnnotation.Url(
                        context.getString(R.string.billing_address_help_url),
                        TextLinkStyles(style = SpanStyle(color = SpruceColorProvider.colors.primary))
                    ) {
                        // The listener belongs to this Url annotation, so the cast succeeds.
                        uriHandler.openUri((it as LinkAnnotation.Url).url)
                    }
                ) {
                    // This label is the only clickable part. No spacer follows the paragraph, so
                    // the gap below depends on what the list places next.
                    append(context.getString(R.string.learn_more))
                }
            },
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp),
            style = SpruceTextStyleProvider.textStyle.bodyLarge
                .copy(color = SpruceColorProvider.colors.textPrimary)
        )
    }
}
