/*
 * Maps the three style strings onto constants, with UNKNOWN__ as the fallback for any other
 * string.
 */
package com.zalrelin.messenger.domain.apollo.type

import com.apollographql.apollo3.api.EnumType

enum class MessageStyle(val rawValue: String) {
    SMS("SMS"),
    SECURE("SECURE"),
    OTHER("OTHER"),
    /**
     * Auto generated constant for unknown enum values
     */
    UNKNOWN__("UNKNOWN__");

    companion object {
        val type: EnumType = EnumType("MessageStyle", listOf("SMS", "SECURE", "OTHER"))

        fun knownValues(): Array<MessageStyle> = arrayOf(
            MessageStyle.SMS,
            MessageStyle.SECURE,
            MessageStyle.OTHER)

        /**
         * A case-sensitive match on rawValue. For example, "SMS" gives SMS, and "sms" or an empty
         * string gives UNKNOWN__.
         */
        fun safeValueOf(rawValue: String): MessageStyle = values().find { it.rawValue == rawValue } ?: UNKNOWN__
    }
}
