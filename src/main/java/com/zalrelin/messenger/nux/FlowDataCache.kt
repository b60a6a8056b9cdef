package com.zalrelin.messenger.nux

import android.os.Bundle
import androidx.core.os.bundleOf
import java.util.concurrent.ConcurrentHashMap

/**
 * In-memory key/value store for data collected during the flow.
 */
object FlowDataCache {
    /**
     * A concurrent map refuses null keys and values, which is why nulls are dropped rather than
     * stored.
     */
    private val cache = ConcurrentHashMap<String, Any>()

    fun clear() {
        cache.clear()
    }

    operator fun get(key: String): Any? = cache[key]

    /** Add the non-null contents of a bundle to the cache */
    fun putBundle(bundle: Bundle) {
        for (key in bundle.keySet()) {
            when (val value: Any? = bundle.get(key)) {
                // A null bundle value is skipped and leaves any earlier entry for that key in
                // place.
                null -> continue
                else -> cache[key] = value
            }
        }
    }

    operator fun set(key: String, value: Any) {
        cache[key] = value
    }

    fun toBundle(): Bundle {
        // The bundle is built from a snapshot of the entries at call time; each value must be a
        // type Bundle accepts.
        val entries = cache.entries.map { it.key to it.value }.toTypedArray()
        return bundleOf(*entries)
    }

    /**
     * Returns a copy, so later changes to the cache do not show in it.
     */
    fun asMap(): Map<String, Any> = cache.toMap()
}
