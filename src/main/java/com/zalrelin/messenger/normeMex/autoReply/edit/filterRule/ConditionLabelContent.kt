/*
 * Renders the filter rule screen's heading as a bold 20sp label. It picks the edit or add wording
 * from the screen state's editing flag and reads the text through the passed Context.
 */
package com.zalrelin.messenger.normeMex.autoReply.edit.filterRule

import android.content.Context
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import com.zalrelin.messenger.R
import app.theme.SpruceColorProvider
import com.zalrelin.messenger.normeMex.autoReply.edit.filterRule.ViewModel as FilterRuleViewModel

@Composable
internal fun ConditionLabelContent(
    viewModel: FilterRuleViewModel.ScreenState,
    context: Context
) {
        Column(
            Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // remember has no keys, so the string is resolved once and kept across recompositions.
            // A later change to editing does not swap the label until the composable leaves and
            // re-enters composition.
            val state = remember {
                mutableStateOf(
                    context.getString(
                        if (viewModel.editing) R.string.edit_tag_condition else R.string.add_tag_condition
                    )
                )
            }
            Text(
                state.value,
                color = SpruceColorProvider.colors.textPrimary,
                fontSize = 20.sp,
                fontWeight = FontWeight.Bold
            )
        }
}
