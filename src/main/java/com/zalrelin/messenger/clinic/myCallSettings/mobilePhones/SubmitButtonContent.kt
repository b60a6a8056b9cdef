/*
 * Draws a text button labelled with the save-and-verify string that runs the given action when
 * pressed.
 */
package com.zalrelin.messenger.clinic.myCallSettings.mobilePhones

import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.zalrelin.messenger.R

internal class SubmitButtonContent(private val onClick: () -> Unit) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        // The click handler is passed through unchanged. The label is resolved from resources on
        // each composition.
        TextButton(onClick = onClick) {
            Text(text = stringResource(id = R.string.save_and_verify))
        }
    }
}
