/*
 * Holds one shared composable lambda that draws the global call groups' top call bar inside
 * SpruceTheme.
 */
package com.zalrelin.messenger.conversation.provider

import androidx.compose.runtime.Composable
import app.theme.SpruceTheme
import com.zalrelin.messenger.audioCall.GlobalCallGroups

object ConversationComposables {

    val contentLambda: @Composable () -> Unit = {
        SpruceTheme { GlobalCallGroups.TopCallBar() }
    }
}
