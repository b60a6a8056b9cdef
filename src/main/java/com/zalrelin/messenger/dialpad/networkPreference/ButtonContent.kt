/*
 * Renders a Material button labelled with the OK string, as an object usable wherever a
 * @Composable () -> Unit is expected.
 */
package com.zalrelin.messenger.dialpad.networkPreference

import androidx.compose.material.Button
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.zalrelin.messenger.R

/**
 * The OK button's click action comes from outside.
 */
internal class ButtonContent(
    private val onClick: () -> Unit,
) : @Composable () -> Unit {
    
    @Composable
    override fun invoke() {
        Button(onClick = onClick) {
            // The label is read from resources on each composition.
            Text(text = stringResource(id = R.string.ok))
        }
    }
}
