/*
 * Mirrors the GraphQL enum of call quality warnings as Kotlin constants that keep their wire
 * strings. Lookup by raw string goes through safeValueOf, which returns UNKNOWN__ instead of
 * throwing.
 */
package com.zalrelin.messenger.domain.apollo.type

import com.apollographql.apollo3.api.EnumType

enum class VoiceCallQualityWarning(
    val rawValue: String
) {
    WARN_HIGH_JITTER(
        rawValue = "WARN_HIGH_JITTER"
    ),
    WARN_HIGH_PACKET_LOSS(
        rawValue = "WARN_HIGH_PACKET_LOSS"
    ),
    WARN_LOW_MOS(
        rawValue = "WARN_LOW_MOS"
    ),
    WARN_CONSTANT_AUDIO_IN_LEVEL(
        rawValue = "WARN_CONSTANT_AUDIO_IN_LEVEL"
    ),
    WARN_CONSTANT_AUDIO_OUT_LEVEL(
        rawValue = "WARN_CONSTANT_AUDIO_OUT_LEVEL"
    ),
    WARN_HIGH_RTT(
        rawValue = "WARN_HIGH_RTT"
    ),
    /**
     * Catch-all for any raw string with no matching constant; it is excluded from the type's value
     * list and from knownValues.
     */
    UNKNOWN__(
        rawValue = "UNKNOWN__"
    );

    companion object {
        /**
         * Lists the six wire names in declaration order, so a new constant needs adding here and
         * in knownValues as well.
         */
        val type: EnumType = EnumType("VoiceCallQualityWarning",
                listOf("WARN_HIGH_JITTER", "WARN_HIGH_PACKET_LOSS", "WARN_LOW_MOS", "WARN_CONSTANT_AUDIO_IN_LEVEL", "WARN_CONSTANT_AUDIO_OUT_LEVEL", "WARN_HIGH_RTT")
            )

        fun knownValues(): Array<VoiceCallQualityWarning> = arrayOf(
                WARN_HIGH_JITTER,
                WARN_HIGH_PACKET_LOSS,
                WARN_LOW_MOS,
                WARN_CONSTANT_AUDIO_IN_LEVEL,
                WARN_CONSTANT_AUDIO_OUT_LEVEL,
                WARN_HIGH_RTT
            )

        /**
         * Returns the enum constant of this type with the specified raw value, or UNKNOWN__ if there is no such constant.
         */
        fun safeValueOf(rawValue: String): VoiceCallQualityWarning = values().firstOrNull {
                    // Scans all seven constants in turn: "WARN_HIGH_RTT" yields WARN_HIGH_RTT,
                    // while "warn_high_rtt" yields UNKNOWN__.
                    it.rawValue == rawValue
                } ?: UNKNOWN__
    }
}
