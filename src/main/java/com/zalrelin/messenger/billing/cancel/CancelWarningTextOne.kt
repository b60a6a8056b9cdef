package com.zalrelin.messenger.billing.cancel

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.zalrelin.messenger.R
import theme.AppColorProvider
import theme.AppTextStyleProvider

/**
 * Shows the first cancellation warning as large text in the app's system red color.
 */
internal object CancelWarningTextOne {
    @Composable
    fun renderWarningText() {
        Text(
            text = stringResource(id = R.string.cancel_warning_1),
            style = AppTextStyleProvider.instance.textStyle.large.copy(color = AppColorProvider.instance.colors.systemRed),
        )
    }
}
