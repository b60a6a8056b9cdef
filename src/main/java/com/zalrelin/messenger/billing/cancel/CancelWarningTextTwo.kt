package com.zalrelin.messenger.billing.cancel

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.zalrelin.messenger.R
import theme.AppColorProvider
import theme.AppTextStyleProvider

/**
 * Shows the second cancellation warning, styled the same as the first so the two match.
 */
internal object CancelWarningTextTwo {
    @Composable
    fun renderWarningText() {
        Text(
            text = stringResource(id = R.string.cancel_warning_2),
            style = AppTextStyleProvider.instance.textStyle.large.copy(color = AppColorProvider.instance.colors.systemRed),
        )
    }
}
