/*
 * Walks one array forwards and backwards, with the cursor and its bounds checks coming from
 * AbstractPersistentIterator.
 */
package app.collections.persistent

class PersistentVectorIterator<T>(private val buffer: Array<T>, index: Int, size: Int) :
    AbstractPersistentIterator<T>(index, size) {

    override fun next(): T {
        if (!hasNext()) throw NoSuchElementException()
        return buffer[index++]
    }

    override fun previous(): T {
        if (!hasPrevious()) throw NoSuchElementException()
        return buffer[--index]
    }
}
