/*
 * Renders a lazy-list item with explanatory AI transcription text followed by a clickable
 * learn-more link, with 16dp spacers above and below. The class is itself a composable lambda over
 * LazyItemScope, so an instance can be passed wherever list item content is expected. Link clicks
 * go through the injected ContextUriHandler.
 */
package com.zalrelin.messenger.clinic.aiTranscription

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.text.BasicText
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
import com.zalrelin.messenger.utils.ContextUriHandler
import app.theme.SpruceColorProvider
import app.theme.SpruceTextStyleProvider

class AiTranscriptionDescriptionItem(
  private val contextUriHandler: ContextUriHandler,
) : @Composable (LazyItemScope) -> Unit {
  @Composable
  override fun invoke(scope: LazyItemScope) {
    Spacer(modifier = Modifier.height(16.dp))
    BasicText(
      text =
      buildAnnotatedString {
        // The description and the link text form one annotated string, with a single space
        // appended between them so they read as one sentence.
        append(stringResource(R.string.ai_transcription_header_description))
        append(" ")
        // The URL string resource is stored as the link tag. The listener casts the annotation
        // back to Clickable to read that tag, and the cast holds because this Clickable is the
        // only annotation given the listener.
        withLink(
          LinkAnnotation.Clickable(
            tag = stringResource(R.string.ai_transcription_and_summarization_url),
            styles =
            TextLinkStyles(SpanStyle(color = SpruceColorProvider.colors.primary)),
            linkInteractionListener = { contextUriHandler.openUri((it as LinkAnnotation.Clickable).tag) },
          ),
        ) {
          append(stringResource(R.string.learn_more))
        }
      },
      modifier =
      Modifier
        .fillMaxWidth()
        .padding(horizontal = 16.dp),
      style =
      SpruceTextStyleProvider.textStyle.bodyLarge.copy(
        color = SpruceColorProvider.colors.textSecondary,
      ),
    )
    Spacer(modifier = Modifier.height(16.dp))
  }
}
