/*
 * Converts between the GraphQL LeadSource enum's raw strings and Kotlin constants, and maps any
 * unrecognised string to UNKNOWN__ instead of throwing.
 */
package com.zalrelin.messenger.domain.apollo.type

import com.apollographql.apollo3.api.EnumType

enum class LeadSource(val rawValue: String) {
    APP_SIGNUP("APP_SIGNUP"),
    SPRUCE_WEBSITE("SPRUCE_WEBSITE"),
    CUSTOMER_REFERRAL("CUSTOMER_REFERRAL"),
    CONTENT_MARKETING("CONTENT_MARKETING"),
    PAID_AD("PAID_AD"),
    LIST("LIST"),
    SUPPORT("SUPPORT"),
    PARTNER_REFERRAL("PARTNER_REFERRAL"),
    CONFERENCE("CONFERENCE"),
    PROSPECTING("PROSPECTING"),
    /**
     * Auto generated constant for unknown enum values
     */
    UNKNOWN__("UNKNOWN__");

    companion object {
        /**
         * Names the ten schema values. UNKNOWN__ is left out because it is only a local fallback.
         */
        val type: EnumType = EnumType("LeadSource", listOf("APP_SIGNUP", "SPRUCE_WEBSITE",
                "CUSTOMER_REFERRAL", "CONTENT_MARKETING", "PAID_AD", "LIST", "SUPPORT",
                "PARTNER_REFERRAL", "CONFERENCE", "PROSPECTING"))
        /**
         * Compares raw strings exactly and case-sensitively against every constant. For example,
         * "PAID_AD" gives PAID_AD, but "paid_ad" gives UNKNOWN__.
         */
        fun safeValueOf(rawValue: String): LeadSource = LeadSource.values()
                .firstOrNull { it.rawValue == rawValue } ?: UNKNOWN__
        /**
         * Returns a new array on each call, holding every constant except UNKNOWN__ in declaration
         * order.
         */
        fun knownValues(): Array<LeadSource> = arrayOf(
                APP_SIGNUP,
                SPRUCE_WEBSITE,
                CUSTOMER_REFERRAL,
                CONTENT_MARKETING,
                PAID_AD,
                LIST,
                SUPPORT,
                PARTNER_REFERRAL,
                CONFERENCE,
                PROSPECTING)
    }
}
