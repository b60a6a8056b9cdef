/*
 * Draws one row of a lazy transcript list. It looks up the item at the given index in items,
 * builds a numbered title from the item's type, and passes the item, its error and two remembered
 * actions to AudioItemCard. Title numbers come from positions in items, while the trailing gap
 * check counts allItems instead.
 */
package com.zalrelin.messenger.transcriptionDetail

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.zalrelin.messenger.R

class TranscriptItemRenderer(
    private val items: List<TranscriptsListViewModel.AudioItem>,
    private val onClick: (TranscriptsListViewModel.AudioItem, String) -> Unit,
    private val onSelect: (TranscriptsListViewModel.AudioItem) -> Unit,
    private val allItems: List<TranscriptsListViewModel.AudioItem>
) : @Composable (LazyItemScope, Int) -> Unit {
    @Composable
    override fun invoke(
        scope: LazyItemScope,
        index: Int
    ) {
        val item = items[index]
        // The when has no else, so every AudioType value needs a branch to compile; numbering is
        // one-based, so index 0 of a call recording formats recording_number with 1.
        val title =
            when (item.type) {
                TranscriptsListViewModel.AudioType.CALL_RECORDING ->
                    stringResource(R.string.recording_number, index + 1)
                TranscriptsListViewModel.AudioType.AUDIO_MESSAGE ->
                    stringResource(R.string.audio_message_number, index + 1)
                TranscriptsListViewModel.AudioType.VOICEMAIL ->
                    stringResource(R.string.voicemail_number, index + 1)
            }

        // remember keeps the same click action instance across recompositions until onClick, item
        // or title changes, and the select action likewise until onSelect or item changes.
        AudioItemCard(
            title,
            item,
            item.error,
            remember(onClick, item, title) {
                TranscriptClickAction(onClick, item, title)
            },
            remember(onSelect, item) {
                TranscriptSelectAction(onSelect, item)
            }
        )

        // Gap between items, none after the last one
        if (index < allItems.size - 1) {
            // With allItems of size 3, indexes 0 and 1 get this 16dp spacer and index 2 gets none.
            Spacer(Modifier.height(16.dp))
        }
    }

}
