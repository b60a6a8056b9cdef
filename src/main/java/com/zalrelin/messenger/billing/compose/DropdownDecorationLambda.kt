/*
 * Supplies the decoration for a state-based text field used as a dropdown by wrapping the inner
 * field in Material's TextFieldDecorationBox. The box takes its value from dropdownState's current
 * text, so the label and placeholder can tell whether the field is empty. It takes its focus state
 * from the shared interaction source.
 */
package com.zalrelin.messenger.billing.compose

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.text.input.TextFieldDecorator
import androidx.compose.foundation.text.input.TextFieldState
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.TextFieldColors
import androidx.compose.material.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.dp

@OptIn(ExperimentalMaterialApi::class)
internal class DropdownDecorationLambda(
    private val dropdownState: TextFieldState,
    private val interactionSource: MutableInteractionSource,
    private val label: (@Composable () -> Unit)?,
    private val placeholder: (@Composable () -> Unit)?,
    private val colors: TextFieldColors
) : TextFieldDecorator {
    @Composable
    override fun Decoration(innerTextField: @Composable () -> Unit) {
        // The box is always enabled, single-line and free of errors, with no icons, while label
        // and placeholder may be null. It has no horizontal padding and 8dp above and below the
        // text, which keeps the text aligned with the container edges.
        TextFieldDefaults.TextFieldDecorationBox(
            value = dropdownState.text.toString(),
            innerTextField = innerTextField,
            enabled = true,
            singleLine = true,
            visualTransformation = VisualTransformation.None,
            interactionSource = interactionSource,
            isError = false,
            label = label,
            placeholder = placeholder,
            trailingIcon = null,
            leadingIcon = null,
            colors = colors,
            contentPadding = TextFieldDefaults.textFieldWithoutLabelPadding(
                start = 0.dp,
                top = 8.dp,
                end = 0.dp,
                bottom = 8.dp
            ),
        )
    }
}
