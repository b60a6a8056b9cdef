/*
 * Renders the My Call Settings title, reached through MyCallSettingsComposables.lambda2 and placed
 * in the top bar by HeaderLambda.
 */
package com.zalrelin.messenger.clinic.myCallSettings

import app.theme.SpruceColorProvider
import androidx.compose.ui.unit.sp
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import com.zalrelin.messenger.R
import androidx.compose.ui.res.stringResource

internal object TitleLambda {
    @Composable
    fun renderTitle() {
        // The full-width column keeps the title start-aligned at the top of whatever space the top
        // bar gives it.
        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Size, weight and color are fixed here rather than taken from a
            // SpruceTextStyleProvider style, as the other styled labels on this screen do.
            Text(
                text = stringResource(R.string.my_call_settings),
                color = SpruceColorProvider.colors.textPrimary,
                fontSize = 20.sp,
                fontWeight = FontWeight.Bold
            )
        }
    }
}
