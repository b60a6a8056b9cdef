package app.util.collect

import kotlin.collections.AbstractMutableSet

abstract class AbstractMapEntrySet<E : Map.Entry<K, V>, K, V> : AbstractMutableSet<E>() {
    /**
     * Returns true if the given mapping is found in the collection.
     */
    abstract fun hasEntry(entry: Map.Entry<K, V>): Boolean

    /**
     * Removes the exact mapping represented by the specified entry, if it exists.
     */
    abstract fun removeEntry(entry: Map.Entry<*, *>): Boolean

    /**
     * Membership and removal go through the entry-based hooks, so subclasses define equality by
     * mapping instead of by element identity.
     */
    final override fun contains(element: E): Boolean = hasEntry(element)

    final override fun remove(element: E): Boolean = removeEntry(element)
}
