/*
 * Provides the localized override label as a composable button body, styled like the cancel label.
 */
package com.zalrelin.messenger.normeMex.autoReply.view

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.theme.SpruceColorProvider
import app.theme.SpruceTextStyleProvider
import com.zalrelin.messenger.R

/**
 * fillMaxWidth lets the text take the full width it is given, unlike the cancel label, which keeps
 * its natural width.
 */
internal val OverrideButtonTextLambda: @Composable () -> Unit = {
    Text(
        text = stringResource(R.string.override),
        modifier = Modifier.fillMaxWidth(),
        style = SpruceTextStyleProvider.textStyle.labelLarge.copy(
            color = SpruceColorProvider.colors.onPrimary
        )
    )
}
