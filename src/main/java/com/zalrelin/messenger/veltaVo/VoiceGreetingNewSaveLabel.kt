package com.zalrelin.messenger.veltaVo

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.font.FontWeight
import com.zalrelin.messenger.R
import androidx.compose.ui.res.stringResource
import app.theme.SpruceColorProvider
import androidx.compose.ui.unit.sp

/**
 * Save-button label (`R.string.save`).
 */
internal val VoiceGreetingNewSaveLabel: @Composable () -> Unit = {
    Text(
        text = stringResource(R.string.save),
        color = SpruceColorProvider.colors.primary,
        fontSize = 16.sp,
        fontWeight = FontWeight.Bold,
    )
}
