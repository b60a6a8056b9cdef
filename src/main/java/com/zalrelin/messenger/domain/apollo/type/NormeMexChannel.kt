/*
 * Maps the six channel values of the NormeMexChannel schema enum to constants, and resolves
 * unrecognized strings to UNKNOWN__ instead of throwing.
 */
package com.zalrelin.messenger.domain.apollo.type

import com.apollographql.apollo3.api.EnumType

enum class NormeMexChannel(val rawValue: kotlin.String) {
    EMAIL(rawValue = "EMAIL"),
    FAX(rawValue = "FAX"),
    SMS(rawValue = "SMS"),
    VOICE(rawValue = "VOICE"),
    ANY(rawValue = "ANY"),
    APP(rawValue = "APP"),
    /**
     * Auto generated constant for unknown enum values
     */
    UNKNOWN__(rawValue = "UNKNOWN__");

    companion object {
        /**
         * Lists only the six schema values, matching knownValues; UNKNOWN__ is left out of both.
         */
        val type: EnumType = EnumType(name = "NormeMexChannel",
            values = listOf("EMAIL", "FAX", "SMS", "VOICE", "ANY", "APP")
        )

        fun knownValues(): Array<NormeMexChannel> = arrayOf(NormeMexChannel.EMAIL,
            NormeMexChannel.FAX,
            NormeMexChannel.SMS,
            NormeMexChannel.VOICE,
            NormeMexChannel.ANY,
            NormeMexChannel.APP)

        /**
         * Returns the first constant whose rawValue equals the input: "SMS" gives SMS, and "PUSH"
         * gives UNKNOWN__.
         */
        fun safeValueOf(rawValue: kotlin.String): NormeMexChannel {
            return values().firstOrNull {
                it.rawValue == rawValue
            } ?: UNKNOWN__
        }
    }
}
