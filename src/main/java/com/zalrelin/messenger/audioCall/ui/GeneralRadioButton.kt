package com.zalrelin.messenger.audioCall.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.selection.selectable
import androidx.compose.material.RadioButton
import androidx.compose.material.RadioButtonDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.unit.dp
import app.theme.SpruceColorProvider
import app.theme.SpruceTextStyleProvider

/**
 * One option of a single-choice list: the radio button, then [content] beside it. The whole row
 * is the tap target; a disabled row still reports taps to [onClick], which decides what they do,
 * and shows its radio button greyed out.
 */
@Composable
fun GeneralRadioButtonNew(
    modifier: Modifier = Modifier,
    selected: Boolean,
    enabled: Boolean = true,
    onClick: () -> Unit,
    content: @Composable ColumnScope.() -> Unit,
) {
    Row(
        modifier.selectable(selected = selected, role = Role.RadioButton, onClick = onClick),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        RadioButton(
            selected = selected,
            onClick = null,
            enabled = enabled,
            colors = RadioButtonDefaults.colors(selectedColor = SpruceColorProvider.colors.primary),
        )
        Spacer(Modifier.width(16.dp))
        Column(Modifier.weight(1f), content = content)
    }
}

/**
 * A radio row for [option], showing its title and, when there is one, its subtitle; it is checked
 * when [option] is [selectedOption], and a tap hands [option] to [radioButtonClickAction].
 */
@Composable
fun <T> GeneralRadioButton(
    modifier: Modifier?,
    option: RadioButtonOption<T>,
    selectedOption: RadioButtonOption<T>,
    radioButtonClickAction: (RadioButtonOption<T>) -> Unit,
) {
    GeneralRadioButtonNew(
        modifier = modifier ?: Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 12.dp),
        selected = option == selectedOption,
        onClick = { radioButtonClickAction(option) },
    ) {
        Text(
            text = option.title,
            style = SpruceTextStyleProvider.textStyle.bodyLarge.copy(color = SpruceColorProvider.colors.textPrimary),
        )
        if (option.subtitle.isNotEmpty()) {
            Text(
                text = option.subtitle,
                style = SpruceTextStyleProvider.textStyle.bodyMedium.copy(color = SpruceColorProvider.colors.textSecondary),
            )
        }
    }
}
