/*
 * Displays one tag filter rule as a row with three parts: a summary sentence built from the rule's
 * type and condition, the rule's selected tags shown as chips, and an "edit" label at the end. The
 * summary is assembled from string resources through the Android context. It is remembered per
 * rule id, type and condition, so it is rebuilt only when one of those changes.
 */
package com.zalrelin.messenger.normeMex.autoReply.edit

import android.content.Context
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.zalrelin.messenger.R
import com.zalrelin.messenger.normeMex.autoReply.edit.NormeMexEditViewModel.FilterCondition
import com.zalrelin.messenger.normeMex.autoReply.edit.NormeMexEditViewModel.FilterRuleType as TagFilterType
import autoreply.composables.TagsFlowRow as TagChips
import app.theme.SpruceColorProvider
import app.theme.SpruceTextStyleProvider

internal class TagConditionContent(
    private val tag: NormeMexEditViewModel.FilterRule,
    private val context: Context,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // Condition summary, e.g. "<tagged with> <all/any/none of these>"
        val rememberedCondition by remember(tag.id, tag.type, tag.condition) {
            val defaultSelection = StringBuilder()
            // For example, CONTACT_TAG with NONE_OF gives the contacts_tagged_with string, then a
            // space, then the none_of_these string.
            when (tag.type) {
                TagFilterType.CONVERSATION_TAG -> {
                    defaultSelection.append(context.getString(R.string.conversations_tagged_with))
                }
                TagFilterType.CONTACT_TAG -> {
                    defaultSelection.append(context.getString(R.string.contacts_tagged_with))
                }
                TagFilterType.CONVERSATION_OR_CONTACT_TAG -> {
                    defaultSelection.append(
                        context.getString(R.string.conversations_or_contacts_tagged_with))
                }
            }
            // This space is the only separator inserted between the two resource strings.
            defaultSelection.append(" ")
            when (tag.condition) {
                FilterCondition.ALL_OF -> {
                    defaultSelection.append(context.getString(R.string.all_of_these))
                }
                FilterCondition.ANY_OF -> {
                    defaultSelection.append(context.getString(R.string.any_of_these))
                }
                FilterCondition.NONE_OF -> {
                    defaultSelection.append(context.getString(R.string.none_of_these))
                }
            }
            // The text is wrapped in mutableStateOf so the by delegate can read it. Nothing writes
            // to it, so it changes only when the remember keys do.
            mutableStateOf(defaultSelection.toString())
        }
        Row(
            modifier = Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // weight(1f) gives the text and chips all the width left after the spacer and the edit
            // label.
            Column(modifier = Modifier.weight(1.0f)) {
                Spacer(modifier = Modifier.height(16.dp))
                Text(
                    text = rememberedCondition,
                    modifier = Modifier.fillMaxWidth(),
                    style = SpruceTextStyleProvider.textStyle.bodyMedium.copy(
                        color = SpruceColorProvider.colors.textSecondary,
                    ),
                )
                Spacer(modifier = Modifier.height(8.dp))
                // The rule type is converted to the API tag kind that the chips composable takes.
                TagChips(Modifier.fillMaxWidth(), tag.selectedTags, tag.type.toApiTagKind())
                Spacer(modifier = Modifier.height(16.dp))
            }
            Spacer(modifier = Modifier.width(4.dp))
            Text(
                text = stringResource(R.string.edit),
                style = SpruceTextStyleProvider.textStyle.bodyMedium.copy(
                    color = SpruceColorProvider.colors.primary,
                ),
            )
        }
    }
}
