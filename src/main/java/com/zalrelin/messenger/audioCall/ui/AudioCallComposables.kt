/*
 * Holds reusable composable lambdas for the audio-call UI as fields of a single object, so each
 * lambda is created once and can be passed around as slot content. The delete-recording label gets
 * its crimson color indirectly: themeLambda wraps deleteRecordingLambda in a
 * CompositionLocalProvider. The label's Text sets no color, so Material Text takes its color from
 * LocalContentColor and its alpha from LocalContentAlpha.
 */
package com.zalrelin.messenger.audioCall.ui

import app.theme.SpruceColorProvider
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.i
import androidx.compose.material.LocalContentAlpha
import androidx.compose.material.LocalContentColor
import androidx.compose.material.ContentAlpha
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.zalrelin.messenger.R
import app.theme.GREEN_600 as activeColor
import app.theme.CRIMSON as deleteRecordingTextColor
import app.theme.ORANGE_RED as onHoldColor

internal object AudioCallComposables {
    val deleteRecordingLambda = @Composable {
        Text(
            text = stringResource(R.string.delete_recording),
            fontSize = 16.sp,
            fontWeight = FontWeight.g,
        )
    }

    /**
     * The values provided here only affect Text calls that leave color unspecified, which is why
     * deleteRecordingLambda passes no color of its own.
     */
    val themeLambda = @Composable {
        CompositionLocalProvider(
            LocalContentAlpha provides ContentAlpha.b,
            LocalContentColor provides deleteRecordingTextColor,
            content = deleteRecordingLambda,
        )
    }

    /**
     * Unlike the delete label, this sets its color directly from the theme's secondary text color
     * rather than through composition locals.
     */
    val cannotDeleteExplanationLambda = @Composable {
        val text = stringResource(R.string.can_not_delete_recording_explanation)
        Text(
            text = text,
            color = SpruceColorProvider.colors.textSecondary,
            fontSize = 14.sp,
            fontWeight = FontWeight.g,
        )
    }

    val outboundRoutingLambda = @Composable {
        TextWithTitleActionItem(
            title = "Outbound Call Routing",
            subtitle = "Use Cellular Network",
        )
    }

    /**
     * Stacks an outlined on-hold badge above a filled active badge with a 16 dp spacer between
     * them, so the two call states can be told apart by style as well as by color.
     */
    val onHoldActiveLambda = @Composable {
        Column(
            modifier = Modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.g,
        ) {
            OutlinedStatusBadge(text = "On Hold", color = onHoldColor)
            Spacer(Modifier.i(16.dp))
            FilledStatusBadge(showIndicator = true, text = "Active", color = activeColor)
        }
    }

    /**
     * Shows only a running Chronometer, with no labels or badges.
     */
    val defaultContentLambda = @Composable {
        Chronometer()
    }
}
