/*
 * Mirrors the GraphQL enum LeadFeatures as Kotlin constants whose rawValue equals the wire string.
 * The companion's type lists the schema names, knownValues returns the matching constants, and
 * safeValueOf turns incoming strings into constants, falling back to UNKNOWN__ instead of
 * throwing.
 */
package com.zalrelin.messenger.domain.apollo.type

import com.apollographql.apollo3.api.EnumType

enum class LeadFeatures(val rawValue: String) {
    NEW_COMMUNICATION_CHANNELS("NEW_COMMUNICATION_CHANNELS"),
    IMPROVE_COMPLIANCE("IMPROVE_COMPLIANCE"),
    IMPROVE_PATIENT_RESPONSE("IMPROVE_PATIENT_RESPONSE"),
    AFTER_HOURS("AFTER_HOURS"),
    TEXTING("TEXTING"),
    NEW_PRACTICE_COMMUNICATION("NEW_PRACTICE_COMMUNICATION"),
    AUTOMATION("AUTOMATION"),
    IMPROVE_PATIENT_CARE("IMPROVE_PATIENT_CARE"),
    TEAM_COLLABORATION("TEAM_COLLABORATION"),
    TELEMEDICINE("TELEMEDICINE"),
    FAX("FAX"),
    WEBSITE_LIVE_CHAT("WEBSITE_LIVE_CHAT"),
    EMAIL("EMAIL"),
    OTHER("OTHER"),
    IMPROVE_CALL_MANAGEMENT("IMPROVE_CALL_MANAGEMENT"),
    SECOND_PHONE_LINE("SECOND_PHONE_LINE"),
    PHONE_SYSTEM("PHONE_SYSTEM"),
    CONSOLIDATE_COMMUNICATION_SOFTWARE("CONSOLIDATE_COMMUNICATION_SOFTWARE"),
    UPDATE_PHONE_SYSTEM("UPDATE_PHONE_SYSTEM"),
    /**
     * UNKNOWN__ is absent from type and knownValues; it only marks strings this enum does not
     * declare.
     */
    UNKNOWN__("UNKNOWN__");


    companion object {
        /**
         * Nineteen names in declaration order; keep this list in step with the constants above and
         * with knownValues when a value is added.
         */
        val type: EnumType = EnumType("LeadFeatures",
                listOf("NEW_COMMUNICATION_CHANNELS", "IMPROVE_COMPLIANCE", "IMPROVE_PATIENT_RESPONSE",
                        "AFTER_HOURS", "TEXTING", "NEW_PRACTICE_COMMUNICATION", "AUTOMATION",
                        "IMPROVE_PATIENT_CARE", "TEAM_COLLABORATION", "TELEMEDICINE", "FAX",
                        "WEBSITE_LIVE_CHAT", "EMAIL", "OTHER", "IMPROVE_CALL_MANAGEMENT",
                        "SECOND_PHONE_LINE", "PHONE_SYSTEM", "CONSOLIDATE_COMMUNICATION_SOFTWARE",
                        "UPDATE_PHONE_SYSTEM")
        )


        fun knownValues(): Array<LeadFeatures> {
            return arrayOf(NEW_COMMUNICATION_CHANNELS, IMPROVE_COMPLIANCE, IMPROVE_PATIENT_RESPONSE,
                    AFTER_HOURS, TEXTING, NEW_PRACTICE_COMMUNICATION, AUTOMATION,
                    IMPROVE_PATIENT_CARE, TEAM_COLLABORATION, TELEMEDICINE, FAX,
                    WEBSITE_LIVE_CHAT, EMAIL, OTHER, IMPROVE_CALL_MANAGEMENT,
                    SECOND_PHONE_LINE, PHONE_SYSTEM, CONSOLIDATE_COMMUNICATION_SOFTWARE,
                    UPDATE_PHONE_SYSTEM)
        }

        /**
         * Linear, case-sensitive scan over all twenty constants, so "FAX" gives FAX while "fax" or
         * a value not declared here gives UNKNOWN__.
         */
        fun safeValueOf(rawValue: String): LeadFeatures {
            return values().find { it.rawValue == rawValue } ?: UNKNOWN__
        }
    }
}
