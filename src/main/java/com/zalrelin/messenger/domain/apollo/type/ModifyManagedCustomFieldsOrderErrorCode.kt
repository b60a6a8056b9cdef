/*
 * Parses error-code strings for reordering custom fields into enum constants, with UNKNOWN__ as
 * the fallback that neither the schema type nor knownValues includes.
 */
package com.zalrelin.messenger.domain.apollo.type

import com.apollographql.apollo3.api.EnumType

enum class ModifyManagedCustomFieldsOrderErrorCode(val rawValue: String) {
  INVALID_INPUT("INVALID_INPUT"),
  /**
   * A custom field in the input was not found
   */
  NOT_FOUND("NOT_FOUND"),
  UNKNOWN__("UNKNOWN__");

  companion object {
    val type: EnumType = EnumType("ModifyManagedCustomFieldsOrderErrorCode", listOf("INVALID_INPUT",
        "NOT_FOUND"))

    /**
     * A server code added later, such as "TOO_MANY", finds no rawValue match and becomes
     * UNKNOWN__.
     */
    fun safeValueOf(rawValue: String): ModifyManagedCustomFieldsOrderErrorCode = entries.firstOrNull {
        it.rawValue == rawValue
    } ?: UNKNOWN__

    fun knownValues(): Array<ModifyManagedCustomFieldsOrderErrorCode> = arrayOf(INVALID_INPUT,
        NOT_FOUND)
  }
}
