/*
 * Draws one filter rule as a two-line row: the rule's sentence, read from a State, and below it
 * the rule's selected tags. Both wrapper classes are composable functions with no arguments that
 * pass their rule and sentence to the same private row, so a card can hold either one and invoke
 * it.
 */
package com.zalrelin.messenger.normeMex.autoReply.view

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.theme.SpruceColorProvider
import app.theme.SpruceTextStyleProvider
import com.zalrelin.messenger.normeMex.autoReply.edit.NormeMexEditViewModel

/**
 * One filter rule inside the rules card: its sentence (tag target, then match type) and the tags
 * it matches.
 */
internal class FilterRuleContent(
    private val filterRule: NormeMexEditViewModel.FilterRule,
    private val name: State<String>,
) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        // Reading name.value here, inside composition, makes the row redraw whenever the sentence
        // State changes.
        FilterRuleRow(filterRule, name.value)
    }
}

/**
 * The last rule of the card, drawn like the others; the bottom card around it closes the group.
 */
internal class FilterRuleLastContent(
    private val filterRule: NormeMexEditViewModel.FilterRule,
    private val name: State<String>,
) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        FilterRuleRow(filterRule, name.value)
    }
}

@Composable
private fun FilterRuleRow(filterRule: NormeMexEditViewModel.FilterRule, name: String) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp, vertical = 12.dp),
    ) {
        Text(
            text = name,
            style = SpruceTextStyleProvider.textStyle.bodyLarge.copy(color = SpruceColorProvider.colors.textPrimary),
        )
        // With no selected tags the spacer and second line are skipped, and the sentence stands
        // alone in the row.
        if (filterRule.selectedTags.isNotEmpty()) {
            Spacer(Modifier.height(4.dp))
            // Tags are joined with a comma and space in list order, so a rule with two tags reads
            // as "first, second".
            Text(
                text = filterRule.selectedTags.joinToString(", "),
                style = SpruceTextStyleProvider.textStyle.bodyMedium.copy(color = SpruceColorProvider.colors.textSecondary),
            )
        }
    }
}
