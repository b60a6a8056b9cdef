/*
 * Provides the localized edit label as a composable button body, drawn 16sp bold in onPrimary.
 */
package com.zalrelin.messenger.normeMex.autoReply.view

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import app.theme.SpruceColorProvider
import com.zalrelin.messenger.R

/**
 * Sets size and weight directly rather than copying a theme text style like the other button
 * labels.
 */
internal val EditButtonTextLambda: @Composable () -> Unit = {
    Text(
        text = stringResource(R.string.edit),
        color = SpruceColorProvider.colors.onPrimary,
        fontSize = 16.sp,
        fontWeight = FontWeight.Bold
    )
}
