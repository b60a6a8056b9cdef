package com.zalrelin.messenger.normeMex.autoReply.edit.filterRule

import android.content.Context
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.IconButton
import androidx.compose.runtime.Composable
import com.zalrelin.messenger.R

/**
 * Save button that checks the rule before calling onSave.
 */
internal class SaveActionTopBarContent(
    private val viewModel: FilterRuleViewModel.ScreenState,
    private val onError: (String) -> Unit,
    private val context: Context,
    private val onSave: () -> Unit
) :
    @Composable
    RowScope.() -> Unit {
    @Composable
    override fun RowScope.invoke() {
        IconButton(
            onClick = {
                val filterRule = viewModel.filterRule ?: return@IconButton
                // At least one tag must be selected before saving
                if (filterRule.tags.isEmpty()) {
                    // Reports the error instead of saving; onSave is never called with an empty
                    // tag list.
                    onError(context.getString(R.string.please_select_at_least_one_tag))
                    return@IconButton
                }
                onSave()
            },
            content = EditFilterComposables.getSaveButtonLambda()
        )
    }
}
