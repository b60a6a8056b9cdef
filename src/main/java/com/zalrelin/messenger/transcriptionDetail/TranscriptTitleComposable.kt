/*
 * Produces a full-width composable slot that shows the transcript heading in bold 20sp
 * primary-colored text, as either a generic label or the set title with a suffix.
 */
package com.zalrelin.messenger.transcriptionDetail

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

internal fun TranscriptTitleComposable(
	screenState: ViewModel.ScreenState
): @Composable () -> Unit = {
	Column(modifier = Modifier.fillMaxWidth()) {
		val it = screenState.title
		// Prefix the title when one is set, otherwise fall back to the generic label
		val title = if (it == null || it.isEmpty()) {
			stringResource(R.string.transcript)
		} else {
			// A title of Meeting yields Meeting, a space, then the transcription string.
			screenState.title + " " + stringResource(R.string.transcription)
		}
		Text(
			text = title,
			color = SpruceColorProvider.colors.textPrimary,
			fontSize = 20.sp,
			fontWeight = FontWeight.Bold,
		)
	}
}
