/*
 * Mirrors the PaymentProcessor schema enum; safeValueOf turns any string outside the listed values
 * into UNKNOWN__ rather than failing.
 */
package com.zalrelin.messenger.domain.apollo.type

import com.apollographql.apollo3.api.EnumType

enum class PaymentProcessor(val rawValue: String) {
    STRIPE("STRIPE"),
    UNKNOWN__("UNKNOWN__");

    companion object {
        fun knownValues(): Array<PaymentProcessor> {
            return arrayOf(STRIPE)
        }

        fun safeValueOf(rawValue: String): PaymentProcessor {
            // Scans every constant, UNKNOWN__ included, so the raw string "UNKNOWN__" also maps to
            // UNKNOWN__.
            return values().firstOrNull { it.rawValue == rawValue } ?: UNKNOWN__
        }

        val type: EnumType = EnumType("PaymentProcessor", listOf("STRIPE"))
    }
}
