package com.zalrelin.messenger.domain.apollo.type

import com.apollographql.apollo3.api.EnumType

/**
 * Enum with all known errors that can occur when creating a managed custom field
 */
enum class CreateManagedCustomFieldErrorCode(`val`: String) {
  /**
   * The requested managed custom field already exists
   */
  ALREADY_EXISTS("ALREADY_EXISTS"),
  /**
   * The client supplied an invalid value for one or more inputs
   */
  INVALID_INPUT("INVALID_INPUT"),
  /**
   * Fallback for codes this client does not know. It is left out of both type and knownValues().
   */
  UNKNOWN__("UNKNOWN__"),
  ;

  /**
   * Get the raw string value of the enum.
   */
  val rawValue: String

  init {
    this.rawValue = `val`
  }

  companion object {
    val type: EnumType = EnumType("CreateManagedCustomFieldErrorCode",
        listOf(
      "ALREADY_EXISTS",
      "INVALID_INPUT"
    ))

    fun knownValues(): Array<CreateManagedCustomFieldErrorCode> = arrayOf(
      ALREADY_EXISTS,
      INVALID_INPUT,
    )

    /**
     * Any raw string that matches no entry maps to UNKNOWN__ instead of throwing. An error code
     * added on the server later therefore still parses.
     */
    fun safeValueOf(rawValue: String): CreateManagedCustomFieldErrorCode = entries.find { it.rawValue ==
        rawValue } ?: UNKNOWN__
  }
}
