/*
 * Maps the GraphQL enum ThreadQueryChannelType onto Kotlin constants, each carrying the exact raw
 * string used on the wire. Incoming strings are parsed through safeValueOf, which falls back to
 * UNKNOWN__ instead of throwing, so a value added on the server later does not break decoding.
 */
package com.zalrelin.messenger.domain.apollo.type

import com.apollographql.apollo3.api.EnumType

public enum class ThreadQueryChannelType(public val rawValue: String) {
    EMAIL("EMAIL"),
    SECURE("SECURE"),
    VOICE("VOICE"),
    NOTE("NOTE"),
    PATIENT_CROSSORG("PATIENT_CROSSORG"),
    PHONE("PHONE"),
    FAX("FAX"),
    SMS("SMS"),
    TEAM("TEAM"),
    CLINIC_CROSSORG("CLINIC_CROSSORG"),
    /**
     * Returned by safeValueOf for unknown raw values
     */
    UNKNOWN__("UNKNOWN__");

    public companion object {
        /**
         * Lists the ten schema names; UNKNOWN__ is left out here, as in knownValues.
         */
        public val type: EnumType = EnumType("ThreadQueryChannelType", listOf("EMAIL", "SECURE", "VOICE", "NOTE", "PATIENT_CROSSORG", "PHONE", "FAX", "SMS", "TEAM", "CLINIC_CROSSORG"))

        /**
         * All known values, without UNKNOWN__.
         */
        public fun knownValues(): Array<ThreadQueryChannelType> = arrayOf(
          EMAIL,
          SECURE,
          VOICE,
          NOTE,
          PATIENT_CROSSORG,
          PHONE,
          FAX,
          SMS,
          TEAM,
          CLINIC_CROSSORG)

        /**
         * Does a linear, case-sensitive scan over values(), so "sms" yields UNKNOWN__, and the
         * literal "UNKNOWN__" also maps to UNKNOWN__.
         */
        public fun safeValueOf(rawValue: String): ThreadQueryChannelType = values().firstOrNull { it.rawValue == rawValue } ?: UNKNOWN__
    }
}
