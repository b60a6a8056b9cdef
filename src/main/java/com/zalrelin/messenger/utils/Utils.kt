package com.zalrelin.messenger.utils

object Utils {
    /**
     * Runs collect for each item in turn and returns what it gathered for each, in item order.
     */
    suspend fun <T, R> collectGroups(items: List<T>, collect: suspend (T) -> R): List<R> =
        items.map { collect(it) }
}
