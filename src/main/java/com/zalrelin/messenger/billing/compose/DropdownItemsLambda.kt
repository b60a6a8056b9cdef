/*
 * Renders one DropdownMenuItem per option and wires each click to update the text field state,
 * close the menu and report the choice.
 */
package com.zalrelin.messenger.billing.compose

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.text.input.TextFieldState
import androidx.compose.foundation.text.input.setTextAndPlaceCursorAtEnd
import androidx.compose.material.DropdownMenuItem
import androidx.compose.material.Text
import androidx.compose.runtime.Composable

internal class DropdownItemsLambda(
    private val options: List<String>,
    private val textState: TextFieldState,
    private val onExpandedChange: (Boolean) -> Unit,
    private val onItemSelected: (String) -> Unit
) :
    @Composable (ColumnScope) -> Unit {
    @Composable
    override fun invoke(scope: ColumnScope) {
        // Items follow the list order, and an empty list gives an empty menu. On click, the field
        // text is set and the cursor moved to its end, then the menu is closed, and only then does
        // onItemSelected receive the item.
        options.forEach { item ->
            DropdownMenuItem(
                onClick = {
                    textState.setTextAndPlaceCursorAtEnd(item)
                    onExpandedChange(false)
                    onItemSelected(item)
                }
            ) {
                Text(text = item)
            }
        }
    }
}
