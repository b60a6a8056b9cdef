/*
 * Button content showing the ok label.
 */
package com.zalrelin.messenger.billing.compose

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import com.zalrelin.messenger.R
import androidx.compose.ui.res.stringResource

/**
 * No style is given, so Text falls back to the ambient LocalTextStyle.
 */
internal val OkButtonLambda: @Composable RowScope.() -> Unit = {
    Text(text = stringResource(R.string.ok))
}
