/*
 * Produces the confirmation text for removing a participant by formatting the
 * remove_participant_prompt string with the participant's display name, in the theme's primary
 * text color.
 */
package com.zalrelin.messenger.conversation.detail.participants

import app.theme.SpruceColorProvider
import app.theme.SpruceTextStyleProvider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.zalrelin.messenger.R

/**
 * The string lookup happens when the returned lambda is composed, not when this function is
 * called.
 */
internal fun RemoveParticipantPromptText(
    participant: ParticipantItem,
): @Composable () -> Unit = {
    Text(
        text = stringResource(
            R.string.remove_participant_prompt,
            participant.displayName
        ),
        style = SpruceTextStyleProvider.textStyle
            .bodyMedium
            .copy(
                color = SpruceColorProvider.colors.textPrimary
            )
    )
}
