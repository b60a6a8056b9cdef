/*
 * Lays out two tag rows, conversation tags first and then contact tags. Each row is preceded by a
 * divider and shows either its tag list or the empty-state text.
 */
package com.zalrelin.messenger.manageNumbers.configuration

import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.zalrelin.messenger.R

internal class TagsSectionsContent(
  private val onConversationTagsEdit: () -> Unit,
  private val onContactTagsEdit: () -> Unit,
  private val screenState: ViewModel.ScreenState,
) : @Composable () -> Unit {
  @Composable
  override fun invoke() {
    Divider()
    val conversationTagHeader = stringResource(R.string.conversation_tags)
    val conversationTagEditButton = stringResource(R.string.edit)
    // Unlike the membership rows, each edit button here is always labelled and always wired to its
    // callback; no flag decides this.
    SpruceRow(
      title = conversationTagHeader,
      buttonLabel = conversationTagEditButton,
      descriptionContent = { ConversationTagsList(screenState)() },
      onButtonClick = onConversationTagsEdit,
    )
    Divider()
    val contactTagHeader = stringResource(R.string.contact_tags)
    val contactTagEditButton = stringResource(R.string.edit)
    SpruceRow(
      title = contactTagHeader,
      buttonLabel = contactTagEditButton,
      descriptionContent = { ContactTagsList(screenState)() },
      onButtonClick = onContactTagsEdit,
    )
  }
}
