/*
 * Maps the GraphQL AddCardPaymentMethodErrorCode enum, whose only schema value is
 * PAYMENT_METHOD_ERROR, to Kotlin with an UNKNOWN__ fallback.
 */
package com.zalrelin.messenger.domain.apollo.type

import com.apollographql.apollo3.api.EnumType

public enum class AddCardPaymentMethodErrorCode(public val rawValue: String) {
    PAYMENT_METHOD_ERROR("PAYMENT_METHOD_ERROR"),
    UNKNOWN__("UNKNOWN__");

    companion object {
        val type: EnumType = EnumType("AddCardPaymentMethodErrorCode",
                listOf("PAYMENT_METHOD_ERROR"))

        fun knownValues(): Array<AddCardPaymentMethodErrorCode> = arrayOf(
            PAYMENT_METHOD_ERROR,
        )

        /**
         * Returns PAYMENT_METHOD_ERROR only for that exact string, and any other code, including
         * an empty one, yields UNKNOWN__.
         */
        fun safeValueOf(rawValue: String): AddCardPaymentMethodErrorCode = values().firstOrNull {
            it.rawValue == rawValue
        } ?: UNKNOWN__
    }
}
