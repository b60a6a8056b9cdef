/*
 * Maps the GraphQL strings for schedule period labels to enum constants. type and knownValues name
 * only the five server values, while safeValueOf scans every constant by rawValue and falls back
 * to UNKNOWN__.
 */
package com.zalrelin.messenger.domain.apollo.type

import com.apollographql.apollo3.api.EnumType

enum class SelfServiceSchedulePeriodLabelType(
    val rawValue: String,
) {
    BUSINESS_HOURS("BUSINESS_HOURS"),
    AFTER_HOURS("AFTER_HOURS"),
    HOLIDAY_HOURS("HOLIDAY_HOURS"),
    RECURRING_EXCEPTION_HOURS("RECURRING_EXCEPTION_HOURS"),
    ONE_TIME_EXCEPTION_HOURS("ONE_TIME_EXCEPTION_HOURS"),
    UNKNOWN__("UNKNOWN__")
    ;

    companion object {
        val type: EnumType = EnumType(
            name = "SelfServiceSchedulePeriodLabelType",
            values = listOf("BUSINESS_HOURS", "AFTER_HOURS", "HOLIDAY_HOURS", "RECURRING_EXCEPTION_HOURS", "ONE_TIME_EXCEPTION_HOURS")
        )

        fun knownValues(): Array<SelfServiceSchedulePeriodLabelType> = arrayOf(
            BUSINESS_HOURS,
            AFTER_HOURS,
            HOLIDAY_HOURS,
            RECURRING_EXCEPTION_HOURS,
            ONE_TIME_EXCEPTION_HOURS,
        )

        /**
         * For example, "HOLIDAY_HOURS" returns HOLIDAY_HOURS, and an unmatched string such as
         * "WEEKEND" returns UNKNOWN__ instead of throwing as valueOf would.
         */
        fun safeValueOf(rawValue: String): SelfServiceSchedulePeriodLabelType = SelfServiceSchedulePeriodLabelType.values().firstOrNull { it.rawValue == rawValue } ?: UNKNOWN__
    }
}
