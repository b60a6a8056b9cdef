/*
 * Converts brand registration context strings to enum constants, with UNKNOWN__ standing for any
 * value outside the schema list.
 */
package com.zalrelin.messenger.domain.apollo.type

import com.apollographql.apollo3.api.EnumType

enum class BrandRegistrationContext(
  val rawValue: String,
) {
  PHONE_PROVISIONING("PHONE_PROVISIONING"),
  LINK("LINK"),
  UNKNOWN__("UNKNOWN__"),
  ;

  companion object {
    val type: EnumType = EnumType("BrandRegistrationContext", listOf("PHONE_PROVISIONING", "LINK"))

    fun knownValues(): Array<BrandRegistrationContext> = arrayOf(PHONE_PROVISIONING, LINK)

    /**
     * Compares each constant's rawValue in declaration order; "LINK" returns LINK, while a value
     * such as "EMAIL" returns UNKNOWN__.
     */
    fun safeValueOf(rawValue: String): BrandRegistrationContext {
      val values = values()
      for (value in values) {
        if (value.rawValue == rawValue) return value
      }
      return UNKNOWN__
    }
  }
}
