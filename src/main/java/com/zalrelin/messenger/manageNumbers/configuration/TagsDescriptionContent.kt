/*
 * Shows the tags section description as one clickable paragraph: the body text, a space, a "learn
 * more" link in the primary colour, and a period. The link carries a string annotation holding the
 * help URL. A tap is resolved by looking up that annotation at the tapped character offset.
 */
package com.zalrelin.messenger.manageNumbers.configuration

import android.content.Context
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.text.ClickableText
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withStyle
import com.zalrelin.messenger.R
import app.theme.SpruceColorProvider
import app.theme.SpruceTextStyleProvider
import app.theme.SpruceUriHandlerProvider

internal class TagsDescriptionContent(
  private val context: Context,
) : @Composable () -> Unit {
  @Composable
  override fun invoke() {
    val textBody = SpruceColorProvider.colors.textPrimary
    val linkBlue = SpruceColorProvider.colors.primary
    val bodyStyle = SpruceTextStyleProvider.textStyle.bodyLarge
    val uriHandler = SpruceUriHandlerProvider.uriHandler
    // The annotated string is built on first composition and kept across recompositions, because
    // remember is given no keys.
    val line1Text by
      remember {
        mutableStateOf(
          buildAnnotatedString {
            pushStyle(bodyStyle.copy(color = textBody).toSpanStyle())
            pushStyle(bodyStyle.toParagraphStyle())
            append(context.getString(R.string.conversation_tags_description))
            append(" ")
            // The annotation covers both the "learn more" text and the trailing period, because it
            // is popped only after the period is appended.
            pushStringAnnotation("learnMoreTags", context.getString(R.string.contact_conversation_tag_help_url))
            withStyle(bodyStyle.copy(color = linkBlue).toSpanStyle()) {
              append(context.getString(R.string.learn_more))
            }
            append(".")
            // Closes the link annotation and both body styles.
            pop()
            pop()
            pop()
          },
        )
      }
    ClickableText(
      text = line1Text,
      modifier = Modifier.fillMaxWidth(),
      onClick = { idx ->
        val annotation =
          line1Text
            .getStringAnnotations(
              tag = "learnMoreTags",
              start = idx,
              end = idx,
            ).firstOrNull()
        if (annotation != null) {
          uriHandler.openUri(annotation.item)
        }
      },
    )
  }
}
