package com.zalrelin.messenger.domain.apollo.type

import com.apollographql.apollo3.api.EnumType

/**
 * Error codes for deleting a thread, keyed by the raw server string.
 */
enum class DeleteThreadErrorCode(
  val rawValue: String
) {
  PATIENT_ALREADY_CREATED_ACCOUNT("PATIENT_ALREADY_CREATED_ACCOUNT"),
  /**
   * Used for catching any unknown enum value.
   */
  UNKNOWN__("UNKNOWN__");

  companion object {
    /**
     * The EnumType for DeleteThreadErrorCode
     */
    val type: EnumType = EnumType("DeleteThreadErrorCode", listOf("PATIENT_ALREADY_CREATED_ACCOUNT"))

  /**
     * Creates an instance of DeleteThreadErrorCode from a rawValue, or fallback to [UNKNOWN__] if the rawValue is unknown.
     */
    fun safeValueOf(rawValue: String): DeleteThreadErrorCode = values().firstOrNull {
        it.rawValue == rawValue
    } ?: UNKNOWN__

    /**
     * @return all the enum values except [UNKNOWN__].
     */
    fun knownValues(): Array<DeleteThreadErrorCode> = arrayOf(
          PATIENT_ALREADY_CREATED_ACCOUNT
    )
  }
}
