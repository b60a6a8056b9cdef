/*
 * Maps payment method strings to enum constants, where CARD is the only known value and other
 * strings yield UNKNOWN__.
 */
package com.zalrelin.messenger.domain.apollo.type

import com.apollographql.apollo3.api.EnumType

/**
 * The possible types of payment methods.
 */
enum class PaymentMethodType(
    val rawValue: String,
) {
    CARD("CARD"),
    UNKNOWN__("UNKNOWN__"),
    ;

    companion object {
        val type: EnumType =
            EnumType("PaymentMethodType", listOf("CARD"))

        fun knownValues(): Array<PaymentMethodType> = arrayOf(CARD)

        /**
         * Matching is exact and case-sensitive, so "CARD" gives CARD but "card" gives UNKNOWN__.
         */
        fun safeValueOf(rawValue: String): PaymentMethodType =
            values().find { it.rawValue == rawValue } ?: UNKNOWN__
    }
}
