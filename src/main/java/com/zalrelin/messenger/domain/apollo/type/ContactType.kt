package com.zalrelin.messenger.domain.apollo.type

import com.apollographql.apollo3.api.EnumType

enum class ContactType(val rawValue: String) {
    /**
     * Endpoint corresponding to a Sim ID.
     */
    SIM_ID("SIM_ID"),
    /**
     * Endpoint corresponding to a SIP URI.
     */
    SIP_URI("SIP_URI"),
    /**
     * Endpoint corresponding to an Extension.
     */
    EXTENSION("EXTENSION"),
    /**
     * Endpoint corresponding to an Application.
     */
    APP("APP"),
    /**
     * Endpoint corresponding to an Email.
     */
    EMAIL("EMAIL"),
    /**
     * Endpoint corresponding to a Fax Number.
     */
    FAX("FAX"),
    /**
     * Endpoint corresponding to a Phone Number.
     */
    PHONE("PHONE"),
    /**
     * Fallback for raw values not in the list below, so a new server value does not throw. It is
     * never sent back as a real value.
     */
    UNKNOWN__("UNKNOWN__");

    companion object {
        /**
         * Lists only the known raw values; UNKNOWN__ is left out because it is not part of the
         * schema enum.
         */
        val type: EnumType = EnumType(
            "ContactType",
            listOf("SIM_ID",
                "SIP_URI",
                "EXTENSION",
                "APP",
                "EMAIL",
                "FAX",
                "PHONE")
        )

        fun knownValues(): Array<ContactType> = arrayOf(SIM_ID,
            SIP_URI,
            EXTENSION,
            APP,
            EMAIL,
            FAX,
            PHONE)

        /**
         * Returns UNKNOWN__ for any unmatched string, including an empty one, instead of throwing
         * as valueOf would.
         */
        fun safeValueOf(rawValue: String): ContactType = values().find { it.rawValue == rawValue } ?:
                UNKNOWN__
    }
}
