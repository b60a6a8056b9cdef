/*
 * Mirrors the PermissionStatus schema enum with four known values, decoding raw strings through
 * safeValueOf so unlisted server values fall back to UNKNOWN__.
 */
package com.zalrelin.messenger.domain.apollo.type

import com.apollographql.apollo3.api.EnumType

enum class PermissionStatus(val rawValue: String) {
    NOT_ALLOWED("NOT_ALLOWED"),
    NOT_ADMIN("NOT_ADMIN"),
    NEED_TO_UPGRADE("NEED_TO_UPGRADE"),
    ALLOWED("ALLOWED"),
    UNKNOWN__("UNKNOWN__");

    companion object {
        /**
         * Leaves out UNKNOWN__, which serves only as the fallback and is also missing from the
         * EnumType list below.
         */
        fun knownValues(): Array<PermissionStatus> {
            return arrayOf(NOT_ALLOWED, NOT_ADMIN, NEED_TO_UPGRADE, ALLOWED)
        }

        fun safeValueOf(rawValue: String): PermissionStatus {
            return values().firstOrNull { it.rawValue == rawValue } ?: UNKNOWN__
        }

        val type: EnumType =
            EnumType("PermissionStatus", listOf("NOT_ALLOWED", "NOT_ADMIN", "NEED_TO_UPGRADE",
                    "ALLOWED"))
    }
}
