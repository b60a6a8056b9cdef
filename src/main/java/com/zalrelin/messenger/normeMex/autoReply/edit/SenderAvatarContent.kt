/*
 * Shows the sender held in a shared MutableState. When an entity is set, it draws an entity row
 * with the entity's name and avatar; otherwise it draws a prompt in the accent colour asking the
 * user to select a sender. Because state.value is read during composition, replacing that value
 * recomposes this content.
 */
package com.zalrelin.messenger.normeMex.autoReply.edit

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import com.zalrelin.messenger.R
import com.zalrelin.messenger.composeables.EntityRow
import com.zalrelin.messenger.conversation.avatarOf
import com.zalrelin.messenger.domain.apollo.fragment.PlainEntity
import app.theme.SpruceColorProvider
import app.theme.SpruceTextStyleProvider

internal class SenderAvatarContent(
    private val state: MutableState<PlainEntity?>,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // The value is read once, so both checks below test the same snapshot and exactly one of
        // the two branches is drawn.
        val entity = state.value
        if (entity != null) {
            EntityRow(
                Modifier.fillMaxWidth(),
                entity.displayName,
                avatarOf(entity.avatarObject.avatar).avatar(LocalContext.current),
            )
        }
        if (entity == null) {
            Text(
                text = stringResource(R.string.select_sender),
                modifier = Modifier.fillMaxWidth(),
                style = SpruceTextStyleProvider.textStyle.bodyMedium.copy(
                    color = SpruceColorProvider.colors.primary,
                ),
            )
        }
    }
}
