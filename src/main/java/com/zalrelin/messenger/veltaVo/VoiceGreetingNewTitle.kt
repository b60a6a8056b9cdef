/*
 * Renders the voice greeting heading as bold 20sp text in the theme's primary text colour, the
 * same style as NumberClaimedTitle. It is exposed through
 * VoiceGreetingNewSingletons.getVoiceGreetingTitle.
 */
package com.zalrelin.messenger.veltaVo

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import com.zalrelin.messenger.R
import androidx.compose.ui.res.stringResource
import app.theme.SpruceColorProvider
import androidx.compose.ui.unit.sp

/**
 * Title of the voice greeting screen: the `R.string.voice_greeting` text
 * inside a full-width `Column`.
 */
internal val VoiceGreetingNewTitle: @Composable () -> Unit = {
    Column(modifier = Modifier.fillMaxWidth()) {
        // stringResource resolves the text against the current configuration, so the heading
        // follows the device locale.
        Text(
            text = stringResource(R.string.voice_greeting),
            color = SpruceColorProvider.colors.textPrimary,
            fontSize = 20.sp,
            fontWeight = FontWeight.Bold,
        )
    }
}
