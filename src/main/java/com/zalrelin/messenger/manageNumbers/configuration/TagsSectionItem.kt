/*
 * Builds the tags section as a lazy list item, followed by a 20 dp gap. Its description is the
 * help paragraph, and its body holds the conversation and contact tag rows. The two edit callbacks
 * and the screen state are passed straight through to the body.
 */
package com.zalrelin.messenger.manageNumbers.configuration

import android.content.Context
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.zalrelin.messenger.R

internal class TagsSectionItem(
    private val context: Context,
    private val onConversationTagsEdit: () -> Unit,
    private val onContactTagsEdit: () -> Unit,
    private val screenState: ViewModel.ScreenState,
) : @Composable (LazyItemScope) -> Unit {
  @Composable
  override fun invoke(scope: LazyItemScope) {
    SpruceSection(
        title = stringResource(R.string.tags),
        descriptionContent = { TagsDescriptionContent(context)() },
        contentContent = { TagsSectionsContent(onConversationTagsEdit, onContactTagsEdit, screenState)() },
    )
    Spacer(modifier = Modifier.height(20.dp))
  }
}
