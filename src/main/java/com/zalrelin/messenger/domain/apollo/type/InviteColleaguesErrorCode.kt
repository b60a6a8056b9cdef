/*
 * Maps the server's invite-colleagues error codes onto Kotlin constants, with UNKNOWN__ as the
 * client-side catch-all, kept out of both the schema list and knownValues.
 */
package com.zalrelin.messenger.domain.apollo.type

import com.apollographql.apollo3.api.EnumType

enum class InviteColleaguesErrorCode(val rawValue: String) {
  INVALID_EMAIL("INVALID_EMAIL"),
  INVALID_PHONE_NUMBER("INVALID_PHONE_NUMBER"),
  DOMAIN_MISMATCH("DOMAIN_MISMATCH"),
  UNKNOWN__("UNKNOWN__"),
  ;

  companion object {
    val type: EnumType = EnumType("InviteColleaguesErrorCode", listOf(
        "INVALID_EMAIL",
        "INVALID_PHONE_NUMBER",
        "DOMAIN_MISMATCH"))

    fun knownValues(): Array<InviteColleaguesErrorCode> = arrayOf(
        INVALID_EMAIL,
        INVALID_PHONE_NUMBER,
        DOMAIN_MISMATCH,
    )

      /**
       * Exact, case-sensitive match over every constant: "INVALID_EMAIL" gives INVALID_EMAIL,
       * while "invalid_email" or any unlisted code gives UNKNOWN__.
       */
      fun safeValueOf(rawValue: String) = values().firstOrNull { it.rawValue == rawValue } ?:
        UNKNOWN__
  }
}
