/*
 * Button content showing the okay label in the large label style.
 */
package com.zalrelin.messenger.billing.compose

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import com.zalrelin.messenger.R
import androidx.compose.ui.res.stringResource
import app.theme.SpruceTextStyleProvider

/**
 * The RowScope receiver fits Material button content slots, and only the string differs from the
 * cancel label.
 */
internal val OkayButtonLambda2: @Composable RowScope.() -> Unit = {
    Text(
        text = stringResource(R.string.okay),
        style = SpruceTextStyleProvider.textStyle.labelLarge,
    )
}
