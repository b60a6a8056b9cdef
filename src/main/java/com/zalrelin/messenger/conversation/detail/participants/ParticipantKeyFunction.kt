package com.zalrelin.messenger.conversation.detail.participants

/** Maps a lazy list index to the key of the item at that index. */
class ParticipantKeyFunction<T>(
    private val key: (T) -> Any,
    private val items: List<T>,
) : (Int) -> Any {
    /**
     * Throws for any index outside items, so the list length given to the lazy list must equal
     * items.size.
     */
    override fun invoke(index: Int): Any = key(items[index])
}
