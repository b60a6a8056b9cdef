/*
 * Holds small composable lambdas on one object so screens can pass them as ready-made slot
 * content. The title is bold 20sp text at the top-start of a full-width column. The other slots
 * show the aliased NavigationButton, a search icon or nothing.
 */
package com.zalrelin.messenger.manageNumbers.manageRecordings

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import com.zalrelin.messenger.R
import com.zalrelin.messenger.ui.compose.NavBackIcon as NavigationButton
import app.theme.SpruceColorProvider

object GreetingsAndPromptsComposables {

    val audioLibraryTitle: @Composable () -> Unit = {
        Column(
            modifier = Modifier
                .fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Colour comes from SpruceColorProvider, so the title follows the active theme instead
            // of using a fixed colour.
            Text(
                text = stringResource(R.string.audio_library),
                color = SpruceColorProvider.colors.textPrimary,
                fontSize = 20.sp,
                fontWeight = FontWeight.Bold,
            )
        }
    }

    val promptsSection: @Composable () -> Unit = {
        NavigationButton()
    }

    val searchIcon: @Composable () -> Unit = {
        Icon(
            painter = painterResource(R.drawable.ic_search_new),
            contentDescription = stringResource(R.string.search)
        )
    }

    /**
     * Renders nothing; use it for slots that need a composable value but should stay blank.
     */
    val emptyContent: @Composable () -> Unit = {
    }
}
