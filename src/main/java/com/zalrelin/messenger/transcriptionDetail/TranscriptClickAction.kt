/*
 * Binds an audio item and its display text to a two-argument callback, so it can be handed over as
 * a no-argument click action.
 */
package com.zalrelin.messenger.transcriptionDetail

internal class TranscriptClickAction(
    private val callback: (TranscriptsListViewModel.AudioItem, String) -> Unit,
    private val audioItem: TranscriptsListViewModel.AudioItem,
    private val text: String
) : () -> Unit {
    override fun invoke() {
        callback(audioItem, text)
    }
}
