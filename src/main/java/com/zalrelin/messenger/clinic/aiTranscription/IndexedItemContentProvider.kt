package com.zalrelin.messenger.clinic.aiTranscription

/** Maps a row index to the result of [content] for that row's item. */
class IndexedItemContentProvider(private val content: Function2<Int, Any?, Any?>, private val items: List<Any?>) : Function1<Int, Any?> {
    /**
     * Throws IndexOutOfBoundsException for an index outside items.
     */
    override operator fun invoke(index: Int): Any? = content.invoke(index, items.get(index))
}
