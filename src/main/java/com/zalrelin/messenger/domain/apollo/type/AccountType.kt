/*
 * Maps the GraphQL AccountType enum, PATIENT or PROVIDER, to Kotlin, and safeValueOf turns any
 * other string into UNKNOWN__.
 */
package com.zalrelin.messenger.domain.apollo.type

import com.apollographql.apollo3.api.EnumType

public enum class AccountType(public val rawValue: String) {
    PATIENT("PATIENT"),
    PROVIDER("PROVIDER"),
    /**
     * The fallback value for when the value is unknown.
     */
    UNKNOWN__("UNKNOWN__");

    companion object {
        /**
         * Lists only the two schema values, and knownValues leaves UNKNOWN__ out as well, because
         * it exists only on the client side.
         */
        val type: EnumType = EnumType("AccountType", listOf("PATIENT", "PROVIDER"))

        fun knownValues(): Array<AccountType> = arrayOf(
            PATIENT,
            PROVIDER,
        )

        fun safeValueOf(rawValue: String): AccountType = values().firstOrNull {
            it.rawValue == rawValue
        } ?: UNKNOWN__
    }
}
