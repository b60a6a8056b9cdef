/*
 * Supplies two composables for the recording detail screen, each also held as a lambda for slot
 * parameters. One draws only the back navigation icon, and the other draws a bold edit label in
 * the theme's primary colour.
 */
package com.zalrelin.messenger.manageNumbers.manageRecordings

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import app.theme.SpruceColorProvider
import com.zalrelin.messenger.R
import com.zalrelin.messenger.ui.compose.NavBackIcon

internal object RecordingDetailComposables {
    @Composable
    private fun RecordingDetailContent() {
        NavBackIcon()
    }

    val recordingDetailContentLambda = @Composable { RecordingDetailContent() }

    @Composable
    private fun EditLabel() {
        Text(
            text = stringResource(R.string.edit),
            color = SpruceColorProvider.colors.primary,
            fontSize = 16.sp,
            fontWeight = FontWeight.Bold,
        )
    }

    /**
     * Created once with the object, so every caller shares one lambda instance.
     */
    val editLabelLambda = @Composable { EditLabel() }
}
