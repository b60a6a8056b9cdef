/*
 * Holds the cancel screen's reusable composable lambdas as vals in an object, so each is created
 * once and handed to the screen's dialog, top bar and button slots. The two label lambdas run in a
 * RowScope, as button content does. transferInfo is the only one with logic: it builds a paragraph
 * whose two link words carry string annotations holding settings URIs, and the clickable text maps
 * a tap offset back to those annotations to open the matching URI through the app's URI handler.
 * The strings come from resources, except the literal joining words " or " and " number.".
 */
package com.zalrelin.messenger.billing.cancel

import android.net.Uri
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.ClickableText
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.theme.SpruceColorProvider
import app.theme.SpruceTextStyleProvider
import app.theme.SpruceTopAppBar
import app.theme.SpruceUriHandlerProvider
import com.zalrelin.messenger.R
import com.zalrelin.messenger.Session
import com.zalrelin.messenger.ui.compose.NavBackIcon

/**
 * The cancel screen's fixed slots: the dialog's OK label, the top bar, the warning about the
 * organization's numbers (with links to its phone and fax settings) and the continue label.
 */
object CancelSubscriptionSingletons {
    val dismissLabel: @Composable RowScope.() -> Unit = {
        Text(stringResource(R.string.ok))
    }

    val topBar: @Composable () -> Unit = {
        SpruceTopAppBar(
            title = {
                Text(
                    stringResource(R.string.cancel_subscription),
                    color = SpruceColorProvider.colors.textPrimary,
                    fontSize = 20.sp,
                    fontWeight = FontWeight.Bold,
                )
            },
            navigationIcon = { NavBackIcon() },
        )
    }

    val transferInfo: @Composable () -> Unit = {
        val context = LocalContext.current
        val uriHandler = SpruceUriHandlerProvider.uriHandler
        val bodyStyle = SpruceTextStyleProvider.textStyle.bodyLarge.copy(color = SpruceColorProvider.colors.textPrimary)
        val linkColor = SpruceColorProvider.colors.primary
        // Links to the organization's phone and fax number settings, as the app's own deep links.
        val settingsUri = { section: String ->
            Uri.parse("https://" + context.getString(R.string.deeplink_domain)).buildUpon()
                .appendPath("org").appendPath(Session.getOrganizationId())
                .appendPath("settings").appendPath(section)
                .toString()
        }
        val description = remember(linkColor) {
            buildAnnotatedString {
                append(context.getString(R.string.cancel_subscription_warning_description_2))
                append(" ")
                // Each annotation is closed by the pop after its styled word, so it covers only
                // the phone or fax word and not the spaces or the joining text around it.
                pushStringAnnotation("phoneSettings", settingsUri("phone-numbers"))
                withStyle(SpanStyle(color = linkColor)) { append(context.getString(R.string.phone_)) }
                pop()
                append(" or ")
                pushStringAnnotation("faxSettings", settingsUri("fax"))
                withStyle(SpanStyle(color = linkColor)) { append(context.getString(R.string.fax_)) }
                pop()
                append(" number.")
            }
        }
        Column(modifier = Modifier.fillMaxWidth().padding(24.dp)) {
            Text(
                stringResource(R.string.cancel_subscription_warning_title),
                style = SpruceTextStyleProvider.textStyle.headlineSmall.copy(color = SpruceColorProvider.colors.textPrimary),
            )
            Spacer(modifier = Modifier.height(16.dp))
            Text(stringResource(R.string.cancel_subscription_warning_description_1), style = bodyStyle)
            Spacer(modifier = Modifier.height(16.dp))
            // A tap at offset n asks both tags for annotations spanning n. The two ranges do not
            // overlap, so at most one matches, and a tap on plain text finds none and does
            // nothing.
            ClickableText(
                text = description,
                modifier = Modifier.fillMaxWidth(),
                style = bodyStyle,
                onClick = { offset ->
                    (description.getStringAnnotations("phoneSettings", offset, offset) +
                        description.getStringAnnotations("faxSettings", offset, offset))
                        .firstOrNull()?.let { uriHandler.openUri(it.item) }
                },
            )
        }
    }

    val cancelButtonLabel: @Composable RowScope.() -> Unit = {
        Text(stringResource(R.string.continue_with_cancellation))
    }
}
