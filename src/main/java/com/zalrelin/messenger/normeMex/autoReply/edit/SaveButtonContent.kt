package com.zalrelin.messenger.normeMex.autoReply.edit

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import com.zalrelin.messenger.R
import app.theme.SpruceColorProvider

/**
 * "Save" action of the edit auto reply screen, 16sp and themed via [SpruceColorProvider].
 */
internal val SaveButtonContent: @Composable () -> Unit = {
    Text(
        text = stringResource(R.string.save),
        color = SpruceColorProvider.colors.primary,
        fontSize = 16.sp,
        fontWeight = FontWeight.Bold,
    )
}
