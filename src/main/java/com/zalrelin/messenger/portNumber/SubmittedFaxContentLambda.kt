/*
 * Renders the confirmation shown after a fax number transfer request is submitted. It shows a
 * heading, a block of styled text with tappable links, and two full-width buttons. Deep links for
 * fax settings and for inviting people are built from a configured domain and the current
 * organization id. Links in the text are named string annotations, and the tap handler looks those
 * names up at the tapped character and opens the attached URL through the theme's URI handler.
 */
package com.zalrelin.messenger.portNumber

import app.theme.SpruceColorProvider
import app.theme.SpruceTextStyleProvider
import app.theme.SpruceUriHandlerProvider
import android.net.Uri
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.ClickableText
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.OutlinedButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.ParagraphStyle
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextIndent
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.zalrelin.messenger.R
import com.zalrelin.messenger.Session
import app.theme.SpruceButton as PrimaryButton

internal val SubmittedFaxContentLambda: @Composable () -> Unit = {
    Column(modifier = Modifier.fillMaxWidth().padding(24.dp)) {
        Text(
            text = stringResource(R.string.transfer_request_submitted),
            modifier = Modifier,
            color = SpruceColorProvider.colors.textPrimary,
            fontSize = 16.sp,
            fontWeight = FontWeight.h()
        )
        Spacer(modifier = Modifier.height(20.dp))
        // Strings used inside the remember blocks come from the context rather than
        // stringResource, because remember's calculation lambda cannot call composables.
        val context = LocalContext.current
        val uriHandler = SpruceUriHandlerProvider.uriHandler
        val textColor = SpruceColorProvider.colors.textPrimary
        val linkColor = SpruceColorProvider.colors.primary
        val faxSettingsUrl by remember {
            mutableStateOf(
                Uri.parse("https://" + context.getString(R.string.deeplink_domain))
                    .buildUpon()
                    .appendPath("org")
                    .appendPath(Session.getOrganizationId())
                    .appendPath("settings")
                    .appendPath("fax")
                    .toString()
            )
        }
        val inviteUrl by remember {
            mutableStateOf(
                Uri.parse("https://" + context.getString(R.string.deeplink_domain))
                    .buildUpon()
                    .appendPath("org")
                    .appendPath(Session.getOrganizationId())
                    .appendPath("invite")
                    .toString()
            )
        }
        val leadStyle = SpruceTextStyleProvider.textStyle.bodyLarge
        val bodyStyle = SpruceTextStyleProvider.textStyle.bodyLarge
        // Colors and strings are captured at first composition. Later recompositions reuse this
        // same AnnotatedString, and the tap handler queries it too.
        val annotatedText by remember {
            mutableStateOf(
                buildAnnotatedString {
                    // The lead description gets its own style, which is popped before the body
                    // style is pushed, so the two styles never stack.
                    pushStyle(leadStyle.copy(color = textColor).toSpanStyle())
                    append(context.getString(R.string.form_submitted_description_fax))
                    pop()
                    // This body span stays open until the final pop. It covers the help link, both
                    // description paragraphs and both numbered items.
                    pushStyle(bodyStyle.copy(color = textColor).toSpanStyle())
                    append(" ")
                    // The annotation covers only the link text appended inside it. The pop just
                    // after closes this annotation, not the body span.
                    pushStringAnnotation(
                        "helpCenterArticle",
                        context.getString(R.string.number_porting_help_article_url)
                    )
                    withStyle(bodyStyle.copy(color = linkColor).toSpanStyle()) {
                        append(context.getString(R.string.form_submitted_annotation_1))
                    }
                    pop()
                    append("\n\n")
                    append(context.getString(R.string.form_submitted_description_2))
                    append("\n\n")
                    append(context.getString(R.string.form_submitted_description_3))
                    // Each numbered item sits inside its own annotation, so a tap anywhere in item
                    // 1, including its " 1. " prefix, opens the fax setup URL.
                    pushStringAnnotation(
                        "faxSetupHelpCenter",
                        context.getString(R.string.manage_fax_phone_number_url)
                    )
                    // restLine indents every line after the item's first line by 12 sp, so wrapped
                    // text sits to the right of the number prefix.
                    withStyle(bodyStyle.copy(textIndent = TextIndent(restLine = 12.sp)).toParagraphStyle()) {
                        withStyle(SpanStyle(color = linkColor)) {
                            append(" 1. ")
                            append(context.getString(R.string.fax_form_submitted_annotation_3))
                        }
                    }
                    pop()
                    pushStringAnnotation(
                        "manageTeamHelpCenter",
                        context.getString(R.string.manage_team_url)
                    )
                    withStyle(ParagraphStyle(textIndent = TextIndent(restLine = 12.sp))) {
                        withStyle(bodyStyle.copy(color = linkColor).toSpanStyle()) {
                            append(" 2. ")
                            append(context.getString(R.string.fax_form_submitted_annotation_4))
                        }
                    }
                    pop()
                    // This last pop closes the body span opened before the help link. The
                    // builder's style stack is then empty.
                    pop()
                }
            )
        }
        // offset is the index of the tapped character, and getStringAnnotations returns the
        // annotations with the given tag whose range covers it. Example: a tap on item 2 text
        // matches only manageTeamHelpCenter, and a tap on the lead description matches no tag and
        // opens nothing.
        ClickableText(
            text = annotatedText,
            modifier = Modifier,
            style = bodyStyle,
            onClick = { offset ->
                // Opens the URL attached to each link tag found at the tapped offset
                annotatedText.getStringAnnotations("helpCenterArticle", offset, offset)
                    .firstOrNull()
                    ?.let { uriHandler.openUri(it.item) }
                annotatedText.getStringAnnotations("phoneSettings", offset, offset)
                    .firstOrNull()
                    ?.let { uriHandler.openUri(it.item) }
                annotatedText.getStringAnnotations("faxSetupHelpCenter", offset, offset)
                    .firstOrNull()
                    ?.let { uriHandler.openUri(it.item) }
                annotatedText.getStringAnnotations("manageTeamHelpCenter", offset, offset)
                    .firstOrNull()
                    ?.let { uriHandler.openUri(it.item) }
                annotatedText.getStringAnnotations("inviteColleagues", offset, offset)
                    .firstOrNull()
                    ?.let { uriHandler.openUri(it.item) }
            }
        )
        Spacer(modifier = Modifier.height(20.dp))
        // Opens the fax settings deep link remembered above, using the same URI handler as the
        // text links.
        PrimaryButton(
            onClick = { uriHandler.openUri(faxSettingsUrl) },
            modifier = Modifier.fillMaxWidth().height(48.dp),
            enabled = true,
            content = BeginFormSubmissionSingletons.setupFaxNumbersLabel
        )
        Spacer(modifier = Modifier.height(20.dp))
        // Same width and height as the primary button; this one opens the invite deep link.
        OutlinedButton(
            onClick = { uriHandler.openUri(inviteUrl) },
            modifier = Modifier.fillMaxWidth().height(48.dp),
            enabled = true,
            colors = ButtonDefaults.outlinedButtonColors(backgroundColor = Color.f()),
            content = BeginFormSubmissionSingletons.inviteTeammatesLabel
        )
    }
}
