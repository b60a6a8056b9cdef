/*
 * Renders the body of the last message in the screen state's group. Its markup is formatted,
 * converted to HTML, parsed back into an annotated string with themed links, and shown as
 * full-width text, followed by one icon for each distinct attachment type. Both the text and the
 * attachment list are cached with remember keyed on screenState, so they are rebuilt only when a
 * different state object is passed in. The class is itself a composable function, so callers
 * invoke the instance inside a composition. The Context it holds is used only to build the ref tag
 * handler.
 */
package com.zalrelin.messenger.normeMex.autoReply.view

import android.content.Context

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextLinkStyles
import androidx.compose.ui.text.fromHtml
import androidx.compose.ui.unit.dp
import androidx.core.text.HtmlCompat

import com.zalrelin.messenger.R
import com.zalrelin.messenger.domain.apollo.type.AttachmentInputType
import com.zalrelin.messenger.utils.RefTagHandler

import conversation.messages.epoxy.ResolvableMessageModel

import app.theme.SpruceColorProvider
import app.theme.SpruceLinkInteractionProvider
import app.theme.SpruceTextStyleProvider

internal class MessageDetailsContent(
    private val screenState: AutoReplyViewModel.ScreenState,
    private val context: Context
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        Column(
            modifier = Modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Spacer(modifier = Modifier.height(16.dp))
            val listener = SpruceLinkInteractionProvider.listener
            val linkTextStyle =
                TextLinkStyles(style = SpanStyle(color = SpruceColorProvider.colors.primary))
            // The conversion chain runs once per screenState. The text comes from textMarkup, or
            // an empty string when the group, its messages, the last message or its markup is
            // null. It goes through formatText with blue_7 for refs and accents, then
            // HtmlCompat.toHtml with flag 0, then AnnotatedString.fromHtml with the theme's link
            // style and listener. Because screenState is the only key, a change to just the theme
            // color or the listener does not rebuild the cached string.
            val message by remember(
                key1 = screenState
            ) {
                val value = screenState.normeMexGroup?.messages?.lastOrNull()?.textMarkup.orEmpty()
                val html = HtmlCompat.toHtml(
                    ResolvableMessageModel.formatText(
                        text = value,
                        tagHandler = RefTagHandler(
                            colorRes = R.color.blue_7,
                            context = context
                        ),
                        accentColorRes = R.color.blue_7
                    ),
                    0
                )
                mutableStateOf(AnnotatedString.fromHtml(html, linkTextStyle, listener))
            }
            // For example, "Hi\n" has lastIndex 2, so subSequence(0, 2) yields "Hi". Only one
            // trailing newline is removed, so "Hi\n\n" still shows one.
            Text(
                // Drop a trailing newline left by the HTML conversion
                text =
                if (message.text.endsWith('\n'))
                    message.subSequence(0, message.lastIndex)
                else
                    message,
                modifier = Modifier.fillMaxWidth(),
                style = SpruceTextStyleProvider.textStyle.bodyLarge.copy(
                    color = SpruceColorProvider.colors.textPrimary
                )
            )
            Spacer(modifier = Modifier.height(16.dp))
            // Attachments come from the same last message as the text and fall back to an empty
            // list when any link in the chain is null. Like the text, they are recomputed only for
            // a new screenState.
            val attachmentsList by
                remember(
                    key1 = screenState
                ) {
                    mutableStateOf(
                        screenState.normeMexGroup?.messages?.lastOrNull()?.attachments
                            ?: emptyList()
                    )
                }
            val showAttachmentRow = attachmentsList.isNotEmpty()
            // When the list is empty, the row and its trailing 16dp spacer are both skipped, so
            // only the spacer after the text remains.
            if (showAttachmentRow) {
                Row(
                    modifier = Modifier,
                    horizontalArrangement = Arrangement.spacedBy(8.dp),
                    verticalAlignment = Alignment.Top
                ) {
                    // Each attachment type gets a single icon
                    val drawnAttachments = mutableSetOf<AttachmentInputType>()
                    // Icons appear in order of first appearance. For example, attachments IMAGE,
                    // IMAGE, AUDIO draw two icons, photo then audio, because the set rejects the
                    // second IMAGE.
                    attachmentsList.forEach { attachment ->
                        val type = attachment.attachment.type
                        if (drawnAttachments.contains(type).not()) {
                            drawnAttachments.add(type)
                            val drawableRes =
                                when (type) {
                                    AttachmentInputType.IMAGE -> R.drawable.ic_attach_photo
                                    AttachmentInputType.VIDEO ->
                                        R.drawable.ic_attach_video
                                    AttachmentInputType.AUDIO ->
                                        R.drawable.ic_attach_audio
                                    AttachmentInputType.PAYMENT_REQUEST ->
                                        R.drawable.ic_attach_payment
                                    AttachmentInputType.VISIT ->
                                        R.drawable.ic_attach_spruce_visit
                                    AttachmentInputType.ENTITY_PROFILE ->
                                        R.drawable.ic_attach_referral
                                    else -> R.drawable.ic_attach_file
                                }
                            // The content description embeds the enum name, for example
                            // "attachment: VIDEO".
                            Icon(
                                painter = painterResource(id = drawableRes),
                                contentDescription = "attachment: $type",
                                modifier = Modifier.size(24.dp),
                                tint = SpruceColorProvider.colors.textPrimary
                            )
                        }
                    }
                }
                Spacer(modifier = Modifier.height(16.dp))
            }
            Spacer(modifier = Modifier.height(0.dp))
        }
    }
}
