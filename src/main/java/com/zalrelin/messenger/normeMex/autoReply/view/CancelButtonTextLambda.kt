/*
 * Provides the localized cancel label as a row-scoped composable for buttons drawn on a
 * primary-colored surface.
 */
package com.zalrelin.messenger.normeMex.autoReply.view

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.theme.SpruceColorProvider
import app.theme.SpruceTextStyleProvider
import com.zalrelin.messenger.R

/**
 * copy keeps every labelLarge attribute and swaps only the color to onPrimary.
 */
internal val CancelButtonTextLambda: @Composable RowScope.() -> Unit = {
    Text(
        text = stringResource(R.string.cancel),
        style = SpruceTextStyleProvider.textStyle.labelLarge.copy(
            color = SpruceColorProvider.colors.onPrimary
        )
    )
}
