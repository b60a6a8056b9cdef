package com.zalrelin.messenger.domain.apollo.type

import com.apollographql.apollo3.api.EnumType

/**
 * The currently supported reasons to disallow a direct call transfer.
 */
enum class DisallowDirectCallTransferReason(
  val rawValue: String,
) {
  PLAN_UPGRADE_REQUIRED("PLAN_UPGRADE_REQUIRED"),
  UNKNOWN("UNKNOWN"),
  /**
   * auto generated pattern to handle unknown future enum values
   */
  UNKNOWN__("UNKNOWN__"),
  /**
   * UNKNOWN is a real server value, while UNKNOWN__ stands for strings this client does not
   * recognize.
   */
  ;

  companion object {
    /**
     * The schema list leaves out UNKNOWN__, since the server never sends it.
     */
    val type: EnumType =
        EnumType(
          "DisallowDirectCallTransferReason",
          listOf(
            "PLAN_UPGRADE_REQUIRED",
            "UNKNOWN",
          ),
      )

    fun knownValues(): Array<DisallowDirectCallTransferReason> = arrayOf(
        PLAN_UPGRADE_REQUIRED,
        UNKNOWN,
      )

    /**
     * Unknown or future raw strings map to UNKNOWN__, so parsing never throws.
     */
    fun safeValueOf(rawValue: String): DisallowDirectCallTransferReason {
      val knownValue = DisallowDirectCallTransferReason.values().firstOrNull { it.rawValue == rawValue }
      return knownValue ?: UNKNOWN__
    }
  }
}
