package com.zalrelin.messenger.clinic.aiTranscription

/** Looks up the row's item and yields no value for it. */
class IndexedItemKeyProvider(private val items: List<Any?>) : Function1<Int, Any?> {
    /**
     * The lookup still throws for an out-of-range index even though the result is discarded; null
     * means no explicit key.
     */
    override operator fun invoke(index: Int): Any? {
        items.get(index)
        return null
    }
}
