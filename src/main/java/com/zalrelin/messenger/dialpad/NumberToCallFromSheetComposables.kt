/*
 * Supplies a close icon drawn at a fixed 16 dp, held in one stored composable lambda for reuse as
 * slot content.
 */
package com.zalrelin.messenger.dialpad

import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.zalrelin.messenger.R

/**
 * No tint is passed, so Material Icon falls back to the surrounding content colour and alpha.
 */
object NumberToCallFromSheetComposables {
    /**
     * Close icon used to minimize the sheet.
     */
    val content: @Composable () -> Unit = {
        Icon(
            painterResource(R.drawable.ic_sheet_close),
            "minimize",
            Modifier.size(16.dp)
        )
    }
}
