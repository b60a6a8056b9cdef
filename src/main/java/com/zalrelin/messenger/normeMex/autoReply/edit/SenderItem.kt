/*
 * Renders the sender card of the edit form. It works out the initial sender from the card's config
 * and entity list, and keeps it in a MutableState that it shares with SenderAvatarContent for
 * display. On a tap, it passes the current value to onSelect.
 */
package com.zalrelin.messenger.normeMex.autoReply.edit

import androidx.compose.foundation.clickable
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
import com.zalrelin.messenger.Session
import com.zalrelin.messenger.composeables.SpruceCard
import com.zalrelin.messenger.domain.apollo.fragment.PlainEntity

internal class SenderItem(
    private val state: NormeMexEditViewModel.Card,
    private val onSelect: (PlainEntity?) -> Unit,
) : @Composable (LazyItemScope) -> Unit {
    @Composable
    override fun invoke(item: LazyItemScope) {
        Column(modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp)) {
            Divider()
            // Configured sender, falling back to the current session's entity
            val sender = remember(state) {
                val senderId = state.config.senderId
                val entity = state.entities.firstOrNull { it.id == senderId }
                    ?: state.entities.firstOrNull { it.id == Session.getEntityId() }
                mutableStateOf(entity)
            }
            SpruceCard(
                modifier = Modifier.clickable { onSelect(sender.value) }.padding(16.dp),
                content = SenderAvatarContent(sender),
            )
        }
        Spacer(modifier = Modifier.height(16.dp))
    }
}
