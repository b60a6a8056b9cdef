/*
 * Renders the section header above a group of transcripts of one audio type. It shows a localized
 * label chosen by the type fixed at construction, in a medium title style with the secondary text
 * color, with spacers above and below.
 */
package com.zalrelin.messenger.transcriptionDetail

import app.theme.SpruceColorProvider
import app.theme.SpruceTextStyleProvider
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.zalrelin.messenger.R

internal class TranscriptTypeHeader(private val type: TranscriptsListViewModel.AudioType) : @Composable (LazyItemScope) -> Unit {

    @Composable
    private fun renderHeader(item: LazyItemScope) {
        // The 8dp spacers above and below add to the text's 8dp vertical padding, so the label
        // sits 16dp from whatever comes before and after it.
        Spacer(Modifier.height(8.dp))

        // There is no else branch, so a new AudioType value needs its own header string here
        // before this compiles.
        val headerText =
            when (type) {
                TranscriptsListViewModel.AudioType.CALL_RECORDING ->
                    stringResource(R.string.call_recordings)
                TranscriptsListViewModel.AudioType.AUDIO_MESSAGE ->
                    stringResource(R.string.audio_messages)
                TranscriptsListViewModel.AudioType.VOICEMAIL ->
                    stringResource(R.string.voicemails)
            }

        Text(
            text = headerText,
            modifier = Modifier.padding(horizontal = 16.dp, vertical = 8.dp),
            style = SpruceTextStyleProvider.textStyle.titleMedium.copy(color = SpruceColorProvider.colors.textSecondary)
        )

        Spacer(Modifier.height(8.dp))
    }

    @Composable
    override fun invoke(item: LazyItemScope) {
        renderHeader(item)
    }
}
