/*
 * Provides rows for choice lists: a row picked as a radio option, a row toggled as a checkbox with
 * its box at the end, a checkbox in the theme's primary colour, and a remembered SearchFieldState.
 */
package com.zalrelin.messenger.composeables

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.selection.selectable
import androidx.compose.foundation.selection.toggleable
import androidx.compose.material.Checkbox
import androidx.compose.material.CheckboxDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.Role
import app.theme.SpruceColorProvider

/**
 * A row that is picked by tapping anywhere on it, as one option of a single-choice list.
 */
@Composable
fun SelectableRow(
    modifier: Modifier = Modifier,
    selected: Boolean,
    onClick: () -> Unit,
    content: @Composable RowScope.() -> Unit,
) {
    // selectable makes the whole row one click target and reports it to accessibility as a radio
    // button; the caller's modifier comes before it.
    Row(
        modifier.selectable(selected = selected, role = Role.RadioButton, onClick = onClick),
        verticalAlignment = Alignment.CenterVertically,
        content = content,
    )
}

/**
 * A row that toggles its checked state when tapped anywhere, with its [checkbox] at the end.
 */
@Composable
fun CheckableItemHolder(
    modifier: Modifier = Modifier,
    checked: Boolean,
    onCheckedChange: (Boolean) -> Unit,
    checkbox: @Composable () -> Unit = { SelectionCheckbox(checked, onCheckedChange) },
    content: @Composable RowScope.() -> Unit,
) {
    // On a tap, toggleable calls onCheckedChange with the opposite of checked; the row only
    // changes when the caller feeds the new value back in.
    Row(
        modifier.toggleable(value = checked, role = Role.Checkbox, onValueChange = onCheckedChange),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Weight 1f gives the content all the width the checkbox leaves, which pushes the checkbox
        // to the end.
        Row(Modifier.weight(1f), verticalAlignment = Alignment.CenterVertically, content = content)
        // The default checkbox calls the same onCheckedChange, so a tap on the box or on the row
        // gives the same result.
        checkbox()
    }
}

@Composable
fun SelectionCheckbox(checked: Boolean, onCheckedChange: (Boolean) -> Unit) {
    Checkbox(
        checked = checked,
        onCheckedChange = onCheckedChange,
        colors = CheckboxDefaults.colors(checkedColor = SpruceColorProvider.colors.primary),
    )
}

/**
 * remember has no keys, so query seeds the state only on the first composition; a different query
 * passed later is ignored.
 */
@Composable
fun rememberSearchFieldState(query: String? = null): SearchFieldState = remember { SearchFieldState(query) }
