/*
 * Draws two CheckableItemHolder calls with fixed arguments, separated by a Divider, as a
 * composable function value that can fill any @Composable () -> Unit slot. It holds no state of
 * its own.
 */
package com.zalrelin.messenger.composeables

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

internal object SwitchRowsContent : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        Column {
            // The padding modifier sets zero horizontal padding, and both callbacks are empty.
            CheckableItemHolder(
                Modifier.padding(horizontal = 0.dp),
                true,
                {},
            ) {}
            Divider()
            // Unlike the first call, this one passes an extra empty lambda before the trailing
            // content block.
            CheckableItemHolder(
                Modifier.padding(horizontal = 0.dp),
                true,
                {},
                {},
            ) {}
        }
    }
}
