/*
 * Composables that draw an audio recording's player: a seek slider, a play/pause button, elapsed
 * and total time, a speaker toggle, and optionally the recording's name and description. Each item
 * gets its per-item state from rememberMediaItemState, using the media key and the shared
 * MediaPlayerState. It reads that state's flows with collectAsState and sends taps, drags and
 * toggles back to the MediaPlayerState. AudioItem is the full layout. AudioItemCard and
 * PlayerControls wrap or extend it, while SimpleAudioItem is a compact row with only a button and
 * the media info.
 */
package com.zalrelin.messenger.mediaPlayer

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Slider
import androidx.compose.material.SliderDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.theme.SpruceColorProvider
import app.theme.SpruceTheme
import com.zalrelin.messenger.R
import com.zalrelin.messenger.ui.fragments.MediaPlayerHeadlessFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Full player layout: the slider on top, then one row holding play/pause, the centred time and the
 * speaker button. The optional content goes below a divider, all inside SpruceTheme.
 */
@Composable
fun AudioItem(
    userMedia: SimpleUserMedia,
    playerState: MediaPlayerState,
    content: (@Composable () -> Unit)? = null
) {
    SpruceTheme {
        Row {
            Column(
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Column(
                    modifier = Modifier.padding(
                        start = 8.dp,
                        top = 8.dp,
                        end = 8.dp,
                        bottom = 22.dp
                    )
                ) {
                    // One MediaItemState is created here and handed to the slider, the button and
                    // the time text, so all three read the same item's state for this key.
                    val mediaItemState = rememberMediaItemState(
                        key = userMedia.key,
                        playerState = playerState
                    )

                    MediaProgress(
                        mediaItemState = mediaItemState,
                        playerState = playerState
                    )

                    Row(
                        modifier = Modifier.fillMaxWidth(),
                        horizontalArrangement = Arrangement.Center,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        PlayPauseButton(
                            mediaItemState = mediaItemState,
                            playerState = playerState,
                            userMedia = userMedia
                        )

                        // weight(1f) gives the time text all the width the two buttons leave, so
                        // it stays centred between them.
                        Row(
                            modifier = Modifier
                                .fillMaxWidth()
                                .weight(1f),
                            horizontalArrangement = Arrangement.Center
                        ) {
                            MediaTime(mediaItemState = mediaItemState)
                        }

                        SpeakerOnOffButton(playerState = playerState)
                    }
                }

                // With null content, neither the divider nor any extra content is drawn.
                if ( content != null ) {
                    Divider()
                    content()
                }
            }
        }
    }
}

/**
 * Audio item card
 */
@Composable
fun AudioItemCard(
    modifier: Modifier = Modifier,
    userMedia: SimpleUserMedia,
    playerState: MediaPlayerState,
    content: (@Composable () -> Unit)? = null
) {
    // The caller's modifier applies to the card itself, not to the AudioItem inside it.
    Card(
        modifier = modifier,
        shape = RoundedCornerShape(8.dp),
        backgroundColor = SpruceColorProvider.colors.background,
    ) {
        AudioItem(userMedia = userMedia, playerState = playerState, content = content)
    }
}


/**
 * A recording's player with its name (and description) under it, so the rows of a list can be told apart.
 */
@Composable
fun PlayerControls(playerState: MediaPlayerState, media: SimpleUserMedia) {
    // MediaInfo is passed as AudioItem's content, so the name appears below a divider under the
    // controls.
    AudioItem(userMedia = media, playerState = playerState) { MediaInfo(userMedia = media) }
}

/**
 * Compact variant with no slider, time or speaker toggle: just a play/pause button followed by the
 * name and description.
 */
@Composable
fun SimpleAudioItem(
    playerState: MediaPlayerState,
    userMedia: SimpleUserMedia
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight(),
        verticalAlignment = Alignment.CenterVertically
    ) {

        // Keyed by the media key like AudioItem, so the button reflects this recording's own
        // playing and loading flags.
        val mediaItemState = rememberMediaItemState(
            key = userMedia.key,
            playerState = playerState
        )
        SimpleMediaPlayPauseButton(
            mediaItemState = mediaItemState,
            playerState = playerState,
            userMedia = userMedia
        )

        MediaInfo(userMedia = userMedia)
    }
}

