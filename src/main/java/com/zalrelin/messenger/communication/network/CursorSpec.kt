package com.zalrelin.messenger.communication.network

import com.google.gson.JsonObject

/**
 * The page of a connection a request asks for: the first or last so many items, after or before
 * a cursor. Only the values that were set go into the request's variables.
 */
class CursorSpec private constructor(
    private val first: Int?,
    private val last: Int?,
    private val after: String?,
    private val before: String?,
) {
    /**
     * Adds "first", "last", "after" and "before" to [variables], each only when set.
     */
    fun addSelf(variables: JsonObject) {
        first?.let { variables.addProperty("first", it) }
        last?.let { variables.addProperty("last", it) }
        after?.let { variables.addProperty("after", it) }
        before?.let { variables.addProperty("before", it) }
    }

    class CursorSpecBuilder {
        private var first: Int? = null
        private var last: Int? = null
        private var after: String? = null
        private var before: String? = null

        fun first(count: Int) = apply { first = count }

        fun last(count: Int) = apply { last = count }

        fun after(cursor: String?) = apply { after = cursor }

        fun before(cursor: String?) = apply { before = cursor }

        fun createCursorSpec() = CursorSpec(first, last, after, before)
    }

    companion object {
        @JvmStatic
        fun build() = CursorSpecBuilder()
    }
}
