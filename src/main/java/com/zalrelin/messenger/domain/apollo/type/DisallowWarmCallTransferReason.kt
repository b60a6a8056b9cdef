package com.zalrelin.messenger.domain.apollo.type

import com.apollographql.apollo3.api.EnumType

/**
 * The currently supported reasons to disallow a warm call transfer.
 */
enum class DisallowWarmCallTransferReason(
  val rawValue: String,
) {
  PLAN_UPGRADE_REQUIRED("PLAN_UPGRADE_REQUIRED"),
  UNKNOWN("UNKNOWN"),
  /**
   * auto generated pattern to handle unknown future enum values
   */
  UNKNOWN__("UNKNOWN__"),
  /**
   * UNKNOWN comes from the server and must stay apart from the client-side UNKNOWN__ fallback.
   */
  ;

  companion object {
    val type: EnumType =
        EnumType(
          "DisallowWarmCallTransferReason",
          listOf(
            "PLAN_UPGRADE_REQUIRED",
            "UNKNOWN",
          ),
      )

    fun knownValues(): Array<DisallowWarmCallTransferReason> = arrayOf(
        PLAN_UPGRADE_REQUIRED,
        UNKNOWN,
      )

    /**
     * An unrecognized raw value becomes UNKNOWN__, so newer server values do not crash older
     * clients.
     */
    fun safeValueOf(rawValue: String): DisallowWarmCallTransferReason {
      val knownValue = DisallowWarmCallTransferReason.values().firstOrNull { it.rawValue == rawValue }
      return knownValue ?: UNKNOWN__
    }
  }
}
