package com.zalrelin.messenger.domain.apollo.type

import com.apollographql.apollo3.api.EnumType

enum class CheckVerificationCodeErrorCode(val rawValue: String) {
    /**
     * Account creation is disabled
     */
    ACCOUNT_CREATION_DISABLED("ACCOUNT_CREATION_DISABLED"),
    /**
     * Verification code has expired
     */
    CODE_EXPIRED("CODE_EXPIRED"),
    /**
     * Verification failed
     */
    VERIFICATION_FAILED("VERIFICATION_FAILED"),
    /**
     * An enum value that wasn't known to the version of the client when it was generated
     */
    UNKNOWN__("UNKNOWN__");

    companion object {
        /**
         * Known raw names only, kept in step with knownValues(); UNKNOWN__ never appears here.
         */
        val type: EnumType = EnumType("CheckVerificationCodeErrorCode", listOf("ACCOUNT_CREATION_DISABLED","CODE_EXPIRED","VERIFICATION_FAILED"))

        /**
         * All the known values of this enum
         */
        fun knownValues(): Array<CheckVerificationCodeErrorCode> = arrayOf(
            ACCOUNT_CREATION_DISABLED,
            CODE_EXPIRED,
            VERIFICATION_FAILED,
        )

        /**
         * Linear scan over the values; an unrecognised error code returns UNKNOWN__, so callers
         * should handle that case.
         */
        fun safeValueOf(rawValue: String) = values().firstOrNull { it.rawValue == rawValue } ?: UNKNOWN__
    }
}
