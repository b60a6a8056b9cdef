/*
 * Shows a read-only preview of the current auto-reply as a lazy-list row. The state's message is
 * formatted, serialized to HTML and parsed back into a styled AnnotatedString with themed links.
 * It is shown in secondary-colored text, or replaced by the no_message string when nothing remains
 * after trimming. Under the text, a row holds one icon per distinct attachment type in the state.
 * Both the text and the attachment list are remembered with state as the key, so they are rebuilt
 * only when the state changes.
 */
package com.zalrelin.messenger.normeMex.autoReply.edit

import android.content.Context
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextLinkStyles
import androidx.compose.ui.text.fromHtml
import androidx.compose.ui.unit.dp
import com.zalrelin.messenger.R
import com.zalrelin.messenger.composeables.CardMiddleItem as cardMiddleItem
import com.zalrelin.messenger.domain.apollo.type.AttachmentInputType
import com.zalrelin.messenger.utils.RefTagHandler
import androidx.core.text.HtmlCompat
import conversation.messages.epoxy.ResolvableMessageModel
import app.theme.SpruceColorProvider
import app.theme.SpruceLinkInteractionProvider
import app.theme.SpruceTextStyleProvider

class EditAutoReplyItemContent(
    private val state: NormeMexEditViewModel.ScreenState,
    private val context: Context,
) {

    @Composable
    fun LazyItemScope.Content() {
        Column(
            modifier = Modifier.padding(horizontal = 16.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            Divider()

            cardMiddleItem(modifier = Modifier.padding(horizontal = 16.dp)) {
                Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
                    // The listener and link styles are read here, but the remember below is keyed
                    // only on state. Changing them alone does not rebuild the text, which keeps
                    // the ones from the composition that last saw a new state.
                    val linkInteractionListener = SpruceLinkInteractionProvider.listener
                    val linkStyles = TextLinkStyles(
                        style = SpanStyle(color = SpruceColorProvider.colors.textSecondary)
                    )
                    val messageText by remember(state) {
                        // The formatted message goes out to HTML and back so that its spans become
                        // AnnotatedString styles and links that Compose Text can draw. References
                        // are colored blue_7 through RefTagHandler. Option 0 is HtmlCompat's
                        // consecutive-paragraph-lines mode. Parsed links get linkStyles and the
                        // theme's interaction listener.
                        val annotated = AnnotatedString.fromHtml(
                            HtmlCompat.toHtml(
                                ResolvableMessageModel.formatText(
                                    state.normeMexData.message,
                                    RefTagHandler(R.color.blue_7, context),
                                    R.color.blue_7,
                                ),
                                0,
                            ),
                            linkStyles,
                            linkInteractionListener,
                        )
                        // Drop a single trailing newline
                        mutableStateOf(
                            if (annotated.text.endsWith('\n')) {
                                // Only one character is removed. For example, "Hi\n" (length 3)
                                // becomes subSequence(0, 2), which is "Hi", while "Hi\n\n" still
                                // keeps one trailing newline.
                                annotated.subSequence(0, annotated.length - 1)
                            } else {
                                annotated
                            }
                        )
                    }

                    Spacer(modifier = Modifier.height(16.dp))

                    // The check runs after trimming. A message whose formatted text is only "\n"
                    // therefore also falls back to the no_message placeholder.
                    val displayText = if (messageText.isEmpty()) {
                        AnnotatedString(stringResource(R.string.no_message))
                    } else {
                        messageText
                    }

                    Text(
                        text = displayText,
                        modifier = Modifier.fillMaxWidth(),
                        style = SpruceTextStyleProvider.textStyle.bodyLarge.copy(
                            color = SpruceColorProvider.colors.textSecondary
                        ),
                    )

                    Spacer(modifier = Modifier.height(16.dp))

                    // This copy of the list is remembered under the same state key as the text, so
                    // the icons are recomputed together with it.
                    val attachmentTypes by remember(state) { mutableStateOf(state.normeMexData.attachmentTypes) }
                    // The icon row and the 16dp spacer after it appear only when there is at least
                    // one attachment.
                    if (state.normeMexData.attachmentTypes.isNotEmpty()) {
                        Row(
                            horizontalArrangement = Arrangement.spacedBy(8.dp),
                            verticalAlignment = Alignment.Top,
                        ) {
                            // Show each attachment type once
                            for (attachment in attachmentTypes.toSet()) {
                                // toSet keeps the order in which each type first appears. For
                                // example, [IMAGE, IMAGE, VIDEO] shows two icons, photo then
                                // video.
                                Icon(
                                    painter = painterResource(
                                        id = when (attachment) {
                                            // Each listed type has its own drawable. Any type not
                                            // listed here uses the generic file icon.
                                            AttachmentInputType.IMAGE -> R.drawable.ic_attach_photo
                                            AttachmentInputType.VIDEO -> R.drawable.ic_attach_video
                                            AttachmentInputType.AUDIO -> R.drawable.ic_attach_audio
                                            AttachmentInputType.PAYMENT_REQUEST -> R.drawable.ic_attach_payment
                                            AttachmentInputType.VISIT -> R.drawable.ic_attach_spruce_visit
                                            AttachmentInputType.ENTITY_PROFILE -> R.drawable.ic_attach_referral
                                            else -> R.drawable.ic_attach_file
                                        }
                                    ),
                                    contentDescription = "attachment: $attachment",
                                    tint = SpruceColorProvider.colors.textSecondary,
                                    modifier = Modifier.size(24.dp),
                                )
                            }
                        }
                        Spacer(modifier = Modifier.height(16.dp))
                    }
                    Spacer(modifier = Modifier.height(0.dp))
                }
            }
        }

        Spacer(modifier = Modifier.height(0.dp))
    }
}
