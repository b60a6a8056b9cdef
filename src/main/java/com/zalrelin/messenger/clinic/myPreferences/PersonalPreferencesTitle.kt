/*
 * Renders the personal preferences heading that AppBarTitle hands to the top app bar, as a single
 * text inside a full-width column.
 */
package com.zalrelin.messenger.clinic.myPreferences

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

import com.zalrelin.messenger.R

import app.theme.SpruceColorProvider

internal val PersonalPreferencesTitle: @Composable () -> Unit = {
    Column(
        modifier = Modifier
            .fillMaxWidth(),
    ) {
        // Colour comes from the Spruce theme colours, while the 20 sp size and medium weight are
        // fixed here rather than taken from a shared text style.
        Text(
            text = stringResource(R.string.personal_preferences),
            color = SpruceColorProvider.colors.textPrimary,
            fontSize = 20.sp,
            fontWeight = FontWeight.Medium,
        )
    }
}
