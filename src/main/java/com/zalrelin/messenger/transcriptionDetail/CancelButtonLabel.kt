/*
 * Provides one shared composable object that draws the localized cancel string as plain Text in a
 * row slot; invoke just forwards to renderLabel.
 */
package com.zalrelin.messenger.transcriptionDetail

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.zalrelin.messenger.R

internal object CancelButtonLabel : @Composable (RowScope) -> Unit {
    @Composable
    private fun renderLabel(textButton: RowScope) {
        Text(stringResource(R.string.cancel))
    }

    @Composable
    override fun invoke(textButton: RowScope) {
        renderLabel(textButton)
    }
}
