/*
 * Draws the top bar's Save action and checks the rule before saving. Nothing happens while the
 * screen has no filter rule. A rule with no selected tags reports a localized message through
 * onError instead, and only otherwise is onSave called.
 */
package com.zalrelin.messenger.normeMex.autoReply.edit.filterRule

import android.content.Context
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.IconButton
import androidx.compose.runtime.Composable
import com.zalrelin.messenger.R
import androidx.compose.material.Text
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import app.theme.SpruceColorProvider
import com.zalrelin.messenger.normeMex.autoReply.edit.filterRule.ViewModel as FilterRuleViewModel

@Composable
internal fun RowScope.SaveActionTopBarContent(
    viewModel: FilterRuleViewModel.ScreenState,
    onError: (String) -> Unit,
    context: Context,
    onSave: () -> Unit
) {
        IconButton(
            onClick = {
                val filterRule = viewModel.filterRule ?: return@IconButton
                // At least one tag must be selected before saving
                if (filterRule.selectedTags.isEmpty()) {
                    // The message is read from the passed Context at click time, because
                    // stringResource can only be called during composition.
                    onError(context.getString(R.string.please_select_at_least_one_tag))
                    return@IconButton
                }
                onSave()
            },
            content = { Text(stringResource(R.string.save), color = SpruceColorProvider.colors.primary, fontSize = 16.sp, fontWeight = FontWeight.Bold) }
        )
}
