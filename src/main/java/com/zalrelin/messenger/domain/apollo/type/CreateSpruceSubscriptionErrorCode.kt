/*
 * Converts raw error strings from subscription creation into enum constants. UNKNOWN__ catches any
 * code that is not listed, so unlisted codes decode without throwing.
 */
package com.zalrelin.messenger.domain.apollo.type

import com.apollographql.apollo3.api.EnumType

enum class CreateSpruceSubscriptionErrorCode(
  val rawValue: String
) {
  MULTIPLE_COUPONS_NOT_ALLOWED("MULTIPLE_COUPONS_NOT_ALLOWED"),
  PAYMENT_ERROR("PAYMENT_ERROR"),
  UNKNOWN__("UNKNOWN__");

  companion object {
    /**
     * The schema descriptor lists only the two real codes, and UNKNOWN__ exists only as a
     * client-side fallback.
     */
    val type: EnumType = EnumType(
        "CreateSpruceSubscriptionErrorCode",
        listOf(
          "MULTIPLE_COUPONS_NOT_ALLOWED",
          "PAYMENT_ERROR"
        )
    )

    fun safeValueOf(rawValue: String): CreateSpruceSubscriptionErrorCode = values().firstOrNull {
      it.rawValue == rawValue
    } ?: UNKNOWN__

    fun knownValues(): Array<CreateSpruceSubscriptionErrorCode> = arrayOf(
        MULTIPLE_COUPONS_NOT_ALLOWED,
        PAYMENT_ERROR
    )
  }
}
