/*
 * Shows a paragraph that starts with a link phrase in the primary color, followed by a description
 * in the default text color, and routes taps on that phrase. The annotated text is built once and
 * held in remembered state. The click handler reads it back to check whether the tapped character
 * offset lies inside the span tagged contactSupport. On a hit, session and support-thread checks
 * choose whether to start a profile intent, open the support deep link or open an email chooser.
 */
package com.zalrelin.messenger.accountManagement

import app.theme.SpruceColorProvider
import app.theme.SpruceTextStyleProvider
import android.content.Context
import android.net.Uri
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.text.ClickableText
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import com.zalrelin.messenger.R
import com.zalrelin.messenger.Session
import com.zalrelin.messenger.utils.ContactUtils
import com.zalrelin.messenger.utils.DeepLinkRouter
import com.zalrelin.messenger.utils.IntentFactory
import kotlin.collections.firstOrNull

internal class ContactSupportText(
    private val context: Context,
) : @Composable () -> Unit {
    @Composable
    fun Content() {
        Spacer(
            modifier =
                Modifier.height(4.dp),
        )
        val textStyle = SpruceTextStyleProvider.textStyle.bodyLarge
        val textLink = SpruceColorProvider.colors.primary
        val textDefault = SpruceColorProvider.colors.textPrimary
        // Built inside remember with no keys, so the strings and context read here come from the
        // first composition and are not rebuilt if they later change.
        val supportText =
            remember {
                mutableStateOf(
                    buildAnnotatedString {
                        pushStyle(textStyle.copy(color = textDefault).toSpanStyle())
                        // The annotation is pushed after the default style but before the link
                        // style, so the pop below ends only the annotation and the tag covers
                        // exactly the contact-support text.
                        pushStringAnnotation("contactSupport", DeepLinkRouter.supportUri().toString())
                        withStyle(textStyle.copy(color = textLink).toSpanStyle()) {
                            append(context.getString(R.string.contact_support))
                        }
                        pop()
                        append(" ")
                        append(
                            context.getString(R.string.twofa_authentication_disabled_description),
                        )
                        // Closes the default-color style pushed first. The space and the
                        // description are appended while that style is still active.
                        pop()
                    },
                )
            }
        ClickableText(
            text = currentSupportText(supportText),
            modifier =
                Modifier.fillMaxWidth(),
            style = textStyle,
        ) {
            onContactSupportClick(supportText, context, it)
        }
    }

    @Composable
    override operator fun invoke() {
        Content()
    }

    private fun currentSupportText(state: MutableState<AnnotatedString>) = state.value

    private fun onContactSupportClick(
        state: MutableState<AnnotatedString>,
        context: Context,
        offset: Int,
    ) {
        // Querying the range offset..offset returns only annotations that span the tapped
        // character, so a tap on the space or the description yields null and nothing happens.
        val healthHUbUrl = currentSupportText(state).getStringAnnotations("contactSupport", offset, offset).firstOrNull()
        if (healthHUbUrl != null) {
            // Patients always get the profile intent. For everyone else, the deep link or the
            // email fallback is chosen by whether a support thread exists.
            if (Session.isPatient()) {
                context.startActivity(IntentFactory.tokenProfileIntent(context, context.getString(R.string.spruce_care_concierge_profile_token)))
            } else {
                if (ContactUtils.hasSupportThread()) {
                    DeepLinkRouter.of(Uri.parse(healthHUbUrl.item)).open(context)
                } else {
                    context.startActivity(
                        IntentFactory.emailChooserIntent(
                            context.getString(R.string.support_email),
                            null,
                            null,
                            context.getString(R.string.send_email_using),
                        ),
                    )
                }
            }
        }
    }
}
