/*
 * Mirrors the PlatformType schema enum with two known values, decoding raw strings through
 * safeValueOf with UNKNOWN__ as the fallback.
 */
package com.zalrelin.messenger.domain.apollo.type

import com.apollographql.apollo3.api.EnumType

enum class PlatformType(val rawValue: String) {
    Android("Android"),
    IOS("IOS"),
    UNKNOWN__("UNKNOWN__");

    companion object {
        fun knownValues(): Array<PlatformType> {
            return arrayOf(Android, IOS)
        }

        fun safeValueOf(rawValue: String): PlatformType {
            // Case matters: "Android" matches but "ANDROID" becomes UNKNOWN__, since the raw
            // values keep their mixed case.
            return values().firstOrNull { it.rawValue == rawValue } ?: UNKNOWN__
        }

        val type: EnumType = EnumType("PlatformType", listOf("Android", "IOS"))
    }
}
