/*
 * Represents how an announcement was dismissed, if at all, converting server strings to constants
 * and falling back to UNKNOWN__ for unrecognised ones.
 */
package com.zalrelin.messenger.domain.apollo.type

import com.apollographql.apollo3.api.EnumType

enum class AnnouncementDismissalType(
    val rawValue: String,
) {
    NOT_DISMISSED(rawValue = "NOT_DISMISSED"),
    DISMISS_BUTTON_PRESSED(rawValue = "DISMISS_BUTTON_PRESSED"),
    CTA_PRESSED(rawValue = "CTA_PRESSED"),
    UNKNOWN__(rawValue = "UNKNOWN__"),
    ;

    companion object {
        val type: EnumType =
            EnumType(
                "AnnouncementDismissalType",
                listOf(
                    "NOT_DISMISSED",
                    "DISMISS_BUTTON_PRESSED",
                    "CTA_PRESSED",
                ),
            )

        /**
         * Leaves out UNKNOWN__, so callers iterating this get only the three values the schema
         * declares.
         */
        fun knownValues() = arrayOf(NOT_DISMISSED, DISMISS_BUTTON_PRESSED, CTA_PRESSED)

        fun safeValueOf(rawValue: String): AnnouncementDismissalType = entries.firstOrNull { it.rawValue == rawValue } ?: UNKNOWN__
    }
}
