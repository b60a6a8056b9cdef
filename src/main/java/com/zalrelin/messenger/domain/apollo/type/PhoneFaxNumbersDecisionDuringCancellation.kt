/*
 * Mirrors the PhoneFaxNumbersDecisionDuringCancellation schema enum with three known values;
 * safeValueOf decodes raw strings and sends anything unlisted to UNKNOWN__.
 */
package com.zalrelin.messenger.domain.apollo.type

import com.apollographql.apollo3.api.EnumType

enum class PhoneFaxNumbersDecisionDuringCancellation(val rawValue: String) {
    TRANSFER_COMPLETE("TRANSFER_COMPLETE"),
    NOT_APPLICABLE("NOT_APPLICABLE"),
    DONT_TRANSFER("DONT_TRANSFER"),
    UNKNOWN__("UNKNOWN__");

    companion object {
        fun knownValues(): Array<PhoneFaxNumbersDecisionDuringCancellation> {
            return arrayOf(TRANSFER_COMPLETE, NOT_APPLICABLE, DONT_TRANSFER)
        }

        fun safeValueOf(rawValue: String): PhoneFaxNumbersDecisionDuringCancellation {
            // Matching is exact and case-sensitive, so "transfer_complete" yields UNKNOWN__ rather
            // than TRANSFER_COMPLETE.
            return values().firstOrNull { it.rawValue == rawValue } ?: UNKNOWN__
        }

        /**
         * Lists the same three names as knownValues, so both need updating together when values
         * change.
         */
        val type: EnumType =
                EnumType("PhoneFaxNumbersDecisionDuringCancellation", listOf("TRANSFER_COMPLETE",
                        "NOT_APPLICABLE", "DONT_TRANSFER"))
    }
}
