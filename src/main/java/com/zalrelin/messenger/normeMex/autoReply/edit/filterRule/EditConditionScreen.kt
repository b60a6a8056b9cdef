/*
 * Provides the two pickers of a filter rule, the condition and the type, both drawn by one generic
 * FilterRuleChoiceScreen. Each public screen passes every value of its enum in declaration order,
 * the rule's current value from screenState, and the enum's resId as the label. A tap on a row or
 * its radio button sends that choice to the caller. The screen keeps no selection of its own, so
 * the check moves only when filterRule changes.
 */
package com.zalrelin.messenger.normeMex.autoReply.edit.filterRule

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.items
import androidx.compose.material.Divider
import androidx.compose.material.RadioButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.theme.LazyColumnWithInsets
import app.theme.ScaffoldWithInsets
import app.theme.SpruceColorProvider
import app.theme.SpruceTextStyleProvider
import app.theme.SpruceTheme
import app.theme.SpruceTopAppBar
import com.zalrelin.messenger.R
import com.zalrelin.messenger.normeMex.autoReply.edit.NormeMexEditViewModel.FilterCondition
import com.zalrelin.messenger.normeMex.autoReply.edit.NormeMexEditViewModel.FilterRuleType
import com.zalrelin.messenger.ui.compose.NavBackIcon

/**
 * The condition and type pickers of a tag filter rule, written back in source form from their
 * compiled pieces (EditConditionComposables, EditTypeComposables): a top bar titled "Filter rule"
 * with the back icon, and one radio row per choice; the rule's current choice is checked.
 */
@Composable
fun EditConditionScreen(
    screenState: ViewModel.ScreenState,
    viewModel: ViewModel,
    onConditionClick: (FilterCondition) -> Unit,
) {
    // With no filter rule, selected is null and no row is checked.
    FilterRuleChoiceScreen(FilterCondition.values().toList(), screenState.filterRule?.condition, { it.resId }, onConditionClick)
}

@Composable
fun EditTypeFragmentScreen(
    screenState: ViewModel.ScreenState,
    viewModel: ViewModel,
    onTypeClick: (FilterRuleType) -> Unit,
) {
    FilterRuleChoiceScreen(FilterRuleType.values().toList(), screenState.filterRule?.type, { it.resId }, onTypeClick)
}

@Composable
private fun <T> FilterRuleChoiceScreen(choices: List<T>, selected: T?, labelRes: (T) -> Int, onClick: (T) -> Unit) {
    SpruceTheme {
        ScaffoldWithInsets(
            topBar = {
                SpruceTopAppBar(
                    title = {
                        Column(Modifier.fillMaxWidth()) {
                            Text(
                                stringResource(R.string.filter_rule),
                                color = SpruceColorProvider.colors.textPrimary,
                                fontSize = 20.sp,
                                fontWeight = FontWeight.Bold,
                            )
                        }
                    },
                    navigationIcon = { NavBackIcon() },
                )
            }
        ) { padding ->
            LazyColumnWithInsets(Modifier.padding(padding)) {
                // Rows carry no key and are tracked by their position in the choice list.
                items(choices) { choice ->
                    Row(
                        Modifier.fillMaxWidth().clickable { onClick(choice) }.padding(horizontal = 16.dp, vertical = 12.dp),
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        // The radio button has its own handler here, so both it and the row call
                        // onClick with the same choice.
                        RadioButton(selected = choice == selected, onClick = { onClick(choice) })
                        Text(stringResource(labelRes(choice)), style = SpruceTextStyleProvider.textStyle.bodyLarge)
                    }
                    Divider()
                }
            }
        }
    }
}
