/*
 * Renders the contact tags held in the screen state: when any exist, a spaced flow of tags marked
 * as contact tags, and otherwise a secondary-coloured "no tags" line.
 */
package com.zalrelin.messenger.manageNumbers.configuration

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.zalrelin.messenger.R
import com.zalrelin.messenger.conversation.detail.ConversationDetail
import app.theme.SpruceColorProvider
import app.theme.SpruceTextStyleProvider

internal class ContactTagsList(
    private val screenState: ViewModel.ScreenState,
) : @Composable () -> Unit {
  @Composable
  override fun invoke() {
    val tags = screenState.contactTags
    if (tags.isNotEmpty()) {
      // The 12 dp gap is added only before the tags; the empty-state text is drawn without it.
      Spacer(modifier = Modifier.height(12.dp))
      TagsFlowRow(
          tags,
          ConversationDetail.TagType.CONTACT_TAG,
      )
    } else {
      // An empty list falls through to this text, so the row always has some content in its
      // description area.
      Text(
          text = stringResource(R.string.no_tags),
          style = SpruceTextStyleProvider.textStyle.bodyMedium.copy(
              color = SpruceColorProvider.colors.textSecondary,
          ),
      )
    }
  }
}