/**
 * Like PlayPauseButton, but it calls playerState directly in the click handler and its icons have
 * no content description or tint.
 */
@Composable
private fun SimpleMediaPlayPauseButton(
    mediaItemState: MediaItemState,
    playerState: MediaPlayerState,
    userMedia: SimpleUserMedia
) {
    Box(contentAlignment = Alignment.Center) {
        val playing by mediaItemState.playing.collectAsState()
        val loading by mediaItemState.loading.collectAsState()

        // The spinner is drawn first and the button on top of it, both centred in the Box. While
        // loading, the button stays visible and clickable.
        if ( loading ) {
            CircularProgressIndicator()
        }
        if ( playing ) {
            IconButton(
                onClick = {
                    playerState.pause()
                }
            ) {
                Icon(painter = painterResource(id = R.drawable.ic_pause_filled), contentDescription = null)
            }
        } else {
            IconButton(
                onClick = {
                    playerState.play(userMedia.key, userMedia.uri, userMedia.duration)
                }
            ) {
                Icon(painter = painterResource(id = R.drawable.ic_play_media), contentDescription = null)
            }
        }
    }
}

@Composable
private fun MediaInfo(userMedia: SimpleUserMedia) {
    Column(
        modifier = Modifier.padding(vertical = 12.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            text = userMedia.name,
            color = SpruceColorProvider.colors.textPrimary,
            fontSize = 17.sp,
            fontWeight = FontWeight.SemiBold
        )
        // An empty description adds no Text, so a recording with only a name takes one line.
        when( userMedia.description.isNotEmpty() ) {
            true -> {
                Text(
                    text = userMedia.description,
                    color = SpruceColorProvider.colors.textSecondary,
                    fontSize = 15.sp,
                    fontWeight = FontWeight.Normal
                )
            }
            false-> {}
        }
    }
}

/**
 * The slider is controlled: its position comes only from seekbarPosition, so a drag moves the
 * thumb only if playerState updates that flow from onSeekbarChanged.
 */
@Composable
private fun MediaProgress(
    mediaItemState: MediaItemState,
    playerState: MediaPlayerState
) {
    val progress by mediaItemState.seekbarPosition.collectAsState()

    val colors = SliderDefaults.colors(
        thumbColor = SpruceColorProvider.colors.primary,
        inactiveTrackColor = SpruceColorProvider.colors.border,
        activeTickColor = SpruceColorProvider.colors.primary,
    )

    // No valueRange is given, so the Material default of 0f..1f applies and positions are
    // fractions. For example, 0.25 is a quarter of the way through.
    Slider(
        value = progress,
        onValueChange = {
            playerState.onSeekbarChanged(it)
        },
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 8.dp),
        onValueChangeFinished = {
            playerState.onSeekbarChangeFinished()
        },
        colors = colors
    )
}


/**
 * Shows "elapsed / total", both formatted by MediaPlayerHeadlessFragment.formatTime from
 * millisecond values.
 */
@Composable
private fun MediaTime(mediaItemState: MediaItemState) {
    val timePassedInMillis by mediaItemState.timePassedInMillis.collectAsState()

    // The delegated state is read inside derivedStateOf, so the string is recomputed whenever the
    // collected milliseconds change. The Text is then redrawn only when the formatted result
    // differs.
    val passedTime by remember {
        derivedStateOf {
            MediaPlayerHeadlessFragment.formatTime(timePassedInMillis)
        }
    }

    val durationInMillis by mediaItemState.duration.collectAsState()

    // Formats the item's duration flow, i.e. the total length, not a remaining time.
    val timeLeft by remember {
        derivedStateOf {
            MediaPlayerHeadlessFragment.formatTime(durationInMillis)
        }
    }

    Text(
        text = passedTime,
        color = SpruceColorProvider.colors.textTertiary,
        fontSize = 13.sp,
        fontWeight = FontWeight.Normal
    )
    Text(
        text = "/",
        color = SpruceColorProvider.colors.textTertiary,
        fontSize = 13.sp,
        fontWeight = FontWeight.Normal
    )
    Text(
        text = timeLeft,
        color = SpruceColorProvider.colors.textTertiary,
        fontSize = 13.sp,
        fontWeight = FontWeight.Normal
    )
}


