/*
 * Stores a list of more than 32 elements as a trie of 32-slot arrays plus a separate tail array.
 * Reads walk down from the root five index bits per level, and the builder and iterators start
 * from the same arrays.
 */
package app.collections.persistent

import checks.Assertions
import checks.IndexChecks
import immutable.ImmutableWarningList
import math.MathUtils

class PersistentVector<E>(
    private val root: Array<Any?>,
    private val tail: Array<Any?>,
    override val size: Int,
    private val shift: Int
) : AbstractPersistentList<E>(), ImmutableWarningList<E> {
    init {
        if (size <= 32) {
            throw java.lang.IllegalArgumentException("Trie-based persistent vector should have at least 33 elements, got $size")
        }
        Assertions.check((size - PersistentVectorUtils.tailOffsetOf(
            size
        )) <= MathUtils.roundUp(tail.size, 32))
    }

    private fun arrayFor(index: Int): Array<Any?> {
        if (tailOffset() <= index) return tail
        var node: Array<Any?> = root
        var level = shift
        // Each pass consumes five bits of the index; with shift 10 the loop descends twice before
        // reaching the leaf array.
        while (level > 0) {
            node = node[PersistentVectorUtils.indexAt(index, level)] as Array<Any?>
            level -= 5
        }
        return node
    }

    private fun tailOffset(): Int = PersistentVectorUtils.tailOffsetOf(size)

    override fun get(index: Int): E {
        IndexChecks.checkIndex(index, size)
        val array: Array<Any?> = arrayFor(index)
        // The low five bits, index mod 32, pick the slot inside that array.
        return array[index and 0x1f] as E
    }


    override fun listIterator(index: Int): ListIterator<E> {
        IndexChecks.checkPosition(index, size)
        // shift / 5 + 1 is the trie height, so shift 5 gives 2.
        return PersistentVectorListIterator(root, tail, index, size, shift / 5 + 1)
    }

    override fun builder(): PersistentVectorBuilder<E> {
        return PersistentVectorBuilder(this, root, tail, shift)
    }
}
