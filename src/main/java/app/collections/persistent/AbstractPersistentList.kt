/*
 * Supplies shared defaults for persistent lists: iteration uses a list iterator from position
 * zero, membership checks go through indexOf, and bulk adds are applied to a builder that builds a
 * new list.
 */
package app.collections.persistent

import kotlinx.collections.immutable.ImmutableList
import immutable.ImmutableWarningList

abstract class AbstractPersistentList<E> : AbstractList<E>(), ImmutableWarningList<E> {
    override fun iterator(): Iterator<E> = listIterator()
    override fun listIterator(): ListIterator<E> = listIterator(0)

    override fun subList(fromIndex: Int, toIndex: Int): ImmutableList<E> =
        super<ImmutableWarningList>.subList(fromIndex, toIndex)

    override fun contains(element: E): Boolean = indexOf(element) != -1

    override fun containsAll(elements: Collection<E>): Boolean {
        return elements.all { element -> contains(element) }
    }

    override fun addAll(elements: Collection<E>): ImmutableWarningList<E> {
        // Returning early keeps an empty add from copying the list.
        if (elements.isEmpty()) return this
        return builder().apply { addAll(elements) }.build()
    }
}
