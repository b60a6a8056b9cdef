/*
 * Renders one participant row for each lazy-list index, looking the participant up in the given
 * list and drawing a divider beneath it.
 */
package com.zalrelin.messenger.conversation.detail.participants

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Divider
import androidx.compose.runtime.Composable

/**
 * The index must lie within participants; an out-of-range index throws from the list lookup.
 */
fun ParticipantItemsRenderer(
    participants: List<ParticipantItem>,
    onViewParticipant: (ParticipantItem) -> Unit,
    onRemoveParticipant: (ParticipantItem) -> Unit,
): @Composable LazyItemScope.(Int) -> Unit = { index ->
    val participant = participants[index]
    ParticipantListItem(
        participant = participant,
        onViewParticipant = onViewParticipant,
        onRemoveParticipant = onRemoveParticipant
    )
    Divider()
}
