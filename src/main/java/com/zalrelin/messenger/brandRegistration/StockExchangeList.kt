/*
 * Acts as a zero-argument function returning the lazily built map's string values as a new list,
 * in insertion order; the first call forces the map.
 */
package com.zalrelin.messenger.brandRegistration

import kotlin.jvm.internal.Lambda
import kotlin.reflect.KProperty

internal class StockExchangeList(
    private val stockExchangeMap: Lazy<LinkedHashMap<*, String>>,
    private val stockExchangeMapMetadata: KProperty<*>?,
) : Lambda<List<String>>(0), () -> List<String> {
    override fun invoke(): List<String> {
        return stockExchangeMap.value.values.toList()
    }
}
