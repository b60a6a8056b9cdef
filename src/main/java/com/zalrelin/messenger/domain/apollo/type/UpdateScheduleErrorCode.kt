package com.zalrelin.messenger.domain.apollo.type

import com.apollographql.apollo3.api.EnumType

enum class UpdateScheduleErrorCode(val rawValue: String) {
    PLACEHOLDER("PLACEHOLDER"),
    /**
     * Fallback value for raw values that are not known to this client.
     */
    UNKNOWN__("UNKNOWN__");

    companion object {
        /**
         * PLACEHOLDER is the only value the schema declares for this error code.
         */
        val type: EnumType = EnumType(
            name = "UpdateScheduleErrorCode",
            values = listOf("PLACEHOLDER")
        )

        fun knownValues(): Array<UpdateScheduleErrorCode> = arrayOf(
            UpdateScheduleErrorCode.PLACEHOLDER,
        )

        /**
         * @return the enum value or a default if not found for the given [rawValue].
         */
        fun safeValueOf(rawValue: String): UpdateScheduleErrorCode = values().find {
                // Anything other than "PLACEHOLDER" or "UNKNOWN__" falls back to UNKNOWN__.
                it.rawValue == rawValue
            } ?: UpdateScheduleErrorCode.UNKNOWN__


    }
}
