/*
 * Binds one audio item to a one-argument callback, giving a no-argument action that passes that
 * item on.
 */
package com.zalrelin.messenger.transcriptionDetail

internal class TranscriptSelectAction(
    private val callback: (TranscriptsListViewModel.AudioItem) -> Unit,
    private val audioItem: TranscriptsListViewModel.AudioItem
) : () -> Unit {
    override fun invoke() {
        callback(audioItem)
    }
}
