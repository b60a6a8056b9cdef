/*
 * Button content showing the cancel label in the large label style.
 */
package com.zalrelin.messenger.billing.compose

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import com.zalrelin.messenger.R
import androidx.compose.ui.res.stringResource
import app.theme.SpruceTextStyleProvider

/**
 * The RowScope receiver matches the content slot type of Material buttons.
 */
internal val CancelButtonLambda: @Composable RowScope.() -> Unit = {
    Text(
        text = stringResource(R.string.cancel),
        style = SpruceTextStyleProvider.textStyle.labelLarge,
    )
}
