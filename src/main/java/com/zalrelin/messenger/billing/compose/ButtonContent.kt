/*
 * Wraps a click callback as a composable that draws a Material button labelled with the ok string
 * resource and calls the callback when pressed.
 */
package com.zalrelin.messenger.billing.compose

import androidx.compose.material.Text
import androidx.compose.ui.res.stringResource
import com.zalrelin.messenger.R
import androidx.compose.material.Button
import androidx.compose.runtime.Composable

internal class ButtonContent(private val onClick: () -> Unit) : @Composable () -> Unit {
    @Composable
    override operator fun invoke() {
        Button(onClick = onClick, content = { Text(stringResource(R.string.ok)) })
    }
}
