/*
 * Renders one filter rule row for a lazy list as a clickable card followed by a divider. invoke
 * looks up the rule at the given index, uses a TagSelectAction built from onSelect and that rule
 * as the click handler, and draws the rule's condition through TagConditionContent with the stored
 * Context.
 */
package com.zalrelin.messenger.normeMex.autoReply.edit

import android.content.Context
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.zalrelin.messenger.composeables.CardMiddleItem as cardMiddleItem

class FilterRuleItemContent(
    private val rules: List<NormeMexEditViewModel.FilterRule>,
    private val onSelect: (String) -> Unit,
    private val context: Context
) : @Composable (LazyItemScope, Int) -> Unit {
    @Composable
    override fun invoke(lazyItemScope: LazyItemScope, index: Int) {
        val filterRule = rules[index]
        Column(modifier = Modifier.padding(horizontal = 16.dp)) {
            cardMiddleItem(
                Modifier
                    .clickable(onClick = TagSelectAction(onSelect, filterRule))
                    .padding(horizontal = 16.dp),
                content = { TagConditionContent(filterRule, context)() }
            )
            // The divider is drawn after every row, including the last.
            Divider()
        }
    }
}
