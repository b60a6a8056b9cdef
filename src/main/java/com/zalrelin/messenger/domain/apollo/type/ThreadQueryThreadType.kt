/*
 * Maps the GraphQL enum ThreadQueryThreadType onto Kotlin constants, each holding the raw string
 * sent over the wire. safeValueOf turns an unrecognised string into UNKNOWN__, so parsing never
 * fails on a new server value.
 */
package com.zalrelin.messenger.domain.apollo.type

import com.apollographql.apollo3.api.EnumType

public enum class ThreadQueryThreadType(public val rawValue: String) {
    PATIENT_STANDARD("PATIENT_STANDARD"),
    CLINIC_CROSSORG("CLINIC_CROSSORG"),
    PATIENT_CROSSORG("PATIENT_CROSSORG"),
    PATIENT("PATIENT"),
    TEAM("TEAM"),
    SUPPORT("SUPPORT"),
    PATIENT_SECURE("PATIENT_SECURE"),
    /**
     * Returned by safeValueOf for unknown raw values
     */
    UNKNOWN__("UNKNOWN__");

    public companion object {
        /**
         * Lists the seven schema names; UNKNOWN__ is not a schema value and is excluded, as in
         * knownValues.
         */
        public val type: EnumType = EnumType("ThreadQueryThreadType", listOf("PATIENT_STANDARD", "CLINIC_CROSSORG", "PATIENT_CROSSORG", "PATIENT", "TEAM", "SUPPORT", "PATIENT_SECURE"))

        /**
         * All known values, without UNKNOWN__.
         */
        public fun knownValues(): Array<ThreadQueryThreadType> = arrayOf(
          PATIENT_STANDARD,
          CLINIC_CROSSORG,
          PATIENT_CROSSORG,
          PATIENT,
          TEAM,
          SUPPORT,
          PATIENT_SECURE)

        /**
         * Scans values() in order and returns the first exact, case-sensitive match, e.g. "TEAM"
         * gives TEAM while "Team" gives UNKNOWN__.
         */
        public fun safeValueOf(rawValue: String): ThreadQueryThreadType = values().firstOrNull { it.rawValue == rawValue } ?: UNKNOWN__
    }
}
