/*
 * Renders a compact audio message player: a seek slider above a row holding play/pause, an
 * elapsed/total time readout, an optional download button and a speaker toggle. AudioPlayer gets
 * all playback state and actions from the object returned by rememberAudioPlayerState and only
 * forwards user input to it. The slider streams drag values through onSeekStart and closes each
 * drag with onSeekEnd, while the play button either pauses or starts playback with the file's url
 * and declared duration. AudioPlayerCard wraps the player in a flat rounded card, and the private
 * helpers share IconWithProgressIndicator so buttons keep a fixed footprint whether or not a
 * progress ring shows.
 */
package com.zalrelin.messenger.ui.compose

import app.theme.SpruceColorProvider
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material.Card
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Slider
import androidx.compose.material3.SliderDefaults
import androidx.compose.material3.LocalMinimumInteractiveComponentSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.foundation.shape.RoundedCornerShape
import com.zalrelin.messenger.R
import timber.log.Timber

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun AudioPlayer(
    audioFile: AudioFile,
    modifier: Modifier = Modifier,
    showDownload: Boolean = true,
    isDownloading: Boolean = false,
    onDownloadClick: (() -> Unit)? = null
) {
    val state = rememberAudioPlayerState()

    if (state.hasError) {
        // Keyed on the message, so an error is logged once per distinct message rather than on
        // every recomposition while hasError stays true.
        LaunchedEffect(state.errorMessage) {
            Timber.e("Audio player error: ${state.errorMessage}")
        }
    }

    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Spacer(modifier = Modifier.height(13.dp))
        
        // The same source is handed to both the Slider and its custom thumb, so the thumb sees the
        // slider's own press and drag interactions.
        val interactionSource = remember { MutableInteractionSource() }
        
        val sliderColors = SliderDefaults.colors(
            thumbColor = SpruceColorProvider.colors.primary,
            activeTrackColor = SpruceColorProvider.colors.primary,
            activeTickColor = SpruceColorProvider.colors.primary,
            inactiveTrackColor = SpruceColorProvider.colors.inactive,
            inactiveTickColor = SpruceColorProvider.colors.inactive,
            disabledThumbColor = SpruceColorProvider.colors.inactive,
            disabledActiveTrackColor = SpruceColorProvider.colors.inactive,
            disabledActiveTickColor = SpruceColorProvider.colors.inactive,
            disabledInactiveTrackColor = SpruceColorProvider.colors.inactive,
            disabledInactiveTickColor = SpruceColorProvider.colors.inactive
        )
        
        // Dropping the minimum interactive size to zero stops Material from padding the slider out
        // to a touch-target height, so its height follows the custom thumb and track.
        CompositionLocalProvider(
            LocalMinimumInteractiveComponentSize provides 0.dp
        ) {
            // During a drag onValueChange fires repeatedly and each value goes to onSeekStart;
            // onValueChangeFinished then calls onSeekEnd once, so the state sees every seek as a
            // start-then-end sequence.
            Slider(
                value = state.progress,
                onValueChange = { value -> state.onSeekStart(value) },
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp),
                interactionSource = interactionSource,
                onValueChangeFinished = { state.onSeekEnd() },
                thumb = {
                    AudioPlayerRowContent(
                        interactionSource = interactionSource,
                        colors = sliderColors,
                    )(it)
                },
                track = {
                    AudioPlayerSliderContent(
                        colors = sliderColors,
                    )(it)
                },
                colors = sliderColors,
            )
        }
        
        Spacer(modifier = Modifier.height(9.dp))
        
        Row(
            modifier = Modifier.fillMaxWidth().wrapContentHeight(),
            verticalAlignment = Alignment.CenterVertically
        ) {
            PlayPause(
                modifier = Modifier.padding(horizontal = 16.dp),
                isPlaying = state.isPlaying,
                isBuffering = state.isBuffering,
                onClick = {
                    if (state.isPlaying) {
                        state.pause()
                    } else {
                        state.playAudio(audioFile.url, audioFile.durationMillis)
                    }
                }
            )
            // This weighted spacer and the one after the time display split the leftover width
            // equally, which centres the time text between the play button and the right-hand
            // buttons.
            Spacer(modifier = Modifier.weight(1f))
            
            // Prefers the duration reported by the player when it is positive and otherwise falls
            // back to the file's declared duration; for example, a player reporting 0 with a file
            // declaring 65000 formats 65000. Both values are remember keys, so the text is rebuilt
            // once the player reports a duration.
            val durationStr = remember(audioFile.durationMillis, state.getDurationMillis()) {
                if (state.getDurationMillis() > 0) state.formatTime(state.getDurationMillis()) else state.formatTime(audioFile.durationMillis.toLong())
            }
            TimeDisplay(state.formattedPosition, durationStr)
            
            Spacer(modifier = Modifier.weight(1f))
            
            // With showDownload false no download slot is laid out at all; with a null
            // onDownloadClick the button still shows but a tap does nothing.
            if (showDownload) {
                DownloadButton(
                    isDownloading = isDownloading,
                    onClick = { onDownloadClick?.invoke() }
                )
            }

            SpeakerButton(
                modifier = Modifier.padding(horizontal = 16.dp + 5.dp),
                isSpeakerMode = state.isSpeakerMode,
                onClick = { state.toggleSpeakerMode() }
            )
        }
        Spacer(modifier = Modifier.height(16.dp))
    }
}

