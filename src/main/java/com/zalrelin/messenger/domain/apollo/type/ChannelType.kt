package com.zalrelin.messenger.domain.apollo.type

import com.apollographql.apollo3.api.EnumType

/**
 * Channel types
 */
enum class ChannelType(val rawValue: String) {
    APP("APP"),
    EMAIL("EMAIL"),
    FAX("FAX"),
    SMS("SMS"),
    VOICE("VOICE"),
    VIDEO("VIDEO"),
    /**
     * An enum value that wasn't known to the version of the client when it was generated
     */
    UNKNOWN__("UNKNOWN__");

    companion object {
        /**
         * Raw names here must stay in step with the constants above; UNKNOWN__ is excluded.
         */
        val type: EnumType = EnumType("ChannelType", listOf("APP","EMAIL","FAX","SMS","VOICE","VIDEO"))

        /**
         * All the known values of this enum
         */
        fun knownValues(): Array<ChannelType> = arrayOf(
            APP,
            EMAIL,
            FAX,
            SMS,
            VOICE,
            VIDEO,
        )

        /**
         * Matching is exact and case-sensitive, so "sms" gives UNKNOWN__, not SMS.
         */
        fun safeValueOf(rawValue: String) = values().firstOrNull { it.rawValue == rawValue } ?: UNKNOWN__
    }
}
