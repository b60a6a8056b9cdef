package com.zalrelin.messenger.domain.apollo.type

import com.apollographql.apollo3.api.EnumType

enum class AlertBannerStyle(val rawValue: String) {
  NORMAL("NORMAL"),
  SEVERE("SEVERE"),
  /**
   * Fallback returned by safeValueOf for raw values this version does not know.
   */
  UNKNOWN__("UNKNOWN__");

  companion object {
    val type: EnumType = EnumType("AlertBannerStyle", listOf(
        "NORMAL",
        "SEVERE"
    ))

    fun knownValues(): Array<AlertBannerStyle> = arrayOf(
        NORMAL,
        SEVERE
    )

    /**
     * Any raw value other than NORMAL or SEVERE, including different casing, yields UNKNOWN__
     * rather than an exception.
     */
    fun safeValueOf(rawValue: String): AlertBannerStyle = values().find { it.rawValue == rawValue }
        ?: UNKNOWN__
  }
}
