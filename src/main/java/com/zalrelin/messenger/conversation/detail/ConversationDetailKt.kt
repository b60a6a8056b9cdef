/*
 * Two centred info modals for the conversation detail screen share one layout: a themed container
 * wraps a column padded above the bottom navigation bar, holding body text, a 24 dp gap and a text
 * button that calls the caller's onDismiss. Neither holds state, so closing the modal is left
 * entirely to what onDismiss does.
 */
package com.zalrelin.messenger.conversation.detail

import app.theme.SpruceColorProvider
import app.theme.SpruceTextStyleProvider
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.WindowInsetsSides
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.only
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.zalrelin.messenger.R
import app.theme.SpruceTextButton as AppTextButton
import app.theme.SpruceTheme as ModalContainer

/**
 * Modal explaining who the conversation is between, closed with a dismiss button.
 */
@Composable
fun ConversationBetweenInfoModal(modifier: Modifier = Modifier, onDismiss: () -> Unit) {
    ModalContainer {
        // The caller's modifier comes first in the chain, so the navigation-bar inset padding is
        // applied inside whatever size or padding the caller sets.
        Column(
            modifier = modifier.windowInsetsPadding(WindowInsets.navigationBars.only(WindowInsetsSides.Bottom)),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The text colour is copied onto the bodyLarge style from the theme's colour provider
            // rather than inherited.
            Text(stringResource(R.string.conversation_between_info_modal), textAlign = TextAlign.Center, style = SpruceTextStyleProvider.textStyle.bodyLarge.copy(color = SpruceColorProvider.colors.textPrimary))
            Spacer(Modifier.height(24.dp))
            // The button passes onDismiss straight through and does nothing else when tapped.
            AppTextButton(onDismiss, content = { Text(stringResource(R.string.dismiss)) })
        }
    }
}

/**
 * Modal explaining the conversation title, closed with a dismiss button.
 */
@Composable
fun TitleInfoModal(modifier: Modifier = Modifier, onDismiss: () -> Unit) {
    ModalContainer {
        // This is the same layout as the modal above, and only the string resource differs.
        Column(
            modifier = modifier.windowInsetsPadding(WindowInsets.navigationBars.only(WindowInsetsSides.Bottom)),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Text(stringResource(R.string.title_info_modal), textAlign = TextAlign.Center, style = SpruceTextStyleProvider.textStyle.bodyLarge.copy(color = SpruceColorProvider.colors.textPrimary))
            Spacer(modifier = Modifier.height(24.dp))
            AppTextButton(onDismiss, content = { Text(stringResource(R.string.dismiss)) })
        }
    }
}
