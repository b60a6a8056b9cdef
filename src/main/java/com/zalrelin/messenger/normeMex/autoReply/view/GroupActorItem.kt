/*
 * Builds a single lazy-list item that shows the group's actor entity as an avatar inside a bottom
 * card. A divider comes before the card and 16dp of space after it. The entity is read from the
 * screen state and kept in remembered state, which is rebuilt whenever the screen state changes.
 */
package com.zalrelin.messenger.normeMex.autoReply.view

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.zalrelin.messenger.composeables.CardBottomItem as BottomCard

internal fun GroupActorItem(
    screenState: AutoReplyViewModel.ScreenState,
): @Composable LazyItemScope.() -> Unit = {
        Column(
            modifier =
                Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp),
        ) {
            Divider()
            // The let runs even when the value is null, so a missing group or actor still produces
            // state holding null, and the avatar content has to cope with a null entity.
            val entityState = remember(screenState) { screenState.normeMexGroup?.actor?.entity.let { mutableStateOf(it) } }

            BottomCard(
                modifier = Modifier.padding(16.dp),
                content = { EntityAvatarContent(entityState)() },
            )
            // This spacer leaves 16dp below the card.
            Spacer(Modifier.height(16.dp))
        }
    }