@Composable
fun AudioPlayerCard(
    audioFile: AudioFile,
    modifier: Modifier = Modifier,
    showDownload: Boolean = true,
    isDownloading: Boolean = false,
    onDownloadClick: (() -> Unit)? = null,
    backgroundColor: Color = SpruceColorProvider.colors.background
) {
    // The caller's modifier goes only to the card, which is always forced to full width, and the
    // inner player gets a plain Modifier.
    Card(
        modifier = modifier.fillMaxWidth(),
        elevation = 0.dp,
        shape = RoundedCornerShape(12.dp),
        backgroundColor = backgroundColor
    ) {
        AudioPlayer(
            audioFile = audioFile,
            modifier = Modifier,
            showDownload = showDownload,
            isDownloading = isDownloading,
            onDownloadClick = onDownloadClick
        )
    }
}

@Composable
private fun DownloadButton(
    modifier: Modifier = Modifier,
    isDownloading: Boolean,
    onClick: () -> Unit
) {
    // The button is disabled while a download runs, so repeated taps cannot start it again.
    IconWithProgressIndicator(
        modifier = modifier,
        showProgress = isDownloading,
        iconRes = R.drawable.ic_download_media,
        contentDescriptionRes = R.string.download_media_content_description,
        onClick = onClick,
        enabled = !isDownloading
    )
}

@Composable
private fun IconWithProgressIndicator(
    modifier: Modifier = Modifier,
    showProgress: Boolean,
    iconRes: Int,
    contentDescriptionRes: Int,
    onClick: () -> Unit,
    tint: Color = Color.Unspecified,
    enabled: Boolean = true
) {
    // The progress ring or an equally sized 32dp spacer sits under the icon, so the box keeps the
    // same size when progress toggles and the row does not shift. The caller's modifier is applied
    // to the inner button, not to the box.
    Box(
        contentAlignment = Alignment.Center
    ) {
        if (showProgress) {
            CircularProgressIndicator(
                modifier = Modifier.size(32.dp),
                strokeWidth = 2.dp
            )
        } else {
            Spacer(modifier = Modifier.size(32.dp))
        }
        
        IconButton(
            onClick = onClick,
            modifier = modifier.size(24.dp),
            enabled = enabled
        ) {
            Icon(
                painter = painterResource(id = iconRes),
                contentDescription = stringResource(id = contentDescriptionRes),
                tint = tint
            )
        }
    }
}

@Composable
private fun PlayPause(
    modifier: Modifier = Modifier,
    isPlaying: Boolean,
    isBuffering: Boolean,
    onClick: () -> Unit
) {
    // Only the progress ring reflects buffering; enabled keeps its default of true, so play/pause
    // can still be tapped while buffering.
    IconWithProgressIndicator(
        modifier = modifier,
        showProgress = isBuffering,
        iconRes = if (isPlaying) R.drawable.ic_pause_media_2 else R.drawable.ic_play_media_2,
        contentDescriptionRes = if (isPlaying) R.string.pause_media_content_description else R.string.play_media_content_description,
        onClick = onClick,
        tint = SpruceColorProvider.colors.primary
    )
}

@Composable
private fun SpeakerButton(
    modifier: Modifier = Modifier,
    isSpeakerMode: Boolean,
    onClick: () -> Unit
) {
    IconButton(
        onClick = onClick,
        modifier = modifier.size(32.dp)
    ) {
        // The icon shows the current mode, but the content description names the action a tap
        // performs: with speaker mode on it reads as turning the speaker off.
        val iconRes = if (isSpeakerMode) R.drawable.ic_speaker_on else R.drawable.ic_speaker_off
        val contentDescriptionRes = if (isSpeakerMode) R.string.speaker_off_content_description else R.string.speaker_on_content_description
        
        Icon(
            painter = painterResource(id = iconRes),
            contentDescription = stringResource(id = contentDescriptionRes),
            tint = Color.Unspecified
        )
    }
}

/**
 * Shows the two strings as "start / end" in one shared text style, for example "0:12 / 1:05" when
 * given those strings.
 */
@Composable
private fun TimeDisplay(
    start: String,
    end: String,
) {
    Row(
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text = start,
            color = SpruceColorProvider.colors.textPrimary,
            fontSize = 12.sp,
            fontWeight = FontWeight.Medium
        )
        Text(
            " / ",
            color = SpruceColorProvider.colors.textPrimary,
            fontSize = 12.sp,
            fontWeight = FontWeight.Medium
        )
        Text(
            text = end,
            color = SpruceColorProvider.colors.textPrimary,
            fontSize = 12.sp,
            fontWeight = FontWeight.Medium
        )
    }

}
