/*
 * Draws a full-width PersonHolder for an entity held in Compose State, using the entity's display
 * name and an avatar URI resolved against the current Context.
 */
package com.zalrelin.messenger.normeMex.autoReply.view

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import com.zalrelin.messenger.composeables.PersonHolder
import com.zalrelin.messenger.conversation.toAvatar
import com.zalrelin.messenger.domain.apollo.fragment.Entity

internal class EntityAvatarContent(
    private val entityState: State<Entity?>,
) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        // Reading the State value inside invoke makes this composable recompose whenever the
        // entity changes.
        val e2 = entityState.value
        // While the state holds null, nothing is drawn and the slot stays empty.
        if (e2 != null) {
            PersonHolder(modifier = Modifier.fillMaxWidth(),
                displayName = e2.displayName,
                imageUri = e2.avatarObject.avatar.toAvatar().avatar(LocalContext.current))
        }
    }
}
