/*
 * Holds shared composable lambdas for the scheduled-message editing screen, each created once as a
 * value of a single object.
 */
package com.zalrelin.messenger.conversation.messages.scheduled.edit

import app.theme.SpruceColorProvider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import com.zalrelin.messenger.R
import com.zalrelin.messenger.ui.compose.NavBackIcon

/**
 * Contains all the composable singletons for the Scheduled Editing functionality
 */
object ComposableSingletons {
    /**
     * Shows only the back-navigation icon.
     */
    val placeholderContent: @Composable () -> Unit = {
        NavBackIcon()
    }

    /**
     * Bold 16sp label from the save string resource, in the theme's secondary text color.
     */
    val saveButtonContent: @Composable () -> Unit = {
        Text(
            text = stringResource(id = R.string.save),
            color = SpruceColorProvider.colors.textSecondary,
            fontSize = 16.sp,
            fontWeight = FontWeight.Bold,
        )
    }
}
