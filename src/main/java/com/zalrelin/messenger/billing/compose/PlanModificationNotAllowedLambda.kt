/*
 * Composable showing the message that plan modification is not allowed, as primary-colored large
 * body text.
 */
package com.zalrelin.messenger.billing.compose

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import com.zalrelin.messenger.R
import androidx.compose.ui.res.stringResource
import app.theme.SpruceColorProvider
import app.theme.SpruceTextStyleProvider

/**
 * Copies the shared body style and replaces only its color.
 */
internal val PlanModificationNotAllowedLambda: @Composable () -> Unit = {
    Text(
        text = stringResource(R.string.plan_modification_not_allowed),
        style = SpruceTextStyleProvider.textStyle.bodyLarge.copy(color = SpruceColorProvider.colors.textPrimary),
    )
}
