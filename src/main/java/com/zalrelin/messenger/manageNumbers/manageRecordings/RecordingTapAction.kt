/*
 * Binds one media item to a tap callback, so invoking this action passes that item to onTap.
 */
package com.zalrelin.messenger.manageNumbers.manageRecordings

import com.zalrelin.messenger.mediaPlayer.SimpleUserMedia

internal class RecordingTapAction(
    private val onTap: (SimpleUserMedia) -> Unit,
    private val media: SimpleUserMedia
): () -> Unit {
    override fun invoke() {
        onTap(media)
    }
}
