/*
 * Binds one media item to a click callback, so invoking this action passes that item to onClick.
 */
package com.zalrelin.messenger.manageNumbers.manageRecordings

import com.zalrelin.messenger.mediaPlayer.SimpleUserMedia

internal class RecordingClickAction(
    private val onClick: (SimpleUserMedia) -> Unit,
    private val media: SimpleUserMedia
) : () -> Unit {
    override fun invoke() {
        onClick(media)
    }
}
