/*
 * Draws one row holding a checkbox and its label, with the row as the single toggle target; the
 * caller owns the checked state and receives each new value through onCheckedChange.
 */
package com.zalrelin.messenger.billing.cancel

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.selection.toggleable
import androidx.compose.material.Checkbox
import androidx.compose.material.CheckboxDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.unit.dp
import app.theme.SpruceColorProvider
import app.theme.SpruceTextStyleProvider

/**
 * A checkbox with its text beside it; a tap anywhere on the row toggles it.
 */
@Composable
fun LabeledCheckbox(
    text: String,
    checked: Boolean,
    onCheckedChange: (Boolean) -> Unit,
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .toggleable(value = checked, role = Role.Checkbox, onValueChange = onCheckedChange)
            .padding(12.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // onCheckedChange is null so the box takes no clicks of its own; taps on it fall to the
        // row's toggleable, which reports one checkbox to accessibility services.
        Checkbox(
            checked = checked,
            onCheckedChange = null,
            colors = CheckboxDefaults.colors(checkedColor = SpruceColorProvider.colors.primary),
        )
        Text(
            text = text,
            modifier = Modifier.padding(start = 12.dp),
            style = SpruceTextStyleProvider.textStyle.bodyLarge.copy(color = SpruceColorProvider.colors.textPrimary),
        )
    }
}
