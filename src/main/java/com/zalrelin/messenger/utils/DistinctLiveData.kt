package com.zalrelin.messenger.utils

import androidx.lifecycle.MediatorLiveData

/**
 * A [MediatorLiveData] that only takes a new value when [onChange] reports a change; it can
 * follow other sources through addSource.
 * By default a value counts as changed when it is not equal to the current one.
 */
open class DistinctLiveData<T>(
        o: T? = null,
        private var onChange: (T?, T?) -> Boolean = changeCheck()
) : MediatorLiveData<T>() {

    /**
     * The initial value goes through the same check; with the default check a null initial value
     * equals the empty current value, so nothing is set.
     */
    init {
        if (onChange(value, o)) super.setValue(o)
    }

    /**
     * The check compares against the current value, not against any value still pending from an
     * earlier post, so two quick posts of the same value can both pass.
     */
    override fun postValue(value: T?) {
        if (onChange(this.value, value)) super.postValue(value)
    }

    override fun setValue(value: T?) {
        if (onChange(this.value, value)) super.setValue(value)
    }

    companion object {
        private fun areNotEqual(a: Any?, b: Any?): Boolean {
            return a != b
        }

        /**
         * The default check treats values as changed when they are not equal by equals, so an
         * equal but distinct instance is dropped.
         */
        fun <T> changeCheck(): (T, T) -> Boolean {
            return { t1: T?, t2: T? -> areNotEqual(t1, t2) }
        }
    }
}
