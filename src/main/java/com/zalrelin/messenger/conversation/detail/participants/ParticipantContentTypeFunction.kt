package com.zalrelin.messenger.conversation.detail.participants

/** Maps a lazy list index to the content type of the item at that index. */
class ParticipantContentTypeFunction<T>(
    private val contentType: (T) -> Any?,
    private val items: List<T>,
) : (Int) -> Any? {
    /**
     * Reads items at the same index as the key function; an out-of-range index throws.
     */
    override fun invoke(index: Int): Any? = contentType(items[index])
}