/**
 * Full-size play/pause button whose icon, content description and action all follow the item's
 * playing flag, with a spinner behind it while loading.
 */
@Composable
private fun PlayPauseButton(
    mediaItemState: MediaItemState,
    playerState: MediaPlayerState,
    userMedia: SimpleUserMedia
) {
    Box(contentAlignment = Alignment.Center) {
        val loading by mediaItemState.loading.collectAsState()
        if ( loading ) {
            CircularProgressIndicator()
        }

        val playing by mediaItemState.playing.collectAsState()

        // Keyed on playing, so the icon and description ids are recomputed only when playing
        // flips.
        val iconResId by remember(playing) {
            mutableStateOf(
                when( playing ) {
                    true -> {
                        R.drawable.ic_pause_filled
                    }
                    false -> {
                        R.drawable.ic_play_media
                    }
                }
            )
        }

        val contentDescriptionResId by remember(playing) {
            mutableStateOf(
                when( playing ) {
                    true -> {
                        R.string.pause_media_content_description
                    }
                    false -> {
                        R.string.play_media_content_description
                    }
                }
            )
        }

        // The scope is bound to this composable, so a pending click coroutine is cancelled if the
        // button leaves the composition.
        val coroutineScope = rememberCoroutineScope()

        IconButton(
            onClick = {
                coroutineScope.launch {
                    // The play or pause call runs on the main thread. The branch uses the playing
                    // value read when the coroutine runs, not when the button was drawn.
                    withContext(Dispatchers.Main) {
                        if ( !playing ) {
                            // Play receives the key, uri and duration so the shared player can
                            // switch to this recording.
                            playerState.play(userMedia.key, userMedia.uri, userMedia.duration)
                        } else {
                            playerState.pause()
                        }
                    }
                }
            }
        ) {
            val colors = SpruceColorProvider.colors

            Icon(
                painter = painterResource(id = iconResId),
                contentDescription = stringResource(id = contentDescriptionResId),
                tint = colors.primary
            )
        }
    }
}

/**
 * Circular toggle that asks the shared player to switch the audio route between the speaker and
 * the other output.
 */
@Composable
private fun SpeakerOnOffButton(
    playerState: MediaPlayerState
) {
    // speakerOn is read through a State delegate, so this button redraws when playerState changes
    // it.
    val speakerOn by playerState.speakerOn

    // Clip comes before clickable so the ripple is circular, and the 48 dp box is the touch area
    // around the 32 dp icon.
    val modifier = Modifier
        .clip(CircleShape)
        .size(48.dp)
        .clickable {
            // The request is the negation of the current value. The icon changes only once
            // playerState updates speakerOn, and until then repeated taps send the same value.
            playerState.setSpeakerRoute(!speakerOn)
        }
    Box(
        modifier = modifier,
        contentAlignment = Alignment.Center
    ) {
        val primaryColor = SpruceColorProvider.colors.primary
        val onPrimaryColor = SpruceColorProvider.colors.onPrimary
        // When the speaker is off, the icon's background uses the theme's surface colour with a
        // primary tint. When it is on, the colours swap to a primary background with an onPrimary
        // tint.
        val surfaceVariantColor = SpruceColorProvider.colors.surface

        // Filled circle while the speaker route is on, plain icon otherwise
        Icon(
            painter = painterResource(id = R.drawable.ic_volume_2),
            contentDescription = stringResource(id = R.string.speaker_on_off),
            modifier = Modifier
                .clip(CircleShape)
                .size(32.dp)
                .background(if ( speakerOn ) primaryColor else surfaceVariantColor)
                .padding(4.dp),
            tint = if ( !speakerOn ) primaryColor else onPrimaryColor
        )
    }
}
