/*
 * Extensions that derive, combine or filter LiveData, plus observers that stop themselves. Derived
 * results re-run a function whenever any added source emits. The observe helpers remove their own
 * observer inside onChanged once the chosen value has arrived.
 */
package com.zalrelin.messenger.utils

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer

inline fun <X> LiveData<X>.distinctUntilChanged(
        crossinline didChange: (old: X?, new: X) -> Boolean
): LiveData<X> {
    val result = MediatorLiveData<X>()
    result.addSource(this, object: Observer<X> {
        private var first = true

        override fun onChanged(new: X): Unit {
            val old = result.value

            // The first value always passes. After that, a change from null to non-null always
            // passes, and from a non-null value didChange decides. old is the last value this
            // result emitted, not the source's.
            if (first || (old == null && new != null) || (old != null && didChange(old, new))) {
                first = false
                result.value = new
            }
        }
    })
    return result
}

fun <X, Y, R> combineLatest(
    source1: LiveData<X>,
    source2: LiveData<Y>,
    combine: (x: X, y: Y) -> R
):LiveData<R> {
    val result = MediatorLiveData<R>()
    var first: X? = null
    var second: Y? = null

    result.addSource(source1) { x ->
        first = x
        // This emits before the other source has any value; until then combine gets null for that
        // side through the unchecked cast and must cope with it.
        result.value = combine(x, second as Y)
    }
    result.addSource(source2) {y ->
        second = y
                result.value = combine(first as X, y)
    }

    return result
}

inline fun <X, Y> mapDistinct(
    source: LiveData<X>,
    noinline didChange: (old: Y, new: Y) -> Boolean = DistinctLiveData.changeCheck(),
    crossinline apply: (x: X) -> Y
): LiveData<Y> {
    // didChange is handed to DistinctLiveData as its onChange, and apply runs on every source
    // emission.
    val result = DistinctLiveData<Y>(onChange = { old, new -> didChange(old as Y, new as Y) })

    result.addSource(source) {
        result.value = apply(it)
    }

    return result
}

inline fun <X> mergeSources(
    vararg liveData: LiveData<*>,
    noinline didChange: (old: X, new: X) -> Boolean = DistinctLiveData.changeCheck(),
    crossinline onChanged: () -> X
): LiveData<X> {
    val result = DistinctLiveData<X>(
            onChange = { old, new -> didChange(old as X, new as X) }
    )

    liveData.forEach {
        result.addSource(it) {
            // onChanged takes no arguments, so it reads the sources itself.
            result.value = onChanged()
        }
    }

    return result
}

public inline fun <T> MutableLiveData<T>.modifyValue(crossinline configure: (state: T) -> Unit): Unit {
    // When the value is null, nothing happens. Otherwise the object is changed in place and set
    // back, which makes LiveData notify observers; as setValue, this must run on the main thread.
    this.value?.also(configure)?.let { this.value = it }
}

/**
 * Calls [onDataChanged] when we have seen a change in this [LiveData],
 * compared to the value held when observing started, then stops observing.
 */
inline fun <reified T> LiveData<T>.observeWhenChanged(
    owner: LifecycleOwner,
    noinline didChange: (old: T?, new: T) -> Boolean = DistinctLiveData.changeCheck(),
    crossinline onDataChanged: (T) -> Unit
) {
    // Captured before observe, which may deliver the current value at once; didChange then
    // compares that value with itself.
    val initial = this.value
    observe(
        owner,
        object : Observer<T> {
            override fun onChanged(value: T) {
                if (didChange(initial, value)) {
                    // Removed before the callback, so onDataChanged runs once even if it sets this
                    // LiveData again.
                    removeObserver(this)
                    onDataChanged(value)
                }
            }
        }
    )
}

/**
 * Passes only the first value of this [LiveData] to [observer],
 * then stops observing.
 */
inline fun <reified T> LiveData<T>.observeOnce(
    owner: LifecycleOwner,
    observer: Observer<T>
) {
    observe(
        owner,
        object : Observer<T> {
            override fun onChanged(value: T) {
                removeObserver(this)
                observer.onChanged(value)
            }
        }
    )
}

/** Passes only the non-null values of this [LiveData] to [observer]. */
fun <T> LiveData<T>.observeNonNull(owner: LifecycleOwner, observer: Observer<in T>) {
    observe(owner) { value -> if (value != null) observer.onChanged(value) }
}
