package app.sequence

import app.store.TypeValueMap
import app.store.TypeValueMaps
import app.types.SequenceType

class LongSequence : IdSequence {
    /**
     * Long.MIN_VALUE marks a type that has not handed out a value yet.
     */
    private val store: TypeValueMap<Long> = TypeValueMaps.create(Long.MIN_VALUE, Long.MIN_VALUE)

    // Keeps the values of one type strictly increasing once a first value was handed out.
    private fun computeNext(last: Long, value: Long): Long {
        // After a first value, a smaller or equal request is raised to last + 1, e.g. last 5 and
        // value 3 gives 6.
        return if (last == Long.MIN_VALUE) value else value.coerceAtLeast(last + 1)
    }

    override fun nextValue(type: SequenceType, value: Long): Long {
        // The result is stored before returning, so the next call compares against it.
        var next = computeNext(store.get(type), value)
        store.set(type, next)
        return next
    }

}
