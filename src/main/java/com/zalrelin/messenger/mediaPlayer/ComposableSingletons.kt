/*
 * Holds composable lambdas as object properties, so the same lambda instances are reused wherever
 * they are passed. The play and pause icons share one tint from the theme's colour provider and
 * differ only in drawable and content description.
 */
package com.zalrelin.messenger.mediaPlayer

import android.net.Uri
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import com.zalrelin.messenger.R
import app.theme.SpruceColorProvider

object ComposableSingletons {
    /**
     * Renders an AudioItem for a fixed id and uri with a freshly remembered player state.
     */
    private val audioItemPreview: @Composable () -> Unit = {
        AudioItem(
            userMedia = SimpleUserMedia(
                "id",
                Uri.parse("uri"),
            ),
            playerState = rememberPlayerState(),
        )
    }

    val pauseIcon: @Composable () -> Unit = {
        Icon(
            painter = painterResource(R.drawable.ic_pause_filled),
            contentDescription = stringResource(R.string.pause_media_content_description),
            tint = SpruceColorProvider.colors.iconTint,
        )
    }

    val playIcon: @Composable () -> Unit = {
        Icon(
            painter = painterResource(R.drawable.ic_play_media),
            contentDescription = stringResource(R.string.play_media_content_description),
            tint = SpruceColorProvider.colors.iconTint,
        )
    }
}
