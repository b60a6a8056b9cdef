package com.zalrelin.messenger.domain.apollo.type

import com.apollographql.apollo3.api.EnumType

enum class UpdateSavedThreadQueryErrorCode(val rawValue: String) {
    INVALID_QUERY("INVALID_QUERY"),
    /**
     * Fallback value for raw values that are not known to this client.
     */
    UNKNOWN__("UNKNOWN__");

    companion object {
        /**
         * UNKNOWN__ is excluded here and from knownValues, unlike values().
         */
        val type: EnumType = EnumType(
            name = "UpdateSavedThreadQueryErrorCode",
            values = listOf("INVALID_QUERY")
        )

        fun knownValues(): Array<UpdateSavedThreadQueryErrorCode> = arrayOf(
            UpdateSavedThreadQueryErrorCode.INVALID_QUERY,
        )

        /**
         * @return the enum value or a default if not found for the given [rawValue].
         */
        fun safeValueOf(rawValue: String): UpdateSavedThreadQueryErrorCode = values().find {
                // Unmatched strings, such as a code added on the server later, become UNKNOWN__
                // rather than an exception.
                it.rawValue == rawValue
            } ?: UpdateSavedThreadQueryErrorCode.UNKNOWN__


    }
}
