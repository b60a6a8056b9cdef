/*
 * Renders the plain OK label text with the default text style, for the RowScope lambda1 in
 * MyCallSettingsComposables.
 */
package com.zalrelin.messenger.clinic.myCallSettings

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import com.zalrelin.messenger.R
import androidx.compose.ui.res.stringResource

internal object OkButtonLambda {
    @Composable
    fun renderOkButton(rowScope: RowScope) {
        Text(
            text = stringResource(R.string.ok)
        )
    }
}
