/*
 * Wraps the secure-message invite error codes, of which INVALID_VALUE is the only known one.
 * safeValueOf returns it for "INVALID_VALUE" and returns UNKNOWN__ for every other string.
 */
package com.zalrelin.messenger.domain.apollo.type

import com.apollographql.apollo3.api.EnumType

enum class SendSecureMessageInviteErrorCode(
    val rawValue: String,
) {
    INVALID_VALUE("INVALID_VALUE"),
    UNKNOWN__("UNKNOWN__")
    ;

    companion object {
        val type: EnumType = EnumType(
            name = "SendSecureMessageInviteErrorCode",
            values = listOf("INVALID_VALUE")
        )

        fun knownValues(): Array<SendSecureMessageInviteErrorCode> = arrayOf(
            INVALID_VALUE,
        )

        fun safeValueOf(rawValue: String): SendSecureMessageInviteErrorCode = SendSecureMessageInviteErrorCode.values().firstOrNull { it.rawValue == rawValue } ?: UNKNOWN__
    }
}
