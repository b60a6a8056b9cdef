/*
 * Maps a list index to the type of the item there, throwing on out-of-range indexes.
 */
package com.zalrelin.messenger.transcriptionDetail

class TranscriptContentTypeMapper(
    private val items: List<TranscriptsListViewModel.AudioItem>
) : (Int) -> Any? {
    override fun invoke(index: Int): Any = items[index].type
}
