package com.zalrelin.messenger.domain.apollo.type

import com.apollographql.apollo3.api.EnumType

/**
 * Possible error codes for deleting a custom field.
 */
enum class DeleteManagedCustomFieldErrorCode(
  val rawValue: String,
) {
  /**
   * Custom field could not be found.
   */
  NOT_FOUND("NOT_FOUND"),
  /**
   * Used when a field doesn't pass validations.
   */
  INVALID_INPUT("INVALID_INPUT"),
  /**
   * Fallback for any server value not listed above, so new codes never fail parsing.
   */
  UNKNOWN__("UNKNOWN__");

  companion object {
    /**
     * Lists only the known raw values; UNKNOWN__ is excluded from the schema type.
     */
    val type: EnumType = EnumType("DeleteManagedCustomFieldErrorCode", listOf("NOT_FOUND",
    "INVALID_INPUT"))

    /**
     * Unmatched strings, including empty ones, map to UNKNOWN__ instead of throwing.
     */
    fun safeValueOf(rawValue: String): DeleteManagedCustomFieldErrorCode = values().find {
            it.rawValue == rawValue } ?: UNKNOWN__

    fun knownValues(): Array<DeleteManagedCustomFieldErrorCode> = arrayOf(NOT_FOUND, INVALID_INPUT)
  }
}
