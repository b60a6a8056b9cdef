/*
 * Maps the error-code strings from the modify-account-contact operation onto constants. The
 * companion object describes the enum through an EnumType and lists its three known codes.
 * safeValueOf converts a raw code back into a constant.
 */
package com.zalrelin.messenger.domain.apollo.type

import com.apollographql.apollo3.api.EnumType

enum class ModifyAccountContactErrorCode(val rawValue: String) {
    VERIFICATION_EXPIRED("VERIFICATION_EXPIRED"),
    NOT_AUTHORIZED("NOT_AUTHORIZED"),
    BAD_REQUEST("BAD_REQUEST"),
    /**
     * Auto generated constant for unknown enum values
     */
    UNKNOWN__("UNKNOWN__");

    companion object {
        val type: EnumType = EnumType("ModifyAccountContactErrorCode",
          listOf("VERIFICATION_EXPIRED", "NOT_AUTHORIZED", "BAD_REQUEST"))

        fun knownValues(): Array<ModifyAccountContactErrorCode> = arrayOf(
            ModifyAccountContactErrorCode.VERIFICATION_EXPIRED,
            ModifyAccountContactErrorCode.NOT_AUTHORIZED,
            ModifyAccountContactErrorCode.BAD_REQUEST)

        /**
         * Any string other than the three codes, or "UNKNOWN__" itself, gives UNKNOWN__. Callers
         * therefore always receive a constant, even for codes this enum lacks.
         */
        fun safeValueOf(rawValue: String): ModifyAccountContactErrorCode = values().find { it.rawValue == rawValue } ?: UNKNOWN__
    }
}
