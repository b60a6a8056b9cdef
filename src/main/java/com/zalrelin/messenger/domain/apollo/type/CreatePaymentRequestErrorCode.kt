/*
 * Maps the CreatePaymentRequestErrorCode GraphQL enum to Kotlin constants, turning raw server
 * strings into values and falling back to UNKNOWN__ for any string it does not recognise.
 */
package com.zalrelin.messenger.domain.apollo.type

import com.apollographql.apollo3.api.EnumType

enum class CreatePaymentRequestErrorCode(
  val rawValue: String
) {
  INVALID_AMOUNT("INVALID_AMOUNT"),
  NO_VENDOR_FOR_ENTITY("NO_VENDOR_FOR_ENTITY"),
  UNKNOWN__("UNKNOWN__");

  companion object {
    val type: EnumType = EnumType(
        "CreatePaymentRequestErrorCode",
        listOf(
          "INVALID_AMOUNT",
          "NO_VENDOR_FOR_ENTITY"
        )
    )

    /**
     * Unlike valueOf, this never throws: a string that matches no constant yields UNKNOWN__.
     */
    fun safeValueOf(rawValue: String): CreatePaymentRequestErrorCode = values().firstOrNull {
      it.rawValue == rawValue
    } ?: UNKNOWN__

    fun knownValues(): Array<CreatePaymentRequestErrorCode> = arrayOf(
        INVALID_AMOUNT,
        NO_VENDOR_FOR_ENTITY
    )
  }
}
